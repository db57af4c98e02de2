/*
 * Collects the profile editor's rows and value texts into final fields, found by id once at
 * construction. Seven rows are plain Views and six values are TextViews; aboutLine is a separate
 * View.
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
 * Binds layout activity_me_editor (MeEditorActivity): back, each field's row (ids rl_item_*) with
 * its value, the live report row.
 */
public class ActivityMeEditorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View rlUsername;
    @NonNull
    public final View rlGender;
    @NonNull
    public final View rlBirthday;
    @NonNull
    public final View rlInterest;
    @NonNull
    public final View rlAbout;
    @NonNull
    public final View aboutLine;
    @NonNull
    public final View rlEmail;
    @NonNull
    public final View rlShowAnalyticsPage;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvTags;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvEmail;

    /**
     * Each final field is assigned exactly once here. A row added to the layout needs both a field
     * and a lookup before code can reach it.
     */
    public ActivityMeEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        rlUsername = root.findViewById(R.id.rl_item_username);
        rlGender = root.findViewById(R.id.rl_item_gender);
        rlBirthday = root.findViewById(R.id.rl_item_birthday);
        rlInterest = root.findViewById(R.id.rl_item_interest);
        rlAbout = root.findViewById(R.id.rl_item_about);
        aboutLine = root.findViewById(R.id.about_line);
        // rlEmail is found under rl_item_second_email, and rlShowAnalyticsPage under
        // rl_show_analytics_page, without the rl_item_ prefix the other rows use.
        rlEmail = root.findViewById(R.id.rl_item_second_email);
        rlShowAnalyticsPage = root.findViewById(R.id.rl_show_analytics_page);
        tvUsername = root.findViewById(R.id.tv_username);
        tvGender = root.findViewById(R.id.tv_gender);
        tvBirthday = root.findViewById(R.id.tv_birthday);
        tvTags = root.findViewById(R.id.tv_tags);
        tvAbout = root.findViewById(R.id.tv_about);
        tvEmail = root.findViewById(R.id.tv_email);
        // Stores this binding as the root's tag for later retrieval through DataBindingUtil.
        setRootTag(root);
    }
}
