/*
 * Collects an email address on a screen with two roles, chosen by the "start_type" extra. Values 1
 * and 2 edit the signed-in user's email in MeInfo and report the change over EventBus; any other
 * value continues sign-up by storing the email in RegisterInfo and opening the gender screen.
 * initData lays out the chosen role, seeds the field and attaches a watcher that enables continue
 * only for non-empty text that DateUtils.isValidEmail accepts. onClick then reads the trimmed
 * text, and listeners are attached only after startType is read.
 */
package com.garvitor.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityRegisterEmailBinding;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.register.bean.RegisterInfo;
import com.garvitor.live.utils.DateUtils;
import com.garvitor.live.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class RegisterEmailActivity extends BaseActivity<ActivityRegisterEmailBinding> {

    /**
     * Role selector read once from the intent in initData; a missing extra gives 0, which selects
     * the sign-up path.
     */
    int startType;
    RegisterInfo registerInfo;
    MeInfo meInfo;

    /**
     * Launches this screen in the given role: 1 or 2 edits the profile email, anything else runs
     * the sign-up step.
     */
    public static void start(Context context, int startType) {
        Intent intent = new Intent(context, RegisterEmailActivity.class);
        intent.putExtra("start_type", startType);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return 2131558631;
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
        initStatusBar();
        startType = getIntent().getIntExtra("start_type", 0);
        // Both edit roles hide the bottom strip and the skip button and share one title; only the
        // sign-up branch logs the page-show analytics event.
        if (startType == 1) {

            binding.edBottom.setVisibility(View.INVISIBLE);
            binding.edTitle.setText(2131886123);
            binding.tvSubmit.setVisibility(View.INVISIBLE);

        } else if(startType == 2){
            binding.edBottom.setVisibility(View.INVISIBLE);
            binding.edTitle.setText(2131886123);
            binding.tvSubmit.setVisibility(View.INVISIBLE);
        } else {

            binding.edBottom.setVisibility(View.VISIBLE);
            binding.edTitle.setText(2131888191);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "login_name_page_show");
        }
        // The remote setting has the last word on the skip button: when it is not 1 the button is
        // GONE in every role, overriding the branch above. When it is 1, edit roles keep it
        // INVISIBLE. Example: startType 0 with a setting of 0 ends GONE.
        if (AppSettings.getInstance().getRegisterAddEmailSkipShow() == 1) {
            binding.tvSubmit.setVisibility(View.VISIBLE);
            if (startType == 1||startType == 2) {
                binding.tvSubmit.setVisibility(View.INVISIBLE);
            } else {
                binding.tvSubmit.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvSubmit.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(this::onClick);
        binding.tvContinue.setOnClickListener(this::onClick);
        binding.tvSubmit.setOnClickListener(this::onClick);

        // Both are shared singletons, so values written here are seen by the other screens of the
        // flow.
        registerInfo = RegisterInfo.getInstance();
        meInfo = MeInfo.getInstance();
        // Edit roles prefill the current email; sign-up leaves the field empty, so continue starts
        // disabled.
        if (startType == 1) {
            binding.edEmail.setText(meInfo.getEmail());
        } else if(startType==2){
            binding.edEmail.setText(meInfo.getEmail());
        }
        // The watcher below fires only on later edits, so the initial button state is set here,
        // and here only emptiness is checked.
        if (TextUtils.isEmpty(binding.edEmail.getText().toString())) {
            binding.tvContinue.setBackgroundResource(2131232235);
            binding.tvContinue.setEnabled(false);
        } else {
            binding.tvContinue.setBackgroundResource(2131232236);
            binding.tvContinue.setEnabled(true);
        }
        binding.edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.d("TAG", "beforeTextChanged--------------->");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text disables continue and hides the error icon. Non-empty text shows the
                // error icon and keeps continue disabled until DateUtils.isValidEmail returns
                // true.
                if(charSequence.toString().length() <= 0){
                    binding.tvContinue.setEnabled(false);
                    binding.tvContinue.setBackgroundResource(2131232235);
                    binding.ivError.setVisibility(View.GONE);
                }else {
                    if (DateUtils.isValidEmail(charSequence.toString())) {
                        binding.tvContinue.setEnabled(true);
                        binding.tvContinue.setBackgroundResource(2131232236);
                        binding.ivError.setVisibility(View.GONE);
                    } else {
                        binding.tvContinue.setEnabled(false);
                        binding.tvContinue.setBackgroundResource(2131232235);
                        binding.ivError.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d("TAG", "afterTextChanged--------------->");
            }
        });
    }

    /**
     * One handler for close, skip and continue, dispatched on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Skip opens the gender step without storing any email.
            case R.id.tv_submit:
                RegisterGenderActivity.start(this, 0);
                break;
            case R.id.tv_continue:
                // Edit roles write the trimmed email and update type 5 to MeInfo, post a string
                // event and close. The event text differs between roles 1 and 2, so subscribers
                // must match the exact string for each role.
                if (startType == 1) {
                    meInfo.setEmail(binding.edEmail.getText().toString().trim());
                    meInfo.setUpdateType(5);
                    EventBus.getDefault().post("EVENT_ME_UPDATE_EMAIL");
                    finish();
                } else if(startType == 2){
                    meInfo.setEmail(binding.edEmail.getText().toString().trim());
                    meInfo.setUpdateType(5);
                    EventBus.getDefault().post("EVENT_ME_USERNAME_ADD_EAMIL");
                    finish();
                } else {
                    // Sign-up stores the trimmed email and does not finish, so going back from the
                    // gender screen returns here.
                    registerInfo.email = binding.edEmail.getText().toString().trim();
                    RegisterGenderActivity.start(this, 0);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
