/*
 * Collects a nickname, either as a sign-up step (any start_type other than 1) or to edit the
 * signed-in user's nickname (start_type 1). initData lays out the progress strip, prefills and
 * wires the text field, whose watcher strips characters that DateUtils.filterInvalidChars rejects
 * and toggles the continue button. onClick checks length, then either advances sign-up to the
 * email or gender screen, or writes MeInfo and, for one user type, sends the profile to the server
 * through submitUserInfo. That RxJava request reports on the main thread to onUpdateInfoResult or
 * onUpdateInfoError, and onDestroy disposes the pending subscription.
 */
package com.garvitor.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.util.click.FastClickUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityRegisterFirstNameBinding;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.register.bean.RegisterInfo;
import com.garvitor.live.utils.DateUtils;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RegisterFirstNameActivity extends BaseActivity<ActivityRegisterFirstNameBinding> {

    /**
     * Shared sign-up state; its email field decides both the strip layout and which screen comes
     * next.
     */
    RegisterInfo registerInfo;


    /**
     * Read once from the intent in initData; a missing extra gives 0, the sign-up path.
     */
    int startType;
    MeInfo meInfo;

    public static void start(Context context, int startType) {
        Intent intent = new Intent(context, RegisterFirstNameActivity.class);
        intent.putExtra("start_type", startType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return 2131558632;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean shouldRefreshImOnResume() {
        return false;
    }

    @Override
    protected void initData() {
        registerInfo = RegisterInfo.getInstance();
        initStatusBar();



        startType = getIntent().getIntExtra("start_type", 0);
        if (startType == 1) {

            binding.edBottom.setVisibility(View.INVISIBLE);

            binding.tvSubmit.setVisibility(View.INVISIBLE);

        } else {

            binding.edBottom.setVisibility(View.VISIBLE);

            binding.tvSubmit.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "login_name_page_show");

            // The strip is split into 5 weights when the email step will follow (setting is 1 and
            // no email stored yet), with the name segment taking 4; otherwise it is split into 4
            // weights with the name segment at 3. The right view takes 1 in both cases, and the
            // height of 4 is in raw pixels, as LinearLayout.LayoutParams expects.
            if (AppSettings.getInstance().getRegisterAddEmailShow() == 1 && TextUtils.isEmpty(registerInfo.email)) {
                binding.edBottom.setWeightSum(5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 4);
                binding.edName.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
                binding.rightView.setLayoutParams(layoutParams2);
            } else {
                binding.edBottom.setWeightSum(4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 3);
                binding.edName.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
                binding.rightView.setLayoutParams(layoutParams2);
            }
        }
        binding.ivClose.setOnClickListener(this::onClick);
        binding.tvContinue.setOnClickListener(this::onClick);
        binding.tvSubmit.setOnClickListener(this::onClick);

        meInfo = MeInfo.getInstance();
        // The field named edEmail holds the nickname here; only the edit role prefills it with the
        // current value.
        if (startType == 1) {
            binding.edEmail.setText(meInfo.getNickname());
        }
        // The watcher covers later edits only, so the initial enabled state comes from the
        // prefilled text.
        if (TextUtils.isEmpty(binding.edEmail.getText().toString())) {
            binding.tvContinue.setBackgroundResource(2131232235);
            binding.tvContinue.setEnabled(false);
        } else {
            binding.tvContinue.setBackgroundResource(2131232236);
            binding.tvContinue.setEnabled(true);
        }
        binding.edEmail.setOnEditorActionListener(this::onEditorAction);
        //edittext 增加限制
        binding.edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.d("TAG", "beforeTextChanged--------------->");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the filter removes characters, setText re-enters this watcher with the
                // filtered string. The cursor is then moved to the end and a toast is shown.
                String text=charSequence.toString();
                String editable = DateUtils.filterInvalidChars(text);
                LogUtils.d("TAG", "onTextChanged--------------->" + charSequence + " editable " + editable);
                if (!text.equals(editable)) {
                    binding.edEmail.setText(editable);
                    binding.edEmail.setSelection(editable.length()); //pos光标移到	最后
                    ToastUtils.show(false, RegisterFirstNameActivity.this.getString(2131887058), 2131231769);

                }
                // Going over 31 characters only shows a toast; the empty check below sets the
                // final button state. For example, 35 characters give a toast with continue still
                // enabled, and the length is enforced in onClick.
                if(charSequence.toString().length() > 31){
                    ToastUtils.show(false, RegisterFirstNameActivity.this.getString(2131887059), 2131231769);
                }else {
                    binding.tvContinue.setEnabled(true);
                    binding.tvContinue.setBackgroundResource(2131232236);
                }
                if(charSequence.toString().length() <= 0){
                    binding.tvContinue.setEnabled(false);
                    binding.tvContinue.setBackgroundResource(2131232235);
                }else {
                    binding.tvContinue.setEnabled(true);
                    binding.tvContinue.setBackgroundResource(2131232236);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d("TAG", "afterTextChanged--------------->");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                RegisterGenderActivity.start(this, 0);
                break;
            case R.id.tv_continue:
                // A true result from FastClickUtils.checkTooFast(2000) drops this tap before any
                // state is written or any screen is opened.
                if (FastClickUtils.checkTooFast(2000)) {
                    return;
                }
                // Length is measured before trimming, so spaces count: 29 letters plus 2 trailing
                // spaces (31) are rejected.
                if (binding.edEmail.getText().toString().length() > 30) {
                    ToastUtils.show(false, getString(2131887059), 2131231769);
                    return;
                }
                // The edit role stores the trimmed nickname with update type 1. For user type 12
                // the profile goes to the server and the screen stays open until a 200 response;
                // other users post the event and close at once.
                if (startType == 1) {
                    meInfo.setNickname(binding.edEmail.getText().toString().trim());
                    meInfo.setUpdateType(1);
                    if (AppSettings.getInstance().getUserInfo().getUserType() == 12) {
                        submitUserInfo();
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                    } else {
                        EventBus.getDefault().post("EVENT_ME_USERNAME");
                        finish();
                    }
                } else {
                    // Sign-up opens the email screen only when the setting is 1 and no email is
                    // stored, the same test that chose the 5-weight strip; otherwise it opens
                    // gender. This screen stays in the back stack.
                    registerInfo.nickname = binding.edEmail.getText().toString().trim();
                    if (AppSettings.getInstance().getRegisterAddEmailShow() == 1) {
                        if (TextUtils.isEmpty(registerInfo.email)) {
                            RegisterEmailActivity.start(this, 0);
                        } else {
                            RegisterGenderActivity.start(this, 0);
                        }
                    } else {
                        RegisterGenderActivity.start(this, 0);
                    }
                    MobclickAgent.onEvent(this, "login_name_continue");
                }

                break;

        }
    }

    /**
     * Holds the in-flight update so onDestroy and the error path can dispose it; each submit
     * overwrites it.
     */
    Disposable updateDisposable;

    /**
     * Builds the update call from MeInfo's nickname, birthday and gender, passing a fresh random
     * UUID and the current time in milliseconds as the last two arguments. The call runs on the io
     * scheduler and its result arrives on the main thread.
     */
    private void submitUserInfo() {


        String decodedEmail= URLDecoder.decode(meInfo.getEmail());
        updateDisposable = ServiceFactory.getServerService()
                .updateInfo(null,
                        null,
                        meInfo.getNickname(),
                        null,
                        meInfo.getBirthday(),
                        String.valueOf(meInfo.getGender()),
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateInfoResult, this::onUpdateInfoError);
    }

    /**
     * Any code other than 200 is a failure: an error toast is shown and the screen stays open. A
     * 200 shows the success toast and finishes. In both cases the update type resets to 0 and the
     * refresh event is posted, on top of the one posted in onClick.
     */
    private void onUpdateInfoResult(ApiResponse o) throws Exception {
        LogUtils.i("response ", "updateInfo suc");
        if (o.getCode() != 200) {
            ToastUtils.show(false, getString(2131888134), 2131231766);
            meInfo.setUpdateType(0);
        } else {
            ToastUtils.show(false, getString(2131888135), 2131231764);
            meInfo.setUpdateType(0);
            finish();
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * Transport or parsing errors arrive here; unlike the response path, the update type is left
     * unchanged and no event is posted.
     */
    private void onUpdateInfoError(Throwable throwable) throws Exception {
        ToastUtils.show(false, getString(2131888134), 2131231766);
        RxUtils.dispose(updateDisposable);
    }

    /**
     * Only an ENTER key-down is consumed, hiding the keyboard. Editor actions that come with a
     * null KeyEvent return false, so default handling runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (event != null) {
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                LogUtils.i("TAG", "editor action");

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late response from reaching the toast and finish
        // callbacks on a destroyed screen.
        RxUtils.dispose(updateDisposable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
