package com.live.game.manager;

import com.cloud.im.socket.core.GameProcessor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the in-app game engine's manager (no served library): it takes the game frames
 * that the IM socket diverts to it (cmds 0x1000 to 0x1FFF, raw below 0x1800) and keeps their cmds;
 * no game runs.
 */
public class GameManager implements GameProcessor {

    private static final GameManager INSTANCE = new GameManager();

    /** The cmds of the game frames received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<>();

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public void refreshBalance() {
    }

    @Override
    public boolean isGameCmd(int cmd) {
        return cmd >= 0x1000 && cmd <= 0x1FFF;
    }

    @Override
    public boolean isRawCmd(int cmd) {
        return cmd < 0x1800;
    }

    @Override
    public void onGameData(int cmd, byte[] data) {
        received.add(cmd);
    }

    @Override
    public void onGameResponse(int cmd, Object response, byte[] data) {
        received.add(cmd);
    }
}
