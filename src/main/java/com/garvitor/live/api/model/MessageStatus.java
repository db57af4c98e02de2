package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * The state of the user's message permissions.
 */
public class MessageStatus implements Serializable {
}
