/*
 * Maps Android layout resource ids to data-binding objects, and tag strings back to layout ids,
 * for the binding runtime. getDataBinder first turns a layout id into a dense index from 1 to 250
 * through layoutIdToIndex. The index then picks one of five helpers, each owning a block of 50.
 * That helper compares the root view's tag with the expected "layout/<name>_0" literal before
 * constructing the binding class for that layout. InnerLayoutIdLookup runs the other way, from tag
 * string to layout id, for getLayoutId. The index numbers, the case labels and the tag literals in
 * both tables must agree entry for entry, or a valid view would be rejected or built with the
 * wrong class.
 */
package com.garvitor.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.databinding.ActivityAddMusicBinding;
import com.garvitor.live.databinding.ActivityAnchorTaskBinding;
import com.garvitor.live.databinding.ActivityAnchorTaskRulesBinding;
import com.garvitor.live.databinding.ActivityAudioCallBinding;
import com.garvitor.live.databinding.ActivityAudioListBinding;
import com.garvitor.live.databinding.ActivityAudioRoomBinding;
import com.garvitor.live.databinding.ActivityAudioRoomDiamondsBinding;
import com.garvitor.live.databinding.ActivityBoostBinding;
import com.garvitor.live.databinding.ActivityBoostCancelBinding;
import com.garvitor.live.databinding.ActivityCallBinding;
import com.garvitor.live.databinding.ActivityCreateRoomBinding;
import com.garvitor.live.databinding.ActivityDailySigninBinding;
import com.garvitor.live.databinding.ActivityDetailsBinding;
import com.garvitor.live.databinding.ActivityDetailsPhotosBinding;
import com.garvitor.live.databinding.ActivityFactMatchBinding;
import com.garvitor.live.databinding.ActivityFollowMeBinding;
import com.garvitor.live.databinding.ActivityHomeBinding;
import com.garvitor.live.databinding.ActivityLimitedGemsBinding;
import com.garvitor.live.databinding.ActivityLiveBinding;
import com.garvitor.live.databinding.ActivityLivePricingBinding;
import com.garvitor.live.databinding.ActivityLocationBinding;
import com.garvitor.live.databinding.ActivityMainBinding;
import com.garvitor.live.databinding.ActivityMultipleChoiceBinding;
import com.garvitor.live.databinding.ActivityOrderRecordsBinding;
import com.garvitor.live.databinding.ActivityRecordsBinding;
import com.garvitor.live.databinding.ActivityReportDetailsBinding;
import com.garvitor.live.databinding.ActivitySeeMeBinding;
import com.garvitor.live.databinding.ActivitySnapVerifyBinding;
import com.garvitor.live.databinding.ActivityWalletBinding;
import com.garvitor.live.databinding.ActivityWallet2Binding;
import com.garvitor.live.databinding.ActivityWebviewBinding;
import com.garvitor.live.databinding.AdapterItemSigninBinding;
import com.garvitor.live.databinding.AdapterItemTaskBannerBinding;
import com.garvitor.live.databinding.AdapterItemTaskLevelBinding;
import com.garvitor.live.databinding.AddQuickReplyActivtyBinding;
import com.garvitor.live.databinding.AddQuickReplyItemBinding;
import com.garvitor.live.databinding.AdsRewardDialogBinding;
import com.garvitor.live.databinding.AnchorPlazaFragmentBinding;
import com.garvitor.live.databinding.AnchorVoiceHeadItemBinding;
import com.garvitor.live.databinding.AnnouncementActivityBinding;
import com.garvitor.live.databinding.AnnouncementItemBinding;
import com.garvitor.live.databinding.AudioFragmentBinding;
import com.garvitor.live.databinding.AuditDialogBinding;
import com.garvitor.live.databinding.AuditPhotoExsampleActivityBinding;
import com.garvitor.live.databinding.AuthEstimateItemRecyclerBinding;
import com.garvitor.live.databinding.BannerHomeFullBinding;
import com.garvitor.live.databinding.BaseActivityContainerBinding;
import com.garvitor.live.databinding.CharmersDailyFragmentBinding;
import com.garvitor.live.databinding.CharmersRankFragmentBinding;
import com.garvitor.live.databinding.CharmersWeeklyFragmentBinding;
import com.garvitor.live.databinding.CloseChatFragmentBinding;
import com.garvitor.live.databinding.CloseChatItemBinding;
import com.garvitor.live.databinding.CoinActivityHeadBinding;
import com.garvitor.live.databinding.CoinDateActivityBinding;
import com.garvitor.live.databinding.CoinListItemBinding;
import com.garvitor.live.databinding.CustemeBannedDialogBinding;
import com.garvitor.live.databinding.CustemeDeleteAccountDialogBinding;
import com.garvitor.live.databinding.CustemeDialogBinding;
import com.garvitor.live.databinding.CustemeDialogBottomBinding;
import com.garvitor.live.databinding.CustemeLanguageDialogBinding;
import com.garvitor.live.databinding.DialogAuthEstimateBinding;
import com.garvitor.live.databinding.DialogCommonBinding;
import com.garvitor.live.databinding.DialogCommonLoadingBinding;
import com.garvitor.live.databinding.DialogCountryBinding;
import com.garvitor.live.databinding.DialogGameInfoBinding;
import com.garvitor.live.databinding.DialogGameSelectorBinding;
import com.garvitor.live.databinding.DialogGiftBinding;
import com.garvitor.live.databinding.DialogGiftAnimationBinding;
import com.garvitor.live.databinding.DialogLimitedGemsBinding;
import com.garvitor.live.databinding.DialogMusicSelectBinding;
import com.garvitor.live.databinding.DialogNineLuckyPanelBinding;
import com.garvitor.live.databinding.DialogNineLuckyPanelRewardBinding;
import com.garvitor.live.databinding.DialogOnlineUserBinding;
import com.garvitor.live.databinding.DialogPayBinding;
import com.garvitor.live.databinding.DialogPay2Binding;
import com.garvitor.live.databinding.DialogPayGuideBinding;
import com.garvitor.live.databinding.DialogPayKeepBinding;
import com.garvitor.live.databinding.DialogPayProxyBinding;
import com.garvitor.live.databinding.DialogPermissionBinding;
import com.garvitor.live.databinding.DialogRecordsDialogBinding;
import com.garvitor.live.databinding.DialogReportBinding;
import com.garvitor.live.databinding.DialogReportSelectBinding;
import com.garvitor.live.databinding.DialogRoomTimeBinding;
import com.garvitor.live.databinding.DialogRoomTimeConfirmBinding;
import com.garvitor.live.databinding.DialogSetDownConfirmBinding;
import com.garvitor.live.databinding.DialogSicBoRecordBinding;
import com.garvitor.live.databinding.DialogSigninRewardBinding;
import com.garvitor.live.databinding.DialogSubscriptionBinding;
import com.garvitor.live.databinding.DialogTaskLelvelBinding;
import com.garvitor.live.databinding.DialogUserDetailsBinding;
import com.garvitor.live.databinding.EditextActivityBinding;
import com.garvitor.live.databinding.EditorQuickReplyActivityBinding;
import com.garvitor.live.databinding.FeedbackActivityBinding;
import com.garvitor.live.databinding.FirstEmailActivityBinding;
import com.garvitor.live.databinding.FirstNameActivityBinding;
import com.garvitor.live.databinding.FragmentAudioDailyBinding;
import com.garvitor.live.databinding.FragmentBoostCompareBinding;
import com.garvitor.live.databinding.FragmentBoostExampleBinding;
import com.garvitor.live.databinding.FragmentBoostImBinding;
import com.garvitor.live.databinding.FragmentCoinDetailBinding;
import com.garvitor.live.databinding.FragmentDailyRewardsBinding;
import com.garvitor.live.databinding.FragmentDailySigninBinding;
import com.garvitor.live.databinding.FragmentHeartBeatBinding;
import com.garvitor.live.databinding.FragmentHomeBinding;
import com.garvitor.live.databinding.FragmentHotBinding;
import com.garvitor.live.databinding.FragmentHotTabBinding;
import com.garvitor.live.databinding.FragmentLocationBinding;
import com.garvitor.live.databinding.FragmentMeBinding;
import com.garvitor.live.databinding.FragmentMessageBinding2;
import com.garvitor.live.databinding.FragmentPayBinding;
import com.garvitor.live.databinding.FragmentPay2Binding;
import com.garvitor.live.databinding.FragmentQuickMessageBinding;
import com.garvitor.live.databinding.FragmentSelectUsersBinding;
import com.garvitor.live.databinding.FragmentSquareBinding2;
import com.garvitor.live.databinding.FragmentSquareNoVipBinding;
import com.garvitor.live.databinding.FragmentSquareOnlineBinding;
import com.garvitor.live.databinding.FragmentSquareVipBinding;
import com.garvitor.live.databinding.FragmentSubscriptionBinding;
import com.garvitor.live.databinding.FragmentWalletsDiamondsBinding;
import com.garvitor.live.databinding.FragmentWalletsGemBinding;
import com.garvitor.live.databinding.GetCoinActivityBinding;
import com.garvitor.live.databinding.GetCoinListItemBinding;
import com.garvitor.live.databinding.GiftRecordsActivityBinding;
import com.garvitor.live.databinding.GiftRecordsItemBinding;
import com.garvitor.live.databinding.GiftRecordsListItemBinding;
import com.garvitor.live.databinding.GiftRecordsListUserItemBinding;
import com.garvitor.live.databinding.GiftTabActivityBinding;
import com.garvitor.live.databinding.GiftToGiveFragmentBinding;
import com.garvitor.live.databinding.GiftUserRecordsActivityBinding;
import com.garvitor.live.databinding.GodGrilHeadBinding;
import com.garvitor.live.databinding.GodGrilListFragmentBinding;
import com.garvitor.live.databinding.GuideViewBinding;
import com.garvitor.live.databinding.HeaderLikeBinding;
import com.garvitor.live.databinding.HeaderNationBinding;
import com.garvitor.live.databinding.HeaderNationItemBinding;
import com.garvitor.live.databinding.HeaderSeeMeBinding;
import com.garvitor.live.databinding.HerosDailyFramgmentBinding;
import com.garvitor.live.databinding.HerosRankFragmentBinding;
import com.garvitor.live.databinding.HerosWeeklyFragmentBinding;
import com.garvitor.live.databinding.HolderNineLuckyPanelBinding;
import com.garvitor.live.databinding.HolderNineLuckyPanelActionBinding;
import com.garvitor.live.databinding.HomeNewLocationBinding;
import com.garvitor.live.databinding.HotAnchorPlazaLayoutBinding;
import com.garvitor.live.databinding.ImConvListFragmentBinding;
import com.garvitor.live.databinding.ImDialogConvMenuBinding;
import com.garvitor.live.databinding.ImGiftDialogBinding;
import com.garvitor.live.databinding.ImGiftRequestDialogBinding;
import com.garvitor.live.databinding.ImInviteDialogBinding;
import com.garvitor.live.databinding.ImInviteLiveVideoDialogBinding;
import com.garvitor.live.databinding.ImLikeListFragmentBinding;
import com.garvitor.live.databinding.ImPrivacyPicSendDialogBinding;
import com.garvitor.live.databinding.ImPrivacyPicUnlockDialogBinding;
import com.garvitor.live.databinding.ImVideoRewardDialogBinding;
import com.garvitor.live.databinding.IncludeFullDefaultBinding;
import com.garvitor.live.databinding.IncludeHomeDefaultBinding;
import com.garvitor.live.databinding.IncludeImRecommendBinding;
import com.garvitor.live.databinding.IncludeLiveConnectedBinding;
import com.garvitor.live.databinding.IncludeNativeMusicBinding;
import com.garvitor.live.databinding.IncludeVideoCallingBinding;
import com.garvitor.live.databinding.IncludeVideoConnectedBinding;
import com.garvitor.live.databinding.IncludeVideoPassiveCallingBinding;
import com.garvitor.live.databinding.IncludeVoiceConnectedBinding;
import com.garvitor.live.databinding.ItemAnchorDialogBinding;
import com.garvitor.live.databinding.ItemAnchorOnlienLayoutBinding;
import com.garvitor.live.databinding.ItemAnchorPlazaLayoutBinding;
import com.garvitor.live.databinding.ItemAnchorRichLayoutBinding;
import com.garvitor.live.databinding.ItemAnchorTaskDefaultBinding;
import com.garvitor.live.databinding.ItemAnchorTaskTitleBinding;
import com.garvitor.live.databinding.ItemAudioAdapterLayoutBinding;
import com.garvitor.live.databinding.ItemCountryBinding;
import com.garvitor.live.databinding.ItemDailyTaskBinding;
import com.garvitor.live.databinding.ItemDefOrderBinding;
import com.garvitor.live.databinding.ItemDetailsGiftBinding;
import com.garvitor.live.databinding.ItemDetailsSocreBinding;
import com.garvitor.live.databinding.ItemDetailsTagBinding;
import com.garvitor.live.databinding.ItemDetailsTagLinearBinding;
import com.garvitor.live.databinding.ItemDetailsTagsBinding;
import com.garvitor.live.databinding.ItemDialogPayBinding;
import com.garvitor.live.databinding.ItemDialogPay2Binding;
import com.garvitor.live.databinding.ItemDialogSubscriptionBinding;
import com.garvitor.live.databinding.ItemDialogSubscriptionPayBinding;
import com.garvitor.live.databinding.ItemExchangeBinding;
import com.garvitor.live.databinding.ItemFollowBinding;
import com.garvitor.live.databinding.ItemGameInfoBinding;
import com.garvitor.live.databinding.ItemGameInfoSlotBinding;
import com.garvitor.live.databinding.ItemGameSelectorBinding;
import com.garvitor.live.databinding.ItemGiftFootBinding;
import com.garvitor.live.databinding.ItemGodGirlLayoutBinding;
import com.garvitor.live.databinding.ItemGodGirlLiveLayoutBinding;
import com.garvitor.live.databinding.CardSvgaItemBinding;
import com.garvitor.live.databinding.ItemHomeFullBinding;
import com.garvitor.live.databinding.ItemImRecommendBinding;
import com.garvitor.live.databinding.ProfileHeaderBindingImpl;
import com.garvitor.live.databinding.ItemLimitedGemsBinding;
import com.garvitor.live.databinding.ItemLimitedSelectBinding;
import com.garvitor.live.databinding.ItemLocationBinding;
import com.garvitor.live.databinding.ItemMusicAddBinding;
import com.garvitor.live.databinding.ItemMusicSelectBinding;
import com.garvitor.live.databinding.ItemNativeGameBinding;
import com.garvitor.live.databinding.ItemNewCountryBinding;
import com.garvitor.live.databinding.ItemQuickMessageBinding;
import com.garvitor.live.databinding.ItemQuickMessageEditBinding;
import com.garvitor.live.databinding.CircleUserItemBinding;
import com.garvitor.live.databinding.ItemRoomOnlineBinding;
import com.garvitor.live.databinding.ItemRoomOnlineUserBinding;
import com.garvitor.live.databinding.ItemLiveRoomBindingImpl;
import com.garvitor.live.databinding.ItemRoomRecordsBinding;
import com.garvitor.live.databinding.ItemRoomTopicTagBinding;
import com.garvitor.live.databinding.ItemSeatBinding;
import com.garvitor.live.databinding.ItemSeeHeaderBinding;
import com.garvitor.live.databinding.ItemSelectUsersBinding;
import com.garvitor.live.databinding.ItemSicBoRecordBinding;
import com.garvitor.live.databinding.ItemSquareBinding2;
import com.garvitor.live.databinding.ItemTranslateLanguageBinding;
import com.garvitor.live.databinding.KeepCloseDialogBinding;
import com.garvitor.live.databinding.ConstraintRecyclerBinding;
import com.garvitor.live.databinding.LanguageItemBinding;
import com.garvitor.live.databinding.LanguageSettingActivityBinding;
import com.garvitor.live.databinding.SearchPageBindingImpl;
import com.garvitor.live.databinding.LiveFragmentBinding;
import com.garvitor.live.databinding.LoginActivityBinding;
import com.garvitor.live.databinding.MainAccountCommonTermsBinding;
import com.garvitor.live.databinding.MeEditorActivityBinding;
import com.garvitor.live.databinding.MessageOffActivityBinding;
import com.garvitor.live.databinding.PhotosActivityBinding;
import com.garvitor.live.databinding.PhotosDelDialogBinding;
import com.garvitor.live.databinding.PhotosExsampleDialogBinding;
import com.garvitor.live.databinding.PopupRoomCallBinding;
import com.garvitor.live.databinding.ConstraintTextItemBinding;
import com.garvitor.live.databinding.PublicAnchorDialogBinding;
import com.garvitor.live.databinding.PublicCheckDialogBinding;
import com.garvitor.live.databinding.MainTabBindingImpl;
import com.garvitor.live.databinding.RankActivityBinding;
import com.garvitor.live.databinding.RankHeardBinding;
import com.garvitor.live.databinding.RankListItemBinding;
import com.garvitor.live.databinding.RateHomeDialogBinding;
import com.garvitor.live.databinding.RegisterBirthdayActiviyBinding;
import com.garvitor.live.databinding.RegisterGenderActivityBinding;
import com.garvitor.live.databinding.RoomContribtionDialogBinding;
import com.garvitor.live.databinding.SettingActivityBinding;
import com.garvitor.live.databinding.ShareSelectUsersDialogBinding;
import com.garvitor.live.databinding.ConstraintRootBinding;
import com.garvitor.live.databinding.SplashBannerActivityBinding;
import com.garvitor.live.databinding.VideoFloatLayoutBinding;
import com.garvitor.live.databinding.BannerItemBindingImpl;
import com.garvitor.live.databinding.ViewHeartBeatCardBinding;
import com.garvitor.live.databinding.ViewLimitedTimeBinding;
import com.garvitor.live.databinding.VoiceFragmentBinding;
import com.garvitor.live.databinding.VoiceHeadItemBinding;
import com.garvitor.live.databinding.WebViewManagerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance keeps no state of its own. Every table is static, filled once when the class or one
 * of its nested holders is first initialized, and only read after that. Callers ask an instance
 * three things: which binding to build for a layout id and an inflated root view, which layout id
 * a root-view tag names, and what name a binding id has. Other mappers, listed by
 * collectDependencies, cover layouts this one does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates an Android layout resource id into this mapper's own index from 1 to 250.
   * SparseIntArray.get returns 0 for a key it does not hold, so numbering starts at 1 and 0 can
   * mean "not a layout of this mapper". The initial capacity of 250 equals the number of put calls
   * below, so the array never grows while the static block runs. Keys are kept sorted by the array
   * itself, so put order does not affect lookup.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(250);

  static {
    // Index 1 is the lowest index in use: (1 - 1) / 50 = 0, so getDataBinder sends
    // activity_add_music to internalGetViewDataBinding0. Every index given in this block must
    // equal the case label that builds that layout's binding. If the two drifted apart,
    // getDataBinder would reach a case for another layout, the tag comparison there would fail,
    // and a correct view would be rejected with IllegalArgumentException.
    layoutIdToIndex.put(R.layout.activity_add_music, 1);

    layoutIdToIndex.put(R.layout.activity_anchor_task, 2);

    layoutIdToIndex.put(R.layout.activity_anchor_task_rules, 3);

    layoutIdToIndex.put(R.layout.activity_audio_call, 4);

    layoutIdToIndex.put(R.layout.activity_audio_list, 5);

    layoutIdToIndex.put(R.layout.activity_audio_room, 6);

    layoutIdToIndex.put(R.layout.activity_audio_room_diamonds, 7);

    layoutIdToIndex.put(R.layout.activity_boost, 8);

    layoutIdToIndex.put(R.layout.activity_boost_cancel, 9);

    layoutIdToIndex.put(R.layout.activity_call, 10);

    layoutIdToIndex.put(R.layout.activity_create_room, 11);

    layoutIdToIndex.put(R.layout.activity_daily_signin, 12);

    layoutIdToIndex.put(R.layout.activity_details, 13);

    layoutIdToIndex.put(R.layout.activity_details_photos, 14);

    layoutIdToIndex.put(R.layout.activity_fact_match, 15);

    layoutIdToIndex.put(R.layout.activity_follow_me, 16);

    // activity_home takes index 17, and (17 - 1) / 50 = 0, so it stays in the first helper.
    // Compare fragment_home further down, at index 104, which lands in bucket 2 though the names
    // look alike.
    layoutIdToIndex.put(R.layout.activity_home, 17);

    layoutIdToIndex.put(R.layout.activity_limited_gems, 18);

    layoutIdToIndex.put(R.layout.activity_live, 19);

    layoutIdToIndex.put(R.layout.activity_live_pricing, 20);

    layoutIdToIndex.put(R.layout.activity_location, 21);

    layoutIdToIndex.put(R.layout.activity_main, 22);

    layoutIdToIndex.put(R.layout.activity_multiple_choice, 23);

    layoutIdToIndex.put(R.layout.activity_order_records, 24);

    layoutIdToIndex.put(R.layout.activity_records, 25);

    layoutIdToIndex.put(R.layout.activity_report_details, 26);

    layoutIdToIndex.put(R.layout.activity_see_me, 27);

    layoutIdToIndex.put(R.layout.activity_snap_verify, 28);

    layoutIdToIndex.put(R.layout.activity_wallet, 29);

    // activity_wallet2 is a separate entry from activity_wallet at 29, with its own index 30 and
    // its own tag literal. Nothing in this mapper treats one as a variant of the other.
    layoutIdToIndex.put(R.layout.activity_wallet2, 30);

    layoutIdToIndex.put(R.layout.activity_webview, 31);

    layoutIdToIndex.put(R.layout.adapter_item_signin, 32);

    layoutIdToIndex.put(R.layout.adapter_item_task_banner, 33);

    layoutIdToIndex.put(R.layout.adapter_item_task_level, 34);

    layoutIdToIndex.put(R.layout.add_quick_reply_activty, 35);

    layoutIdToIndex.put(R.layout.add_quick_reply_item, 36);

    layoutIdToIndex.put(R.layout.ads_reward_dialog, 37);

    layoutIdToIndex.put(R.layout.anchor_plaza_fragment, 38);

    layoutIdToIndex.put(R.layout.anchor_voice_head_item, 39);

    layoutIdToIndex.put(R.layout.announcement_activity, 40);

    layoutIdToIndex.put(R.layout.announcement_item, 41);

    layoutIdToIndex.put(R.layout.audio_fragment, 42);

    layoutIdToIndex.put(R.layout.audit_dialog, 43);

    layoutIdToIndex.put(R.layout.audit_photo_exsample_activity, 44);

    layoutIdToIndex.put(R.layout.auth_estimate_item_recycler, 45);

    layoutIdToIndex.put(R.layout.banner_home_full, 46);

    layoutIdToIndex.put(R.layout.base_activity_container, 47);

    layoutIdToIndex.put(R.layout.charmers_daily_fragment, 48);

    layoutIdToIndex.put(R.layout.charmers_rank_fragment, 49);

    // Index 50 is the last one in the first block: (50 - 1) / 50 = 49 / 50 = 0, so
    // charmers_weekly_fragment is still built by internalGetViewDataBinding0 and not by the next
    // helper.
    layoutIdToIndex.put(R.layout.charmers_weekly_fragment, 50);

    // Index 51 opens the second block: (51 - 1) / 50 = 1, so close_chat_fragment and every layout
    // up to index 100 are built by internalGetViewDataBinding1.
    layoutIdToIndex.put(R.layout.close_chat_fragment, 51);

    layoutIdToIndex.put(R.layout.close_chat_item, 52);

    layoutIdToIndex.put(R.layout.coin_activity_head, 53);

    layoutIdToIndex.put(R.layout.coin_date_activity, 54);

    layoutIdToIndex.put(R.layout.coin_list_item, 55);

    layoutIdToIndex.put(R.layout.custeme_banned_dialog, 56);

    layoutIdToIndex.put(R.layout.custeme_delete_account_dialog, 57);

    layoutIdToIndex.put(R.layout.custeme_dialog, 58);

    layoutIdToIndex.put(R.layout.custeme_dialog_bottom, 59);

    layoutIdToIndex.put(R.layout.custeme_language_dialog, 60);

    layoutIdToIndex.put(R.layout.dialog_auth_estimate, 61);

    layoutIdToIndex.put(R.layout.dialog_common, 62);

    layoutIdToIndex.put(R.layout.dialog_common_loading, 63);

    layoutIdToIndex.put(R.layout.dialog_country, 64);

    layoutIdToIndex.put(R.layout.dialog_game_info, 65);

    layoutIdToIndex.put(R.layout.dialog_game_selector, 66);

    layoutIdToIndex.put(R.layout.dialog_gift, 67);

    layoutIdToIndex.put(R.layout.dialog_gift_animation, 68);

    layoutIdToIndex.put(R.layout.dialog_limited_gems, 69);

    layoutIdToIndex.put(R.layout.dialog_music_select, 70);

    layoutIdToIndex.put(R.layout.dialog_nine_lucky_panel, 71);

    layoutIdToIndex.put(R.layout.dialog_nine_lucky_panel_reward, 72);

    layoutIdToIndex.put(R.layout.dialog_online_user, 73);

    // dialog_pay is 74 and dialog_pay2 is 75. Both fall in bucket 1, since 73 / 50 and 74 / 50 are
    // both 1, and each still needs its own case because tags are compared whole.
    layoutIdToIndex.put(R.layout.dialog_pay, 74);

    layoutIdToIndex.put(R.layout.dialog_pay2, 75);

    layoutIdToIndex.put(R.layout.dialog_pay_guide, 76);

    layoutIdToIndex.put(R.layout.dialog_pay_keep, 77);

    layoutIdToIndex.put(R.layout.dialog_pay_proxy, 78);

    layoutIdToIndex.put(R.layout.dialog_permission, 79);

    layoutIdToIndex.put(R.layout.dialog_records_dialog, 80);

    layoutIdToIndex.put(R.layout.dialog_report, 81);

    layoutIdToIndex.put(R.layout.dialog_report_select, 82);

    layoutIdToIndex.put(R.layout.dialog_room_time, 83);

    layoutIdToIndex.put(R.layout.dialog_room_time_confirm, 84);

    layoutIdToIndex.put(R.layout.dialog_set_down_confirm, 85);

    layoutIdToIndex.put(R.layout.dialog_sic_bo_record, 86);

    layoutIdToIndex.put(R.layout.dialog_signin_reward, 87);

    layoutIdToIndex.put(R.layout.dialog_subscription, 88);

    layoutIdToIndex.put(R.layout.dialog_task_lelvel, 89);

    layoutIdToIndex.put(R.layout.dialog_user_details, 90);

    layoutIdToIndex.put(R.layout.editext_activity, 91);

    layoutIdToIndex.put(R.layout.editor_quick_reply_activity, 92);

    layoutIdToIndex.put(R.layout.feedback_activity, 93);

    layoutIdToIndex.put(R.layout.first_email_activity, 94);

    layoutIdToIndex.put(R.layout.first_name_activity, 95);

    layoutIdToIndex.put(R.layout.fragment_audio_daily, 96);

    layoutIdToIndex.put(R.layout.fragment_boost_compare, 97);

    layoutIdToIndex.put(R.layout.fragment_boost_example, 98);

    layoutIdToIndex.put(R.layout.fragment_boost_im, 99);

    // (100 - 1) / 50 = 99 / 50 = 1, so fragment_coin_detail stays in the second block even though
    // its index is a round 100. Bucket boundaries fall between 50 and 51, 100 and 101, and so on,
    // not at the multiples themselves.
    layoutIdToIndex.put(R.layout.fragment_coin_detail, 100);

    // Index 101 opens the third block: 100 / 50 = 2, so fragment_daily_rewards through
    // im_like_list_fragment at 150 go to internalGetViewDataBinding2.
    layoutIdToIndex.put(R.layout.fragment_daily_rewards, 101);

    layoutIdToIndex.put(R.layout.fragment_daily_signin, 102);

    layoutIdToIndex.put(R.layout.fragment_heart_beat, 103);

    // fragment_home takes index 104, and 103 / 50 = 2 puts it in the third helper.
    layoutIdToIndex.put(R.layout.fragment_home, 104);

    layoutIdToIndex.put(R.layout.fragment_hot, 105);

    layoutIdToIndex.put(R.layout.fragment_hot_tab, 106);

    layoutIdToIndex.put(R.layout.fragment_location, 107);

    layoutIdToIndex.put(R.layout.fragment_me, 108);

    // fragment_message takes index 109, in bucket (109 - 1) / 50 = 2. Its case there builds a
    // class whose name does not follow the layout name.
    layoutIdToIndex.put(R.layout.fragment_message, 109);

    layoutIdToIndex.put(R.layout.fragment_pay, 110);

    layoutIdToIndex.put(R.layout.fragment_pay2, 111);

    layoutIdToIndex.put(R.layout.fragment_quick_message, 112);

    layoutIdToIndex.put(R.layout.fragment_select_users, 113);

    // fragment_square takes index 114, and 113 / 50 = 2. Its binding class name likewise differs
    // from the layout name.
    layoutIdToIndex.put(R.layout.fragment_square, 114);

    layoutIdToIndex.put(R.layout.fragment_square_no_vip, 115);

    layoutIdToIndex.put(R.layout.fragment_square_online, 116);

    layoutIdToIndex.put(R.layout.fragment_square_vip, 117);

    layoutIdToIndex.put(R.layout.fragment_subscription, 118);

    layoutIdToIndex.put(R.layout.fragment_wallets_diamonds, 119);

    layoutIdToIndex.put(R.layout.fragment_wallets_gem, 120);

    layoutIdToIndex.put(R.layout.get_coin_activity, 121);

    layoutIdToIndex.put(R.layout.get_coin_list_item, 122);

    layoutIdToIndex.put(R.layout.gift_records_activity, 123);

    layoutIdToIndex.put(R.layout.gift_records_item, 124);

    layoutIdToIndex.put(R.layout.gift_records_list_item, 125);

    layoutIdToIndex.put(R.layout.gift_records_list_user_item, 126);

    layoutIdToIndex.put(R.layout.gift_tab_activity, 127);

    layoutIdToIndex.put(R.layout.gift_to_give_fragment, 128);

    layoutIdToIndex.put(R.layout.gift_user_records_activity, 129);

    layoutIdToIndex.put(R.layout.god_gril_head, 130);

    layoutIdToIndex.put(R.layout.god_gril_list_fragment, 131);

    layoutIdToIndex.put(R.layout.guide_view, 132);

    layoutIdToIndex.put(R.layout.header_like, 133);

    layoutIdToIndex.put(R.layout.header_nation, 134);

    layoutIdToIndex.put(R.layout.header_nation_item, 135);

    layoutIdToIndex.put(R.layout.header_see_me, 136);

    layoutIdToIndex.put(R.layout.heros_daily_framgment, 137);

    layoutIdToIndex.put(R.layout.heros_rank_fragment, 138);

    layoutIdToIndex.put(R.layout.heros_weekly_fragment, 139);

    layoutIdToIndex.put(R.layout.holder_nine_lucky_panel, 140);

    layoutIdToIndex.put(R.layout.holder_nine_lucky_panel_action, 141);

    layoutIdToIndex.put(R.layout.home_new_location, 142);

    layoutIdToIndex.put(R.layout.hot_anchor_plaza_layout, 143);

    layoutIdToIndex.put(R.layout.im_conv_list_fragment, 144);

    layoutIdToIndex.put(R.layout.im_dialog_conv_menu, 145);

    layoutIdToIndex.put(R.layout.im_gift_dialog, 146);

    layoutIdToIndex.put(R.layout.im_gift_request_dialog, 147);

    layoutIdToIndex.put(R.layout.im_invite_dialog, 148);

    layoutIdToIndex.put(R.layout.im_invite_live_video_dialog, 149);

    // Index 150 closes the third block: 149 / 50 = 2.
    layoutIdToIndex.put(R.layout.im_like_list_fragment, 150);

    // Index 151 opens the fourth block: 150 / 50 = 3, so im_privacy_pic_send_dialog through
    // item_new_country at 200 go to internalGetViewDataBinding3.
    layoutIdToIndex.put(R.layout.im_privacy_pic_send_dialog, 151);

    layoutIdToIndex.put(R.layout.im_privacy_pic_unlock_dialog, 152);

    layoutIdToIndex.put(R.layout.im_video_reward_dialog, 153);

    layoutIdToIndex.put(R.layout.include_full_default, 154);

    layoutIdToIndex.put(R.layout.include_home_default, 155);

    layoutIdToIndex.put(R.layout.include_im_recommend, 156);

    layoutIdToIndex.put(R.layout.include_live_connected, 157);

    layoutIdToIndex.put(R.layout.include_native_music, 158);

    layoutIdToIndex.put(R.layout.include_video_calling, 159);

    layoutIdToIndex.put(R.layout.include_video_connected, 160);

    layoutIdToIndex.put(R.layout.include_video_passive_calling, 161);

    layoutIdToIndex.put(R.layout.include_voice_connected, 162);

    layoutIdToIndex.put(R.layout.item_anchor_dialog, 163);

    layoutIdToIndex.put(R.layout.item_anchor_onlien_layout, 164);

    layoutIdToIndex.put(R.layout.item_anchor_plaza_layout, 165);

    layoutIdToIndex.put(R.layout.item_anchor_rich_layout, 166);

    layoutIdToIndex.put(R.layout.item_anchor_task_default, 167);

    layoutIdToIndex.put(R.layout.item_anchor_task_title, 168);

    layoutIdToIndex.put(R.layout.item_audio_adapter_layout, 169);

    layoutIdToIndex.put(R.layout.item_country, 170);

    layoutIdToIndex.put(R.layout.item_daily_task, 171);

    layoutIdToIndex.put(R.layout.item_def_order, 172);

    layoutIdToIndex.put(R.layout.item_details_gift, 173);

    layoutIdToIndex.put(R.layout.item_details_socre, 174);

    layoutIdToIndex.put(R.layout.item_details_tag, 175);

    layoutIdToIndex.put(R.layout.item_details_tag_linear, 176);

    layoutIdToIndex.put(R.layout.item_details_tags, 177);

    layoutIdToIndex.put(R.layout.item_dialog_pay, 178);

    layoutIdToIndex.put(R.layout.item_dialog_pay2, 179);

    layoutIdToIndex.put(R.layout.item_dialog_subscription, 180);

    layoutIdToIndex.put(R.layout.item_dialog_subscription_pay, 181);

    layoutIdToIndex.put(R.layout.item_exchange, 182);

    layoutIdToIndex.put(R.layout.item_follow, 183);

    layoutIdToIndex.put(R.layout.item_game_info, 184);

    layoutIdToIndex.put(R.layout.item_game_info_slot, 185);

    layoutIdToIndex.put(R.layout.item_game_selector, 186);

    layoutIdToIndex.put(R.layout.item_gift_foot, 187);

    layoutIdToIndex.put(R.layout.item_god_girl_layout, 188);

    layoutIdToIndex.put(R.layout.item_god_girl_live_layout, 189);

    // item_home_default takes index 190, and 189 / 50 = 3. Its case builds a binding class
    // unrelated to the layout name, so a search by layout name will not lead to the class.
    layoutIdToIndex.put(R.layout.item_home_default, 190);

    layoutIdToIndex.put(R.layout.item_home_full, 191);

    layoutIdToIndex.put(R.layout.item_im_recommend, 192);

    // item_like_header takes index 193, in bucket 192 / 50 = 3, which is also built by a class not
    // named after the layout.
    layoutIdToIndex.put(R.layout.item_like_header, 193);

    layoutIdToIndex.put(R.layout.item_limited_gems, 194);

    layoutIdToIndex.put(R.layout.item_limited_select, 195);

    layoutIdToIndex.put(R.layout.item_location, 196);

    layoutIdToIndex.put(R.layout.item_music_add, 197);

    layoutIdToIndex.put(R.layout.item_music_select, 198);

    layoutIdToIndex.put(R.layout.item_native_game, 199);

    // Index 200 closes the fourth block: 199 / 50 = 3.
    layoutIdToIndex.put(R.layout.item_new_country, 200);

    // Index 201 opens the last block: 200 / 50 = 4, so item_quick_message through web_view_manager
    // go to internalGetViewDataBinding4.
    layoutIdToIndex.put(R.layout.item_quick_message, 201);

    layoutIdToIndex.put(R.layout.item_quick_message_edit, 202);

    // item_ranking_list takes index 203, in bucket 202 / 50 = 4.
    layoutIdToIndex.put(R.layout.item_ranking_list, 203);

    layoutIdToIndex.put(R.layout.item_room_online, 204);

    layoutIdToIndex.put(R.layout.item_room_online_user, 205);

    layoutIdToIndex.put(R.layout.item_room_price, 206);

    layoutIdToIndex.put(R.layout.item_room_records, 207);

    layoutIdToIndex.put(R.layout.item_room_topic_tag, 208);

    layoutIdToIndex.put(R.layout.item_seat, 209);

    layoutIdToIndex.put(R.layout.item_see_header, 210);

    layoutIdToIndex.put(R.layout.item_select_users, 211);

    layoutIdToIndex.put(R.layout.item_sic_bo_record, 212);

    layoutIdToIndex.put(R.layout.item_square, 213);

    layoutIdToIndex.put(R.layout.item_translate_language, 214);

    layoutIdToIndex.put(R.layout.keep_close_dialog, 215);

    // language_click_activity takes index 216, and 215 / 50 = 4. It sits next to language_item and
    // language_setting_activity, but each has its own tag literal and case.
    layoutIdToIndex.put(R.layout.language_click_activity, 216);

    layoutIdToIndex.put(R.layout.language_item, 217);

    layoutIdToIndex.put(R.layout.language_setting_activity, 218);

    layoutIdToIndex.put(R.layout.language_translate_activity, 219);

    layoutIdToIndex.put(R.layout.live_fragment, 220);

    layoutIdToIndex.put(R.layout.login_activity, 221);

    layoutIdToIndex.put(R.layout.main_account_common_terms, 222);

    layoutIdToIndex.put(R.layout.me_editor_activity, 223);

    layoutIdToIndex.put(R.layout.message_off_activity, 224);

    layoutIdToIndex.put(R.layout.photos_activity, 225);

    layoutIdToIndex.put(R.layout.photos_del_dialog, 226);

    layoutIdToIndex.put(R.layout.photos_exsample_dialog, 227);

    layoutIdToIndex.put(R.layout.popup_room_call, 228);

    layoutIdToIndex.put(R.layout.popup_room_seat, 229);

    layoutIdToIndex.put(R.layout.public_anchor_dialog, 230);

    layoutIdToIndex.put(R.layout.public_check_dialog, 231);

    layoutIdToIndex.put(R.layout.quick_message_dialog, 232);

    layoutIdToIndex.put(R.layout.rank_activity, 233);

    layoutIdToIndex.put(R.layout.rank_heard, 234);

    layoutIdToIndex.put(R.layout.rank_list_item, 235);

    layoutIdToIndex.put(R.layout.rate_home_dialog, 236);

    layoutIdToIndex.put(R.layout.register_birthday_activiy, 237);

    layoutIdToIndex.put(R.layout.register_gender_activity, 238);

    layoutIdToIndex.put(R.layout.room_contribtion_dialog, 239);

    layoutIdToIndex.put(R.layout.setting_activity, 240);

    layoutIdToIndex.put(R.layout.share_select_users_dialog, 241);

    // splash_activity takes index 242, and 241 / 50 = 4. It is followed by splash_banner_activity
    // at 243, a distinct layout with a distinct tag.
    layoutIdToIndex.put(R.layout.splash_activity, 242);

    layoutIdToIndex.put(R.layout.splash_banner_activity, 243);

    layoutIdToIndex.put(R.layout.video_float_layout, 244);

    layoutIdToIndex.put(R.layout.view_anchor_task, 245);

    layoutIdToIndex.put(R.layout.view_heart_beat_card, 246);

    layoutIdToIndex.put(R.layout.view_limited_time, 247);

    layoutIdToIndex.put(R.layout.voice_fragment, 248);

    layoutIdToIndex.put(R.layout.voice_head_item, 249);

    // Index 250 is the highest: (250 - 1) / 50 = 4, the last bucket getDataBinder handles. A new
    // entry given index 251 would compute bucket 5, which has no case in getDataBinder. That
    // layout would then get null back, like an unknown one, unless a sixth helper and its case
    // were added too.
    layoutIdToIndex.put(R.layout.web_view_manager, 250);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case calls equals on the expected tag literal,
   * not on the tag, so a tag of another type, such as an Integer, fails the comparison without a
   * ClassCastException. A match returns a newly constructed binding for the component and root
   * view, and nothing is cached, so two calls give two bindings. A mismatch throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense index, not the resource id. getDataBinder passes only indices with
    // (index - 1) / 50 = 0 and index > 0, which is exactly 1 to 50, and every one of those has a
    // case here.
    switch(internalId) {
      // Trace: a layout id that layoutIdToIndex maps to 1, on a root tagged
      // "layout/activity_add_music_0", comes out of this case as an ActivityAddMusicBinding.
      case 1: {
        if ("layout/activity_add_music_0".equals(tag)) {
          return new ActivityAddMusicBinding(component, view);
        }
        // Reached when the layout id says activity_add_music but the root carries a different tag.
        // For a root tagged "layout/activity_boost_0", the message ends with "Received:
        // layout/activity_boost_0". The tag cannot be null here, because getDataBinder throws
        // before calling any helper when it is.
        throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_anchor_task_0".equals(tag)) {
          return new ActivityAnchorTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task is invalid. Received: " + tag);
      }
      // activity_anchor_task_rules begins with the same words as activity_anchor_task at case 2.
      // Because equals compares the full string, a root tagged "layout/activity_anchor_task_0"
      // that arrives with index 3 throws below instead of producing the rules binding.
      case 3: {
        if ("layout/activity_anchor_task_rules_0".equals(tag)) {
          return new ActivityAnchorTaskRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_task_rules is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_audio_call_0".equals(tag)) {
          return new ActivityAudioCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_audio_list_0".equals(tag)) {
          return new ActivityAudioListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_audio_room_0".equals(tag)) {
          return new ActivityAudioRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
      }
      // Index 7 differs from index 6 only by the "_diamonds" suffix in its tag. The exact
      // comparison keeps the two layouts from being mixed up.
      case 7: {
        if ("layout/activity_audio_room_diamonds_0".equals(tag)) {
          return new ActivityAudioRoomDiamondsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room_diamonds is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_boost_0".equals(tag)) {
          return new ActivityBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
      }
      // The boost_cancel tag has no relation to the activity_boost tag as far as this check goes:
      // each is a complete literal, and a partial match counts as a mismatch.
      case 9: {
        if ("layout/activity_boost_cancel_0".equals(tag)) {
          return new ActivityBoostCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boost_cancel is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_call_0".equals(tag)) {
          return new ActivityCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_create_room_0".equals(tag)) {
          return new ActivityCreateRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_daily_signin_0".equals(tag)) {
          return new ActivityDailySigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_signin is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      // activity_details_photos pairs with activity_details at case 13. Each has its own literal,
      // so a details root passed with index 14 fails here.
      case 14: {
        if ("layout/activity_details_photos_0".equals(tag)) {
          return new ActivityDetailsPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details_photos is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_fact_match_0".equals(tag)) {
          return new ActivityFactMatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fact_match is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_follow_me_0".equals(tag)) {
          return new ActivityFollowMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_limited_gems_0".equals(tag)) {
          return new ActivityLimitedGemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_limited_gems is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      // For index 20, only "layout/activity_live_pricing_0" passes. A root tagged for
      // activity_live, which is index 19, throws with that tag in the message.
      case 20: {
        if ("layout/activity_live_pricing_0".equals(tag)) {
          return new ActivityLivePricingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_pricing is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_multiple_choice_0".equals(tag)) {
          return new ActivityMultipleChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_choice is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_order_records_0".equals(tag)) {
          return new ActivityOrderRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_records is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_records_0".equals(tag)) {
          return new ActivityRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_report_details_0".equals(tag)) {
          return new ActivityReportDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_see_me_0".equals(tag)) {
          return new ActivitySeeMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_me is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_snap_verify_0".equals(tag)) {
          return new ActivitySnapVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snap_verify is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      // A root tagged "layout/activity_wallet_0" that reaches index 30 throws here rather than
      // becoming an ActivityWallet2Binding. The trailing "2" is part of the required string.
      case 30: {
        if ("layout/activity_wallet2_0".equals(tag)) {
          return new ActivityWallet2Binding(component, view);
        }
        // The message carries the tag's string form. For a tag that is not a String, that is
        // whatever its toString returns.
        throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/adapter_item_signin_0".equals(tag)) {
          return new AdapterItemSigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_signin is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/adapter_item_task_banner_0".equals(tag)) {
          return new AdapterItemTaskBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_task_banner is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/adapter_item_task_level_0".equals(tag)) {
          return new AdapterItemTaskLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_task_level is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/add_quick_reply_activty_0".equals(tag)) {
          return new AddQuickReplyActivtyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_quick_reply_activty is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/add_quick_reply_item_0".equals(tag)) {
          return new AddQuickReplyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_quick_reply_item is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/ads_reward_dialog_0".equals(tag)) {
          return new AdsRewardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/anchor_plaza_fragment_0".equals(tag)) {
          return new AnchorPlazaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_plaza_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/anchor_voice_head_item_0".equals(tag)) {
          return new AnchorVoiceHeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for anchor_voice_head_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/announcement_activity_0".equals(tag)) {
          return new AnnouncementActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_activity is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/announcement_item_0".equals(tag)) {
          return new AnnouncementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/audio_fragment_0".equals(tag)) {
          return new AudioFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_fragment is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/audit_dialog_0".equals(tag)) {
          return new AuditDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for audit_dialog is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/audit_photo_exsample_activity_0".equals(tag)) {
          return new AuditPhotoExsampleActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for audit_photo_exsample_activity is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/auth_estimate_item_recycler_0".equals(tag)) {
          return new AuthEstimateItemRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_estimate_item_recycler is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/banner_home_full_0".equals(tag)) {
          return new BannerHomeFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + tag);
      }
      // base_activity_container follows the same rule as every case here. The binding is returned
      // only when the root's tag equals this literal exactly; otherwise the method throws and does
      // not go on to other cases.
      case 47: {
        if ("layout/base_activity_container_0".equals(tag)) {
          return new BaseActivityContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/charmers_daily_fragment_0".equals(tag)) {
          return new CharmersDailyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_daily_fragment is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/charmers_rank_fragment_0".equals(tag)) {
          return new CharmersRankFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_rank_fragment is invalid. Received: " + tag);
      }
      // Last case of this helper. Index 51 and up never arrive here, because getDataBinder's
      // division sends them to later helpers.
      case 50: {
        if ("layout/charmers_weekly_fragment_0".equals(tag)) {
          return new CharmersWeeklyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder never passes one, so on the normal
    // path this null does not surface.
    return null;
  }

  /**
   * Handles indices 51 to 100, which getDataBinder sends here when (index - 1) / 50 equals 1. The
   * cases follow the pattern of the first helper: compare the literal with the tag, build on a
   * match, throw on a mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: index 51 comes from close_chat_fragment's entry in layoutIdToIndex. With a root
      // tagged "layout/close_chat_fragment_0" it yields a CloseChatFragmentBinding.
      case 51: {
        if ("layout/close_chat_fragment_0".equals(tag)) {
          return new CloseChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/close_chat_item_0".equals(tag)) {
          return new CloseChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/coin_activity_head_0".equals(tag)) {
          return new CoinActivityHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/coin_date_activity_0".equals(tag)) {
          return new CoinDateActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/coin_list_item_0".equals(tag)) {
          return new CoinListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/custeme_banned_dialog_0".equals(tag)) {
          return new CustemeBannedDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custeme_banned_dialog is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/custeme_delete_account_dialog_0".equals(tag)) {
          return new CustemeDeleteAccountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custeme_delete_account_dialog is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/custeme_dialog_0".equals(tag)) {
          return new CustemeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custeme_dialog is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/custeme_dialog_bottom_0".equals(tag)) {
          return new CustemeDialogBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custeme_dialog_bottom is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/custeme_language_dialog_0".equals(tag)) {
          return new CustemeLanguageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custeme_language_dialog is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_auth_estimate_0".equals(tag)) {
          return new DialogAuthEstimateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      // dialog_common_loading shares its start with dialog_common at case 62. The full-string
      // comparison sends each tag only to its own layout.
      case 63: {
        if ("layout/dialog_common_loading_0".equals(tag)) {
          return new DialogCommonLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_country_0".equals(tag)) {
          return new DialogCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_game_info_0".equals(tag)) {
          return new DialogGameInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_game_selector_0".equals(tag)) {
          return new DialogGameSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_selector is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_gift_animation_0".equals(tag)) {
          return new DialogGiftAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_animation is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_limited_gems_0".equals(tag)) {
          return new DialogLimitedGemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_gems is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_music_select_0".equals(tag)) {
          return new DialogMusicSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_select is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_nine_lucky_panel_0".equals(tag)) {
          return new DialogNineLuckyPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_nine_lucky_panel_reward_0".equals(tag)) {
          return new DialogNineLuckyPanelRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel_reward is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_online_user_0".equals(tag)) {
          return new DialogOnlineUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_online_user is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_pay_0".equals(tag)) {
          return new DialogPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
      }
      // Index 75 accepts only the pay2 tag. A root tagged "layout/dialog_pay_0", whose layout is
      // index 74, that somehow reaches index 75 throws below.
      case 75: {
        if ("layout/dialog_pay2_0".equals(tag)) {
          return new DialogPay2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay2 is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_pay_guide_0".equals(tag)) {
          return new DialogPayGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_guide is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_pay_keep_0".equals(tag)) {
          return new DialogPayKeepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_pay_proxy_0".equals(tag)) {
          return new DialogPayProxyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_proxy is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_records_dialog_0".equals(tag)) {
          return new DialogRecordsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_records_dialog is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_report_select_0".equals(tag)) {
          return new DialogReportSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_select is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_room_time_0".equals(tag)) {
          return new DialogRoomTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_time is invalid. Received: " + tag);
      }
      // The confirm variant at index 84 and dialog_room_time at 83 are distinct layouts with
      // distinct bindings, even though one tag contains the other.
      case 84: {
        if ("layout/dialog_room_time_confirm_0".equals(tag)) {
          return new DialogRoomTimeConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_time_confirm is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_set_down_confirm_0".equals(tag)) {
          return new DialogSetDownConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_down_confirm is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_sic_bo_record_0".equals(tag)) {
          return new DialogSicBoRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sic_bo_record is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_signin_reward_0".equals(tag)) {
          return new DialogSigninRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_signin_reward is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_subscription_0".equals(tag)) {
          return new DialogSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_task_lelvel_0".equals(tag)) {
          return new DialogTaskLelvelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_lelvel is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_user_details_0".equals(tag)) {
          return new DialogUserDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_details is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/editext_activity_0".equals(tag)) {
          return new EditextActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for editext_activity is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/editor_quick_reply_activity_0".equals(tag)) {
          return new EditorQuickReplyActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_quick_reply_activity is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/feedback_activity_0".equals(tag)) {
          return new FeedbackActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/first_email_activity_0".equals(tag)) {
          return new FirstEmailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_email_activity is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/first_name_activity_0".equals(tag)) {
          return new FirstNameActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_name_activity is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_audio_daily_0".equals(tag)) {
          return new FragmentAudioDailyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_boost_compare_0".equals(tag)) {
          return new FragmentBoostCompareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_compare is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_boost_example_0".equals(tag)) {
          return new FragmentBoostExampleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_example is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_boost_im_0".equals(tag)) {
          return new FragmentBoostImBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_im is invalid. Received: " + tag);
      }
      // Highest case of this helper, for index 100: (100 - 1) / 50 = 1 confirms it belongs here.
      case 100: {
        if ("layout/fragment_coin_detail_0".equals(tag)) {
          return new FragmentCoinDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 51 to 100, each of which has a case above.
    return null;
  }

  /**
   * Handles indices 101 to 150, bucket 2. Several cases here build binding classes whose names
   * differ from the layout's, so the mapping can only be read from the cases themselves.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: fragment_daily_rewards has index 101, and (101 - 1) / 50 = 2 routes it here. A
      // matching tag gives a FragmentDailyRewardsBinding.
      case 101: {
        if ("layout/fragment_daily_rewards_0".equals(tag)) {
          return new FragmentDailyRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_rewards is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_daily_signin_0".equals(tag)) {
          return new FragmentDailySigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_signin is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_heart_beat_0".equals(tag)) {
          return new FragmentHeartBeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_beat is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_hot_0".equals(tag)) {
          return new FragmentHotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_hot_tab_0".equals(tag)) {
          return new FragmentHotTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_tab is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      // fragment_message at index 109 is checked against its own tag, as in every other case.
      case 109: {
        if ("layout/fragment_message_0".equals(tag)) {
          // The class built for fragment_message is FragmentMessageBinding2. Its name does not
          // follow the layout name, so renaming or replacing it means changing this line.
          return new FragmentMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_pay2_0".equals(tag)) {
          return new FragmentPay2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay2 is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_quick_message_0".equals(tag)) {
          return new FragmentQuickMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_message is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_select_users_0".equals(tag)) {
          return new FragmentSelectUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_users is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_square_0".equals(tag)) {
          // fragment_square is bound by FragmentSquareBinding2. Compare index 213, item_square,
          // which uses ItemSquareBinding2.
          return new FragmentSquareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_square_no_vip_0".equals(tag)) {
          // fragment_square_no_vip at 115 and fragment_square_vip at 117 are both distinct from
          // fragment_square at 114. Each tag must match in full.
          return new FragmentSquareNoVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_no_vip is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_square_online_0".equals(tag)) {
          return new FragmentSquareOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_online is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_square_vip_0".equals(tag)) {
          return new FragmentSquareVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_vip is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_wallets_diamonds_0".equals(tag)) {
          return new FragmentWalletsDiamondsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallets_diamonds is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_wallets_gem_0".equals(tag)) {
          return new FragmentWalletsGemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallets_gem is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/get_coin_activity_0".equals(tag)) {
          return new GetCoinActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_coin_activity is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/get_coin_list_item_0".equals(tag)) {
          return new GetCoinListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_coin_list_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/gift_records_activity_0".equals(tag)) {
          return new GiftRecordsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_activity is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/gift_records_item_0".equals(tag)) {
          return new GiftRecordsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_item is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/gift_records_list_item_0".equals(tag)) {
          return new GiftRecordsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_list_item is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/gift_records_list_user_item_0".equals(tag)) {
          return new GiftRecordsListUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_records_list_user_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/gift_tab_activity_0".equals(tag)) {
          return new GiftTabActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_tab_activity is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/gift_to_give_fragment_0".equals(tag)) {
          return new GiftToGiveFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_to_give_fragment is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/gift_user_records_activity_0".equals(tag)) {
          return new GiftUserRecordsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_user_records_activity is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/god_gril_head_0".equals(tag)) {
          return new GodGrilHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for god_gril_head is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/god_gril_list_fragment_0".equals(tag)) {
          return new GodGrilListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for god_gril_list_fragment is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/guide_view_0".equals(tag)) {
          return new GuideViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/header_like_0".equals(tag)) {
          return new HeaderLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_like is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/header_nation_0".equals(tag)) {
          return new HeaderNationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_nation is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/header_nation_item_0".equals(tag)) {
          return new HeaderNationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_nation_item is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/header_see_me_0".equals(tag)) {
          return new HeaderSeeMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_see_me is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/heros_daily_framgment_0".equals(tag)) {
          return new HerosDailyFramgmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_daily_framgment is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/heros_rank_fragment_0".equals(tag)) {
          return new HerosRankFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_rank_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/heros_weekly_fragment_0".equals(tag)) {
          return new HerosWeeklyFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for heros_weekly_fragment is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/holder_nine_lucky_panel_0".equals(tag)) {
          return new HolderNineLuckyPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_nine_lucky_panel is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/holder_nine_lucky_panel_action_0".equals(tag)) {
          return new HolderNineLuckyPanelActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_nine_lucky_panel_action is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/home_new_location_0".equals(tag)) {
          return new HomeNewLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/hot_anchor_plaza_layout_0".equals(tag)) {
          return new HotAnchorPlazaLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_anchor_plaza_layout is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/im_conv_list_fragment_0".equals(tag)) {
          return new ImConvListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/im_dialog_conv_menu_0".equals(tag)) {
          return new ImDialogConvMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/im_gift_dialog_0".equals(tag)) {
          return new ImGiftDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/im_gift_request_dialog_0".equals(tag)) {
          return new ImGiftRequestDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/im_invite_dialog_0".equals(tag)) {
          return new ImInviteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_invite_dialog is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/im_invite_live_video_dialog_0".equals(tag)) {
          return new ImInviteLiveVideoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_invite_live_video_dialog is invalid. Received: " + tag);
      }
      // Last case of the third helper: index 150, and 149 / 50 = 2.
      case 150: {
        if ("layout/im_like_list_fragment_0".equals(tag)) {
          return new ImLikeListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_like_list_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 101 to 150, each of which has a case above.
    return null;
  }

  /**
   * Handles indices 151 to 200, bucket 3. Two layouts here, item_home_default and
   * item_like_header, are built by classes whose names do not come from the layout name.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: index 151, im_privacy_pic_send_dialog, with 150 / 50 = 3. A matching tag yields an
      // ImPrivacyPicSendDialogBinding.
      case 151: {
        if ("layout/im_privacy_pic_send_dialog_0".equals(tag)) {
          return new ImPrivacyPicSendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_privacy_pic_send_dialog is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/im_privacy_pic_unlock_dialog_0".equals(tag)) {
          return new ImPrivacyPicUnlockDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_privacy_pic_unlock_dialog is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/im_video_reward_dialog_0".equals(tag)) {
          return new ImVideoRewardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_video_reward_dialog is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/include_full_default_0".equals(tag)) {
          return new IncludeFullDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_full_default is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/include_home_default_0".equals(tag)) {
          return new IncludeHomeDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_default is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/include_im_recommend_0".equals(tag)) {
          return new IncludeImRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_im_recommend is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/include_live_connected_0".equals(tag)) {
          return new IncludeLiveConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_live_connected is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/include_native_music_0".equals(tag)) {
          return new IncludeNativeMusicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_native_music is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/include_video_calling_0".equals(tag)) {
          return new IncludeVideoCallingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_calling is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/include_video_connected_0".equals(tag)) {
          return new IncludeVideoConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_connected is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/include_video_passive_calling_0".equals(tag)) {
          return new IncludeVideoPassiveCallingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_passive_calling is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/include_voice_connected_0".equals(tag)) {
          return new IncludeVoiceConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_anchor_dialog_0".equals(tag)) {
          return new ItemAnchorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_anchor_onlien_layout_0".equals(tag)) {
          return new ItemAnchorOnlienLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_onlien_layout is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_anchor_plaza_layout_0".equals(tag)) {
          return new ItemAnchorPlazaLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_plaza_layout is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_anchor_rich_layout_0".equals(tag)) {
          return new ItemAnchorRichLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_rich_layout is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_anchor_task_default_0".equals(tag)) {
          return new ItemAnchorTaskDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_task_default is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_anchor_task_title_0".equals(tag)) {
          return new ItemAnchorTaskTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor_task_title is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_audio_adapter_layout_0".equals(tag)) {
          return new ItemAudioAdapterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_adapter_layout is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_daily_task_0".equals(tag)) {
          return new ItemDailyTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_def_order_0".equals(tag)) {
          return new ItemDefOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_def_order is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_details_gift_0".equals(tag)) {
          return new ItemDetailsGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_gift is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_details_socre_0".equals(tag)) {
          return new ItemDetailsSocreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_socre is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_details_tag_0".equals(tag)) {
          return new ItemDetailsTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_tag is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_details_tag_linear_0".equals(tag)) {
          return new ItemDetailsTagLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_tag_linear is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_details_tags_0".equals(tag)) {
          return new ItemDetailsTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_details_tags is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_dialog_pay_0".equals(tag)) {
          return new ItemDialogPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_pay is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_dialog_pay2_0".equals(tag)) {
          return new ItemDialogPay2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_pay2 is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_dialog_subscription_0".equals(tag)) {
          return new ItemDialogSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_subscription is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_dialog_subscription_pay_0".equals(tag)) {
          return new ItemDialogSubscriptionPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_subscription_pay is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_exchange_0".equals(tag)) {
          return new ItemExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_follow_0".equals(tag)) {
          return new ItemFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_game_info_0".equals(tag)) {
          return new ItemGameInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_game_info_slot_0".equals(tag)) {
          return new ItemGameInfoSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_info_slot is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_game_selector_0".equals(tag)) {
          return new ItemGameSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_selector is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_gift_foot_0".equals(tag)) {
          return new ItemGiftFootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_god_girl_layout_0".equals(tag)) {
          return new ItemGodGirlLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_god_girl_layout is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_god_girl_live_layout_0".equals(tag)) {
          return new ItemGodGirlLiveLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_god_girl_live_layout is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_home_default_0".equals(tag)) {
          // The tag names item_home_default, but the class built is CardSvgaItemBinding. This line
          // is the only place in this mapper that ties the two together.
          return new CardSvgaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_default is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_home_full_0".equals(tag)) {
          // item_home_full at 191 uses a class that follows its layout name, unlike its neighbour
          // at 190.
          return new ItemHomeFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_full is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_im_recommend_0".equals(tag)) {
          return new ItemImRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_recommend is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_like_header_0".equals(tag)) {
          // item_like_header is bound by ProfileHeaderBindingImpl, which is constructed directly
          // here like every other binding.
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like_header is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_limited_gems_0".equals(tag)) {
          return new ItemLimitedGemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_gems is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_limited_select_0".equals(tag)) {
          return new ItemLimitedSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_music_add_0".equals(tag)) {
          return new ItemMusicAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_add is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_music_select_0".equals(tag)) {
          return new ItemMusicSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_select is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_native_game_0".equals(tag)) {
          return new ItemNativeGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_native_game is invalid. Received: " + tag);
      }
      // Last case of the fourth helper: index 200, and 199 / 50 = 3.
      case 200: {
        if ("layout/item_new_country_0".equals(tag)) {
          return new ItemNewCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 151 to 200, each of which has a case above.
    return null;
  }

  /**
   * Handles the final block, indices 201 to 250, bucket 4. This block contains most of the
   * bindings whose class names differ from their layout names, so read each case before renaming a
   * layout or a class.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: index 201, item_quick_message, with 200 / 50 = 4. A matching tag yields an
      // ItemQuickMessageBinding.
      case 201: {
        if ("layout/item_quick_message_0".equals(tag)) {
          return new ItemQuickMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_quick_message_edit_0".equals(tag)) {
          return new ItemQuickMessageEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message_edit is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_ranking_list_0".equals(tag)) {
          // item_ranking_list is bound by CircleUserItemBinding.
          return new CircleUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_room_online_0".equals(tag)) {
          return new ItemRoomOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_room_online_user_0".equals(tag)) {
          return new ItemRoomOnlineUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_online_user is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_room_price_0".equals(tag)) {
          // item_room_price is bound by ItemLiveRoomBindingImpl.
          return new ItemLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_price is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_room_records_0".equals(tag)) {
          return new ItemRoomRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_records is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_room_topic_tag_0".equals(tag)) {
          return new ItemRoomTopicTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_topic_tag is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_seat_0".equals(tag)) {
          return new ItemSeatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_see_header_0".equals(tag)) {
          return new ItemSeeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_see_header is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_select_users_0".equals(tag)) {
          return new ItemSelectUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_users is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_sic_bo_record_0".equals(tag)) {
          return new ItemSicBoRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sic_bo_record is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_square_0".equals(tag)) {
          // item_square uses ItemSquareBinding2, a different class from FragmentSquareBinding2 at
          // index 114.
          return new ItemSquareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_translate_language_0".equals(tag)) {
          return new ItemTranslateLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/keep_close_dialog_0".equals(tag)) {
          return new KeepCloseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/language_click_activity_0".equals(tag)) {
          // language_click_activity is bound by ConstraintRecyclerBinding.
          return new ConstraintRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_click_activity is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/language_item_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/language_setting_activity_0".equals(tag)) {
          return new LanguageSettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_setting_activity is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/language_translate_activity_0".equals(tag)) {
          // language_translate_activity is bound by SearchPageBindingImpl.
          return new SearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_translate_activity is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/live_fragment_0".equals(tag)) {
          return new LiveFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/main_account_common_terms_0".equals(tag)) {
          return new MainAccountCommonTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_account_common_terms is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/me_editor_activity_0".equals(tag)) {
          return new MeEditorActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for me_editor_activity is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/message_off_activity_0".equals(tag)) {
          return new MessageOffActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_off_activity is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/photos_activity_0".equals(tag)) {
          return new PhotosActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/photos_del_dialog_0".equals(tag)) {
          return new PhotosDelDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/photos_exsample_dialog_0".equals(tag)) {
          return new PhotosExsampleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photos_exsample_dialog is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/popup_room_call_0".equals(tag)) {
          return new PopupRoomCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_room_call is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/popup_room_seat_0".equals(tag)) {
          // popup_room_seat is bound by ConstraintTextItemBinding. The neighbouring
          // popup_room_call at 228 uses a class named after its layout.
          return new ConstraintTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_room_seat is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/public_anchor_dialog_0".equals(tag)) {
          return new PublicAnchorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for public_anchor_dialog is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/public_check_dialog_0".equals(tag)) {
          return new PublicCheckDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for public_check_dialog is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/quick_message_dialog_0".equals(tag)) {
          // quick_message_dialog is bound by MainTabBindingImpl.
          return new MainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_message_dialog is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/rank_activity_0".equals(tag)) {
          return new RankActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/rank_heard_0".equals(tag)) {
          return new RankHeardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_heard is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/rank_list_item_0".equals(tag)) {
          return new RankListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/rate_home_dialog_0".equals(tag)) {
          return new RateHomeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_home_dialog is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/register_birthday_activiy_0".equals(tag)) {
          return new RegisterBirthdayActiviyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_birthday_activiy is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/register_gender_activity_0".equals(tag)) {
          return new RegisterGenderActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_gender_activity is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/room_contribtion_dialog_0".equals(tag)) {
          return new RoomContribtionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_contribtion_dialog is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/share_select_users_dialog_0".equals(tag)) {
          return new ShareSelectUsersDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_select_users_dialog is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/splash_activity_0".equals(tag)) {
          // splash_activity is bound by ConstraintRootBinding.
          return new ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/splash_banner_activity_0".equals(tag)) {
          return new SplashBannerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_banner_activity is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/video_float_layout_0".equals(tag)) {
          return new VideoFloatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_float_layout is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/view_anchor_task_0".equals(tag)) {
          // view_anchor_task is bound by BannerItemBindingImpl.
          return new BannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anchor_task is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_heart_beat_card_0".equals(tag)) {
          return new ViewHeartBeatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_heart_beat_card is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_limited_time_0".equals(tag)) {
          return new ViewLimitedTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_limited_time is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/voice_fragment_0".equals(tag)) {
          return new VoiceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_fragment is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/voice_head_item_0".equals(tag)) {
          return new VoiceHeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_head_item is invalid. Received: " + tag);
      }
      // Highest index in the table: 250, web_view_manager, with 249 / 50 = 4. A 251st layout would
      // not reach this helper.
      case 250: {
        if ("layout/web_view_manager_0".equals(tag)) {
          return new WebViewManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 201 to 250, each of which has a case above.
    return null;
  }

  /**
   * Builds the binding for a layout with one root view. The layout id is turned into the dense
   * index, the root must carry a tag, and index and tag are handed to the helper for that index's
   * block. Returns null when the id is not one of the 250 layouts here. Throws RuntimeException
   * when the root has no tag, and the helper throws IllegalArgumentException when the tag names
   * another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero means the resource id is absent from layoutIdToIndex. Every index stored there is
    // between 1 and 250.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Unknown ids are dropped before the view is touched, so a layout this mapper does not own is
    // never asked for a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is passed to the helper, which compares it and
      // puts it in any error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched against any expected literal, so the call fails
        // before dispatch. This is a plain RuntimeException, while a present but wrong tag raises
        // IllegalArgumentException in the helpers, so a caller catching only
        // IllegalArgumentException misses this case.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive layout indices.
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50. Example: activity_main is index 22, and (22 - 1) / 50 = 21 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100. Example: dialog_pay is index 74, and 73 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150. Example: fragment_home is index 104, and 103 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Indices 151 to 200. Example: item_home_default is index 190, and 189 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Indices 201 to 250. Example: web_view_manager is index 250, and 249 / 50 = 4, with
        // integer division dropping the remainder of 49.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in layoutIdToIndex, and for an index in a bucket with no case, which the
    // current table of 1 to 250 never produces. The null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Handles layouts given as several root views. For a known layout it only checks that the first
   * root has a tag, throwing RuntimeException if it does not. Every other path returns null, so
   * none of the 250 layouts listed here gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any lookup, which also keeps the views[0] read
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-root overload, with 0 for an unknown layout id.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The same null comes back for an unknown layout, for a known layout whose first root has a
    // tag, and for empty input.
    return null;
  }

  /**
   * Turns a root-view tag such as "layout/item_seat_0" into the layout resource id it names.
   * Returns 0 for a null tag or any string that is not a key in InnerLayoutIdLookup, and Android
   * uses 0 as the null resource id. The result can be passed back to getDataBinder, which maps it
   * through layoutIdToIndex.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched. A call with only null tags
    // therefore never builds the 250-entry table.
    if (tag == null) {
      return 0;
    }
    // The first access triggers InnerLayoutIdLookup's static block, which fills the map once.
    // Trace: "layout/item_seat_0" gives R.layout.item_seat, which layoutIdToIndex maps to 209, and
    // 208 / 50 = 4 sends it to the last helper.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id. Only id 0 is registered, as "_all". SparseArray.get
   * returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, which has no other users.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mapper the runtime also consults: the one from the androidx base adapters
   * library. Each call creates a new list holding a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one. An import would clash with the enclosing class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-id names in a nested class so the table is built only when
   * convertBrIdToString first reads it. Java initializes a nested static class on its first use,
   * not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the one entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". No other id has a name in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table behind getLayoutId, built on first access like InnerBrLookup. Each key
   * is the same literal a helper case compares against, so a tag that getLayoutId resolves is also
   * one that getDataBinder accepts for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 250 entries, one per index in layoutIdToIndex. Keys are exact strings, so only the
     * full tag resolves.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(250);

    static {
      // Round trip: "layout/activity_add_music_0" gives R.layout.activity_add_music, which
      // layoutIdToIndex maps to 1, and case 1 in internalGetViewDataBinding0 accepts exactly this
      // tag.
      sKeys.put("layout/activity_add_music_0", R.layout.activity_add_music);
      sKeys.put("layout/activity_anchor_task_0", R.layout.activity_anchor_task);
      sKeys.put("layout/activity_anchor_task_rules_0", R.layout.activity_anchor_task_rules);
      sKeys.put("layout/activity_audio_call_0", R.layout.activity_audio_call);
      sKeys.put("layout/activity_audio_list_0", R.layout.activity_audio_list);
      sKeys.put("layout/activity_audio_room_0", R.layout.activity_audio_room);
      sKeys.put("layout/activity_audio_room_diamonds_0", R.layout.activity_audio_room_diamonds);
      sKeys.put("layout/activity_boost_0", R.layout.activity_boost);
      sKeys.put("layout/activity_boost_cancel_0", R.layout.activity_boost_cancel);
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
      sKeys.put("layout/activity_create_room_0", R.layout.activity_create_room);
      sKeys.put("layout/activity_daily_signin_0", R.layout.activity_daily_signin);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_details_photos_0", R.layout.activity_details_photos);
      sKeys.put("layout/activity_fact_match_0", R.layout.activity_fact_match);
      sKeys.put("layout/activity_follow_me_0", R.layout.activity_follow_me);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_limited_gems_0", R.layout.activity_limited_gems);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_pricing_0", R.layout.activity_live_pricing);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_multiple_choice_0", R.layout.activity_multiple_choice);
      sKeys.put("layout/activity_order_records_0", R.layout.activity_order_records);
      sKeys.put("layout/activity_records_0", R.layout.activity_records);
      sKeys.put("layout/activity_report_details_0", R.layout.activity_report_details);
      sKeys.put("layout/activity_see_me_0", R.layout.activity_see_me);
      sKeys.put("layout/activity_snap_verify_0", R.layout.activity_snap_verify);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet2_0", R.layout.activity_wallet2);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_item_signin_0", R.layout.adapter_item_signin);
      sKeys.put("layout/adapter_item_task_banner_0", R.layout.adapter_item_task_banner);
      sKeys.put("layout/adapter_item_task_level_0", R.layout.adapter_item_task_level);
      sKeys.put("layout/add_quick_reply_activty_0", R.layout.add_quick_reply_activty);
      sKeys.put("layout/add_quick_reply_item_0", R.layout.add_quick_reply_item);
      sKeys.put("layout/ads_reward_dialog_0", R.layout.ads_reward_dialog);
      sKeys.put("layout/anchor_plaza_fragment_0", R.layout.anchor_plaza_fragment);
      sKeys.put("layout/anchor_voice_head_item_0", R.layout.anchor_voice_head_item);
      sKeys.put("layout/announcement_activity_0", R.layout.announcement_activity);
      sKeys.put("layout/announcement_item_0", R.layout.announcement_item);
      sKeys.put("layout/audio_fragment_0", R.layout.audio_fragment);
      sKeys.put("layout/audit_dialog_0", R.layout.audit_dialog);
      sKeys.put("layout/audit_photo_exsample_activity_0", R.layout.audit_photo_exsample_activity);
      sKeys.put("layout/auth_estimate_item_recycler_0", R.layout.auth_estimate_item_recycler);
      sKeys.put("layout/banner_home_full_0", R.layout.banner_home_full);
      sKeys.put("layout/base_activity_container_0", R.layout.base_activity_container);
      sKeys.put("layout/charmers_daily_fragment_0", R.layout.charmers_daily_fragment);
      sKeys.put("layout/charmers_rank_fragment_0", R.layout.charmers_rank_fragment);
      // charmers_weekly_fragment resolves to a layout id whose index is 50, the last one in the
      // first helper.
      sKeys.put("layout/charmers_weekly_fragment_0", R.layout.charmers_weekly_fragment);
      sKeys.put("layout/close_chat_fragment_0", R.layout.close_chat_fragment);
      sKeys.put("layout/close_chat_item_0", R.layout.close_chat_item);
      sKeys.put("layout/coin_activity_head_0", R.layout.coin_activity_head);
      sKeys.put("layout/coin_date_activity_0", R.layout.coin_date_activity);
      sKeys.put("layout/coin_list_item_0", R.layout.coin_list_item);
      sKeys.put("layout/custeme_banned_dialog_0", R.layout.custeme_banned_dialog);
      sKeys.put("layout/custeme_delete_account_dialog_0", R.layout.custeme_delete_account_dialog);
      sKeys.put("layout/custeme_dialog_0", R.layout.custeme_dialog);
      sKeys.put("layout/custeme_dialog_bottom_0", R.layout.custeme_dialog_bottom);
      sKeys.put("layout/custeme_language_dialog_0", R.layout.custeme_language_dialog);
      sKeys.put("layout/dialog_auth_estimate_0", R.layout.dialog_auth_estimate);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_loading_0", R.layout.dialog_common_loading);
      sKeys.put("layout/dialog_country_0", R.layout.dialog_country);
      sKeys.put("layout/dialog_game_info_0", R.layout.dialog_game_info);
      sKeys.put("layout/dialog_game_selector_0", R.layout.dialog_game_selector);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_gift_animation_0", R.layout.dialog_gift_animation);
      sKeys.put("layout/dialog_limited_gems_0", R.layout.dialog_limited_gems);
      sKeys.put("layout/dialog_music_select_0", R.layout.dialog_music_select);
      sKeys.put("layout/dialog_nine_lucky_panel_0", R.layout.dialog_nine_lucky_panel);
      sKeys.put("layout/dialog_nine_lucky_panel_reward_0", R.layout.dialog_nine_lucky_panel_reward);
      sKeys.put("layout/dialog_online_user_0", R.layout.dialog_online_user);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      // HashMap keys match whole strings, so "layout/dialog_pay_0" and "layout/dialog_pay2_0"
      // resolve to different layouts. No prefix matching takes place.
      sKeys.put("layout/dialog_pay2_0", R.layout.dialog_pay2);
      sKeys.put("layout/dialog_pay_guide_0", R.layout.dialog_pay_guide);
      sKeys.put("layout/dialog_pay_keep_0", R.layout.dialog_pay_keep);
      sKeys.put("layout/dialog_pay_proxy_0", R.layout.dialog_pay_proxy);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_records_dialog_0", R.layout.dialog_records_dialog);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_report_select_0", R.layout.dialog_report_select);
      sKeys.put("layout/dialog_room_time_0", R.layout.dialog_room_time);
      sKeys.put("layout/dialog_room_time_confirm_0", R.layout.dialog_room_time_confirm);
      sKeys.put("layout/dialog_set_down_confirm_0", R.layout.dialog_set_down_confirm);
      sKeys.put("layout/dialog_sic_bo_record_0", R.layout.dialog_sic_bo_record);
      sKeys.put("layout/dialog_signin_reward_0", R.layout.dialog_signin_reward);
      sKeys.put("layout/dialog_subscription_0", R.layout.dialog_subscription);
      sKeys.put("layout/dialog_task_lelvel_0", R.layout.dialog_task_lelvel);
      sKeys.put("layout/dialog_user_details_0", R.layout.dialog_user_details);
      sKeys.put("layout/editext_activity_0", R.layout.editext_activity);
      sKeys.put("layout/editor_quick_reply_activity_0", R.layout.editor_quick_reply_activity);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/first_email_activity_0", R.layout.first_email_activity);
      sKeys.put("layout/first_name_activity_0", R.layout.first_name_activity);
      sKeys.put("layout/fragment_audio_daily_0", R.layout.fragment_audio_daily);
      sKeys.put("layout/fragment_boost_compare_0", R.layout.fragment_boost_compare);
      sKeys.put("layout/fragment_boost_example_0", R.layout.fragment_boost_example);
      sKeys.put("layout/fragment_boost_im_0", R.layout.fragment_boost_im);
      sKeys.put("layout/fragment_coin_detail_0", R.layout.fragment_coin_detail);
      sKeys.put("layout/fragment_daily_rewards_0", R.layout.fragment_daily_rewards);
      sKeys.put("layout/fragment_daily_signin_0", R.layout.fragment_daily_signin);
      sKeys.put("layout/fragment_heart_beat_0", R.layout.fragment_heart_beat);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
      sKeys.put("layout/fragment_hot_tab_0", R.layout.fragment_hot_tab);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      // getLayoutId("layout/fragment_message_0") gives R.layout.fragment_message. Building a
      // binding from that id goes to index 109 and yields FragmentMessageBinding2.
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_pay2_0", R.layout.fragment_pay2);
      sKeys.put("layout/fragment_quick_message_0", R.layout.fragment_quick_message);
      sKeys.put("layout/fragment_select_users_0", R.layout.fragment_select_users);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_square_no_vip_0", R.layout.fragment_square_no_vip);
      sKeys.put("layout/fragment_square_online_0", R.layout.fragment_square_online);
      sKeys.put("layout/fragment_square_vip_0", R.layout.fragment_square_vip);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_wallets_diamonds_0", R.layout.fragment_wallets_diamonds);
      sKeys.put("layout/fragment_wallets_gem_0", R.layout.fragment_wallets_gem);
      sKeys.put("layout/get_coin_activity_0", R.layout.get_coin_activity);
      sKeys.put("layout/get_coin_list_item_0", R.layout.get_coin_list_item);
      sKeys.put("layout/gift_records_activity_0", R.layout.gift_records_activity);
      sKeys.put("layout/gift_records_item_0", R.layout.gift_records_item);
      sKeys.put("layout/gift_records_list_item_0", R.layout.gift_records_list_item);
      sKeys.put("layout/gift_records_list_user_item_0", R.layout.gift_records_list_user_item);
      sKeys.put("layout/gift_tab_activity_0", R.layout.gift_tab_activity);
      sKeys.put("layout/gift_to_give_fragment_0", R.layout.gift_to_give_fragment);
      sKeys.put("layout/gift_user_records_activity_0", R.layout.gift_user_records_activity);
      sKeys.put("layout/god_gril_head_0", R.layout.god_gril_head);
      sKeys.put("layout/god_gril_list_fragment_0", R.layout.god_gril_list_fragment);
      sKeys.put("layout/guide_view_0", R.layout.guide_view);
      sKeys.put("layout/header_like_0", R.layout.header_like);
      sKeys.put("layout/header_nation_0", R.layout.header_nation);
      sKeys.put("layout/header_nation_item_0", R.layout.header_nation_item);
      sKeys.put("layout/header_see_me_0", R.layout.header_see_me);
      sKeys.put("layout/heros_daily_framgment_0", R.layout.heros_daily_framgment);
      sKeys.put("layout/heros_rank_fragment_0", R.layout.heros_rank_fragment);
      sKeys.put("layout/heros_weekly_fragment_0", R.layout.heros_weekly_fragment);
      sKeys.put("layout/holder_nine_lucky_panel_0", R.layout.holder_nine_lucky_panel);
      sKeys.put("layout/holder_nine_lucky_panel_action_0", R.layout.holder_nine_lucky_panel_action);
      sKeys.put("layout/home_new_location_0", R.layout.home_new_location);
      sKeys.put("layout/hot_anchor_plaza_layout_0", R.layout.hot_anchor_plaza_layout);
      sKeys.put("layout/im_conv_list_fragment_0", R.layout.im_conv_list_fragment);
      sKeys.put("layout/im_dialog_conv_menu_0", R.layout.im_dialog_conv_menu);
      sKeys.put("layout/im_gift_dialog_0", R.layout.im_gift_dialog);
      sKeys.put("layout/im_gift_request_dialog_0", R.layout.im_gift_request_dialog);
      sKeys.put("layout/im_invite_dialog_0", R.layout.im_invite_dialog);
      sKeys.put("layout/im_invite_live_video_dialog_0", R.layout.im_invite_live_video_dialog);
      sKeys.put("layout/im_like_list_fragment_0", R.layout.im_like_list_fragment);
      sKeys.put("layout/im_privacy_pic_send_dialog_0", R.layout.im_privacy_pic_send_dialog);
      sKeys.put("layout/im_privacy_pic_unlock_dialog_0", R.layout.im_privacy_pic_unlock_dialog);
      sKeys.put("layout/im_video_reward_dialog_0", R.layout.im_video_reward_dialog);
      sKeys.put("layout/include_full_default_0", R.layout.include_full_default);
      sKeys.put("layout/include_home_default_0", R.layout.include_home_default);
      sKeys.put("layout/include_im_recommend_0", R.layout.include_im_recommend);
      sKeys.put("layout/include_live_connected_0", R.layout.include_live_connected);
      sKeys.put("layout/include_native_music_0", R.layout.include_native_music);
      sKeys.put("layout/include_video_calling_0", R.layout.include_video_calling);
      sKeys.put("layout/include_video_connected_0", R.layout.include_video_connected);
      sKeys.put("layout/include_video_passive_calling_0", R.layout.include_video_passive_calling);
      sKeys.put("layout/include_voice_connected_0", R.layout.include_voice_connected);
      sKeys.put("layout/item_anchor_dialog_0", R.layout.item_anchor_dialog);
      sKeys.put("layout/item_anchor_onlien_layout_0", R.layout.item_anchor_onlien_layout);
      sKeys.put("layout/item_anchor_plaza_layout_0", R.layout.item_anchor_plaza_layout);
      sKeys.put("layout/item_anchor_rich_layout_0", R.layout.item_anchor_rich_layout);
      sKeys.put("layout/item_anchor_task_default_0", R.layout.item_anchor_task_default);
      sKeys.put("layout/item_anchor_task_title_0", R.layout.item_anchor_task_title);
      sKeys.put("layout/item_audio_adapter_layout_0", R.layout.item_audio_adapter_layout);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_daily_task_0", R.layout.item_daily_task);
      sKeys.put("layout/item_def_order_0", R.layout.item_def_order);
      sKeys.put("layout/item_details_gift_0", R.layout.item_details_gift);
      sKeys.put("layout/item_details_socre_0", R.layout.item_details_socre);
      sKeys.put("layout/item_details_tag_0", R.layout.item_details_tag);
      sKeys.put("layout/item_details_tag_linear_0", R.layout.item_details_tag_linear);
      sKeys.put("layout/item_details_tags_0", R.layout.item_details_tags);
      sKeys.put("layout/item_dialog_pay_0", R.layout.item_dialog_pay);
      sKeys.put("layout/item_dialog_pay2_0", R.layout.item_dialog_pay2);
      sKeys.put("layout/item_dialog_subscription_0", R.layout.item_dialog_subscription);
      sKeys.put("layout/item_dialog_subscription_pay_0", R.layout.item_dialog_subscription_pay);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_game_info_0", R.layout.item_game_info);
      sKeys.put("layout/item_game_info_slot_0", R.layout.item_game_info_slot);
      sKeys.put("layout/item_game_selector_0", R.layout.item_game_selector);
      sKeys.put("layout/item_gift_foot_0", R.layout.item_gift_foot);
      sKeys.put("layout/item_god_girl_layout_0", R.layout.item_god_girl_layout);
      sKeys.put("layout/item_god_girl_live_layout_0", R.layout.item_god_girl_live_layout);
      // This tag resolves to R.layout.item_home_default, and building from that id gives
      // CardSvgaItemBinding by way of index 190.
      sKeys.put("layout/item_home_default_0", R.layout.item_home_default);
      sKeys.put("layout/item_home_full_0", R.layout.item_home_full);
      sKeys.put("layout/item_im_recommend_0", R.layout.item_im_recommend);
      sKeys.put("layout/item_like_header_0", R.layout.item_like_header);
      sKeys.put("layout/item_limited_gems_0", R.layout.item_limited_gems);
      sKeys.put("layout/item_limited_select_0", R.layout.item_limited_select);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_music_add_0", R.layout.item_music_add);
      sKeys.put("layout/item_music_select_0", R.layout.item_music_select);
      sKeys.put("layout/item_native_game_0", R.layout.item_native_game);
      sKeys.put("layout/item_new_country_0", R.layout.item_new_country);
      sKeys.put("layout/item_quick_message_0", R.layout.item_quick_message);
      sKeys.put("layout/item_quick_message_edit_0", R.layout.item_quick_message_edit);
      sKeys.put("layout/item_ranking_list_0", R.layout.item_ranking_list);
      sKeys.put("layout/item_room_online_0", R.layout.item_room_online);
      sKeys.put("layout/item_room_online_user_0", R.layout.item_room_online_user);
      sKeys.put("layout/item_room_price_0", R.layout.item_room_price);
      sKeys.put("layout/item_room_records_0", R.layout.item_room_records);
      sKeys.put("layout/item_room_topic_tag_0", R.layout.item_room_topic_tag);
      sKeys.put("layout/item_seat_0", R.layout.item_seat);
      sKeys.put("layout/item_see_header_0", R.layout.item_see_header);
      sKeys.put("layout/item_select_users_0", R.layout.item_select_users);
      sKeys.put("layout/item_sic_bo_record_0", R.layout.item_sic_bo_record);
      sKeys.put("layout/item_square_0", R.layout.item_square);
      sKeys.put("layout/item_translate_language_0", R.layout.item_translate_language);
      sKeys.put("layout/keep_close_dialog_0", R.layout.keep_close_dialog);
      // language_click_activity resolves here and becomes index 216, bucket 4, built as
      // ConstraintRecyclerBinding.
      sKeys.put("layout/language_click_activity_0", R.layout.language_click_activity);
      sKeys.put("layout/language_item_0", R.layout.language_item);
      sKeys.put("layout/language_setting_activity_0", R.layout.language_setting_activity);
      sKeys.put("layout/language_translate_activity_0", R.layout.language_translate_activity);
      sKeys.put("layout/live_fragment_0", R.layout.live_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_account_common_terms_0", R.layout.main_account_common_terms);
      sKeys.put("layout/me_editor_activity_0", R.layout.me_editor_activity);
      sKeys.put("layout/message_off_activity_0", R.layout.message_off_activity);
      sKeys.put("layout/photos_activity_0", R.layout.photos_activity);
      sKeys.put("layout/photos_del_dialog_0", R.layout.photos_del_dialog);
      sKeys.put("layout/photos_exsample_dialog_0", R.layout.photos_exsample_dialog);
      sKeys.put("layout/popup_room_call_0", R.layout.popup_room_call);
      sKeys.put("layout/popup_room_seat_0", R.layout.popup_room_seat);
      sKeys.put("layout/public_anchor_dialog_0", R.layout.public_anchor_dialog);
      sKeys.put("layout/public_check_dialog_0", R.layout.public_check_dialog);
      sKeys.put("layout/quick_message_dialog_0", R.layout.quick_message_dialog);
      sKeys.put("layout/rank_activity_0", R.layout.rank_activity);
      sKeys.put("layout/rank_heard_0", R.layout.rank_heard);
      sKeys.put("layout/rank_list_item_0", R.layout.rank_list_item);
      sKeys.put("layout/rate_home_dialog_0", R.layout.rate_home_dialog);
      sKeys.put("layout/register_birthday_activiy_0", R.layout.register_birthday_activiy);
      sKeys.put("layout/register_gender_activity_0", R.layout.register_gender_activity);
      sKeys.put("layout/room_contribtion_dialog_0", R.layout.room_contribtion_dialog);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/share_select_users_dialog_0", R.layout.share_select_users_dialog);
      // splash_activity resolves here and becomes index 242, bucket 4, built as
      // ConstraintRootBinding.
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/splash_banner_activity_0", R.layout.splash_banner_activity);
      sKeys.put("layout/video_float_layout_0", R.layout.video_float_layout);
      sKeys.put("layout/view_anchor_task_0", R.layout.view_anchor_task);
      sKeys.put("layout/view_heart_beat_card_0", R.layout.view_heart_beat_card);
      sKeys.put("layout/view_limited_time_0", R.layout.view_limited_time);
      sKeys.put("layout/voice_fragment_0", R.layout.voice_fragment);
      sKeys.put("layout/voice_head_item_0", R.layout.voice_head_item);
      // Last of the 250 keys. web_view_manager is index 250 in layoutIdToIndex, the highest index
      // getDataBinder can dispatch.
      sKeys.put("layout/web_view_manager_0", R.layout.web_view_manager);
    }
  }
}
