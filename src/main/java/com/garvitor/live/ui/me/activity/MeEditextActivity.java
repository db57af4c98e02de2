/*
 * Edits a block of text capped at 500 characters, then either saves it as the user's profile
 * "about" text or hands it to another screen. The caller picks the mode with startType. Any value
 * other than 1 prefills the stored about text and, on submit, sends it to the server through
 * profileMeAbout. Mode 1 starts empty, posts the text in a ZegoMessageEvent on EventBus and
 * closes. A TextWatcher keeps inputText, the counter and the submit button's enabled state in step
 * with the field, and the iv_lock_main click masks sensitive words before either path uses the
 * text.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityMeEditextBinding;
import com.garvitor.live.utils.InputUtils;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.zego.ui.event.ZegoMessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class MeEditextActivity extends BaseActivity<ActivityMeEditextBinding> {

    Disposable disposable;
    int startType;
    /**
     * Latest field content: set by the watcher through setInputText and overwritten directly after
     * masking; null until the field first changes.
     */
    private String inputText;

    /**
     * Enables the submit button only for non-empty text, so an empty field cannot be submitted
     * from it.
     */
    private void setInputText(String inputText) {
        this.inputText = inputText;
        binding.ivSubmit.setEnabled(!TextUtils.isEmpty(inputText));
    }

    private void addTextWatcher() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText calls in initData and in the
                // truncation below, so inputText and the counter also follow edits made from code.
                setInputText(s.toString());
                Editable editable = binding.etContent.getText();
                int len = editable.length();
                binding.tvCount.setText(String.valueOf(len));
                // Example: pasting into 490 characters to make 520, with the cursor at 520, cuts
                // the text to 500 and moves the cursor to 500. The setText re-enters this callback
                // with length 500, which fails this check, so it does not loop.
                if (len > 500) {
                    ToastUtil.show(getString(2131887088));
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    // remove extra char
                    String str = editable.toString();
                    String newStr = str.substring(0, 500);
                    binding.etContent.setText(newStr);
                    editable = binding.etContent.getText();
                    // set cursor
                    int newLen = editable.length();
                    // The old cursor position can lie past the new end, so it is clamped to give
                    // setSelection a valid index.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void start(Context context, int startType) {
        context.startActivity(new Intent(context, MeEditextActivity.class).putExtra("startType", startType));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        initStatusBar();
        // Defaults to 0 when the extra is absent, which selects the profile-about mode.
        startType = getIntent().getIntExtra("startType", 0);
        binding.ivBack.setOnClickListener(this::onClick);
        binding.ivSubmit.setOnClickListener(this::onClick);
        addTextWatcher();
        if(startType != 1){
            // Prefilling fires the watcher, so the counter and submit button start in step with
            // the stored about text.
            binding.etContent.setText(AppSettings.getInstance().getUserInfo().getAbout());
            binding.tvTitle.setText(2131886111);
            binding.etContent.setHint(new SpannableString(getString(2131886112)));
        }else {
            binding.tvTitle.setText(2131886563);
            binding.etContent.setHint(new SpannableString(getString(2131886215)));
        }

    }

    @Override
    protected int getLayoutId() {
        return 2131558613;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onUpdateSuccess(ApiResponse response) throws Exception {
        LogUtils.log("response ", "updateInfo suc");
        // Any code other than 200 keeps the screen open so the user can retry; both outcomes post
        // EVENT_ME_UPDATE_USER_INFO.
        if (response.getCode() != 200) {
            ToastUtils.show(false, getString(2131888134), 2131231766);
        } else {
            ToastUtils.show(false, getString(2131888135), 2131231764);
            this.finish();
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * 更新请求失败
     */
    private void onUpdateError(Throwable throwable) throws Exception {
        ToastUtils.show(false, getString(2131888134), 2131231766);
        RxUtils.dispose(disposable);
    }

    private void updateProfile() {
        // Each request carries a fresh random UUID and the current time in milliseconds. The
        // request runs on the IO scheduler, and both callbacks run on the main thread, where they
        // show toasts and finish.
        disposable = ServiceFactory.getServerService().profileMeAbout(UUID.randomUUID().toString(),
                System.currentTimeMillis(), inputText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::onUpdateError);

    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_lock_main:
                InputUtils.hideSoftInput(this);
                // Matching is done on the upper-cased text but replacement on the original. The
                // field, the cursor and inputText all take the masked result before it is sent or
                // posted.
                if (InputUtils.containsSensitiveWords(inputText.toUpperCase(), 2)) {
                    String s = InputUtils.replaceSensitiveWords(inputText, "*", 2);
                    binding.etContent.setText(s);
                    binding.etContent.setSelection(s.length());
                    inputText = s;
                }
                // Any mode other than 1 waits for the server reply before closing; mode 1 closes
                // right after posting the event.
                if (startType != 1) {
                    updateProfile();
                } else {
                    ZegoMessageEvent zegoMessageEvent = new ZegoMessageEvent();
                    zegoMessageEvent.setMessage(inputText);
                    EventBus.getDefault().post(zegoMessageEvent);
                    finish();
                }
                break;
        }
    }
}
