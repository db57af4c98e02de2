// Part of the backend stand-in (BackendServer): the server's side of the request encryption.
// The form "key=&data=" carries the client's AES key sealed with this server's RSA key
// (RSA/OAEP, SHA-256, MGF1-SHA-256) and Base64(IV + AES/CBC/PKCS5Padding ciphertext) of the
// original form parameters.
package com.garvitor.live.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

final class ServerCrypto {
    /** This server's private key; the app holds the public half (Encryptor). */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC0biL9nt4wsjwcbdUF9qdT1xB8Q6WrwS7RW9B2Do4a1l9I/7DuwgmjPdZPlsNnLBwzN1hWOEdvSSvqTCNsAJtpW9x9anmAyNRQukoRwm0yDa6AVdkqVhMlqifonKxSBsMRB782TvF4ll3pfBLBRsjiNKys7vnyLp+MpNQ1UkrZ9sMEThQZIjqTQgdLdhIlfO3FTB6rnXCTStcHDIS6gjlo6lHwZ6SXUKPQXthqb1MjUqCt9tSgDLvn40oSjcF/pmkGbF2fkvDc7/+MZzFLIKGknZH5TI18zyYocqHAIgOStGRa7d8CQwvG+BggSgkiQiLI5HhLAEdnM6xoH2ODriyXAgMBAAECggEAEWITCPBHY9WoKO0D+wEaed9cfTxfN77y7cS0vssEMd25bGUF/NrA5vNMNHrH9KaxSNXqMtRVPYmFK5uORheA4ZOyGHsrnZa7rdNk03Ux5AKhb0fWFlgYnCZalfSSPYzdOkTOzUKpzP5fqeEERY62R+TfRgH4HrcTNA+lSkXVZE5SJbIVxO2mFM7j/wpCUN0RoS0+NeKZB8tGoGMAjBKIfCNNXqQbcoXSC8InkOYr+DT4C/aZMjnk8ik6ag2XXGS2/h2HCN4NwKN88MvSlLOMig2pMNe6tlgzrODNWe8ZEzTsXFjZsVrXWHcygAQitg93iHcU2HrTFwZ0QJwTOTHeUQKBgQDxiTBMmbnKaIDfKJdvJq+5MzW3pqx9SbPSn4nYonyI7BvTGEWtAytejyOix7xOTa0PuEpJxom5LqNIdokg8lI2RE+h2ZjmGvTFXiY2f6Bfoc6mniaMzlD8PU9pD4tBtNfgjOk1ETCQdODWuqcaSgx5v9KOY0xC0mupp5/2brNglQKBgQC/PC5sot4jrlLXnfQSCuisvEzB4AM9TnFf4xsp+4QV50k0Pn0wemOGOYUHSmc+9eHi/A3NjZFQ5E0zWLakhq0tsnDboCUTUz5i9Q3/4eBhPyF/z45NTu6iX7miKFcPnofLMXdSrlBTINjwgF7Jx1XzUPi5BpyZtgvpfWxgdilxewKBgCYV+dW6T7+I5vlJT0epk//iAVBqKby/yGkn2vab+IMmp+SLaUE0xLvuWjIqyJiYSve1mZE0izb2Ea01c74MN8Zy0xO0WhW+nmYYyHHDgihSPWGsgmulhMOhb0ojt1OvDnNMBOHnSf8dTu7NE9hjYMA57RuisL3ArFVeJy0Wm5ZZAoGAXPgwBaaEYkpcgfCLeL4O8fM1ScfTK1nYamppiVZ6l39yqlB64jeN7PJHxwyX9xbos0Ygm77oV7A2C/FkEcZbqOyoS02m2KdOnCNQpAa24/AiJBXOs6zc/NmW0MvVz4UdtV4eCXcvG8rLTNjLvEMJeRnzYVhih6PmVKQiLR8k9MMCgYEAxMXQZBCegYDU0VpIvH9653xmmiAMciX3p7+4/d20Am+Rzh7YXN9/q1E/jE4/cMT+dyAnz2DAw4QClIFg0OwYmYEmeGM0PGYQ5FOywI106bq4PYp1+eJFia6FjPr0ypm52AYl2cWOWd5+cKRJsjisCEtPFfFYC5cDhl9HMZh/6Hk=";

    static Map<String, String> decrypt(String form) throws GeneralSecurityException, UnsupportedEncodingException {
        Map<String, String> outer = parseForm(form);
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey, new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(outer.get("key")));
        byte[] blob = Base64.getDecoder().decode(outer.get("data"));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(blob, 0, 16)));
        byte[] plain = aes.doFinal(blob, 16, blob.length - 16);
        return parseForm(new String(plain, StandardCharsets.UTF_8));
    }

    static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private ServerCrypto() {
    }
}
