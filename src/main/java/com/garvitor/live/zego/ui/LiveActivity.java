/*
 * Runs one video call or live call screen from the first ring to teardown. It reads the launch
 * intent and picks a mode (caller, callee, or live-room host, meaning user type 5 on a live call),
 * logs into a Zego room, publishes the local camera under its own uin and plays the peer's stream
 * keyed by the peer's uin. IM signalling arrives through two inner listener classes, and
 * initCallbacks registers only the one that matches isLive; most exits go through exitWithToast,
 * which delays finish() by 1.5 seconds. State shared across callbacks includes the static
 * callConnected and activityRunning flags, the connectionDuration counter that callTimerRunner
 * moves once a second, and a single Handler whose pending work onDestroy clears. Order matters:
 * onCreate reads extras before initStatusBar2, a successful room login registers publisher
 * callbacks before player callbacks, and a publish success sends the IM start or accept request.
 */
package com.garvitor.live.zego.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.CommandListener;
import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMManager;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.MessageBuilder;
import com.cloud.im.call.CallManager;
import com.cloud.im.model.ImMessage;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.listener.IMLiveVideoAdapter;
import com.cloud.im.listener.IMMediaCallAdapter;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.store.dao.MessageStore;
import com.cloud.im.ui.translate.ClientTranslator;
import com.cloud.im.ui.widget.IMGuideLayout;
import com.cloud.im.ui.widget.liveinput.LiveInputDialog;
import com.cloud.im.ui.widget.liveinput.LiveInputListener;
import com.cloud.im.util.EffectNameUtils;
import com.cloud.im.util.FileUtils;
import com.cloud.im.log.IMLog;
import com.cloud.im.util.IMUtil;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdUnitIds;
import com.garvitor.live.ads.RandomUtils;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CallUser;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.api.model.RoomConfig;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.call.StreamView;
import com.garvitor.live.call.contract.LiveCallPresenter;
import com.garvitor.live.call.contract.LiveCallView;
import com.garvitor.live.call.floating.FloatCallManager;
import com.garvitor.live.call.presenter.LiveCallPresenterImpl;
import com.garvitor.live.databinding.ActivityLiveBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.gift.GiftPanel;
import com.garvitor.live.tracker.UserPropertyHelper;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.dialog.QuickMessageDialog;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;
import com.garvitor.live.ui.audio.helper.AudioFloatHelper;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.CacheUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.LocaleUtils;
import com.garvitor.live.utils.NumberUtil;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.widget.SoundManager;
import com.garvitor.live.zego.helper.ZegoHelper;
import com.garvitor.live.zego.helper.ZegoStreamManager;
import com.garvitor.live.zego.log.AppLogger;
import com.garvitor.live.zego.ui.dialog.EstimateDialogLauncher;
import com.garvitor.live.zego.ui.dialog.GiftAnimationDialog;
import com.garvitor.live.zego.ui.dialog.GiftDialog;
import com.umeng.analytics.MobclickAgent;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LiveCallView so the presenter can report account, room config, balance and exit
 * results, and the FaceUnity tracking listener so face-tracking state changes drive the overlay
 * shown to live hosts.
 */
public class LiveActivity extends BaseMvpActivity<ActivityLiveBinding, LiveCallPresenter, LiveCallView>
        implements LiveCallView, com.faceunity.FURenderer.OnTrackingListener {

    /**
     * Static and volatile so other classes can read it without an instance; it is set true in
     * onCreate once the intent has been read and false in onDestroy, but only when the activity
     * did not leave early through the busy check.
     */
    public static volatile boolean activityRunning;
    /**
     * Static flag written by many callbacks. initStatusBar2 starts it as true for every session
     * that is not a live-room host session, so ordinary calls count as connected from the start.
     * Only hosts start with false and switch to true in onLiveConnect. Close, cancel, kick-out and
     * balance paths clear it, and onDestroy resets it.
     */
    public static volatile boolean callConnected;
    /**
     * Set once showCallUi runs. The publisher callback reads it to stop ringing rather than start
     * it, and onDestroy reads it to decide whether to log a normal-end event.
     */
    private volatile boolean callUiShown;
    private boolean micEnabled = true;
    private IMLiveVideoConnectNotify connectNotify;
    private int fromType;
    /**
     * Video URL taken from the account data. When it is non-empty, checkBalanceAndRoute returns
     * true and acceptCall plays this video through MediaPlayer rather than pulling the peer's live
     * stream. It also decides whether the decline button is shown.
     */
    private volatile String streamUrl;
    /**
     * Conversation object for the peer, built from callUser or from a connect notify. Gifts, quick
     * replies and typed messages are sent to it, and needsPaymentPrompt reads its user type.
     */
    private ImMessage remoteProfile;
    private IMMediaCallListener mediaCallListener;
    private IMLiveVideoAdapter liveVideoListener;
    private CommandListener cmdListener;
    private long peerUin;
    private long myUin;
    private boolean passive;
    private boolean isLive;
    /**
     * Call length limit in milliseconds, read from the intent and later replaced by the value in
     * the IM connect info. callTimerRunner ends the call once connectionDuration goes past it;
     * zero disables the check.
     */
    private long duration;
    /**
     * Read from the STREAM_ID extra, with -1 meaning absent. A positive value also becomes
     * callKey. It is passed to closeLive, to the floating call manager and, in live-room mode, to
     * CallManager as an int.
     */
    private long streamId;
    /**
     * True only for a live call whose local user type is 5. In this mode the activity acts as a
     * host that waits for a peer, ignores IM errors and closes the stream through the presenter
     * instead of finishing directly.
     */
    private boolean liveRoomMode;
    /**
     * Last error reported by a permission response. callTimerRunner reads it on every tick and
     * ends the call on INSUFFICIENT_BALANCE or MEDIA_CALL_END.
     */
    public IMMediaCallError mediaCallError;
    /**
     * Bound to the thread that builds the activity, which is the main thread, so every runnable
     * posted here may touch views. onDestroy removes all of its callbacks, so any exit or
     * countdown still pending when the activity dies never runs.
     */
    private Handler handler = new Handler();
    /**
     * Both formats get the UTC zone in onCreate, so a millisecond count prints as elapsed time:
     * 65000 ms gives "01:05" here. startPlayback swaps this one for a seconds-only pattern.
     */
    private SimpleDateFormat elapsedFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    /**
     * The leading 00 is literal text rather than a pattern letter, so only the seconds field
     * changes: 45000 ms prints as "00:45".
     */
    private SimpleDateFormat remainingFormat = new SimpleDateFormat("00:ss", Locale.getDefault());
    /**
     * Single Date reused to format every duration, so no new object is created on each one-second
     * tick.
     */
    private Date elapsedDate = new Date();

    private volatile SoundManager soundManager;
    private volatile Vibrator vibrator;

    /**
     * Filled in initVibrator with 30 entries of 1000 ms and passed with repeat index 0, so the
     * device vibrates one second on and one second off until the vibrator is cancelled.
     */
    private long[] vibratePattern = new long[30];
    /**
     * When true, onDestroy opens the rating dialog on whichever AppCompatActivity is now on top.
     * The end paths set it only for user type 5 outside live-room mode.
     */
    private boolean showSummary = false;

    private CallUser callUser;
    private StreamView selfStreamView;
    private StreamView peerStreamView;
    /**
     * Id of the stream whose last play succeeded, or null after a failed play. The room callback
     * restarts or stops playing only for this id.
     */
    private volatile String playStreamId;
    /**
     * Obtained in showCallUi, and only for user type 5. scheduleOverlayUpdate returns at once
     * while it is null, so other users never get the face overlay.
     */
    private com.faceunity.FURenderer faceUnityControl;

    /**
     * Shows a remaining-time countdown only for user type 1 and ignores leftTime at or below zero.
     * Below the configured threshold it starts once, with countdownRunning blocking a second
     * start; at or above the threshold it hides and stops. With a threshold of 60000 and leftTime
     * 30000, the SVGA plays and the first countdownRunner tick fires after one second.
     */
    private void showRemainingCountdown(long leftTime) {
        if (AppSettings.getInstance().getUserInfo().getUserType() != 1) {
            return;
        }
        if (leftTime > 0) {
            if (leftTime < AppSettings.getInstance().getCountdownThreshold()) {
                if (countdownRunning) {
                    return;
                }
                remainingTime = leftTime;
                countdownRunning = true;
                elapsedDate.setTime(leftTime);
                ImageLoader.playSvga("reciprocal.svga", binding.liveLayout.countdownSvga);
                binding.liveLayout.countdownLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(countdownRunner, 1000);
            } else {
                binding.liveLayout.countdownLayout.setVisibility(View.GONE);
                countdownRunning = false;
                handler.removeCallbacks(countdownRunner);
            }
        }
    }

    /**
     * Handles live-video signalling. Its own connected flag makes sure accept and permission-start
     * pull the remote stream only once for this listener instance.
     */
    private class RunnableIMLiveVideoCallBack extends IMLiveVideoAdapter {

        private boolean connected;

        private void exitOnError() {
            finish();
        }

        @Override
        public void onLiveError(IMMediaCallErrorInfo info) {
            // In live-room mode every branch is skipped, so hosts ignore errors. Otherwise
            // OTHER_BUSY shows the busy toast, CANCEL and END show the cancelled toast, and any
            // other error shows the ended toast; each branch then finishes after the delay and
            // reports a finish reason.
            if (liveRoomMode || info.error != IMMediaCallError.OTHER_BUSY) {
                if (liveRoomMode || info.error != IMMediaCallError.MEDIA_CALL_CANCEL
                        && info.error != IMMediaCallError.MEDIA_CALL_END) {
                    if (!liveRoomMode) {
                        IMLog.d("live video", "finish: onError type = " + info.error);
                        exitAfterCallEnded(() -> exitOnError());
                        IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
                    }
                } else {
                    soundManager.playOnce(1);
                    IMLog.d("live video", "finish: onError type = MEDIA_CALL_CANCEL|MEDIA_CALL_END");
                    exitWithToast(() -> exitOnError(),
                            AppUtils2.getContext().getString(R.string.st_media_call_cancelled));
                    IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
                }
            } else {
                soundManager.playOnce(1);
                IMLog.d("live video", "finish: onError type = OTHER_BUSY");
                exitWithToast(() -> exitOnError(),
                        AppUtils2.getContext().getString(R.string.st_match_busy));
                IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
            }
        }

        private void exitOnCloseNotify() {
            finish();
        }

        private void exitOnCancelNotify() {
            finish();
        }

        @Override
        public void onLiveClose(IMLiveVideoCloseNotify notify) {
            // Clears the connected flag first, so the timer and overlay see the call as over
            // before the screen changes.
            callConnected = false;
            if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
                ZegoStreamManager.getInstance().stop();
            }
            // A peerUin of zero or less means no peer is known yet, so any close is accepted.
            // Otherwise only a close from the current peer is handled and the rest are ignored.
            if (peerUin <= 0 || notify.fromUin == peerUin) {
                // Non-type-5 users leave the screen. Type 5 users stay: resetLiveView drops both
                // streams and returns to the camera preview, and the overlay is redrawn for the
                // disconnected state.
                if (AppSettings.getInstance().getUserInfo().getUserType() != 5) {
                    IMLog.d("live video", "finish: onCloseNotify");
                    exitAfterCallEnded(() -> exitOnCloseNotify());
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
                } else {
                    resetLiveView();
                    scheduleOverlayUpdate();
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
                }
                // The rating summary applies only to type 5 accounts in a one-to-one live call,
                // not to live-room hosts.
                if (!liveRoomMode
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                }
            }
        }

        @Override
        public void onLiveCancel(IMLiveVideoCancelNotify notify) {
            callConnected = false;
            if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
                ZegoStreamManager.getInstance().stop();
            }
            // Same peer filter as onLiveClose: an unknown peer accepts any cancel, a known peer
            // accepts only its own.
            if (peerUin <= 0 || notify.fromUin == peerUin) {
                if (AppSettings.getInstance().getUserInfo().getUserType() != 5) {
                    IMLog.d("live video", "finish: onCancelNotify");
                    exitAfterCallEnded(() -> exitOnCancelNotify());
                } else {
                    resetLiveView();
                    scheduleOverlayUpdate();
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.CancelBy);
                }
                // Marks the live call as cancelled so a later publish success does not send
                // startLiveCall.
                cancelSent = true;
                if (!liveRoomMode
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.CancelBy);
                }
            }
        }

        @Override
        public void onLiveAccept(IMLiveVideoAcceptNotify notify) {
            // The first accept stores the peer, room and stream ids and then pulls the peer's
            // stream; later accepts change nothing. The invite-accept analytics event is logged on
            // every accept when fromType is 10005.
            if (!connected) {
                IMSTracker.getInstance().setRoomId(notify.roomId);
                LiveActivity.this.peerUin = notify.fromUin;
                LiveActivity.this.liveRoomId = notify.roomId;
                LiveActivity.this.mediaStreamId = notify.streamId;
                connected = true;
                callConnected = true;
                LiveActivity.this.pullRemoteStream();
            }

            if (fromType == 10005) {
                MobclickAgent.onEvent(LiveActivity.this, "invite_accept_click_success");
            }
        }

        @Override
        public void onLiveConnect(IMLiveVideoConnectNotify notify) {
            // Also called directly from initStatusBar2 with the connect notify taken from the
            // intent. It rebinds the message list to the new peer, publishes the local camera, and
            // plays the peer's stream, keyed by its uin, into localPreview. Live-room hosts then
            // tell the presenter, and the float button is hidden while a peer is connected.
            binding.liveLayout.messageListView.bindConversation(notify.fromUin, null, null, false);
            remoteProfile = ChatHelper.fromConnectNotify(notify);
            peerUin = notify.fromUin;
            liveRoomId = notify.roomId;
            mediaStreamId = notify.streamId;
            IMSTracker.getInstance().restart(isLive, passive, peerUin, true);
            IMSTracker.getInstance().setRoomId(notify.roomId);
            pushLocalStream();
            binding.liveLayout.localViewContainer.setVisibility(View.VISIBLE);
            binding.liveLayout.kickOutButton.setVisibility(View.VISIBLE);
            binding.liveLayout.noFaceMask.setVisibility(View.GONE);
            // Re-keys the peer stream view to the new peer, so later view swaps match the stream
            // that is now playing.
            if (peerStreamView != null) {
                peerStreamView.streamId = String.valueOf(peerUin);
            }
            IMSTracker.getInstance().step(IMSTracker.Step.Live_To_ZEGO_Pull);
            ZegoHelper.getInstance().startPlay(String.valueOf(peerUin), binding.localPreview);
            callConnected = true;
            if (liveRoomMode) {
                presenter.onLiveConnected();
            }
            scheduleOverlayUpdate();
            binding.liveLayout.floatButton.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLivePermission(IMLiveVideoPermissionRsp rsp) {
            // A MEDIA_CALL_START response received before any accept counts as the connection for
            // a non-host: it stops the permission timer and pulls the peer's stream. A
            // MEDIA_CALL_CANCEL response resets the view for type 5 and exits for the rest. Every
            // response passes its leftTime to the countdown.
            mediaCallError = rsp.error;
            if (!liveRoomMode && !connected && mediaCallError != null
                    && mediaCallError == IMMediaCallError.MEDIA_CALL_START) {
                IMLog.d("live video", "onConnected from permission");
                LiveActivity.this.peerUin = rsp.fromUin;
                LiveActivity.this.liveRoomId = rsp.roomId;
                LiveActivity.this.mediaStreamId = rsp.streamId;
                CallManager.getInstance().stopPermissionTimer();
                connected = true;
                callConnected = true;
                LiveActivity.this.pullRemoteStream();
            } else if (mediaCallError != null
                    && mediaCallError == IMMediaCallError.MEDIA_CALL_CANCEL) {
                if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
                    resetLiveView();
                } else {
                    IMLog.d("live video", "finish: onPermission type = MEDIA_CALL_CANCEL");
                    exitAfterCallEnded(() -> exitOnPermissionCancel());
                    IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallError));
                }
                callConnected = false;
                if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
                    ZegoStreamManager.getInstance().stop();
                }
                if (!liveRoomMode
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                }
            }

            showRemainingCountdown(rsp.leftTime);
        }

        private void exitOnPermissionCancel() {
            finish();
        }
    }

    /**
     * Handles signalling for ordinary, non-live video calls. Its connected flag makes sure that
     * permission-start and onConnected pull the stream only once between them.
     */
    private class RunnableIMMediaCallCallBack extends IMMediaCallAdapter {
        private boolean connected;

        private void exitOnBusy() {
            finish();
        }

        private void exitOnCancel() {
            finish();
        }

        private void exitOnError() {
            finish();
        }

        private void exitOnDecline() {
            finish();
        }

        private void exitOnCancelled() {
            finish();
        }

        private void exitOnEnd() {
            finish();
        }

        @Override
        public void onError(IMMediaCallErrorInfo info) {
            IMLog.d("media", "onError");
            // Busy and cancel errors play the end sound and show a specific toast; any other error
            // shows the generic ended toast. Each branch reports the matching finish reason to
            // IMSTracker.
            if (info.error == IMMediaCallError.OTHER_BUSY) {
                soundManager.playOnce(1);
                HashMap<String, String> map = new HashMap<>();
                map.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_busy", map);
                IMLog.d("media call", "finish: onError type = OTHER_BUSY");
                exitWithToast(() -> exitOnBusy(),
                        AppUtils2.getContext().getString(R.string.st_match_busy));
                IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
            } else if (info.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
                soundManager.playOnce(1);
                IMLog.d("media call", "finish: onError type = MEDIA_CALL_CANCEL");
                exitWithToast(() -> exitOnCancel(),
                        AppUtils2.getContext().getString(R.string.st_media_call_cancelled));
                IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
            } else {
                IMLog.d("media call", "finish: onError type = " + info.error);
                exitAfterCallEnded(() -> exitOnError());
                IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(info.error));
            }
        }

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
            IMLog.d("media chatting", "onAccepted");
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            IMLog.d("media chatting", "onPermission" + info.leftTime);
            mediaCallError = info.error;
            // Only the calling side (not passive) treats a MEDIA_CALL_START permission as its
            // connection. The callee connects through its own accept path after the play succeeds.
            if (!passive && !connected && mediaCallError != null
                    && mediaCallError == IMMediaCallError.MEDIA_CALL_START) {
                IMLog.d("media call", "onConnected from permission");
                CallManager.getInstance().stopPermissionTimer();
                connected = true;
                pullRemoteStream();
            }
            showRemainingCountdown(info.leftTime);
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            // Takes the server's call limit before the connected check, so duplicate connect
            // messages still refresh it.
            duration = info.duration;
            IMLog.d("media chatting", "onConnected");
            if (!connected) {
                connected = true;
                pullRemoteStream();
            }
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            // Finish messages are handled only when they come from this call's peer, using either
            // the locally stored uin or the one CallManager holds.
            if (info.fromUin != peerUin && info.fromUin != CallManager.getInstance().getPeerUin()) {
                return;
            }

            IMLog.d("media chatting", "onFinished");
            // Decline and cancel each get their own toast and reason. Every other message type
            // falls through as an end; END marks the summary for type 5 and is reported as
            // CloseBy.
            if (info.msgType == IMMediaCallMsgType.DECLINE_BY) {
                soundManager.playOnce(1);
                IMLog.d("media call", "finish: onFinished type = DECLINE_BY");
                exitWithToast(() -> exitOnDecline(),
                        AppUtils2.getContext().getString(R.string.st_media_call_declined));
                IMSTracker.getInstance().finish(IMSTracker.FinishReason.DeclineBy);
            } else if (info.msgType == IMMediaCallMsgType.CANCEL
                    || info.msgType == IMMediaCallMsgType.CANCEL_BY) {
                soundManager.playOnce(1);
                IMLog.d("media call", "finish: onFinished type = CANCEL|CANCEL_BY");
                exitWithToast(() -> exitOnCancelled(),
                        AppUtils2.getContext().getString(R.string.st_media_call_cancelled));
                IMSTracker.getInstance().finish(
                        info.msgType == IMMediaCallMsgType.CANCEL_BY ? IMSTracker.FinishReason.CancelBy
                                : IMSTracker.FinishReason.Cancel);
            } else {
                if (info.msgType == IMMediaCallMsgType.END
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                }
                IMLog.d("media call", "finish: onFinished type = END");
                exitWithToast(() -> exitOnEnd(),
                        AppUtils2.getContext().getString(R.string.st_media_call_ended));
                IMSTracker.getInstance().finish(IMSTracker.FinishReason.CloseBy);
            }
            // Asks the rest of the app to refresh the user's info, so balances shown elsewhere
            // pick up what this call spent.
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        }
    }

    private String callKey;
    private String liveRoomId;
    private int displayState;

    /**
     * Switches the visible layout by code. 10000 shows the calling layout, 10001 the connected
     * live layout, 10004 runs only the connect animation, 10005 shows the incoming layout with
     * answer buttons, and 10006 shows the live layout for prerecorded playback. Any other value
     * does nothing.
     */
    private void setUiState(int state) {
        switch (state) {
            case 10000:
                binding.callingLayout.getRoot().setVisibility(View.VISIBLE);
                binding.liveLayout.getRoot().setVisibility(View.INVISIBLE);
                showGiftGuideCallbacks();
                break;
            case 10001:
                // Type 5 users outside live-room mode tell the presenter about the connection
                // here; hosts do it in onLiveConnect instead.
                if (AppSettings.getInstance().getUserInfo().getUserType() == 5 && !liveRoomMode) {
                    presenter.onLiveConnected();
                }
                binding.incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.callingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.liveLayout.getRoot().setVisibility(View.VISIBLE);
                showCallUi(true);
                break;
            case 10004:
                playConnectAnimation();
                break;
            case 10005:
                showAnswerButtons();
                binding.incomingLayout.getRoot().setVisibility(View.VISIBLE);
                binding.liveLayout.getRoot().setVisibility(View.INVISIBLE);
                showIncomingLayout();
                break;
            case 10006:
                binding.incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.callingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.liveLayout.getRoot().setVisibility(View.VISIBLE);
                showCallUi(false);
                break;
            default:
                break;
        }
    }

    /**
     * isSurface is true for a real stream connection and false for prerecorded video playback. The
     * close button ends a one-to-one call when callUser is known and opens the live close dialog
     * otherwise. Only the stream path logs the match event, sets up beauty controls and starts the
     * call timer; playback starts the timer in onVideoPrepared instead.
     */
    private void showCallUi(boolean isSurface) {
        callUiShown = true;
        if (callUser != null) {
            String str2 = callUser.getName() + AppUtils2.getContext().getString(R.string.st_age) + callUser.getAge();
            binding.liveLayout.nameText.setText(str2);
            Glide.with(this).load(callUser.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.liveLayout.coverImage);
            Glide.with(this).load(callUser.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                            .placeholder(R.drawable.default_head_icon_cornor_30dp))
                    .into(binding.liveLayout.avatarImage);
            binding.liveLayout.locationText.setText(callUser.getLocation());
            binding.liveLayout.closeButton.setOnClickListener(t -> onCloseClick(t));
        } else {
            binding.liveLayout.closeButton.setOnClickListener(t -> onLiveCloseClick(t));
            binding.liveLayout.kickOutButton.setOnClickListener(t -> onKickOutClick(t));
        }
        if (isSurface) {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_success", map);

            binding.liveLayout.countdownLayout.setVisibility(View.INVISIBLE);
            // The null check makes the beauty setup and the five-second tip run only once, even if
            // showCallUi is called again.
            if (faceUnityControl == null && AppSettings.getInstance().getUserInfo().getUserType() == 5) {
                faceUnityControl = ZegoHelper.getInstance().getFaceUnity();
                binding.liveLayout.beautyButton.setVisibility(View.VISIBLE);
                binding.liveLayout.beautyControlView.setOnFUControlListener(faceUnityControl);
                ZegoHelper.getInstance().setTrackingListener(this);

                binding.liveLayout.beautyTipView.setVisibility(View.VISIBLE);
                binding.liveLayout.beautyTipView.postDelayed(() -> hideTipView(), 5000);
            }
            if (liveRoomMode) {
                ImageLoader.playSvga("live_playing.svga", binding.liveLayout.livePlayingSvga);
                binding.liveLayout.callInfoLayout.setVisibility(View.INVISIBLE);
                binding.liveLayout.livePlayingLayout.setVisibility(View.VISIBLE);
            } else {
                if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
                    binding.liveLayout.quickReplyButton.setVisibility(View.VISIBLE);
                    binding.liveLayout.giftRequestButton.setVisibility(View.VISIBLE);
                    binding.liveLayout.liveGiftButton.setVisibility(View.VISIBLE);
                } else {
                    binding.liveLayout.giftButton.setVisibility(View.VISIBLE);
                    binding.liveLayout.purchaseButton.setVisibility(View.VISIBLE);
                }
                binding.liveLayout.durationText.setVisibility(View.VISIBLE);
                binding.liveLayout.micButton.setVisibility(View.VISIBLE);
            }
        }

        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            binding.liveLayout.quickReplyButton.setVisibility(View.VISIBLE);
            binding.liveLayout.giftRequestButton.setVisibility(View.VISIBLE);
            binding.liveLayout.liveGiftButton.setVisibility(View.VISIBLE);
            // Type 5 controls are shown in both modes. The float-window button is shown only while
            // no peer is connected.
            binding.liveLayout.floatButton.setVisibility(callConnected ? View.INVISIBLE : View.VISIBLE);
            showGiftGuide(binding.liveLayout.liveGiftButton);
        }
        binding.liveLayout.purchaseButton.setOnClickListener(t -> onPurchaseClick(t));

        binding.liveLayout.giftButton.setOnClickListener(t -> onGiftClick(t));

        binding.liveLayout.giftRequestButton.setOnClickListener(t -> onGiftRequestClick(t));

        binding.liveLayout.liveGiftButton.setOnClickListener(t -> onGiftButtonClick(t));

        binding.liveLayout.floatButton.setOnClickListener(t -> onFloatClick(t));

        binding.liveLayout.quickReplyButton.setOnClickListener(t -> onQuickReplyClick(t));

        // Stops the outgoing and incoming dot animations. answerDotsRunner is not removed here.
        handler.removeCallbacks(connectingDotsRunner);
        handler.removeCallbacks(waitingDotsRunner);
        // timerStarted is set by the first timer run. This guard stops a second post that would
        // make connectionDuration move twice per second.
        if (!timerStarted && isSurface) {
            handler.post(callTimerRunner);
        }
        stopVibration();
        binding.liveLayout.countdownLayout.setOnClickListener(t -> onCountdownClick(t));
        binding.liveLayout.rechargeButton.setOnClickListener(t -> onRechargeClick(t));
    }

    /**
     * Pay mode 1 opens the gem purchase page; every other mode opens the subscription page, which
     * also sets subscriptionShown.
     */
    private void onRechargeClick(View view) {
        if (AppSettings.getInstance().getUserInfo().getPayMode() == 1) {
            PayActivity.startWithNoBalance(this, false);
        } else {
            openSubscriptionPage(false);
        }
    }

    private void onHideClick(View view) {
        hideControls();
    }

    private void onCountdownClick(View v) {
        PayActivity.startWithNoBalance(this, false);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_countdown_time_click");
    }

    private void onGiftButtonClick(View view) {
        showGiftSheet(false);
    }

    private void onQuickReplyClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_button_quick_reply_click");
        showQuickMessages();
    }

    private void onGiftRequestClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_button_gift_request_click");
        showGiftSheet(true);
    }

    private void onGiftClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_gift_click");
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent("liveroom_gift_click");
        showGiftSheet(false);
    }

    /**
     * Picks the gift recipient in order: callUser, then remoteProfile, then an empty ImMessage.
     * The scene is LIVE for live calls and MEDIA_CALL otherwise.
     */
    private void showGiftSheet(boolean isGiftRequest) {
        EventTracker.getInstance().logEvent("gift");
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent("gift");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_gift");
        if (callUser != null) {
            GiftDialog.show(getSupportFragmentManager(), ChatHelper.toConversation(callUser), isGiftRequest,
                    (isLive ? GiftScene.LIVE : GiftScene.MEDIA_CALL).value()).show2();
        } else if (remoteProfile != null) {
            GiftDialog.show(getSupportFragmentManager(), remoteProfile, isGiftRequest,
                    (isLive ? GiftScene.LIVE : GiftScene.MEDIA_CALL).value()).show2();
        } else {
            GiftDialog.show(getSupportFragmentManager(), new ImMessage(),
                    isGiftRequest, (isLive ? GiftScene.LIVE : GiftScene.MEDIA_CALL).value()).show2();
        }
    }

    private void onMicToggle(View v) {
        // XOR with true flips the flag, so each tap alternates between mute and unmute.
        micEnabled ^= true;
        ZegoHelper.getInstance().enableMic(micEnabled);
    }

    private void onFloatClick(View v) {
        onFloatWindowRequest();
    }

    private void onLiveCloseClick(View v) {
        showCloseDialog();
    }

    /**
     * Live calls ask for confirmation first. Video calls send the end request at once, carrying
     * connectionDuration cast to int milliseconds. callUser is non-null here because this handler
     * is attached only when callUser exists.
     */
    private void onCloseClick(View v) {
        if (isRepeatClick()) {
            return;
        }
        if (isLive) {
            showCloseDialog();
        } else {
            int duration0 = (int) connectionDuration;
            CallManager.getInstance().endMediaCall(callUser.getUin(), duration0, callKey);
            IMLog.d("live video", "finish: click close");
            exitAfterCallEnded(() -> finishAfterHangup());

            IMSTracker.getInstance().finish(IMSTracker.FinishReason.Close);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        // The summary flag is set even when the close dialog is shown and then cancelled.
        if (accountData != null && accountData.getUserType() == 5) {
            showSummary = true;
        }
    }

    private void finishAfterHangup() {
        finish();
    }

    /**
     * Every end path that has no toast of its own shows the generic ended text.
     */
    private void exitAfterCallEnded(Runnable exitRun) {
        exitWithToast(exitRun, AppUtils2.getContext().getString(R.string.st_media_call_ended));
    }

    /**
     * Stops ringing and vibration at once, then finishes 1.5 seconds later so the toast stays
     * readable. If the activity is destroyed first, onDestroy clears the handler and the runnable
     * never runs.
     */
    private void exitWithToast(Runnable exitRun, String toast) {
        IMLog.d("media call", "exit msg = " + toast);
        stopVibration();
        ToastUtil.show(toast);
        handler.postDelayed(exitRun, 1500);
    }

    /**
     * User type 5 sees an end-chat title and everyone else a pause-chat title. Confirm goes to
     * onCloseConfirm and cancel only dismisses.
     */
    private void showCloseDialog() {
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_close_click ", map2);
        String title;
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            title = AppUtils2.getString(R.string.st_end_current_chat);
        } else {
            title = AppUtils2.getString(R.string.st_pause_current_chat);
        }
        BottomConfirmDialog dialog = BottomConfirmDialog.newInstanceWithHideContent(getSupportFragmentManager(), true, true, title, "",
                getString(R.string.st_ok), getString(R.string.st_cancel), false, true);
        dialog.setOkListener(v -> onCloseConfirm(dialog, v));
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.build();
    }

    private void onCloseConfirm(BottomConfirmDialog dialog, View v) {
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_close_click_success ", map2);
        // The end request is sent only when a peer is connected; a host with no peer has nothing
        // to end.
        if (callConnected) {
            IMLog.w("live video", "close: click close");
            CallManager.getInstance().endLiveCall();
        }
        // Hosts ask the presenter to close the live stream and do not finish here; the presenter's
        // exit callback handles that. Everyone else finishes after the toast.
        if (liveRoomMode) {
            presenter.closeLive(streamId);
        } else {
            IMLog.d("live video", "finish: click close");
            exitAfterCallEnded(() -> finishAfterClose());
            IMSTracker.getInstance().finish(IMSTracker.FinishReason.Close);
        }
        dialog.dismiss();
    }

    private void finishAfterClose() {
        finish();
    }

    private void onDeclineClick(View v) {
        // Set before the repeat-click check, so an acceptCall still waiting on account data sees
        // the decline and stops.
        declined = true;
        if (isRepeatClick()) {
            return;
        }
        if (!TextUtils.isEmpty(streamUrl)) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_hangup");
        }
        // Disabling the button blocks a second decline during the 1.5-second exit delay.
        binding.incomingLayout.declineButton.setEnabled(false);
        CallManager.getInstance().declineMediaCall(callUser.getUin(), callKey);
        IMLog.d("live video", "finish: click decline");
        exitAfterCallEnded(() -> finishAfterDecline());
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.Decline);
    }

    private void finishAfterDecline() {
        finish();
    }

    /**
     * Calls the base initView, because this class overrides initView with an empty body. It reads
     * the call extras; a positive STREAM_ID replaces the room id in callKey, and
     * CONNECTION_DURATION seeds the timer. Any exception is printed and swallowed, so fields not
     * yet read keep their defaults.
     */
    protected void readIntentExtras0() {
        super.initView();
        try {
            Intent intent = getIntent();
            callUser = (CallUser) intent.getSerializableExtra("USER");
            if (callUser != null) {
                binding.liveLayout.messageListView.bindConversation(callUser.getUin(), null, null, false);
                remoteProfile = ChatHelper.toConversation(callUser);
                peerUin = callUser.getUin();
                callKey = callUser.getRoomId();
            }
            myUin = AppSettings.getInstance().getUserInfo().getUserId();
            passive = intent.getBooleanExtra("IS_PASSIVE", false);
            duration = intent.getLongExtra("DURATION", 0L);
            isLive = intent.getBooleanExtra("IS_LIVE", false);
            streamId = intent.getLongExtra("STREAM_ID", -1L);
            fromType = intent.getIntExtra("FROM_TYPE", -1);
            if (streamId > 0L) {
                callKey = String.valueOf(streamId);
            }
            intentAccountData = (AccountResponse) intent.getSerializableExtra("ACCOUNT_DATA");
            // The tracker session has to start before the first step is recorded. The step label
            // depends on live versus video and on which side this is.
            IMSTracker.getInstance().start(isLive, passive, peerUin);
            if (isLive) {
                IMSTracker.getInstance().step(passive ? IMSTracker.Step.Live_To_UI_Start
                        : IMSTracker.Step.Live_From_UI_Start);
            } else {
                IMSTracker.getInstance().step(passive ? IMSTracker.Step.Video_To_UI_Start
                        : IMSTracker.Step.Video_From_UI_Start);
            }

            fromType = intent.getIntExtra("FROM_TYPE", -1);
            connectionDuration = intent.getLongExtra("CONNECTION_DURATION", 0L);
            connectNotify = (IMLiveVideoConnectNotify) intent.getSerializableExtra("CONNECTION_INFO");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a video URL and a decline switch of 0, only the accept button shows, moved to the
     * center by a horizontal bias of 0.5. Otherwise both buttons and labels show.
     */
    private void showAnswerButtons() {
        if (!TextUtils.isEmpty(streamUrl) && AppSettings.getInstance().getDeclineSwitch() == 0L) {
            binding.incomingLayout.declineButton.setVisibility(View.INVISIBLE);
            binding.incomingLayout.declineLabel.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams params1 =
                    (ConstraintLayout.LayoutParams) binding.incomingLayout.acceptButton.getLayoutParams();
            params1.horizontalBias = 0.5f;
            binding.incomingLayout.acceptButton.setLayoutParams(params1);
            binding.incomingLayout.acceptButton.setVisibility(View.VISIBLE);
            binding.incomingLayout.acceptLabel.setVisibility(View.VISIBLE);
        } else {
            binding.incomingLayout.declineButton.setVisibility(View.VISIBLE);
            binding.incomingLayout.declineLabel.setVisibility(View.VISIBLE);
            binding.incomingLayout.acceptButton.setVisibility(View.VISIBLE);
            binding.incomingLayout.acceptLabel.setVisibility(View.VISIBLE);
        }
    }

    private int translationOffset;
    private volatile boolean connecting;

    /**
     * Called on each frame of the 400 ms grow animation. translationOffset grows by dp2px(3) on
     * every frame and is never reset, so the avatar, its animation view, name and info drift
     * further up as frames pass. The name and info sit dp2px(2) below the avatar's offset.
     */
    private void onConnectingScaleUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        binding.callingLayout.avatarImage.setScaleX(scale);
        binding.callingLayout.avatarImage.setScaleY(scale);
        float translationY = -scale - translationOffset;
        binding.callingLayout.avatarImage.setTranslationY(translationY);
        binding.callingLayout.avatarAnimView.setTranslationY(translationY);
        binding.callingLayout.nameText.setTranslationY(DensityUtil.dp2px(2) + translationY);
        binding.callingLayout.infoLayout.setTranslationY(translationY + DensityUtil.dp2px(2));
        translationOffset += DensityUtil.dp2px(3);
    }

    /**
     * needsPaymentPrompt picks the dialog. The purchase dialog offers to buy with gems at the
     * given price; the other one sends the user to the subscription page.
     */
    public void showBuyGemsPrompt(int diamond) {
        if (needsPaymentPrompt()) {
            BottomConfirmDialog dialog = BottomConfirmDialog.newInstance(getSupportFragmentManager(), true, false,
                    getString(R.string.st_video_chat),
                    String.format(getString(R.string.st_beauty_need_gems), Integer.valueOf(diamond)),
                    getString(R.string.st_purchase), getString(R.string.st_ok));
            dialog.build();
            dialog.setCancelListener(v -> dialog.dismiss());
            dialog.setOkListener(v -> onBuyGemsConfirm(dialog, diamond, v));
        } else {
            BottomConfirmDialog dialog = BottomConfirmDialog.newInstance(getSupportFragmentManager(),
                    true, false, getString(R.string.st_video_chat),
                    getString(R.string.st_subscribe_gems_not_enough2), getString(R.string.st_subscribe),
                    getString(R.string.st_ok));
            dialog.build();
            dialog.setCancelListener(v -> dialog.dismiss());
            dialog.setOkListener(v -> onSubscribeConfirm(dialog, v));
        }
    }

    private void onPurchaseClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_purchase_click");
        PayActivity.startWithNoBalance(this, false);
    }

    /**
     * Checks the locally cached gem count against the price before calling the server. The
     * translateBuy request runs on the IO scheduler and its result comes back on the main thread;
     * it counts as a success only when the response is marked successful and its data is true.
     * Both success and failure post a user-info refresh. Too few gems shows a toast and opens the
     * pay page without calling the server.
     */
    private void onBuyGemsConfirm(BottomConfirmDialog dialog, int diamond, View v) {
        dialog.dismiss();
        if (AppSettings.getInstance().getUserInfo().getGems() >= diamond) {
            ServiceFactory.getServerService().translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (ApiResultChecker.isSuccess(result) && result.getData().booleanValue()) {
                            ToastUtils.show(false, AppUtils2.getContext().getString(R.string.st_info_pay_success),
                                    R.drawable.toast_icon_succeed);
                        } else {
                            ToastUtils.showToast(1002);
                        }
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showToast(1002);
                    });
        } else {
            ToastUtils.showToast(1002);
            PayActivity.startWithNoBalance(this, false);
        }
    }

    private void onSubscribeConfirm(BottomConfirmDialog dialog, View v) {
        dialog.dismiss();
        ToastUtils.showToast(1001);
        SubscriptionActivity.startWithPosition(this, 1);
    }

    /**
     * Anchors never get the purchase prompt. Other users get it in pay mode 1 or when the remote
     * user's type is 2. The second test reads remoteProfile, so it has to be set before this is
     * reached outside pay mode 1.
     */
    private boolean needsPaymentPrompt() {
        if (IMUtil.isAnchor(AppSettings.getInstance().getUserInfo())) {
            return false;
        }
        return AppSettings.getInstance().getUserInfo().getPayMode() == 1 || remoteProfile.getUserType() == 2;
    }

    private void hideTipView() {
        binding.liveLayout.beautyTipView.setVisibility(View.GONE);
    }

    /**
     * Type 5 users see the inviter's name; other users see a title only for invite type 1. The
     * same text goes on both the incoming and the calling layouts.
     */
    private void showRoomTitle(AccountResponse accountData) {
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            String title = accountData.getInviterName() + " " + AppUtils2.getString(R.string.st_and_you);
            binding.incomingLayout.roomTitleText.setText(title);
            binding.incomingLayout.roomTitleText.setVisibility(View.VISIBLE);

            binding.callingLayout.roomTitleText.setText(title);
            binding.callingLayout.roomTitleText.setVisibility(View.VISIBLE);
        } else if (accountData.getInviteType() == 1) {
            String title = accountData.getUserName() + " " + AppUtils2.getString(R.string.st_say_hello_again);
            binding.incomingLayout.roomTitleText.setText(title);
            binding.incomingLayout.roomTitleText.setVisibility(View.VISIBLE);

            binding.callingLayout.roomTitleText.setText(title);
            binding.callingLayout.roomTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 0 for any unparseable input: "12a" gives 0, and null gives 0 because
     * Integer.parseInt throws NumberFormatException for null.
     */
    private int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The delayed form of checkBalanceAndRoute: for a caller in a video call it schedules the
     * payment or subscription page after the random delay instead of opening it now.
     */
    private boolean tryDelayedAnswer(AccountResponse accountData) {
        return checkBalanceAndRoute(accountData, true);
    }

    /**
     * The player gets its display only when the surface is created, so a video that starts before
     * then has no output yet. The screen is kept on while the surface exists.
     */
    private void initMediaPlayer() {
        SurfaceHolder holder = binding.videoSurface.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        holder.setKeepScreenOn(true);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * If the account data is not loaded yet, the tap is stored as pending and applyAccountData
     * finishes the accept once the data arrives.
     */
    private void onAcceptClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_accept");
        if (isRepeatClick()) {
            return;
        }

        if (accountData == null) {
            startCallWithoutAccount();
            return;
        }

        acceptCall();
    }

    /**
     * When checkBalanceAndRoute returns true, this side plays the prerecorded video (or a payment
     * page has already opened); when it returns false, it pulls the peer's real stream. The IM
     * accept itself is sent later, only after that stream plays successfully.
     */
    private void acceptCall() {
        if (declined) {
            return;
        }

        if (checkBalanceAndRoute(accountData, false)) {
            startPlayback();
        } else {
            IMSTracker.getInstance().step(IMSTracker.Step.Video_To_UI_Accept);
            pullRemoteStream();
        }
    }

    /**
     * The remote stream id is the peer's uin. CallManager's peer uin is preferred when positive. A
     * failed start ends the call with error 1003.
     */
    private void pullRemoteStream() {
        // The tracker step separates all four cases: live or video, callee or caller.
        if (isLive) {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Live_To_ZEGO_Pull
                    : IMSTracker.Step.Live_From_ZEGO_Pull);
        } else {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Video_To_ZEGO_Pull
                    : IMSTracker.Step.Video_From_ZEGO_Pull);
        }
        long peerUinHelper = CallManager.getInstance().getPeerUin() > 0L ? CallManager.getInstance().getPeerUin() : peerUin;
        if (!ZegoHelper.getInstance().startPlay(String.valueOf(peerUinHelper), binding.liveLayout.remoteView)) {
            AppLogger.getInstance().log(ZegoHelper.class, "拉流失败, streamID ");
            finishWithError(1003);
            IMSTracker.getInstance().finish(IMSTracker.FinishReason.PullFail);
        }
    }

    /**
     * Swaps the waiting dots for connecting dots and hides the accept controls while account data
     * loads. Ringing and vibration stop here as well.
     */
    private void startCallWithoutAccount() {
        acceptPending = true;
        handler.removeCallbacks(waitingDotsRunner);
        startAnswerDots();
        binding.incomingLayout.waveAnimView.setVisibility(View.INVISIBLE);
        binding.incomingLayout.acceptLabel.setVisibility(View.INVISIBLE);
        binding.incomingLayout.acceptButton.setVisibility(View.INVISIBLE);
        // the decline button takes the centered position of the hidden accept button
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.incomingLayout.acceptButton.getLayoutParams();
        // The layout params object comes from the accept button and is then set on the decline
        // button, so the decline button takes the accept button's constraints with a centered
        // bias.
        params.horizontalBias = 0.5f;
        binding.incomingLayout.declineButton.setLayoutParams(params);
        stopVibration();
    }

    /**
     * Setting connecting before the animation changes the calling layout's dot text from the
     * waiting text to the connecting text on its next tick.
     */
    private void startConnecting() {
        connecting = true;
        setUiState(10004);
    }

    /**
     * Runs only after a successful room login and after registerPublisherCallbacks. The room
     * callback set here is installed after the one in registerPublisherCallbacks.
     */
    private void registerPlayerCallbacks() {
        ZegoHelper.getInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                IMSTracker.getInstance().onPlayResult(errorCode);
                if (errorCode == 0) {
                    // A callee in a video call sends the IM accept only after the first successful
                    // play; playAccepted stops later play successes from sending it again.
                    if (passive && !isLive && !playAccepted) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
                        map.put("action", "accept");
                        MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_action", map);
                        IMSTracker.getInstance().step(IMSTracker.Step.Video_To_IM_Accept);
                        CallManager.getInstance().acceptMediaCall(callUser.getUin(), callKey);
                        playAccepted = true;
                    }
                    playStreamId = streamID;
                    IMLog.d("media call", "拉流成功, streamID: " + streamID);
                    AppLogger.getInstance().log(ZegoHelper.class, "拉流成功, streamID : %s", streamID);
                    // On the first frame of the peer's stream, the local preview container
                    // appears, the two views swap, state 10001 shows the connected UI, and
                    // playback volume is set to 1 for this stream.
                    binding.liveLayout.localViewContainer.setVisibility(View.VISIBLE);
                    bindStreamViews();
                    if (isLive) {
                        IMSTracker.getInstance()
                                .step(passive ? IMSTracker.Step.Live_To_UI_Connected
                                        : IMSTracker.Step.Live_From_UI_Connected);
                    } else {
                        IMSTracker.getInstance()
                                .step(passive ? IMSTracker.Step.Video_To_UI_Connected
                                        : IMSTracker.Step.Video_From_UI_Connected);
                    }
                    // The connect time is recorded before the UI switches, so the tracker's
                    // connected time does not include layout work.
                    IMSTracker.getInstance().setConnectedTime(System.currentTimeMillis());
                    setUiState(10001);
                    ZegoHelper.getInstance().setPlayVolume(1, playStreamId);

                    Map<String, String> eventValuesMap = new HashMap<>();
                    eventValuesMap.put("user_type", "" + AppSettings.getInstance().getUserInfo().getUserType());
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "aa_video_call_connected_count",
                            eventValuesMap);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(errorCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_play_failed", map);
                    // A failed play clears the id, so later stream updates are ignored for it.
                    // Nothing retries the play here.
                    playStreamId = null;
                    IMLog.d("media call",
                            "拉流失败, streamID: " + streamID + " errorCode: " + errorCode);
                    AppLogger.getInstance()
                            .log(ZegoHelper.class, "拉流失败, streamID : %s, errorCode : %d", streamID,
                                    errorCode);
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserId,
                                                String fromUserName, String roomId) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserId,
                                                 String fromUserName, String roomId) {

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {

            }
        });

        ZegoHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] arrStreamList, String roomID) {
                for (ZegoStreamInfo info : arrStreamList) {
                    AppLogger.getInstance().log(ZegoHelper.class, "Added" + info.streamID);
                    // Only the stream being played, and only outside live-room mode, is handled:
                    // an add restarts play into localPreview and a delete stops it.
                    if (!liveRoomMode && info.streamID.equals(playStreamId)) {
                        // 2001: stream added, 2002: stream deleted
                        if (type == 2001) {
                            ZegoHelper.getInstance().startPlay(playStreamId, binding.localPreview);
                        } else if (type == 2002) {
                            ZegoHelper.getInstance().stopPlay(playStreamId);
                        }
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onDisconnect(int i, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });
        setupStreamViews();
    }

    /**
     * Builds the two stream views: self on localPreview keyed by this user's uin, and the peer on
     * remoteView keyed by CallManager's peer uin when that is positive and the stored uin
     * otherwise. Tapping the local container swaps them.
     */
    private void setupStreamViews() {
        ArrayList<StreamView> streamViews = new ArrayList<>();
        selfStreamView = new StreamView(binding.localPreview, true, String.valueOf(myUin));
        selfStreamView.setMode(ZegoHelper.getInstance().getViewMode());
        long peerUinHelper = CallManager.getInstance().getPeerUin() > 0L ? CallManager.getInstance().getPeerUin() : peerUin;
        peerStreamView = new StreamView(binding.liveLayout.remoteView, false, String.valueOf(peerUinHelper));
        peerStreamView.setMode(ZegoHelper.getInstance().getViewMode());
        streamViews.add(selfStreamView);
        streamViews.add(peerStreamView);
        ZegoHelper.getInstance().setViews(streamViews);
        binding.liveLayout.localViewContainer.setOnClickListener(v -> onLocalStreamClick(v));
    }

    private AccountResponse accountData;
    private AccountResponse intentAccountData;

    /**
     * When the CDN switch is 1, a relay target is added first, made of the configured RTMP URL
     * followed by this user's uin. The stream id is always this user's uin. A failed start is only
     * logged; failures reported later by the publish callback retry through this same method.
     */
    private void pushLocalStream() {
        if (isLive) {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Live_To_ZEGO_Push
                    : IMSTracker.Step.Live_From_ZEGO_Push);
        } else {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Video_To_ZEGO_Push
                    : IMSTracker.Step.Video_From_ZEGO_Push);
        }

        if (AppSettings.getInstance().getConfigInfo().getIsOpenCdn() == 1) {
            ZegoHelper.getInstance().getLiveRoom().addPublishTarget(AppSettings.getInstance().getZegoRtmpUrl() + myUin,
                    String.valueOf(myUin),
                    (stateCode, streamID) -> AppLogger.getInstance()
                            .log(ZegoHelper.class, "addPublishTarget, i : %d ; s : %s", stateCode,
                                    streamID));
        }

        if (!ZegoHelper.getInstance().startPublish(String.valueOf(myUin), "", 0)) {
            AppLogger.getInstance().log(ZegoHelper.class, "推流失败, streamID : %s", String.valueOf(myUin));
        }
    }

    private void onLocalStreamClick(View view) {
        bindStreamViews();
    }

    private void bindStreamViews() {
        if (peerStreamView != null) {
            peerStreamView.swapWith(selfStreamView);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    private boolean declined;
    private volatile boolean pushStarted;
    private volatile boolean playAccepted;

    private volatile boolean countdownMode;

    private volatile long acceptTime;

    /**
     * The cache is keyed by the caller's uin. Returns an empty string when there is no callUser or
     * no cached file, and callers treat empty as no cache.
     */
    private String getCachedVideoUrl() {
        if (callUser == null) {
            return "";
        }
        long uid = callUser.getUin();
        return CacheUtils.hasCache(String.valueOf(uid)) ? CacheUtils.getCachePath(String.valueOf(uid)) : "";
    }

    /**
     * acceptTime is saved even when there is no URL, and onVideoPrepared later uses it to measure
     * load time. With a URL, the elapsed format becomes seconds only, countdownMode makes the
     * timer count down, and state 10006 shows the playback UI. A prepareAsync exception, for
     * example from a player without a data source, is printed and ignored.
     */
    private void startPlayback() {
        acceptTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(streamUrl)) {
            return;
        }
        String realCachedUrl = getCachedVideoUrl();
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(realCachedUrl)) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_playable", params);
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent("call_video_playable", params);
        elapsedFormat = new SimpleDateFormat("s", Locale.getDefault());
        binding.liveLayout.countdownLayout.setVisibility(View.INVISIBLE);
        binding.videoLoadingView.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_accept");
        countdownMode = true;
        binding.videoSurface.setVisibility(View.VISIBLE);
        bindStreamViews();
        setUiState(10006);
        mediaPlayer.setOnPreparedListener(mp -> onVideoPrepared(mp));
        mediaPlayer.setOnCompletionListener(mp -> onVideoCompleted(mp));
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video length becomes both connectionDuration and totalDuration, so the timer counts down
     * from it. For a 15000 ms video, remainingText reads "15". The timer starts here only if it is
     * not already running.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        binding.videoLoadingView.setVisibility(View.INVISIBLE);
        binding.liveLayout.countdownLayout.setVisibility(View.VISIBLE);
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("duration", String.valueOf((System.currentTimeMillis() - acceptTime) / 1000L));
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_duration", eventMap);
        long durationInMillis = mp.getDuration();
        connectionDuration = durationInMillis;
        if (durationInMillis > 0L) {
            totalDuration = durationInMillis;
            elapsedDate.setTime(durationInMillis);
            binding.liveLayout.remainingText.setText(elapsedFormat.format(elapsedDate));
        }
        ImageLoader.playSvga("reciprocal.svga", binding.liveLayout.countdownSvga);
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        if (!timerStarted) {
            handler.post(callTimerRunner);
        }
    }

    /**
     * When the video ends, pay mode 1 goes to the gem purchase page and any other mode goes to
     * subscription.
     */
    private void onVideoCompleted(MediaPlayer mp) {
        boolean isPaid = AppSettings.getInstance().getUserInfo().getPayMode() == 1;
        if (isPaid) {
            openPayment();
        } else {
            openSubscription();
        }
    }

    /**
     * Picks the overlay from the connection state and displayState. When connected, the mask is
     * always hidden and the no-face timer is cancelled, and the tip shows only when the state is
     * 0. When not connected, state 0 shows the frame and countdown and starts the five-second
     * no-face timer; any other state shows the mask and cancels the timer.
     */
    private Runnable overlayRunner = new Runnable() {
        @Override
        public void run() {
            if (callConnected) {
                if (displayState == 0) {
                    binding.liveLayout.faceTipView.setVisibility(View.VISIBLE);
                    binding.liveLayout.faceFrameView.setVisibility(View.INVISIBLE);
                    binding.liveLayout.noFaceCountdownText.setVisibility(View.INVISIBLE);
                } else {
                    binding.liveLayout.faceTipView.setVisibility(View.GONE);
                    binding.liveLayout.faceFrameView.setVisibility(View.INVISIBLE);
                    binding.liveLayout.noFaceCountdownText.setVisibility(View.INVISIBLE);
                }
                binding.liveLayout.noFaceMask.setVisibility(View.GONE);
                cancelTimer();
            } else {
                if (displayState == 0) {
                    binding.liveLayout.faceTipView.setVisibility(View.VISIBLE);
                    binding.liveLayout.faceFrameView.setVisibility(View.VISIBLE);
                    binding.liveLayout.noFaceCountdownText.setVisibility(View.VISIBLE);
                    binding.liveLayout.noFaceMask.setVisibility(View.GONE);

                    startNoFaceTimer();
                } else {
                    binding.liveLayout.faceTipView.setVisibility(View.GONE);
                    binding.liveLayout.faceFrameView.setVisibility(View.INVISIBLE);
                    binding.liveLayout.noFaceCountdownText.setVisibility(View.INVISIBLE);
                    binding.liveLayout.noFaceMask.setVisibility(View.VISIBLE);

                    cancelTimer();
                }
            }
        }
    };

    /**
     * Returns at once when no FaceUnity control exists. Removing the pending runnable first means
     * only the latest state is drawn. The first update waits guideDelay (2000 ms) and every later
     * one runs at once, because the delay is then set to zero.
     */
    private void scheduleOverlayUpdate() {
        if (faceUnityControl == null) {
            return;
        }
        handler.removeCallbacks(overlayRunner);
        handler.postDelayed(overlayRunner, guideDelay);
        guideDelay = 0L;
    }

    /**
     * A host ends the live call on its own, reports a kick-out, and goes back to the waiting state
     * with the camera preview still running.
     */
    private void onKickOutClick(View view) {
        IMLog.w("live video", "close: click kick out");
        CallManager.getInstance().endLiveCall();
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.KickOut);
        callConnected = false;
        if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
            ZegoStreamManager.getInstance().stop();
        }
        resetLiveView();
    }

    /**
     * Shows the float button again, hides the peer's container, swaps the two stream views, stops
     * publishing and playing the peer's uin stream, and restarts the local preview.
     */
    private void resetLiveView() {
        binding.liveLayout.floatButton.setVisibility(View.VISIBLE);
        binding.liveLayout.localViewContainer.setVisibility(View.INVISIBLE);
        binding.liveLayout.kickOutButton.setVisibility(View.INVISIBLE);
        bindStreamViews();
        ZegoHelper.getInstance().stopPublishing();
        ZegoHelper.getInstance().stopPlaying(String.valueOf(peerUin));
        ZegoHelper.getInstance().startPreview(binding.localPreview);
    }

    private void startAnswerDots() {
        handler.post(answerDotsRunner);
    }

    /**
     * Maps a tick counter to a dot count from 0 to 3: tick 5 gives 1 dot and tick 7 gives 3 dots.
     */
    private int getDots(int tick) {
        return tick % 4;
    }

    /**
     * Each run posts itself again 500 ms later, so the text keeps cycling until the handler's
     * callbacks are removed.
     */
    private Runnable answerDotsRunner = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (getDots(tick)) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }
            binding.incomingLayout.statusText.setText(activity.getString(R.string.st_connecting_ex, dots));
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    private void startConnectingDots() {
        handler.post(connectingDotsRunner);
    }

    /**
     * Like the answer dots, but the text switches from waiting to connecting once startConnecting
     * sets the connecting flag.
     */
    private Runnable connectingDotsRunner = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (getDots(tick)) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }
            String text = connecting ? activity.getString(R.string.st_connecting_ex, dots)
                    : activity.getString(R.string.st_match_waiting_ex, dots);
            binding.callingLayout.statusText.setText(text);
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    private void startWaitingDots() {
        handler.post(waitingDotsRunner);
    }

    /**
     * Cycles the incoming layout's waiting text every 500 ms; showCallUi and
     * startCallWithoutAccount remove it.
     */
    private Runnable waitingDotsRunner = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (getDots(tick)) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }
            binding.incomingLayout.statusText.setText(activity.getString(R.string.str_wait_other_return, dots));
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    /**
     * Random delay from NumberUtil. It delays the connect animation, and with 2000 ms added it
     * delays the deferred payment or subscription prompt.
     */
    private int delayMillis;

    private void applyIntentAccount() {
        applyAccountData(intentAccountData);
    }

    /**
     * A null response is ignored, which leaves any pending accept waiting. For a caller, callKey
     * becomes the account's live room id. For live calls, mediaStreamId is parsed from the same id
     * (0 if it is not a number) and liveRoomId comes from the room id. Room login always follows,
     * then any pending accept, then the title.
     */
    private void applyAccountData(AccountResponse accountData) {
        if (accountData == null) {
            return;
        }

        streamUrl = accountData.getVideoUrl();
        this.accountData = accountData;
        delayMillis = NumberUtil.randomDelay();
        if (!passive) {
            callKey = accountData.getLiveRoomId();
        }
        if (isLive) {
            mediaStreamId = parseIntSafe(accountData.getLiveRoomId());
            liveRoomId = accountData.getRoomId();
        }
        // Only a caller in a video call gets the delayed route. If it blocks, the connect
        // animation still starts after the random delay, and the payment prompt follows 2000 ms
        // later.
        if (!passive && !isLive && tryDelayedAnswer(accountData)) {
            handler.postDelayed(() -> startConnecting(), delayMillis);
        }
        if (!TextUtils.isEmpty(streamUrl)) {
            // Playback needs a room key, so when none is set, this user's own id is used.
            if (TextUtils.isEmpty(callKey)) {
                callKey = String.valueOf(AppSettings.getInstance().getUserInfo().getUserId());
            }
            initMediaPlayer();
            String url = SocialApplication.getProxy().getProxyUrl(streamUrl);
            try {
                String realCachedUrl = getCachedVideoUrl();
                // A cached file is preferred over the proxy URL, so a video already on disk is not
                // streamed again.
                String source = !TextUtils.isEmpty(realCachedUrl) ? realCachedUrl : url;
                mediaPlayer.setDataSource(source);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                if (passive && AppSettings.getInstance().getUserInfo().getUserType() == 1) {
                    binding.incomingLayout.videoHintText.setVisibility(View.VISIBLE);
                    binding.incomingLayout.videoHintIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        loginRoom();
        if (acceptPending) {
            acceptCall();
        }
        showRoomTitle(accountData);
    }

    private MediaPlayer mediaPlayer;
    private boolean cancelled;
    private boolean acceptPending;
    private boolean cancelSent;

    @Override
    protected LiveCallPresenter createPresenter() {
        return new LiveCallPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    private volatile boolean timerStarted;

    @Override
    protected boolean isDoubleClick() {
        return false;
    }

    /**
     * Runs once a second. Going past the limit or getting an INSUFFICIENT_BALANCE or
     * MEDIA_CALL_END error ends the call: outside live-room mode it finishes with an error and
     * returns without posting itself again, so the timer stops; hosts end only the connected live
     * call and keep counting. Each tick hands the new duration, as int milliseconds, to
     * CallManager.
     */
    private Runnable callTimerRunner = new Runnable() {
        @Override
        public void run() {
            if (duration != 0L && connectionDuration > duration
                    || mediaCallError == IMMediaCallError.INSUFFICIENT_BALANCE) {
                if (!liveRoomMode) {
                    finishWithError(1002);
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
                }
                if (isLive) {
                    if (callConnected) {
                        IMLog.w("live video", "close: error = INSUFFICIENT_BALANCE");
                        CallManager.getInstance().endLiveCall();
                        callConnected = false;
                        if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
                            ZegoStreamManager.getInstance().stop();
                        }
                    }
                } else {
                    // Video calls report the elapsed milliseconds, cast to int, when they send the
                    // end request.
                    int duration0 = (int) connectionDuration;
                    CallManager.getInstance().endMediaCall(callUser.getUin(), duration0, callKey);
                }
                if (!liveRoomMode
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                }
                if (!liveRoomMode) {
                    return;
                }
            } else if (mediaCallError == IMMediaCallError.MEDIA_CALL_END) {
                if (!liveRoomMode) {
                    finishWithError(1004);
                    IMSTracker.getInstance().finish(IMSTracker.getInstance().toFinishReason(mediaCallError));
                }
                if (isLive) {
                    if (callConnected) {
                        IMLog.w("live video", "close: error = MEDIA_CALL_END");
                        CallManager.getInstance().endLiveCall();
                        callConnected = false;
                        if (liveRoomMode && ZegoStreamManager.getInstance().isPlaying()) {
                            ZegoStreamManager.getInstance().stop();
                        }
                    }
                } else {
                    int duration0 = (int) connectionDuration;
                    CallManager.getInstance().endMediaCall(callUser.getUin(), duration0, callKey);
                }
                if (!liveRoomMode
                        && accountData != null
                        && accountData.getUserType() == 5) {
                    showSummary = true;
                }
                if (!liveRoomMode) {
                    return;
                }
            }
            // In playback countdown, a value below zero stops the timer outside live-room mode;
            // the video's completion handler then takes over.
            if (connectionDuration < 0L && !liveRoomMode) {
                handler.removeCallbacks(callTimerRunner);
                return;
            }
            timerStarted = true;
            elapsedDate.setTime(connectionDuration);
            binding.liveLayout.durationText.setText(elapsedFormat.format(elapsedDate));
            binding.liveLayout.liveDurationText.setText(elapsedFormat.format(elapsedDate));
            // Progress is the elapsed share of the video as a percentage. With totalDuration 15000
            // and connectionDuration 9000, the result is 6000 / 150 = 40. Videos shorter than 100
            // ms keep progress at 0, which avoids dividing by zero.
            if (countdownMode) {
                int pro = 0;
                if (totalDuration / 100L > 0L) {
                    pro = (int) ((totalDuration - connectionDuration) / (totalDuration / 100L));
                }
                binding.liveLayout.countdownProgress.setProgress(pro);
                binding.liveLayout.remainingText.setText(remainingFormat.format(elapsedDate));
                connectionDuration -= 1000L;
            } else {
                connectionDuration += 1000L;
            }

            handler.postDelayed(callTimerRunner, 1000L);
            CallManager.getInstance().setCallDuration((int) connectionDuration);
        }
    };

    /**
     * Only type 5 users get this timer, and only one runs at a time. It counts down 5 seconds in
     * 1-second ticks; at the end it closes the live stream and exits, but only if a host still has
     * no peer.
     */
    private void startNoFaceTimer() {
        if (AppSettings.getInstance().getUserInfo().getUserType() != 5) {
            return;
        }
        if (noFaceTimer != null) {
            return;
        }
        noFaceTimer = new CountDownTimer(5000L, 1000L) {
            private void exitOnNoFace() {
                finish();
            }

            @Override
            public void onFinish() {
                if (!callConnected && liveRoomMode) {
                    presenter.closeLive(streamId);
                    IMLog.d("live video", "finish: no face");
                    exitAfterCallEnded(() -> exitOnNoFace());
                    IMSTracker.getInstance().finish(IMSTracker.FinishReason.NoFace);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Adding one shows the seconds rounded up: 4300 ms left displays 5.
                int secondsLeft = (int) (millisUntilFinished / 1000L) + 1;
                binding.liveLayout.noFaceCountdownText.setText(getString(R.string.st_no_face_tip,
                        Integer.valueOf(secondsLeft)));
            }
        };
        noFaceTimer.start();
    }

    private void finishAfterCancel() {
        finish();
    }

    /**
     * Clearing the field lets startNoFaceTimer create a new timer the next time no face is seen.
     */
    private void cancelTimer() {
        if (noFaceTimer != null) {
            noFaceTimer.cancel();
            noFaceTimer = null;
        }
    }

    /**
     * Returns false only when the real stream may be pulled: a live call with live calling
     * enabled, or pay mode 1 with calling enabled. Otherwise it returns true after one of these: a
     * caller in a video call gets a deferred page (delay plus 2000 ms), a video URL leads to
     * prerecorded playback, or the subscription (non-pay) or payment page opens at once. For
     * example, a non-pay callee with a video URL gets true, and acceptCall plays the video.
     */
    private boolean checkBalanceAndRoute(AccountResponse accountData, boolean delayed) {
        boolean payMode = AppSettings.getInstance().getUserInfo().getPayMode() == 1;
        boolean hasStreamUrl = !TextUtils.isEmpty(streamUrl);

        if (isLive && accountData != null && accountData.isEnableLiveCall()) {
            return false;
        }

        if (!payMode) {
            if (delayed && !passive && !isLive) {
                handler.postDelayed(subscriptionRunner, delayMillis + 2000L);
                return true;
            }
            if (hasStreamUrl) {
                return true;
            }
            openSubscription();
            return true;
        }

        if (accountData != null && accountData.isEnableCall()) {
            return false;
        }

        if (delayed && !passive && !isLive) {
            handler.postDelayed(paymentRunner, delayMillis + 2000L);
            return true;
        }
        if (hasStreamUrl) {
            return true;
        }
        openPayment();
        return true;
    }

    /**
     * Code 0 means the login succeeded. Publisher callbacks are registered first, and registering
     * them starts the push outside live-room mode; player callbacks follow. A failure shows a
     * toast and records the error code, and the screen stays open.
     */
    private void onNetworkStatus(int i, ZegoStreamInfo[] zegoStreamInfoList) {
        IMSTracker.getInstance().onLoginResult(i);
        if (i == 0) {
            AppLogger.getInstance().log(ZegoHelper.class, "登录房间成功, errorCode : %s", i);
            registerPublisherCallbacks();
            registerPlayerCallbacks();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(i));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_loginroom_failed", map);

            AppLogger.getInstance().log(ZegoHelper.class, "登录房间失败, errorCode : %s", i);
            ToastUtil.makeText(this, "登录房间失败,code + " + i, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ring sound loops only until the call UI is shown or ringing is stopped. A successful
     * publish drives signalling: a callee outside live-room mode vibrates, a live caller sends
     * startLiveCall, a host sends acceptLiveCall, and a video caller sends startMediaCall once.
     */
    private void registerPublisherCallbacks() {
        ZegoHelper.getInstance().setPublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int errorCode, String streamID, HashMap<String, Object> info) {
                IMSTracker.getInstance().onPublishResult(errorCode);
                if (callUiShown) {
                    stopVibration();
                } else if (!cancelled) {
                    soundManager.play(0, true);
                }
                if (errorCode == 0) {
                    IMLog.d("media call", "推流成功, streamID: " + streamID);
                    AppLogger.getInstance().log(ZegoHelper.class, "推流成功, streamID : %s", streamID);
                    if (passive && !liveRoomMode) {
                        if (AppSettings.getInstance().isVibrate() && vibrator != null) {
                            vibrator.vibrate(vibratePattern, 0);
                        }
                    } else if (isLive) {
                        if (!liveRoomMode) {
                            int streamIdInt = 0;
                            try {
                                streamIdInt = Integer.parseInt(accountData.getLiveRoomId());
                            } catch (Exception e) {
                            }
                            // A live call starts only with a positive numeric room id that has not
                            // been cancelled; otherwise it is only logged.
                            if (streamIdInt <= 0 || cancelSent) {
                                IMLog.w("live video", "streamId is 0 or empty");
                            } else {
                                IMSTracker.getInstance().step(IMSTracker.Step.Live_From_IM_Start);
                                CallManager.getInstance()
                                        .startLiveCall(peerUin, accountData.getRoomId(), streamIdInt);
                            }
                        } else {
                            IMSTracker.getInstance().step(IMSTracker.Step.Live_To_IM_Accept);
                            CallManager.getInstance().acceptLiveCall(peerUin, liveRoomId, mediaStreamId);
                            if (mediaStreamId == 0) {
                                IMLog.w("live video", "streamId is 0 or empty");
                            }
                        }
                    } else {
                        // If the delayed route blocks, this returns before pushStarted is set, so
                        // a later publish success checks again before sending startMediaCall.
                        if (!pushStarted) {
                            if (tryDelayedAnswer(accountData)) {
                                return;
                            }
                            IMSTracker.getInstance().step(IMSTracker.Step.Video_From_IM_Start);
                            CallManager.getInstance()
                                    .startMediaCall(callUser.getUin(),
                                            callKey,
                                            IMMediaCallType.VIDEO,
                                            CallEvent.source);
                        }
                        pushStarted = true;
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(errorCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_push_failed", map);
                    IMLog.d("media call", "推流失败, streamID: " + streamID + " errorCode: " + errorCode);
                    AppLogger.getInstance().log(ZegoHelper.class, "推流失败, streamID : %s, errorCode : %d",
                            streamID, errorCode);

                    // A failed publish is retried at once for every error code except 10000105.
                    if (errorCode != 10000105) {
                        pushLocalStream();
                    }
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                return null;
            }
        });

        // The mic button is wired only after a successful room login, so there is a publisher for
        // it to control.
        binding.liveLayout.micButton.setOnClickListener(t -> onMicToggle(t));

        // This room callback logs only server disconnects. registerPlayerCallbacks installs its
        // own room callback after this one.
        ZegoHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int i, String s) {
                AppLogger.getInstance().log(ZegoHelper.class, "房间与server断开连接", s);
            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfoList, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfoList, String s) {

            }

            @Override
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {

            }
        });
        // Hosts publish only when a peer connects, in onLiveConnect. Everyone else publishes right
        // after login.
        if (!liveRoomMode) {
            pushLocalStream();
        }
    }

    /**
     * The Zego room id is always callKey. For a live callee, the tracker also gets the call id and
     * start time here. Type 5 users prepare ZegoStreamManager for room-config resources.
     */
    private void loginRoom() {
        if (isLive) {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Live_To_ZEGO_Login
                    : IMSTracker.Step.Live_From_ZEGO_Login);
            IMSTracker.getInstance().setRoomId(liveRoomId);

            if (passive) {
                IMSTracker.getInstance().setCallId(callKey);
                IMSTracker.getInstance().setStartTime(System.currentTimeMillis());
            }
        } else {
            IMSTracker.getInstance().step(passive ? IMSTracker.Step.Video_To_ZEGO_Login
                    : IMSTracker.Step.Video_From_ZEGO_Login);
            IMSTracker.getInstance().setRoomId(callKey);
        }
        ZegoHelper.getInstance().loginRoom(callKey, 1, (errorCode, streamInfos) -> onNetworkStatus(errorCode, streamInfos));
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            ZegoStreamManager.getInstance().prepare();
        }
    }

    /**
     * Skipped when ads are off or in pay mode 1. An ad is chosen when today's count is at or below
     * the limit and the random number is below the configured rate; with a rate of 30, draws 0 to
     * 29 pass. If an interstitial is ready, a callback is registered and today's count goes up;
     * otherwise one is loaded.
     */
    private void showInterstitialAd() {
        if (AdManager.shouldSkipAds()) {
            return;
        }

        if (AppSettings.getInstance().getUserInfo().getPayMode() == 1) {
            return;
        }

        int rate = RandomUtils.randomInRange(0, 100);
        long adInterRate = AppSettings.getInstance().getAdConfig().getVideoFullscreenRate();
        long adInterToday = AppSettings.getInstance().getAdInterVideoToday();
        long adInterLimit = AppSettings.getInstance().getAdConfig().getVideoFullscreenLimit();
        boolean isToShowAd = adInterToday <= adInterLimit && rate < adInterRate;
        IMLog.d("ad video", "adInterRate = " + adInterRate);
        IMLog.d("ad video", "adInterToday = " + adInterToday);
        IMLog.d("ad video", "adInterLimit = " + adInterLimit);
        IMLog.d("ad video", "random = " + rate);
        IMLog.d("ad video", "isToShowAd = " + isToShowAd);
        if (isToShowAd) {
            if (AdManager.getProvider(this).isInterstitialReady(AdUnitIds.CALL_INTERSTITIAL)) {
                AdManager.getProvider(this).addCallback(AdUnitIds.CALL_INTERSTITIAL, null);
                AppSettings.getInstance().incrementAdInterVideoToday();
            } else {
                AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.CALL_INTERSTITIAL);
            }
        }
    }

    private void onMessageButtonClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_message_click");
        showLiveInput();
    }

    /**
     * A disabled or missing config is ignored. The status is reset to 0. A positive delay defers
     * applyRoomConfig, which checks the mode when it runs; a zero delay applies the config at once
     * without that check.
     */
    @Override
    public void onRoomConfigLoaded(ApiResponse<RoomConfig> response) {
        if (response.getData() != null && response.getData().isEnabled()) {
            RoomConfig config = response.getData();
            config.setStatus(0);
            if (config.getDelay() > 0) {
                handler.postDelayed(() -> applyRoomConfig(config), config.getDelay());
            } else {
                ZegoStreamManager.getInstance().apply(AppSettings.getInstance().getUserInfo().getUserId(),
                        config.getResourceId(), config.getResourceUrl());
            }
        }
    }

    private void applyRoomConfig(RoomConfig config) {
        // Applies for non-host sessions, or for a host who has a peer connected.
        if (!liveRoomMode || callConnected) {
            ZegoStreamManager.getInstance().apply(AppSettings.getInstance().getUserInfo().getUserId(),
                    config.getResourceId(), config.getResourceUrl());
        }
    }

    /**
     * The ad check runs before super.finish. A busy-exit instance skips the rest, because none of
     * its call state was set up. Moving to the floating window keeps the Zego session alive.
     */
    @Override
    public void finish() {
        showInterstitialAd();
        super.finish();
        if (busyExit) {
            return;
        }
        if (!movedToFloat) {
            ZegoHelper.getInstance().release();
        }
        UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        if (userInfo.getUserType() == 5 && ZegoStreamManager.getInstance().isPlaying()) {
            ZegoStreamManager.getInstance().stop();
        }
        // Minutes are rounded up for the spend event: 125000 ms is 2 minutes and 5 seconds, which
        // gives 3 minutes, and the value is 3 times the video call price.
        if (connectionDuration > 0L
                && userInfo != null
                && userInfo.getPayMode() == 1
                && userInfo.getUserType() == 1) {
            long seconds = connectionDuration / 1000L % 60L;
            long mins = connectionDuration / 1000L / 60L;
            if (seconds != 0L) {
                mins += 1L;
            }

            Map<String, Object> eventParamsMap = new HashMap<>();
            eventParamsMap.put("item_name", "video_call");
            eventParamsMap.put("virtual_currency_name", "gem");
            eventParamsMap.put("value", String.valueOf(mins * AppSettings.getInstance().getCallVideoPrice()));
            com.garvitor.live.firebase.EventTracker.getInstance().logEvent("spend_virtual_currency", eventParamsMap);
        }
    }

    @Override
    protected boolean isSecureWindow() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If CallManager is already busy, this instance only reads the user, marks busyExit and
        // finishes, and both finish and onDestroy skip cleanup.
        if (CallManager.getInstance().isBusy()) {
            busyExit = true;
            try {
                callUser = (CallUser) getIntent().getSerializableExtra("USER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }

        IMLog.d("media call", "\n\n=============video start");

        // Intent extras have to be read before initStatusBar2, which depends on isLive, passive,
        // fromType and intentAccountData.
        readIntentExtras0();
        initStatusBar2();

        activityRunning = true;
        // UTC makes millisecond counts format as durations and not as local clock times.
        elapsedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        remainingFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Map<String, String> eventValuesMap = new HashMap<>();
        eventValuesMap.put("user_type", "" + AppSettings.getInstance().getUserInfo().getUserType());
        MobclickAgent.onEvent(SocialApplication.getInstance(), "aa_video_call_count", eventValuesMap);
    }

    protected void onNetworkDisconnected() {
        onNetFailed();
    }

    @Override
    public void onNetFailed() {
        finishWithError(1000);
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.NetFail);
    }

    @Override
    public void onInsufficientBalance() {
        finishWithError(1002);
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
    }

    @Override
    public void onExitLive() {
        IMLog.w("live video", "finish: exitLive");
        finish();
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.ExitLive);
    }

    private void finishAfterError() {
        finish();
    }

    /**
     * Plays the end sound and shows a toast chosen by the numeric code, then exits after the usual
     * 1.5-second delay.
     */
    private void finishWithError(final int errorCode) {
        soundManager.playOnce(1);
        ToastUtils.showToast(errorCode);
        IMLog.d("live video", "finish: errorExit type = " + errorCode);
        exitAfterCallEnded(() -> finishAfterError());
    }

    /**
     * Starts a call that is already connected. NEW_TASK is added when the context is not an
     * Activity, because Android requires it in that case. The connect notify goes in only when
     * present, and initStatusBar2 replays it into the live listener.
     */
    public static void startConnectedLive(Context context, int fromType, long duration0, CallUser userInfo,
                                          long stremaId, IMLiveVideoConnectNotify connectNotify) {
        Intent intent = new Intent(context, LiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("CONNECTION_DURATION", duration0);
        intent.putExtra("STREAM_ID", stremaId);
        intent.putExtra("USER", userInfo);
        intent.putExtra("FROM_TYPE", fromType);
        if (connectNotify != null) {
            intent.putExtra("CONNECTION_INFO", (Serializable) connectNotify);
        }
        context.startActivity(intent);
    }

    /**
     * Only the listener that matches isLive is registered, but onDestroy removes both along with
     * the command listener. In live-room mode, the long stream id is passed to CallManager cast to
     * int.
     */
    private void initCallbacks() {
        mediaCallListener = new RunnableIMMediaCallCallBack();
        liveVideoListener = new RunnableIMLiveVideoCallBack();
        cmdListener = new CommandListener() {
            @Override
            public void onCommand(CmdType type, Object data) {
                if (type == CmdType.INSUFFICIENT_BALANCE) {
                    ToastUtils.showToast(1002);
                } else if (type == CmdType.GIFT_SENT_SUCCESS) {
                }
            }

            @Override
            public void onGiftReceived(NewMessage message) {
                MsgGiftEntity entity = (MsgGiftEntity) ((ChatMessage) message).extensionData;
                // The animation plays only if the effect file is already on disk; otherwise a
                // static preview shows. After playing, the message is marked and written back to
                // the store.
                if (IMUtil.isNotEmpty(entity.effect)
                        && FileUtils.exists(FileUtils.getEffectDir() + EffectNameUtils.getFileName(entity.effect))) {
                    showGiftAnimation(IMGiftBean.fromMsgGift(entity));
                    entity.isDynamicShowed = true;
                    MessageStore.getInstance().save(message);
                } else {
                    GiftAnimationDialog.show(getSupportFragmentManager(), entity.image, 1001).showDialog();
                }
            }
        };

        binding.liveLayout.messageListView.setItemClickCallback(
                (v, operation, message, position) -> onMessageAction(v, operation, message, position));
        if (isLive) {
            IMManager.getInstance().addLiveVideoListener(liveVideoListener);
        } else {
            IMManager.getInstance().addMediaCallListener(mediaCallListener);
        }
        IMManager.getInstance().addCommandListener(cmdListener);
        if (liveRoomMode) {
            CallManager.getInstance().setLiveStreamId((int) streamId);
        }
    }

    /**
     * Text is sent to the peer when it is non-empty, a profile exists and the call is connected.
     * Otherwise a message is built for uin 0 with an empty conversation.
     */
    private void showLiveInput() {
        LiveInputDialog dialog = new LiveInputDialog(this, R.style.keyboard, true);

        dialog.setListener(new LiveInputListener() {
            @Override
            public void onSend(String text, List<LiveMessage> messages) {
                if (IMUtil.isNotEmpty(text)
                        && remoteProfile != null
                        && callConnected) {
                    IMManager.getInstance().sendMessage(MessageBuilder.create(remoteProfile.getUin()).setText(text).build(), remoteProfile, false);
                } else {
                    IMManager.getInstance().sendMessage(MessageBuilder.create(0L).setText(text).build(), new ImMessage(), false);
                }
            }

            @Override
            public void onTextChanged(String text) {

            }

            @Override
            public void onEmojiVisible(boolean isShowEmoji) {

            }
        });
        dialog.show();
    }

    /**
     * Handles two list actions. A gift-request click opens the gift panel for the requested gift.
     * Translate marks the message as pending (state 1), refreshes its row, and calls the client
     * translator in the device language.
     */
    private void onMessageAction(View v, String operation, ChatMessage message, int position) {
        switch (operation) {
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                if (message.extensionData instanceof MsgGiftRequest) {
                    MsgGiftRequest data = (MsgGiftRequest) message.extensionData;
                    showGiftPanel(IMGiftBean.fromMsgGiftRequest(data));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_gift_request_sent_click");
                }
                break;
            case "ACTION_CLICK_TRANSLATE":
                message.tranlateState = 1;
                binding.liveLayout.messageListView.refreshItem(position);

                String language = LocaleUtils.getLanguage(SocialApplication.getAppContext());
                IMLog.d("translate", "language=" + language);

                HashMap<String, String> map = new HashMap<>();
                map.put("language", language);
                MobclickAgent.onEvent(this, "chat_translate", map);

                EventTracker.getInstance().logEvent("chat_translate_client_try_times");

                ClientTranslator.translate(language, message.getContent(),
                        new ClientTranslator.Callback() {
                            @Override
                            public void onSuccess(String translatedText) {
                                // State 2 ends both outcomes; only a translation fills the text.
                                if (!TextUtils.isEmpty(translatedText)) {
                                    message.tranlatedContent = translatedText;
                                    message.tranlateState = 2;
                                } else {
                                    message.tranlateState = 2;
                                }
                                // The translation callback may arrive off the main thread, so the
                                // row refresh is posted to the main handler.
                                handler.post(() -> binding.liveLayout.messageListView.refreshItem(position));
                            }

                            @Override
                            public void onFailed(String error) {
                                // A failure is handled like an empty success, so the message still
                                // moves to state 2 and keeps its original text.
                                onSuccess(null);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * GiftPanel.create can return null, and then nothing is shown.
     */
    private void showGiftPanel(IMGiftBean gift) {
        GiftPanel giftResponse = GiftPanel.create(this, null, binding.giftAnimLayout, peerUin,
                remoteProfile, gift,
                isLive ? GiftScene.LIVE : GiftScene.MEDIA_CALL);
        if (giftResponse != null) {
            giftResponse.start();
        }
    }

    private void showGiftAnimation(IMGiftBean gift) {
        GiftPanel.playAnimation(this, binding.giftAnimLayout, gift);
    }

    /**
     * Like the other starters below, this goes through buildIntent. This one passes no stream id
     * or account data; startDirectCall always starts a caller, and startLiveCall always starts a
     * callee with a stream id.
     */
    public static void startCallWithConnection(Context context, CallUser user, boolean isLive, boolean passive,
                                               long duration) {
        launchCall(context, user, passive, duration, isLive, -1L, null, -1);
    }

    public static void startDirectCall(Context context, CallUser user, boolean isLive,
                                       AccountResponse accountResponse, int from) {
        launchCall(context, user, false, 0L, isLive, -1L, accountResponse, from);
    }

    public static void startLiveCall(Context context, CallUser user, boolean isLive, long streamId0) {
        launchCall(context, user, true, 0L, isLive, streamId0, null, -1);
    }

    public static void launchCall(Context context, CallUser user, boolean passive, long duration, boolean isLive,
                                  long streamId0, AccountResponse accountResponse, int from) {
        context.startActivity(buildIntent(context, user, passive, duration, isLive, streamId0, accountResponse, from));
    }

    /**
     * Handles app-wide EventBus string events. The two balance events cancel the call with a flag
     * from settings. FINISH_LIVE closes the live stream through the presenter and then finishes.
     */
    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        if (TextUtils.equals("EVENT_FINISH_CALLING_NO_VIP", event)) {
            cancelCall(false, AppSettings.getInstance().getNoVipHangupFlag() == 1L);
            IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
        } else if (TextUtils.equals("EVENT_FINISH_CALLING_NO_GEM", event)) {
            cancelCall(false, AppSettings.getInstance().getNoGemHangupFlag() == 1L);
            IMSTracker.getInstance().finish(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
        }

        if (TextUtils.equals("FINISH_LIVE", event)) {
            presenter.closeLive(streamId);
            finish();
        }
    }

    /**
     * Any touch hides the beauty tip before normal dispatch, so the tip goes away on the first
     * interaction.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.liveLayout.beautyTipView.getVisibility() == View.VISIBLE) {
            binding.liveLayout.beautyTipView.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * FROM_TYPE 10000 forces live mode before liveRoomMode and callConnected are derived. Hosts
     * log in and show the live layout at once. Other users get the call layout and account data,
     * either from the intent after 500 ms or from the presenter. initCallbacks must run before the
     * stored connect notify is replayed, so that the live listener exists.
     */
    protected void initStatusBar2() {
        initVibrator();
        if (fromType == 10000) {
            isLive = true;
        }
        liveRoomMode = isLive && AppSettings.getInstance().getUserInfo().getUserType() == 5;
        callConnected = !isLive || !liveRoomMode;

        if (liveRoomMode) {
            loginRoom();
            binding.liveLayout.localViewContainer.setVisibility(View.INVISIBLE);
            setUiState(10001);
        } else {
            setupCallView();
            if (intentAccountData != null) {
                binding.localPreview.postDelayed(() -> applyIntentAccount(), 500L);
            } else {
                presenter.loadCallAccount(peerUin, CallEvent.source);
            }
        }

        ZegoHelper.getInstance().enableAec(true);
        ZegoHelper.getInstance().enableAgc(true);
        ZegoHelper.getInstance().enableAns(true);
        initStatusBar();
        // Without camera and audio permission now, the preview starts in
        // onRequestPermissionsResult for request code 101.
        if (checkCameraAndAudioPermission(101)) {
            ZegoHelper.getInstance().startPreview(binding.localPreview);
        }
        initCallbacks();
        binding.callingLayout.backgroundView.setBackgroundColor(
                AppUtils2.getContext().getColor(R.color.all_tr_65_white));
        binding.liveLayout.messageButton.setOnClickListener(t -> onMessageButtonClick(t));

        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            binding.liveLayout.beautyButton.setOnClickListener(t -> onHideClick(t));
            binding.liveLayout.beautyControlView.hidePanel();
        } else {
            binding.liveLayout.beautyControlView.setVisibility(View.GONE);
        }
        if (connectNotify != null && liveVideoListener != null) {
            liveVideoListener.onLiveConnect(connectNotify);
        }
        showAdIfNeeded();
    }

    private void setupCallView() {
        // All answer buttons are hidden first; state 10005 then runs showAnswerButtons, which
        // decides which ones to show.
        if (passive) {
            binding.incomingLayout.declineButton.setVisibility(View.INVISIBLE);
            binding.incomingLayout.declineLabel.setVisibility(View.INVISIBLE);
            binding.incomingLayout.acceptButton.setVisibility(View.INVISIBLE);
            binding.incomingLayout.acceptLabel.setVisibility(View.INVISIBLE);
            setUiState(10005);
        } else {
            setUiState(10000);
            startConnectingDots();
        }
    }

    /**
     * Fills the incoming layout from callUser and wires accept and decline. Without a callUser,
     * only the waiting dots start.
     */
    private void showIncomingLayout() {
        if (callUser != null) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_show");
            Glide.with(this).load(callUser.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                            .placeholder(R.drawable.default_head_icon_cornor_30dp))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            binding.incomingLayout.avatarAnimView.setResource(R.drawable.default_head_icon_small);
                            binding.incomingLayout.avatarAnimView.startAnim();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.incomingLayout.avatarImage);
            binding.incomingLayout.waveAnimView.setResource(R.drawable.svga_home_v);
            binding.incomingLayout.waveAnimView.startAnim();
            String body = callUser.getName() + AppUtils2.getContext().getString(R.string.st_age) + callUser.getAge();
            binding.incomingLayout.nameText.setText(body);
            Glide.with(this).load(callUser.getCover()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.incomingLayout.coverImage);
            binding.incomingLayout.locationText.setText(callUser.getLocation());

            binding.incomingLayout.acceptButton.setOnClickListener(t -> onAcceptClick(t));

            binding.incomingLayout.declineButton.setOnClickListener(t -> onDeclineClick(t));
        }

        startWaitingDots();
    }

    /**
     * Fills the calling layout with the peer's avatar, name, cover and location, and wires the
     * cancel button. Without a callUser, nothing is set.
     */
    private void showGiftGuideCallbacks() {
        if (callUser != null) {
            Glide.with(this).load(callUser.getAvatar())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                            .placeholder(R.drawable.default_head_icon_cornor_30dp))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            binding.callingLayout.avatarAnimView.setResource(R.drawable.default_head_icon_small);
                            binding.callingLayout.avatarAnimView.startAnim();
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.callingLayout.avatarImage);
            String body = callUser.getName() + AppUtils2.getContext().getString(R.string.st_age) + callUser.getAge();
            binding.callingLayout.nameText.setText(body);
            Glide.with(this).load(callUser.getCover()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.callingLayout.coverImage);
            binding.callingLayout.locationText.setText(callUser.getLocation());

            binding.callingLayout.cancelButton.setOnClickListener(t -> cancelCallClick(t));
        }
    }

    /**
     * Computes the flag passed to cancelCall. Loaded account data uses isEnableCall. Without
     * account data, a type 1 user outside pay mode 1 or with fewer than 100 gems gets false;
     * everyone else gets true.
     */
    private void cancelCallClick(View v) {
        if (isRepeatClick()) {
            return;
        }
        if (isLive && fromType == 10005) {
            MobclickAgent.onEvent(this, "invite_accept_cacel_click");
        }
        UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        boolean presentedYouBeauty = true;
        if (accountData != null) {
            presentedYouBeauty = accountData.isEnableCall();
        } else if (userInfo.getUserType() == 1 && (userInfo.getPayMode() != 1 || userInfo.getGems() < 100)) {
            presentedYouBeauty = false;
        }
        cancelCall(false, presentedYouBeauty);
        IMSTracker.getInstance().finish(IMSTracker.FinishReason.Cancel);
    }

    /**
     * Live calls send a live cancel and set cancelSent. With showCancelPrompt, a video call is
     * declined; otherwise it is cancelled. Every path exits after the ended toast.
     */
    private void cancelCall(boolean showCancelPrompt, boolean isReceivedBeauty) {
        soundManager.playOnce(1);
        if (isLive) {
            CallManager.getInstance().cancelLiveCall();
            cancelSent = true;
        } else if (showCancelPrompt) {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
            map.put("action", "cancel");
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_action", map);

            CallManager.getInstance().declineMediaCall(callUser.getUin(), callKey);
        } else {
            CallManager.getInstance().cancelMediaCall(callUser.getUin(), callKey);
        }
        IMLog.d("live video", "finish: click cancel");
        exitAfterCallEnded(() -> finishAfterCancel());
    }

    private boolean subscriptionShown;
    private boolean movedToFloat;
    private boolean busyExit;

    /**
     * Removes any deferred paymentRunner so the page does not open twice, and records the
     * analytics source: a fixed answer source for callees, the current one otherwise.
     */
    private void openPayment() {
        handler.removeCallbacks(paymentRunner);
        stopVibration();
        ToastUtils.showToast(1002);
        String source = passive ? "gems_answer_video" : AnalyticsManager.getInstance().getSource();
        AnalyticsManager.getInstance().setSource(source);
        PayActivity.startPayActivity(this);
    }

    /**
     * Skipped once subscriptionShown is set; only openSubscriptionPage sets it. Removing
     * subscriptionRunner stops a deferred second opening.
     */
    private void openSubscription() {
        if (subscriptionShown) {
            return;
        }
        String source = passive ? "vip_answer_video" : AnalyticsManager.getInstance().getSource();
        handler.removeCallbacks(subscriptionRunner);
        stopVibration();
        ToastUtils.showToast(1001);
        AnalyticsManager.getInstance().setSource(source);
        SubscriptionActivity.startWithPosition(this, 6);
    }

    private Runnable subscriptionRunner = new Runnable() {
        @Override
        public void run() {
            openSubscription();
        }
    };

    private Runnable paymentRunner = new Runnable() {
        @Override
        public void run() {
            openPayment();
        }
    };

    private void openSubscriptionPage(boolean runtimeStatusFree) {
        subscriptionShown = true;
        SubscriptionActivity.startWithPositionAndType(this, 6, runtimeStatusFree);
    }

    /**
     * Grows the avatar from 1.0 to 1.5 over 400 ms, then pulses 1.5, 1.8, 1.5 over 250 ms,
     * repeated twice (three runs in all). It ends on a connecting SVGA that loops forever (-1
     * loops).
     */
    private void playConnectAnimation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_property", UserPropertyHelper.getInstance().getUserProperty());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_connect", map);

        binding.callingLayout.avatarAnimView.stopAnim();
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 1.5f);
        anim.addUpdateListener(animation -> onConnectingScaleUpdate(animation));
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(400L);
        anim.addListener(new AnimatorListenerAdapter() {
            private void applyScale(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                binding.callingLayout.avatarImage.setScaleX(scale);
                binding.callingLayout.avatarImage.setScaleY(scale);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ValueAnimator pulse = ValueAnimator.ofFloat(1.5f, 1.8f, 1.5f);
                pulse.setDuration(250L);
                pulse.addUpdateListener(pulseAnimation -> applyScale(pulseAnimation));

                pulse.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ImageLoader.playSvga("connecting.svga", binding.callingLayout.connectingSvga);
                        binding.callingLayout.connectingSvga.setLoops(-1);
                        binding.callingLayout.avatarImage.setBackgroundResource(2131232520);
                        binding.callingLayout.avatarAnimView.setResource(2131232520);
                        binding.callingLayout.avatarAnimView.startAnim();
                    }
                });
                pulse.setRepeatCount(2);
                pulse.setInterpolator(new LinearInterpolator());
                pulse.start();
            }
        });
        anim.start();
        stopVibration();
    }

    @Override
    public void onAccountLoaded(ApiResponse<AccountResponse> response) {
        applyAccountData(response.getData());
    }

    private long connectionDuration;
    private long remainingTime;
    /**
     * Progress is the share of the threshold already used. With a threshold of 60000 and 30000
     * remaining, it is 30000 / 600 = 50. Progress is computed before the one-second decrement, but
     * the text shows the value after it.
     */
    private Runnable countdownRunner = new Runnable() {
        @Override
        public void run() {
            // The countdown stops after crossing zero and its layout is hidden.
            if (remainingTime < 0L) {
                binding.liveLayout.countdownLayout.setVisibility(View.GONE);
                countdownRunning = false;
                handler.removeCallbacks(countdownRunner);
                return;
            }
            Long totalRemainingTime = AppSettings.getInstance().getCountdownThreshold();
            int rowPro = (int) ((totalRemainingTime - remainingTime) / (totalRemainingTime / 100L));
            remainingTime -= 1000L;
            elapsedDate.setTime(remainingTime);
            binding.liveLayout.countdownProgress.setProgress(rowPro);
            binding.liveLayout.remainingText.setText(remainingFormat.format(elapsedDate));
            handler.postDelayed(countdownRunner, 1000L);
        }
    };

    private volatile boolean countdownRunning;

    @Override
    public void onTouchAreaClick() {
        showControls2();
    }

    private CountDownTimer noFaceTimer;

    private long guideDelay = 2000L;
    private int mediaStreamId;

    /**
     * Shown once: it returns if a guide is already on screen or the settings say the gift guide
     * was shown. Tapping the highlight dismisses it and clicks the live gift button.
     */
    public void showGiftGuide(View v) {
        if (IMGuideLayout.isShowing(this) || AppSettings.getInstance().isGiftGuideShowed()) {
            return;
        }
        IMGuideLayout guideLayout = IMGuideLayout.create(this);
        guideLayout.setBlockOutsideHighLight(false);
        guideLayout.showAt(v, null, 0, 0);
        guideLayout.setContentLayout(R.layout.layout_gift_guide, Gravity.TOP);
        guideLayout.setCenterAlignViews(new int[]{R.id.binding, R.id.content});
        guideLayout.setHighLightViews(new int[]{R.id.binding, R.id.content},
                v1 -> {
                });
        guideLayout.setOnHighLightClickListener(() -> onGuideClick(guideLayout));
    }

    private void onGuideClick(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
        binding.liveLayout.liveGiftButton.callOnClick();
    }

    /**
     * Closes an open beauty panel and brings back the buttons it hid. The kick-out button returns
     * only for a host with a peer connected.
     */
    private void showControls2() {
        if (binding.liveLayout.beautyControlView.isShown()) {
            binding.liveLayout.beautyControlView.hidePanel();
            binding.liveLayout.beautyButton.setVisibility(View.VISIBLE);
            binding.liveLayout.messageButton.setVisibility(View.VISIBLE);
            if (liveRoomMode && callConnected) {
                binding.liveLayout.kickOutButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the buttons and opens the beauty panel, the reverse of showControls2. Does nothing if
     * the panel is already shown.
     */
    private void hideControls() {
        if (!binding.liveLayout.beautyControlView.isShown()) {
            binding.liveLayout.beautyButton.setVisibility(View.GONE);
            binding.liveLayout.messageButton.setVisibility(View.GONE);
            if (liveRoomMode && callConnected) {
                binding.liveLayout.kickOutButton.setVisibility(View.GONE);
            }
            binding.liveLayout.beautyControlView.showPanel();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on top of the stack. That instance gets
     * onNewIntent, which updates only fromType.
     */
    public static Intent buildIntent(Context context, CallUser user, boolean passive, long duration, boolean isLive,
                                     long streamId0, AccountResponse accountResponse, int from) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", user);
        intent.putExtra("IS_PASSIVE", passive);
        intent.putExtra("DURATION", duration);
        intent.putExtra("IS_LIVE", isLive);
        intent.putExtra("STREAM_ID", streamId0);
        intent.putExtra("ACCOUNT_DATA", accountResponse);
        intent.putExtra("FROM_TYPE", from);
        return intent;
    }

    public static Intent buildShortIntent(Context context, CallUser user, boolean isLive, boolean passive,
                                          long duration) {
        return buildIntent(context, user, passive, duration, isLive, -1L, null, -1);
    }

    /**
     * For request code 101, the preview starts whatever the grant result is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 101) {
            ZegoHelper.getInstance().startPreview(binding.localPreview);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The floating window is hidden whenever this screen is in front, so the call is not shown
     * twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        FloatWindowManager.getInstance().hide();

        binding.liveLayout.beautyControlView.onResume();
        showControls2();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showControls2();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDisplayStateChanged(int stateNow, int stateLast) {
        // The overlay follows the state now (faces tracked now).
        displayState = stateNow;
        scheduleOverlayUpdate();
    }

    /**
     * Uses the same recipient rule as typed messages, then dismisses the dialog and logs the reply
     * text.
     */
    private void onQuickMessageSelected(QuickMessageDialog dialog, QuickReply reply, int position) {
        if (IMUtil.isNotEmpty(reply.content)
                && remoteProfile != null
                && callConnected) {
            IMManager.getInstance().sendMessage(MessageBuilder.create(remoteProfile.getUin()).setText(reply.content).build(), remoteProfile, false);
        } else {
            IMManager.getInstance().sendMessage(MessageBuilder.create(0L).setText(reply.content).build(), new ImMessage(), false);
        }
        dialog.dismiss();

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("content", reply.content);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_quick_reply_message_click", eventMap);
    }

    private void showQuickMessages() {
        QuickMessageDialog dialog = QuickMessageDialog.newInstance(getSupportFragmentManager());
        dialog.showDialog();
        dialog.setOnItemClickListener((reply, pos) -> onQuickMessageSelected(dialog, reply, pos));
    }

    /**
     * Without overlay permission, AndPermission asks for it; a grant calls onActivityResult with
     * code 99, which calls moveToFloatWindow, and that method checks the permission again.
     */
    private void onFloatWindowRequest() {
        if (FloatWindowManager.getInstance().hasOverlayPermission(this)) {
            moveToFloatWindow();
        } else {
            AndPermission.with(this).overlay()
                    .onGranted(granted -> onActivityResult(99, RESULT_OK, null))
                    .start();
        }
    }

    /**
     * movedToFloat is set before finish, so finish and onDestroy keep the Zego session and the
     * call alive for the floating window, which is shown after finish.
     */
    private void moveToFloatWindow() {
        if (FloatWindowManager.getInstance().hasOverlayPermission(this)) {
            movedToFloat = true;
            FloatCallManager.getInstance().setStreamId(streamId);
            FloatCallManager.getInstance().setDuration(duration);
            FloatCallManager.getInstance().setUser(callUser);
            finish();
            FloatCallManager.getInstance().show();
        }
    }

    /**
     * A busy exit skips all cleanup. Otherwise handler callbacks and IM listeners are removed. The
     * call is ended on both channels unless it moved to the floating window, and the summary
     * dialog and any floating audio room are restored on the next screen.
     */
    @Override
    protected void onDestroy() {
        if (busyExit) {
            super.onDestroy();
            return;
        }
        // The final duration is formatted for the summary dialog below. That dialog reads
        // callUser, so callUser has to be non-null whenever showSummary is true.
        elapsedDate.setTime(connectionDuration);
        handler.removeCallbacksAndMessages(null);
        IMManager.getInstance().removeMediaCallListener(mediaCallListener);
        IMManager.getInstance().removeLiveVideoListener(liveVideoListener);
        IMManager.getInstance().removeCommandListener(cmdListener);

        if (!movedToFloat) {
            CallManager.getInstance().stopPermissionTimer();
            CallManager.getInstance().endLiveCall();
            CallManager.getInstance().endMediaCall();
            ZegoStreamManager.getInstance().release();
        }
        ZegoHelper.getInstance().setTrackingListener(null);
        com.faceunity.fulive.entity.EffectStore.getInstance().clear();
        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_STATUS");
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
        super.onDestroy();
        activityRunning = false;
        callConnected = false;

        if (soundManager != null) {
            soundManager.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        try {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showSummary && ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
            EstimateDialogLauncher.show(
                    ((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(),
                    String.valueOf(callUser.getUin()), callUser.getAvatar(), callUser.getName(),
                    callUser.getCover(), elapsedFormat.format(elapsedDate));
        }
        // If the screen underneath is the audio room, its floating view is hidden and the room
        // restored; if it is any other screen, a showing floating view is shown again and its room
        // restored.
        if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
            if (FloatViewManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().hide();
                if (FloatViewManager.getInstance().getRoom() != null) {
                    AudioFloatHelper.restore(String.valueOf(FloatViewManager.getInstance().getRoom().getRoomId()),
                            FloatViewManager.getInstance().getRoom());
                }
            }
        } else if (FloatViewManager.getInstance().isShowing()) {
            FloatWindowManager.getInstance().show(getApplicationContext());
            if (FloatViewManager.getInstance().getRoom() != null) {
                AudioFloatHelper.restore(String.valueOf(FloatViewManager.getInstance().getRoom().getRoomId()),
                        FloatViewManager.getInstance().getRoom());
            }
        }
        IMLog.d("media call", "=============video end\n\n" + FloatViewManager.getInstance().getState()
                + " room id " + FloatViewManager.getInstance().isShowing());
        if (noFaceTimer != null) {
            noFaceTimer.cancel();
        }
        if (callUiShown) {
            Map<String, String> eventValuesMap = new HashMap<>();
            eventValuesMap.put("user_type", "" + AppSettings.getInstance().getUserInfo().getUserType());
            MobclickAgent.onEvent(SocialApplication.getInstance(), "aa_video_call_normal_end_count",
                    eventValuesMap);
        }
    }

    /**
     * Loads two sound resources; the rest of the class plays index 0 looped and index 1 once. Each
     * of the 30 pattern slots is set to 1000 ms.
     */
    private void initVibrator() {
        soundManager = new SoundManager();
        soundManager.load(this, new int[]{R.raw.ring, R.raw.ringback});

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 30; i++) {
            vibratePattern[i] = 1000L;
        }
    }

    private volatile long totalDuration;

    /**
     * cancelled stops the publisher callback from starting the ring again. The vibrator is
     * cleared, so later vibrate calls are skipped for the rest of the screen's life.
     */
    private void stopVibration() {
        cancelled = true;
        if (soundManager != null) {
            soundManager.stop(0);
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Preloads the interstitial at setup so showInterstitialAd can find it ready on exit. Skipped
     * when ads are off or in pay mode 1.
     */
    private void showAdIfNeeded() {
        if (AdManager.shouldSkipAds()) {
            return;
        }

        if (AppSettings.getInstance().getUserInfo().getPayMode() == 1) {
            return;
        }
        if (!AdManager.getProvider(this).isInterstitialReady(AdUnitIds.CALL_INTERSTITIAL)) {
            AdManager.getProvider(this).loadInterstitialAd(AdUnitIds.CALL_INTERSTITIAL);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance updates only its fromType; the other extras in the new intent are
        // ignored.
        fromType = intent.getIntExtra("FROM_TYPE", -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 comes from the overlay permission grant; moveToFloatWindow checks the permission
        // again before moving.
        if (requestCode == 99) {
            moveToFloatWindow();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
