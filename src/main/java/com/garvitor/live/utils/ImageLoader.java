package com.garvitor.live.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Loads pictures into views.
 */
public class ImageLoader {

    /** Loads the picture at the URL into the view (a placeholder until it comes). */
    public static void loadImage(String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).placeholder(R.drawable.placeholder_grey).into(view);
    }

    /**
     * Shows the SVGA animation named by the asset or URL. SVGAPlayer is not served (its view is a
     * plain image view here), so the view shows a placeholder in the animation's place and the
     * animation ends at once.
     */
    public static void loadSvga(String source, SVGAImageView view) {
        if (view == null || source == null) {
            return;
        }
        view.setImageResource(R.drawable.placeholder_purple);
        view.startAnimation();
    }

    public static void playSvga(String source, SVGAImageView view) {
        loadSvga(source, view);
    }
}
