// Stand-in for the Zego SDK's media player (the SDK is not served): it accepts a resource to play
// into the published stream (aux type) and plays nothing.
package com.zego.zegoavkit2;

public class ZegoMediaPlayer {

    /** Mixed into the published stream. */
    public static final int PlayerTypeAux = 1;

    private int type = -1;
    private String path;

    public void init(int type) {
        this.type = type;
    }

    public void start(String path, boolean repeat) {
        if (type >= 0) {
            this.path = path;
        }
    }

    public void stop() {
        path = null;
    }

    public void uninit() {
        stop();
        type = -1;
    }
}
