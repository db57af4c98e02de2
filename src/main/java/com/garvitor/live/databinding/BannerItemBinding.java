package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Banner page of the pay and subscription pagers (layout banner_item): an image, a title and a
 * description.
 */
public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;

    /**
     * ivBanner receives image, tvTitle textTitle and tvDescription descText; the other views get no
     * field.
     */
    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout featureLayout, ImageView image, ImageView iconTitle, TextView textTitle, ImageView descIcon, ImageView descCheck, TextView descText, TextView limitedTime, ImageView extraIcon, ImageView extraCheck, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = image;
        this.tvTitle = textTitle;
        this.tvDescription = descText;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.banner_item, root, attachToRoot);
    }
}
