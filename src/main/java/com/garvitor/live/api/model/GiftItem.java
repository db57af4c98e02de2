package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * One of the active users the messages tab shows above its conversations.
 */
public class GiftItem implements Serializable {
}
