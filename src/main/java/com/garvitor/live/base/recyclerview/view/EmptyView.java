package com.garvitor.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvitor.live.R;

/**
 * The empty state of a list (MultiStateView's state 2): says there is nothing to show; a tap asks
 * the page to load again.
 */
public class EmptyView extends AppCompatTextView {

    public interface OnEmptyListener {
        void onEmpty();
    }

    private OnEmptyListener onEmptyListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.state_text));
        setOnClickListener(v -> {
            if (onEmptyListener != null) {
                onEmptyListener.onEmpty();
            }
        });
    }

    /** Type 0, the one the pages set: the list has nothing in it. */
    public void setEmptyType(int type) {
        if (type == 0) {
            setText(R.string.state_empty);
        }
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        onEmptyListener = listener;
    }
}
