/*
 * Holds thirteen views of fragment_beckoning, found by id from an inflated root: a count text, an
 * avatar, a preview frame, an SVGA view, three HeartbeatCardView cards, three call buttons, a
 * heartbeat frame, a TigerView and a start button.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.garvitor.live.widget.HeartbeatCardView;
import com.garvitor.live.widget.tiger.TigerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout fragment_beckoning (BeckoningFragment): the heartbeat match page.
 */
public class FragmentBeckoningBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final FrameLayout previewView;
    /**
     * An SVGA animation view from the svgaplayer library; it plays nothing until an animation is
     * loaded and started.
     */
    @NonNull
    public final SVGAImageView svgaView;
    /**
     * The three cards are separate fields with no array, so code handling all of them must name
     * each one.
     */
    @NonNull
    public final HeartbeatCardView firstCard;
    @NonNull
    public final HeartbeatCardView secondCard;
    @NonNull
    public final HeartbeatCardView thirdCard;
    @NonNull
    public final TextView firstCallButton;
    @NonNull
    public final TextView secondCallButton;
    @NonNull
    public final TextView thirdCallButton;
    @NonNull
    public final FrameLayout heartbeatLayout;
    /**
     * TigerView and HeartbeatCardView are the app's own views, so each element in the layout must
     * be of that class.
     */
    @NonNull
    public final TigerView tigerView;
    @NonNull
    public final TextView startButton;

    /**
     * Runs thirteen lookups, one per field; an id absent from the layout leaves its field null.
     */
    public FragmentBeckoningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        countText = root.findViewById(R.id.count_text);
        avatarView = root.findViewById(R.id.avatar_view);
        previewView = root.findViewById(R.id.preview_view);
        svgaView = root.findViewById(R.id.svga_view);
        firstCard = root.findViewById(R.id.first_card);
        secondCard = root.findViewById(R.id.second_card);
        thirdCard = root.findViewById(R.id.third_card);
        firstCallButton = root.findViewById(R.id.first_call_button);
        secondCallButton = root.findViewById(R.id.second_call_button);
        thirdCallButton = root.findViewById(R.id.third_call_button);
        heartbeatLayout = root.findViewById(R.id.heartbeat_layout);
        tigerView = root.findViewById(R.id.tiger_view);
        startButton = root.findViewById(R.id.start_button);
        setRootTag(root);
    }
}
