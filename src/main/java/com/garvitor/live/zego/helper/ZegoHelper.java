package com.garvitor.live.zego.helper;

import android.view.View;

import com.garvitor.live.call.StreamView;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one wrapper of the Zego engine: the room of a call or live, the own stream (preview
 * and publish), the peer's stream played into a view, the device switches, the views the two
 * streams show in, and the anchor's beauty renderer. Stream ids are user uins.
 * <p>
 * The call screens name it ZGBaseHelper, ZegoPlayHelper, ZegoPlayerManager, ZegoAudioHelper,
 * ZegoSessionConfig, ZegoViewManager and ZegoStreamController too, and some members under two
 * names; both names of a member are here.
 */
public class ZegoHelper {

    /** Aspect fill: the stream covers its view. */
    private static final int VIEW_MODE = 1;

    private static final ZegoHelper INSTANCE = new ZegoHelper();

    private final ZegoLiveRoom liveRoom = new ZegoLiveRoom();
    private final List<StreamView> views = new ArrayList<>();
    private com.faceunity.FURenderer faceUnity;

    public static ZegoHelper getInstance() {
        return INSTANCE;
    }

    public static ZegoHelper sharedInstance() {
        return INSTANCE;
    }

    public ZegoLiveRoom getLiveRoom() {
        return liveRoom;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return liveRoom;
    }

    /**
     * Enters roomId, leaving the room of an earlier call first.
     */
    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        liveRoom.logoutRoom();
        return liveRoom.loginRoom(roomId, role, callback);
    }

    public void logoutRoom() {
        liveRoom.logoutRoom();
    }

    /**
     * Ends the engine's session: leaves the room (ending publish and play), stops the preview and
     * drops the screen's callbacks, views and beauty renderer.
     */
    public void release() {
        liveRoom.logoutRoom();
        liveRoom.stopPreview();
        liveRoom.setZegoRoomCallback(null);
        liveRoom.setZegoLivePublisherCallback(null);
        liveRoom.setZegoLivePlayerCallback(null);
        views.clear();
        faceUnity = null;
    }

    public void setRoomCallback(IZegoRoomCallback callback) {
        liveRoom.setZegoRoomCallback(callback);
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        liveRoom.setZegoLivePublisherCallback(callback);
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        liveRoom.setZegoLivePlayerCallback(callback);
    }

    public void setPreviewView(View view) {
        liveRoom.setPreviewView(view);
        liveRoom.setPreviewViewMode(VIEW_MODE);
    }

    public void startPreview(View view) {
        setPreviewView(view);
        liveRoom.startPreview();
    }

    public void stopPreview() {
        liveRoom.stopPreview();
    }

    /**
     * Publishes the own stream (camera and microphone as switched); the result comes to the
     * publisher callback.
     */
    public boolean startPublish(String streamId, String title, int flag) {
        liveRoom.startPreview();
        return liveRoom.startPublishing(streamId, title, flag);
    }

    public boolean startPublishing(String streamId, String title, int flag) {
        return startPublish(streamId, title, flag);
    }

    public void stopPublishing() {
        liveRoom.stopPublishing();
    }

    /**
     * Plays streamId into view (null for sound only); the result comes to the player callback.
     */
    public boolean startPlay(String streamId, View view) {
        if (!liveRoom.startPlayingStream(streamId, view)) {
            return false;
        }
        liveRoom.setViewMode(VIEW_MODE, streamId);
        return true;
    }

    public boolean startPlaying(String streamId, View view) {
        return startPlay(streamId, view);
    }

    public void stopPlay(String streamId) {
        liveRoom.stopPlayingStream(streamId);
    }

    public void stopPlaying(String streamId) {
        stopPlay(streamId);
    }

    /**
     * 1 turns the sound of a playing stream on, 0 off.
     */
    public void setPlayVolume(int on, String streamId) {
        liveRoom.activateAudioPlayStream(streamId, on != 0);
    }

    public void bindPlayStream(int on, String streamId) {
        setPlayVolume(on, streamId);
    }

    public void enableMic(boolean enable) {
        liveRoom.enableMic(enable);
    }

    public void enableCamera(boolean enable) {
        liveRoom.enableCamera(enable);
    }

    public void enableSpeaker(boolean enable) {
        liveRoom.enableSpeaker(enable);
    }

    public void enableFrontCamera(boolean front) {
        liveRoom.setFrontCam(front);
    }

    public void enableAec(boolean enable) {
        liveRoom.enableAEC(enable);
    }

    public void enableAgc(boolean enable) {
        liveRoom.enableAGC(enable);
    }

    public void enableAns(boolean enable) {
        liveRoom.enableNoiseSuppress(enable);
    }

    public int getViewMode() {
        return VIEW_MODE;
    }

    public int getRenderMode() {
        return getViewMode();
    }

    /**
     * The own and the peer's stream views; each stream is shown in its view at once.
     */
    public void setViews(List<StreamView> streamViews) {
        views.clear();
        views.addAll(streamViews);
        for (StreamView view : streamViews) {
            show(view);
        }
    }

    public void setVideoViews(List<StreamView> streamViews) {
        setViews(streamViews);
    }

    /**
     * Shows the stream of streamView in its view: the preview for the own stream, the playing
     * stream otherwise.
     */
    public void show(StreamView streamView) {
        if (streamView.isLocal) {
            liveRoom.setPreviewView(streamView.view);
            liveRoom.setPreviewViewMode(streamView.mode);
        } else {
            liveRoom.updatePlayView(streamView.streamId, streamView.view);
            liveRoom.setViewMode(streamView.mode, streamView.streamId);
        }
    }

    /**
     * The beauty renderer of the own camera (anchors), made on first use.
     */
    public com.faceunity.FURenderer getFaceUnity() {
        if (faceUnity == null) {
            faceUnity = new com.faceunity.FURenderer();
        }
        return faceUnity;
    }

    public void setTrackingListener(com.faceunity.FURenderer.OnTrackingListener listener) {
        if (faceUnity != null) {
            faceUnity.setTrackingListener(listener);
        }
    }
}
