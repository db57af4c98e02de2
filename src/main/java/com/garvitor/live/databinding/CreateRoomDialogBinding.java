/*
 * Exposes the name field, topic list and create button of create_room_dialog, looked up by id from
 * an inflated root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout create_room_dialog (CreateRoomHelper): the new room's name, its topic and create.
 */
public class CreateRoomDialogBinding extends ViewDataBinding {
    /**
     * An EditText, so the entered name is read back through getText.
     */
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final RecyclerView topicList;
    /**
     * createButton is a TextView rather than a Button, so clicks arrive through a listener set on
     * it.
     */
    @NonNull
    public final TextView createButton;

    public CreateRoomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        nameEdit = root.findViewById(R.id.name_edit);
        topicList = root.findViewById(R.id.topic_list);
        createButton = root.findViewById(R.id.create_button);
        setRootTag(root);
    }
}
