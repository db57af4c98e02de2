/*
 * Carries no data; posting it makes the tab-0 QuickReplyFragment reload.
 */
package com.garvitor.live.ui.audio.fragment;

public class MessageUpdateEvent {
}
