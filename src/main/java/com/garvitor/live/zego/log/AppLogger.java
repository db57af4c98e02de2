package com.garvitor.live.zego.log;

import android.util.Log;

/**
 * The log of the Zego engine's steps (room login, publish, play), tagged with the class that
 * logs; the message is a String.format pattern.
 */
public class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(Class<?> from, String format, Object... args) {
        Log.i("Zego-" + from.getSimpleName(), args.length == 0 ? format : String.format(format, args));
    }
}
