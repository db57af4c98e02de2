/*
 * Caches the rating dialog's views: five star images, close, the peer's avatar, flag, name and
 * call length, a RecyclerView of tag chips, a remark row with its hint and text, and submit. All
 * fifteen are looked up once under the root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout dialog_auth_estimate (EstimateDialog): the five stars, the peer's picture, name and
 * flag, the call's length, the tag chips, the remark row and submit.
 */
public class AuthEstimateBinding extends ViewDataBinding {
    /**
     * The five stars are distinct fields rather than a list, so code that handles a rating
     * addresses them one by one, starting from rate0.
     */
    @NonNull
    public final ImageView rate0;
    @NonNull
    public final ImageView rate1;
    @NonNull
    public final ImageView rate2;
    @NonNull
    public final ImageView rate3;
    @NonNull
    public final ImageView rate4;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final RecyclerView tagRecycler;
    /**
     * remarkLayout and remarkHint are plain View fields, so they hold the remark row and its hint
     * whatever view classes the layout uses.
     */
    @NonNull
    public final View remarkLayout;
    @NonNull
    public final View remarkHint;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView submitButton;

    /**
     * Each id must exist in the layout with a view class matching its field, because the typed
     * assignments cast what findViewById returns.
     */
    public AuthEstimateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rate0 = root.findViewById(R.id.rate_0);
        rate1 = root.findViewById(R.id.rate_1);
        rate2 = root.findViewById(R.id.rate_2);
        rate3 = root.findViewById(R.id.rate_3);
        rate4 = root.findViewById(R.id.rate_4);
        imgClose = root.findViewById(R.id.img_close);
        avatarImage = root.findViewById(R.id.avatar_image);
        countryImage = root.findViewById(R.id.country_image);
        nameText = root.findViewById(R.id.name_text);
        durationText = root.findViewById(R.id.duration_text);
        tagRecycler = root.findViewById(R.id.tag_recycler);
        remarkLayout = root.findViewById(R.id.remark_layout);
        remarkHint = root.findViewById(R.id.remark_hint);
        remarkText = root.findViewById(R.id.remark_text);
        submitButton = root.findViewById(R.id.submit_button);
        setRootTag(root);
    }
}
