/*
 * Holds the quick-reply editor's four views in final fields, found by id once at construction. No
 * data is bound, so countText changes only when code sets it.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_editor_quick_reply (EditorQuickReplyActivity): cancel, submit, the text and
 * its length.
 */
public class ActivityEditorQuickReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView submitButton;
    /**
     * content_edit must be an EditText in the layout, because the lookup casts to the field's
     * type.
     */
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView countText;

    public ActivityEditorQuickReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cancelButton = root.findViewById(R.id.cancel_button);
        submitButton = root.findViewById(R.id.submit_button);
        contentEdit = root.findViewById(R.id.content_edit);
        countText = root.findViewById(R.id.count_text);
        setRootTag(root);
    }
}
