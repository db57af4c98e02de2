package com.garvitor.live.call;

import android.view.View;

import com.garvitor.live.zego.helper.ZegoHelper;

/**
 * A stream and the view it shows in: the own stream (local) or the played stream of streamId.
 * Swapping two of them moves each stream into the other's view.
 */
public class StreamView {

    public View view;
    public final boolean isLocal;
    public String streamId;
    public int mode;

    public StreamView(View view, boolean isLocal, String streamId) {
        this.view = view;
        this.isLocal = isLocal;
        this.streamId = streamId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRenderMode(int mode) {
        setMode(mode);
    }

    public void swapWith(StreamView other) {
        View own = view;
        view = other.view;
        other.view = own;
        ZegoHelper.getInstance().show(this);
        ZegoHelper.getInstance().show(other);
    }

    public void swap(StreamView other) {
        swapWith(other);
    }
}
