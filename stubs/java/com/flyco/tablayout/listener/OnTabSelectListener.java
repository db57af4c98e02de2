/*
 * Replacement of FlycoTabLayout's OnTabSelectListener (the library is not served): told when a tab
 * is tapped, the current one or another.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
