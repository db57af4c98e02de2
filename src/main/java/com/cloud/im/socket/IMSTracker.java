package com.cloud.im.socket;

import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.util.ImLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Records when the socket last heard a heartbeat response and a call permission response, and
 * traces the call under way: its kind and side, peer, call and room ids, each step with its time
 * from the start, and the engine's login, publish and play results. Finishing the call logs the
 * trace once, with the reason.
 */
public class IMSTracker {

    /** The steps of a video call or a live connect, on the calling (From) or called (To) side. */
    public enum Step {
        Video_From_UI_Start, Video_From_ZEGO_Login, Video_From_ZEGO_Push, Video_From_IM_Start,
        Video_From_ZEGO_Pull, Video_From_UI_Connected,
        Video_To_UI_Start, Video_To_ZEGO_Login, Video_To_ZEGO_Push, Video_To_UI_Accept,
        Video_To_ZEGO_Pull, Video_To_IM_Accept, Video_To_UI_Connected,
        Live_From_UI_Start, Live_From_ZEGO_Login, Live_From_ZEGO_Push, Live_From_IM_Start,
        Live_From_ZEGO_Pull, Live_From_UI_Connected,
        Live_To_UI_Start, Live_To_ZEGO_Login, Live_To_ZEGO_Push, Live_To_IM_Accept,
        Live_To_ZEGO_Pull, Live_To_UI_Connected
    }

    /** Why a call ended; Error_* are the server's answers (IMMediaCallError). */
    public enum FinishReason {
        Cancel, CancelBy, Close, CloseBy, Decline, DeclineBy, ExitLive, KickOut, NetFail, NoFace, PullFail,
        Error_MEDIA_CALL_START, Error_MEDIA_CALL_CANCEL, Error_OTHER_BUSY, Error_INSUFFICIENT_BALANCE,
        Error_MEDIA_CALL_END
    }

    private static final IMSTracker INSTANCE = new IMSTracker();

    private volatile long heartbeatResponseTime;
    private volatile long permissionResponseTime;

    private boolean tracing;
    private String kind;
    private long peerUin;
    private String callId;
    private String roomId;
    private long startTime;
    private long connectedTime;
    private final List<String> trace = new ArrayList<>();

    public static IMSTracker getInstance() {
        return INSTANCE;
    }

    public void setHeartbeatResponseTime(long time) {
        heartbeatResponseTime = time;
    }

    public void setPermissionResponseTime(long time) {
        permissionResponseTime = time;
    }

    /**
     * Starts the trace of a call with peerUin: a live connect or a video call, called (passive) or
     * calling.
     */
    public synchronized void start(boolean isLive, boolean passive, long peerUin) {
        tracing = true;
        kind = (isLive ? "Live_" : "Video_") + (passive ? "To" : "From");
        this.peerUin = peerUin;
        callId = null;
        roomId = null;
        startTime = System.currentTimeMillis();
        connectedTime = 0;
        trace.clear();
    }

    /**
     * Starts a new trace in the same screen (a live's next viewer), connected at once or not.
     */
    public synchronized void restart(boolean isLive, boolean passive, long peerUin, boolean connected) {
        start(isLive, passive, peerUin);
        if (connected) {
            connectedTime = startTime;
        }
    }

    public synchronized void step(Step step) {
        add(step.name());
    }

    private void add(String entry) {
        if (tracing) {
            trace.add(entry + "@" + (System.currentTimeMillis() - startTime));
        }
    }

    public synchronized void setCallId(String callId) {
        this.callId = callId;
    }

    public synchronized void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public synchronized void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public synchronized void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public synchronized void onLoginResult(int code) {
        add("login=" + code);
    }

    public synchronized void onPublishResult(int code) {
        add("publish=" + code);
    }

    public synchronized void onPlayResult(int code) {
        add("play=" + code);
    }

    public FinishReason toFinishReason(IMMediaCallError error) {
        return FinishReason.valueOf("Error_" + error.name());
    }

    /**
     * Logs the trace with reason; later finishes of the same call change nothing.
     */
    public synchronized void finish(FinishReason reason) {
        if (!tracing) {
            return;
        }
        tracing = false;
        long talked = connectedTime > 0 ? System.currentTimeMillis() - connectedTime : 0;
        ImLog.info("call track", kind + " peer=" + peerUin + " call=" + callId + " room=" + roomId
                + " reason=" + reason + " talked=" + talked + "ms " + trace
                + " lastHeartbeat=" + heartbeatResponseTime + " lastPermission=" + permissionResponseTime);
    }
}
