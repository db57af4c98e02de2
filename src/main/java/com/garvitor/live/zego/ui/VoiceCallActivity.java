/*
 * Runs one-to-one voice calls for both the caller and the callee, using the IM signalling layer
 * and the Zego audio room. onCreate reads the peer from the intent, and setupCall asks the
 * presenter for call info. onPeerInfoLoaded then logs into the room named by callKey; a successful
 * login sets up publishing of the local stream and the player callbacks. The caller sends an
 * invite once its stream publishes and starts playing the peer when connect or permission signals
 * arrive; the callee starts playing when it accepts, and both switch to the connected layout on
 * the first successful play. A one-second timer counts the duration, and remaining-time or balance
 * signals can end the call; every exit stops alerts, shows a toast and finishes after a delay. All
 * timers run on one Handler, and flags such as isTicking, inviteSent and hasPlayed keep each step
 * from running twice.
 */
package com.garvitor.live.zego.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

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
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.NewMessage;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.AccountResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.LiveItem;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityVoiceCallBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.videocall.contract.VideoCallPresenter;
import com.garvitor.live.videocall.contract.VideoCallView;
import com.garvitor.live.videocall.presenter.VideoCallPresenterImpl;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;
import com.garvitor.live.ui.audio.helper.AudioFloatHelper;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.NumberUtil;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.utils.lifecycle.ActivityStack;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements VideoCallView so the presenter can hand back call info or report failures. The
 * binding holds three layouts (calling, incoming and connected), and switchState chooses which of
 * them are visible.
 */
public class VoiceCallActivity extends BaseMvpActivity<ActivityVoiceCallBinding, VideoCallPresenter, VideoCallView> implements VideoCallView {
   /**
    * Static flag readable from other classes. It is set true only after onCreate passes the busy
    * check and sets up the call, and it is cleared in onDestroy.
    */
   public static volatile boolean isActive = false;

   /**
    * Both audio flags start on, are flipped by the toggle handlers and pushed to
    * ZegoSessionConfig; the icon shown always follows the new value.
    */
   private boolean isMicOn = true;
   private boolean isSpeakerOn = true;
   /**
    * Handler bound to the thread that builds the activity. Every dot animation, timer tick,
    * countdown tick and delayed finish is posted here, so onDestroy can clear them all with one
    * call.
    */
   private Handler handler = new Handler();
   /**
    * Formats elapsed milliseconds as minutes and seconds. onCreate sets it to UTC, so a duration
    * such as 65000 ms prints as 01:05 rather than being shifted by the local zone offset.
    */
   private SimpleDateFormat timeFormat = new SimpleDateFormat( "mm:ss", Locale.getDefault() );
   /**
    * Used only for the countdown label, which shows just the seconds field of remainingTime.
    */
   private SimpleDateFormat secondsFormat = new SimpleDateFormat( "ss", Locale.getDefault() );
   /**
    * One Date reused by the call timer, the countdown and onDestroy. Each of them sets its time
    * right before formatting, so the value is only meaningful at that moment.
    */
   private Date displayDate = new Date();

   /**
    * The user's own uid, used as the id of the published stream.
    */
   private long streamId;
   /**
    * Random delay drawn by NumberUtil.randomDelay when call info loads. The caller waits this long
    * before entering the waiting state, and adds 2000 ms to it before a subscription or payment
    * prompt appears.
    */
   private volatile int ringTimeout;
   /**
    * Uid of the other party, taken from the intent's LiveItem. It is also the fallback id of the
    * stream to play.
    */
   private long peerId;
   private LiveItem peerUser;
   /**
    * Signalling listener (finished, error, permission, connected), added in registerCallListeners
    * and removed in onDestroy.
    */
   private IMMediaCallListener callEventListener;
   /**
    * Command listener for balance and gift commands; it has the same lifetime as
    * callEventListener.
    */
   private CommandListener callListener;
   // True when this side receives the call.
   private boolean isPassive;
   /**
    * Room id used by loginRoom and by every signalling message. It starts as the peer's room id
    * and, for the caller, is replaced by the room id in the call info response.
    */
   private String callKey;
   /**
    * Last error reported by onPermission. callTimerTask reads it on every tick to decide whether
    * the call must end.
    */
   public IMMediaCallError lastError;
   /**
    * Id of the stream that last played successfully, or null after a play failure. onStreamUpdated
    * reacts only to updates for this id.
    */
   private String playStreamId;
   /**
    * Set by stopAlerts; once it is true, publish state updates no longer restart the ringtone.
    */
   private boolean isStopped;
   /**
    * Set by showWaitingState; it switches connectingDots to the waiting text.
    */
   private volatile boolean isWaiting;
   /**
    * Makes the callee send the accept signal only on the first successful play.
    */
   private volatile boolean hasPlayed;
   /**
    * Set when the callee taps decline; from then on tryStartPlay does nothing.
    */
   private boolean cancelRequested;
   /**
    * Limit for the call timer, in the same units as elapsedMillis; 0 means no limit. It comes from
    * the DURATION extra and is replaced by the value from onConnected.
    */
   private long connectDuration;
   /**
    * Response from requestCallInfo. It stays null until onPeerInfoLoaded runs, and several balance
    * and rating checks test for that.
    */
   private AccountResponse callInfo;

   /**
    * Repeating scale animation of the gift icon; it is null before it starts and after
    * stopPulseAnimation.
    */
   private ValueAnimator pulseAnimator;
   private SoundManager soundPlayer;
   /**
    * Set to null by stopAlerts, so vibration can never start again once alerts have been stopped.
    */
   private Vibrator vibrator;
   /**
    * Connected time in ms, advanced by 1000 on each timer tick. It is sent as the duration in
    * hang-up and end signals and used for the spend event in finish.
    */
   private long elapsedMillis;
   /**
    * True once the timer has run a tick, so showConnectedView does not post a second timer chain.
    */
   private volatile boolean isTicking;

   /**
    * Filled with 30 values of 1000 ms in initAlertResources. Vibrator reads it as alternating off
    * and on durations, which gives one second of pause followed by one second of vibration.
    */
   private long[] vibratePattern = new long[30];
   /**
    * Set when a call with status 5 ends; onDestroy then shows the end-of-call dialog.
    */
   private boolean shouldShowRating = false;
   /**
    * Keeps updateRemainingTime from starting the countdown twice.
    */
   private boolean isCountdownRunning;
   private boolean busyExit;
   /**
    * Set when the callee taps accept before call info arrives; onPeerInfoLoaded then retries
    * tryStartPlay.
    */
   private boolean isShowPending;
   /**
    * Countdown value in ms, lowered by 1000 on each countdown tick.
    */
   private long remainingTime;
   /**
    * Set once the connected layout is shown. From then on, publish updates stop the alerts instead
    * of ringing.
    */
   private volatile boolean isCallShown;
   /**
    * Keeps the caller from sending the invite more than once when publishing succeeds again after
    * a retry.
    */
   private volatile boolean inviteSent;
   /**
    * Grows by dp2px(3) on every frame of the connect animation, so the avatar and the info block
    * rise further on each frame.
    */
   private int translationOffset;

   /**
    * Caller status text with an animated suffix. frame modulo 4 gives "", ".", ".." and "...", and
    * the runnable reposts itself every 500 ms, so one cycle takes 2 s. It keeps running until
    * showConnectedView removes it.
    */
   private Runnable connectingDots = new Runnable() {
      private int frame;

      public void run() {
         int step = this.frame % 4;
         String dots = step == 0 ? "" : (step == 1 ? "." : (step == 2 ? ".." : "..."));
         // Once isWaiting is set, the waiting string replaces the calling string; both strings
         // take the dot suffix as their format argument.
         String statusText = VoiceCallActivity.this.isWaiting
               ? VoiceCallActivity.this.context.getString( 2131887965, new Object[]{dots} )
               : VoiceCallActivity.this.context.getString( 2131887954, new Object[]{dots} );
         ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.tvStatus.setText( statusText );
         VoiceCallActivity.this.handler.postDelayed( this, 500L );
         this.frame++;
      }
   };
   /**
    * The same dot cycle for the incoming layout. bindConnectedUi starts it, and showCallingLayout
    * or showConnectedView removes it.
    */
   private Runnable ringingDots = new Runnable() {
      private int frame;

      public void run() {
         int step = this.frame % 4;
         String dots = step == 0 ? "" : (step == 1 ? "." : (step == 2 ? ".." : "..."));
         String statusText = VoiceCallActivity.this.context.getString( 2131888043, new Object[]{dots} );
         ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutIncoming.tvStatus.setText( statusText );
         VoiceCallActivity.this.handler.postDelayed( this, 500L );
         this.frame++;
      }
   };
   /**
    * The same dot cycle for the incoming layout, used after the callee accepts before call info
    * has arrived. It keeps reposting until onDestroy clears the handler.
    */
   private Runnable waitingDots = new Runnable() {
      private int frame;

      public void run() {
         int step = this.frame % 4;
         String dots = step == 0 ? "" : (step == 1 ? "." : (step == 2 ? ".." : "..."));
         String statusText = VoiceCallActivity.this.context.getString( 2131887965, new Object[]{dots} );
         ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutIncoming.tvStatus.setText( statusText );
         VoiceCallActivity.this.handler.postDelayed( this, 500L );
         this.frame++;
      }
   };
   // Ticks the call duration every second and ends the call when time or balance runs out.
   private final Runnable callTimerTask = new Runnable() {
      public void run() {
         // The call continues only while there is no limit or the limit has not been passed, and
         // lastError is neither INSUFFICIENT_BALANCE nor MEDIA_CALL_END. For example, with
         // connectDuration 60000, the tick that finds elapsedMillis at 61000 is the first to hang
         // up.
         if (VoiceCallActivity.this.connectDuration == 0L || VoiceCallActivity.this.elapsedMillis <= VoiceCallActivity.this.connectDuration) {
            if (VoiceCallActivity.this.lastError == null || VoiceCallActivity.this.lastError != IMMediaCallError.INSUFFICIENT_BALANCE) {
               if (VoiceCallActivity.this.lastError == null || VoiceCallActivity.this.lastError != IMMediaCallError.MEDIA_CALL_END) {
                  VoiceCallActivity activity = VoiceCallActivity.this;
                  // Marks the timer as started, so showConnectedView never posts a second chain.
                  activity.isTicking = true;
                  // The second is added before it is displayed, so the first tick shows 00:01.
                  VoiceCallActivity.this.elapsedMillis = VoiceCallActivity.this.elapsedMillis + 1000L;
                  VoiceCallActivity.this.displayDate.setTime( VoiceCallActivity.this.elapsedMillis );
                  ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutConnected.tvDuration.setText( VoiceCallActivity.this.timeFormat.format( VoiceCallActivity.this.displayDate ) );
                  // The task reposts itself only in this branch; the end branches below do not,
                  // and that is what stops the chain.
                  VoiceCallActivity.this.handler.postDelayed( VoiceCallActivity.this.callTimerTask, 1000L );
                  // Reports the running duration in ms to CallManager every second.
                  CallManager.getInstance().setCallDuration( (int)VoiceCallActivity.this.elapsedMillis );
               } else {
                  // MEDIA_CALL_END branch: shows error 1004, leaves through the delayed finish in
                  // errorExit, and sends an end-call signal with the final duration instead of a
                  // hang-up.
                  VoiceCallActivity.this.errorExit( 1004 );
                  int videoDuration = (int)VoiceCallActivity.this.elapsedMillis;
                  // Status 5 in the call info marks the calls that get the rating dialog from
                  // onDestroy.
                  if( VoiceCallActivity.this.callInfo != null && VoiceCallActivity.this.callInfo.getUserType() == 5 ) {
                     VoiceCallActivity.this.shouldShowRating = true;
                  }

                  CallManager.getInstance().endMediaCall( VoiceCallActivity.this.peerUser.getUid(), videoDuration, VoiceCallActivity.this.callKey );
               }
            } else {
               // Insufficient balance branch: the same exit as the over-limit branch below, with a
               // hang-up signal carrying the elapsed duration.
               VoiceCallActivity.this.errorExit( 1002 );
               int videoDuration = (int)VoiceCallActivity.this.elapsedMillis;
               if( VoiceCallActivity.this.callInfo != null && VoiceCallActivity.this.callInfo.getUserType() == 5 ) {
                  VoiceCallActivity.this.shouldShowRating = true;
               }

               CallManager.getInstance().endMediaCall( VoiceCallActivity.this.peerUser.getUid(), videoDuration, VoiceCallActivity.this.callKey );
            }
         } else {
            // Over-limit branch, taken when connectDuration is non-zero and elapsedMillis has
            // passed it.
            VoiceCallActivity.this.errorExit( 1002 );
            int videoDuration = (int)VoiceCallActivity.this.elapsedMillis;
            if( VoiceCallActivity.this.callInfo != null && VoiceCallActivity.this.callInfo.getUserType() == 5 ) {
               VoiceCallActivity.this.shouldShowRating = true;
            }

            CallManager.getInstance().endMediaCall( VoiceCallActivity.this.peerUser.getUid(), videoDuration, VoiceCallActivity.this.callKey );
         }

      }
   };
   /**
    * Posted by shouldDelayStart for the caller. goToSubscription removes it, so a direct call and
    * the delayed post do not both open the screen.
    */
   private Runnable showSubscriptionTask = () -> this.goToSubscription();
   private Runnable payTask = () -> this.goToPayment();
   /**
    * Counts remainingTime down by one second per tick and shows its seconds field. It stops
    * reposting on the tick that finds remainingTime already negative. For example, starting at
    * 3000 ms, the first tick shows 02.
    */
   private Runnable countdownTask = new Runnable() {
      public void run() {
         if (VoiceCallActivity.this.remainingTime < 0L) {
            ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutConnected.layoutCountdown.setVisibility( View.INVISIBLE );
            VoiceCallActivity.this.isCountdownRunning = false;
            VoiceCallActivity.this.handler.removeCallbacks( VoiceCallActivity.this.countdownTask );
         } else {
            VoiceCallActivity.this.remainingTime -= 1000L;
            VoiceCallActivity.this.displayDate.setTime( VoiceCallActivity.this.remainingTime );
            ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutConnected.tvCountdown.setText( AppUtils2.getString( 2131888017, VoiceCallActivity.this.secondsFormat.format( VoiceCallActivity.this.displayDate ) ) );
            VoiceCallActivity.this.handler.postDelayed( VoiceCallActivity.this.countdownTask, 1000L );
         }

      }
   };


   /**
    * Common error exit: plays sound slot 1 once, shows the error toast for type, then the default
    * exit toast, and finishes 1.5 s later.
    */
   private void errorExit(int type) {
      IMLog.d( "media call", "errorExit type = " + type );
      this.soundPlayer.playOnce( 1 );
      ToastUtils.showToast( type );
      this.exitWithDefaultToast( this::finishSilently );
   }

   /**
    * Exits with the generic R.string.nothing_to_say message.
    */
   private void exitWithDefaultToast(Runnable finishAction) {
      this.exitWithToast( finishAction, AppUtils2.getContext().getString( R.string.nothing_to_say ) );
   }

   /**
    * Every exit goes through here. Alerts and the gift pulse stop first, so nothing rings during
    * the 1500 ms before finishAction runs. The delay leaves the toast visible; if onDestroy clears
    * the handler first, the pending finish is dropped.
    */
   private void exitWithToast(Runnable finishAction, String message) {
      IMLog.d( "media call", "exit msg = " + message );
      this.stopAlerts();
      this.stopPulseAnimation();
      ToastUtil.show( message );
      this.handler.postDelayed( finishAction, 1500L );
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_voice_call;
   }

   @Override
   protected void initData() {
   }

   protected void initListener() {
   }

   protected boolean isFullScreen() {
      return false;
   }

   /**
    * Finish targets passed as method references to the exit helpers. All of them just call finish,
    * which also logs out of the room.
    */
   private void finishCall() {
      this.finish();
   }

   private void finishSilently() {
      this.finish();
   }

   /**
    * Starts the call screen with the extras built by createIntent.
    */
   public static void launch(Context context, LiveItem peer, boolean isPassive, long duration) {
      context.startActivity( createIntent( context, peer, isPassive, duration ) );
   }

   /**
    * Builds the intent carrying the peer, role and duration extras that readIntentExtras and
    * onCreate read back. A second flag is added only when the given context is not an Activity.
    */
   public static Intent createIntent(Context context, LiveItem peer, boolean isPassive, long duration) {
      Intent intent = new Intent( context, VoiceCallActivity.class );
      intent.addFlags( 603979776 );
      if (!(context instanceof Activity)) {
         intent.addFlags( 268435456 );
      }

      // The keys USER, IS_PASSIVE and DURATION must match those read in readIntentExtras and
      // onCreate.
      intent.putExtra( "USER", peer );
      intent.putExtra( "IS_PASSIVE", isPassive );
      intent.putExtra( "DURATION", duration );
      return intent;
   }

   @Override
   protected VideoCallPresenter createPresenter() {
      return new VideoCallPresenterImpl();
   }

   /**
    * The order matters. Alert resources must exist before any callback can play sound, and the
    * info request goes out early because its reply drives room login. The camera is turned off for
    * this audio-only call, and initCallState picks the layout from isPassive, which
    * readIntentExtras has already set. Listeners are registered last.
    */
   protected void setupCall() {
      this.initAlertResources();
      // Asynchronous: the presenter reports back through the VideoCallView methods, with
      // onPeerInfoLoaded on success.
      this.presenter.requestCallInfo( this.peerId, 1, CallEvent.source );
      ZegoHelper.getInstance().enableCamera( false );
      this.initStatusBar();
      this.checkPermission( 101 );
      this.initCallState();
      this.registerCallListeners();
   }

   /**
    * The callee gets the incoming layout (10005); the caller gets the calling layout (10000) with
    * the animated status text.
    */
   private void initCallState() {
      if (this.isPassive) {
         this.switchState( 10005 );
      } else {
         this.switchState( 10000 );
         this.startConnectingDots();
      }

   }

   /**
    * Only 10000, 10001, 10004 and 10005 are handled; any other value does nothing. 10001 hides
    * both pre-call layouts and shows the connected one, while 10004 only plays the connect
    * animation and leaves visibility unchanged.
    */
   private void switchState(int state) {
      if (state == 10000) {
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.getRoot().setVisibility( View.VISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.getRoot().setVisibility( View.INVISIBLE );
         this.bindRingingUi();
      } else if (state == 10001) {
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.getRoot().setVisibility( View.INVISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.getRoot().setVisibility( View.INVISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.getRoot().setVisibility( View.VISIBLE );
         this.showConnectedView();
      } else if (state == 10004) {
         this.playConnectAnimation();
      } else if (state == 10005) {
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.getRoot().setVisibility( View.VISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.getRoot().setVisibility( View.INVISIBLE );
         this.bindConnectedUi();
      }

   }

   /**
    * Joins the Zego room named by callKey, so callKey must be final before this runs; the result
    * is handled by onLoginResult.
    */
   private void loginRoom() {
      ZegoHelper.sharedInstance().loginRoom( this.callKey, 1, (code, streamList) -> {
         this.onLoginResult( code, streamList );
      } );
   }

   /**
    * The publisher and player are set up only after a successful login (code 0). A failure is only
    * reported to analytics and logged, and the screen stays as it is.
    */
   private void onLoginResult(int errorCode, ZegoStreamInfo[] streamList) {
      if (errorCode == 0) {
         AppLogger.getInstance().log( ZegoHelper.class, "登录房间成功, errorCode : %s", new Object[]{errorCode} );
         // setupPublisher sets one room callback and setupPlayerCallbacks sets another right after
         // it, so the callback that handles stream updates is registered last.
         this.setupPublisher();
         this.setupPlayerCallbacks();
      } else {
         HashMap<String, String> eventValue = new HashMap();
         eventValue.put( "error_code", String.valueOf( errorCode ) );
         MobclickAgent.onEvent( SocialApplication.getInstance(), "zego_loginroom_failed", eventValue );
         AppLogger.getInstance().log( ZegoHelper.class, "登录房间失败, errorCode : %s", new Object[]{errorCode} );
      }

   }

   /**
    * Publishes the local stream under the user's own uid. A false return is only logged; later
    * state changes arrive in the publisher callback.
    */
   private void startPublishing() {
      if (!ZegoHelper.getInstance().startPublishing( String.valueOf( this.streamId ), "", 0 )) {
         AppLogger.getInstance().log( ZegoHelper.class, "推流失败, streamID : %s", new Object[]{String.valueOf( this.streamId )} );
      }

   }

   private void setupPlayerCallbacks() {
      ZegoHelper.getInstance().setPlayerCallback( new IZegoLivePlayerCallback() {
         public void onPlayStateUpdate(int state, String streamId) {
            // State 0 is treated as success; any other state is a play failure.
            if (state == 0) {
               // Callee only: the accept signal is sent on the first successful play, once the
               // peer's audio is flowing, and hasPlayed prevents a repeat.
               if (VoiceCallActivity.this.isPassive && !VoiceCallActivity.this.hasPlayed) {
                  CallManager.getInstance().acceptMediaCall( VoiceCallActivity.this.peerUser.getUid(), VoiceCallActivity.this.callKey );
                  VoiceCallActivity.this.hasPlayed = true;
               }

               VoiceCallActivity.this.playStreamId = streamId;
               IMLog.d( "media call", "拉流成功, streamID: " + streamId );
               AppLogger.getInstance().log( ZegoHelper.class, "拉流成功, streamID : %s", new Object[]{streamId} );
               // Both roles reach the connected layout from here.
               VoiceCallActivity.this.switchState( 10001 );
            } else {
               HashMap<String, String> eventValue = new HashMap();
               eventValue.put( "error_code", String.valueOf( state ) );
               MobclickAgent.onEvent( SocialApplication.getInstance(), "zego_play_failed", eventValue );
               // A play failure clears playStreamId, so later stream updates are ignored, and then
               // leaves through errorExit(1003).
               VoiceCallActivity.this.playStreamId = null;
               IMLog.d( "media call", "拉流失败, streamID: " + streamId + " errorCode: " + state );
               AppLogger.getInstance().log( ZegoHelper.class, "拉流失败, streamID : %s, errorCode : %d", new Object[]{streamId, state} );
               VoiceCallActivity.this.errorExit( 1003 );
            }

         }

         public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
         }

         public void onInviteJoinLiveRequest(int seq, String streamID, String fromUserID, String fromUserName) {
         }

         public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
         }

         public void onVideoSizeChangedTo(String streamID, int width, int height) {
         }
      } );
      ZegoHelper.sharedInstance().setRoomCallback( new IZegoRoomCallback() {
         public void onKickOut(int reason, String roomID, String customReason) {
         }

         public void onDisconnect(int errorCode, String roomID) {
         }

         public void onReconnect(int errorCode, String roomID) {
         }

         public void onTempBroken(int errorCode, String roomID) {
         }

         public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
         }

         // Only updates for the stream currently being played are handled. Type 2001 (logged as
         // Added) starts playing it again, and 2002 stops it. While playStreamId is null, nothing
         // matches.
         public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
            for (ZegoStreamInfo info : streamList) {
               if (info.streamID.equals( VoiceCallActivity.this.playStreamId )) {
                  if (type == 2001) {
                     AppLogger.getInstance().log( ZegoHelper.class, "Added" + VoiceCallActivity.this.playStreamId );
                     ZegoHelper.getInstance().startPlaying( VoiceCallActivity.this.playStreamId, null );
                  } else if (type == 2002) {
                     ZegoHelper.getInstance().stopPlaying( VoiceCallActivity.this.playStreamId );
                     AppLogger.getInstance().log( ZegoHelper.class, "停止拉流" );
                  }
               }
            }

         }

         public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomId) {
         }
      } );
   }

   private void registerCallListeners() {
      // connected is per-listener state shared by onPermission and onConnected, so startStream
      // runs only once from these signals.
      this.callEventListener = new IMMediaCallAdapter() {
         private boolean connected;

         // Separate finish targets passed to exitWithToast; each one only finishes the activity.
         private void finishForBusy() {
            VoiceCallActivity.this.finish();
         }

         private void finishForCancel() {
            VoiceCallActivity.this.finish();
         }

         private void finishForError() {
            VoiceCallActivity.this.finish();
         }

         private void finishForDecline() {
            VoiceCallActivity.this.finish();
         }

         private void finishForCancelBy() {
            VoiceCallActivity.this.finish();
         }

         private void finishForEnd() {
            VoiceCallActivity.this.finish();
         }

         public void onFinished(IMMediaCallFinishInfo callFinish) {
            // Ignores finish messages from anyone except the peer or the uid of the current call.
            if (callFinish.fromUin == VoiceCallActivity.this.peerId || callFinish.fromUin == CallManager.getInstance().getPeerUin()) {
               IMLog.d( "media chatting", "onFinished" );
               IMMediaCallMsgType finishType = callFinish.msgType;
               // DECLINE_BY plays sound slot 1 and shows the declined message. CANCEL and
               // CANCEL_BY play the same sound and show the cancel message. Any other type,
               // including END, leaves without the sound.
               if (finishType == IMMediaCallMsgType.DECLINE_BY) {
                  VoiceCallActivity.this.soundPlayer.playOnce( 1 );
                  VoiceCallActivity.this.exitWithToast( this::finishForDecline, AppUtils2.getContext().getString( R.string.caller_say_nothing ) );
               } else if (finishType != IMMediaCallMsgType.CANCEL && finishType != IMMediaCallMsgType.CANCEL_BY) {
                  // Only END on a status 5 call asks for the rating dialog.
                  if (finishType == IMMediaCallMsgType.END && VoiceCallActivity.this.callInfo != null && VoiceCallActivity.this.callInfo.getUserType() == 5) {
                     VoiceCallActivity.this.shouldShowRating = true;
                  }

                  VoiceCallActivity.this.exitWithToast( this::finishForEnd, AppUtils2.getContext().getString( R.string.nothing_to_say ) );
               } else {
                  VoiceCallActivity.this.soundPlayer.playOnce( 1 );
                  VoiceCallActivity.this.exitWithToast( this::finishForCancelBy, AppUtils2.getContext().getString( R.string.me_say_nothing ) );
               }

               // Whatever the finish type, a user info refresh is requested over EventBus after
               // the exit has started.
               EventBus.getDefault().post( "EVENT_ME_UPDATE_USER_INFO" );
            }

         }

         // OTHER_BUSY and MEDIA_CALL_CANCEL each get their own sound and message; any other error
         // leaves with the default message and no sound.
         public void onError(IMMediaCallErrorInfo errorInfo) {
            IMLog.d( "media", "onError" );
            IMMediaCallError error = errorInfo.error;
            if (error == IMMediaCallError.OTHER_BUSY) {
               VoiceCallActivity.this.soundPlayer.playOnce( 1 );
               VoiceCallActivity.this.exitWithToast( this::finishForBusy, AppUtils2.getContext().getString( R.string.caller_say_busy ) );
            } else if (error == IMMediaCallError.MEDIA_CALL_CANCEL) {
               VoiceCallActivity.this.soundPlayer.playOnce( 1 );
               VoiceCallActivity.this.exitWithToast( this::finishForCancel, AppUtils2.getContext().getString( R.string.me_say_nothing ) );
            } else {
               VoiceCallActivity.this.exitWithDefaultToast( this::finishForError );
            }

         }

         public void onAccepted(IMMediaCallAcceptedInfo acceptedInfo) {
            IMLog.d( "media chatting", "onAccepted" );
         }

         // Stores the error for callTimerTask and passes leftTime to updateRemainingTime on every
         // call. For the caller, a MEDIA_CALL_START permission counts as the connection if
         // onConnected has not arrived yet: the call is marked connected and playback starts.
         public void onPermission(IMMediaCallPermissionInfo info) {
            IMLog.d( "media chatting", "onPermission" );
            VoiceCallActivity.this.lastError = info.error;
            if (!VoiceCallActivity.this.isPassive && !this.connected && VoiceCallActivity.this.lastError != null && VoiceCallActivity.this.lastError == IMMediaCallError.MEDIA_CALL_START) {
               IMLog.d( "media chatting", "onConnected from permisssion" );
               CallManager.getInstance().stopPermissionTimer();
               this.connected = true;
               VoiceCallActivity.this.startStream();
            }

            VoiceCallActivity.this.updateRemainingTime( info.leftTime );
         }

         // Takes the duration limit for callTimerTask, and starts playing unless onPermission has
         // already done so.
         public void onConnected(IMMediaCallConnectInfo connectInfo) {
            VoiceCallActivity.this.connectDuration = connectInfo.duration;
            IMLog.d( "media chatting", "onConnected" );
            if (!this.connected) {
               this.connected = true;
               VoiceCallActivity.this.startStream();
            }

         }
      };
      // INSUFFICIENT_BALANCE only shows the error toast here and does not end the call. A
      // successful gift send shows the gift panel with type 1000, and a received gift shows it
      // with 1001.
      this.callListener = new CommandListener() {
         public void onCommand(CmdType cmdType, Object content) {
            if (cmdType == CmdType.INSUFFICIENT_BALANCE) {
               ToastUtils.showToast( 1002 );
            } else if (cmdType == CmdType.GIFT_SENT_SUCCESS && content instanceof ChatMessage && ((ChatMessage)content).extensionData instanceof MsgGiftEntity) {
               MsgGiftEntity msgGiftInfo = (MsgGiftEntity)((ChatMessage)content).extensionData;
               GiftAnimationDialog.show( VoiceCallActivity.this.getSupportFragmentManager(), msgGiftInfo.image, 1000 ).showDialog();
            }

         }

         public void onGiftReceived(NewMessage message) {
            MsgGiftEntity giftInfo = (MsgGiftEntity)((ChatMessage)message).extensionData;
            GiftAnimationDialog.show( VoiceCallActivity.this.getSupportFragmentManager(), giftInfo.image, 1001 ).showDialog();
         }
      };
      IMManager.getInstance().addMediaCallListener( this.callEventListener );
      IMManager.getInstance().addCommandListener( this.callListener );
   }

   @Override
   public void onLoadEnd() {
   }

   /**
    * Logs out of the room on every finish except the busy path in onCreate. For VIP users of
    * type 1 who had connected time, it also logs the gems spent, calculated as minutes multiplied
    * by the voice call price.
    */
   @Override
   public void finish() {
      super.finish();
      if (this.busyExit) {
         return;
      }
      ZegoHelper.sharedInstance().logoutRoom();
      UserInfo video = AppSettings.getInstance().getUserInfo();
      if (this.elapsedMillis > 0L && video != null && video.getVipStatus() == 1 && video.getUserType() == 1) {
         long ms = this.elapsedMillis;
         // For example, 125000 ms gives seconds 5 and minutes 2, and the rounding below makes it 3
         // minutes.
         long seconds = ms / 1000L % 60L;
         long minutes = ms / 1000L / 60L;
         // Started minutes are charged as full minutes.
         if (seconds != 0L) {
            ++minutes;
         }

         Map<String, Object> params = new HashMap();
         params.put( "item_name", "voice_call" );
         params.put( "virtual_currency_name", "gem" );
         params.put( "value", String.valueOf( minutes * AppSettings.getInstance().getCallAudioPrice() ) );
         com.garvitor.live.firebase.EventTracker.getInstance().logEvent( "spend_virtual_currency", params );
      }

   }

   /**
    * The callee's path after accepting. It does nothing once decline has been tapped, and plays
    * only when shouldDelayStart finds VIP status and enough balance; otherwise the user is sent to
    * subscription or payment at once.
    */
   private void tryStartPlay() {
      if (!this.cancelRequested) {
         if (!this.shouldDelayStart( this.callInfo, false )) {
            this.startStream();
         }

      }
   }

   /**
    * Overload used by the caller's checks; it passes true so that the caller's prompt is delayed.
    */
   private boolean shouldDelayStart(AccountResponse info) {
      return this.shouldDelayStart( info, true );
   }

   // Returns true when the user must subscribe or recharge before the call may go on.
   private boolean shouldDelayStart(AccountResponse info, boolean krollFlag) {
      // VIP status is checked before balance, so a non-VIP user always gets the subscription
      // prompt, even with enough balance.
      if (AppSettings.getInstance().getUserInfo().getVipStatus() != 1) {
         if (krollFlag) {
            // With the flag set, the caller sees the prompt only after ringTimeout + 2000 ms while
            // the callee sees it at once; without the flag, both see it at once.
            if (!this.isPassive) {
               this.handler.postDelayed( this.showSubscriptionTask, this.ringTimeout + 2000L );
            } else {
               this.goToSubscription();
            }
         } else {
            this.goToSubscription();
         }

         return true;
      } else if (info != null && info.isEnableCall()) {
         return false;
      } else {
         if (krollFlag) {
            if (!this.isPassive) {
               this.handler.postDelayed( this.payTask, this.ringTimeout + 2000L );
            } else {
               this.goToPayment();
            }
         } else {
            this.goToPayment();
         }

         return true;
      }
   }

   /**
    * Removes its own pending post so the screen does not open twice, and stops alerts; it does not
    * end the call.
    */
   private void goToSubscription() {
      this.handler.removeCallbacks( this.showSubscriptionTask );
      this.stopAlerts();
      ToastUtils.showToast( 1001 );
      SubscriptionActivity.startWithPosition( this, 6 );
   }

   /**
    * The payment counterpart of goToSubscription: it removes the pending payTask, stops alerts,
    * and opens payment without ending the call.
    */
   private void goToPayment() {
      this.handler.removeCallbacks( this.payTask );
      this.stopAlerts();
      ToastUtils.showToast( 1002 );
      PayActivity.startPayActivity( this );
   }

   /**
    * Entered from switchState(10001) on the first successful play. It stops the dot animations and
    * alerts, starts the timer once, and wires up the hang-up, gift and recharge controls.
    */
   private void showConnectedView() {
      // From now on, publish updates stop the alerts instead of ringing.
      this.isCallShown = true;
      if (this.peerUser != null) {
         String peerInfo = this.peerUser.getNickname() + "," + this.peerUser.getAge();
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.tvNameAge.setText( peerInfo );
         Glide.with( this ).load( this.peerUser.getAvatar() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).circleCrop().placeholder( 2131232475 ) ).into( ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivAvatar );
         Glide.with( this ).load( this.peerUser.getCountryIcon() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ) ).into( ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivCountry );
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.tvCountry.setText( this.peerUser.getCountryName() );
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivHangup.setOnClickListener( this::onEndCallClick );
      }

      this.handler.removeCallbacks( this.connectingDots );
      this.handler.removeCallbacks( this.ringingDots );
      // Prevents a second timer chain if the connected layout is shown again after the timer has
      // started.
      if (!this.isTicking) {
         this.handler.post( this.callTimerTask );
      }

      this.stopAlerts();
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivGift.setVisibility( View.VISIBLE );
      this.startPulseAnimation();
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivGift.setOnClickListener( this::onGiftClick );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.layoutCountdown.setOnClickListener( this::onRechargeClick );
   }

   /**
    * Scales the gift icon from 1.0 to 0.8 and back every 350 ms, restarting indefinitely until
    * stopPulseAnimation cancels it.
    */
   private void startPulseAnimation() {
      this.stopPulseAnimation();
      this.pulseAnimator = ValueAnimator.ofFloat( new float[]{1.0F, 0.8F, 1.0F} );
      this.pulseAnimator.addUpdateListener( this::onPulseUpdate );
      this.pulseAnimator.setDuration( 350L );
      this.pulseAnimator.setRepeatCount( -1 );
      this.pulseAnimator.setRepeatMode( ValueAnimator.RESTART );
      this.pulseAnimator.start();
   }

   private void setupPublisher() {
      // Echo cancellation on headset detection is enabled before publishing starts.
      ZegoHelper.sharedInstance().getZegoLiveRoom().enableAECWhenHeadsetDetected( true );
      ZegoHelper.getInstance().setPublisherCallback( new IZegoLivePublisherCallback() {
         public void onPublishStateUpdate(int state, String streamId, HashMap<String, Object> info) {
            // Every state update first handles the ringback: it stops once the call is shown;
            // otherwise sound slot 0 plays looping, unless stopAlerts has already run.
            if (VoiceCallActivity.this.isCallShown) {
               VoiceCallActivity.this.stopAlerts();
            } else if (!VoiceCallActivity.this.isStopped) {
               VoiceCallActivity.this.soundPlayer.play( 0, true );
            }

            if (state == 0) {
               IMLog.d( "media call", "推流成功, streamID: " + streamId );
               AppLogger.getInstance().log( ZegoHelper.class, "推流成功, streamID : %s", new Object[]{streamId} );
               // Caller: after publishing succeeds, the balance check runs with the delayed
               // prompt, and only if it passes is the invite sent, at most once.
               if (!VoiceCallActivity.this.isPassive) {
                  if (VoiceCallActivity.this.shouldDelayStart( VoiceCallActivity.this.callInfo )) {
                     return;
                  }

                  if (!VoiceCallActivity.this.inviteSent) {
                     CallManager.getInstance().startMediaCall( VoiceCallActivity.this.peerUser.getUid(), VoiceCallActivity.this.callKey, IMMediaCallType.VOICE, CallEvent.source );
                     VoiceCallActivity.this.inviteSent = true;
                  }
               } else if (!!AppSettings.getInstance().isVibrate() && VoiceCallActivity.this.vibrator != null) {
                  VoiceCallActivity.this.vibrator.vibrate( VoiceCallActivity.this.vibratePattern, 0 );
               }
            } else {
               HashMap<String, String> eventValue = new HashMap();
               eventValue.put( "error_code", String.valueOf( state ) );
               MobclickAgent.onEvent( SocialApplication.getInstance(), "zego_push_failed", eventValue );
               IMLog.d( "media call", "推流失败, streamID: " + streamId + " errorCode: " + state );
               AppLogger.getInstance().log( ZegoHelper.class, "推流失败, streamID : %s, errorCode : %d", new Object[]{streamId, state} );
               // Any failure other than 10000105 retries publishing at once, and the retry reports
               // back through this same callback.
               if (state != 10000105) {
                  VoiceCallActivity.this.startPublishing();
               }
            }

         }

         public void onJoinLiveRequest(int seq, String requestId, String fromUserID, String fromUserName) {
         }

         public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
         }

         public void onCaptureVideoSizeChangedTo(int width, int height) {
         }

         public void onCaptureVideoFirstFrame() {
         }

         public void onCaptureAudioFirstFrame() {
         }

         public void onMixStreamConfigUpdate(int i, String string, HashMap<String, Object> hashMap) {
         }

         public AuxData onAuxCallback(int dataLen) {
            return null;
         }
      } );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivMic.setOnClickListener( this::onMicToggle );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivSpeaker.setOnClickListener( this::onSpeakerToggle );
      // Room callback that only logs disconnects; setupPlayerCallbacks registers its own right
      // after this method returns.
      ZegoHelper.sharedInstance().setRoomCallback( new IZegoRoomCallback() {
         public void onKickOut(int reason, String roomID, String customReason) {
         }

         public void onDisconnect(int connectStatus, String roomID) {
            AppLogger.getInstance().log( ZegoHelper.class, "房间与server断开连接", new Object[]{roomID} );
         }

         public void onReconnect(int eventId, String roomID) {
         }

         public void onTempBroken(int serverTime, String roomID) {
         }

         public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
         }

         public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
         }

         public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
         }
      } );
      // Publishing starts last, after the callbacks that will receive its state are in place.
      this.startPublishing();
   }

   /**
    * Calls the base initData first. The peer fields are filled only when the USER extra is
    * present, while role and duration are read either way. Any exception is printed and swallowed,
    * leaving the defaults of not passive and no limit.
    */
   protected void readIntentExtras() {
      super.initData();

      try {
         Intent intent = this.getIntent();
         this.peerUser = (LiveItem)intent.getSerializableExtra( "USER" );
         if (this.peerUser != null) {
            this.peerId = this.peerUser.getUid();
            this.callKey = this.peerUser.getRoomId();
            // The user's own uid becomes the id of the published stream.
            this.streamId = AppSettings.getInstance().getUserInfo().getUserId();
         }

         this.isPassive = intent.getBooleanExtra( "IS_PASSIVE", false );
         this.connectDuration = intent.getLongExtra( "DURATION", 0L );
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public Context getContextForView() {
      return this.context;
   }

   @Override
   public void onLoadFail() {
   }

   @Override
   public void onLoadStart() {
   }

   /**
    * Runs for state 10004. It stops the ripple, then grows the avatar from 1.0 to 1.5 over 400 ms
    * through onAnimationStep. A 1.5 to 1.8 to 1.5 bounce of 250 ms follows, and finally the
    * connecting SVGA loops and the ripple restarts with the audio call background. Alerts stop at
    * once, not when the animation ends.
    */
   private void playConnectAnimation() {
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.rippleView.stop();
      ValueAnimator connectAnimator = ValueAnimator.ofFloat( new float[]{1.0F, 1.5F} );
      connectAnimator.addUpdateListener( this::onAnimationStep );
      connectAnimator.setInterpolator( new LinearInterpolator() );
      connectAnimator.setDuration( 400L );
      connectAnimator.addListener( new AnimatorListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd( animation );
            ValueAnimator bounceAnimator = ValueAnimator.ofFloat( new float[]{1.5F, 1.8F, 1.5F} );
            bounceAnimator.setDuration( 250L );
            bounceAnimator.addUpdateListener( (bounceListener)-> {
               float scale = (Float)bounceListener.getAnimatedValue();
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.ivAvatar.setScaleX( scale );
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.ivAvatar.setScaleY( scale );
            } );
            bounceAnimator.addListener( new AnimatorListenerAdapter() {
               public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd( animation );
                  ImageLoader.playSvga( "connecting.svga", ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.svgaConnecting );
                  ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.svgaConnecting.setLoops( -1 );
                  ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.ivAvatar.setBackgroundResource( R.drawable.bg_audio_call_icon );
                  ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.rippleView.setResource( R.drawable.bg_audio_call_icon );
                  ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.rippleView.start();
               }
            } );
            // A repeat count of 2 means the bounce runs three times in total.
            bounceAnimator.setRepeatCount( 2 );
            bounceAnimator.setInterpolator( new LinearInterpolator() );
            bounceAnimator.start();
         }
      } );
      connectAnimator.start();
      this.stopAlerts();
   }

   /**
    * Fills the calling layout the caller sees: background and avatar from the peer's image, name
    * and age joined by a separator string, the country, and the hang-up button. Nothing is bound
    * when peerUser is null.
    */
   private void bindRingingUi() {
      if (this.peerUser != null) {
         Glide.with( this ).load( this.peerUser.getAvatar() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).placeholder( 2131232474 ).placeholder( 2131232475 ) ).into( ((ActivityVoiceCallBinding)this.binding).ivBackground );
         // The ripple starts only once the avatar is ready; returning false lets Glide still put
         // the image in the view, and a failed load never starts the ripple.
         Glide.with( this ).load( this.peerUser.getAvatar() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).circleCrop().placeholder( 2131232475 ) ).listener( new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.rippleView.setResource( R.drawable.bg_voice_call_icon );
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutCalling.rippleView.start();
               return false;
            }
         } ).into( ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivAvatar );
         String name = this.peerUser.getNickname();
         int age = this.peerUser.getAge();
         String nameAge = name + AppUtils2.getContext().getString( 2131886459 ) + age;
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvNameAge.setText( nameAge );
         Glide.with( this ).load( this.peerUser.getCountryIcon() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ) ).into( ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivCountry );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvCountry.setText( this.peerUser.getCountryName() );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivHangup.setOnClickListener( this::onHangupClick );
      }

   }

   /**
    * Fills the incoming layout shown for state 10005: avatar, accept ripple, name and age, initial
    * status text, and country. It wires accept to onAvatarClick and decline to onCancelClick, logs
    * a show event, and starts the ringing dots.
    */
   private void bindConnectedUi() {
      if (this.peerUser != null) {
         MobclickAgent.onEvent( SocialApplication.getInstance(), "voice_call_show" );
         Glide.with( this ).load( this.peerUser.getAvatar() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).placeholder( 2131232475 ) ).into( ((ActivityVoiceCallBinding)this.binding).ivBackground );
         Glide.with( this ).load( this.peerUser.getAvatar() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ).circleCrop().placeholder( 2131232475 ) ).listener( new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutIncoming.rippleView.setResource( R.drawable.bg_voice_call_icon );
               ((ActivityVoiceCallBinding)VoiceCallActivity.this.binding).layoutIncoming.rippleView.start();
               return false;
            }
         } ).into( ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivAvatar );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.acceptRipple.setResource( 2131232527 );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.acceptRipple.start();
         String name = this.peerUser.getNickname();
         int age = this.peerUser.getAge();
         String nameAge = name + AppUtils2.getContext().getString( 2131886459 ) + age;
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvNameAge.setText( nameAge );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvStatus.setText( 2131888042 );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivAccept.setImageResource( R.drawable.preview_avatar );
         Glide.with( this ).load( this.peerUser.getCountryIcon() ).apply( (new RequestOptions()).diskCacheStrategy( DiskCacheStrategy.AUTOMATIC ) ).into( ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivCountry );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvCountry.setText( this.peerUser.getCountryName() );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivAccept.setOnClickListener( this::onAvatarClick );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivDecline.setOnClickListener( this::onCancelClick );
      }

      // The dots start even when peerUser is null.
      this.startRingingDots();
   }

   // Shows a countdown once the remaining call time drops below the configured threshold.
   private void updateRemainingTime(long connectedDuration) {
      // Only user type 1 gets a countdown, and a leftTime of zero or less is ignored. Below the
      // threshold, the countdown starts once from leftTime; at or above it, the countdown is
      // hidden and stopped, so a later, larger leftTime removes it.
      if (AppSettings.getInstance().getUserInfo().getUserType() == 1) {
         if (connectedDuration > 0L) {
            if (connectedDuration < AppSettings.getInstance().getCountdownThreshold()) {
               if (!this.isCountdownRunning) {
                  this.remainingTime = connectedDuration;
                  this.isCountdownRunning = true;
                  // The first tick runs a second later, while the label shows the full value right
                  // away.
                  this.handler.postDelayed( this.countdownTask, 1000L );
                  this.displayDate.setTime( this.remainingTime );
                  ((ActivityVoiceCallBinding)this.binding).layoutConnected.tvCountdown.setText( AppUtils2.getString( 2131888017, this.secondsFormat.format( this.displayDate ) ) );
                  ImageLoader.playSvga( "reciprocal.svga", ((ActivityVoiceCallBinding)this.binding).layoutConnected.svgaCountdown );
                  ((ActivityVoiceCallBinding)this.binding).layoutConnected.layoutCountdown.setVisibility( View.VISIBLE );
               }
            } else {
               ((ActivityVoiceCallBinding)this.binding).layoutConnected.layoutCountdown.setVisibility( View.INVISIBLE );
               this.isCountdownRunning = false;
               this.handler.removeCallbacks( this.countdownTask );
            }
         }

      }
   }

   /**
    * Mutes or unmutes the microphone through ZegoSessionConfig and swaps the icon to match.
    */
   private void onMicToggle(View view) {
      this.isMicOn = !this.isMicOn;
      ZegoHelper.getInstance().enableMic( this.isMicOn );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivMic.setImageResource( this.isMicOn ? 2131231865 : 2131231866 );
   }

   /**
    * Turns the speaker output on or off through ZegoSessionConfig and swaps the icon to match.
    */
   private void onSpeakerToggle(View view) {
      this.isSpeakerOn = !this.isSpeakerOn;
      ZegoHelper.getInstance().enableSpeaker( this.isSpeakerOn );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivSpeaker.setImageResource( this.isSpeakerOn ? 2131231868 : 2131231869 );
   }

   /**
    * Accept button of the incoming layout. Before call info arrives it only switches to the
    * waiting look and sets isShowPending, and onPeerInfoLoaded starts playback later; otherwise it
    * goes straight to tryStartPlay.
    */
   private void onAvatarClick(View view) {
      MobclickAgent.onEvent( SocialApplication.getInstance(), "voice_call_show" );
      if (!this.isFastClick()) {
         if (this.callInfo == null) {
            this.showCallingLayout();
         } else {
            this.tryStartPlay();
         }

      }
   }

   /**
    * cancelRequested is set before the fast-click check, so even a tap ignored as too fast stops
    * later playback. The button is disabled so a second decline cannot be sent.
    */
   private void onCancelClick(View view) {
      this.cancelRequested = true;
      if (!this.isFastClick()) {
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivDecline.setEnabled( false );
         CallManager.getInstance().declineMediaCall( this.peerUser.getUid(), this.callKey );
         this.exitWithDefaultToast( this::finishView );
      }
   }

   /**
    * Posted by onPeerInfoLoaded after ringTimeout. It switches the dots to the waiting text and
    * plays the connect animation.
    */
   private void showWaitingState() {
      this.isWaiting = true;
      this.switchState( 10004 );
   }

   /**
    * Hang-up in the connected layout: disables the button, sends a hang-up with the elapsed ms,
    * requests a user info refresh, flags the rating for status 5 calls, and leaves with the
    * default toast.
    */
   private void onEndCallClick(View view) {
      if (!this.isFastClick()) {
         ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivHangup.setEnabled( false );
         LogUtils.d( "logger :", "" + this.peerUser.getIntro() );
         int duration = (int)this.elapsedMillis;
         CallManager.getInstance().endMediaCall( this.peerUser.getUid(), duration, this.callKey );
         EventBus.getDefault().post( "EVENT_ME_UPDATE_USER_INFO" );
         if (this.callInfo != null && this.callInfo.getUserType() == 5) {
            this.shouldShowRating = true;
         }

         this.exitWithDefaultToast( this::finishAfterHangup );
      }
   }

   /**
    * Hang-up on the calling layout takes the call back; the flag says whether the user could pay.
    * With call info, isEnableCall decides; without it, a type 1 user counts as short when not VIP
    * or below 100 gems, so a VIP with 80 gems gives false. Other user types count as sufficient.
    */
   private void onHangupClick(View view) {
      if (!this.isFastClick()) {
         UserInfo user = AppSettings.getInstance().getUserInfo();
         boolean sufficient = true;
         if (this.callInfo != null) {
            sufficient = this.callInfo.isEnableCall();
         } else if (user.getUserType() == 1 && (user.getVipStatus() != 1 || user.getGems() < 100)) {
            sufficient = false;
         }

         this.endCall( false, sufficient );
      }
   }

   private void onGiftClick(View view) {
      this.showGiftDialog();
   }

   /**
    * Tapping the countdown opens payment without ending the call.
    */
   private void onRechargeClick(View view) {
      PayActivity.startWithNoBalance( this, false );
      MobclickAgent.onEvent( SocialApplication.getInstance(), "call_countdown_time_click" );
   }

   /**
    * Network errors take the same exit as a failed request.
    */
   protected void onNetworkError() {
      this.onExitRequested();
   }

   /**
    * Sound slot 0 is the ring and slot 1 the wait sound, by the order of this array; play(0, true)
    * and playOnce(1) elsewhere depend on that order.
    */
   private void initAlertResources() {
      this.soundPlayer = new SoundManager();
      this.soundPlayer.init( this, new int[]{R.raw.ring, R.raw.wait} );
      this.vibrator = (Vibrator)this.getSystemService( Context.VIBRATOR_SERVICE );

      // 30 entries of 1000 ms; with repeat index 0 the vibrator cycles one second off and one
      // second on until it is cancelled.
      for(int i = 0; i < 30; ++i) {
         this.vibratePattern[i] = 1000L;
      }

   }

   private void startConnectingDots() {
      this.handler.post( this.connectingDots );
   }

   private void startRingingDots() {
      this.handler.post( this.ringingDots );
   }

   private void startWaitingDots() {
      this.handler.post( this.waitingDots );
   }

   /**
    * Only a running animator is cancelled and cleared; its listeners are removed first, so none of
    * them fires during the cancel.
    */
   private void stopPulseAnimation() {
      if (this.pulseAnimator != null && this.pulseAnimator.isRunning()) {
         this.pulseAnimator.removeAllListeners();
         this.pulseAnimator.cancel();
         this.pulseAnimator = null;
      }

   }

   /**
    * Stops sound slot 0 and cancels vibration. Clearing the vibrator reference means later publish
    * callbacks cannot vibrate again, and the cancel in onDestroy then skips it.
    */
   private void stopAlerts() {
      this.isStopped = true;
      if (this.soundPlayer != null) {
         this.soundPlayer.stop( 0 );
      }

      if (this.vibrator != null) {
         this.vibrator.cancel();
         this.vibrator = null;
      }

   }

   /**
    * User type 5 sees the call price in credits; other users see the card price in tokens only
    * when priceType is 1, and otherwise no price label is shown. info must not be null here.
    */
   private void showCallCost(AccountResponse info) {
      if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
         String fee = info.getPrice() + " " + AppUtils2.getString( R.string.call_credit_unit );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvPrice.setText( fee );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvPrice.setVisibility( View.VISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvPrice.setText( fee );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvPrice.setVisibility( View.VISIBLE );
      } else if (info.getIsShowPrice() == 1) {
         String fee = info.getHostPrice() + " " + AppUtils2.getString( R.string.call_tokens_unit );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvPrice.setText( fee );
         ((ActivityVoiceCallBinding)this.binding).layoutIncoming.tvPrice.setVisibility( View.VISIBLE );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvPrice.setText( fee );
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvPrice.setVisibility( View.VISIBLE );
      }

   }

   /**
    * The callee accepted before call info arrived. The ringing dots are swapped for waiting dots,
    * the accept controls are hidden, and alerts stop. The decline button is centred by giving it
    * the accept button's layout params with horizontalBias 0.5.
    */
   private void showCallingLayout() {
      this.isShowPending = true;
      this.handler.removeCallbacks( this.ringingDots );
      this.startWaitingDots();
      ((ActivityVoiceCallBinding)this.binding).layoutIncoming.acceptRipple.setVisibility( View.INVISIBLE );
      ((ActivityVoiceCallBinding)this.binding).layoutIncoming.viewAcceptLabel.setVisibility( View.INVISIBLE );
      ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivAccept.setVisibility( View.INVISIBLE );
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivAccept.getLayoutParams();
      params.horizontalBias = 0.5F;
      ((ActivityVoiceCallBinding)this.binding).layoutIncoming.ivDecline.setLayoutParams( params );
      this.stopAlerts();
   }

   /**
    * Runs on each frame of the 1.0 to 1.5 grow. It scales the avatar, lifts the avatar, ripple and
    * info by -scale - translationOffset pixels, and fades the mask to min(|2 - scale|, 0.8). For
    * example, scale 1.0 gives alpha 0.8 and scale 1.5 gives 0.5. The offset grows 3 dp per frame,
    * so the total lift depends on the number of frames.
    */
   private void onAnimationStep(ValueAnimator anim) {
      float scale = (Float)anim.getAnimatedValue();
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivAvatar.setScaleX( scale );
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivAvatar.setScaleY( scale );
      float translationY = -scale - (float)this.translationOffset;
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.ivAvatar.setTranslationY( translationY );
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.rippleView.setTranslationY( translationY );
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.tvNameAge.setTranslationY( (float)DensityUtil.dp2px( 2 ) + translationY );
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.layoutInfo.setTranslationY( translationY + (float)DensityUtil.dp2px( 2 ) );
      ((ActivityVoiceCallBinding)this.binding).layoutCalling.viewMask.setAlpha( Math.min( Math.abs( 2.0F - scale ), 0.8F ) );
      this.translationOffset += DensityUtil.dp2px( 3 );
   }

   /**
    * The gift tap is tracked by both trackers even when peerUser is null; only the dialog needs
    * the peer.
    */
   private void showGiftDialog() {
      EventTracker.getInstance().logEvent( "gift" );
      com.garvitor.live.firebase.EventTracker.getInstance().logEvent( "gift" );
      if (this.peerUser != null) {
         GiftDialog.show( this.getSupportFragmentManager(), ChatHelper.toChatUser( this.peerUser ), false, GiftScene.MEDIA_CALL.value() ).show2();
      }

   }

   private void finishView() {
      this.finish();
   }

   private void finishAfterHangup() {
      this.finish();
   }

   /**
    * Presenter failures end the call through errorExit, with type 1002 here and 1000 in
    * onRequestFailed.
    */
   @Override
   public void onInsufficientBalance() {
      this.errorExit( 1002 );
   }

   @Override
   public void onExitRequested() {
      this.errorExit( 1000 );
   }

   /**
    * cancel declines the call (the callee's refusal); otherwise the caller takes it back
    * (reciprocal: whether the user could pay). Both paths play sound slot 1 first and leave with
    * the default toast.
    */
   private void endCall(boolean cancel, boolean reciprocal) {
      this.soundPlayer.playOnce( 1 );
      if (cancel) {
         CallManager.getInstance().declineMediaCall( this.peerUser.getUid(), this.callKey );
      } else {
         CallManager.getInstance().cancelMediaCall( this.peerUser.getUid(), this.callKey );
      }

      this.exitWithDefaultToast( this::finishCall );
   }

   /**
    * Applies the pulse value to both axes of the gift icon.
    */
   private void onPulseUpdate(ValueAnimator animation) {
      float scale = (Float)animation.getAnimatedValue();
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivGift.setScaleX( scale );
      ((ActivityVoiceCallBinding)this.binding).layoutConnected.ivGift.setScaleY( scale );
   }

   // Plays the peer's stream; its id is the current call uid, or the peer id when there is none.
   private void startStream() {
      // For example, when getCallUid returns 0, the peer id is used. Since each side publishes
      // under its own uid, this plays the other side's stream.
      long streamUid = CallManager.getInstance().getPeerUin() > 0L ? CallManager.getInstance().getPeerUin() : this.peerId;
      if (!ZegoHelper.getInstance().startPlaying( String.valueOf( streamUid ), null )) {
         AppLogger.getInstance().log( ZegoHelper.class, "拉流失败, streamID " );
      }

   }

   /**
    * Stores the info, draws ringTimeout, and for the caller sets the call id. If the caller must
    * subscribe or pay, the waiting state is posted after ringTimeout and the prompt follows 2 s
    * later through shouldDelayStart; otherwise the calling mask gets a fixed colour. Room login
    * follows in every case, and a callee who already tapped accept retries playback.
    */
   @Override
   public void onPeerInfoLoaded(ApiResponse<AccountResponse> result) {
      AccountResponse info = result.getData();
      this.callInfo = info;
      this.ringTimeout = NumberUtil.randomDelay();
      if (!this.isPassive && this.shouldDelayStart( info )) {
         this.callKey = String.valueOf( this.ringTimeout );
         this.handler.postDelayed( this::showWaitingState, this.ringTimeout );
      } else {
         ((ActivityVoiceCallBinding)this.binding).layoutCalling.viewMask.setBackgroundColor( AppUtils2.getContext().getColor( 2131099719 ) );
      }

      if (!this.isPassive) {
         // For the caller, the room id from the response becomes callKey before loginRoom uses it;
         // the callee keeps the room id from the intent.
         this.callKey = info.getRoomId();
      }

      this.loginRoom();
      if (this.isShowPending) {
         this.tryStartPlay();
      }

      // Runs for both roles; the price labels appear in both pre-call layouts.
      this.showCallCost( info );
   }

   /**
    * If CallManager reports a call under way, the activity finishes at once and leaves that call
    * alone. Otherwise the call is set up.
    */
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate( savedInstanceState );
      if (CallManager.getInstance().isBusy()) {
         this.busyExit = true;
         try {
            Intent intent = this.getIntent();
            LiveItem contact = (LiveItem)intent.getSerializableExtra( "USER" );
            this.peerUser = contact;
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.finish();
      } else {
         IMLog.d( "media call", "\n\n=============voice start" );
         this.readIntentExtras();
         this.setupCall();
         isActive = true;
         // UTC keeps timeFormat printing durations rather than clock times. It is set after
         // setupCall but before the first timer tick, which runs later on the handler.
         this.timeFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
      }
   }

   /**
    * Sets displayDate to the final duration for the rating dialog. It clears every handler post
    * (timers, dots, delayed finishes), removes both listeners, and posts two status events before
    * the base teardown runs.
    */
   @Override
   protected void onDestroy() {
      if (this.busyExit) {
         super.onDestroy();
         return;
      }
      this.displayDate.setTime( this.elapsedMillis );
      this.handler.removeCallbacksAndMessages( null );
      this.stopPulseAnimation();
      IMManager.getInstance().removeMediaCallListener( this.callEventListener );
      IMManager.getInstance().removeCommandListener( this.callListener );
      EventBus.getDefault().post( "EVENT_UPDATE_AUDIO_ROOM_STATUS" );
      EventBus.getDefault().post( "SHOW_ANCHOR_DIALOG" );
      super.onDestroy();
      isActive = false;
      if (this.soundPlayer != null) {
         this.soundPlayer.release();
      }

      if (this.vibrator != null) {
         this.vibrator.cancel();
      }

      // The rating dialog is shown on whatever activity is now on top, with the duration formatted
      // as mm:ss.
      if (this.shouldShowRating && ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
         EstimateDialogLauncher.show( ((AppCompatActivity)ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), String.valueOf( this.peerUser.getUid() ), this.peerUser.getAvatar(), this.peerUser.getNickname(), this.peerUser.getCountryIcon(), this.timeFormat.format( this.displayDate ) );
      }

      // If an audio room activity is now on top, its float window is hidden and the room restored;
      // elsewhere the float window is shown again while the user is still in a room.
      if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
         if (FloatViewManager.getInstance().isShowing()) {
            FloatWindowManager.getInstance().hide();
            AudioFloatHelper.restore( String.valueOf( FloatViewManager.getInstance().getRoom().getRoomId() ), FloatViewManager.getInstance().getRoom() );
         }
      } else if (FloatViewManager.getInstance().isShowing()) {
         FloatWindowManager.getInstance().show( this.getApplicationContext() );
         AudioFloatHelper.restore( String.valueOf( FloatViewManager.getInstance().getRoom().getRoomId() ), FloatViewManager.getInstance().getRoom() );
      }

      IMLog.d( "media call", "=============video end\n\n" + FloatViewManager.getInstance().getRoom() + " room id " + FloatViewManager.getInstance().isShowing() );
   }

   /**
    * EventBus events from elsewhere take the call back. The reciprocal flag is true when the
    * matching hang-up flag setting equals 1.
    */
   @Override
   @Subscribe
   public void onMessageEvent(String eventMessage) {
      if (TextUtils.equals( "EVENT_FINISH_CALLING_NO_VIP", eventMessage )) {
         this.endCall( false, AppSettings.getInstance().getNoVipHangupFlag() == 1L );
      } else if (TextUtils.equals( "EVENT_FINISH_CALLING_NO_GEM", eventMessage )) {
         this.endCall( false, AppSettings.getInstance().getNoGemHangupFlag() == 1L );
      }

   }

   /**
    * Keeps the float window hidden while the call screen is in front.
    */
   @Override
   public void onResume() {
      super.onResume();
      FloatWindowManager.getInstance().hide();
   }

}
