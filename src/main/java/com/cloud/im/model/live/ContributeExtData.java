package com.cloud.im.model.live;

import com.cloud.im.http.model.IMLiveGiftBean;

import java.io.Serializable;

/**
 * The sender's contribution (the gems its gifts cost) in a voice room, as an enter or a gift
 * message carries it; a gift also names the gift and who it is for.
 */
public class ContributeExtData implements Serializable {
    public int contribute;
    public IMLiveGiftBean gift;
    public long toUin;
}
