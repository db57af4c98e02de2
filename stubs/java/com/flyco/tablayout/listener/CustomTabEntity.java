/*
 * Replacement of FlycoTabLayout's CustomTabEntity (the library is not served): one tab of a tab
 * strip, with the member the program calls.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
