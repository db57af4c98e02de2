package com.garvitor.live.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.IMManager;
import com.garvitor.live.base.util.click.FastClickUtils;
import com.garvitor.live.utils.LanguageManager;
import com.garvitor.live.utils.StatusBarUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: binds the layout of getLayoutId() into binding, then runs the hooks
 * in order (parseIntent, readIntentExtras, initView, initViews, initData). The screen receives
 * the app's String events on onMessageEvent while it lives, and brings the IM connection back on
 * every resume unless it says otherwise.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    /** The screen shows the app language chosen in the language screen (LanguageManager). */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageManager.getInstance(newBase).wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPreInit();
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        if (!allowLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isSecureWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // registered before the hooks: an event a screen posts while it sets up reaches it too
        EventBus.getDefault().register(this);
        parseIntent();
        readIntentExtras();
        initView();
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldRefreshImOnResume()) {
            IMManager.getInstance().refreshConnection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Runs before the window and the layout exist. */
    protected void onPreInit() {
    }

    protected void parseIntent() {
    }

    protected void readIntentExtras() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    /** Screens that show other users' photos or payments keep them out of screenshots. */
    protected boolean isSecureWindow() {
        return false;
    }

    /** Screens are portrait unless they allow landscape. */
    protected boolean allowLandscape() {
        return false;
    }

    /** Screens shown before a session exists (sign-in, registration) return false. */
    protected boolean shouldRefreshImOnResume() {
        return true;
    }

    /** String events posted on the app's EventBus; screens override it to react. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    public Context getContext() {
        return this;
    }

    protected void initStatusBar() {
        StatusBarUtils.init(this);
    }

    protected void setupToolbar() {
        StatusBarUtils.init(this);
    }

    protected void setupTransparentStatusBar(boolean darkIcons) {
        StatusBarUtils.setTransparent(this, darkIcons);
    }

    @Override
    public void onBackPressed() {
        onBackPressed2();
    }

    /** The back key; screens with something to close first override it. */
    public void onBackPressed2() {
        super.onBackPressed();
    }

    /** Screens drop a tap that follows the last counted one within half a second, unless they opt out here. */
    protected boolean isDoubleClick() {
        return true;
    }

    /** True when this tap is to be dropped (see isDoubleClick). */
    protected boolean isRepeatClick() {
        return isDoubleClick() && FastClickUtils.checkTooFast(500);
    }

    protected boolean isFastClick() {
        return isRepeatClick();
    }

    /**
     * Asks for the camera and the microphone a call needs (AndPermission); once they are granted
     * the answer comes to onRequestPermissionsResult with requestCode. True when both are held
     * already.
     */
    protected boolean checkCameraAndAudioPermission(int requestCode) {
        String[] call = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (AndPermission.hasPermissions(this, call)) {
            return true;
        }
        AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.MICROPHONE)
                .onGranted(granted -> onRequestPermissionsResult(requestCode, call,
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}))
                .start();
        return false;
    }

    protected boolean requestPermissions(int requestCode) {
        return checkCameraAndAudioPermission(requestCode);
    }

    protected boolean checkPermission(int requestCode) {
        return checkCameraAndAudioPermission(requestCode);
    }

    protected void finishPage() {
        finish();
    }

    protected void finishActivity() {
        finish();
    }
}
