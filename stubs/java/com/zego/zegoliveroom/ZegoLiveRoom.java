// Stand-in for the Zego LiveRoom SDK's engine (the SDK is not served; it needs Zego's media
// servers): room login, publishing and playing are accepted and answered through the callbacks set
// on it, on the main looper, as the SDK answers them. Nothing is captured, sent or rendered, and
// the rooms hold no other users. The device switches are kept as state: a stream published with
// the camera off reports no captured video frame, with the microphone off no captured audio frame.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoUpdatePublishTargetCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {

    private final Handler main = new Handler(Looper.getMainLooper());

    private IZegoRoomCallback roomCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    private String roomID;
    private String publishingStreamID;
    private final Map<String, List<String>> publishTargets = new HashMap<>();
    private Object previewView;
    private boolean previewing;
    /** streamID -> the view it plays into */
    private final Map<String, Object> playing = new HashMap<>();
    private final Set<String> mutedStreams = new HashSet<>();

    private boolean mic = true;
    private boolean camera = true;
    private boolean speaker = true;
    private boolean frontCam = true;
    private boolean aec;
    private boolean agc;
    private boolean noiseSuppress;
    private boolean aecWhenHeadset;

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    /**
     * Enters roomID; callback gets 0 and the streams already in the room (none here).
     */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        if (roomID == null || roomID.isEmpty() || this.roomID != null) {
            return false;
        }
        this.roomID = roomID;
        main.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    /**
     * Leaves the room, which ends publishing and playing.
     */
    public boolean logoutRoom() {
        roomID = null;
        publishingStreamID = null;
        playing.clear();
        mutedStreams.clear();
        return true;
    }

    public boolean setPreviewView(Object view) {
        previewView = view;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return previewView != null;
    }

    public boolean startPreview() {
        previewing = true;
        return true;
    }

    public boolean stopPreview() {
        previewing = false;
        return true;
    }

    /**
     * Publishes the own stream under streamID; the publisher callback gets state 0 with the
     * stream's publish targets, then the first captured frames of the devices that are on.
     */
    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomID == null || publishingStreamID != null || streamID == null || streamID.isEmpty()) {
            return false;
        }
        publishingStreamID = streamID;
        List<String> targets = publishTargets.get(streamID);
        HashMap<String, Object> info = new HashMap<>();
        info.put("rtmpList", targets == null ? new String[0] : targets.toArray(new String[0]));
        boolean video = camera;
        boolean audio = mic;
        main.post(() -> {
            if (publisherCallback != null) {
                publisherCallback.onPublishStateUpdate(0, streamID, info);
                if (video) {
                    publisherCallback.onCaptureVideoFirstFrame();
                }
                if (audio) {
                    publisherCallback.onCaptureAudioFirstFrame();
                }
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        publishingStreamID = null;
        return true;
    }

    /**
     * Also relays streamID to the RTMP target url; callback gets 0.
     */
    public boolean addPublishTarget(String target, String streamID, IZegoUpdatePublishTargetCallback callback) {
        List<String> targets = publishTargets.get(streamID);
        if (targets == null) {
            targets = new ArrayList<>();
            publishTargets.put(streamID, targets);
        }
        targets.add(target);
        main.post(() -> callback.onUpdatePublishTargetState(0, streamID));
        return true;
    }

    /**
     * Plays streamID into view (null for sound only); the player callback gets state 0.
     */
    public boolean startPlayingStream(String streamID, Object view) {
        if (roomID == null || streamID == null || streamID.isEmpty()) {
            return false;
        }
        playing.put(streamID, view);
        main.post(() -> {
            if (playerCallback != null) {
                playerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        mutedStreams.remove(streamID);
        return playing.remove(streamID) != null;
    }

    public boolean updatePlayView(String streamID, Object view) {
        if (!playing.containsKey(streamID)) {
            return false;
        }
        playing.put(streamID, view);
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return playing.containsKey(streamID);
    }

    /** Turns the sound of a played stream on or off; 0 when the stream plays. */
    public int activateAudioPlayStream(String streamID, boolean active) {
        if (!playing.containsKey(streamID)) {
            return -1;
        }
        if (active) {
            mutedStreams.remove(streamID);
        } else {
            mutedStreams.add(streamID);
        }
        return 0;
    }

    public boolean enableMic(boolean enable) {
        mic = enable;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        camera = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        speaker = enable;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean enableAEC(boolean enable) {
        aec = enable;
        return true;
    }

    public boolean enableAGC(boolean enable) {
        agc = enable;
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        noiseSuppress = enable;
        return true;
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
        aecWhenHeadset = enable;
    }
}
