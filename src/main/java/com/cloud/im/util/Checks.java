package com.cloud.im.util;

import com.cloud.im.proto.PbFrame;

/**
 * Null and cmd tests used by the socket handlers.
 */
public class Checks {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * True when msg is a frame carrying the given cmd.
     */
    public static boolean isCmd(Object msg, int cmd) {
        return msg instanceof PbFrame.Frame && ((PbFrame.Frame) msg).getCmd() == cmd;
    }
}
