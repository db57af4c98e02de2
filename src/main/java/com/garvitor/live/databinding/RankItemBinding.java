/*
 * Gives a list row typed access to its text, image and SVGA views, resolved by id from the row's
 * root when the binding is made, plus a static inflate that builds the row layout and returns its
 * binding. A reused row keeps whatever the last fill left in these views, so a new fill must reset
 * each view it may have changed before.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout rank_item (RankListAdapter): a room of the room grid.
 */
public class RankItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ImageView gameTagImage;
    @NonNull
    public final TextView topicText;
    @NonNull
    public final ImageView likedIcon;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView avatarFrameImage;
    @NonNull
    public final SVGAImageView playingImage;

    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        nameText = root.findViewById(R.id.name_text);
        totalText = root.findViewById(R.id.total_text);
        gameTagImage = root.findViewById(R.id.game_tag_image);
        topicText = root.findViewById(R.id.topic_text);
        likedIcon = root.findViewById(R.id.liked_icon);
        countryImage = root.findViewById(R.id.country_image);
        avatarImage = root.findViewById(R.id.avatar_image);
        avatarFrameImage = root.findViewById(R.id.avatar_frame_image);
        // playingImage is an SVGAImageView; this binding finds it but starts and stops no
        // animation.
        playingImage = root.findViewById(R.id.playing_image);
        setRootTag(root);
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass the list as parent with false, so layout parameters come from it while the list
        // attaches the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.rank_item, parent, attachToParent);
    }
}
