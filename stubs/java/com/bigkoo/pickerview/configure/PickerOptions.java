/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView is not served): the
 * settings the builder collects for the picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    /**
     * Only the first wheel's row is held; Android-PickerView also keeps option2 and option3 for
     * its other wheels.
     */
    public int option1;
    public boolean cyclic1;
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public int outSideColor = -1;
    public boolean cancelable = true;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int xOffsetOne;
}
