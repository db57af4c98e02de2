/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView is not served): the
 * listener of the wheel's current row.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
