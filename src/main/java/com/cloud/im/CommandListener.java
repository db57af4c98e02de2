package com.cloud.im;

import com.cloud.im.model.message.CmdType;

/**
 * Commands raised by the socket (balance, gifts). Called on the main thread.
 */
public interface CommandListener {

    void onCommand(CmdType type, Object object);
}
