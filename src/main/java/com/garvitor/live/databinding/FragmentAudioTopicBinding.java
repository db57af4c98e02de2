/*
 * Holds the refresh layout, the state view and the RecyclerView of fragment_audio_topic, found by
 * id from an inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout fragment_audio_topic (AudioRoomFragment): one topic's room grid.
 */
public class FragmentAudioTopicBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Typed as the app's MultiStateView, so the element under loading_layout must be that class.
     */
    @NonNull
    public final MultiStateView loadingLayout;
    /**
     * The grid shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAudioTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        loadingLayout = root.findViewById(R.id.loading_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Tags root so the binding can be retrieved from the view.
        setRootTag(root);
    }
}
