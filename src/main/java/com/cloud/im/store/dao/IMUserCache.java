package com.cloud.im.store.dao;

import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.ImMessage;

/**
 * The chat users met so far (chat partners, the signed-in user itself), by uin, kept in the
 * message database, so the conversation list can still open a chat after a restart.
 */
public class IMUserCache {

    private static final IMUserCache INSTANCE = new IMUserCache();

    public static IMUserCache getInstance() {
        return INSTANCE;
    }

    public void saveUser(ImMessage user) {
        if (user != null && user.uin > 0) {
            MessageDbManager.getInstance().saveUser(user);
        }
    }

    public void save(ImMessage user) {
        saveUser(user);
    }

    /** The user, or null when uin was never saved. */
    public ImMessage getUser(long uin) {
        return MessageDbManager.getInstance().findUser(uin);
    }
}
