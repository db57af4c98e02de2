/*
 * Declares the typed views of a profile header without finding them: a subclass looks them up and
 * hands them to the protected constructor, which stores each in a final field. Being abstract, it
 * is only ever used through such a subclass.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.widget.CircleImageView;

/**
 * Profile header (layout profile_header): avatar in its frame, name, age and country.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvName;

    /**
     * Arguments are stored as given, null included, and matched by position, so swapping the two
     * CircleImageView or the three TextView arguments compiles yet binds the wrong views.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarFrame, ConstraintLayout rootLayout, CircleImageView ivAvatar, TextView tvAge, TextView tvCountry, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFrame = avatarFrame;
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.tvAge = tvAge;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
    }
}
