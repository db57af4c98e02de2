/*
 * Runs a one-to-one chat screen: it is opened with a conversation id and a serialized ImMessage
 * for the peer, binds the message list and input bar to them, and turns user actions into
 * IMManager sends, gift panels, call events, media pickers and paid unlocks. The conversation id
 * doubles as the peer's user id in online checks, profile links and incoming-message filters. VIP
 * status from isVip gates sending through checkSubscriptionRequired and decides whether gift modes
 * fall back to COMMON input or a block bar. gemBalance is a local copy of the user's gems,
 * reloaded from AppSettings and lowered after translate purchases and picture unlocks. Banners
 * with a 4 s auto-scroll timer, a native ad slot, first-visit guides and analytics run alongside,
 * and the IM listeners, EventBus registration, kept Rx subscriptions and banner timer are released
 * in onDestroy.
 */
package com.garvitor.live.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.CommandListener;
import com.cloud.im.IMManager;
import com.cloud.im.IMMessageListener;
import com.cloud.im.MessageBuilder;
import com.cloud.im.model.ImMessage;
import com.cloud.im.entity.task.TaskProgress;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMOnlineBean;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.MsgAnswerEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.model.newmsg.MsgGuideEntity;
import com.cloud.im.model.newmsg.MsgLinkEntity;
import com.cloud.im.model.newmsg.MsgMediaCallEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.model.newmsg.MsgUserEntity;
import com.cloud.im.model.newmsg.MsgViewProfileEntity;
import com.cloud.im.call.CallManager;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.store.dao.MessageStore;
import com.cloud.im.ui.IMSVGActivity;
import com.cloud.im.ui.image.IMImagePagerActivity;
import com.cloud.im.ui.image.IMImagePreviewActivity;
import com.cloud.im.ui.translate.ClientTranslator;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.voice.VoicePlayer;
import com.cloud.im.ui.widget.IMGuideLayout;
import com.cloud.im.ui.widget.input.AnswerCallback;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallback;
import com.cloud.im.ui.widget.input.MenuCallback;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.IMUtil;
import com.cloud.im.util.MediaFileUtil;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdInstance;
import com.garvitor.live.ads.AdLimitLayout;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.NativeAdWrapper;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.BannerItem;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.common.util.NetworkUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.gift.GiftPanel;
import com.garvitor.live.ui.audio.dialog.QuickMessageDialog;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.details.ReportDetailsActivity;
import com.garvitor.live.ui.details.dialog.ProfileMenuDialog;
import com.garvitor.live.ui.details.dialog.ReportDialog;
import com.garvitor.live.ui.dialog.BonusTaskDialog;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.limited.LimitedGemsEvent;
import com.garvitor.live.ui.limited.manager.LimitedManager;
import com.garvitor.live.ui.message.dialog.AnswerOptionDialog;
import com.garvitor.live.ui.message.dialog.PrivatePicUnlockDialog;
import com.garvitor.live.zego.ui.dialog.GiftAnimationDialog;
import com.garvitor.live.ui.message.gift.GiftRequestDialog;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.ui.subscription.SubscriptionEvent;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.ClipboardUtil;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.EventStats;
import com.garvitor.live.utils.LocaleUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.transform.CircleTransform;
import com.garvitor.live.widget.AnchorTaskView;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.LimitedTimeView;
import com.garvitor.live.widget.NoScrollViewPager;
import com.garvitor.stats.core.tracker.StatsTracker;
import com.umeng.analytics.MobclickAgent;

import com.garvitor.live.utils.LanguageManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMChatActivity extends IMSVGActivity {

    private ImageView headerIcon;
    private ImageView onlineIcon;
    private ImageView secondIcon;

    private TextView titleText;
    private IMInputView inputView;
    /**
     * Left package-private so TranslateCallback and ApiTranslateCallback can redraw a translated
     * row through refreshItem.
     */
    IMMessageList messageList;
    private ImageView giftButton;
    private LimitedTimeView limitedTimeView;
    private AnchorTaskView anchorTaskView;
    private View giftAnimationView;
    private AdLimitLayout adLimitLayout;

    private ViewGroup bannerContainer;
    private NoScrollViewPager bannerPager;
    private LinearLayout indicatorLayout;
    private IMChatBannerAdapter bannerAdapter;
    private Disposable bannerTimerDisposable;
    private Disposable giftListDisposable;
    private Disposable bannerDisposable;
    private Disposable detailsDisposable;

    private AdInstance adItem;
    /**
     * Set true after super.finish(); onDetailsLoaded and showAdView check it so late network
     * results and ad loads do not touch a closing screen.
     */
    private boolean finished;
    /**
     * True once a native ad view has been placed in adLimitLayout; showAdView will not take
     * another ad while it is set, and the ad callback's onLoaded clears it.
     */
    private boolean adShown;
    private int sendLimitA;
    private int sendLimitB;
    private int sendLimitC;

    /**
     * Also used as the peer's user id: incoming messages are matched by fromId == conversationId,
     * and online checks, profile pages and reports are keyed by it. A value of 0 counts as no
     * conversation and closes the screen.
     */
    private long conversationId;
    /**
     * Peer profile from the intent, replaced by the server copy in onDetailsLoaded and by a new
     * intent in onNewIntent; its user type switches several behaviours in refreshConversation,
     * isVip and checkSubscriptionRequired.
     */
    private ImMessage targetUser;
    private CommandListener commandListener;
    private IMMessageListener messageListener;
    private AdManager.AdCallback adListener;
    /**
     * Counters behind the anchor task view; every update path checks this for null first, so while
     * it is null no task progress is counted.
     */
    private TaskProgress taskProgress;
    /**
     * Local copy of the user's gems. It is reloaded from AppSettings during setup, on
     * EVENT_USER_INFO_UPDATED and before a translate purchase, and lowered locally after a
     * successful translate purchase or picture unlock.
     */
    private int gemBalance = AppSettings.getInstance().getUserInfo().getGems();
    /**
     * Output Uri handed to the camera app. The capture is written to this Uri, so onActivityResult
     * reads it for request 1000 instead of the result intent.
     */
    private Uri cameraImageUri;

    private List<BannerItem> bannerItems = new ArrayList<>();
    private IMGuideLayout privatePicGuide;
    private IMGuideLayout giftGuide;

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing chat screen in the task to the top and delivers
     * the intent to onNewIntent instead of stacking a second one. NEW_TASK is added only for
     * non-Activity contexts, which need it to start an activity. Both extras are read back in
     * onCreate and onNewIntent.
     */
    public static Intent buildIntent(Context context, long id, @NonNull ImMessage imMessage) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("convId", id);
        intent.putExtra("targetUser", imMessage);
        return intent;
    }

    public static void start(Context context, long id, @NonNull ImMessage imMessage) {
        ImLog.debug("chat", "start IMChatActivity");
        Intent intent = buildIntent(context, id, imMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the @Subscribe handlers are active; onDestroy unregisters, which
        // also covers the early finish below.
        EventBus.getDefault().register(this);
        setContentView(2131558690);
        conversationId = getIntent().getLongExtra("convId", 0L);
        targetUser = (ImMessage) getIntent().getSerializableExtra("targetUser");

        // Without a conversation id or peer the screen cannot work, so it closes before any view
        // lookup; in that case inputView and messageList stay null.
        if (conversationId == 0 || targetUser == null) {
            finish();
            return;
        }
        // Starts the profile fetch before the views exist; its result arrives later on the main
        // thread through onDetailsLoaded.
        loadConversationDetails();
        IMManager.getInstance().markRead(conversationId);
        setStatusBarStyle(false);
        // initViews must run before setupInputView and setupMessageList, because those use the
        // view fields it assigns.
        initViews();
        setupInputView();
        loadGiftData();
        setupMessageList();

        messageListener = new IMMessageListener() {
            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
                ChatMessage message = messageList.findMessage(msgId);
                // Counts only messages this user sent in this list that have reached
                // RECV_UNREADED, and only while taskProgress exists; images and voice clips bump
                // their own counters and other types are ignored.
                if (taskProgress != null && message != null && message.direction == ChatDirection.SEND && message.fromId == IMManager.getInstance().getCurrentUserId() && status == ChatStatus.RECV_UNREADED) {
                    if (message.msgType == ChatType.IMAGE) {
                        taskProgress.imageCount++;
                        anchorTaskView.setImageProgress(taskProgress.imageCount);
                        reportProgressOverflow();
                        return;
                    } else if (message.msgType == ChatType.VOICE) {
                        taskProgress.voiceCount++;
                        anchorTaskView.setVoiceProgress(taskProgress.voiceCount);
                        reportProgressOverflow();
                        return;
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onMessagesReceived(List<ChatMessage> messages) {
                if (IMUtil.isNotEmpty(messages)) {
                    ChatMessage firstMessage = messages.get(0);
                    if (firstMessage.convId == conversationId) {
                        // shown in the open conversation: read
                        IMManager.getInstance().markRead(conversationId);
                    }
                    // Only the first message of a batch is checked, but the whole batch is
                    // counted: three replies from the peer raise responseCount by 3. Because this
                    // is an else-if, the gift effect below is skipped whenever the batch counts
                    // toward the task.
                    if (taskProgress != null && firstMessage.direction == ChatDirection.RECV && firstMessage.fromId == conversationId) {
                        taskProgress.responseCount += messages.size();
                        anchorTaskView.setResponseProgress(taskProgress.responseCount);
                        reportProgressOverflow();
                    } else if (firstMessage.direction == ChatDirection.RECV && firstMessage.fromId == conversationId && (firstMessage.msgType == ChatType.GIFT || firstMessage.msgType == ChatType.GIFT_GLOBAL)) {
                        ExtensionData data = firstMessage.extensionData;
                        // Effects play only for gifts outside the LIVE and MEDIA_CALL scenes that
                        // carry a non-blank effect; after playing, the message is saved with
                        // isDynamicShowed set.
                        if ((data instanceof MsgGiftEntity) && ((MsgGiftEntity) data).scene != GiftScene.LIVE && ((MsgGiftEntity) data).scene != GiftScene.MEDIA_CALL && IMUtil.isNotBlank(((MsgGiftEntity) data).effect)) {
                            playGiftAnimation(IMGiftBean.fromMsgGift((MsgGiftEntity) data));
                            ((MsgGiftEntity) data).isDynamicShowed = true;
                            MessageStore.getInstance().save(firstMessage);
                        }
                    }
                }
            }
        };

        commandListener = new CommandListener() {
            @Override
            public void onCommand(CmdType type, Object object) {
                // Other command types are ignored.
                if (type == CmdType.INSUFFICIENT_BALANCE) {
                    ToastUtils.showToast(1002);
                    AnalyticsManager.getInstance().setSource("gems_anchor_gift");
                    PayActivity.startWithNoBalance(IMChatActivity.this, false);
                }
            }
        };

        // Both listeners are removed in onDestroy; otherwise IMManager would keep a reference to
        // this activity.
        IMManager.getInstance().addMessageListener(messageListener);
        IMManager.getInstance().addCommandListener(commandListener);
        // setupBanner creates bannerAdapter, which showBanners needs when the loadBanners response
        // arrives, so it must come first.
        setupBanner();
        loadBanners();
        setupAdLimit();
        // Shows an already loaded native ad if one is ready; otherwise showAdView requests a load.
        showAdView();
    }

    private void setupInputView() {
        inputView.setRecorderView((IMVoiceRecorderView) findViewById(2131363203));
        inputView.setVip(isVip());
        inputView.setUserType(AppSettings.getInstance().getUserInfo().getUserType());
        inputView.setInputCallback(new InputCallback() {
            @Override
            public void onTyping(String text) {
                IMManager.getInstance().markRead(conversationId);
            }

            @Override
            public void onKeyboardToggled(boolean show) {
                if (show) {
                    new Handler().postDelayed(() -> scrollToBottom(), 200L);
                }
            }

            @Override
            public void onTextSent(String text) {
                // Blank text is dropped before the VIP check, and sent text is trimmed: "  hi "
                // goes out as "hi".
                if (IMUtil.isNotBlank(text)) {
                    if (checkSubscriptionRequired()) {
                        return;
                    }
                    sendText(text.trim());
                }
            }

            @Override
            public void onVoiceSent(String audioPath, int audioLength) {
                // Recordings with an empty path or zero length are ignored.
                if (!TextUtils.isEmpty(audioPath) && audioLength > 0) {
                    if (checkSubscriptionRequired()) {
                        return;
                    }
                    sendVoice(audioPath, audioLength);
                }
            }

            @Override
            public void onCloseRequested() {
                EventBus.getDefault().post("FINISH_LIVE");
            }

            private void scrollToBottom() {
                messageList.scrollToBottom();
            }
        });
        inputView.setMenuCallback(new MenuCallback() {
            @Override
            public void onQuickReplyClick() {
                showQuickMessageDialog();
            }

            @Override
            public void onPhotoClick() {
                if (checkSubscriptionRequired()) {
                    return;
                }
                // The permission prompt comes first; the gallery picker opens only from its
                // granted callback.
                requestPhotoPermission();
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_photo");
            }

            @Override
            public void onCameraClick() {
                if (checkSubscriptionRequired()) {
                    return;
                }
                requestCameraPermission();
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_camera");
            }

            @Override
            public void onGiftClick() {
                if (checkSubscriptionRequired()) {
                    return;
                }
                // User type 5 gets the GIFT_ANCHOR panel and everyone else gets the GIFT panel.
                inputView.setInputType(AppSettings.getInstance().getUserInfo().getUserType() == 5 ? IMInputView.IMInputType.GIFT_ANCHOR : IMInputView.IMInputType.GIFT);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_gift");
            }

            @Override
            public void onVoiceCallClick() {
                if (checkSubscriptionRequired()) {
                    return;
                }
                // startMediaCall only posts a CallEvent; the call itself is handled by whichever
                // EventBus subscriber receives it.
                startMediaCall(IMMediaCallType.VOICE);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_call_voice");
                EventStats.getInstance().track("t_user_behavior", "e_call_audio", 1013, conversationId);
                if (targetUser != null) {
                    if (targetUser.getUserType() == 4) {
                        EventTracker.getInstance().logEvent("AI_Audio_Call_click");
                    } else if (targetUser.getUserType() == 5) {
                        EventTracker.getInstance().logEvent("Anchor_Audio_Call_click");
                    }
                }
            }

            @Override
            public void onVideoCallClick() {
                if (checkSubscriptionRequired()) {
                    return;
                }
                startMediaCall(IMMediaCallType.VIDEO);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_call_video");
                EventStats.getInstance().track("t_user_behavior", "e_call_video", 1013, conversationId);
                if (targetUser != null) {
                    if (targetUser.getUserType() == 4) {
                        EventTracker.getInstance().logEvent("AI_Video_Call_click");
                    } else if (targetUser.getUserType() == 5) {
                        EventTracker.getInstance().logEvent("Anchor_Video_Call_click");
                    }
                }
            }
        });
        inputView.setBlockCallback(() -> onBlockVipClick());
        inputView.setAnswerCallback(new AnswerCallback() {
            // One-shot guard for this callback instance. The flag is set right after the report
            // request is issued, so later picks are ignored even if that request fails.
            boolean answered = false;

            @Override
            public void onAnswerSelected(final ChatMessage chatMessage, String question, final MsgAnswerEntity option) {
                if (this.answered) {
                    return;
                }
                // Picking an answer leaves answer mode: VIP users return to COMMON input and
                // others see the block bar.
                if (isVip()) {
                    inputView.setInputType(IMInputView.IMInputType.COMMON);
                } else {
                    inputView.setBlock(ChatDirection.RECV);
                }
                IMApiService.getInstance().requestQuestionReport(chatMessage.convId, question, option.answerId, option.scriptMessageId, new IMHttpCallback<Object>() {

                    // A failed report sends nothing and leaves the question unanswered in storage.
                    @Override
                    public void onFailed(int code, String msg, String entity) {
                    }

                    @Override
                    public void onSuccess(IMHttpEntity<Object> entity) {
                        // The chosen answer goes out as an ordinary text message only after the
                        // server accepts the report. The question is then saved as answered.
                        // sendText still drops the text while IMManager is busy.
                        if (chatMessage.extensionData instanceof MsgQuestionEntity) {
                            sendText(option.text);
                            ((MsgQuestionEntity) chatMessage.extensionData).isAnswered = true;
                            MessageStore.getInstance().save(chatMessage);
                        }
                    }
                });
                this.answered = true;
            }
        });
        inputView.setGiftCallback(new GiftCallback() {
            @Override
            public void onRechargeClick(View v) {
                AnalyticsManager.getInstance().setSource("gems_im_gift");
                PayActivity.startPayActivity(IMChatActivity.this);
            }

            @Override
            public void onGiftSelected(int addType, IMGiftBean imGiftBean, int selectType) {
                // Sending goes through sendGift, which picks the gift scene from the user's type.
                sendGift(imGiftBean);
                HashMap<String, String> map = new HashMap<>();
                map.put("giftItemId", imGiftBean.getId());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_message_gift", map);
            }

            @Override
            public void onGiftPanelOpened() {
                // Opening the panel counts as having seen the gift guide, so the next line always
                // clears the guide marker with setGuide(false).
                AppSettings.getInstance().setGiftGuideShowed(true);
                inputView.setGuide(!AppSettings.getInstance().isGiftGuideShowed());
            }
        });
        inputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change in the bar's top edge triggers a scroll; a change in width alone
                // does not.
                if (top != oldTop) {
                    messageList.scrollToBottom();
                }
            }
        });
        // Refreshes the balance that was read when the field was initialised and shows it in the
        // gift panel.
        if (IMUtil.isNotNull(AppSettings.getInstance().getUserInfo())) {
            gemBalance = AppSettings.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(gemBalance);
        }
        // For user type 5 the private picture guide shows first. Its dismiss listener,
        // onGiftGuideDismissed, marks it seen and chains to the gift guide, so on a first visit
        // the two guides appear in sequence.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            if (!AppSettings.getInstance().isPrivatePicGuideShowed()) {
                showPrivatePicGuide(inputView.findViewById(2131363068));
            } else {
                showGiftGuide(inputView.findViewById(2131363063));
            }
        }
    }

    private void fillGuideText(View layout) {
        ConfigInfo configInfo = AppSettings.getInstance().getConfigInfo();
        // Falls back to 50 when no config is loaded; the number fills the format argument of the
        // guide text.
        int limitCount = IMUtil.isNotNull(configInfo) ? configInfo.getSendLimit() : 50;
        TextView contentText = (TextView) layout.findViewById(R.id.content);
        contentText.setText(String.format(getString(2131886309), Integer.valueOf(limitCount)));
    }

    public void showPrivatePicGuide(View view) {
        // Only one guide overlay can show at a time; a call while another is showing does nothing.
        if (IMGuideLayout.isShowing(this)) {
            return;
        }
        final IMGuideLayout guideLayout = IMGuideLayout.create(this);
        guideLayout.setBlockOutsideHighLight(false);
        guideLayout.showAt(view, null, 0, 0);
        guideLayout.setContentLayout(2131558692, 48);
        guideLayout.setCenterAlignViews(new int[]{2131361970});
        // Of the highlighted views, only the last id listed dismisses the guide when clicked.
        guideLayout.setHighLightViews(new int[]{2131361970, R.id.content, 2131362130}, view2 -> {
            if (view2.getId() == 2131362130) {
                guideLayout.dismiss();
            }
        });
        guideLayout.setOnLayoutInflatedListener(view2 -> fillGuideText(view2));
        // Tapping the highlighted area dismisses the guide and clicks the view 2131363068 that the
        // guide was anchored to.
        guideLayout.setOnHighLightClickListener(() -> dismissPrivatePicGuide(guideLayout));
        // Any dismissal, including the 3 s auto-dismiss below, marks this guide seen and moves on
        // to the gift guide.
        guideLayout.setOnDismissListener(() -> onGiftGuideDismissed());
        inputView.postDelayed(() -> guideLayout.dismiss(), 3000L);
        privatePicGuide = guideLayout;
    }

    public void showGiftGuide(final View view) {
        if (IMGuideLayout.isShowing(this)) {
            return;
        }
        // Once seen, the gift guide is never shown again, and the input's guide marker is cleared
        // instead.
        if (AppSettings.getInstance().isGiftGuideShowed()) {
            inputView.setGuide(false);
            return;
        }
        // The input is reset to COMMON and hidden, then the overlay is laid out 200 ms later
        // against the view passed in.
        inputView.setInputType(IMInputView.IMInputType.COMMON);
        inputView.hideInput();
        inputView.postDelayed(() -> showGiftGuideLayout(view), 200L);
    }

    private void showGiftGuideLayout(View view) {
        final IMGuideLayout guideLayout = IMGuideLayout.create(this);
        guideLayout.setBlockOutsideHighLight(false);
        guideLayout.showAt(view, null, 0, 0);
        guideLayout.setContentLayout(2131558691, 48);
        guideLayout.setCenterAlignViews(new int[]{2131361970});
        guideLayout.setHighLightViews(new int[]{2131361970, R.id.content}, view2 -> {
        });
        guideLayout.setOnHighLightClickListener(() -> dismissGuideAndClickGift(guideLayout));
        // Marks the input as showing a guide; opening the gift panel clears this again.
        inputView.setGuide(true);
        giftGuide = guideLayout;
    }

    private void dismissGuideAndClickGift(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
        // A tap on the guide is forwarded to the highlighted view, so the user lands where the
        // guide pointed.
        inputView.findViewById(2131363063).callOnClick();
    }

    public void startMediaCall(IMMediaCallType type) {
        if (type == IMMediaCallType.VIDEO) {
            EventTracker.getInstance().logEvent("botchat");
        }
        if (type == IMMediaCallType.VIDEO) {
            EventTracker.getInstance().logEvent("botchat");
        }
        AnalyticsManager.getInstance().setSource("vip_im_video");
        AnalyticsManager.getInstance().setSource("gems_im_video");
        CallEvent.source = "_chat";
        // Posts a CallEvent carrying the conversation id, the call type value and the peer; the
        // call is started by whichever subscriber handles that event.
        EventBus.getDefault().post(new CallEvent(conversationId, type.value(), targetUser, 10003));
    }

    private void onGiftGuideDismissed() {
        // Dismiss listener of the private picture guide: it marks that guide seen and then tries
        // the gift guide.
        AppSettings.getInstance().setPrivatePicGuideShowed(true);
        showGiftGuide(inputView.findViewById(2131363063));
    }

    private void dismissPrivatePicGuide(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
        inputView.findViewById(2131363068).callOnClick();
    }

    private void setupAdLimit() {
        // No ad slot is set up when ads are skipped or the user is VIP; in that case adListener
        // stays null and no callback is registered.
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (adLimitLayout != null && !isVip()) {
            adLimitLayout.setLimitAction((int) AppSettings.getInstance().getAdConfig().getChatNativeHoleClickable());
            adLimitLayout.setShowRate((int) AppSettings.getInstance().getAdConfig().getChatNativeRate());
            adLimitLayout.setLimitListener(() -> showRewardAd());
            adListener = new AdManager.AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    // A fresh load clears adShown so showAdView may replace the current ad.
                    adShown = false;
                    // A ready ad is shown at once; otherwise another load is requested.
                    if (AdManager.getProvider(IMChatActivity.this).isInterstitialReady(AdUnitIds.imNative)) {
                        showAdView();
                    } else {
                        AdManager.getProvider(IMChatActivity.this).loadInterstitialAd(AdUnitIds.imNative);
                    }
                }

                @Override
                public void onResult(boolean result) {
                    super.onResult(result);
                    if (result) {
                        showAdView();
                    }
                }

            };
            AdManager.getProvider(this).addCallback(AdUnitIds.imNative, adListener);
        }
    }

    private void showAdView() {
        if (AdManager.shouldSkipAds()) {
            return;
        }
        if (adLimitLayout == null || finished || isVip()) {
            return;
        }
        // Takes a ready ad only when none is shown yet. If an ad is already shown or none is
        // ready, execution falls through to a new load request. A taken ad that is not a
        // NativeAdWrapper is kept in adItem but not displayed, and no load is requested.
        if (!adShown && AdManager.getProvider(this).isInterstitialReady(AdUnitIds.imNative)) {
            adItem = AdManager.getProvider(this).takeNativeAd(AdUnitIds.imNative);
            AdInstance adInstance = adItem;
            if (adInstance instanceof NativeAdWrapper) {
                adLimitLayout.removeAllViews();
                adLimitLayout.addView(((NativeAdWrapper) adInstance).view);
                adLimitLayout.setVisibility(View.VISIBLE);
                adShown = true;
                return;
            }
            return;
        }
        AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.imNative);
    }

    private void showRewardAd() {
        // The limit layout's listener only requests another load of the same native unit; the ad
        // appears through adListener once it has loaded.
        AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.imNative);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        secondIcon = findViewById(2131362420);
        titleText = findViewById(2131363121);
        onlineIcon = findViewById(2131363400);
        inputView = findViewById(2131362788);
        messageList = findViewById(2131363095);
        limitedTimeView = findViewById(2131363507);
        giftButton = findViewById(2131363230);
        headerIcon = findViewById(2131362285);
        anchorTaskView = findViewById(2131363469);
        giftAnimationView = findViewById(2131362384);
        adLimitLayout = findViewById(2131361893);
        bannerContainer = findViewById(2131362089);
        bannerPager = findViewById(2131364151);
        indicatorLayout = findViewById(2131362264);
        findViewById(2131361977).setOnClickListener(view -> onBackClick(view));
        findViewById(2131362421).setOnClickListener(view -> onAvatarClick(view));
        findViewById(2131363090).setOnClickListener(view -> onUserDetailsClick(view));
        findViewById(2131363523).setOnClickListener(view -> onInputAreaClick(view));
        messageList.setOnClickListener(view -> onMessageListClick(view));
        // The touch listener returns false so the RecyclerView still scrolls; on finger lift it
        // calls performClick, which reaches onMessageListClick.
        messageList.getRecyclerView().setOnTouchListener((view, motionEvent) -> onMessageListTouch(view, motionEvent));

        // The gift request button shows only when user info is loaded and the user has type 5.
        if (IMUtil.isNotNull(AppSettings.getInstance().getUserInfo()) && AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            giftButton.setVisibility(View.VISIBLE);
            giftButton.setOnClickListener(view -> onGiftRequestGuideClick(view));
        }
        if (LimitedManager.getInstance().isLimited()) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "gems_offer_banner_top_show");
            limitedTimeView.setVisibility(View.VISIBLE);
            limitedTimeView.setType(1000);
        } else {
            limitedTimeView.setVisibility(View.GONE);
        }

        anchorTaskView.setOnClickListener(view -> showBonusTaskDialog(view));
        // Draws the header without rebinding the list; setupMessageList does the first bind.
        refreshConversation(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onInputAreaClick(View view) {
        refreshInputType();
    }

    private void onAvatarClick(View view) {
        // Opens the peer's profile keyed by conversationId, which is also the peer's user id.
        DetailsActivity.startWithAvatar(this, conversationId, targetUser.getAvatar());
        EventStats.getInstance().track("t_user_behavior", "e_view_profile", 1015, conversationId);
    }

    private void onUserDetailsClick(View view) {
        showUserDetailsDialog();
    }

    private void showUserDetailsDialog() {
        final ProfileMenuDialog profileMenuDialog = ProfileMenuDialog.newInstance(getSupportFragmentManager(), conversationId,
                IMManager.getInstance().isBlocked(conversationId));
        profileMenuDialog.setOnReportClickListener(v -> onProfileMenuReportClick(profileMenuDialog, v));
        profileMenuDialog.showMenu();
    }

    private void onProfileMenuReportClick(ProfileMenuDialog dialog, View view) {
        // dismissAllowingStateLoss does not throw if the activity state has already been saved.
        dialog.dismissAllowingStateLoss();
        showReportDialog();
    }

    private void refreshConversation(boolean refreshList) {
        if (targetUser != null) {
            // Each header refresh caches the peer and clears unread state.
            IMUserCache.getInstance().saveUser(targetUser);
            IMManager.getInstance().markRead(conversationId);
            Glide.with(this).load(targetUser.getAvatar())
                    .apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(2131231909))
                    .transform(new CircleTransform())).into(secondIcon);
            titleText.setText(targetUser.getNickname());
            inputView.setTargetInfo(targetUser.getAvatar(), targetUser.getNickname());
        }
        // Online status is not requested for a missing peer or for user types 4 and 2; their
        // indicator is just set selected.
        if (targetUser == null || targetUser.getUserType() == 4 || targetUser.getUserType() == 2) {
            onlineIcon.setSelected(true);
        } else {
            IMApiService.getInstance().requestIsOnline(conversationId, new IMHttpCallback<IMOnlineBean>() {
                @Override
                public void onSuccess(IMHttpEntity<IMOnlineBean> baseDataBean) {
                    // Selected only when the server returns a body whose online flag is true; a
                    // failed request leaves the indicator as it was.
                    onlineIcon.setSelected(baseDataBean.bean != null && baseDataBean.bean.isIsOnline());
                }

                @Override
                public void onFailed(int errorCode, String message, String url) {
                }
            });
        }
        // A list rebind is needed only when the conversation itself changes, as in onNewIntent;
        // header-only refreshes pass false.
        if (refreshList) {
            messageList.bindConversation(conversationId, targetUser, inputView, isVip());
        }
        // For user type 2 the screen shows no input: the input bar, gift button and header icon
        // are hidden and the list gets 20 dp of bottom padding.
        if (targetUser != null && targetUser.getUserType() == 2) {
            giftButton.setVisibility(View.GONE);
            headerIcon.setVisibility(View.GONE);
            inputView.setVisibility(View.GONE);
            messageList.getRecyclerView().setPadding(0, 0, 0, (int) DensityUtil.dp2px(20f));
            return;
        }
        // Otherwise the input comes back and the padding is reset, which undoes the type 2 layout
        // when a new intent switches peers.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            giftButton.setVisibility(View.VISIBLE);
        }
        inputView.setVisibility(View.VISIBLE);
        messageList.getRecyclerView().setPadding(0, 0, 0, 0);
    }

    private void setupMessageList() {
        // Binds with the current VIP flag; onEvent(SubscriptionEvent) later passes a changed flag
        // through setVip.
        messageList.bindConversation(conversationId, targetUser, inputView, isVip());
        messageList.setItemClickCallback((view, action, chatMessage, position) -> onMessageAction(view, action, chatMessage, position));
        // Gift picks made inside the list are sent directly; recharge and panel-open events are
        // ignored here.
        messageList.setGiftCallback(new GiftCallback() {
            @Override
            public void onGiftSelected(int addType, IMGiftBean imGiftBean, int selectType) {
                sendGift(imGiftBean);
            }

            @Override
            public void onRechargeClick(View v) {
            }

            @Override
            public void onGiftPanelOpened() {
            }
        });
        messageList.setItemLongClickCallback((view, action, chatMessage, position) -> onMessageLongClick(view, action, chatMessage, position));
    }

    private void onMessageAction(View view, String action, ChatMessage chatMessage, int position) {
        // Dispatches on the action string that the list reports for a tapped row; unknown actions
        // do nothing.
        switch (action) {
            case "ACTION_CLICK_ANCHOR_CHECK": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgLinkEntity) {
                    ChatRouter.open(this, ((MsgLinkEntity) extensionData).link);
                }
                break;
            }
            case "ACTION_CLICK_GIFT": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgGiftEntity) {
                    MsgGiftEntity msgGift = (MsgGiftEntity) extensionData;
                    // The dialog mode is 1000 for gifts this user sent and 1001 for received ones.
                    GiftAnimationDialog.show(getSupportFragmentManager(), msgGift.image, chatMessage.direction == ChatDirection.SEND ? 1000 : 1001).showDialog();
                }
                break;
            }
            case "ACTION_CLICK_HEAD":
                // Received messages open the peer's profile; the user's own messages open the
                // current user's profile from AppSettings.
                if (chatMessage.direction == ChatDirection.RECV) {
                    DetailsActivity.startWithAvatar(this, conversationId, targetUser.getAvatar());
                    EventStats.getInstance().track("t_user_behavior", "e_view_profile", 1014, conversationId);
                    break;
                }
                DetailsActivity.startWithAvatar(this, AppSettings.getInstance().getUserInfo().getUserId(), AppSettings.getInstance().getUserInfo().getHeadPic());
                break;
            case "ACTION_CLICK_ITEM":
                // Tapping a row marks it read and then leaves any gift input mode.
                markMessageRead(chatMessage);
                refreshInputType();
                break;
            case "ACTION_CLICK_LIKE": {
                ExtensionData data = chatMessage.extensionData;
                if (data instanceof MsgUserEntity) {
                    DetailsActivity.open(this, ((MsgUserEntity) data).uin, -1);
                }
                break;
            }
            case "ACTION_CLICK_PRIVACY_PIC": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgPrivatePicEntity) {
                    MsgPrivatePicEntity msgPrivatePicEntity = (MsgPrivatePicEntity) extensionData;
                    // The user's own private pictures always open in preview, whatever their lock
                    // state.
                    if (chatMessage.direction == ChatDirection.SEND) {
                        IMImagePreviewActivity.start(this, msgPrivatePicEntity,
                                new IMImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()),
                                chatMessage.direction);
                        break;
                    }
                    // Received pictures need their data loaded first. Status 0 starts the unlock
                    // flow, status 1 (set by onPrivatePicUnlocked) opens the preview, and any
                    // other status shows a toast. An unloaded picture shows a different toast.
                    if (msgPrivatePicEntity.hasLoaded) {
                        int status = msgPrivatePicEntity.status;
                        if (status == 0) {
                            onPrivatePicClick(msgPrivatePicEntity, position, chatMessage.msgId);
                            break;
                        }
                        if (status == 1) {
                            IMImagePreviewActivity.start(this, msgPrivatePicEntity,
                                    new IMImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()),
                                    chatMessage.direction);
                            break;
                        }
                        ToastUtils.show(false, getString(2131887148), 2131231769);
                        break;
                    }
                    ToastUtil.makeText(this, getString(2131887664), 0).show();
                }
                break;
            }
            case "ACTION_CLICK_TRANSLATE": {
                // State 1 marks the row as translating, and TranslateCallback or
                // ApiTranslateCallback sets it to 2 when done. The on-device translator runs first
                // and the server translator is the fallback.
                chatMessage.tranlateState = 1;
                messageList.refreshItem(position);
                // The target language is the language of the app's current locale.
                String language = LocaleUtils.getLanguage(SocialApplication.getInstance());
                ImLog.debug("translate", "language=" + language);
                HashMap<String, String> map = new HashMap<>();
                map.put("language", language);
                MobclickAgent.onEvent(this, "chat_translate", map);
                com.garvitor.live.analytics.EventTracker.getInstance().logEvent("chat_translate_client_try_times");
                ClientTranslator.translate(language, chatMessage.getContent(), new TranslateCallback(this, chatMessage, position));
                break;
            }
            case "ACTION_CLICK_STATUS":
                if (chatMessage.direction == ChatDirection.SEND && chatMessage.status == ChatStatus.SEND_FAIL) {
                    // For image, voice and private picture messages the status is only set back to
                    // SENDING and the row redrawn; other types are resent through IMManager with
                    // the peer.
                    if (chatMessage.msgType == ChatType.IMAGE || chatMessage.msgType == ChatType.VOICE || chatMessage.msgType == ChatType.PRIVACY_PIC) {
                        chatMessage.status = ChatStatus.SENDING;
                        messageList.refreshItem(position);
                    } else {
                        IMManager.getInstance().resend(chatMessage, targetUser);
                    }
                }
                break;
            case "ACTION_CLICK_VIEW_PROFILE": {
                boolean isViewProfile = chatMessage.extensionData instanceof MsgViewProfileEntity;
                break;
            }
            case "ACTION_CLICK_UPDATE":
                ChatRouter.open(this, AppSettings.getInstance().getUpdateLink());
                break;
            case "ACTION_CLICK_GIFT_REQUEST": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgGiftRequest) {
                    final MsgGiftRequest giftRequest = (MsgGiftRequest) extensionData;
                    // The invite type is 0 for requests this user sent and 1 for received ones;
                    // onGiftRequestSendClick sends the gift only for 1.
                    final int giftInviteType = chatMessage.direction == ChatDirection.SEND ? 0 : 1;
                    final GiftRequestDialog dialog = GiftRequestDialog.newInstance(getSupportFragmentManager(), giftRequest.image, giftRequest.diamond, giftInviteType);
                    dialog.show();
                    dialog.setOnSendListener(view2 -> onGiftRequestSendClick(giftInviteType, dialog, giftRequest, view2));
                }
                break;
            }
            case "ACTION_CLICK_GUIDE": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgGuideEntity) {
                    MsgGuideEntity msgGuideEntity = (MsgGuideEntity) extensionData;
                    String link = msgGuideEntity.link;
                    // The link decides the analytics source: one fixed link tags a gems source and
                    // another a VIP source, each suffixed with pushId. Any other link opens
                    // without a tag.
                    if (!link.equals("app://app.example/diamond")) {
                        if (link.equals("app://app.example/vip")) {
                            AnalyticsManager.getInstance().setSource("vip_im_guide_" + msgGuideEntity.pushId);
                        }
                    } else {
                        AnalyticsManager.getInstance().setSource("gems_im_guide_" + msgGuideEntity.pushId);
                    }
                    ChatRouter.open(this, ((MsgGuideEntity) chatMessage.extensionData).link);
                }
                break;
            }
            case "ACTION_CLICK_IMAGE": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgPictureEntity) {
                    // A null fileId becomes empty so the equals call below cannot throw.
                    String fileId = ((MsgPictureEntity) extensionData).fileId;
                    if (fileId == null) {
                        fileId = "";
                    }
                    List<MsgPictureEntity> pictures = MessageStore.getInstance().getPictures(chatMessage.convId);
                    IMImagePagerActivity.ImageSize imageSize = new IMImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    int imageIndex = 0;
                    // Uses the last picture with a matching fileId, or index 0 when none matches.
                    // For example, with ids [a, b, a] and fileId a, the pager opens at index 2.
                    for (int j = 0; j < pictures.size(); j++) {
                        if (fileId.equals(pictures.get(j).fileId)) {
                            imageIndex = j;
                        }
                    }
                    IMImagePagerActivity.start(this, pictures, imageIndex, imageSize, chatMessage.direction);
                }
                break;
            }
            case "ACTION_CLICK_VOICE":
                // Voice taps are ignored while IMInputView.voiceActive is set.
                if (!IMInputView.voiceActive) {
                    new VoicePlayer(this, chatMessage, (ImageView) view.findViewById(2131362552)).play();
                    // Playing an unread received clip hides the view 2131362535 and marks the
                    // message read in the list and in MessageStore; the list call passes false
                    // here, while markMessageRead passes true.
                    if (chatMessage.direction == ChatDirection.RECV && chatMessage.status != ChatStatus.RECV_READED) {
                        view.findViewById(2131362535).setVisibility(View.GONE);
                        messageList.markRead(chatMessage.msgId, ChatStatus.RECV_READED, false);
                        MessageStore.getInstance().updateStatus(chatMessage.msgId, -1L, ChatStatus.RECV_READED);
                    }
                }
                break;
            case "ACTION_CLICK_MEDIA_CALL": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgMediaCallEntity) {
                    // The call type comes from the tapped call record; the row is marked read
                    // whether or not it carried call data.
                    startMediaCall(((MsgMediaCallEntity) extensionData).type);
                }
                markMessageRead(chatMessage);
                break;
            }
            case "ACTION_CLICK_GIFT_REQUEST_SEND": {
                ExtensionData extensionData = chatMessage.extensionData;
                if (extensionData instanceof MsgGiftRequest) {
                    sendGift(IMGiftBean.fromMsgGiftRequest((MsgGiftRequest) extensionData));
                }
                break;
            }
            case "ACTION_CLICK_ITEM_ABS":
                refreshInputType();
                break;
            default:
                break;
        }
    }

    private void onGiftRequestSendClick(int type, final GiftRequestDialog giftRequestDialog, MsgGiftRequest entity, View v) {
        // Type 1, a request received from the peer, dismisses the dialog and sends the requested
        // gift; type 0 only dismisses it.
        if (type == 1) {
            giftRequestDialog.dismiss();
            sendGift(IMGiftBean.fromMsgGiftRequest(entity));
            return;
        }
        giftRequestDialog.dismiss();
    }

    private void onMessageLongClick(View view, String action, ChatMessage chatMessage, int position) {
        // A long press on a call record copies its room id and vibrates: the pattern waits 200 ms,
        // vibrates for 200 ms, and -1 means no repeat.
        if ("ACTION_LONG_CLICK_CONTENT".equals(action) && (chatMessage.extensionData instanceof MsgMediaCallEntity)) {
            ClipboardUtil.copy(this, ((MsgMediaCallEntity) chatMessage.extensionData).roomId, false);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{200, 200}, -1);
        }
    }

    private void showQuickMessageDialog() {
        final QuickMessageDialog quickMessageDialog = QuickMessageDialog.newInstance(getSupportFragmentManager());
        quickMessageDialog.showDialog();
        quickMessageDialog.setOnItemClickListener((quickReply, i) -> onQuickMessageSelected(quickMessageDialog, quickReply, i));
    }

    private void onQuickMessageSelected(QuickMessageDialog quickMessageDialog, QuickReply quickReply, int position) {
        // Blank replies are skipped and sent text is trimmed; the dialog closes either way.
        if (IMUtil.isNotBlank(quickReply.content) && targetUser != null) {
            sendText(quickReply.content.trim());
        }
        quickMessageDialog.dismiss();
    }

    private void loadGiftData() {
        // Each request carries a fresh UUID and the current time. The result is handled on the
        // main thread, and both callbacks dispose the subscription.
        giftListDisposable = ServiceFactory.getServerService().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onGiftListLoaded(response), throwable -> onGiftListError(throwable));
        // Replays the effect of the last stored message when it is a gift with an effect, then
        // saves it with isDynamicShowed set.
        ChatMessage chatMessage = MessageStore.getInstance().getLastMessage(conversationId);
        if (chatMessage != null && (chatMessage.extensionData instanceof MsgGiftEntity) && IMUtil.isNotBlank(((MsgGiftEntity) chatMessage.extensionData).effect)) {
            playGiftAnimation(IMGiftBean.fromMsgGift((MsgGiftEntity) chatMessage.extensionData));
            ((MsgGiftEntity) chatMessage.extensionData).isDynamicShowed = true;
            MessageStore.getInstance().save(chatMessage);
        }
    }

    private void onGiftListLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isSuccess(response)) {
            // The gift panel list is filled only on success; a failed response leaves it as it
            // was.
            inputView.setGiftList(getSupportFragmentManager(), ((IMGiftList) response.getData()).getGiftList());
        }
        RxUtils.dispose(giftListDisposable);
    }

    private void onGiftListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(giftListDisposable);
    }

    private void loadConversationDetails() {
        if (targetUser == null) {
            return;
        }
        // Fetches the peer's full profile by uid; errors are dropped and the peer from the intent
        // stays in use.
        detailsDisposable = ServiceFactory.getServerService().getDetails(targetUser.getUid(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDetailsLoaded(response), throwable -> {
                });
    }

    private void onDetailsLoaded(ApiResponse response) throws Exception {
        // Ignored after finish. On success the peer is replaced by the server profile, the header
        // is redrawn without a list rebind, and the new profile is cached.
        if (ApiResultChecker.isSuccess(response) && !finished) {
            targetUser = ChatHelper.toTargetUser((UserDetail) response.getData());
            refreshConversation(false);
            IMUserCache.getInstance().saveUser(targetUser);
        }
    }

    private void requestPhotoPermission() {
        // Storage permissions are requested before the gallery picker opens; a denial does
        // nothing.
        PermissionRequest request = AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.onGranted(permissions -> onPhotoPermissionGranted(permissions));
        request.onDenied(permissions -> {
        });
        request.start();
    }

    private void requestCameraPermission() {
        PermissionRequest request = AndPermission.with(this).runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
        request.onGranted(permissions -> onCameraPermissionGranted(permissions));
        // The denied callback still opens the camera if a recheck finds all three permissions
        // held.
        request.onDenied(permissions -> onCameraPermissionResult(permissions));
        request.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so a cancelled camera or picker sends nothing.
        if (resultCode == 0) {
            return;
        }
        // 1000 is the camera request, read from cameraImageUri; 1001 is the gallery pick, read
        // from the returned data Uri. Each Uri is resolved to a file path and sent only if that
        // path is non-blank.
        if (requestCode == 1000) {
            Uri uri = cameraImageUri;
            if (uri == null) {
                return;
            }
            String path = MediaFileUtil.getPath(this, uri);
            if (IMUtil.isNotBlank(path)) {
                ImLog.debug("chat", "select path = " + path);
                sendImage(path);
            }
        } else if (requestCode == 1001 && data != null && data.getData() != null) {
            String path2 = MediaFileUtil.getPath(this, data.getData());
            ImLog.debug("chat", "take path = " + path2);
            if (IMUtil.isNotBlank(path2)) {
                sendImage(path2);
            }
        }
    }

    private void setStatusBarStyle(boolean darkMode) {
        // The translucent flag is set first and, from Lollipop on, cleared again. The status bar
        // is then coloured white and the navigation bar black, with the layout extending under the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.BLACK);
        }
        int statusBarVisibility = getWindow().getDecorView().getSystemUiVisibility();
        // -8193 is ~8192, so darkMode clears bit 8192 and otherwise sets it; onCreate passes
        // false, so the bit is set.
        int statusBarVisibility2 = darkMode ? statusBarVisibility & -8193 : statusBarVisibility | 8192;
        getWindow().getDecorView().setSystemUiVisibility(statusBarVisibility2);
    }

    private void onCameraPermissionGranted(List list) {
        // A new output Uri is created for every capture and kept in cameraImageUri for
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = MediaFileUtil.createImageUri(this);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 1000);
    }

    private void onCameraPermissionResult(List list) {
        ImLog.debug("chat", "camera denied");
        if (AndPermission.hasPermissions(this, "android.permission.CAMERA") && AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageUri = MediaFileUtil.createImageUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, 1000);
        }
    }

    private void onPhotoPermissionGranted(List list) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1001);
    }

    public void sendText(String text) {
        // All send methods drop their message silently while IMManager reports busy.
        if (CallManager.getInstance().isBusy()) {
            return;
        }
        IMManager imManager = IMManager.getInstance();
        MessageBuilder builder = MessageBuilder.create(conversationId);
        builder.setText(text);
        imManager.sendTextMessage(builder.build(), targetUser);
    }

    public void sendVoice(String audioPath, int audioLength) {
        if (CallManager.getInstance().isBusy()) {
            return;
        }
        IMManager imManager = IMManager.getInstance();
        MessageBuilder builder = MessageBuilder.create(conversationId);
        builder.setVoice(audioPath, audioLength);
        // Voice, image and private picture messages go through sendMessage with false, while text
        // uses sendTextMessage.
        imManager.sendMessage(builder.build(), targetUser, false);
    }

    public void showInsufficientGemsDialog(int translationPrice) {
        // ApiTranslateCallback passes its positive failure code here as translationPrice. VIP
        // users get a dialog showing that price, whose confirm buys translation with gems; others
        // get a dialog whose confirm leads to the subscription page.
        if (isVip()) {
            final BottomConfirmDialog confirmDialog = BottomConfirmDialog.newInstance(getSupportFragmentManager(), true, false,
                    getString(2131887669),
                    String.format(getString(2131887784), Integer.valueOf(translationPrice)),
                    getString(2131888129),
                    getString(2131887955));
            confirmDialog.build();
            confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
            confirmDialog.setOkListener(v -> onBuyGemsConfirm(confirmDialog, translationPrice, v));
        } else {
            final BottomConfirmDialog confirmDialog = BottomConfirmDialog.newInstance(getSupportFragmentManager(), true,
                    false,
                    getString(2131887669),
                    getString(2131887788),
                    getString(2131886696),
                    getString(2131887955));
            confirmDialog.build();
            confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
            confirmDialog.setOkListener(v -> onSubscribeDialogClick(confirmDialog, v));
        }
    }

    private void onBuyGemsConfirm(BottomConfirmDialog dialog, int price, View view) {
        dialog.dismiss();
        // The balance is reloaded from user info first, so the comparison uses the latest known
        // gems.
        if (IMUtil.isNotNull(AppSettings.getInstance().getUserInfo())) {
            gemBalance = AppSettings.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(gemBalance);
        }
        // For example, with 30 gems and a price of 10 the purchase request is sent and, on
        // success, the local balance drops to 20; with 5 gems a toast shows and the pay screen
        // opens instead.
        if (gemBalance >= price) {
            ServiceFactory.getServerService().translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onTranslateBuyResult(price, response), error -> {
                        error.printStackTrace();
                        ToastUtils.showToast(1002);
                    });
        } else {
            ToastUtils.showToast(1002);
            PayActivity.startPayActivity(this);
        }
    }

    private void onSubscribeDialogClick(BottomConfirmDialog dialog, View view) {
        dialog.dismiss();
        ToastUtils.showToast(1001);
        SubscriptionActivity.startWithPosition(this, 1);
    }

    private void onTranslateBuyResult(int price, ApiResponse response) throws Exception {
        // Success needs both a success response and a true data flag; anything else only shows the
        // failure toast. The deduction is made to the local balance only.
        if (ApiResultChecker.isSuccess(response) && ((Boolean) response.getData()).booleanValue()) {
            gemBalance -= price;
            inputView.setGiftBalance(gemBalance);
            ToastUtils.show(false, SocialApplication.getInstance().getString(2131887787), 2131231764);
            return;
        }
        ToastUtils.showToast(1002);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the requested uiMode but otherwise replaces the override with the base context's
        // current configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ImLog.debug("chat", "IMChatActivity onNewIntent");
        // setIntent makes getIntent return the new extras. A valid new peer rebinds the list
        // through refreshConversation(true), and an invalid one closes the screen.
        setIntent(intent);
        conversationId = getIntent().getLongExtra("convId", 0L);
        targetUser = (ImMessage) getIntent().getSerializableExtra("targetUser");
        if (conversationId != 0 && targetUser != null) {
            refreshConversation(true);
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground asks IMManager to refresh its connection.
        IMManager.getInstance().refreshConnection();
        // f.a.a.c_2.d(getApplicationContext()): a start-up call of an unknown library that is not served.
    }

    @Override
    protected void onDestroy() {
        // Removes the listeners added in onCreate, stops a playing voice clip, posts
        // SHOW_ANCHOR_DIALOG to other subscribers, and disposes the kept requests and the banner
        // timer.
        IMManager.getInstance().removeMessageListener(messageListener);
        IMManager.getInstance().removeCommandListener(commandListener);
        EventBus.getDefault().unregister(this);
        if (VoicePlayer.current != null && VoicePlayer.playing) {
            VoicePlayer.current.stop();
        }
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
        RxUtils.dispose(detailsDisposable);
        RxUtils.dispose(bannerDisposable);
        RxUtils.dispose(giftListDisposable);
        super.onDestroy();
        cancelBannerTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionEvent event) {
        if (event.isSubscribed()) {
            inputView.setInputType(IMInputView.IMInputType.COMMON);
            messageList.setVip(isVip());
        }
    }

    @Subscribe
    public void onLimitedGemsEvent(LimitedGemsEvent event) {
        // Without a threadMode this runs on the posting thread. When the event's remaining value
        // reaches 0 or less, row 1 of the list is redrawn.
        if (event != null && event.getRemaining() <= 0L) {
            messageList.refreshItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImMessage entity) {
        // A posted ImMessage updates the list's peer data; targetUser itself is not replaced.
        if (IMUtil.isNotNull(entity)) {
            messageList.updateTarget(entity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Keeps the local balance and the gift panel in step with refreshed user info.
        if ("EVENT_USER_INFO_UPDATED".equals(event) && IMUtil.isNotNull(AppSettings.getInstance().getUserInfo())) {
            gemBalance = AppSettings.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(gemBalance);
        }
    }

    @Override
    public void finish() {
        // Posts user-info and conversation refresh events, hides the input and stops a playing
        // clip before finishing. inputView is null when onCreate finishes early, hence the check.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        EventBus.getDefault().post(new IMConversationEvent(conversationId));
        if (inputView != null) {
            inputView.hideInput();
        }
        if (VoicePlayer.current != null && VoicePlayer.playing) {
            VoicePlayer.current.stop();
        }
        super.finish();
        finished = true;
    }

    private void loadBanners() {
        // Requests the banner list with argument 9 and handles the result on the main thread; both
        // callbacks dispose the subscription.
        bannerDisposable = ServiceFactory.getServerService().bannerList(9,
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onBannersLoaded(apiResponse), throwable -> onBannerError(throwable));
    }

    private void onBannersLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isSuccess(response)) {
            bannerItems.clear();
            // The list is replaced by the response data, not merged into it.
            bannerItems = (List<BannerItem>) response.getData();
            showBanners();
        }
        RxUtils.dispose(bannerDisposable);
    }

    private void onBannerError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    private void showBanners() {
        // An empty list hides the container. With 2 or more banners, swiping and dots are enabled;
        // with one banner, swiping is off and the dots are hidden. The auto-scroll timer starts in
        // both non-empty cases.
        if (bannerItems.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerAdapter.refresh(this, bannerItems);
            updateBannerIndicator();
            if (bannerItems != null && bannerItems.size() >= 2) {
                indicatorLayout.setVisibility(View.VISIBLE);
                bannerPager.setScroll(true);
            } else {
                bannerPager.setScroll(false);
                indicatorLayout.setVisibility(View.GONE);
            }
            startBannerTimer();
            return;
        }
        bannerContainer.setVisibility(View.GONE);
    }

    private void setupBanner() {
        bannerContainer.setVisibility(View.GONE);
        bannerAdapter = new IMChatBannerAdapter();
        bannerPager.setAdapter(bannerAdapter);
        // Starts at 1073741823, half of Integer.MAX_VALUE. Positions map to banners with % size,
        // so with 3 banners this start is banner 0 and with 4 banners it is banner 3.
        bannerPager.setCurrentItem(1073741823);
        bannerPager.setClipChildren(false);
        bannerAdapter.setItemClickListener((view, item, i) -> onBannerItemClick(view, item, i));
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (bannerItems.size() > 0) {
                    // Maps the pager position onto a banner index; the size check prevents a
                    // modulo by zero before any banners have loaded.
                    selectIndicator(position % bannerItems.size());
                }
            }
        });
    }

    private void updateBannerIndicator() {
        indicatorLayout.removeAllViews();
        int size = bannerItems.size();
        int currentItem = bannerPager.getCurrentItem();
        // One dot per banner: the current one (currentItem % size) is wrap_content sized and the
        // others are 4 dp squares, each with a 4 dp right margin.
        for (int i = 0; i < size; i++) {
            ImageView indicatorView = new ImageView(this);
            int margin = DensityUtil.dp2px(4);
            indicatorView.setBackgroundResource(2131231024);
            LinearLayout.LayoutParams params;
            if (currentItem % size == i) {
                params = new LinearLayout.LayoutParams(-2, -2);
            } else {
                params = new LinearLayout.LayoutParams(margin, margin);
            }
            params.rightMargin = margin;
            indicatorLayout.addView(indicatorView, params);
            indicatorView.setSelected(currentItem % size == i);
        }
    }

    private void selectIndicator(int i) {
        // Does nothing before the dots exist; otherwise it applies the same sizes as
        // updateBannerIndicator to the new selection.
        int count = indicatorLayout.getChildCount();
        if (count <= 0) {
            return;
        }
        for (int j = 0; j < count; j++) {
            View itemView = indicatorLayout.getChildAt(j);
            int margin = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            if (i == j) {
                layoutParams.width = -2;
                layoutParams.height = -2;
            } else {
                layoutParams.width = margin;
                layoutParams.height = margin;
            }
            itemView.setLayoutParams(layoutParams);
            itemView.setSelected(i == j);
        }
    }

    private void onBannerItemClick(View view, BannerItem item, int i) {
        // A banner link opens only while the network is connected; otherwise a toast shows.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(1000);
        } else {
            ChatRouter.open(this, item.getUrl());
        }
    }

    private void startBannerTimer() {
        // Cancelling first keeps a single timer running when banners reload. Ticks start after 4 s
        // and repeat every 4 s on the main thread.
        cancelBannerTimer();
        bannerTimerDisposable = Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onBannerTick(aLong), error -> error.printStackTrace());
    }

    private void onBannerTick(Long aLong) throws Exception {
        scrollToNextBanner();
    }

    protected void cancelBannerTimer() {
        // Nulling the field lets startBannerTimer and onDestroy call this any number of times.
        if (bannerTimerDisposable != null) {
            bannerTimerDisposable.dispose();
            bannerTimerDisposable = null;
        }
    }

    public void scrollToNextBanner() {
        if (bannerAdapter == null) {
            return;
        }
        // No auto-scroll with fewer than 2 banners.
        if (bannerItems.size() <= 0 || bannerItems.size() <= 1) {
            return;
        }
        int nextPosition = bannerPager.getCurrentItem() + 1;
        // Moves one page forward and wraps to 0 at the adapter's count.
        int nextPosition2 = nextPosition >= bannerAdapter.getCount() ? 0 : nextPosition;
        bannerPager.setCurrentItem(nextPosition2);
    }

    private void playGiftAnimation(IMGiftBean imGiftBean) {
        GiftPanel.playAnimation(this, giftAnimationView, imGiftBean);
    }

    public void sendGift(IMGiftBean imGiftBean) {
        // User type 5 sends with ANCHOR_SEND_GIFT and everyone else with NORMAL.
        sendGiftWithScene(imGiftBean, AppSettings.getInstance().getUserInfo().getUserType() == 5 ? GiftScene.ANCHOR_SEND_GIFT : GiftScene.NORMAL);
    }

    public void sendGiftWithScene(IMGiftBean bean, GiftScene scene) {
        // GiftPanel.create may return null, in which case nothing is sent.
        GiftPanel tracker = GiftPanel.create(this, inputView, giftAnimationView, conversationId, targetUser, bean, scene);
        if (tracker != null) {
            tracker.start();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context wrapped by
        // LanguageManager.
        super.attachBaseContext(LanguageManager.getInstance(newBase).wrap(newBase));
    }

    public void sendImage(String path) {
        // Files over 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes) are refused with a toast before
        // the busy check.
        if (MediaFileUtil.getFileSize(path) > 10 * 1024 * 1024) {
            ToastUtil.makeText(SocialApplication.getInstance(), "Max 10M", 0).show();
            return;
        }
        if (CallManager.getInstance().isBusy()) {
            return;
        }
        // User type 5 chooses between a private picture and a normal one in AnswerOptionDialog.
        // Answer count, send limit and timeout default to 100, 50 and 15 000 ms when no config is
        // loaded.
        if (IMUtil.isNotNull(AppSettings.getInstance().getUserInfo()) && AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            int answers = 100;
            int sendLimit = 50;
            int timeout = 15 * 1000;
            ConfigInfo configInfo = AppSettings.getInstance().getConfigInfo();
            if (IMUtil.isNotNull(configInfo)) {
                answers = configInfo.getAnswerCount();
            }
            if (IMUtil.isNotNull(configInfo)) {
                sendLimit = configInfo.getSendLimit();
            }
            if (IMUtil.isNotNull(configInfo)) {
                timeout = configInfo.getAnswerTimeout();
            }

            MessageBuilder builder = MessageBuilder.create(conversationId);
            builder.setPrivatePicture(path, answers, timeout);
            // This message is built only for the dialog; each choice builds and sends a new one.
            ChatMessage chatMessage = builder.build();

            final AnswerOptionDialog optionDialog = AnswerOptionDialog.newInstance(getSupportFragmentManager(), chatMessage, sendLimit);
            optionDialog.show();
            final int finalAnswers = answers;
            final int finalTimeout = timeout;
            optionDialog.setOnPrivateSendListener(v -> sendAnswerOption(optionDialog, path, finalAnswers, finalTimeout, v));
            optionDialog.setOnNormalSendListener(v -> sendAnswerOptionSimple(optionDialog, path, v));
        } else {
            // All other users send the picture directly as a normal image.
            IMManager imManager = IMManager.getInstance();
            MessageBuilder builder = MessageBuilder.create(conversationId);
            builder.setPicture(path);
            imManager.sendMessage(builder.build(), targetUser, false);
        }
    }

    private void sendAnswerOption(AnswerOptionDialog answerOptionDialog, String path, int answerCount, int timeout, View view) {
        answerOptionDialog.dismiss();
        IMManager imManager = IMManager.getInstance();
        MessageBuilder builder = MessageBuilder.create(conversationId);
        builder.setPrivatePicture(path, answerCount, timeout);
        imManager.sendMessage(builder.build(), targetUser, false);
    }

    private void sendAnswerOptionSimple(AnswerOptionDialog answerOptionDialog, String path, View view) {
        answerOptionDialog.dismiss();
        IMManager imManager = IMManager.getInstance();
        MessageBuilder builder = MessageBuilder.create(conversationId);
        builder.setPicture(path);
        imManager.sendMessage(builder.build(), targetUser, false);
    }

    private boolean checkSubscriptionRequired() {
        // Peers of user type 3 never require a subscription. Otherwise a non-VIP user gets a toast
        // and the subscription page, and true tells the caller to stop.
        if (targetUser != null) {
            if (targetUser.getUserType() == 3) {
                return false;
            }
        }
        if (!isVip()) {
            ToastUtils.showToast(1001);
            SubscriptionActivity.startWithPosition(this, 1);
            return true;
        }
        return false;
    }

    private void reportProgressOverflow() {
        // Nothing more is reported here (the task progress is shown as it changes).
    }

    private boolean isVip() {
        // VIP means user info is loaded and either vipStatus is 1 or the peer has user type 2;
        // without user info the result is always false.
        return !IMUtil.isNull(AppSettings.getInstance().getUserInfo()) && (AppSettings.getInstance().getUserInfo().getVipStatus() == 1 || (targetUser != null && targetUser.getUserType() == 2));
    }

    private void showReportDialog() {
        final ReportDialog reportDialog = ReportDialog.newInstance(getSupportFragmentManager(), conversationId);
        // Submitting the report dialog opens the detailed report screen for this conversation and
        // then closes the dialog.
        reportDialog.setOnSubmitClickListener(v -> onReportDetailsClick(reportDialog, v));
        reportDialog.showReport();
    }

    private void onReportDetailsClick(ReportDialog dialog, View v) {
        ReportDetailsActivity.start(this, conversationId);
        dialog.dismissAllowingStateLoss();
    }

    public void onPrivatePicClick(MsgPrivatePicEntity privatePicEntity, int position, String msgId) {
        // Unlocking needs VIP and at least the picture's diamond price in gemBalance. For example,
        // a price of 20 with 25 gems proceeds, while 15 gems opens the pay screen. A setting
        // decides whether a confirm dialog comes first.
        if (isVip()) {
            if (gemBalance >= privatePicEntity.diamond) {
                if (AppSettings.getInstance().isUnlockPrivacyPicDialog()) {
                    final PrivatePicUnlockDialog unlockDialog = PrivatePicUnlockDialog.newInstance(getSupportFragmentManager(), privatePicEntity.diamond);
                    unlockDialog.show();
                    unlockDialog.setOnConfirmListener(v -> onPrivatePicUnlockConfirm(unlockDialog, privatePicEntity, position, msgId, v));
                } else {
                    unlockPicture(privatePicEntity, position, msgId);
                }
            } else {
                ToastUtils.showToast(1002);
                AnalyticsManager.getInstance().setSource("gems_anchor_photos");
                PayActivity.startPayActivity(this);
            }
        } else {
            ToastUtils.showToast(1001);
            SubscriptionActivity.startWithPosition(this, 1);
        }
    }

    public void unlockPicture(MsgPrivatePicEntity privatePicEntity, int position, String msgId) {
        // The server call carries the conversation, file id and message id; a network error shows
        // the failure toast and changes nothing.
        ServiceFactory.getServerService().unlockPic(UUID.randomUUID().toString(), System.currentTimeMillis(), conversationId, privatePicEntity.fileId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPrivatePicUnlocked(privatePicEntity, position, response), error -> {
                    error.printStackTrace();
                    ToastUtils.showToast(1002);
                });
    }

    private void onPrivatePicUnlocked(MsgPrivatePicEntity privatePicEntity, int position, ApiResponse result) throws Exception {
        if (!ApiResultChecker.isSuccess(result)) {
            ToastUtils.showToast(1002);
            return;
        }
        // Status 1 makes the next tap open the preview. The price is deducted from the local
        // balance and logged as a gem spend.
        privatePicEntity.status = 1;
        privatePicEntity.unlockedTimestamp = System.currentTimeMillis();
        messageList.refreshItem(position);
        gemBalance -= privatePicEntity.diamond;
        inputView.setGiftBalance(gemBalance);
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", "private_photo");
        params.put("virtual_currency_name", "gem");
        params.put("value", String.valueOf(privatePicEntity.diamond));
        EventTracker.getInstance().logEvent("spend_virtual_currency", params);
    }

    private void onPrivatePicUnlockConfirm(PrivatePicUnlockDialog dialog, MsgPrivatePicEntity privatePicEntity, int position, String msgId, View view) {
        dialog.dismiss();
        unlockPicture(privatePicEntity, position, msgId);
    }

    private void onGiftRequestGuideClick(View v) {
        // Switches to the gift request input and closes either guide if one was created.
        inputView.setInputType(IMInputView.IMInputType.GIFT_REQUEST);
        if (privatePicGuide != null) {
            privatePicGuide.dismiss();
        }
        if (giftGuide != null) {
            giftGuide.dismiss();
        }
    }

    private boolean onMessageListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            messageList.performClick();
        }
        return false;
    }

    private void onMessageListClick(View view) {
        refreshInputType();
    }

    private void onBlockVipClick() {
        // Opens the subscription page at position 0, unlike the other prompts here, which use
        // position 1, and logs the prompt to two trackers.
        ToastUtils.showToast(1001);
        AnalyticsManager.getInstance().setSource("vip_im_message_auto");
        SubscriptionActivity.startWithPosition(this, 0);
        EventTracker.getInstance().logEvent("vip_buy_chat_reply");
        StatsTracker.getInstance().track("vip_buy_chat_reply");
    }

    private void markMessageRead(ChatMessage chatMessage) {
        // Only unread received messages are updated, both in the list and in MessageStore.
        if (chatMessage.direction == ChatDirection.RECV && chatMessage.status != ChatStatus.RECV_READED) {
            messageList.markRead(chatMessage.msgId, ChatStatus.RECV_READED, true);
            MessageStore.getInstance().updateStatus(chatMessage.msgId, -1L, ChatStatus.RECV_READED);
        }
    }

    private void refreshInputType() {
        // Only gift modes are left: VIP users go back to COMMON and others to the block bar; any
        // other input type is kept.
        if (inputView.getInputType() == IMInputView.IMInputType.GIFT
                || inputView.getInputType() == IMInputView.IMInputType.GIFT_REQUEST
                || inputView.getInputType() == IMInputView.IMInputType.GIFT_ANCHOR) {
            if (isVip()) {
                inputView.setInputType(IMInputView.IMInputType.COMMON);
            } else {
                inputView.setBlock(ChatDirection.RECV);
            }
        }
    }

    private void showBonusTaskDialog(View view) {
        MobclickAgent.onEvent(this, "bonus_tasks_taskdetail_click");
        // The message is formatted with Locale.ENGLISH around the bonus task receive count from
        // AppSettings; the confirm button only closes the dialog.
        final BonusTaskDialog bonusTaskDialog = BonusTaskDialog.newInstance(
                getSupportFragmentManager(),
                String.format(Locale.ENGLISH,
                        getString(2131887658),
                        String.valueOf(AppSettings.getInstance().getBonusTaskMessageReceive())),
                getString(2131886286),
                getString(2131886308), getString(2131886541),
                true);
        bonusTaskDialog.show();
        bonusTaskDialog.setOnConfirmListener(v -> bonusTaskDialog.dismissAllowingStateLoss());
    }
}
