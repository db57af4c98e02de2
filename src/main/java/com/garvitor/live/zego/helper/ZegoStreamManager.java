package com.garvitor.live.zego.helper;

import com.garvitor.live.zego.log.AppLogger;
import com.zego.zegoavkit2.ZegoMediaPlayer;

/**
 * The anchor's stream resource: a media resource of the room config, played by the engine's
 * media player into the anchor's published stream.
 */
public class ZegoStreamManager {

    private static final ZegoStreamManager INSTANCE = new ZegoStreamManager();

    private ZegoMediaPlayer player;
    private boolean playing;

    public static ZegoStreamManager getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        if (player == null) {
            player = new ZegoMediaPlayer();
            player.init(ZegoMediaPlayer.PlayerTypeAux);
        }
    }

    /**
     * Plays the resource at url into the stream of uin, repeating, until stop().
     */
    public void apply(long uin, long resourceId, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        prepare();
        AppLogger.getInstance().log(ZegoStreamManager.class, "resource %d into stream %d", resourceId, uin);
        player.start(url, true);
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        playing = false;
    }

    public void release() {
        stop();
        if (player != null) {
            player.uninit();
            player = null;
        }
    }
}
