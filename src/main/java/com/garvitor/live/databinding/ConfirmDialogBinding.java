/*
 * Holds the title, content, ok, cancel and close views of confirm_dialog for dialog code to fill
 * and wire.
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
 * Binds layout confirm_dialog (BottomConfirmDialog).
 */
public class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvCancel;
    /**
     * ivClose is the only ImageView; the other four are TextViews.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * There is no inflate helper, so callers build this from an already inflated root that must
     * hold all five ids.
     */
    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvOk = root.findViewById(R.id.tv_ok);
        tvCancel = root.findViewById(R.id.tv_cancel);
        ivClose = root.findViewById(R.id.iv_close);
        setRootTag(root);
    }
}
