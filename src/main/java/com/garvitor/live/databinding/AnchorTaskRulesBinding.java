/*
 * Keeps only the back icon of the anchor task rules screen; the rest of the layout gets no field.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout anchor_task_rules (AnchorTaskRulesActivity): the rules text and its back button.
 */
public class AnchorTaskRulesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    public AnchorTaskRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        // Tagging the root lets DataBindingUtil.getBinding return this binding from the view.
        setRootTag(root);
    }
}
