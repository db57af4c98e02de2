package com.cloud.im;

import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.NewMessage;

/**
 * Commands raised by the socket (balance, gifts). Called on the main thread.
 */
public interface CommandListener {

    void onCommand(CmdType type, Object object);

    /**
     * A gift sent to this user arrived (pushed, not from the offline store).
     */
    default void onGiftReceived(NewMessage message) {
    }
}
