/*
 * Rewrites each request that has a body: it reads the body as UTF-8 text, appends the session
 * token and replaces the body with a new form of two fields. One field holds the Encryptor's
 * sealed key; the other holds the encrypted parameters. Encryption errors surface as an
 * IOException on the call.
 */
package com.garvitor.live.network.interception;

import android.text.TextUtils;

import com.garvitor.live.api.crypto.Encryptor;
import com.garvitor.live.config.AppSettings;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Encrypts each request's form parameters, with the session token added, into the form
 * "key=&lt;sealed key&gt;&amp;data=&lt;encrypted parameters&gt;" (see Encryptor). Requests without
 * a body go out unchanged.
 */
public class EncryptionInterceptor implements Interceptor {
    private final Encryptor encryptor;

    public EncryptionInterceptor(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // A bodyless request has no parameters to encrypt, and the token is not added to it
        // either.
        if (body == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The whole body is read as UTF-8 text, so the original form's fields are encrypted in
        // their URL-encoded form.
        String params = buffer.readUtf8();
        String token = AppSettings.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // The token is URL-encoded to match the form text. For example, "page=1" becomes
            // "page=1&token=…", and an empty body becomes just "token=…".
            params = (params.isEmpty() ? "" : params + "&") + "token=" + URLEncoder.encode(token, "UTF-8");
        }
        try {
            // FormBody URL-encodes the sealed key and the encrypted data in turn.
            RequestBody encrypted = new FormBody.Builder()
                    .add("key", encryptor.getSealedKey())
                    .add("data", encryptor.encrypt(params.getBytes(StandardCharsets.UTF_8)))
                    .build();
            // Keeps the original method, URL and headers; only the body is replaced.
            return chain.proceed(request.newBuilder().method(request.method(), encrypted).build());
        } catch (GeneralSecurityException e) {
            // Interceptor.intercept may only throw IOException, so the checked security error is
            // wrapped and the call fails with it.
            throw new IOException("request encryption failed", e);
        }
    }
}
