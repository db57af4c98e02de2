/*
 * Binds the full-screen photo view's close button, page pager and indicator row. It also offers an
 * inflate helper that creates the layout and its binding in one call.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;

/**
 * Binds layout activity_details_photos (DetailsPhotosActivity: the photos full screen).
 */
public class ActivityDetailsPhotosBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout indicatorLayout;

    public ActivityDetailsPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnClose = root.findViewById(R.id.btn_close);
        viewPager = root.findViewById(R.id.view_pager);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
        setRootTag(root);
    }

    @NonNull
    public static ActivityDetailsPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates activity_details_photos, and the generic result is cast to this
        // binding type. With attachToParent false, the parent only supplies layout params and the
        // caller must add the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_details_photos, parent, attachToParent);
    }
}
