/*
 * Holds the level page's views in final fields found once by id at construction. They cover a
 * scrolling header with level, tasks and banner, a tab strip with its criteria pager, and a title
 * bar. Nothing is observed; the binding only hands out views.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout activity_coin_date (CoinDateActivity): the level header, the task row and banner,
 * the criteria tabs and pages, and the title bar.
 */
public class ActivityCoinDateBinding extends ViewDataBinding {
    /**
     * The view at scroll_view must be a NestedScrollView, since the generic lookup casts it to the
     * field's type.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View headerBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View levelEntry;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final RecyclerView taskList;
    /**
     * Two ViewPagers live here, the task banner and the criteria pages. Each needs its own adapter
     * and keeps its own current page.
     */
    @NonNull
    public final ViewPager taskBannerPager;
    /**
     * FlycoTabLayout is the app's own tab view. The lookup casts to it, so tab_layout must be that
     * class or a subclass.
     */
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ViewPager criteriaPager;
    @NonNull
    public final View titleBarBackground;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView levelRuleIcon;

    /**
     * Zero local fields are passed up, since this binding tracks no observable data.
     */
    public ActivityCoinDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        scrollView = root.findViewById(R.id.scroll_view);
        headerBar = root.findViewById(R.id.header_bar);
        backButton = root.findViewById(R.id.back_button);
        levelEntry = root.findViewById(R.id.level_entry);
        levelImage = root.findViewById(R.id.level_image);
        levelText = root.findViewById(R.id.level_text);
        taskList = root.findViewById(R.id.task_list);
        taskBannerPager = root.findViewById(R.id.task_banner_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        criteriaPager = root.findViewById(R.id.criteria_pager);
        titleBarBackground = root.findViewById(R.id.title_bar_background);
        closeButton = root.findViewById(R.id.close_button);
        titleText = root.findViewById(R.id.title_text);
        levelRuleIcon = root.findViewById(R.id.level_rule_icon);
        setRootTag(root);
    }
}
