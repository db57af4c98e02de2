/*
 * Connects a large layout to AbstractMineBinding. A static table gives each view id a slot from 1
 * to 100, mapBindings fills a 101-slot array from the inflated view, and the private constructor
 * casts each slot to its field's type in the parent's parameter order. No data variables exist, so
 * binding only sets and clears a single dirty bit.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.garvitor.live.widget.CircleImageView;
import com.garvitor.live.widget.NoScrollViewPager;
import com.garvitor.live.widget.ReboundScrollView;
import com.opensource.svgaplayer.SVGAImageView;

public class MineBindingImpl extends AbstractMineBinding {
  /**
   * Null because the layout has no included layouts that need a binding of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots come in consecutive runs, one run per group of views; for example, rl_coin takes 55,
    // and its icon, name, Cont text and Go image take 56 through 59.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.cl_top, 3);
    sViewsWithIds.put(R.id.img_edt, 4);
    sViewsWithIds.put(R.id.const_header_icon, 5);
    sViewsWithIds.put(R.id.rl_icon, 6);
    sViewsWithIds.put(R.id.rl_icon_line_bg, 7);
    sViewsWithIds.put(R.id.img_header_icon, 8);
    sViewsWithIds.put(R.id.img_photo_icon, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_age, 11);
    sViewsWithIds.put(R.id.icon_country, 12);
    sViewsWithIds.put(R.id.img_king_icon, 13);
    sViewsWithIds.put(R.id.task_level_iv, 14);
    sViewsWithIds.put(R.id.ll_record_item, 15);
    sViewsWithIds.put(R.id.video_layout, 16);
    sViewsWithIds.put(R.id.img_video, 17);
    sViewsWithIds.put(R.id.img_video_status, 18);
    // The id rlll takes slot 19, which the constructor passes in the rlRecordBg position.
    sViewsWithIds.put(R.id.rlll, 19);
    sViewsWithIds.put(R.id.img_record_icon, 20);
    sViewsWithIds.put(R.id.ll_voice, 21);
    sViewsWithIds.put(R.id.tv_voice_time, 22);
    sViewsWithIds.put(R.id.rl_voice, 23);
    sViewsWithIds.put(R.id.img_svg_voice, 24);
    sViewsWithIds.put(R.id.progress_bar, 25);
    sViewsWithIds.put(R.id.svg_voice, 26);
    sViewsWithIds.put(R.id.cons_vip, 27);
    sViewsWithIds.put(R.id.layout_vip_item, 28);
    sViewsWithIds.put(R.id.viewpager_banner, 29);
    // The id dot_Layout keeps its capital L; slot 30 feeds dotLayout.
    sViewsWithIds.put(R.id.dot_Layout, 30);
    sViewsWithIds.put(R.id.rl_vip, 31);
    sViewsWithIds.put(R.id.img_vip_icon, 32);
    sViewsWithIds.put(R.id.tv_vip_name, 33);
    sViewsWithIds.put(R.id.tv_vip_type, 34);
    sViewsWithIds.put(R.id.img_vip_go, 35);
    sViewsWithIds.put(R.id.view_line1, 36);
    sViewsWithIds.put(R.id.rl_diamond, 37);
    sViewsWithIds.put(R.id.img_diamond, 38);
    sViewsWithIds.put(R.id.tv_diamond_name, 39);
    sViewsWithIds.put(R.id.tv_gems_cont, 40);
    sViewsWithIds.put(R.id.tv_diamond_cont, 41);
    sViewsWithIds.put(R.id.img_wallet_go, 42);
    sViewsWithIds.put(R.id.rl_audio, 43);
    sViewsWithIds.put(R.id.img_audio, 44);
    sViewsWithIds.put(R.id.tv_audio_name, 45);
    sViewsWithIds.put(R.id.img_audio_go, 46);
    sViewsWithIds.put(R.id.rl_free, 47);
    sViewsWithIds.put(R.id.img_free, 48);
    sViewsWithIds.put(R.id.tv_free_name, 49);
    sViewsWithIds.put(R.id.img_free_go, 50);
    sViewsWithIds.put(R.id.rl_game, 51);
    sViewsWithIds.put(R.id.img_game, 52);
    sViewsWithIds.put(R.id.tv_game_name, 53);
    sViewsWithIds.put(R.id.img_game_go, 54);
    sViewsWithIds.put(R.id.rl_coin, 55);
    sViewsWithIds.put(R.id.img_coin, 56);
    sViewsWithIds.put(R.id.tv_coin_name, 57);
    sViewsWithIds.put(R.id.tv_coin_cont, 58);
    sViewsWithIds.put(R.id.img_coin_go, 59);
    sViewsWithIds.put(R.id.rl_price, 60);
    sViewsWithIds.put(R.id.img_price, 61);
    sViewsWithIds.put(R.id.tv_price_name, 62);
    sViewsWithIds.put(R.id.tv_price_cont, 63);
    sViewsWithIds.put(R.id.tv_price_min, 64);
    sViewsWithIds.put(R.id.img_price_go, 65);
    sViewsWithIds.put(R.id.rl_beauty_setting, 66);
    sViewsWithIds.put(R.id.img_beauty_setting, 67);
    sViewsWithIds.put(R.id.tv_beauty_setting_name, 68);
    sViewsWithIds.put(R.id.img_beauty_setting_go, 69);
    sViewsWithIds.put(R.id.rl_order, 70);
    sViewsWithIds.put(R.id.img_order, 71);
    sViewsWithIds.put(R.id.tv_order_name, 72);
    sViewsWithIds.put(R.id.img_order_go, 73);
    sViewsWithIds.put(R.id.rl_lucky, 74);
    sViewsWithIds.put(R.id.img_lucky, 75);
    sViewsWithIds.put(R.id.tv_lucky_name, 76);
    sViewsWithIds.put(R.id.img_lucky_go, 77);
    sViewsWithIds.put(R.id.rl_signin, 78);
    sViewsWithIds.put(R.id.img_signin, 79);
    sViewsWithIds.put(R.id.tv_signin_name, 80);
    sViewsWithIds.put(R.id.img_signin_go, 81);
    sViewsWithIds.put(R.id.rl_notify, 82);
    sViewsWithIds.put(R.id.img_notify, 83);
    sViewsWithIds.put(R.id.tv_notify_name, 84);
    // img_dot sits inside the notify run 82 to 86, so it is passed as imgDot from slot 85.
    sViewsWithIds.put(R.id.img_dot, 85);
    sViewsWithIds.put(R.id.img_notify_go, 86);
    sViewsWithIds.put(R.id.rl_add_email, 87);
    sViewsWithIds.put(R.id.img_add_email, 88);
    sViewsWithIds.put(R.id.tv_notify_add_email, 89);
    sViewsWithIds.put(R.id.tv_reward, 90);
    sViewsWithIds.put(R.id.img_notify_add_email, 91);
    sViewsWithIds.put(R.id.rl_setting, 92);
    sViewsWithIds.put(R.id.img_setting, 93);
    sViewsWithIds.put(R.id.tv_setting_name, 94);
    sViewsWithIds.put(R.id.img_setting_go, 95);
    sViewsWithIds.put(R.id.rl_anchor_task, 96);
    sViewsWithIds.put(R.id.img_anchor_task, 97);
    sViewsWithIds.put(R.id.tv_anchor_task_name, 98);
    sViewsWithIds.put(R.id.img_anchor_task_go, 99);
    // Slot 100 is the highest, so the array built by mapBindings needs 101 entries.
    sViewsWithIds.put(R.id.tv_help, 100);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 1, and
   * executeBindings clears it to 0.
   */
  private long dirtyFlags = -1L;

  public MineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 101 covers slot 0 for the root plus slots 1 to 100; a new id needs a new slot here and a
    // matching cast in the private constructor.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 101, includedLayouts, sViewsWithIds));
  }

  private MineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The casts must follow AbstractMineBinding's parameter order, not slot order: the first
    // argument is slot 3 for clTop, then slot 27 for consVip. A wrong index still compiles when
    // the types agree and binds the wrong view; a type mismatch fails with a ClassCastException
    // during construction.
    super(bindingComponent, view, 0
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[27]
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[30]
        , (ImageView) bindings[12]
        , (ImageView) bindings[88]
        , (ImageView) bindings[97]
        , (ImageView) bindings[99]
        , (ImageView) bindings[44]
        , (ImageView) bindings[46]
        , (ImageView) bindings[67]
        , (ImageView) bindings[69]
        , (ImageView) bindings[56]
        , (ImageView) bindings[59]
        , (ImageView) bindings[38]
        , (ImageView) bindings[85]
        , (ImageView) bindings[4]
        , (ImageView) bindings[48]
        , (ImageView) bindings[50]
        , (ImageView) bindings[52]
        , (ImageView) bindings[54]
        , (CircleImageView) bindings[8]
        , (ImageView) bindings[13]
        , (ImageView) bindings[75]
        , (ImageView) bindings[77]
        , (ImageView) bindings[83]
        , (ImageView) bindings[91]
        , (ImageView) bindings[86]
        , (ImageView) bindings[71]
        , (ImageView) bindings[73]
        , (ImageView) bindings[9]
        , (ImageView) bindings[61]
        , (ImageView) bindings[65]
        , (ImageView) bindings[20]
        , (ImageView) bindings[93]
        , (ImageView) bindings[95]
        , (ImageView) bindings[79]
        , (ImageView) bindings[81]
        , (ImageView) bindings[24]
        , (ImageView) bindings[17]
        , (ImageView) bindings[18]
        , (ImageView) bindings[35]
        , (ImageView) bindings[32]
        , (ImageView) bindings[42]
        , (ConstraintLayout) bindings[28]
        , (LinearLayout) bindings[15]
        , (ConstraintLayout) bindings[21]
        , (ProgressBar) bindings[25]
        , (RelativeLayout) bindings[87]
        , (RelativeLayout) bindings[96]
        , (RelativeLayout) bindings[43]
        , (RelativeLayout) bindings[66]
        , (RelativeLayout) bindings[55]
        , (ConstraintLayout) bindings[37]
        , (RelativeLayout) bindings[47]
        , (RelativeLayout) bindings[51]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[74]
        , (RelativeLayout) bindings[82]
        , (RelativeLayout) bindings[70]
        , (RelativeLayout) bindings[60]
        , (RelativeLayout) bindings[92]
        , (RelativeLayout) bindings[78]
        , (RelativeLayout) bindings[31]
        , (RelativeLayout) bindings[23]
        , (RelativeLayout) bindings[19]
        , (ReboundScrollView) bindings[2]
        , (SVGAImageView) bindings[26]
        , (ImageView) bindings[14]
        , (TextView) bindings[11]
        , (TextView) bindings[98]
        , (TextView) bindings[45]
        , (TextView) bindings[68]
        , (TextView) bindings[58]
        , (TextView) bindings[57]
        , (TextView) bindings[41]
        , (TextView) bindings[39]
        , (TextView) bindings[49]
        , (TextView) bindings[53]
        , (TextView) bindings[40]
        , (TextView) bindings[100]
        , (TextView) bindings[76]
        , (TextView) bindings[10]
        , (TextView) bindings[89]
        , (TextView) bindings[84]
        , (TextView) bindings[72]
        , (TextView) bindings[63]
        , (TextView) bindings[64]
        , (TextView) bindings[62]
        , (TextView) bindings[90]
        , (TextView) bindings[94]
        , (TextView) bindings[80]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[22]
        , (RelativeLayout) bindings[16]
        , (View) bindings[1]
        , (View) bindings[36]
        , (NoScrollViewPager) bindings[29]
        );
    // Slot 0 is the root, cast to ConstraintLayout, so the layout's outer element must be one.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's own tag; setRootTag then stores this binding on the view passed in so the
    // binding can be retrieved from that view later.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Leaves one pending rebind so that executeBindings runs once after construction.
    invalidateAll();
  }

  /**
   * Sets the one flag bit this binding uses under the lock, then asks the base class to schedule
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * True from construction or invalidateAll until executeBindings has run; reading under the same
   * lock keeps the answer consistent with the clear.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is copied and reset under the lock; since no field is bound from data, the copy is
    // not used further.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
