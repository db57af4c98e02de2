/*
 * Holds the single-text editor's back button, title, submit, text field and counter in final
 * fields, each found by id once in the constructor. No data is bound.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_me_editext (MeEditextActivity): back, the title, submit (id iv_lock_main),
 * the text and its length.
 */
public class ActivityMeEditextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so the view at iv_lock_main may be of any kind, image or not.
     */
    @NonNull
    public final View ivSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;

    public ActivityMeEditextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        ivSubmit = root.findViewById(R.id.iv_lock_main);
        // et_content must be an EditText, because the lookup casts to the field's type.
        etContent = root.findViewById(R.id.et_content);
        tvCount = root.findViewById(R.id.tv_count);
        setRootTag(root);
    }
}
