/*
 * Shows a set of photo URLs full screen in a ViewPager with a row of dots, opened at a given page
 * and closed by the close button or by a tap on any photo. parseIntent reads the URL array and the
 * start index, and initViews then builds the pager through setupViewPager, which must run after
 * parseIntent because it needs photoUrls and currentPosition. On each page change onPageSelected
 * restyles the dots and posts a BannerSwitchEvent with the offset from the previous page, then
 * keeps the new index in currentPosition.
 */
package com.garvitor.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.ActivityDetailsPhotosBinding;
import com.garvitor.live.ui.home.adapter.BannerPageAdapter;
import com.garvitor.live.utils.DensityUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailsPhotosActivity extends BaseActivity<ActivityDetailsPhotosBinding> implements ViewPager.OnPageChangeListener {
    /**
     * URLs from the intent; stays null if parsing failed, and then no pager is built.
     */
    private List<String> photoUrls;
    /**
     * Holds the start page from the intent, then the last selected index; onPageSelected briefly
     * uses it for the offset before storing the new index.
     */
    private int currentPosition;

    // The selected dot wraps its content, the other dots get a fixed size
    private void updateIndicators() {
        // Rebuilds every dot from scratch; page changes go through updateIndicatorSelection, which
        // restyles the existing children instead.
        binding.indicatorLayout.removeAllViews();
        int count = photoUrls.size();
        // Read after setCurrentItem in setupViewPager, so this is the start page; with an empty
        // list the loop never runs, so the modulo never divides by zero.
        int index = binding.viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(activity);
            int dotSize = DensityUtil.dp2px(4);
            imageView.setBackgroundResource(R.drawable.ic_circlebon);
            LinearLayout.LayoutParams layoutParams;
            if (index % count == i) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            }
            // Every dot, selected or not, gets a right margin equal to the small dot size.
            layoutParams.rightMargin = dotSize;
            binding.indicatorLayout.addView(imageView, layoutParams);
            imageView.setSelected(index % count == i);
        }
    }


    private void setupViewPager() {
        // Null when the intent had no usable array; the screen then shows no pages and no dots.
        if (photoUrls == null) return;

        BannerPageAdapter adapter = new BannerPageAdapter(photoUrls);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setCurrentItem(currentPosition);
        // Any tap on a photo closes the screen, like the close button; the position is not used.
        adapter.setOnClickListener(this::onPhotoClicked);
        // Runs after setCurrentItem so the first selected dot matches the start page.
        updateIndicators();
    }

    private void onCloseClicked(View view) {
        finishActivity();
    }

    private void onPhotoClicked(int position) {
        finishActivity();
    }

    /**
     * The extra keys must match those read in parseIntent, and compat must be non-null because its
     * bundle is passed as the start options.
     */
    public static void start(Context context, String[] strings, int position, ActivityOptionsCompat compat) {
        Intent intent = new Intent(context, DetailsPhotosActivity.class);

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("STRINGS", strings);
        intent.putExtra("USER_POSITION", position);
        context.startActivity(intent, compat.toBundle());
    }

    private void updateIndicatorSelection(int position) {
        int count = binding.indicatorLayout.getChildCount();
        // The listener is added before setCurrentItem, so a non-zero start page fires
        // onPageSelected before any dot exists; this check makes that call a no-op for the dots.
        if (count <= 0) return;

        for (int i = 0; i < count; i++) {
            View child = binding.indicatorLayout.getChildAt(i);
            int size = DensityUtil.dp2px(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // position is the wrapped index from onPageSelected, so it lines up with the child
            // index.
            if (position == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = size;
                params.height = size;
            }
            child.setLayoutParams(params);
            child.setSelected(position == i);
        }
    }

    @Override
    protected void parseIntent() {
        try {
            Intent intent = getIntent();
            // Defaults to page 0 when no position was passed.
            currentPosition = intent.getIntExtra("USER_POSITION", 0);
            String[] strings = intent.getStringArrayExtra("STRINGS");
            // A null array makes Arrays.asList throw; the catch leaves photoUrls null, which
            // setupViewPager checks.
            photoUrls = Arrays.asList(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        initStatusBar();
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_photos;
    }

    @Override
    protected boolean isSecureWindow() {
        return true;
    }


    /**
     * Only selection matters here, so scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page position into 0..size-1.
        int index = position % photoUrls.size();
        // currentPosition still holds the previous index, so this gives previous minus new; with 3
        // photos, going from 0 to 1 gives -1 and posts 1, and going from 1 to 0 gives 1 and posts
        // -1.
        currentPosition -= index;
        // A difference of size-1 or more, as when wrapping from the last photo to the first (3
        // photos: 2 - 0 = 2), becomes -1, so the posted offset is 1, as for a forward step.
        if (currentPosition >= photoUrls.size() - 1) {
            currentPosition = -1;
        }
        // Post the offset between the previous and the newly selected page
        EventBus.getDefault().post(new BannerSwitchEvent(-currentPosition));
        updateIndicatorSelection(index);
        currentPosition = index;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
