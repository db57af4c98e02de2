/*
 * Keeps typed references to the identified views of one large layout: a header block, voice and
 * video items, a banner pager with a dot row, and menu rows mostly built from a container, an
 * icon, a name TextView and a Go image. A subclass finds and casts the views and hands them in
 * once through the protected constructor, which stores each in a public final field. Screens then
 * read these fields directly, and nothing here changes a view's content.
 */
package com.garvitor.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.CircleImageView;
import com.garvitor.live.widget.NoScrollViewPager;
import com.garvitor.live.widget.ReboundScrollView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class AbstractMineBinding extends ViewDataBinding {
  /**
   * Typed ConstraintLayout; MineBindingImpl casts slot 3 to this type, so if the element with id
   * cl_top changes type, construction fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A LinearLayout; the element with id cons_vip must stay one, because the subclass casts slot 27
   * to this type.
   */
  @NonNull
  public final LinearLayout consVip;

  @NonNull
  public final ConstraintLayout constHeaderIcon;

  /**
   * Filled from id dot_Layout, with a capital L, so a search for dot_layout will not find the
   * view.
   */
  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ImageView iconCountry;

  @NonNull
  public final ImageView imgAddEmail;

  /**
   * Menu rows repeat one pattern of a RelativeLayout container, an icon, a name TextView and a
   * trailing Go image, here rlAnchorTask, imgAnchorTask, tvAnchorTaskName and imgAnchorTaskGo from
   * slots 96 to 99.
   */
  @NonNull
  public final ImageView imgAnchorTask;

  @NonNull
  public final ImageView imgAnchorTaskGo;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgAudioGo;

  @NonNull
  public final ImageView imgBeautySetting;

  @NonNull
  public final ImageView imgBeautySettingGo;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgCoinGo;

  @NonNull
  public final ImageView imgDiamond;

  /**
   * Mapped from slot 85, between tv_notify_name at 84 and img_notify_go at 86, so it falls within
   * the notify run.
   */
  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgEdt;

  @NonNull
  public final ImageView imgFree;

  @NonNull
  public final ImageView imgFreeGo;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgGameGo;

  /**
   * The only CircleImageView field; its type here and the cast of slot 8 in the subclass must
   * change together.
   */
  @NonNull
  public final CircleImageView imgHeaderIcon;

  @NonNull
  public final ImageView imgKingIcon;

  @NonNull
  public final ImageView imgLucky;

  @NonNull
  public final ImageView imgLuckyGo;

  @NonNull
  public final ImageView imgNotify;

  /**
   * Mapped from slot 91, the last of the run 87 to 91 that starts with rl_add_email, not from the
   * notify run 82 to 86.
   */
  @NonNull
  public final ImageView imgNotifyAddEmail;

  @NonNull
  public final ImageView imgNotifyGo;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgOrderGo;

  @NonNull
  public final ImageView imgPhotoIcon;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgPriceGo;

  @NonNull
  public final ImageView imgRecordIcon;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSettingGo;

  @NonNull
  public final ImageView imgSignin;

  @NonNull
  public final ImageView imgSigninGo;

  /**
   * A plain ImageView at slot 24; the separate svgVoice field at slot 26 is the SVGAImageView.
   */
  @NonNull
  public final ImageView imgSvgVoice;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVideoStatus;

  @NonNull
  public final ImageView imgVipGo;

  @NonNull
  public final ImageView imgVipIcon;

  @NonNull
  public final ImageView imgWalletGo;

  /**
   * ConstraintLayout at slot 28; the banner pager and its dot row follow at slots 29 and 30.
   */
  @NonNull
  public final ConstraintLayout layoutVipItem;

  @NonNull
  public final LinearLayout llRecordItem;

  /**
   * Typed ConstraintLayout, unlike llRecordItem, which is a LinearLayout; the element with id
   * ll_voice must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llVoice;

  /**
   * Slot 25, between img_svg_voice at 24 and svg_voice at 26 in the voice group.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAddEmail;

  @NonNull
  public final RelativeLayout rlAnchorTask;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlBeautySetting;

  @NonNull
  public final RelativeLayout rlCoin;

  /**
   * The only rl field typed ConstraintLayout; every other one is a RelativeLayout, and the element
   * with id rl_diamond must match this type.
   */
  @NonNull
  public final ConstraintLayout rlDiamond;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlIconLineBg;

  @NonNull
  public final RelativeLayout rlLucky;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSignin;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * Filled from the view with id rlll at slot 19, not from an id spelled like this field.
   */
  @NonNull
  public final RelativeLayout rlRecordBg;

  /**
   * A ReboundScrollView at slot 2; the subclass cast needs the scroll_view element to be that
   * class or one of its subclasses.
   */
  @NonNull
  public final ReboundScrollView scrollView;

  @NonNull
  public final SVGAImageView svgVoice;

  @NonNull
  public final ImageView taskLevelIv;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAnchorTaskName;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvBeautySettingName;

  /**
   * The coin group has five views, slots 55 to 59, with this TextView at 58 just before
   * img_coin_go.
   */
  @NonNull
  public final TextView tvCoinCont;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDiamondCont;

  @NonNull
  public final TextView tvDiamondName;

  @NonNull
  public final TextView tvFreeName;

  @NonNull
  public final TextView tvGameName;

  /**
   * Slot 40, between tv_diamond_name at 39 and tv_diamond_cont at 41, so the diamond group holds
   * two Cont TextViews.
   */
  @NonNull
  public final TextView tvGemsCont;

  /**
   * Slot 100, the highest in the table, which is why the subclass asks mapBindings for 101
   * entries.
   */
  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLuckyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotifyAddEmail;

  @NonNull
  public final TextView tvNotifyName;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvPriceCont;

  /**
   * Slot 64; the price group runs from 60 to 65 and is the only one with both a Cont and a Min
   * TextView.
   */
  @NonNull
  public final TextView tvPriceMin;

  @NonNull
  public final TextView tvPriceName;

  /**
   * Slot 90, inside the run 87 to 91 that begins at rl_add_email.
   */
  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSigninName;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * RelativeLayout at slot 16, followed by img_video and img_video_status at slots 17 and 18.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * A plain View from slot 1, the first mapped id; it is not the root, which the constructor
   * receives separately as root.
   */
  @NonNull
  public final View view;

  /**
   * Slot 36, directly after img_vip_go at 35 and before rl_diamond at 37.
   */
  @NonNull
  public final View viewLine1;

  /**
   * A NoScrollViewPager at slot 29, with dotLayout next to it at slot 30.
   */
  @NonNull
  public final NoScrollViewPager viewpagerBanner;

  /**
   * Parameters after localFieldCount follow field declaration order, which is mostly alphabetical;
   * callers must keep that order, since many neighbours share a type and a swap compiles yet binds
   * the wrong view.
   */
  protected AbstractMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout clTop, LinearLayout consVip, ConstraintLayout constHeaderIcon,
      LinearLayout dotLayout, ImageView iconCountry, ImageView imgAddEmail,
      ImageView imgAnchorTask, ImageView imgAnchorTaskGo, ImageView imgAudio, ImageView imgAudioGo,
      ImageView imgBeautySetting, ImageView imgBeautySettingGo, ImageView imgCoin,
      ImageView imgCoinGo, ImageView imgDiamond, ImageView imgDot, ImageView imgEdt,
      ImageView imgFree, ImageView imgFreeGo, ImageView imgGame, ImageView imgGameGo,
      CircleImageView imgHeaderIcon, ImageView imgKingIcon, ImageView imgLucky,
      ImageView imgLuckyGo, ImageView imgNotify, ImageView imgNotifyAddEmail,
      ImageView imgNotifyGo, ImageView imgOrder, ImageView imgOrderGo, ImageView imgPhotoIcon,
      ImageView imgPrice, ImageView imgPriceGo, ImageView imgRecordIcon, ImageView imgSetting,
      ImageView imgSettingGo, ImageView imgSignin, ImageView imgSigninGo, ImageView imgSvgVoice,
      ImageView imgVideo, ImageView imgVideoStatus, ImageView imgVipGo, ImageView imgVipIcon,
      ImageView imgWalletGo, ConstraintLayout layoutVipItem, LinearLayout llRecordItem,
      ConstraintLayout llVoice, ProgressBar progressBar, RelativeLayout rlAddEmail,
      RelativeLayout rlAnchorTask, RelativeLayout rlAudio, RelativeLayout rlBeautySetting,
      RelativeLayout rlCoin, ConstraintLayout rlDiamond, RelativeLayout rlFree,
      RelativeLayout rlGame, RelativeLayout rlIcon, RelativeLayout rlIconLineBg,
      RelativeLayout rlLucky, RelativeLayout rlNotify, RelativeLayout rlOrder,
      RelativeLayout rlPrice, RelativeLayout rlSetting, RelativeLayout rlSignin,
      RelativeLayout rlVip, RelativeLayout rlVoice, RelativeLayout rlRecordBg,
      ReboundScrollView scrollView, SVGAImageView svgVoice, ImageView taskLevelIv, TextView tvAge,
      TextView tvAnchorTaskName, TextView tvAudioName, TextView tvBeautySettingName,
      TextView tvCoinCont, TextView tvCoinName, TextView tvDiamondCont, TextView tvDiamondName,
      TextView tvFreeName, TextView tvGameName, TextView tvGemsCont, TextView tvHelp,
      TextView tvLuckyName, TextView tvName, TextView tvNotifyAddEmail, TextView tvNotifyName,
      TextView tvOrderName, TextView tvPriceCont, TextView tvPriceMin, TextView tvPriceName,
      TextView tvReward, TextView tvSettingName, TextView tvSigninName, TextView tvVipName,
      TextView tvVipType, TextView tvVoiceTime, RelativeLayout videoLayout, View view,
      View viewLine1, NoScrollViewPager viewpagerBanner) {
    // Runs before any field is set, as Java requires; root and localFieldCount go to
    // ViewDataBinding, and the subclass passes 0 for the count.
    super(bindingComponent, root, localFieldCount);
    // Each view is stored unchanged; the @NonNull annotations hold only if every argument is
    // non-null, and nothing here checks that.
    this.clTop = clTop;
    this.consVip = consVip;
    this.constHeaderIcon = constHeaderIcon;
    this.dotLayout = dotLayout;
    this.iconCountry = iconCountry;
    this.imgAddEmail = imgAddEmail;
    this.imgAnchorTask = imgAnchorTask;
    this.imgAnchorTaskGo = imgAnchorTaskGo;
    this.imgAudio = imgAudio;
    this.imgAudioGo = imgAudioGo;
    this.imgBeautySetting = imgBeautySetting;
    this.imgBeautySettingGo = imgBeautySettingGo;
    this.imgCoin = imgCoin;
    this.imgCoinGo = imgCoinGo;
    this.imgDiamond = imgDiamond;
    this.imgDot = imgDot;
    this.imgEdt = imgEdt;
    this.imgFree = imgFree;
    this.imgFreeGo = imgFreeGo;
    this.imgGame = imgGame;
    this.imgGameGo = imgGameGo;
    this.imgHeaderIcon = imgHeaderIcon;
    this.imgKingIcon = imgKingIcon;
    this.imgLucky = imgLucky;
    this.imgLuckyGo = imgLuckyGo;
    this.imgNotify = imgNotify;
    this.imgNotifyAddEmail = imgNotifyAddEmail;
    this.imgNotifyGo = imgNotifyGo;
    this.imgOrder = imgOrder;
    this.imgOrderGo = imgOrderGo;
    this.imgPhotoIcon = imgPhotoIcon;
    this.imgPrice = imgPrice;
    this.imgPriceGo = imgPriceGo;
    this.imgRecordIcon = imgRecordIcon;
    this.imgSetting = imgSetting;
    this.imgSettingGo = imgSettingGo;
    this.imgSignin = imgSignin;
    this.imgSigninGo = imgSigninGo;
    this.imgSvgVoice = imgSvgVoice;
    this.imgVideo = imgVideo;
    this.imgVideoStatus = imgVideoStatus;
    this.imgVipGo = imgVipGo;
    this.imgVipIcon = imgVipIcon;
    this.imgWalletGo = imgWalletGo;
    this.layoutVipItem = layoutVipItem;
    this.llRecordItem = llRecordItem;
    this.llVoice = llVoice;
    this.progressBar = progressBar;
    this.rlAddEmail = rlAddEmail;
    this.rlAnchorTask = rlAnchorTask;
    this.rlAudio = rlAudio;
    this.rlBeautySetting = rlBeautySetting;
    this.rlCoin = rlCoin;
    this.rlDiamond = rlDiamond;
    this.rlFree = rlFree;
    this.rlGame = rlGame;
    this.rlIcon = rlIcon;
    this.rlIconLineBg = rlIconLineBg;
    this.rlLucky = rlLucky;
    this.rlNotify = rlNotify;
    this.rlOrder = rlOrder;
    this.rlPrice = rlPrice;
    this.rlSetting = rlSetting;
    this.rlSignin = rlSignin;
    this.rlVip = rlVip;
    this.rlVoice = rlVoice;
    this.rlRecordBg = rlRecordBg;
    this.scrollView = scrollView;
    this.svgVoice = svgVoice;
    this.taskLevelIv = taskLevelIv;
    this.tvAge = tvAge;
    this.tvAnchorTaskName = tvAnchorTaskName;
    this.tvAudioName = tvAudioName;
    this.tvBeautySettingName = tvBeautySettingName;
    this.tvCoinCont = tvCoinCont;
    this.tvCoinName = tvCoinName;
    this.tvDiamondCont = tvDiamondCont;
    this.tvDiamondName = tvDiamondName;
    this.tvFreeName = tvFreeName;
    this.tvGameName = tvGameName;
    this.tvGemsCont = tvGemsCont;
    this.tvHelp = tvHelp;
    this.tvLuckyName = tvLuckyName;
    this.tvName = tvName;
    this.tvNotifyAddEmail = tvNotifyAddEmail;
    this.tvNotifyName = tvNotifyName;
    this.tvOrderName = tvOrderName;
    this.tvPriceCont = tvPriceCont;
    this.tvPriceMin = tvPriceMin;
    this.tvPriceName = tvPriceName;
    this.tvReward = tvReward;
    this.tvSettingName = tvSettingName;
    this.tvSigninName = tvSigninName;
    this.tvVipName = tvVipName;
    this.tvVipType = tvVipType;
    this.tvVoiceTime = tvVoiceTime;
    this.videoLayout = videoLayout;
    this.view = view;
    this.viewLine1 = viewLine1;
    this.viewpagerBanner = viewpagerBanner;
  }
}
