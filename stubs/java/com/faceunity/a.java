// Stand-in for the FaceUnity beauty SDK's renderer (not served; its obfuscated name as the app
// calls it). It takes no camera frames, so it tracks no face and raises no display-state change;
// a tap on the beauty panel's own area reaches its tracking listener.
package com.faceunity;

public class a {

    /** The renderer's tracking listener (the anchor's live screen). */
    public interface p {

        /** Number of faces tracked now and before. */
        void onDisplayStateChanged(int stateNow, int stateLast);

        void onTouchAreaClick();
    }

    private p trackingListener;

    public void setTrackingListener(p listener) {
        trackingListener = listener;
    }

    public void onTouchAreaClick() {
        if (trackingListener != null) {
            trackingListener.onTouchAreaClick();
        }
    }
}
