/*
 * Shows a full-screen notice that cannot be cancelled, with a formatted body, an OK button, a
 * close button and a check row that toggles. newInstance packs the texts and the showCheck flag
 * into arguments. onViewCreated reads them, locks back, outside-tap and cancel dismissal, binds
 * the views and attaches the listeners. OK clicks go to a listener the caller sets, while close
 * dismisses directly and reports an event through MobclickAgent.
 */
package com.garvitor.live.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.ui.text.TextFormatter;
import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.CheckDialogBinding;
import com.umeng.analytics.MobclickAgent;

public class CheckDialog extends BaseDialog<CheckDialogBinding> {

    private String title;
    private String content;
    private String okText;
    private String checkText;
    /**
     * Read from isShowCheck with a default of false; it decides whether checkLayout is GONE or
     * VISIBLE.
     */
    private boolean showCheck;
    private View.OnClickListener okClickListener;

    /**
     * These keys must match the getString keys in onViewCreated exactly, including the mixed-case
     * CheckText.
     */
    public static CheckDialog newInstance(FragmentManager fragmentManager, String content, String title, String okText, String CheckText, boolean showCheck) {
        CheckDialog dialog = new CheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("btnOKText", okText);
        bundle.putString("CheckText", CheckText);
        bundle.putString("title", title);
        bundle.putBoolean("isShowCheck", showCheck);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Flips the check view's selected state. Only the view holds this state, and it is reset to
     * false on each view creation.
     */
    private void onCheckClick(View view) {
        binding.check.setSelected(!binding.check.isSelected());
    }

    private void onOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onClick(view);
        }
    }

    /**
     * Makes the window fill the screen, running applyWindowStyle before the edited attributes are
     * written back. getActivity() must be non-null here.
     */
    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window win = getDialog().getWindow();
            // Remove the padding of the decor view
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Set the width and height of the window to match the screen
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(win);
            win.setAttributes(lp);
            // Set the window background to be transparent
            win.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style applies before the Dialog exists.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the text fields stay null and the dismissal locks are skipped, but the
        // views below are still bound.
        if (args != null) {
            content = args.getString("content");
            okText = args.getString("btnOKText");
            checkText = args.getString("CheckText");
            title = args.getString("title");
            showCheck = args.getBoolean("isShowCheck", false);
            this.setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Consume the back key so the dialog stays open
            getDialog().setOnKeyListener((dialog, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK);
        }

        // Content goes through TextFormatter.format with 16 rather than the newline-to-<br> and
        // Html.fromHtml path the other dialogs use.
        binding.content.setText(TextFormatter.format(getContext(), content, 16));
        binding.ok.setText(okText);
        binding.title.setText(title);
        binding.checkText.setText(checkText);
        binding.check.setSelected(false);
        binding.check.setOnClickListener(this::onCheckClick);
        // Close dismisses the dialog itself instead of forwarding to a listener, then records the
        // bonus_tasks_rules_popup_show event.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MobclickAgent.onEvent(getContext(), "bonus_tasks_rules_popup_show");
            }
        });

        binding.ok.setOnClickListener(this::onOkClick);

        if (showCheck) {
            binding.checkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.checkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is read at click time, so it can be set after showNow.
     */
    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * Needs the fragmentManager stored by newInstance; returns this for chaining.
     */
    public CheckDialog showNow() {
        this.showDialog(fragmentManager);
        return this;
    }

}
