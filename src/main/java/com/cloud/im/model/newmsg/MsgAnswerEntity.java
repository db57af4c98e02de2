package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * One answer of a scripted question: its text, and the ids the question report names.
 */
public class MsgAnswerEntity implements Serializable {
    public long answerId;
    public long scriptMessageId;
    public String text;
}
