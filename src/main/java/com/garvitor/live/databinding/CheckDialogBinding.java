/*
 * Holds the seven views of the check dialog layout as final fields, each found once by id from an
 * already inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout check_dialog (CheckDialog).
 */
public class CheckDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView ok;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView checkText;

    /**
     * Every id must exist under root, because findViewById returns null for a missing one, and a
     * view of another class throws ClassCastException on assignment.
     */
    public CheckDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, since this binding declares no variables.
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        ok = root.findViewById(R.id.ok);
        close = root.findViewById(R.id.close);
        checkLayout = root.findViewById(R.id.check_layout);
        check = root.findViewById(R.id.check);
        checkText = root.findViewById(R.id.check_text);
        // Tags root with this binding so data binding can return it again for that view.
        setRootTag(root);
    }
}
