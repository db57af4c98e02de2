package com.cloud.im.socket.core;

/**
 * Takes the game frames out of the IM stream (see GameFrameHandler).
 */
public interface GameProcessor {

    boolean isGameCmd(int cmd);

    /**
     * Raw cmds get only the body bytes through onGameData.
     */
    boolean isRawCmd(int cmd);

    void onGameData(int cmd, byte[] data);

    void onGameResponse(int cmd, Object response, byte[] data);
}
