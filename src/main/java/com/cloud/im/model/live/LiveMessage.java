package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A message pushed to the members of a voice room (cmd 1030).
 */
public class LiveMessage implements Serializable {
    public String roomId;
    public long fromUin;
    public String fromNick;
    public String fromAvatar;
    public int msgType;
    public String content;
    public Object extData;
}
