package com.cloud.im.model.newmsg;

import java.util.List;

/**
 * A scripted question (ChatType.QUESTION) with the answers to pick from; isAnswered once one was
 * picked.
 */
public class MsgQuestionEntity extends ExtensionData {
    public String question;
    public List<MsgAnswerEntity> answers;
    public boolean isAnswered;
}
