// Stand-in for the FaceUnity beauty SDK's control panel (not served): hidePanel() folds the panel
// away, showPanel() unfolds it, onResume() is its resume hook. Its sliders drive nothing, as the
// renderer stand-in takes no frames; a tap on its own area is passed to the renderer.
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.FURenderer;

public class BeautyControlView extends FrameLayout {

    private FURenderer control;

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (control != null) {
                control.onTouchAreaClick();
            }
        });
    }

    public void setOnFUControlListener(FURenderer control) {
        this.control = control;
    }

    public void hidePanel() {
        setVisibility(GONE);
    }

    public void showPanel() {
        setVisibility(VISIBLE);
    }

    public void onResume() {
    }
}
