/*
 * Runs the sign-in screen, offering three ways to obtain an openId (Facebook, Google through
 * Firebase Auth, or the device id) and send it to the presenter's login call. Each click handler
 * first checks the terms checkbox, then sets registerInfo.loginType, which later steps read to
 * pick analytics labels. The presenter answers through onLoginResult: a 200 code stores the token
 * and user and opens HomeActivity, while 2000 triggers a registration request built from the same
 * registerInfo singleton. registerInfo, loadingDialog and firebaseAuth are all set up in initData,
 * so it must run before any click handler.
 */
package com.garvitor.live.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.cloud.im.log.IMLog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.analytics.EventTracker;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityLoginBinding;
import com.garvitor.live.ui.auth.contract.ILoginPresenter;
import com.garvitor.live.ui.auth.contract.ILoginView;
import com.garvitor.live.ui.auth.presenter.LoginPresenter;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.register.bean.RegisterInfo;
import com.garvitor.live.ui.register.bean.RegisterResponse;
import com.garvitor.live.utils.CountryCodeUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.StatusBarUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.garvitor.live.widget.WebViewManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as the ILoginView for LoginPresenter, receiving login outcomes through onLoginResult.
 */
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, ILoginPresenter, ILoginView> implements ILoginView {

    /**
     * Created fresh on each Facebook attempt and stays null until the first one, which is why
     * onActivityResult checks it before forwarding results to the Facebook SDK.
     */
    CallbackManager callbackManager;
    /**
     * Shared RegisterInfo singleton; loginType is set to 1 for Facebook, 2 for Google and 3 for
     * device login by the click handlers, and openId and email are filled in before the login
     * call.
     */
    RegisterInfo registerInfo;
    /**
     * Rebuilt on each Google attempt with freshly built sign-in options.
     */
    private GoogleSignInClient googleSignInClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Shown when a Google or device login starts, or when Facebook returns a token, and dismissed
     * on each success, error and cancel path.
     */
    LoadingDialog loadingDialog;

    /**
     * Holds the registration subscription so it can be disposed after a result, after an error, or
     * in onDestroy.
     */
    private Disposable disposable;

    /**
     * CLEAR_TASK together with NEW_TASK makes this screen the only activity in the task, and
     * NEW_TASK also lets a non-Activity context start it.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Left empty because the activity shows and dismisses loadingDialog directly.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);
    }

    /**
     * Called by the presenter after login(openId, loginType); the response code chooses between
     * entering the app, registering, or showing an error.
     */
    @Override
    public void onLoginResult(ApiResponse<RegisterResponse> createProfileResponseApiResponse) {
        // Dismissed before branching so none of the three outcomes leaves the dialog showing.
        loadingDialog.dismissAllowingStateLoss();
        if (createProfileResponseApiResponse.getCode() == 200) {

            // Records which provider was used; for device login the map stays empty and a separate
            // quick-login event is sent instead.
            Map<String, Object> firebaseEventParams = new HashMap<>();

            if(registerInfo.loginType == 1){
                firebaseEventParams.put("method", "facebook");
            }else if(registerInfo.loginType == 2){
                firebaseEventParams.put("method", "gmail");
            }else{
                MobclickAgent.onEvent(this, "login_quick_success");
            }

            com.garvitor.live.firebase.EventTracker.getInstance().logEvent("login", firebaseEventParams);
            // Clears the logged-out flag before storing the new session.
            AppSettings.getInstance().setLoggedOut(false);
            // Token and user are stored only when data is present, but the app still moves on to
            // HomeActivity either way.
            if (createProfileResponseApiResponse.getData() != null) {
                AppSettings.getInstance().setToken(createProfileResponseApiResponse.getData().getToken());
                AppSettings.getInstance().setUserInfo(createProfileResponseApiResponse.getData().getUser());
            }
            // Starts the ad and config fetches in the background; navigation does not wait for
            // them.
            requestAdConfig2();
            // Clearing the task means pressing back from HomeActivity cannot return to this login
            // screen.
            startActivity(new Intent(LoginActivity.this, HomeActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();

        } else if (createProfileResponseApiResponse.getCode() == 2000) {
            // the account does not exist yet, so register it

            Map<String, Object> firebaseEventParams = new HashMap<>();
            if(registerInfo.loginType == 1){
                firebaseEventParams.put("method", "facebook");
            }else if(registerInfo.loginType == 2){
                firebaseEventParams.put("method", "gmail");
            }else{
                firebaseEventParams.put("method", "device");
            }

            // The sign_up event is logged before registration is attempted, so it is recorded even
            // if the register call later fails.
            com.garvitor.live.firebase.EventTracker.getInstance().logEvent("sign_up", firebaseEventParams);

            // Reuses the openId and loginType already stored in registerInfo by the login path.
            requestRegister();
        } else {
            MobclickAgent.onEvent(this, "login_quick_error");
            ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);
        }
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // The setup order matters: loadingDialog and firebaseAuth must exist before any click
        // handler runs.
        StatusBarUtils.init(this);
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        findViewById(R.id.login_policy).setOnClickListener(this::openTermsPage);
        findViewById(R.id.login_policy3).setOnClickListener(this::openPrivacyPolicy);
        findViewById(R.id.login_policy4).setOnClickListener(this::openPrivacyPolicyLink);
        binding.btnFacebook.setOnClickListener(this::onFaceBookClick);
        binding.btnGoogle.setOnClickListener(this::onGoogleClick);
        binding.btnDevice.setOnClickListener(this::onDeviceLoginClick);
        registerInfo = RegisterInfo.getInstance();
        // Clearing the singleton stops fields left over from an earlier attempt (nickname, age,
        // gender, email) from leaking into this registration.
        registerInfo.reset();
        firebaseAuth = FirebaseAuth.getInstance();
        // The agreement checkbox starts out selected, so the terms count as accepted until the
        // user unticks them.
        binding.layoutAgreement.ivAgree.setSelected(true);
        binding.layoutAgreement.ivAgree.setOnClickListener(this::toggleTermsCheckbox);
    }

    /**
     * Stops early if the terms are unticked; otherwise it marks the attempt as Facebook (type 1)
     * before startThirdPartyLogin branches on that value.
     */
    public void onFaceBookClick(View view) {
        if (checkTermsAgreed()) {
            return;
        }

        registerInfo.loginType = 1;

        startThirdPartyLogin();
    }

    /**
     * Same guard as the Facebook handler, then marks the attempt as Google (type 2).
     */
    public void onGoogleClick(View view) {
        if (checkTermsAgreed()) {
            return;
        }

        registerInfo.loginType = 2;

        startThirdPartyLogin();
    }

    // returns true (and shows a hint) when the terms have not been accepted
    private boolean checkTermsAgreed() {
        if (!binding.layoutAgreement.ivAgree.isSelected()) {
            ToastUtil.makeText(SocialApplication.getAppContext(), getString(R.string.login_check_tip), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * The device id becomes the openId, so the same device maps to the same account on every
     * device login.
     */
    private void onDeviceLoginClick(View view) {
        if (checkTermsAgreed()) {
            return;
        }
        // The dialog stays up until onLoginResult dismisses it.
        loadingDialog.showDialog();
        registerInfo.loginType = 3;
        registerInfo.openId = DensityUtil.getDeviceId(SocialApplication.getAppContext());
        LogUtils.info("openID ---> : ", registerInfo.openId);
        presenter.login(DensityUtil.getDeviceId(SocialApplication.getAppContext()),
                registerInfo.loginType);
        LogUtils.info("openID  uuid ---> : ", DensityUtil.getDeviceId(SocialApplication.getAppContext()));
        IMLog.log("device", DensityUtil.getDeviceId(SocialApplication.getAppContext()));
    }

    private FirebaseAuth firebaseAuth;

    @Override
    public Context getViewContext() {
        // Returns the activity reference the base class keeps, which the presenter uses as its
        // Context.
        return activity;
    }

    @Override
    protected boolean shouldRefreshImOnResume() {
        return false;
    }

    @Override
    protected ILoginPresenter createPresenter() {
        // Invoked by the base class to build the presenter that handles login calls.
        return new LoginPresenter();
    }

    /**
     * Completion handler for the Firebase credential sign-in; on success the Firebase user's uid
     * becomes the openId sent to the presenter.
     */
    private void onFirebaseSignInComplete(Task task) {
        if (task.isSuccessful()) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            handleFirebaseUser(user);
            loadingDialog.dismissAllowingStateLoss();
        } else {
            // On failure it records a Firebase error event and shows the login error.
            MobclickAgent.onEvent(this, "login_gmail_firbase_error");
            loadingDialog.dismissAllowingStateLoss();
            ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);
        }
    }

    /**
     * Static so it can be called without this screen, for example on logout; the id is passed to
     * requestIdToken so the client matches the one used for sign-in, and both Firebase and Google
     * sessions are signed out.
     */
    public static void signOutGoogle(String id) {
        FirebaseAuth.getInstance().signOut();
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(id);
        builder.requestEmail();
        GoogleSignInOptions googleSignInOptions = builder.build();
        GoogleSignIn.getClient(SocialApplication.getAppContext(), googleSignInOptions).signOut();
    }

    /**
     * Turns a Google account into a Firebase credential from its id token alone (the access token
     * is null); a null account only shows the error toast.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        if (account == null) {
            ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);

            return;
        }
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        // Binding the listener to this activity ties the callback to its lifecycle.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, this::onFirebaseSignInComplete);
    }

    /** The server's ad settings and config, after sign-in and on a signed-in start (the launcher). */
    @SuppressLint("CheckResult")
    public static void requestAdConfig2() {
        ServiceFactory.getServerService()
                .requestAdConfig(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Ad config is stored even when the data is null, while the general config
                    // below is stored only when it is non-null.
                    AppSettings.getInstance().setAdConfig(res.getData());
                }, e -> {
                    e.printStackTrace();
                });
        ServiceFactory.getServerService()
                .requestConfig(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getData() != null) {
                        AppSettings.getInstance().setConfigInfo(res.getData());
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    private void loginWithOpenId(String openId) {
        registerInfo.openId = openId;
        presenter.login(openId,
                registerInfo.loginType);
    }

    @SuppressLint("CheckResult")
    private void handleFirebaseUser(FirebaseUser user) {
        if (user == null) {
            return;
        }
        Uri uri = user.getPhotoUrl();
        String headPic =
                (uri != null) ? uri.toString() : null;
        LogUtils.debug("googleinfo openid = " + user.getUid());
        LogUtils.debug("googleinfo name = " + user.getDisplayName());
        LogUtils.debug("googleinfo headPic = " + headPic);
        registerInfo.email = user.getEmail();
        registerInfo.openId = user.getUid();
        presenter.login(registerInfo.openId, (registerInfo.loginType));
    }

    @SuppressLint("CheckResult")
    private void requestRegister() {
        registerInfo.afOrganic = AppSettings.getInstance().getStatusValue();
        registerInfo.mediaSource = AppSettings.getInstance().getMediaSource();
        registerInfo.campaign = AppSettings.getInstance().getCampaign();

        if (TextUtils.isEmpty(registerInfo.nickname)) {
            registerInfo.nickname = "Guest";
        }

        if (TextUtils.isEmpty(registerInfo.age)) {
            registerInfo.age = "25";
        }

        if (TextUtils.isEmpty(registerInfo.gender)) {
            registerInfo.gender = "1";
        }

        disposable = ServiceFactory.getServerService()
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
                        TextUtils.isEmpty(DensityUtil.getChannel(getApplicationContext())) ? "GOOGLE":DensityUtil.getChannel(getApplicationContext()),
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRegisterResult, this::handleRegisterError);
    }

    /**
     * Always dismisses the dialog, reports the af_organic value and the country code, and disposes
     * the subscription, whatever the result.
     */
    private void handleRegisterResult(ApiResponse<RegisterResponse> createProfileResponseApiResponse) throws Exception {
        loadingDialog.dismissAllowingStateLoss();

        HashMap<String, String> registerMap = new HashMap<>();
        registerMap.put("af_organic", registerInfo.afOrganic);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "register_af_organic", registerMap);

        // A null response counts as failure: it logs register_failed and, for device login only,
        // an extra quick-registration error event.
        if (createProfileResponseApiResponse != null) {
            processRegisterResult(createProfileResponseApiResponse);
        } else {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.register_error), R.drawable.ic_green_true);

            if(this.registerInfo.loginType == 3)
                MobclickAgent.onEvent(this, "login_quick_reg_error");
        }
        Map<String,String> registerHeadCountry = new HashMap<>();
        registerHeadCountry.put("head_country",CountryCodeUtils.getCountryCode(this));
        MobclickAgent.onEvent(this,"register_head_country",registerHeadCountry);
        RxUtils.dispose(disposable);
    }

    /**
     * Network or parsing failures show the generic login error rather than the register error,
     * then release the subscription.
     */
    private void handleRegisterError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);

        RxUtils.dispose(disposable);
    }

    /**
     * Code 200 completes registration like a login, but it also tags the user as new, sets the
     * AppsFlyer customer id from the user id and resets the register step. Code 2001 shows the
     * account-registered message, and any other code shows the register error.
     */
    private void processRegisterResult(ApiResponse<RegisterResponse> registerResponseApiResponse) {
        if (registerResponseApiResponse.getCode() == 200) {
            if(this.registerInfo.loginType == 3)
                MobclickAgent.onEvent(this, "login_quick_reg_success");
            EventTracker.getInstance().logEvent("register_succ");
            // getData() and getUser() are dereferenced without null checks here, unlike the login
            // path.
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(registerResponseApiResponse.getData().getUser().getUserId()));
            AppSettings.getInstance().setToken(registerResponseApiResponse.getData().getToken());
            AppSettings.getInstance().setUserInfo(registerResponseApiResponse.getData().getUser());
            FirebaseAnalytics.getInstance(SocialApplication.getAppContext())
                    .setUserProperty("user_new", "1");
            requestAdConfig2();
            HomeActivity.start(LoginActivity.this);
            // Register step and logged-out flag are updated right after HomeActivity is started
            // but before finish().
            AppSettings.getInstance().setRegisterStep(0);
            AppSettings.getInstance().setLoggedOut(false);
            finish();
        } else if (registerResponseApiResponse.getCode() == 2001) {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.account_registered), R.drawable.ic_green_true);
        } else {
            EventTracker.getInstance().logEvent("register_failed");
            ToastUtils.show(false, getString(R.string.register_error), R.drawable.ic_green_false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                e.printStackTrace();
                HashMap<String, String> values = new HashMap<>();
                values.put("error_code", String.valueOf(e.getStatusCode()));
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "login_gmail_error_code", values);
                loadingDialog.dismissAllowingStateLoss();
                ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);
            }
        }

        // Every result is also forwarded to the Facebook CallbackManager, which ignores request
        // codes that are not its own.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the terms page in the app's web view with the localized title.
     */
    private void openTermsPage(View view) {
        WebViewManager.open(this, "http://privacy.example/terms", getString(R.string.web_terms));
    }

    private void openPrivacyPolicy(View view) {
        WebViewManager.open(this, "http://privacy.example/privacy", getString(R.string.web_policy));
    }

    private void openPrivacyPolicyLink(View view) {
        WebViewManager.open(this, "http://privacy.example/privacy", getString(R.string.web_policy));
    }

    /**
     * Flips the checkbox state that checkTermsAgreed reads.
     */
    private void toggleTermsCheckbox(View view) {
        boolean checked = binding.layoutAgreement.ivAgree.isSelected();
        binding.layoutAgreement.ivAgree.setSelected(!checked);
    }

    /**
     * Any loginType other than 1 takes the Google path; the Facebook path shows no dialog until
     * the SDK reports success.
     */
    public void startThirdPartyLogin() {
        if (registerInfo.loginType == 1) {
            MobclickAgent.onEvent(this, "login_facebook");
            loginWithFacebook();
        } else {
            MobclickAgent.onEvent(this, "login_gmail");
            loadingDialog.showDialog();
            loginWithGoogle();
        }
    }

    /**
     * Creates a new CallbackManager and registers it with the singleton LoginManager on every
     * attempt, so the latest callback receives the result.
     */
    public void loginWithFacebook() {

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_reg");
                // The dialog is shown only after Facebook returns a token, covering the profile
                // request and the login call that follow.
                loadingDialog.showDialog();
                requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                LogUtils.warn("facebook", "onCancel");
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_cancle_log");
                loadingDialog.dismissAllowingStateLoss();

            }

            @Override
            public void onError(FacebookException error) {
                loadingDialog.dismissAllowingStateLoss();


                HashMap<String, String> values = new HashMap<>();
                values.put("error_message", error.getMessage());
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error_message", values);

                // On an authorization error, any cached access token is logged out so the next
                // attempt starts clean; other errors get a separate analytics event.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error");
                }
            }
        });
        // Logging out first keeps an earlier session's token from being reused, so the SDK runs a
        // fresh login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"));
    }

    /**
     * Fetches the user's profile with the given token; only the id (used as openId) and the email
     * are passed on, while the other fields are read but not sent anywhere.
     */
    public void requestFacebookProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            String id = object.optString("id");
                            String name = object.optString("name");
                            String gender = object.optString("gender");
                            String email = object.optString("email");
                            registerInfo.email = email;
                            LogUtils.debug("f gmail = " + email);
                            String headPic = object.optJSONObject("picture").optJSONObject("data").optString("url");
                            String locale = object.optString("locale");
                            loginWithOpenId(id);
                            LogUtils.debug("fb login info = " + object.toString());
                        } else {
                            loadingDialog.dismissAllowingStateLoss();
                            ToastUtils.show(false, getString(R.string.Login_error), R.drawable.ic_green_true);
                        }
                    }
                }
        );

        Bundle parameters = new Bundle();
        parameters.putString("fields",
                "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The id token requested with the web client id is what firebaseAuthWithGoogle needs to build
     * its Firebase credential.
     */
    public void loginWithGoogle() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"));
        builder.requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"));
        builder.requestEmail();
        GoogleSignInOptions googleSignInOptions = builder.build();

        googleSignInClient = GoogleSignIn.getClient(SocialApplication.getAppContext(), googleSignInOptions);
        // Signing out of Firebase and the Google client first makes the Google sign-in start fresh
        // instead of silently reusing the last account.
        FirebaseAuth.getInstance().signOut();
        googleSignInClient.signOut();
        startActivityForResult(googleSignInClient
                .getSignInIntent(), 1001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
