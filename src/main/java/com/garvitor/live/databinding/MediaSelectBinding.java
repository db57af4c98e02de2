/*
 * Binds a selectable track row with title, size, a select image and a disabled image, each found
 * by id in the constructor, while inflate() builds it from media_select together with the binding.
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
 * Binds layout media_select (MediaSelectAdapter): a track one can pick.
 */
public class MediaSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView selectView;
    @NonNull
    public final ImageView disabledView;

    public MediaSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        sizeText = root.findViewById(R.id.size_text);
        selectView = root.findViewById(R.id.select_view);
        disabledView = root.findViewById(R.id.disabled_view);
        // Links root to this binding for later getBinding lookups.
        setRootTag(root);
    }

    @NonNull
    public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to MediaSelectBinding at this return, so media_select must
        // map to this class or a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.media_select, parent, attachToParent);
    }
}
