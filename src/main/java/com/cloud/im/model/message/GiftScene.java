package com.cloud.im.model.message;

/**
 * Where a gift was sent: in a chat by a user or by an anchor, in a live room, during a call. The
 * gift dialogs pass it on as its number.
 */
public enum GiftScene {
    NORMAL(1), ANCHOR_SEND_GIFT(2), LIVE(3), MEDIA_CALL(4);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GiftScene valueOf(int value) {
        for (GiftScene scene : values()) {
            if (scene.value == value) {
                return scene;
            }
        }
        return NORMAL;
    }
}
