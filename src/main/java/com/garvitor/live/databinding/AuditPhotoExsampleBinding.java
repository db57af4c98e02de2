/*
 * Caches the example-photo screen's back button, upload label and example image, each found once
 * under the root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout audit_photo_exsample (AuditPhotoExsampleActivity): the example photo, back and
 * upload buttons.
 */
public class AuditPhotoExsampleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView uploadBtn;
    @NonNull
    public final ImageView exampleImage;

    /**
     * The base constructor gets zero observable fields, so the activity using these fields sets
     * the image and handles the two buttons.
     */
    public AuditPhotoExsampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        backBtn = root.findViewById(R.id.back_btn);
        uploadBtn = root.findViewById(R.id.upload_btn);
        exampleImage = root.findViewById(R.id.example_image);
        setRootTag(root);
    }
}
