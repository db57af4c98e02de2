/*
 * Wraps eight views of a row layout in final public fields, set once in the constructor, and adds
 * a static inflate. inflate routes through DataBindingUtil. The constructor ends by tagging the
 * root with this binding, which is what lets the binding be looked up from the view later.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout item_anchor_square: a rich-list row (AnchorSquareAdapter).
 */
public class ItemAnchorSquareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAge;
    /**
     * Both LinearLayout fields can have children added or removed directly, with no cast needed.
     */
    @NonNull
    public final LinearLayout genderContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final LinearLayout layoutLevel;

    public ItemAnchorSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no observable data drives this binding.
        super(bindingComponent, root, 0);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvAge = root.findViewById(R.id.tv_age);
        genderContainer = root.findViewById(R.id.gender_container);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvSignature = root.findViewById(R.id.tv_signature);
        ivChat = root.findViewById(R.id.iv_chat);
        layoutLevel = root.findViewById(R.id.layout_level);
        // Must follow the lookups. It stores the binding as root's tag for later retrieval through
        // DataBindingUtil.getBinding.
        setRootTag(root);
    }

    @NonNull
    public static ItemAnchorSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.item_anchor_square through DataBindingUtil. attachToParent decides
        // whether the new view is added to parent immediately.
        return DataBindingUtil.inflate(inflater, R.layout.item_anchor_square, parent, attachToParent);
    }
}
