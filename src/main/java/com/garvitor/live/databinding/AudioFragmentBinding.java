/*
 * Caches the voice rooms tab's views: a room cover image, a create-room button, an arrow, a reset
 * TextView, a tab anchor view, the FlycoTabLayout and ViewPager of topic pages, and two
 * LinearLayouts for the content and empty states. The constructor finds all nine once under the
 * root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout audio_fragment (AudioFragment): the voice rooms tab: country, create room, the
 * topic tabs and pages, the empty view.
 */
public class AudioFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView roomCoverView;
    @NonNull
    public final ImageView createRoomButton;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final View tabAnchorView;
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * contentView and emptyView are both held, so the fragment can switch which of the two is
     * shown without looking either one up again.
     */
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout emptyView;

    /**
     * With zero observable fields passed to the base class, the fragment itself sets text, images
     * and listeners through these fields.
     */
    public AudioFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        roomCoverView = root.findViewById(R.id.room_cover_view);
        createRoomButton = root.findViewById(R.id.create_room_button);
        arrowView = root.findViewById(R.id.arrow_view);
        resetButton = root.findViewById(R.id.reset_button);
        tabAnchorView = root.findViewById(R.id.tab_anchor_view);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        contentView = root.findViewById(R.id.content_view);
        emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
