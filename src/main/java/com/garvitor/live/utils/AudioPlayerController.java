package com.garvitor.live.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The playing state of a voice clip's row: while it plays its duration text shows beside the
 * voice icon; stopped, the text is gone and the icon shows again.
 */
public class AudioPlayerController {

    private final TextView durationView;
    private final ImageView iconView;

    public AudioPlayerController(TextView durationView, ImageView iconView) {
        this.durationView = durationView;
        this.iconView = iconView;
    }

    public void start() {
        durationView.setVisibility(View.VISIBLE);
    }

    public void play() {
        start();
    }

    public void stop() {
        durationView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
    }
}
