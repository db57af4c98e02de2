/*
 * Settings screen with three switches. Sound and vibrate are written straight to AppSettings on
 * each toggle, while the message switch sends its new state to the server through
 * requestAuthMessage. The message switch shows checked when the stored messageAuth is 0, and a
 * toggle sends 0 when checked and 1 when unchecked. Each request opens a loading dialog that
 * either callback closes, and on failure the switch is flipped back. Users of type 5 also see an
 * extra settings row.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityMessageOffnSoundBinding;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class MessageOFFNSoundActivity extends BaseActivity<ActivityMessageOffnSoundBinding> {

    private Disposable disposable;
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageOFFNSoundActivity.class));
    }

    /**
     * Checked maps to 0 and unchecked to 1, matching how initData reads messageAuth into the
     * switch.
     */
    private void onSoundCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            requestAuthMessage2(0);
        } else {
            requestAuthMessage2(1);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRequestSuccess(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(disposable);
    }

    /**
     * The listener is removed before the switch is flipped back and restored afterwards, so the
     * revert sends no second request. Example: turning the switch off sends 1, and if that fails
     * the switch returns to on.
     */
    private void onRequestError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(disposable);
        binding.switchMessage.setOnCheckedChangeListener(null);
        binding.switchMessage.setChecked(!binding.switchMessage.isChecked());
        binding.switchMessage.setOnCheckedChangeListener(this::onSoundCheckedChanged);
        Toast.makeText(this, 2131888134, Toast.LENGTH_SHORT).show();
    }

    private void requestAuthMessage2(int isOpen) {
        // A new dialog is created for each request and stored in the field that both callbacks and
        // onDestroy dismiss.
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        loadingDialog.showDialog();
        disposable = ServiceFactory.getServerService().requestAuthMessage(isOpen,
                UUID.randomUUID().toString(),
                System.currentTimeMillis()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestSuccess, this::onRequestError);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initStatusBar();
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {//TODO 硬编码
            binding.rlSpecialSetting.setVisibility(View.VISIBLE);
            binding.specialSettingLine.setVisibility(View.VISIBLE);
        } else {
            binding.rlSpecialSetting.setVisibility(View.GONE);
            binding.specialSettingLine.setVisibility(View.GONE);
        }
        binding.switchSound.setChecked(AppSettings.getInstance().isSoundOff());
        binding.switchVibrate.setChecked(AppSettings.getInstance().isVibrate());
        // Initial states are set before the listeners are attached, so these setChecked calls
        // neither save settings nor send a request.
        binding.switchMessage.setChecked(AppSettings.getInstance().getUserInfo().getMessageAuth() == 0);

        binding.switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> AppSettings.getInstance().setSoundOff(isChecked));
        binding.switchVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> AppSettings.getInstance().setVibrate(isChecked));
        binding.switchMessage.setOnCheckedChangeListener(this::onSoundCheckedChanged);
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getLayoutId() {
        return 2131558932;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
