// Stand-in for the Zego LiveRoom SDK's room login callback (the SDK is not served).
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {

    /** errorCode 0: logged in; streams are those already published in the room. */
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streams);
}
