package com.cloud.im.model.message;

/**
 * Content type of a chat message, as its number travels in the frames.
 */
public enum ChatType {
    TEXT(1), IMAGE(2), VOICE(3), GIFT(4), GIFT_GLOBAL(5), PRIVACY_PIC(6);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ChatType forValue(int value) {
        for (ChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TEXT;
    }
}
