package com.garvitor.live.api.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encryption the server expects. A request is encrypted with AES/CBC/PKCS5Padding
 * under this client's key and a fresh random IV, sent as Base64(IV + ciphertext). The key itself
 * travels sealed with the server's RSA public key (RSA/OAEP, SHA-256 and MGF1-SHA-256), so only
 * the server can open it.
 */
public class Encryptor {
    static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtG4i/Z7eMLI8HG3VBfanU9cQfEOlq8Eu0VvQdg6OGtZfSP+w7sIJoz3WT5bDZywcMzdYVjhHb0kr6kwjbACbaVvcfWp5gMjUULpKEcJtMg2ugFXZKlYTJaon6JysUgbDEQe/Nk7xeJZd6XwSwUbI4jSsrO758i6fjKTUNVJK2fbDBE4UGSI6k0IHS3YSJXztxUweq51wk0rXBwyEuoI5aOpR8Gekl1Cj0F7Yam9TI1KgrfbUoAy75+NKEo3Bf6ZpBmxdn5Lw3O//jGcxSyChpJ2R+UyNfM8mKHKhwCIDkrRkWu3fAkMLxvgYIEoJIkIiyOR4SwBHZzOsaB9jg64slwIDAQAB";
    static final OAEPParameterSpec OAEP = new OAEPParameterSpec("SHA-256", "MGF1",
            MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

    private final byte[] key;
    private final SecureRandom random = new SecureRandom();
    private String sealedKey;

    public Encryptor(String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Base64 of IV (16 bytes) followed by the ciphertext.
     */
    public String encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * This client's key sealed for the server, Base64; computed once.
     */
    public synchronized String getSealedKey() throws GeneralSecurityException {
        if (sealedKey == null) {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP);
            sealedKey = Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
        }
        return sealedKey;
    }
}
