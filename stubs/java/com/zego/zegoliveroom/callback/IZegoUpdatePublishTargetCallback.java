// Stand-in for the Zego LiveRoom SDK's publish-target callback (the SDK is not served).
package com.zego.zegoliveroom.callback;

public interface IZegoUpdatePublishTargetCallback {

    void onUpdatePublishTargetState(int errorCode, String streamID);
}
