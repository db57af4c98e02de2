package com.cloud.im.model.mediacall;

/**
 * The server took this device's acceptance of the call; it carries nothing more.
 */
public class IMMediaCallAcceptedInfo {
}
