/*
 * Keeps the confirm and cancel buttons and the SVGA animation view of a dialog, each looked up by
 * id from the root at construction.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout pay_keep_dialog (PayKeepDialog).
 */
public class PayKeepDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final SVGAImageView svgaImage;

    public PayKeepDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        // This class only finds the SVGA view; it loads and starts no animation in it.
        svgaImage = root.findViewById(R.id.svga_image);
        setRootTag(root);
    }
}
