// Stand-in for the Zego LiveRoom SDK's stream entry (the SDK is not served).
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {

    public String streamID;
}
