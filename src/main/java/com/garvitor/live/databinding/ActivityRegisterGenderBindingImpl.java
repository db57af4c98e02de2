/*
 * Builds the gender step's binding by looking up its twelve views under the root and passing them,
 * in constructor order, to ActivityRegisterGenderBinding.
 */
package com.garvitor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvitor.live.R;

/**
 * Binds layout activity_register_gender to ActivityRegisterGenderBinding.
 */
public class ActivityRegisterGenderBindingImpl extends ActivityRegisterGenderBinding {

    public ActivityRegisterGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById is generic, so each result takes the type of its parameter slot:
        // guide_bottom becomes a LinearLayout and iv_female an ImageView. A view of another class
        // under that id fails here with ClassCastException.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.guide_bottom),
                root.findViewById(R.id.guide_center),
                root.findViewById(R.id.guide_left),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.iv_female),
                root.findViewById(R.id.iv_female2),
                root.findViewById(R.id.iv_male),
                root.findViewById(R.id.iv_male2),
                root.findViewById(R.id.layout_female),
                root.findViewById(R.id.layout_male),
                root.findViewById(R.id.tv_continue),
                root.findViewById(R.id.tv_submit));
        // setRootTag marks the root with this binding, which lets DataBindingUtil.getBinding
        // return it from the view later.
        setRootTag(root);
    }
}
