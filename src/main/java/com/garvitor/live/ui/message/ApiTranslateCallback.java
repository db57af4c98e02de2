/*
 * Handles the result of the server-side translation that TranslateCallback starts when the
 * on-device translator fails. On both outcomes it ends the pending state by setting tranlateState
 * to 2 and redrawing the message's row through the activity's list. On success it also stores the
 * translated text and logs a gem spend at the configured translation price.
 */
package com.garvitor.live.ui.message;

import com.cloud.im.socket.translate.TranslateApi;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.analytics.EventTracker;

import java.util.HashMap;
import java.util.Map;

class ApiTranslateCallback implements TranslateApi.Callback {

    final TranslateCallback translateCallback;

    ApiTranslateCallback(TranslateCallback callback) {
        this.translateCallback = callback;
    }

    @Override
    public void onFailed(int code) {
        EventTracker.getInstance().logEvent("chat_translate_api_fail_times");
        translateCallback.message.tranlateState = 2;
        translateCallback.activity.messageList.refreshItem(translateCallback.position);
        // A positive failure code is passed on as the price shown in the activity's
        // insufficient-gems dialog; a zero or negative code only ends the pending state.
        if (code > 0) {
            translateCallback.activity.showInsufficientGemsDialog(code);
        }
    }

    @Override
    public void onSuccess(String result) {
        EventTracker.getInstance().logEvent("chat_translate_api_succ_times");
        translateCallback.message.tranlateState = 2;
        translateCallback.message.tranlatedContent = result;
        translateCallback.activity.messageList.refreshItem(translateCallback.position);
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", "translate");
        params.put("virtual_currency_name", "gem");
        params.put("value", String.valueOf(AppSettings.getInstance().getTranslationPrice()));
        com.garvitor.live.firebase.EventTracker.getInstance().logEvent("spend_virtual_currency", params);
    }
}
