/*
 * Six no-argument callbacks with no default bodies, so an implementer must supply all of them.
 */
package com.cloud.im.ui.widget.input;

/**
 * The buttons of IMInputView's menu.
 */
public interface MenuCallback {

    void onQuickReplyClick();

    void onPhotoClick();

    void onCameraClick();

    void onGiftClick();

    void onVoiceCallClick();

    void onVideoCallClick();
}
