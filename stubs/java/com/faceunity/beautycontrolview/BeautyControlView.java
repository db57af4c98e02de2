// Stand-in for the FaceUnity beauty SDK's control panel (not served; the app calls its members by
// their obfuscated names): w() folds the panel away, L() unfolds it, F() is its resume hook. Its
// sliders drive nothing, as the renderer stand-in takes no frames; a tap on its own area is passed to
// the renderer.
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.a;

public class BeautyControlView extends FrameLayout {

    private a control;

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (control != null) {
                control.onTouchAreaClick();
            }
        });
    }

    public void setOnFUControlListener(a control) {
        this.control = control;
    }

    public void w() {
        setVisibility(GONE);
    }

    public void L() {
        setVisibility(VISIBLE);
    }

    public void F() {
    }
}
