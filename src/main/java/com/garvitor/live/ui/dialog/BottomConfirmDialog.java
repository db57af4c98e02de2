/*
 * Confirmation dialog that shows a title, HTML-formatted content, an ok button, an optional cancel
 * button and an optional close icon. A caller builds it with one of the newInstance variants,
 * which pack every value into the fragment arguments, then registers optional listeners and calls
 * build to show it. onViewCreated reads those arguments back into fields and views and wires the
 * buttons to the private handlers, which only forward to the registered listeners. Nothing here
 * dismisses the dialog on a tap, so a listener must close it if that is wanted.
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
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.ConfirmDialogBinding;

/**
 * The type Confirm dialog.
 *
 */
public class BottomConfirmDialog extends BaseDialog<ConfirmDialogBinding> {
    /**
     * Each listener is optional; a null one makes its tap do nothing, since the handlers below
     * check for null before forwarding.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener closeListener;
    /**
     * Filled from the arguments in onViewCreated, so these stay null until the view exists and
     * updateViews must not run before then.
     */
    private String title, content, okText, cancelText;


    private void onOkClick(View view) {
        if (okListener != null) {
            okListener.onClick(view);
        }
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    /**
     * New instance confirm dialog.
     *
     * @param fragmentManager the fragment manager
     * @param single          the single
     * @param title           the title
     * @param content         the content
     * @param okText          the ok text
     * @param cancelText      the cancel text
     * @return the confirm dialog
     */
    public static BottomConfirmDialog newInstance(FragmentManager fragmentManager, boolean single, boolean touchClick, String title,
            String content, String okText, String cancelText
    ) {
        // These key strings must match the ones read in onViewCreated; a typo on either side
        // silently yields false or null.
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", single);
        args.putBoolean("TOUCH_CLICK", touchClick);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CANCEL_TEXT", cancelText);
        args.putString("OK_TEXT", okText);
        BottomConfirmDialog fragment = new BottomConfirmDialog();
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    /**
     * Same as newInstance plus SHOW_CLOSE; newInstance omits that key, so getBoolean returns false
     * there and the close icon stays invisible.
     */
    public static BottomConfirmDialog newInstanceWithClose(FragmentManager fragmentManager, boolean single, boolean touchClick, String title,
            String content, String okText, String cancelText, boolean showClose
    ) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", single);
        args.putBoolean("TOUCH_CLICK", touchClick);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CANCEL_TEXT", cancelText);
        args.putString("OK_TEXT", okText);
        args.putBoolean("SHOW_CLOSE", showClose);
        BottomConfirmDialog fragment = new BottomConfirmDialog();
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    /**
     * Adds HIDE_CONTENT on top of the close flag; when true the content view is set to GONE before
     * its text is bound.
     */
    public static BottomConfirmDialog newInstanceWithHideContent(FragmentManager fragmentManager, boolean single, boolean touchClick, String title,
            String content, String okText, String cancelText, boolean showClose, boolean hideContent
    ) {
        Bundle args = new Bundle();
        args.putBoolean("SINGLE", single);
        args.putBoolean("TOUCH_CLICK", touchClick);
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putString("CANCEL_TEXT", cancelText);
        args.putString("OK_TEXT", okText);
        args.putBoolean("SHOW_CLOSE", showClose);
        args.putBoolean("HIDE_CONTENT", hideContent);
        BottomConfirmDialog fragment = new BottomConfirmDialog();
        fragment.setArguments(args);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }


    /**
     * Update views.
     *
     * @param single the single
     */
    public void updateViews(boolean single) {
        // A true value shows the cancel button and false removes it with GONE, so the ok button is
        // the only choice left.
        if (single) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
        // Html.fromHtml ignores plain newlines, so each one becomes a br tag; for example "a\nb"
        // shows on two lines. The field keeps the converted text.
        content = content == null ? "" : content.replace("\n", "<br>");
        binding.tvContent.setText(Html.fromHtml(content));
        binding.tvOk.setText(okText);
        binding.tvCancel.setText(cancelText);
    }

    /**
     * Sets ok listener.
     *
     * @param listener the listener
     */
    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    /**
     * Sets cancel listener.
     *
     * @param listener the listener
     */
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * Build confirm dialog.
     *
     * @return the confirm dialog
     */
    public BottomConfirmDialog build() {
        // Shows the dialog with the manager saved by the newInstance factory, so an instance made
        // without a factory has no manager stored here.
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_dialog;
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        // getDialog is used below, not this parameter; the null check only guards the early case.
        if (dialog == null) {
            return;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);//获取屏幕的分辨率
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding plus MATCH_PARENT in both directions lets the layout cover the whole
        // screen, and the no-argument ColorDrawable is fully transparent, so only the layout's own
        // background shows.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams ll = window.getAttributes();
        ll.width = WindowManager.LayoutParams.MATCH_PARENT;
        ll.height = WindowManager.LayoutParams.MATCH_PARENT;
        applyWindowStyle(window);
        window.setAttributes(ll);
        ColorDrawable dw = new ColorDrawable();
        window.setBackgroundDrawable(dw);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, or the theme and no-title style are
        // not applied.
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // With no arguments nothing is bound and no button gets a click handler.
        if (data != null) {
            boolean single = data.getBoolean("SINGLE");
            title = data.getString("TITLE");
            content = data.getString("CONTENT");
            okText = data.getString("OK_TEXT");
            cancelText = data.getString("CANCEL_TEXT");
            boolean touchClick = data.getBoolean("TOUCH_CLICK");
            // Despite its name, TOUCH_CLICK true locks the dialog: outside taps and cancel calls
            // are refused, and the key listener consumes both down and up events of the back key
            // by returning true. Other keys return false and pass on.
            if (touchClick) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {   //按返回键
                        return true;
                    }
                    return false;
                });
            }
            boolean hideContent = data.getBoolean("HIDE_CONTENT");
            // Runs before updateViews, which still sets the text; the view simply stays hidden.
            if (hideContent) {
                binding.tvContent.setVisibility(View.GONE);
            }
            updateViews(single);
            binding.tvOk.setOnClickListener(this::onOkClick);
            binding.tvCancel.setOnClickListener(this::onCancelClick);
            boolean showClose = data.getBoolean("SHOW_CLOSE");
            // INVISIBLE, not GONE, keeps the icon's space in the layout, and an invisible view
            // gets no clicks, so the handler below only fires when the icon is shown.
            binding.ivClose.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.ivClose.setOnClickListener(this::onCloseClick);
        }
    }
}
