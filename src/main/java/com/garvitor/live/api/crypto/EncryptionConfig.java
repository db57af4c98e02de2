package com.garvitor.live.api.crypto;

/**
 * How a client encrypts its requests: whether it does, and with which key.
 */
public class EncryptionConfig {
    private final boolean enabled;
    private final String key;

    public EncryptionConfig(boolean enabled, String key) {
        this.enabled = enabled;
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getKey() {
        return key;
    }
}
