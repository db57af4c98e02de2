package com.garvitor.live.videocall.contract;

import com.garvitor.live.base.BasePresenter;

/**
 * The video and voice call screens' presenter: what a call to peerId of type (1 voice, 2 video)
 * needs, placed from source.
 */
public interface VideoCallPresenter extends BasePresenter<VideoCallView> {

    void requestCallInfo(long peerId, int type, String source);
}
