package com.cloud.im;

import com.cloud.im.proto.PbFrame;

/**
 * 1:1 call signalling frames (17xx, and 1296 with a call invite), handed on unparsed: each
 * listener reads the body it needs. Called on the main thread.
 */
public interface IMMediaCallListener {

    void onMediaCallFrame(PbFrame.Frame frame);
}
