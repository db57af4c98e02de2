/*
 * Keeps the three option texts of constraint_text_binding as separate fields, found by id from an
 * inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout constraint_text_binding (AudioActionPopup): the three options of a room member's
 * menu.
 */
public class ConstraintTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView firstOption;
    @NonNull
    public final TextView secondOption;
    @NonNull
    public final TextView thirdOption;

    /**
     * No views are created here; the layout must already contain first_option, second_option and
     * third_option.
     */
    public ConstraintTextBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        firstOption = root.findViewById(R.id.first_option);
        secondOption = root.findViewById(R.id.second_option);
        thirdOption = root.findViewById(R.id.third_option);
        // Links root to this binding for later lookup from the view.
        setRootTag(root);
    }
}
