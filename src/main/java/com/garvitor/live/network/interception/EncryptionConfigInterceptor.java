/*
 * Wraps EncryptionInterceptor with an on/off switch: each request is checked against the config,
 * and encryption is skipped while it is disabled.
 */
package com.garvitor.live.network.interception;

import com.garvitor.live.api.crypto.EncryptionConfig;
import com.garvitor.live.api.crypto.Encryptor;

import java.io.IOException;

import okhttp3.Response;

/**
 * EncryptionInterceptor driven by an EncryptionConfig: with encryption off, requests go out as
 * they are.
 */
public class EncryptionConfigInterceptor extends EncryptionInterceptor {
    private final EncryptionConfig config;

    public EncryptionConfigInterceptor(EncryptionConfig config) {
        // The Encryptor is built from the config's key even when encryption starts out disabled.
        super(new Encryptor(config.getKey()));
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // isEnabled is read on every request, not once at construction time.
        if (!config.isEnabled()) {
            return chain.proceed(chain.request());
        }
        return super.intercept(chain);
    }
}
