/*
 * Registration step where the user picks an age from 1 to 100 on a picker shown inside
 * pickerContainer. In the default flow, continuing with an age of 18 or more sends the collected
 * RegisterInfo to the server, and a 200 reply stores the token and user info and opens
 * HomeActivity. With start_type 1 the age only updates MeInfo, is handed to EventBus, and the
 * screen closes without a request. The progress bar fills one segment of four, or one of five when
 * the email setting is on and no email is stored yet.
 */
package com.garvitor.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerLib;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.RegisterBirthdayBinding;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.register.bean.RegisterInfo;
import com.garvitor.live.ui.register.bean.RegisterResponse;
import com.garvitor.live.utils.CountryCodeUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RegisterBirthdayActivity extends BaseActivity<RegisterBirthdayBinding> {

    /**
     * Held so the register call can be released from both response handlers.
     */
    private Disposable requestDisposable;
    /**
     * Holds the strings "1" to "100", so index i holds age i + 1.
     */
    private List<String> ageList = new ArrayList<>();
    /**
     * Picker start index, not an age: 24 selects "25". It is overwritten with the index of the age
     * saved in MeInfo when one matches.
     */
    private int selectedAge = 24;
    /**
     * Read from the start_type extra; 1 routes continue to the MeInfo update, any other value to
     * the register request.
     */
    private int startType;
    private RegisterInfo registerInfo;
    private MeInfo meInfo;

    /**
     * Created only just before submitRegister, so the response handlers expect it to be set.
     */
    private LoadingDialog loadingDialog;

    /**
     * startType travels as the start_type extra and is read back in initData, where it defaults to
     * 0.
     */
    public static void start(Context context, int startType) {
        context.startActivity(new Intent(context, RegisterBirthdayActivity.class)
                .putExtra("start_type", startType));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        registerInfo = RegisterInfo.getInstance();
        initStatusBar();
        // The list must be filled before the MeInfo lookup below and before showAgePicker hands it
        // to the picker.
        for (int i = 1; i <= 100; i++) {
            ageList.add(i + "");
        }
        Intent intent = getIntent();
        startType = intent.getIntExtra("start_type", 0);
        // The age-only flow hides the progress bar and the register button, leaving continue as
        // the way forward, and logs a page-show event.
        if (startType == 1) {
            binding.progressLayout.setVisibility(View.INVISIBLE);
            binding.registerBtn.setVisibility(View.INVISIBLE);
            MobclickAgent.onEvent(this, "login_age_page_show");
        } else {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.registerBtn.setVisibility(View.VISIBLE);
        }
        // All three buttons share clickContinueBtn, which dispatches on the view id.
        binding.backBtn.setOnClickListener(this::clickContinueBtn);
        binding.continueBtn.setOnClickListener(this::clickContinueBtn);
        binding.registerBtn.setOnClickListener(this::clickContinueBtn);

        meInfo = MeInfo.getInstance();
        if (!TextUtils.isEmpty(meInfo.getAge())) {
            binding.ageText.setText(meInfo.getAge());
            // Linear search with a case-insensitive match; for example, a saved age "30" matches
            // index 29. A saved age outside 1 to 100 leaves selectedAge at 24.
            for (int i = 0; i < ageList.size(); i++) {
                String s = ageList.get(i);
                if (s.equalsIgnoreCase(meInfo.getAge())) {
                    selectedAge = i;
                }
            }
        }
        LogUtils.log("selectorposition = ", selectedAge + "");
        showAgePicker();
        // Weights are filled 1 and empty 4 out of 5 when the email step still lies ahead, or else
        // filled 1 and empty 3 out of 4; both bars are 4 px tall.
        if (AppSettings.getInstance().getRegisterAddEmailShow() == 1 && TextUtils.isEmpty(registerInfo.email)) {
            binding.progressLayout.setWeightSum(5);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
            binding.progressFilled.setLayoutParams(lp1);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 4);
            binding.progressEmpty.setLayoutParams(lp3);
        } else {
            binding.progressLayout.setWeightSum(4);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 1);
            binding.progressFilled.setLayoutParams(lp1);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 4, 3);
            binding.progressEmpty.setLayoutParams(lp3);
        }
    }

    /**
     * Builds a single-column picker starting at selectedAge. Both listeners write the chosen
     * string into ageText, which is the value the continue button reads.
     */
    private void showAgePicker() {
        OptionsPickerView pv = new OptionsPickerBuilder(this, this::onAgePicked)
                .setLayoutRes(R.layout.age_pickerview_custom_time, v -> {
                })
                .setSubCalSize(20)
                .setSelectOptions(selectedAge)
                .setContentTextSize(22)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)
                .setDecorView(binding.pickerContainer)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131099754))
                .setTextColorOut(getResources().getColor(2131099753))
                .setCyclic(true, false, false)
                .setTextXOffset(0, 0, 0)
                .setOptionsSelectChangeListener(this::onAgeChanged)
                .build();
        // Only the first column is filled, so options2 and options3 in the listeners are unused.
        pv.setPicker(ageList);
        pv.setKeyBackCancelable(false);
        pv.show();
    }

    /**
     * Keeps ageText in step whenever the selection changes, so continuing without confirming still
     * uses the visible value.
     */
    private void onAgeChanged(int options1, int options2, int options3) {
        binding.ageText.setText(ageList.get(options1));
    }

    private void onAgePicked(int options1, int options2, int options3, View v) {
        binding.ageText.setText(ageList.get(options1));
    }

    @Override
    protected boolean shouldRefreshImOnResume() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back finishes the screen. Continue and register share one path, which copies the trimmed age
     * text into RegisterInfo before validation.
     */
    public void clickContinueBtn(View view) {
        int id = view.getId();
        int backId = R.id.back_btn;
        if (id == backId) {
            finish();
        } else if (id == R.id.continue_btn || id == R.id.register_btn) {
            // Repeated presses within the 2000 ms window that isFastClick checks are ignored
            // before anything is sent.
            if (ApiResultChecker.isFastClick(2000L)) {
                return;
            }
            registerInfo.age = binding.ageText.getText().toString().trim();
            validateAndSubmit();
        }
    }

    private void validateAndSubmit() {
        // The age text is parsed as an integer; for example, "17" shows the under-age toast, while
        // "18" proceeds.
        if (Integer.parseInt(registerInfo.age) >= 18) {
            // Age-only flow: update MeInfo with update type 2, pass the EVENT_ME_BIRTHDAY string to the
            // default EventBus, and close without a network call.
            if (startType == 1) {
                meInfo.setAge(binding.ageText.getText().toString());
                meInfo.setUpdateType(2);
                EventBus.getDefault().post("EVENT_ME_BIRTHDAY");
                finish();
            } else {
                // The dialog must exist before submitRegister, because both handlers dismiss it.
                loadingDialog = LoadingDialog.create(getSupportFragmentManager());
                loadingDialog.showDialog();
                submitRegister();
            }
        } else {
            ToastUtils.show(false, getString(R.string.sixteen), R.drawable.toast_right);
        }
    }

    private void submitRegister() {
        // Attribution fields are copied from AppSettings at submit time; an empty nickname, age or
        // gender falls back to "Lumo", "25" or "1".
        registerInfo.afOrganic = AppSettings.getInstance().getStatusValue();
        registerInfo.mediaSource = AppSettings.getInstance().getMediaSource();
        registerInfo.campaign = AppSettings.getInstance().getCampaign();
        if (TextUtils.isEmpty(registerInfo.nickname)) {
            registerInfo.nickname = "Lumo";
        }
        if (TextUtils.isEmpty(registerInfo.age)) {
            registerInfo.age = "25";
        }
        if (TextUtils.isEmpty(registerInfo.gender)) {
            registerInfo.gender = "1";
        }

        // The channel falls back to "GOOGLE" when DensityUtil returns an empty one; a fresh UUID
        // and the current time go with every attempt.
        requestDisposable = ServiceFactory.getServerService()
                .requestRegister(
                        registerInfo.openId,
                        registerInfo.loginType,
                        registerInfo.email,
                        registerInfo.afOrganic,
                        registerInfo.mediaSource,
                        registerInfo.campaign,
                        registerInfo.nickname,
                        registerInfo.age,
                        registerInfo.gender,
                        registerInfo.avatarUrl,
                        TextUtils.isEmpty(DensityUtil.getChannel(getApplicationContext())) ? "GOOGLE" : DensityUtil.getChannel(getApplicationContext()),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterResponse, this::onRegisterError);
    }

    /**
     * An error closes the dialog and shows the network error toast, leaving the user on this
     * screen to press continue again.
     */
    private void onRegisterError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        ToastUtils.show(false, getString(R.string.network_error), R.drawable.toast_right);
        RxUtils.dispose(requestDisposable);
    }

    /**
     * A null response counts as failure; any non-null one goes to handleRegisterSuccess, which
     * decides by its code. The head_country event is logged after either outcome.
     */
    private void onRegisterResponse(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        HashMap<String, String> map = new HashMap();
        map.put("af_organic", registerInfo.afOrganic);
        MobclickAgent.onEvent(SocialApplication.getApp(), "register_af_organic", map);
        if (response != null) {
            handleRegisterSuccess(response);
        } else {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.register_fail), R.drawable.toast_right);
            if (registerInfo.loginType == 3) {
                MobclickAgent.onEvent(this, "login_quick_reg_error");
            }
        }
        Map<String, String> map1 = new HashMap<>();
        map1.put("head_country", CountryCodeUtils.getCountryCode(this));
        MobclickAgent.onEvent(this, "register_head_country", map1);
        RxUtils.dispose(requestDisposable);
    }

    /**
     * Handles the register response according to its status code.
     **/
    private void handleRegisterSuccess(ApiResponse<RegisterResponse> registerResultApiResponse) {
        // On code 200, the user id goes to AppsFlyer as the customer id, the token and user info
        // are saved, and the rate prompt state is reset before HomeActivity opens and this screen
        // finishes.
        if (registerResultApiResponse.getCode() == 200) {
            if (registerInfo.loginType == 3) {
                MobclickAgent.onEvent(this, "login_quick_reg_success");
            }
            EventTracker.getInstance().logEvent("register_succ");
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(registerResultApiResponse.getData().getUser().getUserId()));

            AppSettings.getInstance().setToken(registerResultApiResponse.getData().getToken());//保存token
            LogUtils.log("register", "token saved");

            AppSettings.getInstance().setUserInfo(registerResultApiResponse.getData().getUser()); //保存用户信息
            FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).setUserProperty("user_new", "1");
            HomeActivity.launch(this);
            AppSettings.getInstance().setShowRate(0);
            AppSettings.getInstance().setShowRateDialog(false);
            finish();
        } else if (registerResultApiResponse.getCode() == 2001) {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.phone_has_bind_register), R.drawable.toast_right);
        } else {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.register_fail), R.drawable.toast_fail);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_birthday;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(requestDisposable);
        // The dialog exists only after a submit, so it is checked for null before being dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
