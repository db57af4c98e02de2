/*
 * Runs a matching screen that keeps asking the server for a match until one is found, the user
 * cancels, or the retry limit is reached. The isVIP extra picks the path: false polls fastMatch
 * and treats the data as an anchor, while true polls userFastMatch and treats it as a user. A
 * failed or empty reply starts a single five-second retry timer that reissues the same request. A
 * successful reply stops the timer, shows the matched avatar and, after two delays on the shared
 * Handler, posts a CallEvent on EventBus. onPause finishes the screen, and onDestroy tears down
 * the animations, the pending request, the timer and all Handler callbacks.
 */
package com.garvitor.live.ui.factmatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.ActivityFactMatchBinding;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.ui.anchor.model.AnchorInfo;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.AnalyticsManager;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FactMatchActivity extends BaseActivity<ActivityFactMatchBinding> {
    /**
     * Set once in initData from the intent extra; every later choice between the anchor and user
     * flows reads it.
     */
    private boolean isVip;

    /**
     * Holds the current match request; each new request overwrites it, and the response handlers
     * dispose it when they finish.
     */
    private Disposable matchDisposable;
    /**
     * Non-null while a retry timer exists; the handlers test it against null so they never start a
     * second timer.
     */
    private Disposable retryDisposable;
    /**
     * Runs the dots animation and the delayed match steps; onDestroy clears all its callbacks at
     * once.
     */
    private Handler handler = new Handler();
    private ValueAnimator pulseAnimator;

    private Runnable dotsRunnable = new Runnable() {
        // Grows by one on each run and never resets; only its remainder modulo 4 matters.
        private int tick;

        @Override
        public void run() {
            String dots;
            // Cycles through zero to three dots. For example, tick 5 gives state 1 and one dot,
            // and tick 7 gives state 3 and three dots.
            int state = tick % 4;
            if (state == 0) {
                dots = "";
            } else if (state == 1) {
                dots = ".";
            } else if (state == 2) {
                dots = "..";
            } else {
                dots = "...";
            }
            String msg = activity.getString(R.string.matching, dots);
            binding.tvStatus.setText(msg);
            // Reschedules itself every 500 ms, so the text keeps changing until onDestroy removes
            // the callback.
            handler.postDelayed(this, 500L);
            tick++;
        }
    };

    public static void open(Context context, boolean isVIPUser) {
        Intent intent = new Intent(context, FactMatchActivity.class);
        intent.putExtra("isVIP", isVIPUser);
        // On Android, starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sets no isVIP extra, so initData reads the default false and the anchor fastMatch path runs.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FactMatchActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void onUserFastMatchResponse(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(response)) {
            // A success needs both code 200 and non-null data; any other reply counts as a failed
            // attempt.
            if (response.getCode() == 200 && response.getData() != null) {
                cancelRetryTimer();
                MobclickAgent.onEvent(this, "chat_usermatch_match_succ");
                onUserMatched(response);
            } else {
                MobclickAgent.onEvent(this, "chat_usermatch_match_fail");
                // Starts the timer only on the first failure; later failures come from ticks of
                // that same timer and must not add another.
                if (retryDisposable == null) {
                    startRetryTimer();
                }
            }
        }
        // Runs on every reply, including one that fails the null check, so the finished request is
        // disposed either way.
        RxUtils.dispose(matchDisposable);
    }

    private void onUserFastMatchError(Throwable throwable) throws Exception {
        // A transport error is handled like a failed reply: it starts the retry timer if none
        // exists, so polling goes on.
        if (retryDisposable == null) {
            startRetryTimer();
        }
        RxUtils.dispose(matchDisposable);
    }

    private void cancelRetryTimer() {
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
    }

    private void startRetryTimer() {
        // The first tick fires 5 s after start and then every 5 s. Tick counts 0, 1, 2 and so on
        // reach onRetryTick on the main thread.
        retryDisposable =
                Observable.interval(5, 5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                tickCount -> onRetryTick(tickCount),
                                error -> {
                                    error.printStackTrace();
                                });
    }

    private void requestUserFastMatch() {
        matchDisposable =
                ServiceFactory.getServerService()
                        .userFastMatch(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onUserFastMatchResponse(response), error -> onUserFastMatchError(error));
    }

    private void requestFastMatch() {
        matchDisposable =
                ServiceFactory.getServerService()
                        .fastMatch(UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onFastMatchResponse(response), error -> onFastMatchError(error));
    }

    private void startDotsAnimation() {
        handler.post(dotsRunnable);
    }

    private void onCancelClick(View view) {
        MobclickAgent.onEvent(this, "chat_usermatch_match_cancel");
        // false marks a user cancel rather than a timeout, which selects the cancel-click events
        // and the cancelled toast.
        onMatchAborted(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fact_match;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        isVip = getIntent().getBooleanExtra("isVIP", false);
        if (!isVip) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_page_show");
            EventTracker.getInstance().logEvent("match_page_show");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_page_show");
            EventTracker.getInstance().logEvent("user_match_page_show");
        }

        initStatusBar();
        // Scale goes from 1.0 to 1.3 and back in each 750 ms cycle with a linear interpolator,
        // reaching 1.3 at about 375 ms.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.3f, 1.0f);
        pulseAnimator.addUpdateListener(animation -> onPulseUpdate(animation));
        ImageLoader.loadSvga("fast_match.svga", binding.svgaView);
        binding.svgaView.setLoops(-1);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until onDestroy
        // cancels it.
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.setRepeatMode(-1);
        pulseAnimator.setDuration(750);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();
        binding.btnCancel.setOnClickListener(view -> onCancelClick(view));

        startDotsAnimation();
        // The first request goes out at once; retries start only if it fails.
        if (!isVip) {
            requestFastMatch();
        } else {
            requestUserFastMatch();
        }
    }

    private void onPulseUpdate(ValueAnimator it) {
        float v = (float) it.getAnimatedValue();
        binding.ivPulse.setScaleX(v);
        binding.ivPulse.setScaleY(v);
    }

    public void onEmpty() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all Handler callbacks also drops a pending match display or CallEvent post, so
        // no call starts after destruction.
        handler.removeCallbacksAndMessages(null);
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }
        RxUtils.dispose(matchDisposable);
        cancelRetryTimer();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends matching: finishing leads to onDestroy, which stops the request,
        // the timer and the delayed steps.
        finish();
    }

    private void onRetryTick(Long time) throws Exception {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_usermatch_match_request_times");
        // Tick 12 arrives 65 s after the timer starts. Ticks 0 through 11 each reissue the
        // request, so a search that keeps failing makes up to 12 retries before it ends as a
        // timeout.
        if (time >= 12) {
            cancelRetryTimer();
            onMatchAborted(true);
        } else if (!isVip) {
            requestFastMatch();
        } else {
            requestUserFastMatch();
        }
    }

    private void onAnchorMatched(ApiResponse<AnchorInfo> anchorInfoApiResponse) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success");
        // Waits 1.5 s before showing the match; with the 2 s wait in showAnchorMatch, the
        // CallEvent is posted about 3.5 s after the successful reply.
        handler.postDelayed(() -> showAnchorMatch(anchorInfoApiResponse), 1500);
    }

    private void onUserMatched(ApiResponse<UserInfo> userInfoApiResponse) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success");
        handler.postDelayed(() -> showUserMatch(userInfoApiResponse), 1500);
    }

    private void showAnchorMatch(ApiResponse anchorInfoApiResponse) {
        AnchorInfo info = (AnchorInfo) anchorInfoApiResponse.getData();
        binding.ivPulse.setVisibility(View.INVISIBLE);
        // The avatar load is skipped for a finishing or destroyed activity, but the delayed call
        // step below is still scheduled.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.ivAvatar)
                    .load(info.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .circleCrop()
                            .placeholder(R.drawable.default_avatar))
                    .into(binding.ivAvatar);
        }
        handler.postDelayed(() -> {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success_call");
            // Sets the static CallEvent.source before the post, so it is already in place when the
            // event goes out; the user path sets its own value.
            CallEvent.source = "anchor_fast_match";
            EventBus.getDefault().post(
                    new CallEvent(info.getUserId(),
                            2,
                            ChatHelper.fromAnchorInfo(info)
                    )
            );
        }, 2000);
    }

    private void showUserMatch(ApiResponse userInfoApiResponse) {
        UserInfo info = (UserInfo) userInfoApiResponse.getData();
        binding.ivPulse.setVisibility(View.INVISIBLE);
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.ivAvatar)
                    .load(((UserInfo) userInfoApiResponse.getData()).getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .circleCrop()
                            .placeholder(R.drawable.default_avatar))
                    .into(binding.ivAvatar);
        }
        handler.postDelayed(() -> {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success_call");
            // The user path also sets an AnalyticsManager source, which the anchor path does not.
            AnalyticsManager.getInstance().setSource("gems_fast_match");
            CallEvent.source = "user_fast_match";
            EventBus.getDefault().post(
                    new CallEvent(info.getUserId(),
                            2,
                            ChatHelper.fromUser(info)
                    )
            );
        }, 2000);
    }

    /**
     * Shared exit for a timeout and a user cancel. It logs a failure event for the active path and
     * stops the pending request. It then logs a timeout or cancel-click event, shows the matching
     * toast and finishes. The resulting onDestroy stops the retry timer.
     */
    private void onMatchAborted(boolean isTimeOut) {
        if (!isVip) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_fail");
            EventTracker.getInstance().logEvent("match_fail");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_fail");
            EventTracker.getInstance().logEvent("user_match_fail");
        }
        RxUtils.dispose(matchDisposable);
        if (isTimeOut) {
            if (!isVip) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel");
                EventTracker.getInstance().logEvent("match_cancel");
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel");
                EventTracker.getInstance().logEvent("user_match_cancel");
            }
            ToastUtils.show(false, AppUtils2.getContext().getString(R.string.msg_no_match), R.drawable.icon_toast_no_match);
        } else {
            if (!isVip) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel_click");
                EventTracker.getInstance().logEvent("match_cancel_click");
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel_click");
                EventTracker.getInstance().logEvent("user_match_cancel_click");
            }
            ToastUtils.show(false, AppUtils2.getContext().getString(R.string.msg_match_cancelled), R.drawable.icon_toast_cancel);
        }
        finish();
    }

    private void onFastMatchResponse(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(response)) {
            // Uses the same success test as the user path, but logs no success or failure
            // analytics events.
            if (response.getCode() == 200 && response.getData() != null) {
                cancelRetryTimer();
                onAnchorMatched(response);
            } else {
                if (retryDisposable == null) {
                    startRetryTimer();
                }
            }
        }
        RxUtils.dispose(matchDisposable);
    }

    private void onFastMatchError(Throwable throwable) throws Exception {
        if (retryDisposable == null) {
            startRetryTimer();
        }
        RxUtils.dispose(matchDisposable);
    }
}
