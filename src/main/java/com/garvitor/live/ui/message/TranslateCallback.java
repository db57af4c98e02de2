/*
 * First stage of message translation: it receives the on-device translator's result for one
 * message and list position. On success it stores the text, sets tranlateState to 2 and redraws
 * the row. On failure it hands off to the IMCore server translator, and ApiTranslateCallback wraps
 * this object to reach the same message and row.
 */
package com.garvitor.live.ui.message;

import com.cloud.im.IMCore;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.ui.translate.ClientTranslator;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.analytics.EventTracker;

class TranslateCallback implements ClientTranslator.Callback {

    final IMChatActivity activity;
    final ChatMessage message;
    final int position;

    TranslateCallback(IMChatActivity activity, ChatMessage message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        EventTracker.getInstance().logEvent("chat_translate_client_succ_times");
        message.tranlateState = 2;
        message.tranlatedContent = result;
        activity.messageList.refreshItem(position);
    }

    @Override
    public void onFailed(String error) {
        EventTracker.getInstance().logEvent("chat_translate_client_fail_times");
        EventTracker.getInstance().logEvent("chat_translate_api_try_times");
        IMCore.translator.translate(message.getContent(), AppSettings.getInstance().getUserInfo().getUserType(), new ApiTranslateCallback(this));
    }
}
