package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (the library is not served): a page names the size
 * in dp its layout is designed for. Nothing scales here; pages keep the device's density.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
