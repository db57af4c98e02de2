/*
 * Runs a one-to-one video call screen, for a call this side places or one it receives, using IM
 * call signalling and a Zego room. The peer comes from the intent, and the presenter then returns
 * a call record to onPeerInfoLoaded. That method settles callId, may prepare a MediaPlayer for a
 * recorded clip, and logs into the room. A good login starts publishing the own stream (named by
 * own user id) and registers the play and room callbacks. IM events then either start pulling the
 * peer stream with a live timer, or send the user to a clip countdown or a pay/subscription page.
 * One Handler holds the dot animations, the timer and the delayed exits; onDestroy clears it and
 * releases the players.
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
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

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
import com.cloud.im.IMManager;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.call.CallManager;
import com.cloud.im.listener.IMMediaCallAdapter;
import com.cloud.im.log.IMLog;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.NewMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.VideoCallLayoutBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;
import com.garvitor.live.ui.audio.helper.AudioFloatHelper;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.call.StreamView;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.CacheUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.NumberUtil;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.lifecycle.ActivityStack;
import com.garvitor.live.videocall.contract.VideoCallPresenter;
import com.garvitor.live.videocall.contract.VideoCallView;
import com.garvitor.live.videocall.presenter.VideoCallPresenterImpl;
import com.garvitor.live.widget.SoundManager;
import com.garvitor.live.zego.helper.ZegoHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class VideoCallActivity extends BaseMvpActivity<VideoCallLayoutBinding, VideoCallPresenter, VideoCallView> implements VideoCallView {

    /**
     * Set true in onCreate and false in onDestroy. It is static, so code outside the activity can
     * tell whether a call screen currently exists.
     */
    public static volatile boolean isRunning;

    private IMMediaCallListener mediaCallListener;
    private CommandListener giftListener;
    /**
     * From the IS_PASSIVE extra; true when this side received the call. It picks the incoming
     * layout, makes publish success vibrate instead of sending startCall, and makes play success
     * send notifyConnected.
     */
    private boolean isIncoming;

    private LiveItem peerInfo;

    /**
     * The peer's user id, also used as the name of the peer's stream in playRemoteStream and
     * setupVideoViews; 0 when the intent had no USER.
     */
    private long peerId;

    /**
     * Zego room id and IM call id. It starts as the peer's room id; onPeerInfoLoaded replaces it
     * with the record's room id for outgoing calls, and falls back to the own user id when it is
     * empty and a clip exists.
     */
    private String callId;

    private boolean isMicOn = true;

    private Handler handler = new Handler();
    /**
     * Set by showConnectedUi. Once true, each publish state update stops ringing instead of
     * replaying the ringtone.
     */
    private volatile boolean isReady;
    /**
     * Keeps timerTask from being posted a second time by showConnectedUi or onVideoPrepared.
     */
    private volatile boolean isTimerStarted;
    /**
     * When true, timerTask counts elapsedMs down from the clip length instead of up from zero.
     */
    private volatile boolean isCountdown;
    /**
     * Set when the incoming call is declined, so a later startCallIfReady does nothing.
     */
    private boolean isHangingUp;

    private String streamId;
    /**
     * One-shot guards: startCall is sent at most once per screen from publish success, and
     * notifyConnected at most once from play success.
     */
    private volatile boolean isCallReported;
    private volatile boolean isConnectReported;

    private ValueAnimator pulseAnimator;
    /**
     * Grows by 3 dp on every frame of the bounce animation and is never reset, so each frame lifts
     * the avatar further than the last.
     */
    private int bounceOffset;
    /**
     * Formats a duration held in a Date. With the UTC zone set in onCreate, 75000 ms prints as
     * "01:15". startPlayingVideo swaps it for a seconds-only format.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    /**
     * Reused for every timer tick, and read again in onDestroy for the end-of-call summary text.
     */
    private Date elapsedDate = new Date();
    /**
     * Stamped when clip playback is requested; onVideoPrepared reports the time taken to prepare,
     * in whole seconds.
     */
    private volatile long startTimeMillis;
    /**
     * Media URL from the call record. When non-empty it enables clip playback, hides the decline
     * button when the decline switch is 0, and changes what handleConnectTimeout does.
     */
    private volatile String mediaId;
    /**
     * The timer value in milliseconds: it counts up from 0 in a live call and down from the clip
     * length in countdown mode. It is sent as the duration in hangUp and finishCall, and finish()
     * rounds it up to minutes.
     */
    private long elapsedMs;
    private long myUserId;

    /**
     * Nulled by stopRinging, so later vibrate calls are skipped once ringing has stopped.
     */
    private volatile Vibrator vibrator;

    /**
     * Thirty 1000 ms entries. With repeat index 0, Vibrator.vibrate keeps alternating one second
     * off and one second on until cancel.
     */
    private long[] vibratePattern = new long[30];
    private volatile SoundManager ringtonePlayer;
    /**
     * Set by stopRinging. After that, a publish update before the call is ready no longer restarts
     * the ringtone.
     */
    private boolean ringingStopped;
    /**
     * Set when Accept is tapped before the call record has arrived; onPeerInfoLoaded then finishes
     * the accept through startCallIfReady.
     */
    private boolean pendingAccept;

    /**
     * Switches connectingDotsTask from the waiting text to the connecting text; set by
     * showConnectingState.
     */
    private volatile boolean isConnecting;
    /**
     * Call length limit in milliseconds, from the DURATION extra and overwritten by each
     * onConnected. In timerTask a value of 0 means no limit.
     */
    private long callDurationMs;
    private int lastDurationSeconds;
    private MediaPlayer mediaPlayer;

    /**
     * Account and call record from the presenter; null until onPeerInfoLoaded. Its isCallable
     * result and status 5 decide the redirects and the summary dialog.
     */
    private AccountResponse callRecord;
    /**
     * Delay from NumberUtil.getRingDelay. The connecting animation waits this long, and the pay or
     * subscription redirect waits this long plus 3000 ms.
     */
    private volatile int ringDelayMs;
    /**
     * When true, onDestroy shows CallEndDialog over whatever activity is on top. It is set only on
     * hang-up or end paths whose record has status 5.
     */
    private boolean showSummaryOnExit = false;

    /**
     * Last permission error from onPermission. timerTask checks it on every tick and ends the call
     * on INSUFFICIENT_BALANCE or MEDIA_CALL_END.
     */
    public IMMediaCallError lastError;

    /**
     * Animates the status line of the outgoing layout. It posts itself again every 500 ms, and
     * tick % 4 picks zero to three dots; tick 6 gives mod 2, "..". showConnectedUi or the handler
     * clear in onDestroy stops it.
     */
    private Runnable connectingDotsTask = new Runnable() {
        private int tick;

        @Override
        public void run() {
            int mod = tick % 4;
            String dots = mod == 0 ? "" : (mod == 1 ? "." : (mod == 2 ? ".." : "..."));
            String text;
            if (isConnecting) {
                text = context.getString(R.string.connecting_ellipsis_val, dots);
            } else {
                text = context.getString(R.string.waiting_response_val, dots);
            }
            binding.callingLayout.tvStatus.setText(text);
            handler.postDelayed(this, 500);
            tick++;
        }
    };

    /**
     * Same dot cycle for the ringing text of the incoming layout; stopped by prepareAcceptedCall
     * and showConnectedUi.
     */
    private Runnable ringingDotsTask = new Runnable() {
        private int tick;

        @Override
        public void run() {
            int mod = tick % 4;
            String dots = mod == 0 ? "" : (mod == 1 ? "." : (mod == 2 ? ".." : "..."));
            binding.incomingLayout.tvStatus.setText(context.getString(R.string.ringing_value, dots));
            handler.postDelayed(this, 500);
            tick++;
        }
    };

    /**
     * Shows the connecting text on the incoming layout after Accept was tapped early. Only the
     * handler clear in onDestroy removes it.
     */
    private Runnable callingDotsTask = new Runnable() {
        private int tick;

        @Override
        public void run() {
            int mod = tick % 4;
            String dots = mod == 0 ? "" : (mod == 1 ? "." : (mod == 2 ? ".." : "..."));
            binding.incomingLayout.tvStatus.setText(context.getString(R.string.connecting_ellipsis_val, dots));
            handler.postDelayed(this, 500);
            tick++;
        }
    };

    /**
     * One-second call clock. A tick does something only while there is no limit or elapsedMs is
     * within it. For example, with a 60000 ms limit counting up, the tick at 61000 ms takes the
     * final else branch and hangs up.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (callDurationMs == 0 || elapsedMs <= callDurationMs) {
                // Balance error from onPermission: exit with code 1002 and hang up, sending the
                // current elapsedMs. Returning without a new post stops the clock.
                if (lastError != null && lastError == IMMediaCallError.INSUFFICIENT_BALANCE) {
                    exitWithCode(1002);
                    int durationMs = (int) elapsedMs;
                    CallManager.getInstance().endMediaCall(peerInfo.getUserId(), durationMs, callId);
                    lastDurationSeconds = durationMs;
                    if (callRecord != null && callRecord.getUserType() == 5) {
                        showSummaryOnExit = true;
                    }
                    return;
                } else if (lastError != null && lastError == IMMediaCallError.MEDIA_CALL_END) {
                    exitWithCode(1004);
                    int durationMs = (int) elapsedMs;
                    CallManager.getInstance().endMediaCall(peerInfo.getUserId(), durationMs, callId);
                    lastDurationSeconds = durationMs;
                    if (callRecord != null && callRecord.getUserType() == 5) {
                        showSummaryOnExit = true;
                    }
                    return;
                } else {
                    // Reached only in countdown mode. With a 2500 ms clip the ticks show 2500,
                    // 1500 and 500, and the next tick sees -500 and stops.
                    if (elapsedMs < 0) {
                        handler.removeCallbacks(this);
                        return;
                    }
                    // Each tick re-shows the timer views and marks the clock as started, so
                    // neither showConnectedUi nor onVideoPrepared posts it again.
                    showTimer();
                    isTimerStarted = true;
                    elapsedDate.setTime(elapsedMs);
                    binding.chattingLayout.tvTimer.setText(timeFormat.format(elapsedDate));
                    if (isCountdown) {
                        elapsedMs -= 1000;
                    } else {
                        elapsedMs += 1000;
                    }
                    // updateDuration gets the value after the step, so it runs one second ahead of
                    // the text shown.
                    handler.postDelayed(this, 1000);
                    CallManager.getInstance().setCallDuration((int) elapsedMs);
                }
            } else {
                // The limit has been passed: this ends the call the same way as the balance error
                // does.
                exitWithCode(1002);
                int durationMs = (int) elapsedMs;
                CallManager.getInstance().endMediaCall(peerInfo.getUserId(), durationMs, callId);
                lastDurationSeconds = durationMs;
                if (callRecord != null && callRecord.getUserType() == 5) {
                    showSummaryOnExit = true;
                }
            }
        }
    };

    private StreamView localVideoView;
    private StreamView remoteVideoView;

    /**
     * Uses callId as the room id, so it must run after onPeerInfoLoaded has settled callId. The
     * result goes to onLoginRoomResult.
     */
    private void loginRoom() {
        ZegoHelper.getInstance().loginRoom(callId, 1, this::onLoginRoomResult);
    }

    /**
     * Kept as fields so the very instance posted with a delay can be removed again in
     * openSubscriptionPage and openPayPage, which stops the page from opening twice.
     */
    private Runnable openSubscriptionTask = () -> openSubscriptionPage();

    private Runnable openPayTask = () -> openPayPage();

    @Override
    protected VideoCallPresenter createPresenter() {
        return new VideoCallPresenterImpl();
    }

    @Override
    public Context getContextForView() {
        return context;
    }

    private void startRingingDots() {
        handler.post(ringingDotsTask);
    }

    /**
     * Runs after startPublishing on a good login, so the room callback it installs is set after
     * the one set there. It also builds the video views that the play callback swaps.
     */
    private void registerStreamCallbacks() {
        ZegoHelper.getInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int i, String s) {
                //i 为0时表示拉流成功
                if (i == 0) {
                    if (isIncoming && !isConnectReported) {
                        CallManager.getInstance().acceptMediaCall(peerInfo.getUserId(), callId);
                        isConnectReported = true;
                    }
                    streamId = s;
                    IMLog.d("media call", "拉流成功, streamID: " + s);
                    AppLogger.getInstance().log(ZegoHelper.class, "拉流成功, streamID : %s", s);
                    refreshVideoViews();
                    switchUiState(UI_STATE_CALL_PLAYING);
                    ZegoHelper.getInstance().bindPlayStream(1, streamId);
                } else {
                    // A failed pull is counted with its error code and clears streamId, so
                    // onStreamUpdated then ignores every stream.
                    HashMap<String, String> kv = new HashMap<>();
                    kv.put("error_code", String.valueOf(i));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_play_failed", kv);
                    streamId = null;
                    IMLog.d("media call", "拉流失败, streamID: " + s + " errorCode: " + i);
                    AppLogger.getInstance().log(ZegoHelper.class, "拉流失败, streamID : %s, errorCode : %d", s, i);
                }
            }

            @Override
            public void onVideoSizeChangedTo(String s, int i, int i1) {

            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }
        });
        ZegoHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int i, String s) {
            }

            @Override
            public void onKickOut(int i, String s, String s1) {
            }

            @Override
            public void onReconnect(int i, String s) {
            }

            @Override
            public void onTempBroken(int i, String s) {
            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

                // Only the stream currently being played is handled. 2001 plays it again into
                // bigVideoView, and 2002 stops it.
                for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                    if (streamInfo.streamID.equals(streamId)) {
                        // 2001: stream added, 2002: stream removed
                        if (i == 2001) {
                            AppLogger.getInstance().log(ZegoHelper.class, "Added" + streamId);
                            ZegoHelper.getInstance().startPlay(streamId, binding.bigVideoView);
                        } else if (i == 2002) {
                            ZegoHelper.getInstance().stopPlay(streamId);
                            AppLogger.getInstance().log(ZegoHelper.class, "停止拉流");
                        }
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });

        setupVideoViews();

    }

    private void startCallingDots() {
        handler.post(callingDotsTask);
    }

    /**
     * Removes any delayed post of itself first, so a direct call and a pending openPayTask do not
     * both open the page. The call screen stays open under PayActivity.
     */
    private void openPayPage() {
        handler.removeCallbacks(openPayTask);
        stopRinging();
        ToastUtils.showToast(1002);
        PayActivity.startPayActivity(this);
    }

    /**
     * Sets the own preview into bigVideoView, installs the publisher and room callbacks, wires the
     * mic button, then publishes.
     */
    private void startPublishing() {
        ZegoHelper.getInstance().setPreviewView(binding.bigVideoView);
        ZegoHelper.getInstance().setPublisherCallback(new IZegoLivePublisherCallback() {
            public AuxData onAuxCallback(int bufLen) {
                return null;
            }

            public void onCaptureVideoFirstFrame() {

            }

            public void onCaptureVideoSizeChangedTo(int width, int height) {

            }

            public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo) {
                // Every publish state update touches the ringtone. Once the call is ready it stops
                // ringing; before that it replays the looping ringtone at index 0 unless ringing
                // was already stopped.
                if (isReady) {
                    stopRinging();
                } else {
                    if (!ringingStopped) {
                        ringtonePlayer.play(0, true);
                    }
                }
                //stateCode 为0时表示推流成功
                if (stateCode == 0) {
                    IMLog.d("media call", "推流成功, streamID: " + streamId);
                    AppLogger.getInstance().log(ZegoHelper.class, "推流成功, streamID : %s", streamId);

                    // Outgoing side: checkCallTimeout returns false only for a VIP user whose
                    // record is callable, so only then is startCall sent. Otherwise it may post a
                    // delayed subscription or pay redirect.
                    if (!isIncoming) {
                        if (checkCallTimeout(callRecord)) {
                            return;
                        }
                        if (!isCallReported) {
                            CallManager.getInstance().startMediaCall(peerInfo.getUserId(), callId, IMMediaCallType.VIDEO, CallEvent.source);
                            isCallReported = true;
                        }
                    } else {
                        // Incoming side: vibrate with the repeating pattern unless the user turned
                        // vibration off; stopRinging nulls the vibrator, which skips this
                        // afterwards.
                        if (AppSettings.getInstance().isVibrate()) {
                            if (vibrator != null) {
                                vibrator.vibrate(vibratePattern, 0);
                            }
                        }
                    }
                } else {
                    HashMap<String, String> kv = new HashMap<>();
                    kv.put("error_code", String.valueOf(stateCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_push_failed", kv);
                    IMLog.d("media call", "推流失败, streamID: " + streamId + " errorCode: " + stateCode);
                    AppLogger.getInstance().log(ZegoHelper.class, "推流失败, streamID : %s, errorCode : %d", streamId, stateCode);
                    // Any failure code other than 10000105 republishes at once. No retry count is
                    // kept, so each failure report starts another attempt.
                    if (stateCode != 10000105) {
                        publishLocalStream();
                    }
                }
            }

            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

            }

            public void onCaptureAudioFirstFrame() {

            }

            @Override
            public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }
        });
        binding.chattingLayout.btnMic.setOnClickListener(this::onMicToggleClick);
        ZegoHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onDisconnect(int i, String s) {
                AppLogger.getInstance().log(ZegoHelper.class, "房间与server断开连接", s);
            }

            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });
        publishLocalStream();
    }

    /**
     * Streams are named by user id, so the peer's stream is its peerId. It plays into the small
     * view, and a false return ends the call with code 1003.
     */
    private void playRemoteStream() {
        if (!ZegoHelper.getInstance().startPlay(String.valueOf(peerId), binding.chattingLayout.smallVideoView)) {
            AppLogger.getInstance().log(ZegoHelper.class, "拉流失败, streamID ");
            exitWithCode(1003);
        }
    }

    /**
     * Must run before anything that plays or vibrates. Both raw sounds are loaded in this order;
     * elsewhere play and stop use index 0 and playOnce uses index 1.
     */
    private void initRingingServices() {
        ringtonePlayer = new SoundManager();
        ringtonePlayer.load(this, new int[]{R.raw.audio_ring, R.raw.active_match});
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < 30; i++) {
            vibratePattern[i] = 1000L;
        }
    }

    private void publishLocalStream() {
        if (AppSettings.getInstance().getConfigInfo().getIsOpenCdn() == 1) {
            // In relay mode 1 an RTMP target, the base URL followed by the own user id, is added
            // before publishing; its result is only logged.
            ZegoHelper.getInstance().getZegoLiveRoom().addPublishTarget(AppSettings.getInstance().getZegoRtmpUrl() + myUserId, String.valueOf(myUserId), (i, s) -> {
                AppLogger.getInstance().log(ZegoHelper.class, "addPublishTarget, i : %d ; s : %s", i, s);
            });
        }
        // The stream id is the own user id, which the peer pulls by that name. A false return is
        // only logged; retries come from onPublishStateUpdate.
        if (!ZegoHelper.getInstance().startPublish(String.valueOf(myUserId), "", 0)) {
            AppLogger.getInstance().log(ZegoHelper.class, "推流失败, streamID : %s", String.valueOf(myUserId));
        }
    }

    /**
     * Creates the clip MediaPlayer and attaches it to the surface once the surface exists.
     * onPeerInfoLoaded calls this before setDataSource, which needs the player.
     */
    private void setupVideoSurface() {
        SurfaceHolder holder = binding.playerSurface.getHolder();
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
     * Same pattern as openPayPage, but with exit tip 1001 and SubscriptionActivity started with 6.
     */
    private void openSubscriptionPage() {
        handler.removeCallbacks(openSubscriptionTask);
        stopRinging();
        ToastUtils.showToast(1001);
        SubscriptionActivity.startWithPosition(this, 6);
    }

    /**
     * Plays the recorded clip in place of a live call. With no media URL it only stamps the start
     * time and returns. Otherwise it switches to countdown mode, shows the chat layout without
     * gift or timer, and prepares the clip; onVideoPrepared continues from there.
     */
    private void startPlayingVideo() {
        startTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        String localPath = getRecordedFilePath();
        HashMap<String, String> kv = new HashMap<>();
        // The analytics type is 1 when a cached local file will be played and 0 when the proxied
        // URL is used.
        if (!TextUtils.isEmpty(localPath)) {
            kv.put("type", "1");
        } else {
            kv.put("type", "0");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_playable", kv);
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent("call_video_playable", kv);

        // Seconds only: 9000 ms left prints "9". The timer stays hidden behind the loading view
        // until the clip is prepared.
        timeFormat = new SimpleDateFormat("s", Locale.getDefault());
        binding.chattingLayout.tvTimer.setVisibility(View.INVISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_accept");
        isCountdown = true;
        binding.playerSurface.setVisibility(View.VISIBLE);
        refreshVideoViews();
        switchUiState(UI_STATE_CALL_ACCEPTED_WAITING);
        mediaPlayer.setOnPreparedListener(VideoCallActivity.this::onVideoPrepared);
        mediaPlayer.setOnCompletionListener(VideoCallActivity.this::onVideoCompletion);

        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hang-up on the outgoing layout. The isHostHangup flag comes from the record's isCallable;
     * with no record it is true unless the user type is 1 without both VIP status and at least 100
     * gems. Type 1, VIP, 50 gems gives false.
     */
    private void onCallBackClick(View v) {
        if (isFastClick()) {
            return;
        }
        UserInfo user = AppSettings.getInstance().getUserInfo();
        boolean skipHost;
        if (callRecord != null) {
            skipHost = callRecord.isEnableCall();
        } else {
            if (user.getUserType() != 1 || (user.getVipStatus() == 1 && user.getGems() >= 100)) {
                skipHost = true;
            } else {
                skipHost = false;
            }
        }
        endCall(false, skipHost);
    }

    /**
     * Shared by the live path (true) and the clip path (false). Only a live call shows the pulsing
     * gift button and starts the clock here; the clip path starts the clock from onVideoPrepared.
     */
    private void showConnectedUi(boolean isActiveCall) {
        isReady = true;

        if (peerInfo != null) {
            String nameTitle = peerInfo.getNickname() + AppUtils2.getContext().getString(R.string.comma) + peerInfo.getAge();
            binding.chattingLayout.tvNameAge.setText(nameTitle);
            Glide.with(this).load(peerInfo.getCover()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.chattingLayout.ivCover);

            Glide.with(this).load(peerInfo.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().placeholder(R.drawable.mine_default_avatar))
                    .into(binding.chattingLayout.ivAvatar);

            binding.chattingLayout.tvIntro.setText(peerInfo.getIntro());
            binding.chattingLayout.btnHangup.setOnClickListener(this::onEndCallClick);
            if (isActiveCall) {
                binding.chattingLayout.btnGift.setVisibility(View.VISIBLE);
                startPulse();
            }
            // The gift listener is set even when the button stays hidden on the clip path.
            binding.chattingLayout.btnGift.setOnClickListener(v -> onGiftClick(v));
        }
        handler.removeCallbacks(connectingDotsTask);
        handler.removeCallbacks(ringingDotsTask);
        if (!isTimerStarted) {
            if (isActiveCall) {
                handler.post(timerTask);
            }
        }
        stopRinging();
    }

    /**
     * A 400 ms rise and scale from 1 to 1.5, then a 250 ms pop (1.5 to 1.8 and back) run three
     * times in all, then the looping connecting SVGA and a restarted ripple. The inner end
     * listener fires once, after the last repeat.
     */
    private void playConnectingAnimation() {
        binding.callingLayout.rippleView.stopAnim();
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(1f, 1.5f);
        bounceAnimator.addUpdateListener(this::onBounceUpdate);
        bounceAnimator.setInterpolator(new LinearInterpolator());
        bounceAnimator.setDuration(400);
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ValueAnimator pop = ValueAnimator.ofFloat(1.5f, 1.8f,1.5f);
                pop.setDuration(250);
                pop.addUpdateListener(anim -> {
                    float scale = (float) anim.getAnimatedValue();
                    binding.callingLayout.ivAvatar.setScaleX(scale);
                    binding.callingLayout.ivAvatar.setScaleY(scale);
                });
                pop.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ImageLoader.loadSvga("connecting.svga", binding.callingLayout.svgaConnecting);
                        binding.callingLayout.svgaConnecting.setLoops(-1);
                        binding.callingLayout.ivAvatar.setBackgroundResource(R.drawable.connect_avatar_bg);
                        binding.callingLayout.rippleView.setResource(R.drawable.connect_avatar_bg);
                        binding.callingLayout.rippleView.startAnim();

                    }
                });
                pop.setRepeatCount(2);
                pop.setInterpolator(new LinearInterpolator());
                pop.start();
            }
        });
        bounceAnimator.start();
        stopRinging();
    }

    private void closePage() {
        finish();

    }

    /**
     * User type 5 sees the failure count, and others see the success count only when successFlag
     * is 1. Both layouts get the same text, so it shows whichever layout is visible.
     */
    private void showCallStatus(AccountResponse info) {
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            String status = info.getFailCount() + " " + AppUtils2.getString(R.string.call_unsuccessfully_text);
            binding.incomingLayout.tvCallStatus.setText(status);
            binding.incomingLayout.tvCallStatus.setVisibility(View.VISIBLE);

            binding.callingLayout.tvCallStatus.setText(status);
            binding.callingLayout.tvCallStatus.setVisibility(View.VISIBLE);
        } else if (info.getSuccessFlag() == 1) {
            String status = info.getSuccessCount() + " " + AppUtils2.getString(R.string.call_successfully_text);
            binding.incomingLayout.tvCallStatus.setText(status);
            binding.incomingLayout.tvCallStatus.setVisibility(View.VISIBLE);
            binding.callingLayout.tvCallStatus.setText(status);
            binding.callingLayout.tvCallStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accept was tapped before the call record came back: hide accept, show the connecting dots,
     * and wait for onPeerInfoLoaded.
     */
    private void prepareAcceptedCall() {
        pendingAccept = true;
        handler.removeCallbacks(ringingDotsTask);
        startCallingDots();
        binding.incomingLayout.outerRipple.setVisibility(View.INVISIBLE);
        binding.incomingLayout.tvAccept.setVisibility(View.INVISIBLE);
        binding.incomingLayout.btnAccept.setVisibility(View.INVISIBLE);
        // The accept button's params object, set to bias 0.5, is given to the decline button,
        // which moves decline to the centre.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.incomingLayout.btnAccept.getLayoutParams();
        lp.horizontalBias = 0.5f;
        binding.incomingLayout.btnDecline.setLayoutParams(lp);
        stopRinging();
    }

    private void closeScreen() {
        finish();
    }

    private void onRefreshClick(View view) {
        refreshVideoViews();
    }

    /**
     * Only a good login (code 0) starts publishing and then registers the play and room callbacks.
     * A failure is counted and shown as a toast, and the screen stays open.
     */
    private void onLoginRoomResult(int code, ZegoStreamInfo[] streamList) {
        if (code == 0) {
            AppLogger.getInstance().log(ZegoHelper.class, "登录房间成功, errorCode : %s", code);
            startPublishing();
            registerStreamCallbacks();
        } else {
            HashMap<String, String> kv = new HashMap<>();
            kv.put("error_code", String.valueOf(code));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_loginroom_failed", kv);
            AppLogger.getInstance().log(ZegoHelper.class, "登录房间失败, errorCode : %s", code);
            ToastUtil.makeText(this, "登录房间失败,code + " + code, Toast.LENGTH_SHORT).show();
        }
    }

    private void onMicToggleClick(View v) {
        // isMicOn starts true, so the first tap mutes.
        isMicOn = !isMicOn;
        ZegoHelper.getInstance().enableMic(isMicOn);
    }

    private void onAcceptClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_accept");
        if (isFastClick()) {
            return;
        }
        // With no record yet, the accept is deferred; otherwise the record decides at once between
        // the clip and the live stream.
        if (callRecord == null) {
            prepareAcceptedCall();
        } else {
            startCallIfReady();
        }
    }

    private void closePageNow() {
        finish();
    }

    private void onHangupClick(View v) {
        // Set before the debounce check, so even a tap that is ignored blocks startCallIfReady.
        isHangingUp = true;
        if (isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(mediaId)) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_hangup");
        }
        binding.incomingLayout.btnDecline.setEnabled(false);
        // Rejects the incoming call over IM, then closes 1500 ms after the end toast.
        CallManager.getInstance().declineMediaCall(peerInfo.getUserId(), callId);
        exitAfterToast(() -> closePageNow());
    }

    /**
     * Posted ringDelayMs after the record arrives for an outgoing call that will not really
     * connect. The flag changes the dots text, and the state plays the connecting animation.
     */
    private void showConnectingState() {
        isConnecting = true;
        switchUiState(UI_STATE_CALL_CONNECTING);
    }

    private void onPulseUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.chattingLayout.btnGift.setScaleX(value);
        binding.chattingLayout.btnGift.setScaleY(value);
    }

    /**
     * Reports the preparation time in seconds and uses the clip length in milliseconds as the
     * countdown start; 15000 ms shows "15". If getDuration returns -1, the first timer tick sees a
     * negative value and stops.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        binding.loadingView.setVisibility(View.INVISIBLE);
        binding.chattingLayout.tvTimer.setVisibility(View.VISIBLE);
        HashMap<String, String> kv = new HashMap<>();
        kv.put("duration", String.valueOf((System.currentTimeMillis() - startTimeMillis) / 1000));
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_duration", kv);
        elapsedMs = mp.getDuration();
        if (elapsedMs > 0) {
            elapsedDate.setTime(elapsedMs);
            binding.chattingLayout.tvTimer.setText(timeFormat.format(elapsedDate));
        }
        binding.chattingLayout.countdownView.setVisibility(View.VISIBLE);
        binding.chattingLayout.svgaCountdown.setVisibility(View.VISIBLE);
        ImageLoader.loadSvga("reciprocal.svga", binding.chattingLayout.svgaCountdown);
        // Starts playback and the countdown only after preparation, so the clock matches the clip.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        if (!isTimerStarted) {
            handler.post(timerTask);
        }
    }

    /**
     * When the clip ends, VIP users go to the pay page and others to the subscription page; the
     * call screen is not finished here.
     */
    private void onVideoCompletion(MediaPlayer mp) {
        boolean subscriber = AppSettings.getInstance().getUserInfo().getVipStatus() == 1;
        if (subscriber) {
            openPayPage();
        } else {
            openSubscriptionPage();
        }
    }

    private void closeAfterHangup() {
        finish();
    }

    private void onEndCallClick(View v) {
        if (isFastClick()) {
            return;
        }
        // Disabled at once so a second tap cannot send a second hang-up.
        binding.chattingLayout.btnHangup.setEnabled(false);
        // The duration sent is elapsedMs in milliseconds, the same value the clock shows.
        int duration = (int) elapsedMs;
        CallManager.getInstance().endMediaCall(peerInfo.getUserId(), duration, callId);
        // Asks other screens to refresh user info after the call, as onFinished does.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        if (callRecord != null && callRecord.getUserType() == 5) {
            showSummaryOnExit = true;
        }
        exitAfterToast(() -> closeAfterHangup());
    }

    /**
     * Fills the outgoing layout. The ripple starts only once the avatar has loaded, and the
     * hang-up button cancels through onCallBackClick.
     */
    private void showCallerInfo() {
        if (peerInfo != null) {
            Glide.with(VideoCallActivity.this).load(peerInfo.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().placeholder(R.drawable.mine_default_avatar)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            binding.callingLayout.rippleView.setResource(R.drawable.share_pig_avatar_top_bg);
                            binding.callingLayout.rippleView.startAnim();
                            return false;
                        }
                    }).into(binding.callingLayout.ivAvatar);

            String complement = peerInfo.getNickname() + AppUtils2.getContext().getString(R.string.comma) + peerInfo.getAge();
            binding.callingLayout.tvNameAge.setText(complement);
            Glide.with(this).load(peerInfo.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.callingLayout.ivCover);
            binding.callingLayout.tvIntro.setText(peerInfo.getIntro());

            binding.callingLayout.btnHangup.setOnClickListener(v -> onCallBackClick(v));
        }
    }

    /**
     * Plays sound index 1 once. A true first argument rejects the call; false cancels it and
     * passes isHostHangup along. Every caller in this class passes false. The screen closes after
     * the end toast.
     */
    private void endCall(boolean finishByCaller, boolean isHostHangup) {
        ringtonePlayer.playOnce(1);
        if (finishByCaller) {
            CallManager.getInstance().declineMediaCall(peerInfo.getUserId(), callId);
        } else {
            CallManager.getInstance().cancelMediaCall(peerInfo.getUserId(), callId);
        }

        exitAfterToast(() -> closePage());
    }

    private void onGiftClick(View view) {
        openGiftDialog();
    }

    /**
     * Maps a state to layout visibility. CONNECTING only starts the animation and leaves the
     * layouts as they are.
     */
    private void switchUiState(int state) {
        switch (state) {
            case UI_STATE_CALL_CALLING:
                binding.callingLayout.getRoot().setVisibility(View.VISIBLE);
                binding.chattingLayout.getRoot().setVisibility(View.INVISIBLE);
                showCallerInfo();
                break;
            case UI_STATE_CALL_CONNECTING:
                playConnectingAnimation();
                break;
            case UI_STATE_CALL_ACCEPTED_WAITING:
                binding.incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.callingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.chattingLayout.getRoot().setVisibility(View.VISIBLE);

                showConnectedUi(false);
                break;
            case UI_STATE_CALL_INCOMING:
                updateControlsVisibility();
                binding.incomingLayout.getRoot().setVisibility(View.VISIBLE);
                binding.chattingLayout.getRoot().setVisibility(View.INVISIBLE);
                showIncomingUi();
                break;
            case UI_STATE_CALL_PLAYING:
                binding.incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.callingLayout.getRoot().setVisibility(View.INVISIBLE);
                binding.chattingLayout.getRoot().setVisibility(View.VISIBLE);

                showConnectedUi(true);
                break;
            default:
                break;
        }
    }

    private void updateControlsVisibility() {
        // With a clip and decline switch 0, the decline button is hidden and accept is centred
        // with bias 0.5; otherwise both buttons show.
        if (!TextUtils.isEmpty(mediaId) && AppSettings.getInstance().getDeclineSwitch() == 0) {
            binding.incomingLayout.btnDecline.setVisibility(View.INVISIBLE);
            binding.incomingLayout.tvDecline.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.incomingLayout.btnAccept.getLayoutParams();
            lp.horizontalBias = 0.5f;
            binding.incomingLayout.btnAccept.setLayoutParams(lp);
            binding.incomingLayout.btnAccept.setVisibility(View.VISIBLE);
            binding.incomingLayout.tvAccept.setVisibility(View.VISIBLE);
        } else {
            binding.incomingLayout.btnDecline.setVisibility(View.VISIBLE);
            binding.incomingLayout.tvDecline.setVisibility(View.VISIBLE);
            binding.incomingLayout.btnAccept.setVisibility(View.VISIBLE);
            binding.incomingLayout.tvAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * translation = -value - bounceOffset pixels. A frame with value 1.2 and an offset of 9 px
     * moves the avatar and ripple to -10.2, and the name and info rows sit 2 dp lower.
     */
    private void onBounceUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.callingLayout.ivAvatar.setScaleX(value);
        binding.callingLayout.ivAvatar.setScaleY(value);
        float translation = -value - bounceOffset;
        binding.callingLayout.ivAvatar.setTranslationY(translation);
        binding.callingLayout.rippleView.setTranslationY(translation);
        binding.callingLayout.tvNameAge.setTranslationY(DensityUtil.dp2px(2) + translation);
        binding.callingLayout.infoLayout.setTranslationY(translation + DensityUtil.dp2px(2));
        bounceOffset += DensityUtil.dp2px(3);
    }

    /**
     * Delayed form of handleConnectTimeout, used on the outgoing publish path and when the record
     * arrives.
     */
    private boolean checkCallTimeout(AccountResponse response) {
        return handleConnectTimeout(response, true);
    }

    /**
     * Returns false only for a VIP user whose record is callable, meaning the live call may go
     * ahead; every other case returns true. Non-VIP users are sent to subscription and VIP users
     * to pay. With a delay, an outgoing call posts that page after ringDelayMs + 3000, e.g. 2000 +
     * 3000 = 5000 ms. An incoming call opens it at once when there is no clip, and opens nothing
     * when there is one.
     */
    private boolean handleConnectTimeout(AccountResponse response, boolean delayScheduling) {
        boolean payUser = AppSettings.getInstance().getUserInfo().getVipStatus() == 1;
        boolean hasMedia = !TextUtils.isEmpty(mediaId);
        if (!payUser) {
            if (delayScheduling) {
                if (!isIncoming) {
                    handler.postDelayed(openSubscriptionTask, ringDelayMs + 3000L);
                } else if (!hasMedia) {
                    openSubscriptionPage();
                } else {
                    return true;
                }
            } else {
                if (!hasMedia) {
                    openSubscriptionPage();
                } else {
                    return true;
                }
            }
            return true;
        } else {
            if (response != null && response.isEnableCall()) {
                return false;
            }
            if (delayScheduling) {
                if (!isIncoming) {
                    handler.postDelayed(openPayTask, ringDelayMs + 3000L);
                } else if (!hasMedia) {
                    openPayPage();
                } else {
                    return true;
                }
            } else {
                if (!hasMedia) {
                    openPayPage();
                } else {
                    return true;
                }
            }
            return true;
        }
    }

    /**
     * true means the clip path and false means the live peer stream. For example, a non-VIP
     * incoming call with no clip opens the subscription page, and startPlayingVideo then returns
     * early because mediaId is empty.
     */
    private void startCallIfReady() {
        if (isHangingUp) {
            return;
        }
        if (handleConnectTimeout(callRecord, false)) {
            startPlayingVideo();
            return;
        }
        playRemoteStream();
    }

    /**
     * Arbitrary distinct values used only by switchUiState.
     */
    private final static int UI_STATE_CALL_CALLING = 10000;
    private final static int UI_STATE_CALL_INCOMING = 10005;
    private final static int UI_STATE_CALL_ACCEPTED_WAITING = 10006;
    private final static int UI_STATE_CALL_PLAYING = 10001;
    private final static int UI_STATE_CALL_CONNECTING = 10004;

    /**
     * Every coded exit: log, play sound index 1 once, show the tip for the code, then finish after
     * the 1500 ms end toast.
     */
    private void exitWithCode(int code) {
        IMLog.d("media call", "exit type = " + code);
        ringtonePlayer.playOnce(1);
        ToastUtils.showToast(code);
        exitAfterToast(() -> closeScreen());
    }

    /**
     * Fills the incoming layout and wires Accept and Decline. The inner ripple waits for the
     * avatar to load; the outer ripple starts at once.
     */
    private void showIncomingUi() {
        if (peerInfo != null) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_show");

            Glide.with(VideoCallActivity.this).load(peerInfo.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().placeholder(R.drawable.mine_default_avatar)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.incomingLayout.rippleView.setResource(R.drawable.share_pig_avatar_top_bg);
                            binding.incomingLayout.rippleView.startAnim();
                            return false;
                        }
                    }).into(binding.incomingLayout.ivAvatar);

            binding.incomingLayout.outerRipple.setResource(R.drawable.connect_avatar_bg_min);
            binding.incomingLayout.outerRipple.startAnim();

            String complement = peerInfo.getNickname() + AppUtils2.getContext().getString(R.string.comma) + peerInfo.getAge();
            binding.incomingLayout.tvNameAge.setText(complement);
            Glide.with(this).load(peerInfo.getCover())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.incomingLayout.ivCover);
            binding.incomingLayout.tvIntro.setText(peerInfo.getIntro());
            binding.incomingLayout.btnAccept.setOnClickListener(v -> onAcceptClick(v));
            binding.incomingLayout.btnDecline.setOnClickListener(v -> onHangupClick(v));
        }
        startRingingDots();
    }

    /**
     * Does nothing until setupVideoViews has built the remote view. It is used on play success, on
     * clip start and by the switch button.
     */
    private void refreshVideoViews() {
        if (remoteVideoView != null) {
            remoteVideoView.swap(localVideoView);
        }
    }

    /**
     * Only a running animator is cancelled. Its listeners are removed first, so cancel triggers no
     * callbacks.
     */
    private void cancelPulseAnimator() {
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * Common exit with the generic call-over message.
     */
    private void exitAfterToast(Runnable task) {
        showExitMessage(task, AppUtils2.getContext().getString(R.string.call_is_over));
    }

    /**
     * Safe to call repeatedly. After the first call, vibrator is null and ringingStopped stays
     * true.
     */
    private void stopRinging() {
        ringingStopped = true;
        if (ringtonePlayer != null) {
            ringtonePlayer.stop(0);
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Every exit path passes through here. The task runs 1500 ms later, and the handler clear in
     * onDestroy drops it if the activity is destroyed first.
     */
    private void showExitMessage(Runnable task, String message) {
        IMLog.d("media call", "exit msg = " + message);
        cancelPulseAnimator();
        stopRinging();
        ToastUtil.show(message);
        handler.postDelayed(task, 1500L);
    }

    private void showTimer() {
        binding.chattingLayout.svgaCountdown.setVisibility(View.VISIBLE);
        binding.chattingLayout.tvTimer.setVisibility(View.VISIBLE);
    }

    /**
     * Empty when there is no peer or no cached clip for the peer's id; callers then fall back to
     * the proxy URL or report type 0.
     */
    private String getRecordedFilePath() {
        if (peerInfo == null) {
            return "";
        } else {
            long userId = peerInfo.getUserId();
            if (CacheUtils.hasCache(String.valueOf(userId))) {
                String filePath = CacheUtils.getCachePath(String.valueOf(userId));
                return filePath;
            }
        }
        return "";
    }

    /**
     * Page and event stats are logged even when there is no peer and no dialog opens.
     */
    private void openGiftDialog() {
        String screenName = "gift";
        EventTracker.getInstance().logEvent(screenName);
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent(screenName);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_gift");

        if (peerInfo != null) {
            GiftDialog.show(this.getSupportFragmentManager(), ChatHelper.toChatUser(peerInfo), false, GiftScene.MEDIA_CALL.value()).show2();
        }
    }

    /**
     * For an incoming call the buttons are hidden first; updateControlsVisibility, run inside the
     * incoming state, then decides which are shown.
     */
    private void initCallUi() {
        if (isIncoming) {
            binding.incomingLayout.btnDecline.setVisibility(View.INVISIBLE);
            binding.incomingLayout.tvDecline.setVisibility(View.INVISIBLE);
            binding.incomingLayout.btnAccept.setVisibility(View.INVISIBLE);
            binding.incomingLayout.tvAccept.setVisibility(View.INVISIBLE);
            switchUiState(UI_STATE_CALL_INCOMING);
        } else {
            switchUiState(UI_STATE_CALL_CALLING);
            startConnectingDots();
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing call screen, and NEW_TASK is added when the
     * context is not an activity. callDuration is a limit in milliseconds, and 0 means none.
     */
    public static void start(Context context, LiveItem item, boolean isIncoming, long callDuration) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", item);
        intent.putExtra("IS_PASSIVE", isIncoming);
        intent.putExtra("DURATION", callDuration);
        context.startActivity(intent);
    }

    /**
     * The local view wraps bigVideoView and the remote view wraps smallVideoView, matching where
     * the preview and the peer's play start; swap exchanges them.
     */
    private void setupVideoViews() {
        ArrayList<StreamView> list = new ArrayList<>();
        localVideoView = new StreamView(binding.bigVideoView, true, String.valueOf(myUserId));
        localVideoView.setRenderMode(ZegoHelper.getInstance().getRenderMode());
        remoteVideoView = new StreamView(binding.chattingLayout.smallVideoView, false, String.valueOf(peerId));
        remoteVideoView.setRenderMode(ZegoHelper.getInstance().getRenderMode());
        list.add(localVideoView);
        list.add(remoteVideoView);
        ZegoHelper.getInstance().setVideoViews(list);
        binding.chattingLayout.btnSwitch.setOnClickListener(this::onRefreshClick);
    }

    /**
     * Ringing services come first because publish callbacks use them. The call info request uses
     * peerId from readIntentExtras and answers asynchronously in onPeerInfoLoaded.
     */
    @Override
    protected void initViews() {
        initRingingServices();
        presenter.requestCallInfo(peerId, 2, CallEvent.source);
        ZegoHelper.getInstance().enableCamera(true);
        ZegoHelper.getInstance().enableSpeaker(true);
        ZegoHelper.getInstance().enableFrontCamera(true);
        initData();
        requestPermissions(101);
        initCallUi();
        setupCallListeners();
        binding.callingLayout.bgMask.setBackgroundColor(AppUtils2.getContext().getColor(R.color.transparent));
    }

    /**
     * Both listeners are registered with IMManager here and removed in onDestroy.
     */
    private void setupCallListeners() {
        mediaCallListener = new IMMediaCallAdapter() {
            // Makes sure playRemoteStream runs once, whether onPermission or onConnected triggers
            // it first.
            private boolean connectedHandled;

            @Override
            public void onError(IMMediaCallErrorInfo info) {
                IMLog.d("media", "onError");
                IMMediaCallError errorType = info.error;
                // Busy and cancel errors play the end sound and show their own message; any other
                // error closes with the generic message.
                if (errorType == IMMediaCallError.OTHER_BUSY) {
                    ringtonePlayer.playOnce(1);
                    showExitMessage(this::exitForBusy, AppUtils2.getContext().getString(R.string.other_busy));
                } else if (errorType == IMMediaCallError.MEDIA_CALL_CANCEL) {
                    ringtonePlayer.playOnce(1);
                    showExitMessage(this::exitForCancel, AppUtils2.getContext().getString(R.string.call_canceled));
                } else {
                    exitAfterToast(this::exitForError);
                }
            }

            private void exitForError() {
                VideoCallActivity.this.finish();
            }

            private void exitForCancel() {
                VideoCallActivity.this.finish();
            }

            private void exitForBusy() {
                VideoCallActivity.this.finish();
            }

            @Override
            public void onAccepted(IMMediaCallAcceptedInfo info) {
                IMLog.d("media chatting", "onAccepted");
            }

            // Stores every permission error for timerTask. On an outgoing call, MEDIA_CALL_START
            // marks the call started and begins pulling the peer stream.
            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                IMLog.d("media chatting", "onPermission");
                lastError = info.error;
                if (!isIncoming && !connectedHandled) {
                    if (lastError != null && lastError == IMMediaCallError.MEDIA_CALL_START) {
                        IMLog.d("media chatting", "onConnected from permisssion");
                        CallManager.getInstance().stopPermissionTimer();
                        connectedHandled = true;
                        playRemoteStream();
                    }
                }
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                // The limit is updated on every connect event, even after the stream has already
                // started.
                callDurationMs = info.duration;
                IMLog.d("media chatting", "onConnected");
                if (!connectedHandled) {
                    connectedHandled = true;
                    playRemoteStream();
                }
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo info) {
                // Ignores finish events from other callers once a peer is known: with peerId 42,
                // callerId 7 is dropped. With peerId 0 every event is handled.
                if (peerId > 0 && info.fromUin != peerId) {
                    return;
                }
                IMLog.d("media chatting", "onFinished");
                IMMediaCallMsgType msgType = info.msgType;

                if (msgType == IMMediaCallMsgType.DECLINE_BY) {
                    ringtonePlayer.playOnce(1);
                    showExitMessage(this::exitForDecline, AppUtils2.getContext().getString(R.string.call_declined));
                } else {
                    if (msgType == IMMediaCallMsgType.CANCEL || msgType == IMMediaCallMsgType.CANCEL_BY) {
                        ringtonePlayer.playOnce(1);
                        showExitMessage(this::exitForCancelBy, AppUtils2.getContext().getString(R.string.call_canceled));
                    } else {
                        // Only a normal end with record status 5 requests the summary dialog.
                        if (msgType == IMMediaCallMsgType.END && callRecord != null && callRecord.getUserType() == 5) {
                            showSummaryOnExit = true;
                        }
                        showExitMessage(this::exitForEnd, AppUtils2.getContext().getString(R.string.call_is_over));
                    }
                }
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            }

            private void exitForEnd() {
                VideoCallActivity.this.finish();
            }

            private void exitForCancelBy() {
                VideoCallActivity.this.finish();
            }

            private void exitForDecline() {
                VideoCallActivity.this.finish();
            }
        };
        giftListener = new CommandListener() {
            @Override
            public void onCommand(CmdType type, Object data) {
                // An insufficient-balance command only shows the tip and does not end the call.
                if (type == CmdType.INSUFFICIENT_BALANCE) {
                    ToastUtils.showToast(1002);
                } else if (type == CmdType.GIFT_SENT_SUCCESS) {
                    if (data instanceof ChatMessage) {
                        ChatMessage giftMsg = (ChatMessage) data;
                        ExtensionData base = giftMsg.extensionData;
                        if (base instanceof MsgGiftEntity) {
                            MsgGiftEntity gift = (MsgGiftEntity) base;
                            // Sent and received gifts open the same panel, told apart by 1000 and
                            // 1001.
                            GiftAnimationDialog.show(getSupportFragmentManager(), gift.image, 1000).showDialog();
                        }
                    }
                }
            }

            @Override
            public void onGiftReceived(NewMessage message) {
                MsgGiftEntity data = (MsgGiftEntity) ((ChatMessage) message).extensionData;
                GiftAnimationDialog.show(getSupportFragmentManager(), data.image, 1001).showDialog();
            }
        };
        IMManager.getInstance().addMediaCallListener(mediaCallListener);
        IMManager.getInstance().addCommandListener(giftListener);
    }

    /**
     * 350 ms squeeze to 0.8 and back, repeated without end until cancelPulseAnimator runs on exit.
     */
    private void startPulse() {
        cancelPulseAnimator();
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        pulseAnimator.addUpdateListener(this::onPulseUpdate);
        pulseAnimator.setDuration(350);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.start();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Any exception is swallowed. Without a USER extra, peerId stays 0, callId stays null and
        // myUserId is not read.
        try {
            Intent intent = getIntent();
            peerInfo = (LiveItem) intent.getSerializableExtra("USER");
            if (peerInfo != null) {
                peerId = peerInfo.getUserId();
                callId = peerInfo.getRoomId();
                myUserId = AppSettings.getInstance().getUserInfo().getUserId();
            }
            isIncoming = intent.getBooleanExtra("IS_PASSIVE", false);
            callDurationMs = intent.getLongExtra("DURATION", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startConnectingDots() {
        handler.post(connectingDotsTask);
    }

    /**
     * The call screen opens without the base login check.
     */
    protected boolean needsLoginCheck() {
        return false;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_call_layout;
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadFail() {

    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onBackPressed2() {
        // Back and swipe exits both go through exit code 1000.
        onExitRequested();
    }

    @Override
    public void onExitRequested() {
        exitWithCode(1000);
    }

    @Override
    public void finish() {
        super.finish();
        // Leaves the Zego room on every finish, after the base finish.
        ZegoHelper.getInstance().logoutRoom();
        //logout zego server
        UserInfo me = AppSettings.getInstance().getUserInfo();
        // Spend is reported only for VIP users of type 1, with whole minutes rounded up: 125000 ms
        // is 2 min 5 s, counted as 3 minutes times the video call price.
        if (elapsedMs > 0) {
            if (me != null && me.getVipStatus() == 1 && me.getUserType() == 1) {
                long seconds = elapsedMs / 1000 % 60;
                long minutes = elapsedMs / 1000 / 60;
                if (seconds != 0) {
                    minutes++;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("item_name", "video_call");
                params.put("virtual_currency_name", "gem");
                params.put("value", String.valueOf(minutes * AppSettings.getInstance().getCallVideoPrice()));
                com.garvitor.live.firebase.EventTracker.getInstance().logEvent("spend_virtual_currency", params);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        IMLog.d("media call", "\n\n=============video start");
        super.onCreate(savedInstanceState);
        isRunning = true;
        // The UTC zone must be set before any formatting, or the mm:ss text would include the
        // local offset.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected void onDestroy() {
        // Clears every pending task first (dots, clock, delayed redirects, delayed finishes), so
        // none runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        cancelPulseAnimator();
        IMManager.getInstance().removeMediaCallListener(mediaCallListener);
        IMManager.getInstance().removeCommandListener(giftListener);
        // Lets an audio room refresh its status once the call screen goes away.
        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_STATUS");
        super.onDestroy();
        isRunning = false;
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The summary uses the last elapsedDate with the current format, which is seconds only
        // after clip playback.
        if (showSummaryOnExit) {
            if (ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
                EstimateDialogLauncher.show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), String.valueOf(peerInfo.getUserId()), peerInfo.getAvatar(), peerInfo.getNickname(), peerInfo.getCover(), timeFormat.format(elapsedDate));
            }
        }

        // Back in the audio room: hide the float window and refresh the room status
        if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
            if (FloatViewManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().hide();
                AudioFloatHelper.restore(String.valueOf(FloatViewManager.getInstance().getRoom().getRoomId()), FloatViewManager.getInstance().getRoom());
            }
        }
        // Elsewhere: show the float window again while a room is active
        else {
            if (FloatViewManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().show(getApplicationContext());
                AudioFloatHelper.restore(String.valueOf(FloatViewManager.getInstance().getRoom().getRoomId()), FloatViewManager.getInstance().getRoom());
            }
        }

        IMLog.d("media call", "=============video end\n\n" + FloatViewManager.getInstance().getState()+" room id "+FloatViewManager.getInstance().isShowing());
    }

    /**
     * Both events end the outgoing call by cancelling it. A hang-up flag of 1 from settings is
     * passed as isHostHangup.
     */
    @Subscribe
    @Override
    public void onMessageEvent(String event) {
        if (TextUtils.equals("EVENT_FINISH_CALLING_NO_VIP", event)) {
            boolean finishByCaller = AppSettings.getInstance().getNoVipHangupFlag() == 1;
            endCall(false, finishByCaller);
        } else if (TextUtils.equals("EVENT_FINISH_CALLING_NO_GEM", event)) {
            boolean finishByCaller = AppSettings.getInstance().getNoGemHangupFlag() == 1;
            endCall(false, finishByCaller);
        }
    }

    @Override
    public void onInsufficientBalance() {
        exitWithCode(1002);
    }

    /**
     * The order matters: mediaId and callRecord must be set before checkCallTimeout, callId must
     * be final before loginRoom, and the player must exist before the deferred accept can start
     * it.
     */
    @Override
    public void onPeerInfoLoaded(ApiResponse<AccountResponse> resp) {
        AccountResponse data = resp.getData();
        mediaId = data.getVideoUrl();
        callRecord = data;
        ringDelayMs = NumberUtil.getRingDelay();
        if (!isIncoming) {
            callId = data.getRoomId();
            // The connecting animation is posted only when the call will not go live, which is the
            // same true result that scheduled the redirect.
            if (checkCallTimeout(data)) {
                handler.postDelayed(this::showConnectingState, ringDelayMs);
            }
        }

        if (!TextUtils.isEmpty(mediaId)) {
            // A clip call with no room id uses the own user id as the room.
            if (TextUtils.isEmpty(callId)) {
                callId = String.valueOf(AppSettings.getInstance().getUserInfo().getUserId());
            }

            setupVideoSurface();
            String proxyUrl = SocialApplication.getProxyCache().getProxyUrl(mediaId);
            try {
                String filePath = getRecordedFilePath();
                // A cached local clip is preferred; otherwise the proxy cache URL for the media is
                // played.
                if (TextUtils.isEmpty(filePath)) {
                    filePath = proxyUrl;
                }
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } catch (Exception e) {
                e.printStackTrace();
                // The clip cannot be played, so the call continues as one without a clip.
                mediaId = null;
            }
        }

        loginRoom();
        // Completes an Accept tap made before the record arrived.
        if (pendingAccept) {
            startCallIfReady();
        }

        showCallStatus(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the audio room float window hidden while the call screen is in front.
        FloatWindowManager.getInstance().hide();
    }
}
