/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView is not served): one wheel
 * of rows (android.widget.NumberPicker) in the builder's custom layout, shown in its decor view.
 * Turning the wheel reports the row to the change listener.
 */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final View rootView;
    private final NumberPicker wheel;

    /**
     * The builder's select listener is never called in this stub; Android-PickerView calls it from
     * returnData, which this class lacks.
     */
    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        rootView = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
        if (options.outSideColor != -1) {
            rootView.setBackgroundColor(options.outSideColor);
        }
        if (options.customListener != null) {
            options.customListener.customLayout(rootView);
        }
        wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTranslationX(options.xOffsetOne);
        // Text colour and size are applied only on Android 10 and later, where NumberPicker gained
        // these setters; below that the wheel keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.textSizeContent, options.context.getResources().getDisplayMetrics()));
        }
        ((ViewGroup) rootView).addView(wheel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options.optionsSelectChangeListener != null) {
                // Only the single wheel's row is reported; the second and third values are always
                // 0 here, unlike the library's three wheels.
                options.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
    }

    /** The rows of the wheel (their toString), starting on the builder's selected row. */
    public void setPicker(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(options.cyclic1);
        wheel.setValue(Math.min(options.option1, labels.length - 1));
    }

    /** Whether the back key takes the picker away. */
    public void setKeyBackCancelable(boolean cancelable) {
        rootView.setFocusableInTouchMode(cancelable);
        rootView.setOnKeyListener(cancelable ? (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && rootView.getParent() != null) {
                options.decorView.removeView(rootView);
                return true;
            }
            return false;
        } : null);
    }

    public void show() {
        if (rootView.getParent() == null) {
            options.decorView.addView(rootView);
        }
        rootView.requestFocus();
    }

    public void dismiss() {
        if (rootView.getParent() != null) {
            options.decorView.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}
