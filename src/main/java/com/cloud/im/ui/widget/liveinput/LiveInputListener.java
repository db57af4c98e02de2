package com.cloud.im.ui.widget.liveinput;

import com.cloud.im.model.live.LiveMessage;

import java.util.List;

/**
 * What the live screen's text input tells its screen: a text to send (with the live messages it
 * quotes, none here), the text as it is typed, and the emoji panel shown or hidden.
 */
public interface LiveInputListener {

    void onSend(String text, List<LiveMessage> messages);

    void onTextChanged(String text);

    void onEmojiVisible(boolean isShowEmoji);
}
