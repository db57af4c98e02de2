/*
 * Builds a confirm dialog from arguments: a title, an HTML body, OK and cancel texts, an optional
 * close button, and an option that blocks back, outside-tap and cancel dismissal. newInstance puts
 * the values into the Bundle, onViewCreated reads them back, and bindViews writes them to the
 * views. Clicks are forwarded to listeners the caller sets, and no code in the class dismisses the
 * dialog itself.
 */
package com.garvitor.live.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ConfirmDialogBinding2;

public class ConfirmDialog extends BaseDialog<ConfirmDialogBinding2> {

    private View.OnClickListener okClickListener;

    private View.OnClickListener cancelClickListener;

    private View.OnClickListener closeClickListener;
    
    private String title;
    private String content;
    private String okText;
    private String cancelText;

    /**
     * The Bundle keys must match those read in onViewCreated. Keeping the values in arguments lets
     * them be read back after the fragment is recreated.
     */
    public static ConfirmDialog newInstance(FragmentManager fragmentManager, boolean single, boolean isTouchClick, String title, String content,
                                            String okText, String cancelText, boolean showClose) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", isTouchClick);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * setFragmentManager from newInstance must have run first, because showDialog uses that stored
     * manager.
     */
    public ConfirmDialog showNow() {
        this.showDialog(fragmentManager);
        return this;
    }

    /**
     * The listener field is read at click time, so setting a listener after showNow still takes
     * effect; with none set the click is ignored.
     */
    private void onOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onClick(view);
        }
    }

    private void onCancelClick(View view) {
        if (cancelClickListener != null) {
            cancelClickListener.onClick(view);
        }
    }

    private void onCloseClick(View view) {
        if (closeClickListener != null) {
            closeClickListener.onClick(view);
        }
    }

    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Reads the fields filled in onViewCreated, so it must be called only after they are set.
     */
    public void bindViews( boolean single) {
        if (single) {
            binding.cancel.setVisibility(View.VISIBLE);
        } else {
            binding.cancel.setVisibility(View.GONE);
        }

        binding.title.setText(title);
        // Newlines become <br> because Html.fromHtml collapses them into spaces. content must be
        // non-null, or replace throws.
        content = content.replace("\n", "<br>");
        binding.content.setText(Html.fromHtml(content));
        binding.ok.setText(okText);
        binding.cancel.setText(cancelText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_dialog2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style applies before the DialogFragment builds its
        // Dialog.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean single = args.getBoolean("SINGLE");
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            okText = args.getString("OK_TEXT");
           cancelText = args.getString("CANCEL_TEXT");

            // TOUCH_CLICK true blocks cancel, outside taps and the back key; false keeps the
            // default dismissal behaviour.
            boolean isTouchClick = args.getBoolean("TOUCH_CLICK");
            if (isTouchClick) {
                this.setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                // Consume the back key so the dialog stays open
                getDialog().setOnKeyListener((dialog, keyCode, event) ->
                        keyCode == KeyEvent.KEYCODE_BACK);
            }
            bindViews( single);

            binding.ok.setOnClickListener(this::onOkClick);

            binding.cancel.setOnClickListener(this::onCancelClick);

            boolean showClose = args.getBoolean("SHOW_CLOSE");
            // INVISIBLE keeps the close button's space in the layout, and its listener is attached
            // even when it is hidden.
            binding.close.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.close.setOnClickListener(this::onCloseClick);
        }
    }

}
