/*
 * Resolves Android layout resource ids and root view tags to data binding objects for 248 layouts.
 * getDataBinder turns an R.layout id into a dense internal id from 1 to 248 through a
 * SparseIntArray, reads the root view's tag, and hands off to one of five createBindingGroup
 * methods chosen by (id - 1) / 50. Each of those methods checks the tag against one exact
 * "layout/<name>_0" string before it constructs the binding. getLayoutId works in the other
 * direction, from a tag string to an R.layout id, through a HashMap filled from the same list of
 * layouts. Both tables are filled once in static initializers and are only read after that.
 */
package com.garvitor.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.binding.ActivityAddMusicBinding;
import com.garvitor.live.binding.ActivityAnchorTaskBinding;
import com.garvitor.live.binding.ActivityAnchorTaskRulesBinding;
import com.garvitor.live.binding.ActivityAudioCallBinding;
import com.garvitor.live.binding.ActivityAudioListBinding;
import com.garvitor.live.binding.ActivityAudioRoomBinding;
import com.garvitor.live.binding.ActivityAudioRoomDiamondsBinding;
import com.garvitor.live.binding.ActivityBoostBinding;
import com.garvitor.live.binding.ActivityBoostCancelBinding;
import com.garvitor.live.binding.VideoPlayerBinding;
import com.garvitor.live.binding.RoomCreateBinding;
import com.garvitor.live.binding.TabViewPagerBinding;
import com.garvitor.live.binding.UserProfileBinding;
import com.garvitor.live.binding.ActivityDetailsPhotosBinding;
import com.garvitor.live.binding.ActivityFactMatchBinding;
import com.garvitor.live.binding.ActivityFollowMeBinding;
import com.garvitor.live.binding.ActivityHomeBinding;
import com.garvitor.live.binding.ActivityLimitedGemsBinding;
import com.garvitor.live.binding.ActivityLiveBinding;
import com.garvitor.live.binding.ActivityLivePricingBinding;
import com.garvitor.live.binding.ActivityLocationBinding;
import com.garvitor.live.binding.ActivityMainBinding;
import com.garvitor.live.binding.ActivityMultipleChoiceBinding;
import com.garvitor.live.binding.ActivityOrderRecordsBinding;
import com.garvitor.live.binding.ActivityRecordsBinding;
import com.garvitor.live.binding.ActivityReportDetailsBinding;
import com.garvitor.live.binding.ActivitySeeMeBinding;
import com.garvitor.live.binding.ActivitySnapVerifyBinding;
import com.garvitor.live.binding.ActivityWalletBinding;
import com.garvitor.live.binding.ActivityWallet2Binding;
import com.garvitor.live.binding.ActivityWebviewBinding;
import com.garvitor.live.binding.AdapterItemSigninBinding;
import com.garvitor.live.binding.AdapterItemTaskBannerBinding;
import com.garvitor.live.binding.AdapterItemTaskLevelBinding;
import com.garvitor.live.binding.AddQuickReplyActivtyBinding;
import com.garvitor.live.binding.AddQuickReplyItemBinding;
import com.garvitor.live.binding.AdsRewardDialogBinding;
import com.garvitor.live.binding.AnchorPlazaFragmentBinding;
import com.garvitor.live.binding.AnchorVoiceHeadItemBinding;
import com.garvitor.live.binding.AnnouncementActivityBinding;
import com.garvitor.live.binding.AnnouncementItemBinding;
import com.garvitor.live.binding.AudioFragmentBinding;
import com.garvitor.live.binding.AuditDialogBinding;
import com.garvitor.live.binding.AuditPhotoExsampleActivityBinding;
import com.garvitor.live.binding.AuthEstimateItemRecyclerBinding;
import com.garvitor.live.binding.BannerHomeFullBinding;
import com.garvitor.live.binding.BaseActivityContainerBinding;
import com.garvitor.live.binding.CharmersDailyFragmentBinding;
import com.garvitor.live.binding.CharmersRankFragmentBinding;
import com.garvitor.live.binding.CharmersWeeklyFragmentBinding;
import com.garvitor.live.binding.CloseChatFragmentBinding;
import com.garvitor.live.binding.CloseChatItemBinding;
import com.garvitor.live.binding.CoinActivityHeadBinding;
import com.garvitor.live.binding.CoinDateActivityBinding;
import com.garvitor.live.binding.CoinListItemBinding;
import com.garvitor.live.binding.CustemeBannedDialogBinding;
import com.garvitor.live.binding.CustemeDialogBinding;
import com.garvitor.live.binding.CustemeDialogBottomBinding;
import com.garvitor.live.binding.CustemeLanguageDialogBinding;
import com.garvitor.live.binding.DialogAuthEstimateBinding;
import com.garvitor.live.binding.DialogCommonBinding;
import com.garvitor.live.binding.DialogCommonLoadingBinding;
import com.garvitor.live.binding.DialogCountryBinding;
import com.garvitor.live.binding.DialogGameInfoBinding;
import com.garvitor.live.binding.DialogGameSelectorBinding;
import com.garvitor.live.binding.DialogGiftBinding;
import com.garvitor.live.binding.DialogGiftAnimationBinding;
import com.garvitor.live.binding.DialogLimitedGemsBinding;
import com.garvitor.live.binding.DialogMusicSelectBinding;
import com.garvitor.live.binding.DialogNineLuckyPanelBinding;
import com.garvitor.live.binding.DialogNineLuckyPanelRewardBinding;
import com.garvitor.live.binding.DialogOnlineUserBinding;
import com.garvitor.live.binding.DialogPayBinding;
import com.garvitor.live.binding.DialogPay2Binding;
import com.garvitor.live.binding.DialogPayGuideBinding;
import com.garvitor.live.binding.DialogPayKeepBinding;
import com.garvitor.live.binding.DialogPermissionBinding;
import com.garvitor.live.binding.DialogRecordsDialogBinding;
import com.garvitor.live.binding.DialogReportBinding;
import com.garvitor.live.binding.DialogReportSelectBinding;
import com.garvitor.live.binding.DialogRoomTimeBinding;
import com.garvitor.live.binding.DialogRoomTimeConfirmBinding;
import com.garvitor.live.binding.DialogSetDownConfirmBinding;
import com.garvitor.live.binding.DialogSicBoRecordBinding;
import com.garvitor.live.binding.DialogSigninRewardBinding;
import com.garvitor.live.binding.DialogSubscriptionBinding;
import com.garvitor.live.binding.DialogTaskLelvelBinding;
import com.garvitor.live.binding.DialogUserDetailsBinding;
import com.garvitor.live.binding.EditextActivityBinding;
import com.garvitor.live.binding.EditorQuickReplyActivityBinding;
import com.garvitor.live.binding.FeedbackActivityBinding;
import com.garvitor.live.binding.FirstEmailActivityBinding;
import com.garvitor.live.binding.FirstNameActivityBinding;
import com.garvitor.live.binding.FragmentAudioDailyBinding;
import com.garvitor.live.binding.FragmentBoostCompareBinding;
import com.garvitor.live.binding.FragmentBoostExampleBinding;
import com.garvitor.live.binding.FragmentBoostImBinding;
import com.garvitor.live.binding.FragmentCoinDetailBinding;
import com.garvitor.live.binding.FragmentDailyRewardsBinding;
import com.garvitor.live.binding.FragmentDailySigninBinding;
import com.garvitor.live.binding.FragmentHeartBeatBinding;
import com.garvitor.live.binding.FragmentHomeBinding;
import com.garvitor.live.binding.FragmentHotBinding;
import com.garvitor.live.binding.FragmentHotTabBinding;
import com.garvitor.live.binding.FragmentLocationBinding;
import com.garvitor.live.binding.MineBindingImpl;
import com.garvitor.live.binding.MainTabBindingImpl;
import com.garvitor.live.binding.FragmentPayBinding;
import com.garvitor.live.binding.FragmentPay2Binding;
import com.garvitor.live.binding.FragmentQuickMessageBinding;
import com.garvitor.live.binding.FragmentSelectUsersBinding;
import com.garvitor.live.binding.FragmentSquareBinding;
import com.garvitor.live.binding.FragmentSquareNoVipBinding;
import com.garvitor.live.binding.FragmentSquareOnlineBinding;
import com.garvitor.live.binding.FragmentSquareVipBinding;
import com.garvitor.live.binding.FragmentSubscriptionBinding;
import com.garvitor.live.binding.FragmentWalletsDiamondsBinding;
import com.garvitor.live.binding.FragmentWalletsGemBinding;
import com.garvitor.live.binding.GetCoinActivityBinding;
import com.garvitor.live.binding.GetCoinListItemBinding;
import com.garvitor.live.binding.GiftRecordsActivityBinding;
import com.garvitor.live.binding.GiftRecordsItemBinding;
import com.garvitor.live.binding.GiftRecordsListItemBinding;
import com.garvitor.live.binding.GiftRecordsListUserItemBinding;
import com.garvitor.live.binding.GiftTabActivityBinding;
import com.garvitor.live.binding.GiftToGiveFragmentBinding;
import com.garvitor.live.binding.GiftUserRecordsActivityBinding;
import com.garvitor.live.binding.GodGrilHeadBinding;
import com.garvitor.live.binding.GodGrilListFragmentBinding;
import com.garvitor.live.binding.GuideViewBinding;
import com.garvitor.live.binding.HeaderLikeBinding;
import com.garvitor.live.binding.HeaderNationBinding;
import com.garvitor.live.binding.HeaderNationItemBinding;
import com.garvitor.live.binding.HeaderSeeMeBinding;
import com.garvitor.live.binding.HerosDailyFramgmentBinding;
import com.garvitor.live.binding.HerosRankFragmentBinding;
import com.garvitor.live.binding.HerosWeeklyFragmentBinding;
import com.garvitor.live.binding.HolderNineLuckyPanelActionBinding;
import com.garvitor.live.binding.HolderNineLuckyPanelBinding;
import com.garvitor.live.binding.HomeNewLocationBinding;
import com.garvitor.live.binding.HotAnchorPlazaLayoutBinding;
import com.garvitor.live.binding.ImConvListFragmentBinding;
import com.garvitor.live.binding.ImDialogConvMenuBinding;
import com.garvitor.live.binding.ImGiftDialogBinding;
import com.garvitor.live.binding.ImGiftRequestDialogBinding;
import com.garvitor.live.binding.ImInviteDialogBinding;
import com.garvitor.live.binding.ImInviteLiveVideoDialogBinding;
import com.garvitor.live.binding.ImLikeListFragmentBinding;
import com.garvitor.live.binding.ImPrivacyPicSendDialogBinding;
import com.garvitor.live.binding.ImPrivacyPicUnlockDialogBinding;
import com.garvitor.live.binding.ImVideoRewardDialogBinding;
import com.garvitor.live.binding.IncludeFullDefaultBinding;
import com.garvitor.live.binding.IncludeHomeDefaultBinding;
import com.garvitor.live.binding.IncludeImRecommendBinding;
import com.garvitor.live.binding.IncludeLiveConnectedBinding;
import com.garvitor.live.binding.IncludeNativeMusicBinding;
import com.garvitor.live.binding.IncludeVideoCallingBinding;
import com.garvitor.live.binding.IncludeVideoConnectedBinding;
import com.garvitor.live.binding.IncludeVideoPassiveCallingBinding;
import com.garvitor.live.binding.IncludeVoiceConnectedBinding;
import com.garvitor.live.binding.ItemAnchorDialogBinding;
import com.garvitor.live.binding.ItemAnchorOnlienLayoutBinding;
import com.garvitor.live.binding.ItemAnchorPlazaLayoutBinding;
import com.garvitor.live.binding.ItemAnchorRichLayoutBinding;
import com.garvitor.live.binding.ItemAnchorTaskDefaultBinding;
import com.garvitor.live.binding.ItemAnchorTaskTitleBinding;
import com.garvitor.live.binding.ItemAudioAdapterLayoutBinding;
import com.garvitor.live.binding.ItemCountryBinding;
import com.garvitor.live.binding.ItemDailyTaskBinding;
import com.garvitor.live.binding.ItemDefOrderBinding;
import com.garvitor.live.binding.ItemDetailsGiftBinding;
import com.garvitor.live.binding.ItemDetailsSocreBinding;
import com.garvitor.live.binding.ItemDetailsTagBinding;
import com.garvitor.live.binding.ItemDetailsTagLinearBinding;
import com.garvitor.live.binding.ItemDetailsTagsBinding;
import com.garvitor.live.binding.ItemDialogPayBinding;
import com.garvitor.live.binding.ItemDialogPay2Binding;
import com.garvitor.live.binding.ItemDialogSubscriptionBinding;
import com.garvitor.live.binding.ItemDialogSubscriptionPayBinding;
import com.garvitor.live.binding.ItemExchangeBinding;
import com.garvitor.live.binding.ItemFollowBinding;
import com.garvitor.live.binding.ItemGameInfoBinding;
import com.garvitor.live.binding.ItemGameInfoSlotBinding;
import com.garvitor.live.binding.ItemGameSelectorBinding;
import com.garvitor.live.binding.ItemGiftFootBinding;
import com.garvitor.live.binding.ItemGodGirlLayoutBinding;
import com.garvitor.live.binding.ItemGodGirlLiveLayoutBinding;
import com.garvitor.live.binding.ItemHomeDefaultBinding;
import com.garvitor.live.binding.ItemHomeFullBinding;
import com.garvitor.live.binding.ItemImRecommendBinding;
import com.garvitor.live.binding.ItemLikeHeaderBinding;
import com.garvitor.live.binding.ItemLimitedGemsBinding;
import com.garvitor.live.binding.ItemLimitedSelectBinding;
import com.garvitor.live.binding.ItemLocationBinding;
import com.garvitor.live.binding.ItemMusicAddBinding;
import com.garvitor.live.binding.ItemMusicSelectBinding;
import com.garvitor.live.binding.ItemNativeGameBinding;
import com.garvitor.live.binding.ItemNewCountryBinding;
import com.garvitor.live.binding.ItemQuickMessageBinding;
import com.garvitor.live.binding.ItemQuickMessageEditBinding;
import com.garvitor.live.binding.ItemRankingListBinding;
import com.garvitor.live.binding.ItemRoomOnlineBinding;
import com.garvitor.live.binding.ItemRoomOnlineUserBinding;
import com.garvitor.live.binding.ItemRoomPriceBinding;
import com.garvitor.live.binding.ItemRoomRecordsBinding;
import com.garvitor.live.binding.ItemRoomTopicTagBinding;
import com.garvitor.live.binding.ItemSeatBinding;
import com.garvitor.live.binding.ItemSeeHeaderBinding;
import com.garvitor.live.binding.ItemSelectUsersBinding;
import com.garvitor.live.binding.ItemSicBoRecordBinding;
import com.garvitor.live.binding.ItemSquareBinding;
import com.garvitor.live.binding.ItemTranslateLanguageBinding;
import com.garvitor.live.binding.KeepCloseDialogBinding;
import com.garvitor.live.binding.LanguageClickActivityBinding;
import com.garvitor.live.binding.LanguageItemBinding;
import com.garvitor.live.binding.LanguageSettingActivityBinding;
import com.garvitor.live.binding.LanguageTranslateActivityBinding;
import com.garvitor.live.binding.LiveFragmentBinding;
import com.garvitor.live.binding.LoginActivityBinding;
import com.garvitor.live.binding.MainAccountCommonTermsBinding;
import com.garvitor.live.binding.MeEditorActivityBinding;
import com.garvitor.live.binding.MessageOffActivityBinding;
import com.garvitor.live.binding.PhotosActivityBinding;
import com.garvitor.live.binding.PhotosDelDialogBinding;
import com.garvitor.live.binding.PhotosExsampleDialogBinding;
import com.garvitor.live.binding.PopupRoomCallBinding;
import com.garvitor.live.binding.PopupRoomSeatBinding;
import com.garvitor.live.binding.PublicAnchorDialogBinding;
import com.garvitor.live.binding.PublicCheckDialogBinding;
import com.garvitor.live.binding.QuickMessageDialogBinding;
import com.garvitor.live.binding.RankActivityBinding;
import com.garvitor.live.binding.RankHeardBinding;
import com.garvitor.live.binding.RankListItemBinding;
import com.garvitor.live.binding.RateHomeDialogBinding;
import com.garvitor.live.binding.RegisterBirthdayActivityBinding;
import com.garvitor.live.binding.RegisterGenderActivityBinding;
import com.garvitor.live.binding.RoomContribtionDialogBinding;
import com.garvitor.live.binding.SettingActivityBinding;
import com.garvitor.live.binding.ShareSelectUsersDialogBinding;
import com.garvitor.live.binding.SplashActivityBinding;
import com.garvitor.live.binding.SplashBannerActivityBinding;
import com.garvitor.live.binding.VideoFloatLayoutBinding;
import com.garvitor.live.binding.ViewAnchorTaskBinding;
import com.garvitor.live.binding.ViewHeartBeatCardBinding;
import com.garvitor.live.binding.ViewLimitedTimeBinding;
import com.garvitor.live.binding.VoiceFragmentBinding;
import com.garvitor.live.binding.VoiceHeadItemBinding;
import com.garvitor.live.binding.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two tables drive the class. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a dense internal
 * id, and LAYOUT_ID_BY_TAG turns a root tag string into a resource id. Each of the 248 layouts
 * appears in four places: one LAYOUT_ constant, one put in each table, and one case in the group
 * method whose range covers its internal id. A layout missing from the lookup makes getDataBinder
 * return null. A layout whose case is missing makes its group method return null.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads 0 as "not registered". The ids run without gaps up to 248, and (id - 1)
     * / 50 picks the group method. Inserting a constant in the middle of the list would shift
     * every later id and could move layouts across group boundaries, so the cases would need to
     * move with them.
     */
    static final int LAYOUT_ACTIVITYADDMUSIC = 1;
    /**
     * (2 - 1) / 50 = 0, so this id and every id up to 50 are handled by createBindingGroup1.
     */
    static final int LAYOUT_ACTIVITYANCHORTASK = 2;
    static final int LAYOUT_ACTIVITYANCHORTASKRULES = 3;
    static final int LAYOUT_ACTIVITYAUDIOCALL = 4;
    static final int LAYOUT_ACTIVITYAUDIOLIST = 5;
    static final int LAYOUT_ACTIVITYAUDIOROOM = 6;
    static final int LAYOUT_ACTIVITYAUDIOROOMDIAMONDS = 7;
    static final int LAYOUT_ACTIVITYBOOST = 8;
    static final int LAYOUT_ACTIVITYBOOSTCANCEL = 9;
    /**
     * The binding class for this id is VideoPlayerBinding, not a class named after activity_call.
     * The pairing is recorded only in the case for id 10 in createBindingGroup1.
     */
    static final int LAYOUT_ACTIVITYCALL = 10;
    /**
     * Id 11 is bound by RoomCreateBinding, whose name differs from the layout name
     * activity_create_room.
     */
    static final int LAYOUT_ACTIVITYCREATEROOM = 11;
    /**
     * Id 12 is bound by TabViewPagerBinding, whose name carries no trace of activity_daily_signin.
     */
    static final int LAYOUT_ACTIVITYDAILYSIGNIN = 12;
    /**
     * Id 13 is bound by UserProfileBinding, while id 14 right below has its own
     * ActivityDetailsPhotosBinding.
     */
    static final int LAYOUT_ACTIVITYDETAILS = 13;
    static final int LAYOUT_ACTIVITYDETAILSPHOTOS = 14;
    static final int LAYOUT_ACTIVITYFACTMATCH = 15;
    static final int LAYOUT_ACTIVITYFOLLOWME = 16;
    static final int LAYOUT_ACTIVITYHOME = 17;
    static final int LAYOUT_ACTIVITYLIMITEDGEMS = 18;
    static final int LAYOUT_ACTIVITYLIVE = 19;
    static final int LAYOUT_ACTIVITYLIVEPRICING = 20;
    static final int LAYOUT_ACTIVITYLOCATION = 21;
    static final int LAYOUT_ACTIVITYMAIN = 22;
    static final int LAYOUT_ACTIVITYMULTIPLECHOICE = 23;
    static final int LAYOUT_ACTIVITYORDERRECORDS = 24;
    static final int LAYOUT_ACTIVITYRECORDS = 25;
    static final int LAYOUT_ACTIVITYREPORTDETAILS = 26;
    static final int LAYOUT_ACTIVITYSEEME = 27;
    static final int LAYOUT_ACTIVITYSNAPVERIFY = 28;
    static final int LAYOUT_ACTIVITYWALLET = 29;
    static final int LAYOUT_ACTIVITYWALLET2 = 30;
    static final int LAYOUT_ACTIVITYWEBVIEW = 31;
    static final int LAYOUT_ADAPTERITEMSIGNIN = 32;
    static final int LAYOUT_ADAPTERITEMTASKBANNER = 33;
    static final int LAYOUT_ADAPTERITEMTASKLEVEL = 34;
    static final int LAYOUT_ADDQUICKREPLYACTIVTY = 35;
    static final int LAYOUT_ADDQUICKREPLYITEM = 36;
    static final int LAYOUT_ADSREWARDDIALOG = 37;
    static final int LAYOUT_ANCHORPLAZAFRAGMENT = 38;
    static final int LAYOUT_ANCHORVOICEHEADITEM = 39;
    static final int LAYOUT_ANNOUNCEMENTACTIVITY = 40;
    static final int LAYOUT_ANNOUNCEMENTITEM = 41;
    static final int LAYOUT_AUDIOFRAGMENT = 42;
    static final int LAYOUT_AUDITDIALOG = 43;
    static final int LAYOUT_AUDITPHOTOEXSAMPLEACTIVITY = 44;
    static final int LAYOUT_AUTHESTIMATEITEMRECYCLER = 45;
    static final int LAYOUT_BANNERHOMEFULL = 46;
    static final int LAYOUT_BASEACTIVITYCONTAINER = 47;
    static final int LAYOUT_CHARMERSDAILYFRAGMENT = 48;
    static final int LAYOUT_CHARMERSRANKFRAGMENT = 49;
    /**
     * Id 50 is the last id in the first group, since (50 - 1) / 50 = 0.
     */
    static final int LAYOUT_CHARMERSWEEKLYFRAGMENT = 50;
    /**
     * Id 51 opens the second group: (51 - 1) / 50 = 1, so its case sits in createBindingGroup2 and
     * not in createBindingGroup1.
     */
    static final int LAYOUT_CLOSECHATFRAGMENT = 51;
    static final int LAYOUT_CLOSECHATITEM = 52;
    static final int LAYOUT_COINACTIVITYHEAD = 53;
    static final int LAYOUT_COINDATEACTIVITY = 54;
    static final int LAYOUT_COINLISTITEM = 55;
    static final int LAYOUT_CUSTEMEBANNEDDIALOG = 56;
    static final int LAYOUT_CUSTEMEDIALOG = 57;
    static final int LAYOUT_CUSTEMEDIALOGBOTTOM = 58;
    static final int LAYOUT_CUSTEMELANGUAGEDIALOG = 59;
    static final int LAYOUT_DIALOGAUTHESTIMATE = 60;
    static final int LAYOUT_DIALOGCOMMON = 61;
    static final int LAYOUT_DIALOGCOMMONLOADING = 62;
    static final int LAYOUT_DIALOGCOUNTRY = 63;
    static final int LAYOUT_DIALOGGAMEINFO = 64;
    static final int LAYOUT_DIALOGGAMESELECTOR = 65;
    static final int LAYOUT_DIALOGGIFT = 66;
    static final int LAYOUT_DIALOGGIFTANIMATION = 67;
    static final int LAYOUT_DIALOGLIMITEDGEMS = 68;
    static final int LAYOUT_DIALOGMUSICSELECT = 69;
    static final int LAYOUT_DIALOGNINELUCKYPANEL = 70;
    static final int LAYOUT_DIALOGNINELUCKYPANELREWARD = 71;
    static final int LAYOUT_DIALOGONLINEUSER = 72;
    static final int LAYOUT_DIALOGPAY = 73;
    static final int LAYOUT_DIALOGPAY2 = 74;
    static final int LAYOUT_DIALOGPAYGUIDE = 75;
    static final int LAYOUT_DIALOGPAYKEEP = 76;
    static final int LAYOUT_DIALOGPERMISSION = 77;
    static final int LAYOUT_DIALOGRECORDSDIALOG = 78;
    static final int LAYOUT_DIALOGREPORT = 79;
    static final int LAYOUT_DIALOGREPORTSELECT = 80;
    static final int LAYOUT_DIALOGROOMTIME = 81;
    static final int LAYOUT_DIALOGROOMTIMECONFIRM = 82;
    static final int LAYOUT_DIALOGSETDOWNCONFIRM = 83;
    static final int LAYOUT_DIALOGSICBORECORD = 84;
    static final int LAYOUT_DIALOGSIGNINREWARD = 85;
    static final int LAYOUT_DIALOGSUBSCRIPTION = 86;
    static final int LAYOUT_DIALOGTASKLELVEL = 87;
    static final int LAYOUT_DIALOGUSERDETAILS = 88;
    static final int LAYOUT_EDITEXTACTIVITY = 89;
    static final int LAYOUT_EDITORQUICKREPLYACTIVITY = 90;
    static final int LAYOUT_FEEDBACKACTIVITY = 91;
    static final int LAYOUT_FIRSTEMAILACTIVITY = 92;
    static final int LAYOUT_FIRSTNAMEACTIVITY = 93;
    static final int LAYOUT_FRAGMENTAUDIODAILY = 94;
    static final int LAYOUT_FRAGMENTBOOSTCOMPARE = 95;
    static final int LAYOUT_FRAGMENTBOOSTEXAMPLE = 96;
    static final int LAYOUT_FRAGMENTBOOSTIM = 97;
    static final int LAYOUT_FRAGMENTCOINDETAIL = 98;
    static final int LAYOUT_FRAGMENTDAILYREWARDS = 99;
    /**
     * Id 100 is the last id in the second group, since (100 - 1) / 50 = 1.
     */
    static final int LAYOUT_FRAGMENTDAILYSIGNIN = 100;
    /**
     * Id 101 opens the third group: (101 - 1) / 50 = 2 selects createBindingGroup3.
     */
    static final int LAYOUT_FRAGMENTHEARTBEAT = 101;
    static final int LAYOUT_FRAGMENTHOME = 102;
    static final int LAYOUT_FRAGMENTHOT = 103;
    static final int LAYOUT_FRAGMENTHOTTAB = 104;
    static final int LAYOUT_FRAGMENTLOCATION = 105;
    /**
     * Id 106 is bound by MineBindingImpl, whose name does not follow the layout name fragment_me.
     */
    static final int LAYOUT_FRAGMENTME = 106;
    /**
     * Id 107 is bound by MainTabBindingImpl, whose name does not follow the layout name
     * fragment_message.
     */
    static final int LAYOUT_FRAGMENTMESSAGE = 107;
    static final int LAYOUT_FRAGMENTPAY = 108;
    static final int LAYOUT_FRAGMENTPAY2 = 109;
    static final int LAYOUT_FRAGMENTQUICKMESSAGE = 110;
    static final int LAYOUT_FRAGMENTSELECTUSERS = 111;
    static final int LAYOUT_FRAGMENTSQUARE = 112;
    static final int LAYOUT_FRAGMENTSQUARENOVIP = 113;
    static final int LAYOUT_FRAGMENTSQUAREONLINE = 114;
    static final int LAYOUT_FRAGMENTSQUAREVIP = 115;
    static final int LAYOUT_FRAGMENTSUBSCRIPTION = 116;
    static final int LAYOUT_FRAGMENTWALLETSDIAMONDS = 117;
    static final int LAYOUT_FRAGMENTWALLETSGEM = 118;
    static final int LAYOUT_GETCOINACTIVITY = 119;
    static final int LAYOUT_GETCOINLISTITEM = 120;
    static final int LAYOUT_GIFTRECORDSACTIVITY = 121;
    static final int LAYOUT_GIFTRECORDSITEM = 122;
    static final int LAYOUT_GIFTRECORDSLISTITEM = 123;
    static final int LAYOUT_GIFTRECORDSLISTUSERITEM = 124;
    static final int LAYOUT_GIFTTABACTIVITY = 125;
    static final int LAYOUT_GIFTTOGIVEFRAGMENT = 126;
    static final int LAYOUT_GIFTUSERRECORDSACTIVITY = 127;
    static final int LAYOUT_GODGRILHEAD = 128;
    static final int LAYOUT_GODGRILLISTFRAGMENT = 129;
    static final int LAYOUT_GUIDEVIEW = 130;
    static final int LAYOUT_HEADERLIKE = 131;
    static final int LAYOUT_HEADERNATION = 132;
    static final int LAYOUT_HEADERNATIONITEM = 133;
    static final int LAYOUT_HEADERSEEME = 134;
    static final int LAYOUT_HEROSDAILYFRAMGMENT = 135;
    static final int LAYOUT_HEROSRANKFRAGMENT = 136;
    static final int LAYOUT_HEROSWEEKLYFRAGMENT = 137;
    static final int LAYOUT_HOLDERNINELUCKYPANEL = 138;
    static final int LAYOUT_HOLDERNINELUCKYPANELACTION = 139;
    static final int LAYOUT_HOMENEWLOCATION = 140;
    static final int LAYOUT_HOTANCHORPLAZALAYOUT = 141;
    static final int LAYOUT_IMCONVLISTFRAGMENT = 142;
    static final int LAYOUT_IMDIALOGCONVMENU = 143;
    static final int LAYOUT_IMGIFTDIALOG = 144;
    static final int LAYOUT_IMGIFTREQUESTDIALOG = 145;
    static final int LAYOUT_IMINVITEDIALOG = 146;
    static final int LAYOUT_IMINVITELIVEVIDEODIALOG = 147;
    static final int LAYOUT_IMLIKELISTFRAGMENT = 148;
    static final int LAYOUT_IMPRIVACYPICSENDDIALOG = 149;
    /**
     * Id 150 is the last id in the third group, since (150 - 1) / 50 = 2.
     */
    static final int LAYOUT_IMPRIVACYPICUNLOCKDIALOG = 150;
    /**
     * Id 151 opens the fourth group: (151 - 1) / 50 = 3 selects createBindingGroup4.
     */
    static final int LAYOUT_IMVIDEOREWARDDIALOG = 151;
    static final int LAYOUT_INCLUDEFULLDEFAULT = 152;
    static final int LAYOUT_INCLUDEHOMEDEFAULT = 153;
    static final int LAYOUT_INCLUDEIMRECOMMEND = 154;
    static final int LAYOUT_INCLUDELIVECONNECTED = 155;
    static final int LAYOUT_INCLUDENATIVEMUSIC = 156;
    static final int LAYOUT_INCLUDEVIDEOCALLING = 157;
    static final int LAYOUT_INCLUDEVIDEOCONNECTED = 158;
    static final int LAYOUT_INCLUDEVIDEOPASSIVECALLING = 159;
    static final int LAYOUT_INCLUDEVOICECONNECTED = 160;
    static final int LAYOUT_ITEMANCHORDIALOG = 161;
    static final int LAYOUT_ITEMANCHORONLIENLAYOUT = 162;
    static final int LAYOUT_ITEMANCHORPLAZALAYOUT = 163;
    static final int LAYOUT_ITEMANCHORRICHLAYOUT = 164;
    static final int LAYOUT_ITEMANCHORTASKDEFAULT = 165;
    static final int LAYOUT_ITEMANCHORTASKTITLE = 166;
    static final int LAYOUT_ITEMAUDIOADAPTERLAYOUT = 167;
    static final int LAYOUT_ITEMCOUNTRY = 168;
    static final int LAYOUT_ITEMDAILYTASK = 169;
    static final int LAYOUT_ITEMDEFORDER = 170;
    static final int LAYOUT_ITEMDETAILSGIFT = 171;
    static final int LAYOUT_ITEMDETAILSSOCRE = 172;
    static final int LAYOUT_ITEMDETAILSTAG = 173;
    static final int LAYOUT_ITEMDETAILSTAGLINEAR = 174;
    static final int LAYOUT_ITEMDETAILSTAGS = 175;
    static final int LAYOUT_ITEMDIALOGPAY = 176;
    static final int LAYOUT_ITEMDIALOGPAY2 = 177;
    static final int LAYOUT_ITEMDIALOGSUBSCRIPTION = 178;
    static final int LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY = 179;
    static final int LAYOUT_ITEMEXCHANGE = 180;
    static final int LAYOUT_ITEMFOLLOW = 181;
    static final int LAYOUT_ITEMGAMEINFO = 182;
    static final int LAYOUT_ITEMGAMEINFOSLOT = 183;
    static final int LAYOUT_ITEMGAMESELECTOR = 184;
    static final int LAYOUT_ITEMGIFTFOOT = 185;
    static final int LAYOUT_ITEMGODGIRLLAYOUT = 186;
    static final int LAYOUT_ITEMGODGIRLLIVELAYOUT = 187;
    static final int LAYOUT_ITEMHOMEDEFAULT = 188;
    static final int LAYOUT_ITEMHOMEFULL = 189;
    static final int LAYOUT_ITEMIMRECOMMEND = 190;
    static final int LAYOUT_ITEMLIKEHEADER = 191;
    static final int LAYOUT_ITEMLIMITEDGEMS = 192;
    static final int LAYOUT_ITEMLIMITEDSELECT = 193;
    static final int LAYOUT_ITEMLOCATION = 194;
    static final int LAYOUT_ITEMMUSICADD = 195;
    static final int LAYOUT_ITEMMUSICSELECT = 196;
    static final int LAYOUT_ITEMNATIVEGAME = 197;
    static final int LAYOUT_ITEMNEWCOUNTRY = 198;
    static final int LAYOUT_ITEMQUICKMESSAGE = 199;
    /**
     * Id 200 is the last id in the fourth group, since (200 - 1) / 50 = 3.
     */
    static final int LAYOUT_ITEMQUICKMESSAGEEDIT = 200;
    /**
     * Id 201 opens the fifth and last group: (201 - 1) / 50 = 4 selects createBindingGroup5.
     */
    static final int LAYOUT_ITEMRANKINGLIST = 201;
    static final int LAYOUT_ITEMROOMONLINE = 202;
    static final int LAYOUT_ITEMROOMONLINEUSER = 203;
    static final int LAYOUT_ITEMROOMPRICE = 204;
    static final int LAYOUT_ITEMROOMRECORDS = 205;
    static final int LAYOUT_ITEMROOMTOPICTAG = 206;
    static final int LAYOUT_ITEMSEAT = 207;
    static final int LAYOUT_ITEMSEEHEADER = 208;
    static final int LAYOUT_ITEMSELECTUSERS = 209;
    static final int LAYOUT_ITEMSICBORECORD = 210;
    static final int LAYOUT_ITEMSQUARE = 211;
    static final int LAYOUT_ITEMTRANSLATELANGUAGE = 212;
    static final int LAYOUT_KEEPCLOSEDIALOG = 213;
    static final int LAYOUT_LANGUAGECLICKACTIVITY = 214;
    static final int LAYOUT_LANGUAGEITEM = 215;
    static final int LAYOUT_LANGUAGESETTINGACTIVITY = 216;
    static final int LAYOUT_LANGUAGETRANSLATEACTIVITY = 217;
    static final int LAYOUT_LIVEFRAGMENT = 218;
    static final int LAYOUT_LOGINACTIVITY = 219;
    static final int LAYOUT_MAINACCOUNTCOMMONTERMS = 220;
    static final int LAYOUT_MEEDITORACTIVITY = 221;
    static final int LAYOUT_MESSAGEOFFACTIVITY = 222;
    static final int LAYOUT_PHOTOSACTIVITY = 223;
    static final int LAYOUT_PHOTOSDELDIALOG = 224;
    static final int LAYOUT_PHOTOSEXSAMPLEDIALOG = 225;
    static final int LAYOUT_POPUPROOMCALL = 226;
    static final int LAYOUT_POPUPROOMSEAT = 227;
    static final int LAYOUT_PUBLICANCHORDIALOG = 228;
    static final int LAYOUT_PUBLICCHECKDIALOG = 229;
    static final int LAYOUT_QUICKMESSAGEDIALOG = 230;
    static final int LAYOUT_RANKACTIVITY = 231;
    static final int LAYOUT_RANKHEARD = 232;
    static final int LAYOUT_RANKLISTITEM = 233;
    static final int LAYOUT_RATEHOMEDIALOG = 234;
    /**
     * The constant, the tag and the resource all use the spelling register_birthday_activiy, while
     * the binding class is RegisterBirthdayActivityBinding. Searches must use each spelling where
     * it occurs.
     */
    static final int LAYOUT_REGISTERBIRTHDAYACTIVIY = 235;
    static final int LAYOUT_REGISTERGENDERACTIVITY = 236;
    static final int LAYOUT_ROOMCONTRIBTIONDIALOG = 237;
    static final int LAYOUT_SETTINGACTIVITY = 238;
    static final int LAYOUT_SHARESELECTUSERSDIALOG = 239;
    static final int LAYOUT_SPLASHACTIVITY = 240;
    static final int LAYOUT_SPLASHBANNERACTIVITY = 241;
    static final int LAYOUT_VIDEOFLOATLAYOUT = 242;
    static final int LAYOUT_VIEWANCHORTASK = 243;
    static final int LAYOUT_VIEWHEARTBEATCARD = 244;
    static final int LAYOUT_VIEWLIMITEDTIME = 245;
    static final int LAYOUT_VOICEFRAGMENT = 246;
    static final int LAYOUT_VOICEHEADITEM = 247;
    /**
     * 248 is the highest id. (248 - 1) / 50 = 4, so the fifth group holds only 48 ids, 201 to 248.
     * The capacity 248 given to both tables matches this count.
     */
    static final int LAYOUT_WEBVIEWMANAGER = 248;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ constants. The constructor
     * argument is the initial capacity: one slot per layout, so filling the table needs no further
     * allocation. Lookups use binary search over sorted keys, so the order of the puts below has
     * no effect on results. A repeated key would replace its earlier value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =
            new SparseIntArray(248);

    static {
        // Runs once during class initialization, before the LAYOUT_ID_BY_TAG block further down,
        // because static initializers run in the order they appear in the source. Maps
        // R.layout.activity_add_music to 1, so getDataBinder computes (1 - 1) / 50 = 0 for that
        // resource and enters createBindingGroup1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_add_music,
                LAYOUT_ACTIVITYADDMUSIC);
        // Maps to 2. The neighbouring resource activity_anchor_task_rules gets its own key and the
        // value 3, so a shared name prefix does not merge entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_anchor_task,
                LAYOUT_ACTIVITYANCHORTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_anchor_task_rules,
                LAYOUT_ACTIVITYANCHORTASKRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_audio_call,
                LAYOUT_ACTIVITYAUDIOCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_audio_list,
                LAYOUT_ACTIVITYAUDIOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_audio_room,
                LAYOUT_ACTIVITYAUDIOROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_audio_room_diamonds,
                LAYOUT_ACTIVITYAUDIOROOMDIAMONDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_boost,
                LAYOUT_ACTIVITYBOOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_boost_cancel,
                LAYOUT_ACTIVITYBOOSTCANCEL);
        // activity_call maps to 10. The case for 10 constructs a VideoPlayerBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_call,
                LAYOUT_ACTIVITYCALL);
        // activity_create_room maps to 11, whose case constructs a RoomCreateBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_create_room,
                LAYOUT_ACTIVITYCREATEROOM);
        // activity_daily_signin maps to 12, whose case constructs a TabViewPagerBinding.
        // fragment_daily_signin is a separate resource with id 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_daily_signin,
                LAYOUT_ACTIVITYDAILYSIGNIN);
        // activity_details maps to 13, whose case constructs a UserProfileBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_details,
                LAYOUT_ACTIVITYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_details_photos,
                LAYOUT_ACTIVITYDETAILSPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_fact_match,
                LAYOUT_ACTIVITYFACTMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_follow_me,
                LAYOUT_ACTIVITYFOLLOWME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_home,
                LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_limited_gems,
                LAYOUT_ACTIVITYLIMITEDGEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_live,
                LAYOUT_ACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_live_pricing,
                LAYOUT_ACTIVITYLIVEPRICING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_location,
                LAYOUT_ACTIVITYLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_main,
                LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_multiple_choice,
                LAYOUT_ACTIVITYMULTIPLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_order_records,
                LAYOUT_ACTIVITYORDERRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_records,
                LAYOUT_ACTIVITYRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_report_details,
                LAYOUT_ACTIVITYREPORTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_see_me,
                LAYOUT_ACTIVITYSEEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_snap_verify,
                LAYOUT_ACTIVITYSNAPVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_wallet,
                LAYOUT_ACTIVITYWALLET);
        // activity_wallet2 maps to 30, distinct from activity_wallet at 29, because each resource
        // has its own R.layout value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_wallet2,
                LAYOUT_ACTIVITYWALLET2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.activity_webview,
                LAYOUT_ACTIVITYWEBVIEW);
        // The adapter_item_ resources map to 32, 33 and 34, all still in group index 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.adapter_item_signin,
                LAYOUT_ADAPTERITEMSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.adapter_item_task_banner,
                LAYOUT_ADAPTERITEMTASKBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.adapter_item_task_level,
                LAYOUT_ADAPTERITEMTASKLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.add_quick_reply_activty,
                LAYOUT_ADDQUICKREPLYACTIVTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.add_quick_reply_item,
                LAYOUT_ADDQUICKREPLYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.ads_reward_dialog,
                LAYOUT_ADSREWARDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.anchor_plaza_fragment,
                LAYOUT_ANCHORPLAZAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.anchor_voice_head_item,
                LAYOUT_ANCHORVOICEHEADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.announcement_activity,
                LAYOUT_ANNOUNCEMENTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.announcement_item,
                LAYOUT_ANNOUNCEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.audio_fragment,
                LAYOUT_AUDIOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.audit_dialog,
                LAYOUT_AUDITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.audit_photo_exsample_activity,
                LAYOUT_AUDITPHOTOEXSAMPLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.auth_estimate_item_recycler,
                LAYOUT_AUTHESTIMATEITEMRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.banner_home_full,
                LAYOUT_BANNERHOMEFULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.base_activity_container,
                LAYOUT_BASEACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.charmers_daily_fragment,
                LAYOUT_CHARMERSDAILYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.charmers_rank_fragment,
                LAYOUT_CHARMERSRANKFRAGMENT);
        // charmers_weekly_fragment maps to 50, the last key routed to createBindingGroup1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.charmers_weekly_fragment,
                LAYOUT_CHARMERSWEEKLYFRAGMENT);
        // close_chat_fragment maps to 51, so (51 - 1) / 50 = 1 sends it to createBindingGroup2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.close_chat_fragment,
                LAYOUT_CLOSECHATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.close_chat_item,
                LAYOUT_CLOSECHATITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.coin_activity_head,
                LAYOUT_COINACTIVITYHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.coin_date_activity,
                LAYOUT_COINDATEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.coin_list_item,
                LAYOUT_COINLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.custeme_banned_dialog,
                LAYOUT_CUSTEMEBANNEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.custeme_dialog,
                LAYOUT_CUSTEMEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.custeme_dialog_bottom,
                LAYOUT_CUSTEMEDIALOGBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.custeme_language_dialog,
                LAYOUT_CUSTEMELANGUAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_auth_estimate,
                LAYOUT_DIALOGAUTHESTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_common,
                LAYOUT_DIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_common_loading,
                LAYOUT_DIALOGCOMMONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_country,
                LAYOUT_DIALOGCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_game_info,
                LAYOUT_DIALOGGAMEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_game_selector,
                LAYOUT_DIALOGGAMESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_gift,
                LAYOUT_DIALOGGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_gift_animation,
                LAYOUT_DIALOGGIFTANIMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_limited_gems,
                LAYOUT_DIALOGLIMITEDGEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_music_select,
                LAYOUT_DIALOGMUSICSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_nine_lucky_panel,
                LAYOUT_DIALOGNINELUCKYPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_nine_lucky_panel_reward,
                LAYOUT_DIALOGNINELUCKYPANELREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_online_user,
                LAYOUT_DIALOGONLINEUSER);
        // dialog_pay maps to 73 and dialog_pay2 to 74. item_dialog_pay and item_dialog_pay2 are
        // separate resources with ids 176 and 177.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_pay,
                LAYOUT_DIALOGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_pay2,
                LAYOUT_DIALOGPAY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_pay_guide,
                LAYOUT_DIALOGPAYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_pay_keep,
                LAYOUT_DIALOGPAYKEEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_permission,
                LAYOUT_DIALOGPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_records_dialog,
                LAYOUT_DIALOGRECORDSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_report,
                LAYOUT_DIALOGREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_report_select,
                LAYOUT_DIALOGREPORTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_room_time,
                LAYOUT_DIALOGROOMTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_room_time_confirm,
                LAYOUT_DIALOGROOMTIMECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_set_down_confirm,
                LAYOUT_DIALOGSETDOWNCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_sic_bo_record,
                LAYOUT_DIALOGSICBORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_signin_reward,
                LAYOUT_DIALOGSIGNINREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_subscription,
                LAYOUT_DIALOGSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_task_lelvel,
                LAYOUT_DIALOGTASKLELVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.dialog_user_details,
                LAYOUT_DIALOGUSERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.editext_activity,
                LAYOUT_EDITEXTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.editor_quick_reply_activity,
                LAYOUT_EDITORQUICKREPLYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.feedback_activity,
                LAYOUT_FEEDBACKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.first_email_activity,
                LAYOUT_FIRSTEMAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.first_name_activity,
                LAYOUT_FIRSTNAMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_audio_daily,
                LAYOUT_FRAGMENTAUDIODAILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_boost_compare,
                LAYOUT_FRAGMENTBOOSTCOMPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_boost_example,
                LAYOUT_FRAGMENTBOOSTEXAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_boost_im,
                LAYOUT_FRAGMENTBOOSTIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_coin_detail,
                LAYOUT_FRAGMENTCOINDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_daily_rewards,
                LAYOUT_FRAGMENTDAILYREWARDS);
        // fragment_daily_signin maps to 100, the last key routed to createBindingGroup2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_daily_signin,
                LAYOUT_FRAGMENTDAILYSIGNIN);
        // fragment_heart_beat maps to 101, the first key routed to createBindingGroup3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_heart_beat,
                LAYOUT_FRAGMENTHEARTBEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_home,
                LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_hot,
                LAYOUT_FRAGMENTHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_hot_tab,
                LAYOUT_FRAGMENTHOTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_location,
                LAYOUT_FRAGMENTLOCATION);
        // fragment_me maps to 106, whose case constructs a MineBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_me,
                LAYOUT_FRAGMENTME);
        // fragment_message maps to 107, whose case constructs a MainTabBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_message,
                LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_pay,
                LAYOUT_FRAGMENTPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_pay2,
                LAYOUT_FRAGMENTPAY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_quick_message,
                LAYOUT_FRAGMENTQUICKMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_select_users,
                LAYOUT_FRAGMENTSELECTUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_square,
                LAYOUT_FRAGMENTSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_square_no_vip,
                LAYOUT_FRAGMENTSQUARENOVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_square_online,
                LAYOUT_FRAGMENTSQUAREONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_square_vip,
                LAYOUT_FRAGMENTSQUAREVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_subscription,
                LAYOUT_FRAGMENTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_wallets_diamonds,
                LAYOUT_FRAGMENTWALLETSDIAMONDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.fragment_wallets_gem,
                LAYOUT_FRAGMENTWALLETSGEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.get_coin_activity,
                LAYOUT_GETCOINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.get_coin_list_item,
                LAYOUT_GETCOINLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_records_activity,
                LAYOUT_GIFTRECORDSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_records_item,
                LAYOUT_GIFTRECORDSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_records_list_item,
                LAYOUT_GIFTRECORDSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_records_list_user_item,
                LAYOUT_GIFTRECORDSLISTUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_tab_activity,
                LAYOUT_GIFTTABACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_to_give_fragment,
                LAYOUT_GIFTTOGIVEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.gift_user_records_activity,
                LAYOUT_GIFTUSERRECORDSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.god_gril_head,
                LAYOUT_GODGRILHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.god_gril_list_fragment,
                LAYOUT_GODGRILLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.guide_view,
                LAYOUT_GUIDEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.header_like,
                LAYOUT_HEADERLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.header_nation,
                LAYOUT_HEADERNATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.header_nation_item,
                LAYOUT_HEADERNATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.header_see_me,
                LAYOUT_HEADERSEEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.heros_daily_framgment,
                LAYOUT_HEROSDAILYFRAMGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.heros_rank_fragment,
                LAYOUT_HEROSRANKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.heros_weekly_fragment,
                LAYOUT_HEROSWEEKLYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.holder_nine_lucky_panel,
                LAYOUT_HOLDERNINELUCKYPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.holder_nine_lucky_panel_action,
                LAYOUT_HOLDERNINELUCKYPANELACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.home_new_location,
                LAYOUT_HOMENEWLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.hot_anchor_plaza_layout,
                LAYOUT_HOTANCHORPLAZALAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_conv_list_fragment,
                LAYOUT_IMCONVLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_dialog_conv_menu,
                LAYOUT_IMDIALOGCONVMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_gift_dialog,
                LAYOUT_IMGIFTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_gift_request_dialog,
                LAYOUT_IMGIFTREQUESTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_invite_dialog,
                LAYOUT_IMINVITEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_invite_live_video_dialog,
                LAYOUT_IMINVITELIVEVIDEODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_like_list_fragment,
                LAYOUT_IMLIKELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_privacy_pic_send_dialog,
                LAYOUT_IMPRIVACYPICSENDDIALOG);
        // im_privacy_pic_unlock_dialog maps to 150, the last key routed to createBindingGroup3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_privacy_pic_unlock_dialog,
                LAYOUT_IMPRIVACYPICUNLOCKDIALOG);
        // im_video_reward_dialog maps to 151, the first key routed to createBindingGroup4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.im_video_reward_dialog,
                LAYOUT_IMVIDEOREWARDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_full_default,
                LAYOUT_INCLUDEFULLDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_home_default,
                LAYOUT_INCLUDEHOMEDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_im_recommend,
                LAYOUT_INCLUDEIMRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_live_connected,
                LAYOUT_INCLUDELIVECONNECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_native_music,
                LAYOUT_INCLUDENATIVEMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_video_calling,
                LAYOUT_INCLUDEVIDEOCALLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_video_connected,
                LAYOUT_INCLUDEVIDEOCONNECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_video_passive_calling,
                LAYOUT_INCLUDEVIDEOPASSIVECALLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.include_voice_connected,
                LAYOUT_INCLUDEVOICECONNECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_dialog,
                LAYOUT_ITEMANCHORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_onlien_layout,
                LAYOUT_ITEMANCHORONLIENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_plaza_layout,
                LAYOUT_ITEMANCHORPLAZALAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_rich_layout,
                LAYOUT_ITEMANCHORRICHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_task_default,
                LAYOUT_ITEMANCHORTASKDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_anchor_task_title,
                LAYOUT_ITEMANCHORTASKTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_audio_adapter_layout,
                LAYOUT_ITEMAUDIOADAPTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_country,
                LAYOUT_ITEMCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_daily_task,
                LAYOUT_ITEMDAILYTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_def_order,
                LAYOUT_ITEMDEFORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_details_gift,
                LAYOUT_ITEMDETAILSGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_details_socre,
                LAYOUT_ITEMDETAILSSOCRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_details_tag,
                LAYOUT_ITEMDETAILSTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_details_tag_linear,
                LAYOUT_ITEMDETAILSTAGLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_details_tags,
                LAYOUT_ITEMDETAILSTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_dialog_pay,
                LAYOUT_ITEMDIALOGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_dialog_pay2,
                LAYOUT_ITEMDIALOGPAY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_dialog_subscription,
                LAYOUT_ITEMDIALOGSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_dialog_subscription_pay,
                LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_exchange,
                LAYOUT_ITEMEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_follow,
                LAYOUT_ITEMFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_game_info,
                LAYOUT_ITEMGAMEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_game_info_slot,
                LAYOUT_ITEMGAMEINFOSLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_game_selector,
                LAYOUT_ITEMGAMESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_gift_foot,
                LAYOUT_ITEMGIFTFOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_god_girl_layout,
                LAYOUT_ITEMGODGIRLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_god_girl_live_layout,
                LAYOUT_ITEMGODGIRLLIVELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_home_default,
                LAYOUT_ITEMHOMEDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_home_full,
                LAYOUT_ITEMHOMEFULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_im_recommend,
                LAYOUT_ITEMIMRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_like_header,
                LAYOUT_ITEMLIKEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_limited_gems,
                LAYOUT_ITEMLIMITEDGEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_limited_select,
                LAYOUT_ITEMLIMITEDSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_location,
                LAYOUT_ITEMLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_music_add,
                LAYOUT_ITEMMUSICADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_music_select,
                LAYOUT_ITEMMUSICSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_native_game,
                LAYOUT_ITEMNATIVEGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_new_country,
                LAYOUT_ITEMNEWCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_quick_message,
                LAYOUT_ITEMQUICKMESSAGE);
        // item_quick_message_edit maps to 200, the last key routed to createBindingGroup4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_quick_message_edit,
                LAYOUT_ITEMQUICKMESSAGEEDIT);
        // item_ranking_list maps to 201, the first key routed to createBindingGroup5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_ranking_list,
                LAYOUT_ITEMRANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_room_online,
                LAYOUT_ITEMROOMONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_room_online_user,
                LAYOUT_ITEMROOMONLINEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_room_price,
                LAYOUT_ITEMROOMPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_room_records,
                LAYOUT_ITEMROOMRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_room_topic_tag,
                LAYOUT_ITEMROOMTOPICTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_seat,
                LAYOUT_ITEMSEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_see_header,
                LAYOUT_ITEMSEEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_select_users,
                LAYOUT_ITEMSELECTUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_sic_bo_record,
                LAYOUT_ITEMSICBORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_square,
                LAYOUT_ITEMSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.item_translate_language,
                LAYOUT_ITEMTRANSLATELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.keep_close_dialog,
                LAYOUT_KEEPCLOSEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.language_click_activity,
                LAYOUT_LANGUAGECLICKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.language_item,
                LAYOUT_LANGUAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.language_setting_activity,
                LAYOUT_LANGUAGESETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.language_translate_activity,
                LAYOUT_LANGUAGETRANSLATEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.live_fragment,
                LAYOUT_LIVEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.login_activity,
                LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.main_account_common_terms,
                LAYOUT_MAINACCOUNTCOMMONTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.me_editor_activity,
                LAYOUT_MEEDITORACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.message_off_activity,
                LAYOUT_MESSAGEOFFACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.photos_activity,
                LAYOUT_PHOTOSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.photos_del_dialog,
                LAYOUT_PHOTOSDELDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.photos_exsample_dialog,
                LAYOUT_PHOTOSEXSAMPLEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.popup_room_call,
                LAYOUT_POPUPROOMCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.popup_room_seat,
                LAYOUT_POPUPROOMSEAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.public_anchor_dialog,
                LAYOUT_PUBLICANCHORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.public_check_dialog,
                LAYOUT_PUBLICCHECKDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.quick_message_dialog,
                LAYOUT_QUICKMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.rank_activity,
                LAYOUT_RANKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.rank_heard,
                LAYOUT_RANKHEARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.rank_list_item,
                LAYOUT_RANKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.rate_home_dialog,
                LAYOUT_RATEHOMEDIALOG);
        // register_birthday_activiy maps to 235, and (235 - 1) / 50 = 4 selects
        // createBindingGroup5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.register_birthday_activiy,
                LAYOUT_REGISTERBIRTHDAYACTIVIY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.register_gender_activity,
                LAYOUT_REGISTERGENDERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.room_contribtion_dialog,
                LAYOUT_ROOMCONTRIBTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.setting_activity,
                LAYOUT_SETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.share_select_users_dialog,
                LAYOUT_SHARESELECTUSERSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.splash_activity,
                LAYOUT_SPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.splash_banner_activity,
                LAYOUT_SPLASHBANNERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.video_float_layout,
                LAYOUT_VIDEOFLOATLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.view_anchor_task,
                LAYOUT_VIEWANCHORTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.view_heart_beat_card,
                LAYOUT_VIEWHEARTBEATCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.view_limited_time,
                LAYOUT_VIEWLIMITEDTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.voice_fragment,
                LAYOUT_VOICEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.voice_head_item,
                LAYOUT_VOICEHEADITEM);
        // web_view_manager maps to 248, the highest value in the table. Its case constructs a
        // WebPageBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvitor.live.R.layout.web_view_manager,
                LAYOUT_WEBVIEWMANAGER);
    }

    /**
     * Builds the binding for internal ids 1 to 50, the ids that getDataBinder routes here. Each
     * case compares the root tag with one exact "layout/<name>_0" string. On a match it returns a
     * new binding over the view; otherwise it throws IllegalArgumentException naming the layout
     * and the tag it received. Any internal id without a case in this switch leaves the switch and
     * returns null.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view,
                                                      int internalId, Object tag) {
        // The LAYOUT_ constants are compile-time int values, which lets them serve as case labels
        // here.
        switch (internalId) {
            // Id 1, the lowest internal id. Only the exact string layout/activity_add_music_0
            // passes, because equals compares the whole string and is case-sensitive.
            case LAYOUT_ACTIVITYADDMUSIC: {
                // Calling equals on the String literal returns false for a tag of any other type
                // instead of throwing, so such tags reach the throw below.
                if ("layout/activity_add_music_0".equals(tag)) {
                    // A new binding object is built on every matching call. This mapper keeps no
                    // cache of bindings.
                    return new ActivityAddMusicBinding(bindingComponent, view);
                }
                // The message embeds the received tag through string concatenation, which uses its
                // toString. A view inflated from activity_main would report "Received:
                // layout/activity_main_0".
                throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
            }
            // Id 2. A view tagged for activity_anchor_task_rules fails here even though its name
            // starts with activity_anchor_task, because the comparison is whole-string equality.
            case LAYOUT_ACTIVITYANCHORTASK: {
                if ("layout/activity_anchor_task_0".equals(tag)) {
                    return new ActivityAnchorTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_anchor_task is invalid. Received: " + tag);
            }
            // Id 3 is the longer-named sibling of id 2; (3 - 1) / 50 = 0.
            case LAYOUT_ACTIVITYANCHORTASKRULES: {
                if ("layout/activity_anchor_task_rules_0".equals(tag)) {
                    return new ActivityAnchorTaskRulesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_anchor_task_rules is invalid. Received: " + tag);
            }
            // Id 4. The caller picked this group because (4 - 1) / 50 = 0.
            case LAYOUT_ACTIVITYAUDIOCALL: {
                if ("layout/activity_audio_call_0".equals(tag)) {
                    return new ActivityAudioCallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_call is invalid. Received: " + tag);
            }
            // Id 5. The trailing _0 is part of the expected tag, so layout/activity_audio_list
            // without it is rejected.
            case LAYOUT_ACTIVITYAUDIOLIST: {
                if ("layout/activity_audio_list_0".equals(tag)) {
                    return new ActivityAudioListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
            }
            // Id 6. A root tagged for activity_audio_room_diamonds does not match here; only the
            // exact layout/activity_audio_room_0 does.
            case LAYOUT_ACTIVITYAUDIOROOM: {
                if ("layout/activity_audio_room_0".equals(tag)) {
                    return new ActivityAudioRoomBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
            }
            // Id 7 is the diamonds variant of the audio room layout, matched only by its own full
            // tag.
            case LAYOUT_ACTIVITYAUDIOROOMDIAMONDS: {
                if ("layout/activity_audio_room_diamonds_0".equals(tag)) {
                    return new ActivityAudioRoomDiamondsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_room_diamonds is invalid. Received: " + tag);
            }
            // Id 8. layout/activity_boost_cancel_0 is a different string, so it throws here
            // instead of matching the shorter prefix.
            case LAYOUT_ACTIVITYBOOST: {
                if ("layout/activity_boost_0".equals(tag)) {
                    return new ActivityBoostBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
            }
            // Id 9 is reached when the resource id is R.layout.activity_boost_cancel.
            case LAYOUT_ACTIVITYBOOSTCANCEL: {
                if ("layout/activity_boost_cancel_0".equals(tag)) {
                    return new ActivityBoostCancelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_boost_cancel is invalid. Received: " + tag);
            }
            // Id 10. The result is a VideoPlayerBinding, so code that casts the result must expect
            // that type and not one named after activity_call.
            case LAYOUT_ACTIVITYCALL: {
                if ("layout/activity_call_0".equals(tag)) {
                    return new VideoPlayerBinding(bindingComponent, view);
                }
                // The message names the layout activity_call, not VideoPlayerBinding, so searching
                // for the class name will not find this error text.
                throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
            }
            // Id 11 yields a RoomCreateBinding for the activity_create_room layout.
            case LAYOUT_ACTIVITYCREATEROOM: {
                if ("layout/activity_create_room_0".equals(tag)) {
                    return new RoomCreateBinding(bindingComponent, view);
                }
                // A mismatch is reported under the layout name activity_create_room, not under
                // RoomCreateBinding.
                throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
            }
            // Id 12 yields a TabViewPagerBinding. The layout name activity_daily_signin does not
            // appear in the class name.
            case LAYOUT_ACTIVITYDAILYSIGNIN: {
                if ("layout/activity_daily_signin_0".equals(tag)) {
                    return new TabViewPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_daily_signin is invalid. Received: " + tag);
            }
            // Id 13 yields a UserProfileBinding for activity_details. A view tagged
            // layout/activity_details_photos_0 fails this case.
            case LAYOUT_ACTIVITYDETAILS: {
                if ("layout/activity_details_0".equals(tag)) {
                    return new UserProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
            }
            // Id 14. The photos layout has its own ActivityDetailsPhotosBinding, separate from the
            // UserProfileBinding of id 13.
            case LAYOUT_ACTIVITYDETAILSPHOTOS: {
                if ("layout/activity_details_photos_0".equals(tag)) {
                    return new ActivityDetailsPhotosBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_photos is invalid. Received: " + tag);
            }
            // Id 15 is the last single-word-prefixed activity id before follow_me; (15 - 1) / 50 =
            // 0.
            case LAYOUT_ACTIVITYFACTMATCH: {
                if ("layout/activity_fact_match_0".equals(tag)) {
                    return new ActivityFactMatchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fact_match is invalid. Received: " + tag);
            }
            // Id 16. Any tag other than layout/activity_follow_me_0, including null if this method
            // were called directly, reaches the throw.
            case LAYOUT_ACTIVITYFOLLOWME: {
                if ("layout/activity_follow_me_0".equals(tag)) {
                    return new ActivityFollowMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_follow_me is invalid. Received: " + tag);
            }
            // Id 17. Passing R.layout.activity_home with a view inflated from another layout
            // throws here, because that view's tag names the other layout.
            case LAYOUT_ACTIVITYHOME: {
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // Id 18. The limited-gems naming recurs in dialog_limited_gems (68) and
            // item_limited_gems (192), each with its own tag and binding class.
            case LAYOUT_ACTIVITYLIMITEDGEMS: {
                if ("layout/activity_limited_gems_0".equals(tag)) {
                    return new ActivityLimitedGemsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_limited_gems is invalid. Received: " + tag);
            }
            // Id 19. layout/activity_live_pricing_0 is rejected here by whole-string equality.
            case LAYOUT_ACTIVITYLIVE: {
                if ("layout/activity_live_0".equals(tag)) {
                    return new ActivityLiveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
            }
            // Id 20 is the pricing variant, matched only by its full tag.
            case LAYOUT_ACTIVITYLIVEPRICING: {
                if ("layout/activity_live_pricing_0".equals(tag)) {
                    return new ActivityLivePricingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_pricing is invalid. Received: " + tag);
            }
            // Id 21. fragment_location (105) and item_location (194) are separate ids handled in
            // other groups.
            case LAYOUT_ACTIVITYLOCATION: {
                if ("layout/activity_location_0".equals(tag)) {
                    return new ActivityLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
            }
            // Id 22, for layout/activity_main_0.
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Id 23; (23 - 1) / 50 = 0.
            case LAYOUT_ACTIVITYMULTIPLECHOICE: {
                if ("layout/activity_multiple_choice_0".equals(tag)) {
                    return new ActivityMultipleChoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_multiple_choice is invalid. Received: " + tag);
            }
            // Id 24. The tags for activity_order_records and activity_records (25) differ in full,
            // so neither matches the other's case.
            case LAYOUT_ACTIVITYORDERRECORDS: {
                if ("layout/activity_order_records_0".equals(tag)) {
                    return new ActivityOrderRecordsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_records is invalid. Received: " + tag);
            }
            // Id 25 matches only layout/activity_records_0.
            case LAYOUT_ACTIVITYRECORDS: {
                if ("layout/activity_records_0".equals(tag)) {
                    return new ActivityRecordsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_records is invalid. Received: " + tag);
            }
            // Id 26, the report details screen layout.
            case LAYOUT_ACTIVITYREPORTDETAILS: {
                if ("layout/activity_report_details_0".equals(tag)) {
                    return new ActivityReportDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
            }
            // Id 27. header_see_me is a different layout, id 134 in group 3.
            case LAYOUT_ACTIVITYSEEME: {
                if ("layout/activity_see_me_0".equals(tag)) {
                    return new ActivitySeeMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_see_me is invalid. Received: " + tag);
            }
            // Id 28; (28 - 1) / 50 = 0.
            case LAYOUT_ACTIVITYSNAPVERIFY: {
                if ("layout/activity_snap_verify_0".equals(tag)) {
                    return new ActivitySnapVerifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_snap_verify is invalid. Received: " + tag);
            }
            // Id 29. layout/activity_wallet2_0 fails here, since equals needs every character to
            // match.
            case LAYOUT_ACTIVITYWALLET: {
                if ("layout/activity_wallet_0".equals(tag)) {
                    return new ActivityWalletBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
            }
            // Id 30 is the wallet2 variant with its own ActivityWallet2Binding.
            case LAYOUT_ACTIVITYWALLET2: {
                if ("layout/activity_wallet2_0".equals(tag)) {
                    return new ActivityWallet2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet2 is invalid. Received: " + tag);
            }
            // Id 31 is the last activity_-prefixed layout in the numbering.
            case LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            // Id 32. The adapter_item_ layouts occupy ids 32 to 34.
            case LAYOUT_ADAPTERITEMSIGNIN: {
                if ("layout/adapter_item_signin_0".equals(tag)) {
                    return new AdapterItemSigninBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_signin is invalid. Received: " + tag);
            }
            // Id 33, matched only by layout/adapter_item_task_banner_0.
            case LAYOUT_ADAPTERITEMTASKBANNER: {
                if ("layout/adapter_item_task_banner_0".equals(tag)) {
                    return new AdapterItemTaskBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_task_banner is invalid. Received: " + tag);
            }
            // Id 34 is the last of the adapter_item_ ids.
            case LAYOUT_ADAPTERITEMTASKLEVEL: {
                if ("layout/adapter_item_task_level_0".equals(tag)) {
                    return new AdapterItemTaskLevelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_task_level is invalid. Received: " + tag);
            }
            // Id 35. The tag keeps the spelling add_quick_reply_activty, matching the resource
            // name exactly.
            case LAYOUT_ADDQUICKREPLYACTIVTY: {
                if ("layout/add_quick_reply_activty_0".equals(tag)) {
                    return new AddQuickReplyActivtyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for add_quick_reply_activty is invalid. Received: " + tag);
            }
            // Id 36. Its tag differs from id 35's only at the end, yet equality keeps the two
            // apart.
            case LAYOUT_ADDQUICKREPLYITEM: {
                if ("layout/add_quick_reply_item_0".equals(tag)) {
                    return new AddQuickReplyItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for add_quick_reply_item is invalid. Received: " + tag);
            }
            // Id 37; (37 - 1) / 50 = 0.
            case LAYOUT_ADSREWARDDIALOG: {
                if ("layout/ads_reward_dialog_0".equals(tag)) {
                    return new AdsRewardDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ads_reward_dialog is invalid. Received: " + tag);
            }
            // Id 38. hot_anchor_plaza_layout (141) and item_anchor_plaza_layout (163) are other
            // ids.
            case LAYOUT_ANCHORPLAZAFRAGMENT: {
                if ("layout/anchor_plaza_fragment_0".equals(tag)) {
                    return new AnchorPlazaFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for anchor_plaza_fragment is invalid. Received: " + tag);
            }
            // Id 39. voice_head_item (247) is a different layout in group 5.
            case LAYOUT_ANCHORVOICEHEADITEM: {
                if ("layout/anchor_voice_head_item_0".equals(tag)) {
                    return new AnchorVoiceHeadItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for anchor_voice_head_item is invalid. Received: " + tag);
            }
            // Id 40, paired with the item layout at 41.
            case LAYOUT_ANNOUNCEMENTACTIVITY: {
                if ("layout/announcement_activity_0".equals(tag)) {
                    return new AnnouncementActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for announcement_activity is invalid. Received: " + tag);
            }
            // Id 41 matches only layout/announcement_item_0.
            case LAYOUT_ANNOUNCEMENTITEM: {
                if ("layout/announcement_item_0".equals(tag)) {
                    return new AnnouncementItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + tag);
            }
            // Id 42. voice_fragment is id 246.
            case LAYOUT_AUDIOFRAGMENT: {
                if ("layout/audio_fragment_0".equals(tag)) {
                    return new AudioFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for audio_fragment is invalid. Received: " + tag);
            }
            // Id 43; (43 - 1) / 50 = 0.
            case LAYOUT_AUDITDIALOG: {
                if ("layout/audit_dialog_0".equals(tag)) {
                    return new AuditDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for audit_dialog is invalid. Received: " + tag);
            }
            // Id 44. The tag uses the spelling exsample as it stands in the resource name.
            case LAYOUT_AUDITPHOTOEXSAMPLEACTIVITY: {
                if ("layout/audit_photo_exsample_activity_0".equals(tag)) {
                    return new AuditPhotoExsampleActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for audit_photo_exsample_activity is invalid. Received: " + tag);
            }
            // Id 45. dialog_auth_estimate is a different layout, id 60 in group 2.
            case LAYOUT_AUTHESTIMATEITEMRECYCLER: {
                if ("layout/auth_estimate_item_recycler_0".equals(tag)) {
                    return new AuthEstimateItemRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for auth_estimate_item_recycler is invalid. Received: " + tag);
            }
            // Id 46. The item_home_full layout is id 189.
            case LAYOUT_BANNERHOMEFULL: {
                if ("layout/banner_home_full_0".equals(tag)) {
                    return new BannerHomeFullBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for banner_home_full is invalid. Received: " + tag);
            }
            // Id 47, for layout/base_activity_container_0.
            case LAYOUT_BASEACTIVITYCONTAINER: {
                if ("layout/base_activity_container_0".equals(tag)) {
                    return new BaseActivityContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
            }
            // Id 48, first of the three charmers_ ids.
            case LAYOUT_CHARMERSDAILYFRAGMENT: {
                if ("layout/charmers_daily_fragment_0".equals(tag)) {
                    return new CharmersDailyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for charmers_daily_fragment is invalid. Received: " + tag);
            }
            // Id 49; (49 - 1) / 50 = 0.
            case LAYOUT_CHARMERSRANKFRAGMENT: {
                if ("layout/charmers_rank_fragment_0".equals(tag)) {
                    return new CharmersRankFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for charmers_rank_fragment is invalid. Received: " + tag);
            }
            // Id 50, the last case of this group. An id of 51 would be routed to
            // createBindingGroup2 and never reach this switch.
            case LAYOUT_CHARMERSWEEKLYFRAGMENT: {
                if ("layout/charmers_weekly_fragment_0".equals(tag)) {
                    return new CharmersWeeklyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for charmers_weekly_fragment is invalid. Received: " + tag);
            }
        }
        // Returns null for any internal id without a case above, which is every id outside 1 to
        // 50.
        return null;
    }

    /**
     * Builds the binding for internal ids 51 to 100, which getDataBinder selects when (id - 1) /
     * 50 = 1. It uses the same tag check as createBindingGroup1, throwing on a mismatch and
     * returning null for ids this switch does not list.
     */
    private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view,
                                                      int internalId, Object tag) {
        // Case order follows the constants, but a switch does not depend on order, so cases could
        // be reordered without changing results.
        switch (internalId) {
            // Id 51, the first of this group: (51 - 1) / 50 = 1.
            case LAYOUT_CLOSECHATFRAGMENT: {
                if ("layout/close_chat_fragment_0".equals(tag)) {
                    return new CloseChatFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for close_chat_fragment is invalid. Received: " + tag);
            }
            // Id 52. The chat fragment and item tags differ, so a list item view cannot pass for
            // the fragment.
            case LAYOUT_CLOSECHATITEM: {
                if ("layout/close_chat_item_0".equals(tag)) {
                    return new CloseChatItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for close_chat_item is invalid. Received: " + tag);
            }
            // Id 53, matched only by layout/coin_activity_head_0.
            case LAYOUT_COINACTIVITYHEAD: {
                if ("layout/coin_activity_head_0".equals(tag)) {
                    return new CoinActivityHeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coin_activity_head is invalid. Received: " + tag);
            }
            // Id 54; (54 - 1) / 50 = 1.
            case LAYOUT_COINDATEACTIVITY: {
                if ("layout/coin_date_activity_0".equals(tag)) {
                    return new CoinDateActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coin_date_activity is invalid. Received: " + tag);
            }
            // Id 55. get_coin_list_item is a separate layout, id 120.
            case LAYOUT_COINLISTITEM: {
                if ("layout/coin_list_item_0".equals(tag)) {
                    return new CoinListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coin_list_item is invalid. Received: " + tag);
            }
            // Id 56. The custeme_ spelling is used as it stands across ids 56 to 59.
            case LAYOUT_CUSTEMEBANNEDDIALOG: {
                if ("layout/custeme_banned_dialog_0".equals(tag)) {
                    return new CustemeBannedDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custeme_banned_dialog is invalid. Received: " + tag);
            }
            // Id 57. The tag layout/custeme_dialog_bottom_0 fails here because it is longer than
            // layout/custeme_dialog_0.
            case LAYOUT_CUSTEMEDIALOG: {
                if ("layout/custeme_dialog_0".equals(tag)) {
                    return new CustemeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custeme_dialog is invalid. Received: " + tag);
            }
            // Id 58, the bottom variant with its own binding class.
            case LAYOUT_CUSTEMEDIALOGBOTTOM: {
                if ("layout/custeme_dialog_bottom_0".equals(tag)) {
                    return new CustemeDialogBottomBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custeme_dialog_bottom is invalid. Received: " + tag);
            }
            // Id 59, the last custeme_ layout.
            case LAYOUT_CUSTEMELANGUAGEDIALOG: {
                if ("layout/custeme_language_dialog_0".equals(tag)) {
                    return new CustemeLanguageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custeme_language_dialog is invalid. Received: " + tag);
            }
            // Id 60. auth_estimate_item_recycler (45) belongs to group 1.
            case LAYOUT_DIALOGAUTHESTIMATE: {
                if ("layout/dialog_auth_estimate_0".equals(tag)) {
                    return new DialogAuthEstimateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_auth_estimate is invalid. Received: " + tag);
            }
            // Id 61. A view tagged layout/dialog_common_loading_0 throws here.
            case LAYOUT_DIALOGCOMMON: {
                if ("layout/dialog_common_0".equals(tag)) {
                    return new DialogCommonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
            }
            // Id 62, the loading variant of dialog_common.
            case LAYOUT_DIALOGCOMMONLOADING: {
                if ("layout/dialog_common_loading_0".equals(tag)) {
                    return new DialogCommonLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
            }
            // Id 63. item_country (168) and item_new_country (198) are distinct ids in group 4.
            case LAYOUT_DIALOGCOUNTRY: {
                if ("layout/dialog_country_0".equals(tag)) {
                    return new DialogCountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
            }
            // Id 64. Its row layouts item_game_info and item_game_info_slot are ids 182 and 183.
            case LAYOUT_DIALOGGAMEINFO: {
                if ("layout/dialog_game_info_0".equals(tag)) {
                    return new DialogGameInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_info is invalid. Received: " + tag);
            }
            // Id 65; (65 - 1) / 50 = 1.
            case LAYOUT_DIALOGGAMESELECTOR: {
                if ("layout/dialog_game_selector_0".equals(tag)) {
                    return new DialogGameSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_selector is invalid. Received: " + tag);
            }
            // Id 66. layout/dialog_gift_animation_0 is rejected here by whole-string equality.
            case LAYOUT_DIALOGGIFT: {
                if ("layout/dialog_gift_0".equals(tag)) {
                    return new DialogGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
            }
            // Id 67, the animation variant of dialog_gift.
            case LAYOUT_DIALOGGIFTANIMATION: {
                if ("layout/dialog_gift_animation_0".equals(tag)) {
                    return new DialogGiftAnimationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gift_animation is invalid. Received: " + tag);
            }
            // Id 68; (68 - 1) / 50 = 1.
            case LAYOUT_DIALOGLIMITEDGEMS: {
                if ("layout/dialog_limited_gems_0".equals(tag)) {
                    return new DialogLimitedGemsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_limited_gems is invalid. Received: " + tag);
            }
            // Id 69. item_music_select (196) is a separate layout.
            case LAYOUT_DIALOGMUSICSELECT: {
                if ("layout/dialog_music_select_0".equals(tag)) {
                    return new DialogMusicSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_music_select is invalid. Received: " + tag);
            }
            // Id 70. The reward variant at 71 has its own tag.
            case LAYOUT_DIALOGNINELUCKYPANEL: {
                if ("layout/dialog_nine_lucky_panel_0".equals(tag)) {
                    return new DialogNineLuckyPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel is invalid. Received: " + tag);
            }
            // Id 71, matched only by layout/dialog_nine_lucky_panel_reward_0.
            case LAYOUT_DIALOGNINELUCKYPANELREWARD: {
                if ("layout/dialog_nine_lucky_panel_reward_0".equals(tag)) {
                    return new DialogNineLuckyPanelRewardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nine_lucky_panel_reward is invalid. Received: " + tag);
            }
            // Id 72; (72 - 1) / 50 = 1.
            case LAYOUT_DIALOGONLINEUSER: {
                if ("layout/dialog_online_user_0".equals(tag)) {
                    return new DialogOnlineUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_online_user is invalid. Received: " + tag);
            }
            // Id 73. layout/dialog_pay2_0 and layout/dialog_pay_guide_0 both fail here.
            case LAYOUT_DIALOGPAY: {
                if ("layout/dialog_pay_0".equals(tag)) {
                    return new DialogPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
            }
            // Id 74, the pay2 variant with its own DialogPay2Binding.
            case LAYOUT_DIALOGPAY2: {
                if ("layout/dialog_pay2_0".equals(tag)) {
                    return new DialogPay2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay2 is invalid. Received: " + tag);
            }
            // Id 75; (75 - 1) / 50 = 1.
            case LAYOUT_DIALOGPAYGUIDE: {
                if ("layout/dialog_pay_guide_0".equals(tag)) {
                    return new DialogPayGuideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_guide is invalid. Received: " + tag);
            }
            // Id 76, for layout/dialog_pay_keep_0.
            case LAYOUT_DIALOGPAYKEEP: {
                if ("layout/dialog_pay_keep_0".equals(tag)) {
                    return new DialogPayKeepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_keep is invalid. Received: " + tag);
            }
            // Id 77; (77 - 1) / 50 = 1.
            case LAYOUT_DIALOGPERMISSION: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    return new DialogPermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
            // Id 78. Its tag repeats "dialog" twice, exactly as the resource is named.
            case LAYOUT_DIALOGRECORDSDIALOG: {
                if ("layout/dialog_records_dialog_0".equals(tag)) {
                    return new DialogRecordsDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_records_dialog is invalid. Received: " + tag);
            }
            // Id 79. layout/dialog_report_select_0 throws here.
            case LAYOUT_DIALOGREPORT: {
                if ("layout/dialog_report_0".equals(tag)) {
                    return new DialogReportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
            }
            // Id 80, the select variant of dialog_report.
            case LAYOUT_DIALOGREPORTSELECT: {
                if ("layout/dialog_report_select_0".equals(tag)) {
                    return new DialogReportSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_report_select is invalid. Received: " + tag);
            }
            // Id 81. The confirm variant at 82 has a longer tag that fails this check.
            case LAYOUT_DIALOGROOMTIME: {
                if ("layout/dialog_room_time_0".equals(tag)) {
                    return new DialogRoomTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_room_time is invalid. Received: " + tag);
            }
            // Id 82, matched only by layout/dialog_room_time_confirm_0.
            case LAYOUT_DIALOGROOMTIMECONFIRM: {
                if ("layout/dialog_room_time_confirm_0".equals(tag)) {
                    return new DialogRoomTimeConfirmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_room_time_confirm is invalid. Received: " + tag);
            }
            // Id 83; (83 - 1) / 50 = 1.
            case LAYOUT_DIALOGSETDOWNCONFIRM: {
                if ("layout/dialog_set_down_confirm_0".equals(tag)) {
                    return new DialogSetDownConfirmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_down_confirm is invalid. Received: " + tag);
            }
            // Id 84. item_sic_bo_record is id 210 in group 5.
            case LAYOUT_DIALOGSICBORECORD: {
                if ("layout/dialog_sic_bo_record_0".equals(tag)) {
                    return new DialogSicBoRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sic_bo_record is invalid. Received: " + tag);
            }
            // Id 85. adapter_item_signin (32) and fragment_daily_signin (100) are other ids.
            case LAYOUT_DIALOGSIGNINREWARD: {
                if ("layout/dialog_signin_reward_0".equals(tag)) {
                    return new DialogSigninRewardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_signin_reward is invalid. Received: " + tag);
            }
            // Id 86. fragment_subscription (116) and the item_dialog_subscription ids 178 and 179
            // are separate.
            case LAYOUT_DIALOGSUBSCRIPTION: {
                if ("layout/dialog_subscription_0".equals(tag)) {
                    return new DialogSubscriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
            }
            // Id 87. The tag keeps the spelling task_lelvel as the resource has it.
            case LAYOUT_DIALOGTASKLELVEL: {
                if ("layout/dialog_task_lelvel_0".equals(tag)) {
                    return new DialogTaskLelvelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_task_lelvel is invalid. Received: " + tag);
            }
            // Id 88; (88 - 1) / 50 = 1.
            case LAYOUT_DIALOGUSERDETAILS: {
                if ("layout/dialog_user_details_0".equals(tag)) {
                    return new DialogUserDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_details is invalid. Received: " + tag);
            }
            // Id 89. The tag uses editext, exactly as the resource name does.
            case LAYOUT_EDITEXTACTIVITY: {
                if ("layout/editext_activity_0".equals(tag)) {
                    return new EditextActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for editext_activity is invalid. Received: " + tag);
            }
            // Id 90. add_quick_reply_activty (35) is a different layout.
            case LAYOUT_EDITORQUICKREPLYACTIVITY: {
                if ("layout/editor_quick_reply_activity_0".equals(tag)) {
                    return new EditorQuickReplyActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for editor_quick_reply_activity is invalid. Received: " + tag);
            }
            // Id 91; (91 - 1) / 50 = 1.
            case LAYOUT_FEEDBACKACTIVITY: {
                if ("layout/feedback_activity_0".equals(tag)) {
                    return new FeedbackActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
            }
            // Id 92. first_name_activity at 93 has its own tag and binding.
            case LAYOUT_FIRSTEMAILACTIVITY: {
                if ("layout/first_email_activity_0".equals(tag)) {
                    return new FirstEmailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for first_email_activity is invalid. Received: " + tag);
            }
            // Id 93, matched only by layout/first_name_activity_0.
            case LAYOUT_FIRSTNAMEACTIVITY: {
                if ("layout/first_name_activity_0".equals(tag)) {
                    return new FirstNameActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for first_name_activity is invalid. Received: " + tag);
            }
            // Id 94, the first of the fragment_ ids in this group.
            case LAYOUT_FRAGMENTAUDIODAILY: {
                if ("layout/fragment_audio_daily_0".equals(tag)) {
                    return new FragmentAudioDailyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_daily is invalid. Received: " + tag);
            }
            // Id 95. The boost fragments occupy ids 95 to 97.
            case LAYOUT_FRAGMENTBOOSTCOMPARE: {
                if ("layout/fragment_boost_compare_0".equals(tag)) {
                    return new FragmentBoostCompareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_compare is invalid. Received: " + tag);
            }
            // Id 96; (96 - 1) / 50 = 1.
            case LAYOUT_FRAGMENTBOOSTEXAMPLE: {
                if ("layout/fragment_boost_example_0".equals(tag)) {
                    return new FragmentBoostExampleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_example is invalid. Received: " + tag);
            }
            // Id 97, the last boost fragment.
            case LAYOUT_FRAGMENTBOOSTIM: {
                if ("layout/fragment_boost_im_0".equals(tag)) {
                    return new FragmentBoostImBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_boost_im is invalid. Received: " + tag);
            }
            // Id 98. coin_date_activity (54) is a different layout.
            case LAYOUT_FRAGMENTCOINDETAIL: {
                if ("layout/fragment_coin_detail_0".equals(tag)) {
                    return new FragmentCoinDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_detail is invalid. Received: " + tag);
            }
            // Id 99; (99 - 1) / 50 = 1.
            case LAYOUT_FRAGMENTDAILYREWARDS: {
                if ("layout/fragment_daily_rewards_0".equals(tag)) {
                    return new FragmentDailyRewardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_rewards is invalid. Received: " + tag);
            }
            // Id 100, the last case of this group: (100 - 1) / 50 = 1, while 101 moves to
            // createBindingGroup3.
            case LAYOUT_FRAGMENTDAILYSIGNIN: {
                if ("layout/fragment_daily_signin_0".equals(tag)) {
                    return new FragmentDailySigninBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_signin is invalid. Received: " + tag);
            }
        }
        // Returns null for any internal id without a case above, which is every id outside 51 to
        // 100.
        return null;
    }

    /**
     * Builds the binding for internal ids 101 to 150, which getDataBinder selects when (id - 1) /
     * 50 = 2. A tag mismatch throws IllegalArgumentException, and an id not listed returns null.
     */
    private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view,
                                                      int internalId, Object tag) {
        // Two cases here, ids 106 and 107, construct classes ending in Impl rather than Binding.
        switch (internalId) {
            // Id 101, the first of this group: (101 - 1) / 50 = 2.
            case LAYOUT_FRAGMENTHEARTBEAT: {
                if ("layout/fragment_heart_beat_0".equals(tag)) {
                    return new FragmentHeartBeatBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_heart_beat is invalid. Received: " + tag);
            }
            // Id 102. activity_home (17) and item_home_default (188) are other ids.
            case LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            // Id 103. layout/fragment_hot_tab_0 fails here by whole-string equality.
            case LAYOUT_FRAGMENTHOT: {
                if ("layout/fragment_hot_0".equals(tag)) {
                    return new FragmentHotBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
            }
            // Id 104, the tab variant of fragment_hot.
            case LAYOUT_FRAGMENTHOTTAB: {
                if ("layout/fragment_hot_tab_0".equals(tag)) {
                    return new FragmentHotTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_tab is invalid. Received: " + tag);
            }
            // Id 105; (105 - 1) / 50 = 2.
            case LAYOUT_FRAGMENTLOCATION: {
                if ("layout/fragment_location_0".equals(tag)) {
                    return new FragmentLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
            }
            // Id 106. The result is a MineBindingImpl, so callers that cast it must use that type
            // for fragment_me.
            case LAYOUT_FRAGMENTME: {
                if ("layout/fragment_me_0".equals(tag)) {
                    return new MineBindingImpl(bindingComponent, view);
                }
                // The message names fragment_me and not MineBindingImpl.
                throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            }
            // Id 107. The result is a MainTabBindingImpl for fragment_message.
            case LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new MainTabBindingImpl(bindingComponent, view);
                }
                // The message names fragment_message and not MainTabBindingImpl.
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            // Id 108. A view tagged layout/fragment_pay2_0 throws here.
            case LAYOUT_FRAGMENTPAY: {
                if ("layout/fragment_pay_0".equals(tag)) {
                    return new FragmentPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
            }
            // Id 109, the pay2 fragment with its own FragmentPay2Binding.
            case LAYOUT_FRAGMENTPAY2: {
                if ("layout/fragment_pay2_0".equals(tag)) {
                    return new FragmentPay2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay2 is invalid. Received: " + tag);
            }
            // Id 110. quick_message_dialog (230) and item_quick_message (199) are distinct.
            case LAYOUT_FRAGMENTQUICKMESSAGE: {
                if ("layout/fragment_quick_message_0".equals(tag)) {
                    return new FragmentQuickMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_message is invalid. Received: " + tag);
            }
            // Id 111. item_select_users (209) and share_select_users_dialog (239) are other ids.
            case LAYOUT_FRAGMENTSELECTUSERS: {
                if ("layout/fragment_select_users_0".equals(tag)) {
                    return new FragmentSelectUsersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_users is invalid. Received: " + tag);
            }
            // Id 112. The three square variants below, 113 to 115, each need their own longer tag.
            case LAYOUT_FRAGMENTSQUARE: {
                if ("layout/fragment_square_0".equals(tag)) {
                    return new FragmentSquareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
            }
            // Id 113; (113 - 1) / 50 = 2.
            case LAYOUT_FRAGMENTSQUARENOVIP: {
                if ("layout/fragment_square_no_vip_0".equals(tag)) {
                    return new FragmentSquareNoVipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_no_vip is invalid. Received: " + tag);
            }
            // Id 114, matched only by layout/fragment_square_online_0.
            case LAYOUT_FRAGMENTSQUAREONLINE: {
                if ("layout/fragment_square_online_0".equals(tag)) {
                    return new FragmentSquareOnlineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_online is invalid. Received: " + tag);
            }
            // Id 115, the last square fragment.
            case LAYOUT_FRAGMENTSQUAREVIP: {
                if ("layout/fragment_square_vip_0".equals(tag)) {
                    return new FragmentSquareVipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_vip is invalid. Received: " + tag);
            }
            // Id 116; (116 - 1) / 50 = 2.
            case LAYOUT_FRAGMENTSUBSCRIPTION: {
                if ("layout/fragment_subscription_0".equals(tag)) {
                    return new FragmentSubscriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
            }
            // Id 117. The gem wallet fragment at 118 has a different tag.
            case LAYOUT_FRAGMENTWALLETSDIAMONDS: {
                if ("layout/fragment_wallets_diamonds_0".equals(tag)) {
                    return new FragmentWalletsDiamondsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallets_diamonds is invalid. Received: " + tag);
            }
            // Id 118, matched only by layout/fragment_wallets_gem_0.
            case LAYOUT_FRAGMENTWALLETSGEM: {
                if ("layout/fragment_wallets_gem_0".equals(tag)) {
                    return new FragmentWalletsGemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallets_gem is invalid. Received: " + tag);
            }
            // Id 119. Its list row layout is id 120.
            case LAYOUT_GETCOINACTIVITY: {
                if ("layout/get_coin_activity_0".equals(tag)) {
                    return new GetCoinActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for get_coin_activity is invalid. Received: " + tag);
            }
            // Id 120; (120 - 1) / 50 = 2.
            case LAYOUT_GETCOINLISTITEM: {
                if ("layout/get_coin_list_item_0".equals(tag)) {
                    return new GetCoinListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for get_coin_list_item is invalid. Received: " + tag);
            }
            // Id 121. The gift_records_ layouts span ids 121 to 124.
            case LAYOUT_GIFTRECORDSACTIVITY: {
                if ("layout/gift_records_activity_0".equals(tag)) {
                    return new GiftRecordsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_records_activity is invalid. Received: " + tag);
            }
            // Id 122. layout/gift_records_list_item_0 is a different string and fails here.
            case LAYOUT_GIFTRECORDSITEM: {
                if ("layout/gift_records_item_0".equals(tag)) {
                    return new GiftRecordsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_records_item is invalid. Received: " + tag);
            }
            // Id 123. layout/gift_records_list_user_item_0 fails here even though it begins the
            // same way.
            case LAYOUT_GIFTRECORDSLISTITEM: {
                if ("layout/gift_records_list_item_0".equals(tag)) {
                    return new GiftRecordsListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_records_list_item is invalid. Received: " + tag);
            }
            // Id 124, the last gift_records_ layout.
            case LAYOUT_GIFTRECORDSLISTUSERITEM: {
                if ("layout/gift_records_list_user_item_0".equals(tag)) {
                    return new GiftRecordsListUserItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_records_list_user_item is invalid. Received: " + tag);
            }
            // Id 125; (125 - 1) / 50 = 2.
            case LAYOUT_GIFTTABACTIVITY: {
                if ("layout/gift_tab_activity_0".equals(tag)) {
                    return new GiftTabActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_tab_activity is invalid. Received: " + tag);
            }
            // Id 126. dialog_gift (66) and im_gift_dialog (144) are other ids.
            case LAYOUT_GIFTTOGIVEFRAGMENT: {
                if ("layout/gift_to_give_fragment_0".equals(tag)) {
                    return new GiftToGiveFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_to_give_fragment is invalid. Received: " + tag);
            }
            // Id 127, matched only by layout/gift_user_records_activity_0.
            case LAYOUT_GIFTUSERRECORDSACTIVITY: {
                if ("layout/gift_user_records_activity_0".equals(tag)) {
                    return new GiftUserRecordsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_user_records_activity is invalid. Received: " + tag);
            }
            // Id 128. The tag keeps the spelling god_gril, while item_god_girl_layout (186) uses
            // god_girl.
            case LAYOUT_GODGRILHEAD: {
                if ("layout/god_gril_head_0".equals(tag)) {
                    return new GodGrilHeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for god_gril_head is invalid. Received: " + tag);
            }
            // Id 129. Its tag also uses god_gril.
            case LAYOUT_GODGRILLISTFRAGMENT: {
                if ("layout/god_gril_list_fragment_0".equals(tag)) {
                    return new GodGrilListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for god_gril_list_fragment is invalid. Received: " + tag);
            }
            // Id 130; (130 - 1) / 50 = 2.
            case LAYOUT_GUIDEVIEW: {
                if ("layout/guide_view_0".equals(tag)) {
                    return new GuideViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for guide_view is invalid. Received: " + tag);
            }
            // Id 131. item_like_header (191) is a different layout.
            case LAYOUT_HEADERLIKE: {
                if ("layout/header_like_0".equals(tag)) {
                    return new HeaderLikeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_like is invalid. Received: " + tag);
            }
            // Id 132. layout/header_nation_item_0 fails here by whole-string equality.
            case LAYOUT_HEADERNATION: {
                if ("layout/header_nation_0".equals(tag)) {
                    return new HeaderNationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_nation is invalid. Received: " + tag);
            }
            // Id 133, the item variant of header_nation.
            case LAYOUT_HEADERNATIONITEM: {
                if ("layout/header_nation_item_0".equals(tag)) {
                    return new HeaderNationItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_nation_item is invalid. Received: " + tag);
            }
            // Id 134. activity_see_me (27) and item_see_header (208) are other ids.
            case LAYOUT_HEADERSEEME: {
                if ("layout/header_see_me_0".equals(tag)) {
                    return new HeaderSeeMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_see_me is invalid. Received: " + tag);
            }
            // Id 135. The tag keeps the spelling framgment as the resource has it.
            case LAYOUT_HEROSDAILYFRAMGMENT: {
                if ("layout/heros_daily_framgment_0".equals(tag)) {
                    return new HerosDailyFramgmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for heros_daily_framgment is invalid. Received: " + tag);
            }
            // Id 136; (136 - 1) / 50 = 2.
            case LAYOUT_HEROSRANKFRAGMENT: {
                if ("layout/heros_rank_fragment_0".equals(tag)) {
                    return new HerosRankFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for heros_rank_fragment is invalid. Received: " + tag);
            }
            // Id 137, the last heros_ layout.
            case LAYOUT_HEROSWEEKLYFRAGMENT: {
                if ("layout/heros_weekly_fragment_0".equals(tag)) {
                    return new HerosWeeklyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for heros_weekly_fragment is invalid. Received: " + tag);
            }
            // Id 138. layout/holder_nine_lucky_panel_action_0 fails here.
            case LAYOUT_HOLDERNINELUCKYPANEL: {
                if ("layout/holder_nine_lucky_panel_0".equals(tag)) {
                    return new HolderNineLuckyPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_nine_lucky_panel is invalid. Received: " + tag);
            }
            // Id 139, the action variant of the nine lucky panel holder.
            case LAYOUT_HOLDERNINELUCKYPANELACTION: {
                if ("layout/holder_nine_lucky_panel_action_0".equals(tag)) {
                    return new HolderNineLuckyPanelActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_nine_lucky_panel_action is invalid. Received: " + tag);
            }
            // Id 140; (140 - 1) / 50 = 2.
            case LAYOUT_HOMENEWLOCATION: {
                if ("layout/home_new_location_0".equals(tag)) {
                    return new HomeNewLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_new_location is invalid. Received: " + tag);
            }
            // Id 141. anchor_plaza_fragment (38) and item_anchor_plaza_layout (163) are distinct.
            case LAYOUT_HOTANCHORPLAZALAYOUT: {
                if ("layout/hot_anchor_plaza_layout_0".equals(tag)) {
                    return new HotAnchorPlazaLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for hot_anchor_plaza_layout is invalid. Received: " + tag);
            }
            // Id 142. The im_ layouts run from 142 to 151, across the boundary into group 4.
            case LAYOUT_IMCONVLISTFRAGMENT: {
                if ("layout/im_conv_list_fragment_0".equals(tag)) {
                    return new ImConvListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_conv_list_fragment is invalid. Received: " + tag);
            }
            // Id 143; (143 - 1) / 50 = 2.
            case LAYOUT_IMDIALOGCONVMENU: {
                if ("layout/im_dialog_conv_menu_0".equals(tag)) {
                    return new ImDialogConvMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_dialog_conv_menu is invalid. Received: " + tag);
            }
            // Id 144. layout/im_gift_request_dialog_0 fails here.
            case LAYOUT_IMGIFTDIALOG: {
                if ("layout/im_gift_dialog_0".equals(tag)) {
                    return new ImGiftDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_gift_dialog is invalid. Received: " + tag);
            }
            // Id 145, the request variant of im_gift_dialog.
            case LAYOUT_IMGIFTREQUESTDIALOG: {
                if ("layout/im_gift_request_dialog_0".equals(tag)) {
                    return new ImGiftRequestDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_gift_request_dialog is invalid. Received: " + tag);
            }
            // Id 146. layout/im_invite_live_video_dialog_0 fails here.
            case LAYOUT_IMINVITEDIALOG: {
                if ("layout/im_invite_dialog_0".equals(tag)) {
                    return new ImInviteDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_invite_dialog is invalid. Received: " + tag);
            }
            // Id 147, matched only by its full live video invite tag.
            case LAYOUT_IMINVITELIVEVIDEODIALOG: {
                if ("layout/im_invite_live_video_dialog_0".equals(tag)) {
                    return new ImInviteLiveVideoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_invite_live_video_dialog is invalid. Received: " + tag);
            }
            // Id 148; (148 - 1) / 50 = 2.
            case LAYOUT_IMLIKELISTFRAGMENT: {
                if ("layout/im_like_list_fragment_0".equals(tag)) {
                    return new ImLikeListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_like_list_fragment is invalid. Received: " + tag);
            }
            // Id 149. The unlock dialog at 150 has its own tag.
            case LAYOUT_IMPRIVACYPICSENDDIALOG: {
                if ("layout/im_privacy_pic_send_dialog_0".equals(tag)) {
                    return new ImPrivacyPicSendDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_privacy_pic_send_dialog is invalid. Received: " + tag);
            }
            // Id 150, the last case of this group. Id 151, the next im_ layout, is handled by
            // createBindingGroup4.
            case LAYOUT_IMPRIVACYPICUNLOCKDIALOG: {
                if ("layout/im_privacy_pic_unlock_dialog_0".equals(tag)) {
                    return new ImPrivacyPicUnlockDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_privacy_pic_unlock_dialog is invalid. Received: " + tag);
            }
        }
        // Returns null for any internal id without a case above, which is every id outside 101 to
        // 150.
        return null;
    }

    /**
     * Builds the binding for internal ids 151 to 200, which getDataBinder selects when (id - 1) /
     * 50 = 3. A tag mismatch throws IllegalArgumentException, and an id not listed returns null.
     */
    private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view,
                                                      int internalId, Object tag) {
        // All 50 ids from 151 to 200 have a case here.
        switch (internalId) {
            // Id 151, the first of this group: (151 - 1) / 50 = 3.
            case LAYOUT_IMVIDEOREWARDDIALOG: {
                if ("layout/im_video_reward_dialog_0".equals(tag)) {
                    return new ImVideoRewardDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for im_video_reward_dialog is invalid. Received: " + tag);
            }
            // Id 152. The include_ layouts occupy ids 152 to 160.
            case LAYOUT_INCLUDEFULLDEFAULT: {
                if ("layout/include_full_default_0".equals(tag)) {
                    return new IncludeFullDefaultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_full_default is invalid. Received: " + tag);
            }
            // Id 153. item_home_default (188) is a separate layout with its own binding.
            case LAYOUT_INCLUDEHOMEDEFAULT: {
                if ("layout/include_home_default_0".equals(tag)) {
                    return new IncludeHomeDefaultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_home_default is invalid. Received: " + tag);
            }
            // Id 154. Its row layout item_im_recommend is id 190.
            case LAYOUT_INCLUDEIMRECOMMEND: {
                if ("layout/include_im_recommend_0".equals(tag)) {
                    return new IncludeImRecommendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_im_recommend is invalid. Received: " + tag);
            }
            // Id 155; (155 - 1) / 50 = 3.
            case LAYOUT_INCLUDELIVECONNECTED: {
                if ("layout/include_live_connected_0".equals(tag)) {
                    return new IncludeLiveConnectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_live_connected is invalid. Received: " + tag);
            }
            // Id 156, matched only by layout/include_native_music_0.
            case LAYOUT_INCLUDENATIVEMUSIC: {
                if ("layout/include_native_music_0".equals(tag)) {
                    return new IncludeNativeMusicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_native_music is invalid. Received: " + tag);
            }
            // Id 157. layout/include_video_passive_calling_0 differs in full, so it fails here.
            case LAYOUT_INCLUDEVIDEOCALLING: {
                if ("layout/include_video_calling_0".equals(tag)) {
                    return new IncludeVideoCallingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_video_calling is invalid. Received: " + tag);
            }
            // Id 158; (158 - 1) / 50 = 3.
            case LAYOUT_INCLUDEVIDEOCONNECTED: {
                if ("layout/include_video_connected_0".equals(tag)) {
                    return new IncludeVideoConnectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_video_connected is invalid. Received: " + tag);
            }
            // Id 159, the passive calling include with its own binding.
            case LAYOUT_INCLUDEVIDEOPASSIVECALLING: {
                if ("layout/include_video_passive_calling_0".equals(tag)) {
                    return new IncludeVideoPassiveCallingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_video_passive_calling is invalid. Received: " + tag);
            }
            // Id 160, the last include_ layout.
            case LAYOUT_INCLUDEVOICECONNECTED: {
                if ("layout/include_voice_connected_0".equals(tag)) {
                    return new IncludeVoiceConnectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_voice_connected is invalid. Received: " + tag);
            }
            // Id 161. The item_anchor_ layouts span ids 161 to 166.
            case LAYOUT_ITEMANCHORDIALOG: {
                if ("layout/item_anchor_dialog_0".equals(tag)) {
                    return new ItemAnchorDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_dialog is invalid. Received: " + tag);
            }
            // Id 162. The tag keeps the spelling onlien as the resource has it.
            case LAYOUT_ITEMANCHORONLIENLAYOUT: {
                if ("layout/item_anchor_onlien_layout_0".equals(tag)) {
                    return new ItemAnchorOnlienLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_onlien_layout is invalid. Received: " + tag);
            }
            // Id 163; (163 - 1) / 50 = 3.
            case LAYOUT_ITEMANCHORPLAZALAYOUT: {
                if ("layout/item_anchor_plaza_layout_0".equals(tag)) {
                    return new ItemAnchorPlazaLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_plaza_layout is invalid. Received: " + tag);
            }
            // Id 164, matched only by layout/item_anchor_rich_layout_0.
            case LAYOUT_ITEMANCHORRICHLAYOUT: {
                if ("layout/item_anchor_rich_layout_0".equals(tag)) {
                    return new ItemAnchorRichLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_rich_layout is invalid. Received: " + tag);
            }
            // Id 165. The title variant at 166 has a different tag.
            case LAYOUT_ITEMANCHORTASKDEFAULT: {
                if ("layout/item_anchor_task_default_0".equals(tag)) {
                    return new ItemAnchorTaskDefaultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_task_default is invalid. Received: " + tag);
            }
            // Id 166, the last item_anchor_ layout.
            case LAYOUT_ITEMANCHORTASKTITLE: {
                if ("layout/item_anchor_task_title_0".equals(tag)) {
                    return new ItemAnchorTaskTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_task_title is invalid. Received: " + tag);
            }
            // Id 167; (167 - 1) / 50 = 3.
            case LAYOUT_ITEMAUDIOADAPTERLAYOUT: {
                if ("layout/item_audio_adapter_layout_0".equals(tag)) {
                    return new ItemAudioAdapterLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_audio_adapter_layout is invalid. Received: " + tag);
            }
            // Id 168. layout/item_new_country_0 (198) does not match here.
            case LAYOUT_ITEMCOUNTRY: {
                if ("layout/item_country_0".equals(tag)) {
                    return new ItemCountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
            }
            // Id 169, matched only by layout/item_daily_task_0.
            case LAYOUT_ITEMDAILYTASK: {
                if ("layout/item_daily_task_0".equals(tag)) {
                    return new ItemDailyTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
            }
            // Id 170; (170 - 1) / 50 = 3.
            case LAYOUT_ITEMDEFORDER: {
                if ("layout/item_def_order_0".equals(tag)) {
                    return new ItemDefOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_def_order is invalid. Received: " + tag);
            }
            // Id 171. The item_details_ layouts span ids 171 to 175.
            case LAYOUT_ITEMDETAILSGIFT: {
                if ("layout/item_details_gift_0".equals(tag)) {
                    return new ItemDetailsGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_details_gift is invalid. Received: " + tag);
            }
            // Id 172. The tag keeps the spelling socre as the resource has it.
            case LAYOUT_ITEMDETAILSSOCRE: {
                if ("layout/item_details_socre_0".equals(tag)) {
                    return new ItemDetailsSocreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_details_socre is invalid. Received: " + tag);
            }
            // Id 173. layout/item_details_tag_linear_0 and layout/item_details_tags_0 both fail
            // here.
            case LAYOUT_ITEMDETAILSTAG: {
                if ("layout/item_details_tag_0".equals(tag)) {
                    return new ItemDetailsTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_details_tag is invalid. Received: " + tag);
            }
            // Id 174, the linear variant of item_details_tag.
            case LAYOUT_ITEMDETAILSTAGLINEAR: {
                if ("layout/item_details_tag_linear_0".equals(tag)) {
                    return new ItemDetailsTagLinearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_details_tag_linear is invalid. Received: " + tag);
            }
            // Id 175. It differs from id 173 by one character before _0, and that is enough to
            // keep the two apart.
            case LAYOUT_ITEMDETAILSTAGS: {
                if ("layout/item_details_tags_0".equals(tag)) {
                    return new ItemDetailsTagsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_details_tags is invalid. Received: " + tag);
            }
            // Id 176. layout/item_dialog_pay2_0 fails here.
            case LAYOUT_ITEMDIALOGPAY: {
                if ("layout/item_dialog_pay_0".equals(tag)) {
                    return new ItemDialogPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay is invalid. Received: " + tag);
            }
            // Id 177, the pay2 row with its own ItemDialogPay2Binding.
            case LAYOUT_ITEMDIALOGPAY2: {
                if ("layout/item_dialog_pay2_0".equals(tag)) {
                    return new ItemDialogPay2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_pay2 is invalid. Received: " + tag);
            }
            // Id 178. layout/item_dialog_subscription_pay_0 fails here by whole-string equality.
            case LAYOUT_ITEMDIALOGSUBSCRIPTION: {
                if ("layout/item_dialog_subscription_0".equals(tag)) {
                    return new ItemDialogSubscriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription is invalid. Received: " + tag);
            }
            // Id 179, the pay variant of the subscription row.
            case LAYOUT_ITEMDIALOGSUBSCRIPTIONPAY: {
                if ("layout/item_dialog_subscription_pay_0".equals(tag)) {
                    return new ItemDialogSubscriptionPayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_subscription_pay is invalid. Received: " + tag);
            }
            // Id 180; (180 - 1) / 50 = 3.
            case LAYOUT_ITEMEXCHANGE: {
                if ("layout/item_exchange_0".equals(tag)) {
                    return new ItemExchangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
            }
            // Id 181. activity_follow_me (16) is a different layout.
            case LAYOUT_ITEMFOLLOW: {
                if ("layout/item_follow_0".equals(tag)) {
                    return new ItemFollowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
            }
            // Id 182. layout/item_game_info_slot_0 fails here.
            case LAYOUT_ITEMGAMEINFO: {
                if ("layout/item_game_info_0".equals(tag)) {
                    return new ItemGameInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_info is invalid. Received: " + tag);
            }
            // Id 183, the slot variant of item_game_info.
            case LAYOUT_ITEMGAMEINFOSLOT: {
                if ("layout/item_game_info_slot_0".equals(tag)) {
                    return new ItemGameInfoSlotBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_info_slot is invalid. Received: " + tag);
            }
            // Id 184. Its dialog, dialog_game_selector, is id 65.
            case LAYOUT_ITEMGAMESELECTOR: {
                if ("layout/item_game_selector_0".equals(tag)) {
                    return new ItemGameSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_game_selector is invalid. Received: " + tag);
            }
            // Id 185; (185 - 1) / 50 = 3.
            case LAYOUT_ITEMGIFTFOOT: {
                if ("layout/item_gift_foot_0".equals(tag)) {
                    return new ItemGiftFootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_foot is invalid. Received: " + tag);
            }
            // Id 186. The tag uses god_girl, unlike the god_gril layouts at 128 and 129.
            case LAYOUT_ITEMGODGIRLLAYOUT: {
                if ("layout/item_god_girl_layout_0".equals(tag)) {
                    return new ItemGodGirlLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_god_girl_layout is invalid. Received: " + tag);
            }
            // Id 187, the live variant with its own binding.
            case LAYOUT_ITEMGODGIRLLIVELAYOUT: {
                if ("layout/item_god_girl_live_layout_0".equals(tag)) {
                    return new ItemGodGirlLiveLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_god_girl_live_layout is invalid. Received: " + tag);
            }
            // Id 188. include_home_default (153) is a separate layout.
            case LAYOUT_ITEMHOMEDEFAULT: {
                if ("layout/item_home_default_0".equals(tag)) {
                    return new ItemHomeDefaultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_default is invalid. Received: " + tag);
            }
            // Id 189. banner_home_full (46) is another id.
            case LAYOUT_ITEMHOMEFULL: {
                if ("layout/item_home_full_0".equals(tag)) {
                    return new ItemHomeFullBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_full is invalid. Received: " + tag);
            }
            // Id 190; (190 - 1) / 50 = 3.
            case LAYOUT_ITEMIMRECOMMEND: {
                if ("layout/item_im_recommend_0".equals(tag)) {
                    return new ItemImRecommendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_im_recommend is invalid. Received: " + tag);
            }
            // Id 191, matched only by layout/item_like_header_0.
            case LAYOUT_ITEMLIKEHEADER: {
                if ("layout/item_like_header_0".equals(tag)) {
                    return new ItemLikeHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_like_header is invalid. Received: " + tag);
            }
            // Id 192. dialog_limited_gems (68) and activity_limited_gems (18) are other ids.
            case LAYOUT_ITEMLIMITEDGEMS: {
                if ("layout/item_limited_gems_0".equals(tag)) {
                    return new ItemLimitedGemsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_limited_gems is invalid. Received: " + tag);
            }
            // Id 193; (193 - 1) / 50 = 3.
            case LAYOUT_ITEMLIMITEDSELECT: {
                if ("layout/item_limited_select_0".equals(tag)) {
                    return new ItemLimitedSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_limited_select is invalid. Received: " + tag);
            }
            // Id 194. fragment_location (105) and activity_location (21) are distinct.
            case LAYOUT_ITEMLOCATION: {
                if ("layout/item_location_0".equals(tag)) {
                    return new ItemLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
            }
            // Id 195. The select row at 196 has a different tag.
            case LAYOUT_ITEMMUSICADD: {
                if ("layout/item_music_add_0".equals(tag)) {
                    return new ItemMusicAddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_music_add is invalid. Received: " + tag);
            }
            // Id 196, matched only by layout/item_music_select_0.
            case LAYOUT_ITEMMUSICSELECT: {
                if ("layout/item_music_select_0".equals(tag)) {
                    return new ItemMusicSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_music_select is invalid. Received: " + tag);
            }
            // Id 197; (197 - 1) / 50 = 3.
            case LAYOUT_ITEMNATIVEGAME: {
                if ("layout/item_native_game_0".equals(tag)) {
                    return new ItemNativeGameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_native_game is invalid. Received: " + tag);
            }
            // Id 198. layout/item_country_0 belongs to id 168 and fails here.
            case LAYOUT_ITEMNEWCOUNTRY: {
                if ("layout/item_new_country_0".equals(tag)) {
                    return new ItemNewCountryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_new_country is invalid. Received: " + tag);
            }
            // Id 199. layout/item_quick_message_edit_0 fails here.
            case LAYOUT_ITEMQUICKMESSAGE: {
                if ("layout/item_quick_message_0".equals(tag)) {
                    return new ItemQuickMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
            }
            // Id 200, the last case of this group. Id 201 moves to createBindingGroup5.
            case LAYOUT_ITEMQUICKMESSAGEEDIT: {
                if ("layout/item_quick_message_edit_0".equals(tag)) {
                    return new ItemQuickMessageEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quick_message_edit is invalid. Received: " + tag);
            }
        }
        // Returns null for any internal id without a case above, which is every id outside 151 to
        // 200.
        return null;
    }

    /**
     * Builds the binding for internal ids 201 to 248, which getDataBinder selects when (id - 1) /
     * 50 = 4. This group has 48 cases because the numbering ends at 248. A tag mismatch throws
     * IllegalArgumentException, and an id not listed returns null.
     */
    private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view,
                                                      int internalId, Object tag) {
        // A new layout numbered 249 or 250 would still map to group index 4 and would need its
        // case added here. 251 would give index 5, which getDataBinder does not handle.
        switch (internalId) {
            // Id 201, the first of this group: (201 - 1) / 50 = 4.
            case LAYOUT_ITEMRANKINGLIST: {
                if ("layout/item_ranking_list_0".equals(tag)) {
                    return new ItemRankingListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
            }
            // Id 202. layout/item_room_online_user_0 fails here by whole-string equality.
            case LAYOUT_ITEMROOMONLINE: {
                if ("layout/item_room_online_0".equals(tag)) {
                    return new ItemRoomOnlineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_online is invalid. Received: " + tag);
            }
            // Id 203, the user variant of item_room_online.
            case LAYOUT_ITEMROOMONLINEUSER: {
                if ("layout/item_room_online_user_0".equals(tag)) {
                    return new ItemRoomOnlineUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_online_user is invalid. Received: " + tag);
            }
            // Id 204. activity_live_pricing (20) is a different layout.
            case LAYOUT_ITEMROOMPRICE: {
                if ("layout/item_room_price_0".equals(tag)) {
                    return new ItemRoomPriceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_price is invalid. Received: " + tag);
            }
            // Id 205; (205 - 1) / 50 = 4.
            case LAYOUT_ITEMROOMRECORDS: {
                if ("layout/item_room_records_0".equals(tag)) {
                    return new ItemRoomRecordsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_records is invalid. Received: " + tag);
            }
            // Id 206, matched only by layout/item_room_topic_tag_0.
            case LAYOUT_ITEMROOMTOPICTAG: {
                if ("layout/item_room_topic_tag_0".equals(tag)) {
                    return new ItemRoomTopicTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_room_topic_tag is invalid. Received: " + tag);
            }
            // Id 207. popup_room_seat (227) is another id.
            case LAYOUT_ITEMSEAT: {
                if ("layout/item_seat_0".equals(tag)) {
                    return new ItemSeatBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
            }
            // Id 208. header_see_me (134) is a separate layout.
            case LAYOUT_ITEMSEEHEADER: {
                if ("layout/item_see_header_0".equals(tag)) {
                    return new ItemSeeHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_see_header is invalid. Received: " + tag);
            }
            // Id 209. fragment_select_users (111) is a different id.
            case LAYOUT_ITEMSELECTUSERS: {
                if ("layout/item_select_users_0".equals(tag)) {
                    return new ItemSelectUsersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_users is invalid. Received: " + tag);
            }
            // Id 210. dialog_sic_bo_record (84) is the dialog counterpart in group 2.
            case LAYOUT_ITEMSICBORECORD: {
                if ("layout/item_sic_bo_record_0".equals(tag)) {
                    return new ItemSicBoRecordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sic_bo_record is invalid. Received: " + tag);
            }
            // Id 211. fragment_square (112) is another layout.
            case LAYOUT_ITEMSQUARE: {
                if ("layout/item_square_0".equals(tag)) {
                    return new ItemSquareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_square is invalid. Received: " + tag);
            }
            // Id 212; (212 - 1) / 50 = 4.
            case LAYOUT_ITEMTRANSLATELANGUAGE: {
                if ("layout/item_translate_language_0".equals(tag)) {
                    return new ItemTranslateLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
            }
            // Id 213, matched only by layout/keep_close_dialog_0.
            case LAYOUT_KEEPCLOSEDIALOG: {
                if ("layout/keep_close_dialog_0".equals(tag)) {
                    return new KeepCloseDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for keep_close_dialog is invalid. Received: " + tag);
            }
            // Id 214. The language_ layouts span ids 214 to 217.
            case LAYOUT_LANGUAGECLICKACTIVITY: {
                if ("layout/language_click_activity_0".equals(tag)) {
                    return new LanguageClickActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_click_activity is invalid. Received: " + tag);
            }
            // Id 215. item_translate_language (212) is a different row layout.
            case LAYOUT_LANGUAGEITEM: {
                if ("layout/language_item_0".equals(tag)) {
                    return new LanguageItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
            }
            // Id 216; (216 - 1) / 50 = 4.
            case LAYOUT_LANGUAGESETTINGACTIVITY: {
                if ("layout/language_setting_activity_0".equals(tag)) {
                    return new LanguageSettingActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_setting_activity is invalid. Received: " + tag);
            }
            // Id 217, the last language_ layout.
            case LAYOUT_LANGUAGETRANSLATEACTIVITY: {
                if ("layout/language_translate_activity_0".equals(tag)) {
                    return new LanguageTranslateActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for language_translate_activity is invalid. Received: " + tag);
            }
            // Id 218. activity_live (19) is a different layout.
            case LAYOUT_LIVEFRAGMENT: {
                if ("layout/live_fragment_0".equals(tag)) {
                    return new LiveFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
            }
            // Id 219; (219 - 1) / 50 = 4.
            case LAYOUT_LOGINACTIVITY: {
                if ("layout/login_activity_0".equals(tag)) {
                    return new LoginActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
            }
            // Id 220, matched only by layout/main_account_common_terms_0.
            case LAYOUT_MAINACCOUNTCOMMONTERMS: {
                if ("layout/main_account_common_terms_0".equals(tag)) {
                    return new MainAccountCommonTermsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_account_common_terms is invalid. Received: " + tag);
            }
            // Id 221. editext_activity (89) is another id.
            case LAYOUT_MEEDITORACTIVITY: {
                if ("layout/me_editor_activity_0".equals(tag)) {
                    return new MeEditorActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for me_editor_activity is invalid. Received: " + tag);
            }
            // Id 222; (222 - 1) / 50 = 4.
            case LAYOUT_MESSAGEOFFACTIVITY: {
                if ("layout/message_off_activity_0".equals(tag)) {
                    return new MessageOffActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for message_off_activity is invalid. Received: " + tag);
            }
            // Id 223. The photos_ layouts span ids 223 to 225.
            case LAYOUT_PHOTOSACTIVITY: {
                if ("layout/photos_activity_0".equals(tag)) {
                    return new PhotosActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photos_activity is invalid. Received: " + tag);
            }
            // Id 224, matched only by layout/photos_del_dialog_0.
            case LAYOUT_PHOTOSDELDIALOG: {
                if ("layout/photos_del_dialog_0".equals(tag)) {
                    return new PhotosDelDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photos_del_dialog is invalid. Received: " + tag);
            }
            // Id 225. The tag uses the spelling exsample, as the resource does.
            case LAYOUT_PHOTOSEXSAMPLEDIALOG: {
                if ("layout/photos_exsample_dialog_0".equals(tag)) {
                    return new PhotosExsampleDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for photos_exsample_dialog is invalid. Received: " + tag);
            }
            // Id 226. layout/popup_room_seat_0 fails here.
            case LAYOUT_POPUPROOMCALL: {
                if ("layout/popup_room_call_0".equals(tag)) {
                    return new PopupRoomCallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_room_call is invalid. Received: " + tag);
            }
            // Id 227, the seat popup with its own binding.
            case LAYOUT_POPUPROOMSEAT: {
                if ("layout/popup_room_seat_0".equals(tag)) {
                    return new PopupRoomSeatBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_room_seat is invalid. Received: " + tag);
            }
            // Id 228; (228 - 1) / 50 = 4.
            case LAYOUT_PUBLICANCHORDIALOG: {
                if ("layout/public_anchor_dialog_0".equals(tag)) {
                    return new PublicAnchorDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_anchor_dialog is invalid. Received: " + tag);
            }
            // Id 229, matched only by layout/public_check_dialog_0.
            case LAYOUT_PUBLICCHECKDIALOG: {
                if ("layout/public_check_dialog_0".equals(tag)) {
                    return new PublicCheckDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for public_check_dialog is invalid. Received: " + tag);
            }
            // Id 230. fragment_quick_message (110) is a different layout.
            case LAYOUT_QUICKMESSAGEDIALOG: {
                if ("layout/quick_message_dialog_0".equals(tag)) {
                    return new QuickMessageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_message_dialog is invalid. Received: " + tag);
            }
            // Id 231. The rank_ layouts occupy ids 231 to 233.
            case LAYOUT_RANKACTIVITY: {
                if ("layout/rank_activity_0".equals(tag)) {
                    return new RankActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
            }
            // Id 232. The tag spells rank_heard, exactly as the resource does.
            case LAYOUT_RANKHEARD: {
                if ("layout/rank_heard_0".equals(tag)) {
                    return new RankHeardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rank_heard is invalid. Received: " + tag);
            }
            // Id 233. item_ranking_list (201) is another id.
            case LAYOUT_RANKLISTITEM: {
                if ("layout/rank_list_item_0".equals(tag)) {
                    return new RankListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
            }
            // Id 234; (234 - 1) / 50 = 4.
            case LAYOUT_RATEHOMEDIALOG: {
                if ("layout/rate_home_dialog_0".equals(tag)) {
                    return new RateHomeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rate_home_dialog is invalid. Received: " + tag);
            }
            // Id 235. The tag and message use register_birthday_activiy, while the class is
            // RegisterBirthdayActivityBinding.
            case LAYOUT_REGISTERBIRTHDAYACTIVIY: {
                if ("layout/register_birthday_activiy_0".equals(tag)) {
                    return new RegisterBirthdayActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for register_birthday_activiy is invalid. Received: " + tag);
            }
            // Id 236, matched only by layout/register_gender_activity_0.
            case LAYOUT_REGISTERGENDERACTIVITY: {
                if ("layout/register_gender_activity_0".equals(tag)) {
                    return new RegisterGenderActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for register_gender_activity is invalid. Received: " + tag);
            }
            // Id 237. The tag uses the spelling contribtion as the resource has it.
            case LAYOUT_ROOMCONTRIBTIONDIALOG: {
                if ("layout/room_contribtion_dialog_0".equals(tag)) {
                    return new RoomContribtionDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for room_contribtion_dialog is invalid. Received: " + tag);
            }
            // Id 238; (238 - 1) / 50 = 4.
            case LAYOUT_SETTINGACTIVITY: {
                if ("layout/setting_activity_0".equals(tag)) {
                    return new SettingActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
            }
            // Id 239. fragment_select_users (111) and item_select_users (209) are other ids.
            case LAYOUT_SHARESELECTUSERSDIALOG: {
                if ("layout/share_select_users_dialog_0".equals(tag)) {
                    return new ShareSelectUsersDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_select_users_dialog is invalid. Received: " + tag);
            }
            // Id 240. layout/splash_banner_activity_0 fails here.
            case LAYOUT_SPLASHACTIVITY: {
                if ("layout/splash_activity_0".equals(tag)) {
                    return new SplashActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
            }
            // Id 241, the banner variant of the splash activity.
            case LAYOUT_SPLASHBANNERACTIVITY: {
                if ("layout/splash_banner_activity_0".equals(tag)) {
                    return new SplashBannerActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for splash_banner_activity is invalid. Received: " + tag);
            }
            // Id 242; (242 - 1) / 50 = 4.
            case LAYOUT_VIDEOFLOATLAYOUT: {
                if ("layout/video_float_layout_0".equals(tag)) {
                    return new VideoFloatLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for video_float_layout is invalid. Received: " + tag);
            }
            // Id 243. activity_anchor_task (2) is a different layout.
            case LAYOUT_VIEWANCHORTASK: {
                if ("layout/view_anchor_task_0".equals(tag)) {
                    return new ViewAnchorTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_anchor_task is invalid. Received: " + tag);
            }
            // Id 244. fragment_heart_beat (101) is another id.
            case LAYOUT_VIEWHEARTBEATCARD: {
                if ("layout/view_heart_beat_card_0".equals(tag)) {
                    return new ViewHeartBeatCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_heart_beat_card is invalid. Received: " + tag);
            }
            // Id 245; (245 - 1) / 50 = 4.
            case LAYOUT_VIEWLIMITEDTIME: {
                if ("layout/view_limited_time_0".equals(tag)) {
                    return new ViewLimitedTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_limited_time is invalid. Received: " + tag);
            }
            // Id 246. audio_fragment (42) is a different layout.
            case LAYOUT_VOICEFRAGMENT: {
                if ("layout/voice_fragment_0".equals(tag)) {
                    return new VoiceFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for voice_fragment is invalid. Received: " + tag);
            }
            // Id 247. anchor_voice_head_item (39) is another id.
            case LAYOUT_VOICEHEADITEM: {
                if ("layout/voice_head_item_0".equals(tag)) {
                    return new VoiceHeadItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for voice_head_item is invalid. Received: " + tag);
            }
            // Id 248, the highest id. The result is a WebPageBinding for the web_view_manager
            // layout; activity_webview (31) has its own ActivityWebviewBinding.
            case LAYOUT_WEBVIEWMANAGER: {
                if ("layout/web_view_manager_0".equals(tag)) {
                    return new WebPageBinding(bindingComponent, view);
                }
                // The message names web_view_manager, not WebPageBinding.
                throw new IllegalArgumentException("The tag for web_view_manager is invalid. Received: " + tag);
            }
        }
        // Returns null for any internal id without a case above, which is every id outside 201 to
        // 248.
        return null;
    }

    /**
     * Turns a resource id and one inflated root view into a binding. It returns null when the
     * resource id is not registered here. It throws RuntimeException when the view has no tag, and
     * IllegalArgumentException from the group method when the tag names another layout. Example:
     * R.layout.fragment_me maps to 106, (106 - 1) / 50 = 2 selects createBindingGroup3, and a root
     * tagged layout/fragment_me_0 yields a MineBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // SparseIntArray.get returns 0 for a resource id absent from the table, and no registered
        // layout has internal id 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only registered layouts go further. For any other resource id the view's tag is never
        // read, and the method falls through to return null.
        if (localizedLayoutId > 0) {
            // The root view's tag is the only input the group methods check, so it is read once
            // here and passed down.
            final Object tag = view.getTag();
            if (tag == null) {
                // A registered layout whose root has no tag stops here, before any group method or
                // binding constructor runs.
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are handled in groups of 50 per method.
            switch ((localizedLayoutId - 1) / 50) {
                // Internal ids 1 to 50: (1 - 1) / 50 through (50 - 1) / 50 all give 0.
                case 0: {
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                }
                // Internal ids 51 to 100 give 1, for example (75 - 1) / 50 = 1.
                case 1: {
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                }
                // Internal ids 101 to 150 give 2, for example (106 - 1) / 50 = 2 for fragment_me.
                case 2: {
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                }
                // Internal ids 151 to 200 give 3, for example (151 - 1) / 50 = 3.
                case 3: {
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                }
                // Internal ids 201 to 248 give 4, for example (248 - 1) / 50 = 4.
                case 4: {
                    return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unregistered resource ids. A registered id cannot get here, because ids 1 to
        // 248 give group indexes 0 to 4 and each of those cases returns.
        return null;
    }

    /**
     * Handles a layout whose root is given as several views. A null or empty array yields null.
     * For a registered layout, only the first view's tag is checked, and a null tag throws. Every
     * path that does not throw returns null, and no binding is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // The guard runs before views[0] is read, so an empty array never causes an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view method, so an unregistered resource id skips the
        // tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is consulted; the tags of the other views are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // The message matches the single-view method's null-tag error.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unregistered layouts and for registered ones whose first view has a
        // tag.
        return null;
    }

    /**
     * Returns a new list on every call. Its single element is a new instance of
     * androidx.databinding.a.a.a_2.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 1 matches the one element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.a.a.a_2());
        return result;
    }

    /**
     * Returns the R.layout resource id for a root tag of the form "layout/<layout name>_0", or 0
     * for a null tag or a tag not registered here.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered before the map lookup, so no call on null happens here.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown key, which includes a tag with the wrong suffix
        // such as layout/dialog_pay_1.
        Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the null case is mapped to
        // 0 first. Example: "layout/dialog_pay_0" returns R.layout.dialog_pay, while
        // "layout/dialog_pay" returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Binding ids are not resolved to names by this mapper, so null is returned for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Root tag to R.layout resource id, holding the same 248 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(248);

    static {
        // Runs during class initialization after the INTERNAL_LAYOUT_ID_LOOKUP block above, so
        // both tables are full before any method runs. Each key is the same literal that the
        // matching case compares against. For example, getLayoutId("layout/activity_add_music_0")
        // returns R.layout.activity_add_music, and getDataBinder with that id and a root bearing
        // that tag reaches case 1 and matches.
        LAYOUT_ID_BY_TAG.put("layout/activity_add_music_0", com.garvitor.live.R.layout.activity_add_music);
        LAYOUT_ID_BY_TAG.put("layout/activity_anchor_task_0", com.garvitor.live.R.layout.activity_anchor_task);
        LAYOUT_ID_BY_TAG.put("layout/activity_anchor_task_rules_0", com.garvitor.live.R.layout.activity_anchor_task_rules);
        LAYOUT_ID_BY_TAG.put("layout/activity_audio_call_0", com.garvitor.live.R.layout.activity_audio_call);
        LAYOUT_ID_BY_TAG.put("layout/activity_audio_list_0", com.garvitor.live.R.layout.activity_audio_list);
        LAYOUT_ID_BY_TAG.put("layout/activity_audio_room_0", com.garvitor.live.R.layout.activity_audio_room);
        LAYOUT_ID_BY_TAG.put("layout/activity_audio_room_diamonds_0", com.garvitor.live.R.layout.activity_audio_room_diamonds);
        LAYOUT_ID_BY_TAG.put("layout/activity_boost_0", com.garvitor.live.R.layout.activity_boost);
        LAYOUT_ID_BY_TAG.put("layout/activity_boost_cancel_0", com.garvitor.live.R.layout.activity_boost_cancel);
        // Resolves to R.layout.activity_call, whose binding from getDataBinder is a
        // VideoPlayerBinding.
        LAYOUT_ID_BY_TAG.put("layout/activity_call_0", com.garvitor.live.R.layout.activity_call);
        LAYOUT_ID_BY_TAG.put("layout/activity_create_room_0", com.garvitor.live.R.layout.activity_create_room);
        LAYOUT_ID_BY_TAG.put("layout/activity_daily_signin_0", com.garvitor.live.R.layout.activity_daily_signin);
        LAYOUT_ID_BY_TAG.put("layout/activity_details_0", com.garvitor.live.R.layout.activity_details);
        LAYOUT_ID_BY_TAG.put("layout/activity_details_photos_0", com.garvitor.live.R.layout.activity_details_photos);
        LAYOUT_ID_BY_TAG.put("layout/activity_fact_match_0", com.garvitor.live.R.layout.activity_fact_match);
        LAYOUT_ID_BY_TAG.put("layout/activity_follow_me_0", com.garvitor.live.R.layout.activity_follow_me);
        LAYOUT_ID_BY_TAG.put("layout/activity_home_0", com.garvitor.live.R.layout.activity_home);
        LAYOUT_ID_BY_TAG.put("layout/activity_limited_gems_0", com.garvitor.live.R.layout.activity_limited_gems);
        LAYOUT_ID_BY_TAG.put("layout/activity_live_0", com.garvitor.live.R.layout.activity_live);
        LAYOUT_ID_BY_TAG.put("layout/activity_live_pricing_0", com.garvitor.live.R.layout.activity_live_pricing);
        LAYOUT_ID_BY_TAG.put("layout/activity_location_0", com.garvitor.live.R.layout.activity_location);
        LAYOUT_ID_BY_TAG.put("layout/activity_main_0", com.garvitor.live.R.layout.activity_main);
        LAYOUT_ID_BY_TAG.put("layout/activity_multiple_choice_0", com.garvitor.live.R.layout.activity_multiple_choice);
        LAYOUT_ID_BY_TAG.put("layout/activity_order_records_0", com.garvitor.live.R.layout.activity_order_records);
        LAYOUT_ID_BY_TAG.put("layout/activity_records_0", com.garvitor.live.R.layout.activity_records);
        LAYOUT_ID_BY_TAG.put("layout/activity_report_details_0", com.garvitor.live.R.layout.activity_report_details);
        LAYOUT_ID_BY_TAG.put("layout/activity_see_me_0", com.garvitor.live.R.layout.activity_see_me);
        LAYOUT_ID_BY_TAG.put("layout/activity_snap_verify_0", com.garvitor.live.R.layout.activity_snap_verify);
        LAYOUT_ID_BY_TAG.put("layout/activity_wallet_0", com.garvitor.live.R.layout.activity_wallet);
        LAYOUT_ID_BY_TAG.put("layout/activity_wallet2_0", com.garvitor.live.R.layout.activity_wallet2);
        LAYOUT_ID_BY_TAG.put("layout/activity_webview_0", com.garvitor.live.R.layout.activity_webview);
        LAYOUT_ID_BY_TAG.put("layout/adapter_item_signin_0", com.garvitor.live.R.layout.adapter_item_signin);
        LAYOUT_ID_BY_TAG.put("layout/adapter_item_task_banner_0", com.garvitor.live.R.layout.adapter_item_task_banner);
        LAYOUT_ID_BY_TAG.put("layout/adapter_item_task_level_0", com.garvitor.live.R.layout.adapter_item_task_level);
        // The key keeps the spelling activty. A tag spelled activity would return 0 from
        // getLayoutId.
        LAYOUT_ID_BY_TAG.put("layout/add_quick_reply_activty_0", com.garvitor.live.R.layout.add_quick_reply_activty);
        LAYOUT_ID_BY_TAG.put("layout/add_quick_reply_item_0", com.garvitor.live.R.layout.add_quick_reply_item);
        LAYOUT_ID_BY_TAG.put("layout/ads_reward_dialog_0", com.garvitor.live.R.layout.ads_reward_dialog);
        LAYOUT_ID_BY_TAG.put("layout/anchor_plaza_fragment_0", com.garvitor.live.R.layout.anchor_plaza_fragment);
        LAYOUT_ID_BY_TAG.put("layout/anchor_voice_head_item_0", com.garvitor.live.R.layout.anchor_voice_head_item);
        LAYOUT_ID_BY_TAG.put("layout/announcement_activity_0", com.garvitor.live.R.layout.announcement_activity);
        LAYOUT_ID_BY_TAG.put("layout/announcement_item_0", com.garvitor.live.R.layout.announcement_item);
        LAYOUT_ID_BY_TAG.put("layout/audio_fragment_0", com.garvitor.live.R.layout.audio_fragment);
        LAYOUT_ID_BY_TAG.put("layout/audit_dialog_0", com.garvitor.live.R.layout.audit_dialog);
        LAYOUT_ID_BY_TAG.put("layout/audit_photo_exsample_activity_0", com.garvitor.live.R.layout.audit_photo_exsample_activity);
        LAYOUT_ID_BY_TAG.put("layout/auth_estimate_item_recycler_0", com.garvitor.live.R.layout.auth_estimate_item_recycler);
        LAYOUT_ID_BY_TAG.put("layout/banner_home_full_0", com.garvitor.live.R.layout.banner_home_full);
        LAYOUT_ID_BY_TAG.put("layout/base_activity_container_0", com.garvitor.live.R.layout.base_activity_container);
        LAYOUT_ID_BY_TAG.put("layout/charmers_daily_fragment_0", com.garvitor.live.R.layout.charmers_daily_fragment);
        LAYOUT_ID_BY_TAG.put("layout/charmers_rank_fragment_0", com.garvitor.live.R.layout.charmers_rank_fragment);
        // charmers_weekly_fragment is the last entry whose internal id, 50, falls in group 1.
        LAYOUT_ID_BY_TAG.put("layout/charmers_weekly_fragment_0", com.garvitor.live.R.layout.charmers_weekly_fragment);
        // close_chat_fragment's internal id, 51, falls in group 2, but this map needs no grouping
        // because it goes straight from tag to resource id.
        LAYOUT_ID_BY_TAG.put("layout/close_chat_fragment_0", com.garvitor.live.R.layout.close_chat_fragment);
        LAYOUT_ID_BY_TAG.put("layout/close_chat_item_0", com.garvitor.live.R.layout.close_chat_item);
        LAYOUT_ID_BY_TAG.put("layout/coin_activity_head_0", com.garvitor.live.R.layout.coin_activity_head);
        LAYOUT_ID_BY_TAG.put("layout/coin_date_activity_0", com.garvitor.live.R.layout.coin_date_activity);
        LAYOUT_ID_BY_TAG.put("layout/coin_list_item_0", com.garvitor.live.R.layout.coin_list_item);
        LAYOUT_ID_BY_TAG.put("layout/custeme_banned_dialog_0", com.garvitor.live.R.layout.custeme_banned_dialog);
        LAYOUT_ID_BY_TAG.put("layout/custeme_dialog_0", com.garvitor.live.R.layout.custeme_dialog);
        LAYOUT_ID_BY_TAG.put("layout/custeme_dialog_bottom_0", com.garvitor.live.R.layout.custeme_dialog_bottom);
        LAYOUT_ID_BY_TAG.put("layout/custeme_language_dialog_0", com.garvitor.live.R.layout.custeme_language_dialog);
        LAYOUT_ID_BY_TAG.put("layout/dialog_auth_estimate_0", com.garvitor.live.R.layout.dialog_auth_estimate);
        LAYOUT_ID_BY_TAG.put("layout/dialog_common_0", com.garvitor.live.R.layout.dialog_common);
        LAYOUT_ID_BY_TAG.put("layout/dialog_common_loading_0", com.garvitor.live.R.layout.dialog_common_loading);
        LAYOUT_ID_BY_TAG.put("layout/dialog_country_0", com.garvitor.live.R.layout.dialog_country);
        LAYOUT_ID_BY_TAG.put("layout/dialog_game_info_0", com.garvitor.live.R.layout.dialog_game_info);
        LAYOUT_ID_BY_TAG.put("layout/dialog_game_selector_0", com.garvitor.live.R.layout.dialog_game_selector);
        LAYOUT_ID_BY_TAG.put("layout/dialog_gift_0", com.garvitor.live.R.layout.dialog_gift);
        LAYOUT_ID_BY_TAG.put("layout/dialog_gift_animation_0", com.garvitor.live.R.layout.dialog_gift_animation);
        LAYOUT_ID_BY_TAG.put("layout/dialog_limited_gems_0", com.garvitor.live.R.layout.dialog_limited_gems);
        LAYOUT_ID_BY_TAG.put("layout/dialog_music_select_0", com.garvitor.live.R.layout.dialog_music_select);
        LAYOUT_ID_BY_TAG.put("layout/dialog_nine_lucky_panel_0", com.garvitor.live.R.layout.dialog_nine_lucky_panel);
        LAYOUT_ID_BY_TAG.put("layout/dialog_nine_lucky_panel_reward_0", com.garvitor.live.R.layout.dialog_nine_lucky_panel_reward);
        LAYOUT_ID_BY_TAG.put("layout/dialog_online_user_0", com.garvitor.live.R.layout.dialog_online_user);
        LAYOUT_ID_BY_TAG.put("layout/dialog_pay_0", com.garvitor.live.R.layout.dialog_pay);
        // The pay2 tag is a key of its own, so "layout/dialog_pay2_0" and "layout/dialog_pay_0"
        // resolve to different resource ids.
        LAYOUT_ID_BY_TAG.put("layout/dialog_pay2_0", com.garvitor.live.R.layout.dialog_pay2);
        LAYOUT_ID_BY_TAG.put("layout/dialog_pay_guide_0", com.garvitor.live.R.layout.dialog_pay_guide);
        LAYOUT_ID_BY_TAG.put("layout/dialog_pay_keep_0", com.garvitor.live.R.layout.dialog_pay_keep);
        LAYOUT_ID_BY_TAG.put("layout/dialog_permission_0", com.garvitor.live.R.layout.dialog_permission);
        LAYOUT_ID_BY_TAG.put("layout/dialog_records_dialog_0", com.garvitor.live.R.layout.dialog_records_dialog);
        LAYOUT_ID_BY_TAG.put("layout/dialog_report_0", com.garvitor.live.R.layout.dialog_report);
        LAYOUT_ID_BY_TAG.put("layout/dialog_report_select_0", com.garvitor.live.R.layout.dialog_report_select);
        LAYOUT_ID_BY_TAG.put("layout/dialog_room_time_0", com.garvitor.live.R.layout.dialog_room_time);
        LAYOUT_ID_BY_TAG.put("layout/dialog_room_time_confirm_0", com.garvitor.live.R.layout.dialog_room_time_confirm);
        LAYOUT_ID_BY_TAG.put("layout/dialog_set_down_confirm_0", com.garvitor.live.R.layout.dialog_set_down_confirm);
        LAYOUT_ID_BY_TAG.put("layout/dialog_sic_bo_record_0", com.garvitor.live.R.layout.dialog_sic_bo_record);
        LAYOUT_ID_BY_TAG.put("layout/dialog_signin_reward_0", com.garvitor.live.R.layout.dialog_signin_reward);
        LAYOUT_ID_BY_TAG.put("layout/dialog_subscription_0", com.garvitor.live.R.layout.dialog_subscription);
        LAYOUT_ID_BY_TAG.put("layout/dialog_task_lelvel_0", com.garvitor.live.R.layout.dialog_task_lelvel);
        LAYOUT_ID_BY_TAG.put("layout/dialog_user_details_0", com.garvitor.live.R.layout.dialog_user_details);
        LAYOUT_ID_BY_TAG.put("layout/editext_activity_0", com.garvitor.live.R.layout.editext_activity);
        LAYOUT_ID_BY_TAG.put("layout/editor_quick_reply_activity_0", com.garvitor.live.R.layout.editor_quick_reply_activity);
        LAYOUT_ID_BY_TAG.put("layout/feedback_activity_0", com.garvitor.live.R.layout.feedback_activity);
        LAYOUT_ID_BY_TAG.put("layout/first_email_activity_0", com.garvitor.live.R.layout.first_email_activity);
        LAYOUT_ID_BY_TAG.put("layout/first_name_activity_0", com.garvitor.live.R.layout.first_name_activity);
        LAYOUT_ID_BY_TAG.put("layout/fragment_audio_daily_0", com.garvitor.live.R.layout.fragment_audio_daily);
        LAYOUT_ID_BY_TAG.put("layout/fragment_boost_compare_0", com.garvitor.live.R.layout.fragment_boost_compare);
        LAYOUT_ID_BY_TAG.put("layout/fragment_boost_example_0", com.garvitor.live.R.layout.fragment_boost_example);
        LAYOUT_ID_BY_TAG.put("layout/fragment_boost_im_0", com.garvitor.live.R.layout.fragment_boost_im);
        LAYOUT_ID_BY_TAG.put("layout/fragment_coin_detail_0", com.garvitor.live.R.layout.fragment_coin_detail);
        LAYOUT_ID_BY_TAG.put("layout/fragment_daily_rewards_0", com.garvitor.live.R.layout.fragment_daily_rewards);
        LAYOUT_ID_BY_TAG.put("layout/fragment_daily_signin_0", com.garvitor.live.R.layout.fragment_daily_signin);
        LAYOUT_ID_BY_TAG.put("layout/fragment_heart_beat_0", com.garvitor.live.R.layout.fragment_heart_beat);
        LAYOUT_ID_BY_TAG.put("layout/fragment_home_0", com.garvitor.live.R.layout.fragment_home);
        LAYOUT_ID_BY_TAG.put("layout/fragment_hot_0", com.garvitor.live.R.layout.fragment_hot);
        LAYOUT_ID_BY_TAG.put("layout/fragment_hot_tab_0", com.garvitor.live.R.layout.fragment_hot_tab);
        LAYOUT_ID_BY_TAG.put("layout/fragment_location_0", com.garvitor.live.R.layout.fragment_location);
        // Resolves to R.layout.fragment_me, whose binding from getDataBinder is a MineBindingImpl.
        LAYOUT_ID_BY_TAG.put("layout/fragment_me_0", com.garvitor.live.R.layout.fragment_me);
        // Resolves to R.layout.fragment_message, whose binding from getDataBinder is a
        // MainTabBindingImpl.
        LAYOUT_ID_BY_TAG.put("layout/fragment_message_0", com.garvitor.live.R.layout.fragment_message);
        LAYOUT_ID_BY_TAG.put("layout/fragment_pay_0", com.garvitor.live.R.layout.fragment_pay);
        LAYOUT_ID_BY_TAG.put("layout/fragment_pay2_0", com.garvitor.live.R.layout.fragment_pay2);
        LAYOUT_ID_BY_TAG.put("layout/fragment_quick_message_0", com.garvitor.live.R.layout.fragment_quick_message);
        LAYOUT_ID_BY_TAG.put("layout/fragment_select_users_0", com.garvitor.live.R.layout.fragment_select_users);
        LAYOUT_ID_BY_TAG.put("layout/fragment_square_0", com.garvitor.live.R.layout.fragment_square);
        LAYOUT_ID_BY_TAG.put("layout/fragment_square_no_vip_0", com.garvitor.live.R.layout.fragment_square_no_vip);
        LAYOUT_ID_BY_TAG.put("layout/fragment_square_online_0", com.garvitor.live.R.layout.fragment_square_online);
        LAYOUT_ID_BY_TAG.put("layout/fragment_square_vip_0", com.garvitor.live.R.layout.fragment_square_vip);
        LAYOUT_ID_BY_TAG.put("layout/fragment_subscription_0", com.garvitor.live.R.layout.fragment_subscription);
        LAYOUT_ID_BY_TAG.put("layout/fragment_wallets_diamonds_0", com.garvitor.live.R.layout.fragment_wallets_diamonds);
        LAYOUT_ID_BY_TAG.put("layout/fragment_wallets_gem_0", com.garvitor.live.R.layout.fragment_wallets_gem);
        LAYOUT_ID_BY_TAG.put("layout/get_coin_activity_0", com.garvitor.live.R.layout.get_coin_activity);
        LAYOUT_ID_BY_TAG.put("layout/get_coin_list_item_0", com.garvitor.live.R.layout.get_coin_list_item);
        LAYOUT_ID_BY_TAG.put("layout/gift_records_activity_0", com.garvitor.live.R.layout.gift_records_activity);
        LAYOUT_ID_BY_TAG.put("layout/gift_records_item_0", com.garvitor.live.R.layout.gift_records_item);
        LAYOUT_ID_BY_TAG.put("layout/gift_records_list_item_0", com.garvitor.live.R.layout.gift_records_list_item);
        LAYOUT_ID_BY_TAG.put("layout/gift_records_list_user_item_0", com.garvitor.live.R.layout.gift_records_list_user_item);
        LAYOUT_ID_BY_TAG.put("layout/gift_tab_activity_0", com.garvitor.live.R.layout.gift_tab_activity);
        LAYOUT_ID_BY_TAG.put("layout/gift_to_give_fragment_0", com.garvitor.live.R.layout.gift_to_give_fragment);
        LAYOUT_ID_BY_TAG.put("layout/gift_user_records_activity_0", com.garvitor.live.R.layout.gift_user_records_activity);
        // The key uses god_gril, so a tag spelled god_girl_head returns 0.
        LAYOUT_ID_BY_TAG.put("layout/god_gril_head_0", com.garvitor.live.R.layout.god_gril_head);
        LAYOUT_ID_BY_TAG.put("layout/god_gril_list_fragment_0", com.garvitor.live.R.layout.god_gril_list_fragment);
        LAYOUT_ID_BY_TAG.put("layout/guide_view_0", com.garvitor.live.R.layout.guide_view);
        LAYOUT_ID_BY_TAG.put("layout/header_like_0", com.garvitor.live.R.layout.header_like);
        LAYOUT_ID_BY_TAG.put("layout/header_nation_0", com.garvitor.live.R.layout.header_nation);
        LAYOUT_ID_BY_TAG.put("layout/header_nation_item_0", com.garvitor.live.R.layout.header_nation_item);
        LAYOUT_ID_BY_TAG.put("layout/header_see_me_0", com.garvitor.live.R.layout.header_see_me);
        LAYOUT_ID_BY_TAG.put("layout/heros_daily_framgment_0", com.garvitor.live.R.layout.heros_daily_framgment);
        LAYOUT_ID_BY_TAG.put("layout/heros_rank_fragment_0", com.garvitor.live.R.layout.heros_rank_fragment);
        LAYOUT_ID_BY_TAG.put("layout/heros_weekly_fragment_0", com.garvitor.live.R.layout.heros_weekly_fragment);
        LAYOUT_ID_BY_TAG.put("layout/holder_nine_lucky_panel_0", com.garvitor.live.R.layout.holder_nine_lucky_panel);
        LAYOUT_ID_BY_TAG.put("layout/holder_nine_lucky_panel_action_0", com.garvitor.live.R.layout.holder_nine_lucky_panel_action);
        LAYOUT_ID_BY_TAG.put("layout/home_new_location_0", com.garvitor.live.R.layout.home_new_location);
        LAYOUT_ID_BY_TAG.put("layout/hot_anchor_plaza_layout_0", com.garvitor.live.R.layout.hot_anchor_plaza_layout);
        LAYOUT_ID_BY_TAG.put("layout/im_conv_list_fragment_0", com.garvitor.live.R.layout.im_conv_list_fragment);
        LAYOUT_ID_BY_TAG.put("layout/im_dialog_conv_menu_0", com.garvitor.live.R.layout.im_dialog_conv_menu);
        LAYOUT_ID_BY_TAG.put("layout/im_gift_dialog_0", com.garvitor.live.R.layout.im_gift_dialog);
        LAYOUT_ID_BY_TAG.put("layout/im_gift_request_dialog_0", com.garvitor.live.R.layout.im_gift_request_dialog);
        LAYOUT_ID_BY_TAG.put("layout/im_invite_dialog_0", com.garvitor.live.R.layout.im_invite_dialog);
        LAYOUT_ID_BY_TAG.put("layout/im_invite_live_video_dialog_0", com.garvitor.live.R.layout.im_invite_live_video_dialog);
        LAYOUT_ID_BY_TAG.put("layout/im_like_list_fragment_0", com.garvitor.live.R.layout.im_like_list_fragment);
        LAYOUT_ID_BY_TAG.put("layout/im_privacy_pic_send_dialog_0", com.garvitor.live.R.layout.im_privacy_pic_send_dialog);
        // im_privacy_pic_unlock_dialog is the last entry whose internal id, 150, falls in group 3.
        LAYOUT_ID_BY_TAG.put("layout/im_privacy_pic_unlock_dialog_0", com.garvitor.live.R.layout.im_privacy_pic_unlock_dialog);
        LAYOUT_ID_BY_TAG.put("layout/im_video_reward_dialog_0", com.garvitor.live.R.layout.im_video_reward_dialog);
        LAYOUT_ID_BY_TAG.put("layout/include_full_default_0", com.garvitor.live.R.layout.include_full_default);
        LAYOUT_ID_BY_TAG.put("layout/include_home_default_0", com.garvitor.live.R.layout.include_home_default);
        LAYOUT_ID_BY_TAG.put("layout/include_im_recommend_0", com.garvitor.live.R.layout.include_im_recommend);
        LAYOUT_ID_BY_TAG.put("layout/include_live_connected_0", com.garvitor.live.R.layout.include_live_connected);
        LAYOUT_ID_BY_TAG.put("layout/include_native_music_0", com.garvitor.live.R.layout.include_native_music);
        LAYOUT_ID_BY_TAG.put("layout/include_video_calling_0", com.garvitor.live.R.layout.include_video_calling);
        LAYOUT_ID_BY_TAG.put("layout/include_video_connected_0", com.garvitor.live.R.layout.include_video_connected);
        LAYOUT_ID_BY_TAG.put("layout/include_video_passive_calling_0", com.garvitor.live.R.layout.include_video_passive_calling);
        LAYOUT_ID_BY_TAG.put("layout/include_voice_connected_0", com.garvitor.live.R.layout.include_voice_connected);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_dialog_0", com.garvitor.live.R.layout.item_anchor_dialog);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_onlien_layout_0", com.garvitor.live.R.layout.item_anchor_onlien_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_plaza_layout_0", com.garvitor.live.R.layout.item_anchor_plaza_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_rich_layout_0", com.garvitor.live.R.layout.item_anchor_rich_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_task_default_0", com.garvitor.live.R.layout.item_anchor_task_default);
        LAYOUT_ID_BY_TAG.put("layout/item_anchor_task_title_0", com.garvitor.live.R.layout.item_anchor_task_title);
        LAYOUT_ID_BY_TAG.put("layout/item_audio_adapter_layout_0", com.garvitor.live.R.layout.item_audio_adapter_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_country_0", com.garvitor.live.R.layout.item_country);
        LAYOUT_ID_BY_TAG.put("layout/item_daily_task_0", com.garvitor.live.R.layout.item_daily_task);
        LAYOUT_ID_BY_TAG.put("layout/item_def_order_0", com.garvitor.live.R.layout.item_def_order);
        LAYOUT_ID_BY_TAG.put("layout/item_details_gift_0", com.garvitor.live.R.layout.item_details_gift);
        LAYOUT_ID_BY_TAG.put("layout/item_details_socre_0", com.garvitor.live.R.layout.item_details_socre);
        LAYOUT_ID_BY_TAG.put("layout/item_details_tag_0", com.garvitor.live.R.layout.item_details_tag);
        LAYOUT_ID_BY_TAG.put("layout/item_details_tag_linear_0", com.garvitor.live.R.layout.item_details_tag_linear);
        LAYOUT_ID_BY_TAG.put("layout/item_details_tags_0", com.garvitor.live.R.layout.item_details_tags);
        LAYOUT_ID_BY_TAG.put("layout/item_dialog_pay_0", com.garvitor.live.R.layout.item_dialog_pay);
        LAYOUT_ID_BY_TAG.put("layout/item_dialog_pay2_0", com.garvitor.live.R.layout.item_dialog_pay2);
        LAYOUT_ID_BY_TAG.put("layout/item_dialog_subscription_0", com.garvitor.live.R.layout.item_dialog_subscription);
        LAYOUT_ID_BY_TAG.put("layout/item_dialog_subscription_pay_0", com.garvitor.live.R.layout.item_dialog_subscription_pay);
        LAYOUT_ID_BY_TAG.put("layout/item_exchange_0", com.garvitor.live.R.layout.item_exchange);
        LAYOUT_ID_BY_TAG.put("layout/item_follow_0", com.garvitor.live.R.layout.item_follow);
        LAYOUT_ID_BY_TAG.put("layout/item_game_info_0", com.garvitor.live.R.layout.item_game_info);
        LAYOUT_ID_BY_TAG.put("layout/item_game_info_slot_0", com.garvitor.live.R.layout.item_game_info_slot);
        LAYOUT_ID_BY_TAG.put("layout/item_game_selector_0", com.garvitor.live.R.layout.item_game_selector);
        LAYOUT_ID_BY_TAG.put("layout/item_gift_foot_0", com.garvitor.live.R.layout.item_gift_foot);
        LAYOUT_ID_BY_TAG.put("layout/item_god_girl_layout_0", com.garvitor.live.R.layout.item_god_girl_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_god_girl_live_layout_0", com.garvitor.live.R.layout.item_god_girl_live_layout);
        LAYOUT_ID_BY_TAG.put("layout/item_home_default_0", com.garvitor.live.R.layout.item_home_default);
        LAYOUT_ID_BY_TAG.put("layout/item_home_full_0", com.garvitor.live.R.layout.item_home_full);
        LAYOUT_ID_BY_TAG.put("layout/item_im_recommend_0", com.garvitor.live.R.layout.item_im_recommend);
        LAYOUT_ID_BY_TAG.put("layout/item_like_header_0", com.garvitor.live.R.layout.item_like_header);
        LAYOUT_ID_BY_TAG.put("layout/item_limited_gems_0", com.garvitor.live.R.layout.item_limited_gems);
        LAYOUT_ID_BY_TAG.put("layout/item_limited_select_0", com.garvitor.live.R.layout.item_limited_select);
        LAYOUT_ID_BY_TAG.put("layout/item_location_0", com.garvitor.live.R.layout.item_location);
        LAYOUT_ID_BY_TAG.put("layout/item_music_add_0", com.garvitor.live.R.layout.item_music_add);
        LAYOUT_ID_BY_TAG.put("layout/item_music_select_0", com.garvitor.live.R.layout.item_music_select);
        LAYOUT_ID_BY_TAG.put("layout/item_native_game_0", com.garvitor.live.R.layout.item_native_game);
        LAYOUT_ID_BY_TAG.put("layout/item_new_country_0", com.garvitor.live.R.layout.item_new_country);
        LAYOUT_ID_BY_TAG.put("layout/item_quick_message_0", com.garvitor.live.R.layout.item_quick_message);
        // item_quick_message_edit is the last entry whose internal id, 200, falls in group 4.
        LAYOUT_ID_BY_TAG.put("layout/item_quick_message_edit_0", com.garvitor.live.R.layout.item_quick_message_edit);
        LAYOUT_ID_BY_TAG.put("layout/item_ranking_list_0", com.garvitor.live.R.layout.item_ranking_list);
        LAYOUT_ID_BY_TAG.put("layout/item_room_online_0", com.garvitor.live.R.layout.item_room_online);
        LAYOUT_ID_BY_TAG.put("layout/item_room_online_user_0", com.garvitor.live.R.layout.item_room_online_user);
        LAYOUT_ID_BY_TAG.put("layout/item_room_price_0", com.garvitor.live.R.layout.item_room_price);
        LAYOUT_ID_BY_TAG.put("layout/item_room_records_0", com.garvitor.live.R.layout.item_room_records);
        LAYOUT_ID_BY_TAG.put("layout/item_room_topic_tag_0", com.garvitor.live.R.layout.item_room_topic_tag);
        LAYOUT_ID_BY_TAG.put("layout/item_seat_0", com.garvitor.live.R.layout.item_seat);
        LAYOUT_ID_BY_TAG.put("layout/item_see_header_0", com.garvitor.live.R.layout.item_see_header);
        LAYOUT_ID_BY_TAG.put("layout/item_select_users_0", com.garvitor.live.R.layout.item_select_users);
        LAYOUT_ID_BY_TAG.put("layout/item_sic_bo_record_0", com.garvitor.live.R.layout.item_sic_bo_record);
        LAYOUT_ID_BY_TAG.put("layout/item_square_0", com.garvitor.live.R.layout.item_square);
        LAYOUT_ID_BY_TAG.put("layout/item_translate_language_0", com.garvitor.live.R.layout.item_translate_language);
        LAYOUT_ID_BY_TAG.put("layout/keep_close_dialog_0", com.garvitor.live.R.layout.keep_close_dialog);
        LAYOUT_ID_BY_TAG.put("layout/language_click_activity_0", com.garvitor.live.R.layout.language_click_activity);
        LAYOUT_ID_BY_TAG.put("layout/language_item_0", com.garvitor.live.R.layout.language_item);
        LAYOUT_ID_BY_TAG.put("layout/language_setting_activity_0", com.garvitor.live.R.layout.language_setting_activity);
        LAYOUT_ID_BY_TAG.put("layout/language_translate_activity_0", com.garvitor.live.R.layout.language_translate_activity);
        LAYOUT_ID_BY_TAG.put("layout/live_fragment_0", com.garvitor.live.R.layout.live_fragment);
        LAYOUT_ID_BY_TAG.put("layout/login_activity_0", com.garvitor.live.R.layout.login_activity);
        LAYOUT_ID_BY_TAG.put("layout/main_account_common_terms_0", com.garvitor.live.R.layout.main_account_common_terms);
        LAYOUT_ID_BY_TAG.put("layout/me_editor_activity_0", com.garvitor.live.R.layout.me_editor_activity);
        LAYOUT_ID_BY_TAG.put("layout/message_off_activity_0", com.garvitor.live.R.layout.message_off_activity);
        LAYOUT_ID_BY_TAG.put("layout/photos_activity_0", com.garvitor.live.R.layout.photos_activity);
        LAYOUT_ID_BY_TAG.put("layout/photos_del_dialog_0", com.garvitor.live.R.layout.photos_del_dialog);
        LAYOUT_ID_BY_TAG.put("layout/photos_exsample_dialog_0", com.garvitor.live.R.layout.photos_exsample_dialog);
        LAYOUT_ID_BY_TAG.put("layout/popup_room_call_0", com.garvitor.live.R.layout.popup_room_call);
        LAYOUT_ID_BY_TAG.put("layout/popup_room_seat_0", com.garvitor.live.R.layout.popup_room_seat);
        LAYOUT_ID_BY_TAG.put("layout/public_anchor_dialog_0", com.garvitor.live.R.layout.public_anchor_dialog);
        LAYOUT_ID_BY_TAG.put("layout/public_check_dialog_0", com.garvitor.live.R.layout.public_check_dialog);
        LAYOUT_ID_BY_TAG.put("layout/quick_message_dialog_0", com.garvitor.live.R.layout.quick_message_dialog);
        LAYOUT_ID_BY_TAG.put("layout/rank_activity_0", com.garvitor.live.R.layout.rank_activity);
        LAYOUT_ID_BY_TAG.put("layout/rank_heard_0", com.garvitor.live.R.layout.rank_heard);
        LAYOUT_ID_BY_TAG.put("layout/rank_list_item_0", com.garvitor.live.R.layout.rank_list_item);
        LAYOUT_ID_BY_TAG.put("layout/rate_home_dialog_0", com.garvitor.live.R.layout.rate_home_dialog);
        // The key uses register_birthday_activiy. A tag spelled register_birthday_activity returns
        // 0.
        LAYOUT_ID_BY_TAG.put("layout/register_birthday_activiy_0", com.garvitor.live.R.layout.register_birthday_activiy);
        LAYOUT_ID_BY_TAG.put("layout/register_gender_activity_0", com.garvitor.live.R.layout.register_gender_activity);
        LAYOUT_ID_BY_TAG.put("layout/room_contribtion_dialog_0", com.garvitor.live.R.layout.room_contribtion_dialog);
        LAYOUT_ID_BY_TAG.put("layout/setting_activity_0", com.garvitor.live.R.layout.setting_activity);
        LAYOUT_ID_BY_TAG.put("layout/share_select_users_dialog_0", com.garvitor.live.R.layout.share_select_users_dialog);
        LAYOUT_ID_BY_TAG.put("layout/splash_activity_0", com.garvitor.live.R.layout.splash_activity);
        LAYOUT_ID_BY_TAG.put("layout/splash_banner_activity_0", com.garvitor.live.R.layout.splash_banner_activity);
        LAYOUT_ID_BY_TAG.put("layout/video_float_layout_0", com.garvitor.live.R.layout.video_float_layout);
        LAYOUT_ID_BY_TAG.put("layout/view_anchor_task_0", com.garvitor.live.R.layout.view_anchor_task);
        LAYOUT_ID_BY_TAG.put("layout/view_heart_beat_card_0", com.garvitor.live.R.layout.view_heart_beat_card);
        LAYOUT_ID_BY_TAG.put("layout/view_limited_time_0", com.garvitor.live.R.layout.view_limited_time);
        LAYOUT_ID_BY_TAG.put("layout/voice_fragment_0", com.garvitor.live.R.layout.voice_fragment);
        LAYOUT_ID_BY_TAG.put("layout/voice_head_item_0", com.garvitor.live.R.layout.voice_head_item);
        // The last entry, for web_view_manager, whose binding from getDataBinder is a
        // WebPageBinding. After this put the map holds 248 keys, one per LAYOUT_ constant.
        LAYOUT_ID_BY_TAG.put("layout/web_view_manager_0", com.garvitor.live.R.layout.web_view_manager);
    }
}
