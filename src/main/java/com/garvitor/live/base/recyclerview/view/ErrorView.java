package com.garvitor.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvitor.live.R;

/**
 * The error state of a list (MultiStateView's state 1): says the list could not be loaded; a tap
 * asks the page to try again.
 */
public class ErrorView extends AppCompatTextView {

    public interface OnRetryListener {
        void onRetry();
    }

    private OnRetryListener onRetryListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.state_text));
        setText(R.string.state_error);
        setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }
}
