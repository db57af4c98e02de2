/*
 * Looks up one text row per permission kind, a grant-all row and a close image in a dialog layout,
 * storing each as a final field set once in the constructor.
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
 * Binds layout permission_dialog (PermissionDialog): one row per permission.
 */
public class PermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView microphone;
    @NonNull
    public final TextView camera;
    @NonNull
    public final TextView storage;
    @NonNull
    public final TextView floatWindow;
    @NonNull
    public final TextView grantAll;
    @NonNull
    public final ImageView close;

    public PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        microphone = root.findViewById(R.id.microphone);
        camera = root.findViewById(R.id.camera);
        storage = root.findViewById(R.id.storage);
        floatWindow = root.findViewById(R.id.float_window);
        // grantAll is just another view found by id; what happens when it is tapped depends
        // entirely on the listener someone sets on it.
        grantAll = root.findViewById(R.id.grant_all);
        close = root.findViewById(R.id.close);
        setRootTag(root);
    }
}
