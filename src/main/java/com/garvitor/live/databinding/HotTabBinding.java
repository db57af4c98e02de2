/*
 * Abstract binding for a tabbed header screen with left and right button groups, a title with an
 * underline view, an SVGA animation, a HotTabLayout tab strip and a right-to-left aware view
 * pager. A generated subclass passes all views to the constructor, which keeps seven of them as
 * public final fields.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.garvitor.live.widget.flyco.HotTabLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class HotTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final HotTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View vTitleLine;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Of the ten views passed in, the root layout and both image views are not stored; the
     * remaining seven map one to one onto fields of the same name.
     */
    protected HotTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, ImageView btnThird, LinearLayout leftLayout, LinearLayout rightLayout, SVGAImageView svgaImage, HotTabLayout tabLayout, TextView titleText, View vTitleLine, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.svgaImage = svgaImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.vTitleLine = vTitleLine;
        this.viewPager = viewPager;
    }
}
