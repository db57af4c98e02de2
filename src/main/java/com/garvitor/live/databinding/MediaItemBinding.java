/*
 * Holds a music track row's title, size text and action image, each found once by id in the
 * constructor; inflate() makes the row from media_item and returns it as this binding.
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

/**
 * Binds layout media_item (MediaItemAdapter): a track of the room's music.
 */
public class MediaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView actionView;

    public MediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        sizeText = root.findViewById(R.id.size_text);
        actionView = root.findViewById(R.id.action_view);
        // Tags the root so getBinding can return this binding from the row.
        setRootTag(root);
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false with a parent gives the root the parent's layout params without
        // adding it, as a RecyclerView needs.
        return DataBindingUtil.inflate(inflater, R.layout.media_item, parent, attachToParent);
    }
}
