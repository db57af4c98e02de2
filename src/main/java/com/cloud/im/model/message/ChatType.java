/*
 * Maps a message type's wire number to the enum and to the ExtensionData subclass that
 * ChatMessage.readExt parses the ext into. TEXT has no class, so readExt leaves extensionData null
 * for text. forValue falls back to TEXT for an unknown number, so a message of an unknown type is
 * handled as text and its ext is not parsed.
 */
package com.cloud.im.model.message;

import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.model.newmsg.MsgGuideEntity;
import com.cloud.im.model.newmsg.MsgLinkEntity;
import com.cloud.im.model.newmsg.MsgMediaCallEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.model.newmsg.MsgUserEntity;
import com.cloud.im.model.newmsg.MsgViewProfileEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;

/**
 * Content type of a chat message, as its number travels in the frames, and the class its ext
 * reads into (ChatMessage.extensionData).
 */
public enum ChatType {
    /**
     * GIFT and GIFT_GLOBAL share MsgGiftEntity, so both read the same ext fields.
     */
    TEXT(1, null), IMAGE(2, MsgPictureEntity.class), VOICE(3, MsgVoiceEntity.class), GIFT(4, MsgGiftEntity.class),
    GIFT_GLOBAL(5, MsgGiftEntity.class), PRIVACY_PIC(6, MsgPrivatePicEntity.class),
    GIFT_REQUEST(7, MsgGiftRequest.class), MEDIA_CALL(8, MsgMediaCallEntity.class), QUESTION(9, MsgQuestionEntity.class),
    GUIDE(10, MsgGuideEntity.class), LINK(11, MsgLinkEntity.class), USER(12, MsgUserEntity.class),
    VIEW_PROFILE(13, MsgViewProfileEntity.class);

    private final int value;
    private final Class<? extends ExtensionData> entity;

    ChatType(int value, Class<? extends ExtensionData> entity) {
        this.value = value;
        this.entity = entity;
    }

    public int value() {
        return value;
    }

    public Class<? extends ExtensionData> entity() {
        return entity;
    }

    /**
     * Linear scan over the constants, e.g. 8 gives MEDIA_CALL, while 0 or 14 gives TEXT.
     */
    public static ChatType forValue(int value) {
        for (ChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TEXT;
    }
}
