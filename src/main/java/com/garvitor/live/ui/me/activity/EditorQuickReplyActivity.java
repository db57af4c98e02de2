/*
 * Lets the user type one quick reply of at most 50 characters and sends it to the server, closing
 * on success so the list page reloads in its onResume. A text watcher keeps content, the character
 * count and the submit button's state in step with the field, and trims longer input back to 50
 * characters. The server's result code decides between closing the page and showing an error
 * message.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.ActivityEditorQuickReplyBinding;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * 常用语编辑页面
 */
public class EditorQuickReplyActivity extends BaseActivity<ActivityEditorQuickReplyBinding> {

    /**
     * Latest text from the watcher; submit sends exactly this value.
     */
    private String content;
    private LoadingDialog loadingDialog;
    private Disposable addDisposable;

    @Override
    protected int getLayoutId() {
        return 2131558614;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        initStatusBar();
        bindClickListeners();
        addTextWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(addDisposable);
        // Dismissed here so a request still running at destroy doesn't leave the loading dialog on
        // screen.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    private void bindClickListeners(){
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void addTextWatcher() {
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText below, so content and the button end
                // up matching the trimmed text.
                setContent(s.toString());
                Editable editable = binding.contentEdit.getText();
                int len = editable.length();
                binding.countText.setText(String.valueOf(len));
                // Over 50 characters the text is cut to its first 50 and the cursor is restored,
                // clamped to the new length. Pasting to 56 characters with the cursor at 56 leaves
                // it at 50, while a cursor at 10 stays at 10. The setText re-enters this method
                // with 50 characters, which passes without trimming.
                if (len > 50) {
                    ToastUtil.show(getString(R.string.quick_reply_limit_50));
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 50);
                    binding.contentEdit.setText(newStr);
                    editable = binding.contentEdit.getText();

                    int newLen = editable.length();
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

    private void onCancelClick(View view) {
        finish();
    }

    private void setContent(String text){
        content = text;
        // Empty text disables submit and gives it the disabled background.
        binding.submitButton.setEnabled(!TextUtils.isEmpty(text));
        if (binding.submitButton.isEnabled()) {
            binding.submitButton.setBackgroundResource(R.drawable.confirm_set_bg);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.confirm_no_set_bg);
        }
    }

    private void onSubmitClick(View view) {
        // Guards the request even though the button is already disabled for empty text.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        addQuickReply2();
    }

    private void addQuickReply2() {
        loadingDialog.showDialog();
        // Sends a fresh random id, the current time in milliseconds and the typed text.
        addDisposable = ServiceFactory.getServerService().addQuickReply(UUID.randomUUID().toString(), System.currentTimeMillis(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddReplyResult, this::onAddReplyError);
    }

    private void onAddReplyResult(ApiResponse response) throws Exception {
        int code = response.getCode();
        // Only 200 closes the page. Each listed error code shows its own message and keeps the
        // user here to edit, and any other code shows nothing.
        if (code == 200) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "qucik_reply_add_confirm_click");
            finish();
        } else if (code == 60001) {
            ToastUtils.show(false, getString(R.string.has_same_replies), R.mipmap.toast_icon_share_error);
        } else if (code == 60002) {
            ToastUtils.show(false, getString(R.string.quick_reply_limit_5), R.mipmap.toast_icon_share_error);
        } else if (code == 60003) {
            ToastUtils.show(false, getString(2131887089), R.mipmap.toast_icon_share_error);
        } else if (code == 60004) {
            ToastUtils.show(false, getString(R.string.review_failure), R.mipmap.toast_icon_share_error);
        }
        // The loading dialog is dismissed for every code, success or not.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(addDisposable);
    }

    private void onAddReplyError(Throwable throwable) throws Exception {
        // On a network error the text stays in the field so the user can submit again.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(addDisposable);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditorQuickReplyActivity.class));
    }
}
