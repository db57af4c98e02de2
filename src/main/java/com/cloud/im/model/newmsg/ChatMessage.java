package com.cloud.im.model.newmsg;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * A chat message as the chat screens show it: the stored or received message with its ext read
 * into the entity of its type, and the translation state of the list item.
 */
public class ChatMessage extends NewMessage {

    private static final Gson GSON = new Gson();

    /** The ext as the entity class of msgType; null for a text or an empty ext. */
    public ExtensionData extensionData;
    /** 0 not translated, 1 translating, 2 finished (tranlatedContent holds the result if any). */
    public int tranlateState;
    public String tranlatedContent;

    public String getContent() {
        return content;
    }

    /** Reads ext into extensionData; an ext that is no such JSON leaves it null. */
    public ChatMessage readExt() {
        Class<? extends ExtensionData> type = msgType == null ? null : msgType.entity();
        try {
            extensionData = type == null || ext == null || ext.isEmpty() ? null : GSON.fromJson(ext, type);
        } catch (JsonParseException e) {
            extensionData = null;
        }
        return this;
    }

    /** Puts extensionData (as changed by the screens) back into ext, before it is stored or sent. */
    public void writeExt() {
        if (extensionData != null) {
            ext = GSON.toJson(extensionData);
        }
    }
}
