/*
 * Maps the user profile layout onto 47 typed view fields of its base class. The public constructor
 * has mapBindings fill a 48-slot array with the root in slot 0. The private constructor then casts
 * each slot to its view class in the base parameter order. Media views such as the video view, the
 * pager and the animation views arrive here only as references, and nothing in this class drives
 * them. A dirty flag under the instance lock tracks pending rebinds, and executeBindings simply
 * clears it.
 */
package com.garvitor.live.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every view field comes from the base class. This class adds only the root reference and the
 * dirty flag.
 */
public class UserProfileBinding extends UserProfileBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 47 cover every id the constructor reads, and the 48 passed to mapBindings is
        // the highest slot plus one. To add a view, give it the next free slot, raise that count
        // and add a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.video_layout, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.video_call, 6);
        sViewsWithIds.put(R.id.ll_voice, 7);
        sViewsWithIds.put(R.id.tv_voice_time, 8);
        sViewsWithIds.put(R.id.img_svg_voice, 9);
        sViewsWithIds.put(R.id.svg_voice, 10);
        sViewsWithIds.put(R.id.svg_live, 11);
        sViewsWithIds.put(R.id.dot_container, 12);
        sViewsWithIds.put(R.id.cl_content_view, 13);
        sViewsWithIds.put(R.id.user_info, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_state, 16);
        sViewsWithIds.put(R.id.img_country, 17);
        sViewsWithIds.put(R.id.tv_location, 18);
        sViewsWithIds.put(R.id.cons_gift, 19);
        sViewsWithIds.put(R.id.tv_gift, 20);
        sViewsWithIds.put(R.id.tv_gift_click, 21);
        sViewsWithIds.put(R.id.gift_recycler, 22);
        sViewsWithIds.put(R.id.cl_score, 23);
        sViewsWithIds.put(R.id.tv_score, 24);
        sViewsWithIds.put(R.id.score_recycler, 25);
        sViewsWithIds.put(R.id.cl_i_want, 26);
        sViewsWithIds.put(R.id.tv_i_want, 27);
        sViewsWithIds.put(R.id.tv_i_want_title, 28);
        sViewsWithIds.put(R.id.cl_about_me, 29);
        sViewsWithIds.put(R.id.tv_about_me, 30);
        sViewsWithIds.put(R.id.tv_about_me_title, 31);
        sViewsWithIds.put(R.id.recycler_layout, 32);
        sViewsWithIds.put(R.id.recycler, 33);
        sViewsWithIds.put(R.id.view_line, 34);
        sViewsWithIds.put(R.id.ad_layout, 35);
        sViewsWithIds.put(R.id.img_copy, 36);
        sViewsWithIds.put(R.id.img_like, 37);
        sViewsWithIds.put(R.id.svg_like, 38);
        sViewsWithIds.put(R.id.like_count, 39);
        sViewsWithIds.put(R.id.img_back, 40);
        sViewsWithIds.put(R.id.img_setting, 41);
        sViewsWithIds.put(R.id.ll_bottom_table, 42);
        sViewsWithIds.put(R.id.img_gift, 43);
        sViewsWithIds.put(R.id.img_voice, 44);
        sViewsWithIds.put(R.id.img_video, 45);
        sViewsWithIds.put(R.id.cl_hi, 46);
        sViewsWithIds.put(R.id.img_hi, 47);
    }
    /**
     * The value -1 sets every bit, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in base parameter order, which is neither slot order nor layout order.
        // For example, R.id.img_video maps to slot 45, and bindings[45] is passed 18th, cast to
        // SVGAImageView. Its neighbour img_voice in slot 44 is a plain ImageView. Changing either
        // view's class in the layout without changing its cast fails with ClassCastException on
        // construction.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[35]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[22]
            , (ImageView) bindings[40]
            , (ImageView) bindings[36]
            , (ImageView) bindings[17]
            , (ImageView) bindings[43]
            , (ImageView) bindings[47]
            , (ImageView) bindings[37]
            , (ImageView) bindings[41]
            , (ImageView) bindings[9]
            , (SVGAImageView) bindings[45]
            , (ImageView) bindings[44]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[42]
            , (ConstraintLayout) bindings[7]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[33]
            , (RelativeLayout) bindings[32]
            , (RecyclerView) bindings[25]
            , (NestedScrollView) bindings[1]
            , (SVGAImageView) bindings[38]
            , (SVGAImageView) bindings[11]
            , (SVGAImageView) bindings[10]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (VideoView) bindings[4]
            , (View) bindings[34]
            , (ViewPager) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, which is kept privately instead of being exposed
        // through the base fields.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Dropping the root's tag before setRootTag lets the binding register itself on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor ends with this call, so every new binding starts with bit 0x1
                // set and one rebind requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll that arrives
            // during a rebind sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
