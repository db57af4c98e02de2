package com.cloud.im.ui.widget.input;

/**
 * What the user does in IMInputView's text and voice bar.
 */
public interface InputCallback {

    void onTyping(String text);

    void onKeyboardToggled(boolean show);

    void onTextSent(String text);

    /** A recording of at least a second: its file and length in seconds. */
    void onVoiceSent(String path, int seconds);

    /** Recording starts: what else holds the microphone (a live window) should close. */
    void onCloseRequested();
}
