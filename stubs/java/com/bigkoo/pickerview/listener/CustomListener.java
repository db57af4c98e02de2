/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView is not served): receives
 * the picker's custom layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
