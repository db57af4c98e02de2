package com.cloud.im.util;

import com.cloud.im.proto.PbFrame;

/**
 * Null, empty and cmd tests used by the socket handlers and the screens.
 */
public class Checks {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when msg is a frame carrying the given cmd.
     */
    public static boolean isCmd(Object msg, int cmd) {
        return msg instanceof PbFrame.Frame && ((PbFrame.Frame) msg).getCmd() == cmd;
    }
}
