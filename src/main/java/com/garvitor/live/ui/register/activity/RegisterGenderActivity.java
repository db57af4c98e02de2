/*
 * Lets the user pick male or female, either as a sign-up step (start_type other than 1) that
 * stores the choice in RegisterInfo and opens the birthday screen, or as an edit of the signed-in
 * user's gender in MeInfo (start_type 1). The choice lives in the gender field: initData seeds it
 * from MeInfo, the two image taps change it, updateGenderSelection redraws it, and continue
 * commits it for the active role.
 */
package com.garvitor.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.util.click.FastClickUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityRegisterGenderBinding;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.register.bean.RegisterInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RegisterGenderActivity extends BaseActivity<ActivityRegisterGenderBinding> {

    /**
     * Taps set this to 1 for male and 2 for female; the initial 1 is replaced in initData by
     * whatever int MeInfo holds.
     */
    private int gender = 1;
    private int startType;
    private RegisterInfo registerInfo;
    private MeInfo meInfo;

    public static void start(Context context, int startType) {
        Intent intent = new Intent(context, RegisterGenderActivity.class);
        intent.putExtra("start_type", startType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131558986;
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
            binding.guideBottom.setVisibility(View.INVISIBLE);
            binding.tvSubmit.setVisibility(View.INVISIBLE);

        } else {
            binding.guideBottom.setVisibility(View.VISIBLE);
            binding.tvSubmit.setVisibility(View.VISIBLE);

        }
        binding.tvContinue.setOnClickListener(this::onBtnClick);
        binding.ivMale.setOnClickListener(this::onBtnClick);
        binding.ivFemale.setOnClickListener(this::onBtnClick);
        binding.ivClose.setOnClickListener(this::onBtnClick);
        binding.tvSubmit.setOnClickListener(this::onBtnClick);

        meInfo = MeInfo.getInstance();
        // updateGenderSelection treats any value other than 1 as female, so a MeInfo gender of 0
        // shows female selected and would be committed as 0.
        gender = meInfo.getGender();
        updateGenderSelection();

        MobclickAgent.onEvent(this, "login_gender_page_show");

        // The strip is split into 5 weights when the email step is part of sign-up, else 4. The
        // left and center segments take 2 and 3 of 5, or 2 and 2 of 4. This runs in the edit role
        // too, where the strip is invisible.
        if (AppSettings.getInstance().getRegisterAddEmailShow() == 1 && TextUtils.isEmpty(registerInfo.email)) {
            binding.guideBottom.setWeightSum(5);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.guideLeft.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 3);
            binding.guideCenter.setLayoutParams(layoutParams2);
        } else {
            binding.guideBottom.setWeightSum(4);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.guideLeft.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 2);
            binding.guideCenter.setLayoutParams(layoutParams2);
        }
    }

    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_continue:
                // A true result from FastClickUtils.checkTooFast(2000) drops this tap before
                // anything is committed.
                if (FastClickUtils.checkTooFast(2000)) {
                    return;
                }
                // The edit role writes the gender to MeInfo, posts the event and closes; no server
                // call is made here.
                if (startType == 1) {
                    meInfo.setGender(gender);
                    EventBus.getDefault().post("EVENT_ME_GENDER");
                    finish();

                } else {
                    // startActivity only queues the launch, so registerInfo.gender is assigned
                    // before the birthday screen is created. The analytics event carries the same
                    // gender string under "type".
                    RegisterBirthdayActivity.start(this, 0);
                    registerInfo.gender = String.valueOf(gender);
                    HashMap<String, String> valueMap = new HashMap<>();
                    valueMap.put("type", registerInfo.gender);
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "login_gender_continue", valueMap);
                }
                break;
            case R.id.iv_male:
            case R.id.iv_female:
                // Both image ids share this case; any id other than iv_male maps to 2.
                gender = view.getId() == R.id.iv_male ? 1 : 2;
                updateGenderSelection();
                break;
            case R.id.tv_submit:
                // Skip opens the birthday screen without storing a gender in RegisterInfo.
                RegisterBirthdayActivity.start(this, 0);
                break;

        }
    }

    /**
     * Uses four separate drawables, one per option and state; each option's second image is
     * visible only while that option is selected.
     */
    private void updateGenderSelection() {
        if (gender == 1) {
            binding.layoutMale.setBackground(getDrawable(2131231524));
            binding.ivMale2.setVisibility(View.VISIBLE);
            binding.layoutFemale.setBackground(getDrawable(2131231525));
            binding.ivFemale2.setVisibility(View.GONE);
        } else {
            binding.layoutFemale.setBackground(getDrawable(2131231526));
            binding.ivFemale2.setVisibility(View.VISIBLE);
            binding.layoutMale.setBackground(getDrawable(2131231523));
            binding.ivMale2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
