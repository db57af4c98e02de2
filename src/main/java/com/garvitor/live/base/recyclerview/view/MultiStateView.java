package com.garvitor.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvitor.live.R;

/**
 * Holds a list and shows it, or its loading, empty or error state. The states are numbered as
 * the pages set them: 0 the list, 1 error, 2 empty, 3 loading.
 */
public class MultiStateView extends FrameLayout {

    private TextView stateText;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view the layout gives a state (a child tagged "state_" and its number), or null. */
    public View getStateView(int state) {
        return findViewWithTag("state_" + state);
    }

    /** Shows the list (state 0), or over it the state's own view or else the words of the state. */
    public void setViewState(int state) {
        for (int i = 1; i <= 3; i++) {
            View stateView = getStateView(i);
            if (stateView != null) {
                stateView.setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
        if (state != 0 && getStateView(state) != null) {
            if (stateText != null) {
                stateText.setVisibility(View.GONE);
            }
            return;
        }
        if (stateText == null) {
            stateText = new TextView(getContext());
            stateText.setGravity(Gravity.CENTER);
            stateText.setBackgroundColor(0xFFFFFFFF);
            addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateText.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        stateText.setText(state == 1 ? R.string.load_failed : state == 2 ? R.string.no_data : R.string.state_loading);
    }
}
