package com.garvitor.live.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cloud.im.IMManager;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.codec.FrameParser;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.store.dao.IMUserCache;
import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdProvider;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.CallUser;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityHomeBinding;
import com.garvitor.live.ui.anchor.AnchorPlazaFragment;
import com.garvitor.live.ui.audio.fragment.AudioFragment;
import com.garvitor.live.ui.home.fragment.BeckoningFragment;
import com.garvitor.live.ui.home.fragment.MeFragment;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.MessageHomeFragment;
import com.garvitor.live.ui.square.SquareFragment;
import com.garvitor.live.ui.godgril.LiveFragment;
import com.garvitor.live.ui.home.fragment.HomeFragment;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.FragmentPages;
import com.garvitor.live.zego.ui.LiveActivity;
import com.garvitor.live.zego.ui.VideoCallActivity;
import com.garvitor.live.zego.ui.VoiceCallActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen after sign-in and registration. It hosts the tab pages (binding.viewPager, one
 * button a page on binding.tabBar) and
 * keeps the flags the other screens read: whether the ad SDK is up, whether home is showing. While
 * it lives it opens the call screens: the one a CallEvent asks for, and the one of a call coming in.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    private static final String TAG = "HomeActivity";

    /** The ad SDK has finished starting. */
    public static boolean adsReady;
    /** An ad provider exists for this run (ad loads are not blocked). */
    public static boolean adsEnabled;
    /** The home tabs may offer their ad entries. */
    public static boolean adEntryEnabled;
    /** Home is created and not yet destroyed. */
    public static boolean isHomeActive;
    /** Home has set itself up; its tab pages may start loading. */
    public static boolean homeReady;
    /** An invite dialog is on screen (DetailsActivity sets it). */
    public static boolean inviteDialogShowing;

    /** The tab pages, in the order of the tabs: the messages (0), voice rooms, home, heartbeat match, lives, plaza, square, Me. */
    private final List<Fragment> tabs = new ArrayList<>();

    /** The user-info reload in flight; a newer one drops it, so an older answer cannot come last. */
    private Disposable userInfoDisposable;

    /** A call coming in (an invite: 1296 with no end type) opens the screen of its kind. */
    private final IMMediaCallListener incomingCalls = frame -> {
        PbMediaCall.S2CMediaCallInvite invite = frame.getCmd() == 1296 ? FrameParser.parseMediaCallInvite(frame) : null;
        if (invite != null && invite.getMsgType() == 0) {
            onIncomingCall(invite.getFromUin(), invite.getCallId(), invite.getCallType());
        }
    };

    /** Opens home as the only screen of the task. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void launch(Context context) {
        start(context);
    }

    /** After a language change: home starts again, so every screen is rebuilt in the new locale. */
    public static void restart(Context context) {
        start(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        isHomeActive = true;
        AdProvider provider = AdManager.getProvider(this);
        adsEnabled = provider != null;
        adEntryEnabled = adsEnabled;
        if (provider != null) {
            // The provider was started by the launcher; its ads now show over this screen.
            provider.bindActivity(this);
            adsReady = provider.isEnabled();
            provider.addInitListener(TAG, () -> adsReady = true);
        }
        homeReady = true;
        addTab(MessageHomeFragment.newInstance(), R.string.tab_messages);
        addTab(new AudioFragment(), R.string.tab_rooms);
        addTab(new HomeFragment(), R.string.tab_home);
        addTab(new BeckoningFragment(), R.string.tab_match);
        addTab(new LiveFragment(), R.string.tab_live);
        addTab(new AnchorPlazaFragment(), R.string.tab_plaza);
        addTab(new SquareFragment(), R.string.tab_square);
        addTab(new MeFragment(), R.string.tab_me);
        binding.tabBar.getChildAt(0).setSelected(true);
        // Every tab page stays alive beside the one shown; each loads when first shown.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        binding.viewPager.setAdapter(new FragmentPages(getSupportFragmentManager(), tabs));
        IMManager.getInstance().addMediaCallListener(incomingCalls);
    }

    /**
     * A call asked for by the lists, profiles, chat and fast match. A call to a live (the live
     * feed's join, an accepted invite) and an anchor's video call go to LiveActivity, other video
     * calls to VideoCallActivity, voice calls to VoiceCallActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(CallEvent event) {
        ImMessage user = event.getUser() != null ? event.getUser() : new ImMessage();
        boolean toLive = event.getFrom() == 10004 || event.getFrom() == 10005;
        if (toLive || (event.getType() == IMMediaCallType.VIDEO.value() && isAnchor())) {
            LiveActivity.startDirectCall(this, callUser(event.getUserId(), null, user), toLive, null, event.getFrom());
        } else if (event.getType() == IMMediaCallType.VOICE.value()) {
            VoiceCallActivity.launch(this, liveItem(event.getUserId(), null, user), false, 0);
        } else {
            VideoCallActivity.start(this, liveItem(event.getUserId(), null, user), false, 0);
        }
    }

    /**
     * The caller as the user cache knows it (a chat or a profile seen), else as the backend's user
     * details give it (by its id only when they cannot be had).
     */
    private void onIncomingCall(long fromUin, String callId, int callType) {
        ImMessage known = IMUserCache.getInstance().getUser(fromUin);
        if (known != null) {
            onIncomingCall(fromUin, callId, callType, known);
            return;
        }
        ServiceFactory.getServerService().getDetails(fromUin, UUID.randomUUID().toString(), System.currentTimeMillis())
                .map(r -> r.getData() != null ? ChatHelper.toChatUser(r.getData()) : new ImMessage())
                .onErrorReturnItem(new ImMessage())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onIncomingCall(fromUin, callId, callType, user));
    }

    private void onIncomingCall(long fromUin, String callId, int callType, ImMessage user) {
        if (callType == IMMediaCallType.VOICE.value()) {
            VoiceCallActivity.launch(this, liveItem(fromUin, callId, user), true, 0);
        } else if (isAnchor()) {
            LiveActivity.startCallWithConnection(this, callUser(fromUin, callId, user), false, true, 0);
        } else {
            VideoCallActivity.start(this, liveItem(fromUin, callId, user), true, 0);
        }
    }

    private static boolean isAnchor() {
        return AppSettings.getInstance().getUserInfo().getUserType() == 5;
    }

    private static CallUser callUser(long uin, String roomId, ImMessage user) {
        return new CallUser(uin, roomId, user.getNickname(), user.getAge(), user.getAvatar());
    }

    private static LiveItem liveItem(long uin, String roomId, ImMessage user) {
        LiveItem item = new LiveItem();
        item.setUid(uin);
        item.setRoomId(roomId);
        item.setNickname(user.getNickname());
        item.setAvatar(user.getAvatar());
        try {
            item.setAge(Integer.parseInt(user.getAge()));
        } catch (NumberFormatException e) {
            item.setAge(0);
        }
        return item;
    }

    /** Adds a page and its button on the tab bar, which shows that page. */
    private void addTab(Fragment page, int title) {
        int index = tabs.size();
        tabs.add(page);
        TextView button = new TextView(this);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColorStateList(this, R.color.home_tab_text));
        button.setOnClickListener(v -> switchTab(index));
        binding.tabBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** Shows the tab page at index, its button marked. */
    public void switchTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        for (int i = 0; i < binding.tabBar.getChildCount(); i++) {
            binding.tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * The Me tab's dot: news on the Me page (the Me page posts whether there is any). A changed
     * balance or profile: the stored user info is loaded again from the server.
     */
    @Override
    public void onMessageEvent(String event) {
        if ("EVENT_YES_ME_DOT".equals(event) || "EVENT_NO_ME_DOT".equals(event)) {
            TextView me = (TextView) binding.tabBar.getChildAt(tabs.size() - 1);
            me.setCompoundDrawablesWithIntrinsicBounds(0, 0, "EVENT_YES_ME_DOT".equals(event) ? R.drawable.me_dot : 0, 0);
        } else if ("EVENT_ME_UPDATE_USER_INFO".equals(event)) {
            RxUtils.dispose(userInfoDisposable);
            userInfoDisposable = ServiceFactory.getServerService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        if (ApiResultChecker.isSuccess(r)) {
                            AppSettings.getInstance().setUserInfo(r.getData());
                            EventBus.getDefault().post("EVENT_USER_INFO_UPDATED");
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /** Hands a guide event to the tab that shows that guide. */
    public void postGuideEvent(String event) {
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMManager.getInstance().removeMediaCallListener(incomingCalls);
        isHomeActive = false;
        RxUtils.dispose(userInfoDisposable);
    }
}
