package com.cloud.im.ui.widget.input;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgAnswerEntity;

/**
 * An answer picked for a scripted question (a ChatType.QUESTION message) in IMInputView.
 */
public interface AnswerCallback {

    void onAnswerSelected(ChatMessage message, String question, MsgAnswerEntity answer);
}
