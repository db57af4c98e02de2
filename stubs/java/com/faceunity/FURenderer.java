// Stand-in for the FaceUnity beauty SDK's renderer (not served). It takes no camera frames, so it
// tracks no face and raises no display-state change; a tap on the beauty panel's own area reaches
// its tracking listener.
package com.faceunity;

public class FURenderer {

    /** The renderer's tracking listener (the anchor's live screen). */
    public interface OnTrackingListener {

        /** Number of faces tracked now and before. */
        void onDisplayStateChanged(int stateNow, int stateLast);

        void onTouchAreaClick();
    }

    private OnTrackingListener trackingListener;

    public void setTrackingListener(OnTrackingListener listener) {
        trackingListener = listener;
    }

    public void onTouchAreaClick() {
        if (trackingListener != null) {
            trackingListener.onTouchAreaClick();
        }
    }
}
