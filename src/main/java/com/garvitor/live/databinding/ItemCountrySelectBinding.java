/*
 * Binds four views of a selectable row and offers a static inflate through DataBindingUtil. The
 * constructor resolves them by id under the root and then tags the root with the binding. The
 * selection state lives in the CheckBox view, not in this class.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_country_select (SelectableUserAdapter): a country row with its check box.
 */
public class ItemCountrySelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final TextView tvName;
    /**
     * A CheckBox keeps its checked state while its root is reused. Callers must therefore set it
     * on every bind, or a row shows the previous item's state.
     */
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ImageView ivMark;

    public ItemCountrySelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivFlag = root.findViewById(R.id.iv_flag);
        tvName = root.findViewById(R.id.tv_name);
        cbSelect = root.findViewById(R.id.cb_select);
        ivMark = root.findViewById(R.id.iv_mark);
        // Tags root with this binding after all fields are assigned.
        setRootTag(root);
    }

    @NonNull
    public static ItemCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only provides layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_country_select, parent, attachToParent);
    }
}
