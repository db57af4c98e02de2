package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout ad_limit (BuyExitDialog) to AdLimitBinding. The layout has no check box, title
 * row or hint text, the views AdLimitBinding keeps no field for.
 */
public class AdLimitBindingImpl extends AdLimitBinding {

    public AdLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.ad_limit_layout), null, root.findViewById(R.id.content_layout),
                null, root.findViewById(R.id.svga_image), root.findViewById(R.id.title_text), null, root.findViewById(R.id.content_text));
        setRootTag(root);
    }
}
