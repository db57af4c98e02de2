/*
 * Shows a configurable full-screen tip dialog whose title, HTML content, button texts and
 * behaviour flags all travel in the argument bundle written by newInstance. onViewCreated reads
 * them back and applies the non-cancelable mode, the OK button's enabled state and content hiding.
 * It then calls updateContent and wires OK, cancel and the close view to listeners from the
 * caller. None of the buttons dismiss the dialog themselves, so closing is left to those
 * listeners.
 */
package com.garvitor.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.TipDialogBinding;

public class TipDialog extends BaseDialog<TipDialogBinding> {
    /**
     * Packs every option into the arguments under fixed keys. singed shows the cancel button,
     * touch makes the dialog non-cancelable, showClose shows the close view, hideContent hides the
     * content text and enableOk enables the OK button. The context string becomes the HTML
     * content.
     */
    public static TipDialog newInstance(FragmentManager manager, boolean singed, boolean touch, String title, String context, String okText, String cancelText, boolean showClose, boolean hideContent, boolean enableOk) {
        final TipDialog fragment = new TipDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", singed);
        bundle.putBoolean("TOUCH_CLICK", touch);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", context);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        bundle.putBoolean("HIDE_CONTENT", hideContent);
        bundle.putBoolean("OK_CLICK", enableOk);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        return fragment;
    }

    private View.OnClickListener closeListener;
    private View.OnClickListener cancelListener;

    private View.OnClickListener okListener;

    /**
     * Filled from the arguments in onViewCreated and rendered by updateContent.
     */
    private String okText;
    private String cancelText;
    private String title;
    private String content;

    /**
     * All three click handlers only forward to their listener; a null listener leaves the button
     * inert.
     */
    private void onOkClick(View view) {
        if (okListener != null) okListener.onClick(view);
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) cancelListener.onClick(view);
    }

    private void onCloseClick(View view) {
        if (closeListener != null) closeListener.onClick(view);
    }

    public void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Renders the stored texts into the views and sets the cancel button's visibility from singed.
     * It needs the binding, so it can only run after the view exists. It can be called again
     * later, because the content conversion gives the same text on a second call once the newlines
     * are replaced.
     */
    public void updateContent(boolean singed) {
        if (singed) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
        binding.titleText.setText(title);
        // Null content becomes empty, and newlines turn into <br> because HTML rendering treats
        // raw newlines as spaces. For example, "Line one\nLine two" becomes "Line one<br>Line two"
        // and shows on two lines. The field keeps the converted text.
        content = content == null ? "" : content.replace("\n", "<br>");
        binding.contentText.setText(Html.fromHtml(content));
        binding.okButton.setText(okText);
        binding.cancelButton.setText(cancelText);
    }

    // Show Dialog
    public TipDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tip_dialog;
    }

    /**
     * Full-screen window: no decor padding, match-parent width and height, the base style, then a
     * transparent background.
     */
    @Override public void setDialogFullScreen(Dialog dialog) {
        if(dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(window);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the untitled style applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            boolean singed = bundle.getBoolean("SINGLE");
            title = bundle.getString("TITLE");
            content = bundle.getString("CONTENT");
            okText = bundle.getString("OK_TEXT");
            cancelText = bundle.getString("CANCEL_TEXT");
            boolean touch = bundle.getBoolean("TOUCH_CLICK");
            boolean enable = bundle.getBoolean("OK_CLICK");
            // In touch mode the dialog cannot be cancelled by outside taps. The key listener
            // returns true for the back key, consuming it so back presses do nothing, while other
            // keys pass through.
            if(touch) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dlg, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }

            // The OK button's background is switched together with its enabled state, so a
            // disabled button also looks grey.
            if (enable) {
                binding.okButton.setBackgroundResource(R.drawable.pink_btn_verify_shape);
                binding.okButton.setEnabled(true);
            } else {
                binding.okButton.setBackgroundResource(R.drawable.gray_verify_background_shape);
                binding.okButton.setEnabled(false);
            }

            // Hiding is applied before updateContent, which sets the text but never changes the
            // content visibility back.
            if(bundle.getBoolean("HIDE_CONTENT")){
                binding.contentText.setVisibility(View.GONE);
            }

            updateContent(singed);
            binding.okButton.setOnClickListener(this::onOkClick);
            binding.cancelButton.setOnClickListener(this::onCancelClick);
            boolean showClose = bundle.getBoolean("SHOW_CLOSE");
            // INVISIBLE rather than GONE keeps the close view's space in the layout while it is
            // hidden.
            binding.email.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            // The email view serves as the close control and forwards its clicks to closeListener.
            binding.email.setOnClickListener(this::onCloseClick);
        }
    }
}
