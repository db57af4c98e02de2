/*
 * Shows the user's editable profile fields and pushes changes to the server. Each row opens a
 * separate editor, and every redraw reads values from the shared MeInfo instance and from
 * AppSettings. Changes come back as EventBus string ids in onMessageEvent. For name, birthday,
 * gender, tag choice or EVENT_FULL_HOME, it redraws the rows and sends nickname, birthday and
 * gender through updateInfo; an email change sends only the email behind a loading dialog.
 * MeInfo's updateType picks the analytics event for a reply and is reset to 0 afterwards, and
 * EVENT_ME_UPDATE_USER_INFO is posted after replies and on destroy.
 */
package com.garvitor.live.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityMeEditorBinding;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.me.bean.UserBeans;
import com.garvitor.live.ui.register.activity.RegisterBirthdayActivity;
import com.garvitor.live.ui.register.activity.RegisterEmailActivity;
import com.garvitor.live.ui.register.activity.RegisterFirstNameActivity;
import com.garvitor.live.ui.register.activity.RegisterGenderActivity;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class MeEditorActivity extends BaseActivity<ActivityMeEditorBinding> {

    LoadingDialog loadingDialog;

    /**
     * Rebuilt on every showTagNames call; holds the joined display names of the selected tags.
     */
    StringBuffer tagNamesBuffer;
    /**
     * Shared singleton read both for display and for request bodies; the result handlers also read
     * and reset its updateType.
     */
    MeInfo meInfo;//本地编辑信息
    Disposable disposable;

    /**
     * Birthday, email, gender and first-name editors are started with mode 1. The about editor
     * gets mode 0, which makes MeEditextActivity save to the profile instead of posting a message.
     */
    private void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_item_about:
                MeEditextActivity.start(this, 0);
                break;
            case R.id.rl_item_birthday:
                RegisterBirthdayActivity.start(this, 1);
                break;
            case R.id.rl_item_second_email:
                RegisterEmailActivity.start(this, 1);
                break;
            case R.id.rl_item_gender:
                RegisterGenderActivity.start(this,1);
                break;
            case R.id.rl_item_interest:
                startActivity(new Intent(this, SingleChoiceActivity.class));
                break;
            case R.id.rl_item_username:
                RegisterFirstNameActivity.start(this,1);
                break;
            case R.id.rl_show_analytics_page:
                CoinDateActivity.start(this);
                break;
            default:
                break;
        }
    }


    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity, such as an application context; an Activity caller keeps the current task.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MeEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initStatusBar();
        binding.rlGender.setOnClickListener(this::onItemClick);
        binding.rlBirthday.setOnClickListener(this::onItemClick);
        binding.rlUsername.setOnClickListener(this::onItemClick);
        binding.rlInterest.setOnClickListener(this::onItemClick);
        binding.rlAbout.setOnClickListener(this::onItemClick);
        binding.rlEmail.setOnClickListener(this::onItemClick);
        binding.ivBack.setOnClickListener(this::onItemClick);
        binding.rlShowAnalyticsPage.setOnClickListener(this::onItemClick);
        // meInfo must be assigned before refreshUserInfo, which reads it for every row.
        meInfo = MeInfo.getInstance();
        refreshUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return 2131558924;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending reply so its handler does not run after destroy.
        RxUtils.dispose(disposable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Posted on every exit, whether or not anything was changed, so listeners re-read user
        // info.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    private void onUpdateSuccess(ApiResponse response) throws Exception {
        LogUtils.log("response ", "updateInfo suc");
        // updateType picks the analytics name: 1 logs the name event, 2 the birthday event, and
        // any other value logs nothing. It is then reset to 0 on both outcomes, so a later reply
        // is not logged under the same step.
        if (response.getCode() != 200) {
            ToastUtils.show(false, getString(2131888134), 2131231766);
            if (meInfo.getUpdateType() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_fail");
            } else if (meInfo.getUpdateType() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_fail");
            }
            meInfo.setUpdateType(0);
        } else {
            ToastUtils.show(false, getString(2131888135), 2131231764);
            if (meInfo.getUpdateType() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_succ");
            } else if (meInfo.getUpdateType() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_succ");
            }
            meInfo.setUpdateType(0);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * 更新请求失败
     */
    private void onUpdateError(Throwable throwable) throws Exception {
        // A transport failure logs no analytics event but still clears updateType.
        RxUtils.dispose(disposable);
        ToastUtils.show(false, getString(2131888134), 2131231766);
        meInfo.setUpdateType(0);
    }

    private void onEmailUpdateSuccess(ApiResponse response) throws Exception {
        LogUtils.log("response ", "updateInfo suc");
        if (response.getCode() != 200) {
            ToastUtils.show(false, getString(2131888134), 2131231766);
            if (meInfo.getUpdateType() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_fail");
            } else if (meInfo.getUpdateType() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_fail");
            }
            meInfo.setUpdateType(0);
            // Dismissed on both outcomes; loadingDialog is non-null here because updateEmail
            // creates it before subscribing.
            loadingDialog.dismiss();
        } else {
            ToastUtils.show(false, getString(2131888135), 2131231764);
            if (meInfo.getUpdateType() == 1) {
                MobclickAgent.onEvent(this, "login_name_continue_succ");
            } else if (meInfo.getUpdateType() == 2) {
                MobclickAgent.onEvent(this, "login_birth_continue_succ");
            }
            meInfo.setUpdateType(0);
            // Only a 200 reply copies the email from meInfo into the row.
            binding.tvEmail.setText(meInfo.getEmail());
            loadingDialog.dismiss();
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * 更新请求失败
     */
    private void onEmailUpdateError(Throwable throwable) throws Exception {
        // Unlike onUpdateError, this shows no toast and leaves updateType as it is.
        RxUtils.dispose(disposable);
        loadingDialog.dismiss();
    }

    /**
     * Sends nickname, birthday and gender together, with gender as its decimal string (1 becomes
     * "1") and null in the email and other slots. Each call replaces the stored disposable.
     */
    private void updateUserInfo() {
        disposable =
                ServiceFactory.getServerService().updateInfo(null,
                        null, meInfo.getNickname(),
                        null, meInfo.getBirthday(),
                        String.valueOf(meInfo.getGender()),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUpdateSuccess, this::onUpdateError);
    }

    private void updateEmail() {
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        loadingDialog.showDialog();
        String email = URLDecoder.decode(meInfo.getEmail());
        disposable = ServiceFactory.getServerService().updateInfo(email, null, null, null,
                null, null,
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEmailUpdateSuccess, this::onEmailUpdateError);
    }

    private void showTagNames() {
        tagNamesBuffer = new StringBuffer();
        Map<String, String> tagName = new HashMap<>();
        // With no tag list the buffer stays empty and the row shows empty text.
        if (AppSettings.getInstance().getTagsList() != null && AppSettings.getInstance().getTagsList().size() > 0) {
            for (UserBeans.TagItem user : AppSettings.getInstance().getTagsList()) {
                // A locally stored name for the tag id wins; the server name is the fallback when
                // there is none.
                String userName = NameUtil.getLocalName(String.valueOf(user.getId()));
                if (TextUtils.isEmpty(userName)){
                    tagName.put(String.valueOf(user.getId()), user.getName());
                }else {
                    tagName.put(String.valueOf(user.getId()), userName);
                }

            }
            // Selected ids are trimmed before lookup because the map keys are String.valueOf(id).
            // An id missing from the tag list yields null and is skipped.
            for (int i = 0; i < meInfo.getTagIds().size(); i++) {
                String name = tagName.get(meInfo.getTagIds().get(i).trim());
                if (name == null) {
                    continue;
                }
                // Names are joined with '、'. Example: tags 3 "Music" and 7 "Travel" with selected
                // ids ["7", " 3"] give "Travel、Music".
                if (tagNamesBuffer.length() > 0) {
                    tagNamesBuffer.append("、");
                    tagNamesBuffer.append(name);
                } else {
                    tagNamesBuffer.append(name);
                }
            }
        }
        LogUtils.logObject("tagIdsBufferName", tagNamesBuffer);
        // A buffer equal to "null" is shown as a blank.
        if (TextUtils.equals("null", tagNamesBuffer)) {
            binding.tvTags.setText(" ");
        } else {
            binding.tvTags.setText(tagNamesBuffer);
        }
    }

    private void refreshUserInfo() {
        binding.tvUsername.setText(meInfo.getNickname());
        // Gender 1 selects one label, and every other value, including 0, selects the other.
        if (meInfo.getGender() == 1) {
            binding.tvGender.setText(getString(2131886987));
        } else {
            binding.tvGender.setText(getString(2131888175));
        }
        binding.tvBirthday.setText(meInfo.getBirthday());
        // A null or empty about text is shown as an empty string.
        binding.tvAbout.setText(TextUtils.isEmpty(AppSettings.getInstance().getUserInfo().getAbout())?"":AppSettings.getInstance().getUserInfo().getAbout());
        binding.tvEmail.setText(meInfo.getEmail());
        showTagNames();

        // The email row is shown only when this setting equals 1.
        if (AppSettings.getInstance().getMeAddEmailShow() == 1) {
            binding.rlEmail.setVisibility(View.VISIBLE);
        } else {
            binding.rlEmail.setVisibility(View.GONE);
        }

        // Currency types 2 and 3 each set their own coin icon; any other type leaves the current
        // icon unchanged.
        if (AppSettings.getInstance().getConfigInfo().getCurrencyType() == 2) {
            AppUtils2.setCoinIcon(2131231668);
        } else if (AppSettings.getInstance().getConfigInfo().getCurrencyType() == 3) {
            AppUtils2.setCoinIcon(2131231890);
        }

        // User type 5 hides the about row together with its divider line.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5) {
            binding.rlAbout.setVisibility(View.GONE);
            binding.aboutLine.setVisibility(View.GONE);
        } else {
            binding.rlAbout.setVisibility(View.VISIBLE);
            binding.aboutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageEvent(String id) {
        LogUtils.log("Event id", id + "--" + meInfo.toString());
        // EVENT_ME_UPDATE_TAGS only redraws. The grouped ids redraw and also send the profile
        // update. The email id only sends the email update, whose success handler then updates the
        // email row.
        switch (id) {
            case "EVENT_ME_UPDATE_TAGS":
                refreshUserInfo();
                break;
            case "EVENT_FULL_HOME":
            case "EVENT_ME_UPDATE_TAGS_CHOICE":
            case "EVENT_ME_USERNAME":
            case "EVENT_ME_BIRTHDAY":
            case "EVENT_ME_GENDER":
                refreshUserInfo();
                updateUserInfo();
                break;
            case "EVENT_ME_UPDATE_EMAIL":
                updateEmail();
                break;
            default:
                break;
        }
    }
}
