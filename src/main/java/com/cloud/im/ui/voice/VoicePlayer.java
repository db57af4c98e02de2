/*
 * Coordinates playback through the static current and playing fields, which all instances share.
 * play first stops whatever is current while playing, and returns early when that was the same
 * message, which makes a second tap a toggle. Otherwise it prepares a MediaPlayer asynchronously
 * from the voice entity's fileId and starts it once prepared. Completion, error and an explicit
 * stop all end in stop, which releases the player and clears the icon.
 */
package com.cloud.im.ui.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgVoiceEntity;

import java.io.IOException;

/**
 * Plays a voice message (MediaPlayer) with its icon marked (activated) while it plays. One plays
 * at a time: playing another stops the current one, and playing the one that plays stops it.
 */
public class VoicePlayer {

    public static VoicePlayer current;
    public static boolean playing;

    private final ChatMessage message;
    private final ImageView icon;
    private MediaPlayer player;

    public VoicePlayer(Context context, ChatMessage message, ImageView icon) {
        this.message = message;
        this.icon = icon;
    }

    public void play() {
        VoicePlayer previous = current;
        if (previous != null && playing) {
            previous.stop();
            // Compared by msgId, not by instance, so a new VoicePlayer made for the same message
            // still toggles it off.
            if (previous.message.msgId.equals(message.msgId)) {
                return;
            }
        }
        if (!(message.extensionData instanceof MsgVoiceEntity)) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(((MsgVoiceEntity) message.extensionData).fileId);
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
            return;
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        current = this;
        playing = true;
        if (icon != null) {
            icon.setActivated(true);
        }
        player.prepareAsync();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Only the current instance clears playing, so stopping an older player does not unmark a
        // newer one that is still playing.
        if (current == this) {
            playing = false;
        }
        if (icon != null) {
            icon.setActivated(false);
        }
    }
}
