package com.cloud.im;

import com.cloud.im.socket.translate.TranslateApi;

/**
 * The IM layer's shared services beside IMManager: the server's paid translation of chat texts.
 */
public class IMCore {

    public static final TranslateApi translator = new TranslateApi();
}
