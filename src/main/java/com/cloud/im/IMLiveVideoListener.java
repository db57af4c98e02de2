package com.cloud.im;

import com.cloud.im.proto.PbFrame;

/**
 * Live-connect signalling frames (23xx), handed on unparsed. Called on the main thread.
 */
public interface IMLiveVideoListener {

    void onLiveConnectFrame(PbFrame.Frame frame);
}
