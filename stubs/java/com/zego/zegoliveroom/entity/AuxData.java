// Stand-in for the Zego LiveRoom SDK's audio data mixed into a published stream (the SDK is not served); the
// stand-in engine reports none, and the app reads none of its fields.
package com.zego.zegoliveroom.entity;

public class AuxData {
}
