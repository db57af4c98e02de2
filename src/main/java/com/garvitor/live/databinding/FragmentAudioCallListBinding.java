/*
 * Exposes a refresh layout, a list, a state view and two images of fragment_audio_call_list, and
 * can inflate that layout.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.view.MultiStateView;

/**
 * Binds layout fragment_audio_call_list: the plaza's online anchors (AnchorListFragment).
 */
public class FragmentAudioCallListBinding extends ViewDataBinding {
    /**
     * A pull fires the listener set on it, and its spinner stays until setRefreshing(false).
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MultiStateView stateView;
    /**
     * backTop and matchButton are both ImageViews, so they take clicks and images but no text.
     */
    @NonNull
    public final ImageView backTop;
    @NonNull
    public final ImageView matchButton;

    /**
     * Finds five views once by id; each must exist in the layout with the class its field
     * declares.
     */
    public FragmentAudioCallListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        stateView = root.findViewById(R.id.state_view);
        backTop = root.findViewById(R.id.back_top);
        matchButton = root.findViewById(R.id.match_button);
        setRootTag(root);
    }

    @NonNull
    public static FragmentAudioCallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_audio_call_list, parent, attachToParent);
    }
}
