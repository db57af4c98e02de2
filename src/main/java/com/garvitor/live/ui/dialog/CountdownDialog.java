/*
 * Shows a full-screen message dialog with an HTML-rendered body, OK, cancel and close buttons, and
 * an optional day, hour, minute and second countdown. newInstance stores every setting in the
 * arguments Bundle. onViewCreated reads them back into fields, optionally blocks dismissal, and
 * calls bindViews, which fills the texts and starts the timer when SHOW_TIME is set. Button clicks
 * are forwarded to listeners the caller sets, and onDismiss cancels the running timer.
 */
package com.garvitor.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.garvitor.live.databinding.CountdownDialogBinding;

public class CountdownDialog extends BaseDialog<CountdownDialogBinding> {

    /**
     * Kept so onDismiss can cancel it; null before any countdown starts and again after dismissal.
     */
    CountDownTimer countDownTimer;

    private View.OnClickListener okClickListener;

    private View.OnClickListener cancelClickListener;
    private View.OnClickListener closeClickListener;

    private String title;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Countdown length in milliseconds, read from LONG_TIME and passed to startCountdown.
     */
    private long longTime;

    /**
     * Every option goes through the arguments Bundle, so onViewCreated can read it back even after
     * the fragment is recreated by the system.
     */
    public static CountdownDialog newInstance(FragmentManager fragmentManager, boolean single, boolean isTouchClick, boolean showTime, long timeStamp, String title, String content, String okText, String cancelText, boolean showClose) {
        CountdownDialog dialog = new CountdownDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SINGLE", single);
        bundle.putBoolean("TOUCH_CLICK", isTouchClick);
        bundle.putBoolean("SHOW_TIME", showTime);
        bundle.putString("TITLE", title);
        bundle.putString("CONTENT", content);
        bundle.putString("CANCEL_TEXT", cancelText);
        bundle.putString("OK_TEXT", okText);
        bundle.putBoolean("SHOW_CLOSE", showClose);
        bundle.putLong("LONG_TIME", timeStamp);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Each click handler forwards to the caller's listener and does nothing when none is set; none
     * of them dismisses the dialog.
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

    /**
     * Ticks every 1000 ms for times milliseconds. Each call builds and starts a new timer and
     * stores it in countDownTimer.
     */
    public void startCountdown(long times) {

        // 初始化倒计时器
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getActivity().isFinishing()) {
                    return;
                }
                // Splits the remaining time by subtracting each larger unit in turn. For example,
                // 93784000 ms gives day 1 (86400000), hour 2 (7200000 of the 7384000 left), min 3
                // (180000 of the 184000 left) and s 4.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
                // Values under 10 get a leading zero so each field shows two digits, turning the
                // example above into 01, 02, 03 and 04. A day count of 100 or more prints all its
                // digits.
                if (day < 10) {
                    binding.day.setText("0" + String.valueOf(day));
                } else {
                    binding.day.setText(String.valueOf(day));
                }
                if (hour < 10) {
                    binding.hour.setText("0" + String.valueOf(hour));
                } else {
                    binding.hour.setText(String.valueOf(hour));
                }
                if (min < 10) {
                    binding.minute.setText("0" + String.valueOf(min));
                } else {
                    binding.minute.setText(String.valueOf(min));
                }
                if (s < 10) {
                    binding.second.setText("0" + String.valueOf(s));
                } else {
                    binding.second.setText(String.valueOf(s));
                }
            }

            @Override
            public void onFinish() {
                binding.day.setText(String.valueOf(0));
                binding.hour.setText(String.valueOf(0));
                binding.minute.setText(String.valueOf(0));
                binding.second.setText(String.valueOf(0));
            }
        };
        countDownTimer.start();
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Uses the title, content, button text and longTime fields, so it must run after onViewCreated
     * has read the arguments.
     */
    public void bindViews(boolean single, boolean showTime) {
        binding.cancel.setVisibility(single ? View.VISIBLE : View.GONE);
        if (showTime) {
            binding.countdownLayout.setVisibility(View.VISIBLE);
            startCountdown(longTime);
        } else {
            binding.countdownLayout.setVisibility(View.GONE);
        }

        binding.title.setText(title);
        // Html.fromHtml treats newlines as plain whitespace, so each one becomes <br>; content
        // with Line1, a newline, then Line2 renders on two lines. content must be non-null, since
        // replace is called on it.
        content = content.replace("\n", "<br>");
        binding.content.setText(Html.fromHtml(content));
        binding.ok.setText(okText);
        binding.cancel.setText(cancelText);
    }

    /**
     * Requires the fragmentManager stored by newInstance; returns this so listeners can be
     * chained.
     */
    public CountdownDialog showNow() {
        this.showDialog(fragmentManager);
        return this;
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
        return R.layout.countdown_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the no-title style is in place before the Dialog is built.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Cancelling here stops onTick from writing to the views after the dialog is gone. Setting the
     * field to null makes a second dismissal skip the cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean single = args.getBoolean("SINGLE");
            boolean showTime = args.getBoolean("SHOW_TIME");
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            okText = args.getString("OK_TEXT");
            cancelText = args.getString("CANCEL_TEXT");
            longTime = args.getLong("LONG_TIME");

            // When TOUCH_CLICK is true the dialog cannot be cancelled or closed by an outside tap;
            // otherwise the default cancel behaviour stays.
            boolean isTouchClick = args.getBoolean("TOUCH_CLICK");
            if (isTouchClick) {
                this.setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                // Consume the back key so the dialog stays open
                getDialog().setOnKeyListener((dialog, keyCode, event) ->
                        keyCode == KeyEvent.KEYCODE_BACK);
            }
            bindViews(single, showTime);

            binding.ok.setOnClickListener(this::onOkClick);

            binding.cancel.setOnClickListener(this::onCancelClick);

            boolean showClose = args.getBoolean("SHOW_CLOSE");
            // INVISIBLE rather than GONE keeps the close button's space in the layout, and its
            // listener is attached either way.
            binding.close.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.close.setOnClickListener(this::onCloseClick);
        }
    }

}
