/*
 * Binds one product tile, made of an animated icon and four text views found by id in the
 * constructor. The static inflate creates a tile's views and binding in one step for each tile.
 */
package com.garvitor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout im_svga_item (a tile of PayProductAdapter): the animated icon, gems, bonus, price and save tag.
 */
public class IMSvgaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final TextView nameText;

    public IMSvgaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        countText = root.findViewById(R.id.count_text);
        levelText = root.findViewById(R.id.level_text);
        timeText = root.findViewById(R.id.time_text);
        // The layout's svga_image must be an SVGAImageView or a subclass; a plain ImageView there
        // would throw ClassCastException at this assignment.
        svgaImage = root.findViewById(R.id.svga_image);
        nameText = root.findViewById(R.id.name_text);
        setRootTag(root);
    }

    @NonNull
    public static IMSvgaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent parameters are named root and attachToRoot here, but they behave like the
        // other inflate methods. root supplies layout parameters and, when attachToRoot is true,
        // also receives the new view.
        return DataBindingUtil.inflate(inflater, R.layout.im_svga_item, root, attachToRoot);
    }
}
