/*
 * Replacement of AndPermission's permission groups (the library is not served): the groups the
 * program asks for.
 */
package com.yanzhenjie.permission.runtime;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
