package com.cloud.im.ui.widget.input;

import android.view.View;

import com.cloud.im.http.model.IMGiftBean;

/**
 * The gift panel of IMInputView (and the gifts picked in IMMessageList's items).
 */
public interface GiftCallback {

    void onRechargeClick(View v);

    /** A gift to send: the panel's tab it was picked in (0) and how many (1). */
    void onGiftSelected(int tab, IMGiftBean gift, int count);

    void onGiftPanelOpened();
}
