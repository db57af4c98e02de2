/*
 * Maps Android layout resource ids to the layout names used in root tags and to the constructors
 * of their binding classes. The static block registers each layout once through add, which writes
 * the same id into NAMES and FACTORIES, so the two arrays always hold the same keys. getDataBinder
 * goes from a layout id to a new binding, after checking that the root's tag was built from that
 * layout's name. getLayoutId goes the other way, from a tag string back to the id. Both arrays are
 * filled once when the class loads and are only read afterwards.
 */
package com.garvitor.live;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.databinding.ActivityAdsGetCoinBinding;
import com.garvitor.live.databinding.ActivityAudioRoomBinding;
import com.garvitor.live.databinding.ActivityCoinDateBinding;
import com.garvitor.live.databinding.ActivityDetailsPhotosBinding;
import com.garvitor.live.databinding.ActivityEditorQuickReplyBinding;
import com.garvitor.live.databinding.ActivityFactMatchBinding;
import com.garvitor.live.databinding.ActivityHomeBindingImpl;
import com.garvitor.live.databinding.ActivityLiveBinding;
import com.garvitor.live.databinding.ActivityLoginBindingImpl;
import com.garvitor.live.databinding.ActivityMeEditextBinding;
import com.garvitor.live.databinding.ActivityMeEditorBinding;
import com.garvitor.live.databinding.ActivityMessageOffnSoundBinding;
import com.garvitor.live.databinding.ActivityNineLuckyPanelBinding;
import com.garvitor.live.databinding.ActivityPayBinding;
import com.garvitor.live.databinding.ActivityRegisterEmailBindingImpl;
import com.garvitor.live.databinding.ActivityRegisterFirstNameBindingImpl;
import com.garvitor.live.databinding.ActivityRegisterGenderBindingImpl;
import com.garvitor.live.databinding.ActivityReportDetailsBinding;
import com.garvitor.live.databinding.ActivitySettingBinding;
import com.garvitor.live.databinding.ActivitySingleChoiceBinding;
import com.garvitor.live.databinding.ActivityVoiceCallBinding;
import com.garvitor.live.databinding.ActivitySubscriptionBinding;
import com.garvitor.live.databinding.ActivityWalletsBinding;
import com.garvitor.live.databinding.AnchorTaskBinding;
import com.garvitor.live.databinding.AnchorTaskRulesBinding;
import com.garvitor.live.databinding.AdLimitBindingImpl;
import com.garvitor.live.databinding.AuditPhotoExsampleBinding;
import com.garvitor.live.databinding.AuthEstimateBinding;
import com.garvitor.live.databinding.AddReplyBinding;
import com.garvitor.live.databinding.AudioFragmentBinding;
import com.garvitor.live.databinding.AudioListBinding;
import com.garvitor.live.databinding.AudioRoomDiamondsBinding;
import com.garvitor.live.databinding.AudioTagBinding;
import com.garvitor.live.databinding.BannerBinding;
import com.garvitor.live.databinding.BannerItemBindingImpl;
import com.garvitor.live.databinding.CheckDialogBinding;
import com.garvitor.live.databinding.CircleAvatarBinding2Impl;
import com.garvitor.live.databinding.CircleAvatarBinding;
import com.garvitor.live.databinding.CircleUserBindingBase;
import com.garvitor.live.databinding.CoinRecordBinding;
import com.garvitor.live.databinding.ConfirmDialogBinding2;
import com.garvitor.live.databinding.ConfirmDialogBinding;
import com.garvitor.live.databinding.ConstraintTextBindingBase;
import com.garvitor.live.databinding.CountdownDialogBinding;
import com.garvitor.live.databinding.CountryPickerDialogBinding;
import com.garvitor.live.databinding.CreateRoomDialogBinding;
import com.garvitor.live.databinding.DetailsBinding;
import com.garvitor.live.databinding.FragmentAudioTopicBinding;
import com.garvitor.live.databinding.FragmentFeedBinding;
import com.garvitor.live.databinding.FragmentGemPayBinding;
import com.garvitor.live.databinding.FragmentGemPayWideBinding;
import com.garvitor.live.databinding.FragmentMessageBinding;
import com.garvitor.live.databinding.FragmentMeBinding;
import com.garvitor.live.databinding.FragmentAnchorListBinding;
import com.garvitor.live.databinding.FragmentAudioCallListBinding;
import com.garvitor.live.databinding.FragmentSquareBinding;
import com.garvitor.live.databinding.FragmentSquareListBinding;
import com.garvitor.live.databinding.FragmentSquareNearbyBinding;
import com.garvitor.live.databinding.FragmentBeckoningBinding;
import com.garvitor.live.databinding.FragmentNearbyBinding;
import com.garvitor.live.databinding.FragmentSubscriptionBinding2;
import com.garvitor.live.databinding.FragmentWalletCriteriaBinding;
import com.garvitor.live.databinding.GiftAnimationBinding;
import com.garvitor.live.databinding.GiftDialogBinding;
import com.garvitor.live.databinding.FragmentWalletExchangeBinding;
import com.garvitor.live.databinding.FragmentWalletGemsBinding;
import com.garvitor.live.databinding.GiftTabActivityBinding;
import com.garvitor.live.databinding.GodGirlBinding;
import com.garvitor.live.databinding.GodGrilItemBinding;
import com.garvitor.live.databinding.HomeFragmentBinding;
import com.garvitor.live.databinding.HotTabBindingImpl;
import com.garvitor.live.databinding.HotTabFragmentBinding;
import com.garvitor.live.databinding.IMSvgaItemBinding;
import com.garvitor.live.databinding.ImInviteDialogBinding;
import com.garvitor.live.databinding.ItemBannerBinding;
import com.garvitor.live.databinding.ItemAnchorTaskBinding;
import com.garvitor.live.databinding.ItemAnchorBinding;
import com.garvitor.live.databinding.ItemAnchorCardBinding;
import com.garvitor.live.databinding.ItemAnchorSquareBinding;
import com.garvitor.live.databinding.ItemContributionBinding;
import com.garvitor.live.databinding.ItemCountBinding;
import com.garvitor.live.databinding.ItemDetailsBannerBinding;
import com.garvitor.live.databinding.ItemCountrySelectBinding;
import com.garvitor.live.databinding.ItemCountryTagBinding;
import com.garvitor.live.databinding.ItemExchangeBinding;
import com.garvitor.live.databinding.ItemFilterTagBinding;
import com.garvitor.live.databinding.ItemLiveRoomBindingImpl;
import com.garvitor.live.databinding.ItemLuckyNumberBinding;
import com.garvitor.live.databinding.ItemMessageBinding;
import com.garvitor.live.databinding.ItemNearbyUserBinding;
import com.garvitor.live.databinding.ItemOrderRecordBinding;
import com.garvitor.live.databinding.ItemSeatBinding2;
import com.garvitor.live.databinding.ItemSelectUserBinding;
import com.garvitor.live.databinding.ItemTagChipBinding;
import com.garvitor.live.databinding.ItemTagGroupBinding;
import com.garvitor.live.databinding.ItemTagTitleBinding;
import com.garvitor.live.databinding.ItemSquareBinding;
import com.garvitor.live.databinding.ItemTextBindingImpl;
import com.garvitor.live.databinding.LanguageSettingBinding;
import com.garvitor.live.databinding.LivePricingBinding;
import com.garvitor.live.databinding.LiveTabPageBindingImpl;
import com.garvitor.live.databinding.MainTabBindingImpl;
import com.garvitor.live.databinding.MediaItemBinding;
import com.garvitor.live.databinding.MediaSelectBinding;
import com.garvitor.live.databinding.OptionDialogBinding2;
import com.garvitor.live.databinding.OptionDialogBinding;
import com.garvitor.live.databinding.OrderRecordsBinding;
import com.garvitor.live.databinding.PayDiamondBinding;
import com.garvitor.live.databinding.PayItemBinding;
import com.garvitor.live.databinding.PayKeepDialogBinding;
import com.garvitor.live.databinding.PermissionDialogBinding;
import com.garvitor.live.databinding.ProfileDialogBinding;
import com.garvitor.live.databinding.ProfileHeaderBindingImpl;
import com.garvitor.live.databinding.ProfileMenuDialogBinding;
import com.garvitor.live.databinding.PromptDialogBinding;
import com.garvitor.live.databinding.QuickMessageDialogBinding;
import com.garvitor.live.databinding.QuickReplyBinding;
import com.garvitor.live.databinding.RankActivityBinding;
import com.garvitor.live.databinding.RankItemBinding;
import com.garvitor.live.databinding.RecyclerConstraintBinding;
import com.garvitor.live.databinding.RecyclerRefreshBindingImpl;
import com.garvitor.live.databinding.RegisterBirthdayBindingImpl;
import com.garvitor.live.databinding.ReportDialogBinding;
import com.garvitor.live.databinding.RewardDialogBinding;
import com.garvitor.live.databinding.RoomContributionDialogBinding;
import com.garvitor.live.databinding.SearchPageBindingImpl;
import com.garvitor.live.databinding.ShareSelectUsersDialogBinding;
import com.garvitor.live.databinding.SpinResultDialogBinding;
import com.garvitor.live.databinding.SvgaCardBindingBase;
import com.garvitor.live.databinding.SwipeRecyclerBindingImpl;
import com.garvitor.live.databinding.TipDialogBinding;
import com.garvitor.live.databinding.UserInfoDialogBinding;
import com.garvitor.live.databinding.VideoCallLayoutBinding;
import com.garvitor.live.databinding.TypeTagBinding;
import com.garvitor.live.databinding.UserInfoBinding;
import com.garvitor.live.databinding.WebViewManagerBindingImpl;

/**
 * The program's data-binding mapper: each layout that has a binding, to the one class that binds
 * it. The runtime (androidx.databinding.DataBinderMapperImpl) hands every lookup here. A layout's
 * root carries the tag "layout/&lt;name&gt;_0"; a binding is made only for a root with that tag.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Builds one binding from a root view. Every entry below supplies a constructor reference
     * here, so each listed binding class must have a constructor taking a DataBindingComponent and
     * then a View.
     */
    interface BindingFactory {
        /**
         * bindingComponent is passed through unchanged from getDataBinder. root is the view whose
         * tag getDataBinder has already matched to this layout.
         */
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Maps a layout id to the layout's name as it appears inside the root tag, without the
     * "layout/" prefix and the "_0" suffix. getDataBinder and getLayoutId both rebuild the full
     * tag from it.
     */
    private static final SparseArray<String> NAMES = new SparseArray<>();
    /**
     * Maps a layout id to the factory that builds its binding. A missing key here is what makes
     * getDataBinder return null for a layout.
     */
    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();

    static {
        // Each entry gives the layout id, the name the root tag must be built from, and the
        // binding constructor; for activity_ads_get_coin the expected tag is
        // "layout/activity_ads_get_coin_0". The name string is typed apart from the R.layout
        // reference, so when a layout is renamed the string must change with it, or every tag
        // check for that layout fails.
        add(R.layout.activity_ads_get_coin, "activity_ads_get_coin", ActivityAdsGetCoinBinding::new);
        add(R.layout.activity_audio_room, "activity_audio_room", ActivityAudioRoomBinding::new);
        add(R.layout.activity_coin_date, "activity_coin_date", ActivityCoinDateBinding::new);
        add(R.layout.activity_details_photos, "activity_details_photos", ActivityDetailsPhotosBinding::new);
        add(R.layout.activity_editor_quick_reply, "activity_editor_quick_reply", ActivityEditorQuickReplyBinding::new);
        add(R.layout.activity_fact_match, "activity_fact_match", ActivityFactMatchBinding::new);
        add(R.layout.activity_home, "activity_home", ActivityHomeBindingImpl::new);
        add(R.layout.activity_live, "activity_live", ActivityLiveBinding::new);
        add(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
        add(R.layout.activity_me_editext, "activity_me_editext", ActivityMeEditextBinding::new);
        add(R.layout.activity_me_editor, "activity_me_editor", ActivityMeEditorBinding::new);
        add(R.layout.activity_message_offn_sound, "activity_message_offn_sound", ActivityMessageOffnSoundBinding::new);
        add(R.layout.activity_nine_lucky_panel, "activity_nine_lucky_panel", ActivityNineLuckyPanelBinding::new);
        add(R.layout.activity_pay, "activity_pay", ActivityPayBinding::new);
        add(R.layout.activity_register_email, "activity_register_email", ActivityRegisterEmailBindingImpl::new);
        add(R.layout.activity_register_first_name, "activity_register_first_name", ActivityRegisterFirstNameBindingImpl::new);
        add(R.layout.activity_register_gender, "activity_register_gender", ActivityRegisterGenderBindingImpl::new);
        add(R.layout.activity_report_details, "activity_report_details", ActivityReportDetailsBinding::new);
        add(R.layout.activity_setting, "activity_setting", ActivitySettingBinding::new);
        add(R.layout.activity_single_choice, "activity_single_choice", ActivitySingleChoiceBinding::new);
        add(R.layout.activity_voice_call, "activity_voice_call", ActivityVoiceCallBinding::new);
        add(R.layout.activity_subscription, "activity_subscription", ActivitySubscriptionBinding::new);
        add(R.layout.activity_wallets, "activity_wallets", ActivityWalletsBinding::new);
        add(R.layout.anchor_task, "anchor_task", AnchorTaskBinding::new);
        add(R.layout.anchor_task_rules, "anchor_task_rules", AnchorTaskRulesBinding::new);
        // The order of entries has no effect on lookups: SparseArray keeps its keys sorted by id,
        // whatever order add is called in.
        add(R.layout.ad_limit, "ad_limit", AdLimitBindingImpl::new);
        add(R.layout.add_reply, "add_reply", AddReplyBinding::new);
        add(R.layout.audio_fragment, "audio_fragment", AudioFragmentBinding::new);
        add(R.layout.audit_photo_exsample, "audit_photo_exsample", AuditPhotoExsampleBinding::new);
        add(R.layout.audio_list, "audio_list", AudioListBinding::new);
        add(R.layout.audio_room_diamonds, "audio_room_diamonds", AudioRoomDiamondsBinding::new);
        add(R.layout.audio_tag, "audio_tag", AudioTagBinding::new);
        add(R.layout.banner_item, "banner_item", BannerItemBindingImpl::new);
        add(R.layout.check_dialog, "check_dialog", CheckDialogBinding::new);
        add(R.layout.circle_avatar, "circle_avatar", CircleAvatarBinding::new);
        add(R.layout.circle_user, "circle_user", CircleUserBindingBase::new);
        add(R.layout.confirm_dialog, "confirm_dialog", ConfirmDialogBinding::new);
        add(R.layout.confirm_dialog2, "confirm_dialog2", ConfirmDialogBinding2::new);
        add(R.layout.constraint_text_binding, "constraint_text_binding", ConstraintTextBindingBase::new);
        add(R.layout.countdown_dialog, "countdown_dialog", CountdownDialogBinding::new);
        add(R.layout.details, "details", DetailsBinding::new);
        add(R.layout.country_picker_dialog, "country_picker_dialog", CountryPickerDialogBinding::new);
        add(R.layout.dialog_auth_estimate, "dialog_auth_estimate", AuthEstimateBinding::new);
        add(R.layout.dialog_gift, "dialog_gift", GiftDialogBinding::new);
        add(R.layout.dialog_gift_animation, "dialog_gift_animation", GiftAnimationBinding::new);
        add(R.layout.create_room_dialog, "create_room_dialog", CreateRoomDialogBinding::new);
        add(R.layout.dialog_profile_menu, "dialog_profile_menu", ProfileMenuDialogBinding::new);
        add(R.layout.dialog_report, "dialog_report", ReportDialogBinding::new);
        add(R.layout.dialog_user_details, "dialog_user_details", UserInfoDialogBinding::new);
        add(R.layout.fragment_audio_topic, "fragment_audio_topic", FragmentAudioTopicBinding::new);
        add(R.layout.fragment_feed, "fragment_feed", FragmentFeedBinding::new);
        add(R.layout.fragment_gem_pay, "fragment_gem_pay", FragmentGemPayBinding::new);
        add(R.layout.fragment_gem_pay_wide, "fragment_gem_pay_wide", FragmentGemPayWideBinding::new);
        add(R.layout.fragment_message, "fragment_message", FragmentMessageBinding::new);
        add(R.layout.fragment_me, "fragment_me", FragmentMeBinding::new);
        add(R.layout.fragment_audio_call_list, "fragment_audio_call_list", FragmentAudioCallListBinding::new);
        add(R.layout.fragment_square, "fragment_square", FragmentSquareBinding::new);
        add(R.layout.fragment_square_list, "fragment_square_list", FragmentSquareListBinding::new);
        add(R.layout.fragment_square_nearby, "fragment_square_nearby", FragmentSquareNearbyBinding::new);
        add(R.layout.fragment_beckoning, "fragment_beckoning", FragmentBeckoningBinding::new);
        add(R.layout.fragment_nearby, "fragment_nearby", FragmentNearbyBinding::new);
        add(R.layout.fragment_subscription, "fragment_subscription", FragmentSubscriptionBinding2::new);
        add(R.layout.fragment_wallet_criteria, "fragment_wallet_criteria", FragmentWalletCriteriaBinding::new);
        add(R.layout.fragment_wallet_exchange, "fragment_wallet_exchange", FragmentWalletExchangeBinding::new);
        add(R.layout.fragment_wallet_gems, "fragment_wallet_gems", FragmentWalletGemsBinding::new);
        add(R.layout.gift_tab_activity, "gift_tab_activity", GiftTabActivityBinding::new);
        add(R.layout.im_invite_dialog, "im_invite_dialog", ImInviteDialogBinding::new);
        add(R.layout.god_gril_item, "god_gril_item", GodGrilItemBinding::new);
        add(R.layout.godgirl, "godgirl", GodGirlBinding::new);
        add(R.layout.home_fragment, "home_fragment", HomeFragmentBinding::new);
        add(R.layout.hot_tab, "hot_tab", HotTabBindingImpl::new);
        add(R.layout.hot_tab_fragment, "hot_tab_fragment", HotTabFragmentBinding::new);
        add(R.layout.im_svga_item, "im_svga_item", IMSvgaItemBinding::new);
        add(R.layout.item_banner, "item_banner", ItemBannerBinding::new);
        add(R.layout.item_anchor, "item_anchor", ItemAnchorBinding::new);
        add(R.layout.item_anchor_card, "item_anchor_card", ItemAnchorCardBinding::new);
        add(R.layout.item_anchor_square, "item_anchor_square", ItemAnchorSquareBinding::new);
        add(R.layout.item_coin_record, "item_coin_record", CoinRecordBinding::new);
        add(R.layout.item_anchor_task, "item_anchor_task", ItemAnchorTaskBinding::new);
        add(R.layout.item_contribution, "item_contribution", ItemContributionBinding::new);
        add(R.layout.item_count, "item_count", ItemCountBinding::new);
        add(R.layout.item_details_banner, "item_details_banner", ItemDetailsBannerBinding::new);
        add(R.layout.item_country_select, "item_country_select", ItemCountrySelectBinding::new);
        add(R.layout.item_country_tag, "item_country_tag", ItemCountryTagBinding::new);
        add(R.layout.item_exchange, "item_exchange", ItemExchangeBinding::new);
        add(R.layout.item_filter_tag, "item_filter_tag", ItemFilterTagBinding::new);
        // The binding class need not carry the layout's name: item_gift_record is bound by
        // CircleAvatarBinding2Impl. The pairing exists only in this entry, so changing which class
        // binds a layout means editing the constructor reference here, while the tag still uses
        // the layout's own name.
        add(R.layout.item_gift_record, "item_gift_record", CircleAvatarBinding2Impl::new);
        add(R.layout.item_hot_user, "item_hot_user", SvgaCardBindingBase::new);
        add(R.layout.item_live_room, "item_live_room", ItemLiveRoomBindingImpl::new);
        add(R.layout.item_lucky_number, "item_lucky_number", ItemLuckyNumberBinding::new);
        add(R.layout.item_message, "item_message", ItemMessageBinding::new);
        add(R.layout.item_nearby_user, "item_nearby_user", ItemNearbyUserBinding::new);
        add(R.layout.item_order_record, "item_order_record", ItemOrderRecordBinding::new);
        add(R.layout.item_seat, "item_seat", ItemSeatBinding2::new);
        add(R.layout.item_select_user, "item_select_user", ItemSelectUserBinding::new);
        add(R.layout.item_tag_chip, "item_tag_chip", ItemTagChipBinding::new);
        add(R.layout.item_tag_group, "item_tag_group", ItemTagGroupBinding::new);
        add(R.layout.item_tag_title, "item_tag_title", ItemTagTitleBinding::new);
        add(R.layout.item_square, "item_square", ItemSquareBinding::new);
        add(R.layout.item_text, "item_text", ItemTextBindingImpl::new);
        // l_square_message is bound by FragmentAnchorListBinding, but its root must still carry
        // "layout/l_square_message_0", because the tag check uses the name string and not the
        // class.
        add(R.layout.l_square_message, "l_square_message", FragmentAnchorListBinding::new);
        add(R.layout.language_list, "language_list", SearchPageBindingImpl::new);
        add(R.layout.language_setting, "language_setting", LanguageSettingBinding::new);
        add(R.layout.live_pricing, "live_pricing", LivePricingBinding::new);
        add(R.layout.live_tab_page, "live_tab_page", LiveTabPageBindingImpl::new);
        add(R.layout.main_tab, "main_tab", MainTabBindingImpl::new);
        add(R.layout.media_item, "media_item", MediaItemBinding::new);
        add(R.layout.media_select, "media_select", MediaSelectBinding::new);
        add(R.layout.option_dialog, "option_dialog", OptionDialogBinding::new);
        add(R.layout.option_dialog2, "option_dialog2", OptionDialogBinding2::new);
        add(R.layout.order_records, "order_records", OrderRecordsBinding::new);
        add(R.layout.pay_diamond, "pay_diamond", PayDiamondBinding::new);
        add(R.layout.pay_item, "pay_item", PayItemBinding::new);
        add(R.layout.pay_keep_dialog, "pay_keep_dialog", PayKeepDialogBinding::new);
        add(R.layout.permission_dialog, "permission_dialog", PermissionDialogBinding::new);
        add(R.layout.profile_dialog, "profile_dialog", ProfileDialogBinding::new);
        add(R.layout.profile_header, "profile_header", ProfileHeaderBindingImpl::new);
        add(R.layout.prompt_dialog, "prompt_dialog", PromptDialogBinding::new);
        add(R.layout.quick_message_dialog, "quick_message_dialog", QuickMessageDialogBinding::new);
        add(R.layout.quick_reply, "quick_reply", QuickReplyBinding::new);
        add(R.layout.rank_activity, "rank_activity", RankActivityBinding::new);
        add(R.layout.rank_item, "rank_item", RankItemBinding::new);
        add(R.layout.recycler_constraint, "recycler_constraint", RecyclerConstraintBinding::new);
        add(R.layout.recycler_refresh, "recycler_refresh", RecyclerRefreshBindingImpl::new);
        add(R.layout.register_birthday, "register_birthday", RegisterBirthdayBindingImpl::new);
        add(R.layout.reward_dialog, "reward_dialog", RewardDialogBinding::new);
        add(R.layout.room_contribution_dialog, "room_contribution_dialog", RoomContributionDialogBinding::new);
        add(R.layout.share_select_users_dialog, "share_select_users_dialog", ShareSelectUsersDialogBinding::new);
        add(R.layout.spin_result_dialog, "spin_result_dialog", SpinResultDialogBinding::new);
        // The name keeps the layout's full resource name, so the expected tag is
        // "layout/hiyo_swipe_recycler_0" even though the class is SwipeRecyclerBindingImpl.
        add(R.layout.hiyo_swipe_recycler, "hiyo_swipe_recycler", SwipeRecyclerBindingImpl::new);
        add(R.layout.tip_dialog, "tip_dialog", TipDialogBinding::new);
        add(R.layout.video_call_layout, "video_call_layout", VideoCallLayoutBinding::new);
        add(R.layout.type_tag, "type_tag", TypeTagBinding::new);
        add(R.layout.user_info, "user_info", UserInfoBinding::new);
        add(R.layout.voice_banner, "voice_banner", BannerBinding::new);
        // A layout left out of this block gets no binding: getDataBinder returns null for its id
        // and getLayoutId never returns that id.
        add(R.layout.web_view_manager, "web_view_manager", WebViewManagerBindingImpl::new);
    }

    /**
     * Registers one layout. Writing both arrays under the same id keeps NAMES and FACTORIES
     * paired, and getDataBinder relies on that when it reads a name for any id that has a factory.
     */
    private static void add(int layoutId, String name, BindingFactory factory) {
        NAMES.put(layoutId, name);
        // A second call with the same id would overwrite both values through SparseArray.put, so
        // the last call for an id wins in both arrays together.
        FACTORIES.put(layoutId, factory);
    }

    /**
     * Returns null for a layout absent from FACTORIES. It throws when a known layout's root has no
     * tag or a tag built from another name. Otherwise it returns the binding the entry's
     * constructor builds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The factory lookup comes before any tag check, so a view from an unregistered layout
        // yields null even when it has no tag at all.
        BindingFactory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            // Returning null rather than throwing leaves it to the caller to decide what an
            // unknown layout id means.
            return null;
        }
        Object tag = view.getTag();
        // A missing tag fails here with a plain RuntimeException, before the name is compared,
        // rather than with the IllegalArgumentException used for a wrong tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // This is never null here, because add stores a name under every id it gives a factory.
        String name = NAMES.get(layoutId);
        // Calling equals on the built string also rejects tags that are not Strings, since such a
        // tag is never equal to it. For activity_pay the root must be tagged exactly
        // "layout/activity_pay_0"; "layout/activity_pay_1" fails.
        if (!("layout/" + name + "_0").equals(tag)) {
            // For a dialog_gift root tagged "layout/dialog_report_0", the message names
            // dialog_gift and shows the received tag, which points to the layout the view was
            // inflated from.
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each call constructs a new binding and nothing is cached, so two calls for the same view
        // give two separate binding objects.
        return factory.create(bindingComponent, view);
    }

    /**
     * Reverses the check in getDataBinder by finding the id whose rebuilt tag equals the given
     * string. It builds one candidate string per entry, so the cost grows with the number of
     * registered layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // The index runs over NAMES in ascending id order, so if two entries ever shared a name,
        // the smaller id would be returned.
        for (int i = 0; i < NAMES.size(); i++) {
            // For "layout/home_fragment_0" the match is the home_fragment entry and the result is
            // R.layout.home_fragment. A null tag, or one without the "_0" suffix, never matches.
            if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
                // keyAt and valueAt take the same index, so the id returned is the one the
                // matching name was stored under.
                return NAMES.keyAt(i);
            }
        }
        // 0 is the no-match answer. Android never assigns 0 as a resource id, so it cannot be
        // mistaken for a real layout.
        return 0;
    }
}
