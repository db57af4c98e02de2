package com.cloud.im.entity.task;

/**
 * An anchor's bonus task progress in one chat: pictures and voice messages sent that reached the
 * other side, and messages received in reply.
 */
public class TaskProgress {
    public int imageCount;
    public int voiceCount;
    public int responseCount;
}
