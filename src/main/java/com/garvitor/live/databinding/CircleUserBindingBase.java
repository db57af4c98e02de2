/*
 * Exposes the icon, rank, name and score views of one circle_user row, and can inflate that
 * layout.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout circle_user (RankAdapter): a row of a room's contribution rank.
 */
public class CircleUserBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView scoreText;

    /**
     * Resolves the four views once, so callers read fields instead of searching the tree on each
     * bind; an id absent from the layout leaves its field null.
     */
    public CircleUserBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        rankText = root.findViewById(R.id.rank_text);
        nameText = root.findViewById(R.id.name_text);
        scoreText = root.findViewById(R.id.score_text);
        setRootTag(root);
    }

    @NonNull
    public static CircleUserBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.circle_user, parent, attachToParent);
    }
}
