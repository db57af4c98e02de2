/*
 * Shows the user's level and upgrade tasks at the top and a set of wallet-criteria tabs below,
 * filled by two server requests started together in initData. The task data fills a horizontal
 * progress list and a banner pager that both open on the task after the current one. Swiping the
 * banner scrolls the list so the matching task icon lines up, and currentBannerPosition remembers
 * which task the list last aligned. The criteria data builds one tab title and one fragment per
 * entry, with the tab strip and the criteria pager following each other. A scroll listener fades
 * in a title bar background and switches the header to dark icons once the page leaves the top.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.UpgradeTask;
import com.garvitor.live.api.model.UpgradeTaskInfo;
import com.garvitor.live.api.model.WalletCriteria;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.ActivityCoinDateBinding;
import com.garvitor.live.ui.me.adapter.TaskBannerAdapter;
import com.garvitor.live.ui.me.adapter.TaskProgressAdapter;
import com.garvitor.live.ui.me.view.BannerPageTransformer;
import com.garvitor.live.ui.me.view.SmoothScrollLayoutManager;
import com.garvitor.live.ui.wallet.fragment.WalletCriteriaFragment;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 等级任务页面
 */
public class CoinDateActivity extends BaseActivity<ActivityCoinDateBinding> {

    private Disposable upgradeTaskDisposable;
    private Disposable walletDisposable;

    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<WalletCriteriaFragment> pagerFragments = new ArrayList<>();

    // 任务栏相关
    private int currentBannerPosition = 0;
    /**
     * Set on the banner pager's first scroll-state change and never reset, so page selections
     * before any scroll, such as the initial setCurrentItem, leave the list where scrollToCenter
     * put it.
     */
    private boolean userScrolling;
    /**
     * Screen width in pixels, read in initView; it sizes the list's scroll steps and is passed to
     * the task adapter.
     */
    private int screenWidth;

    // 透明状态栏相关
    private int scrollY = 0;
    /**
     * Height of the header bar, filled by a posted runnable after layout; it stays 0 until then.
     */
    private int titleBarHeight = 0;

    /**
     * Returns the task after the current one, or the current one if it is the last: with 5 tasks,
     * index 2 gives 3 and index 4 gives 4.
     */
    private int getNextPosition(UpgradeTaskInfo taskInfo) {
        int index = taskInfo.getCurrentIndex();
        return index < taskInfo.getTasks().size() - 1 ? ++index : index;
    }

    /**
     * Left edge of the view in screen coordinates, used to measure how far apart two task icons
     * are.
     */
    private int getScreenX(View currentTaskView) {
        int[] icon = new int[2];
        currentTaskView.getLocationOnScreen(icon);
        return icon[0];
    }

    private void setupViewPager() {
        // The pager reads pagerFragments, so this runs only after onWalletCriteriaLoaded has
        // filled it.
        binding.criteriaPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        binding.criteriaPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "live_list_slide");
                // Keeps the tab strip on the swiped page; the tab listener below does the reverse,
                // so each control follows the other.
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.criteriaPager.setCurrentItem(0);
        // Titles go in the same order as pagerFragments, so tab i labels fragment i.
        String[] strings = tabTitles.toArray(new String[tabTitles.size()]);
        binding.tabLayout.setViewPager(binding.criteriaPager, strings);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                binding.criteriaPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Bolds the first tab's title, which needs at least one tab; onWalletCriteriaLoaded only
        // calls this with a non-empty list.
        binding.tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    protected int getLayoutId() {
        return 2131558522;
    }

    @Override
    protected boolean isSecureWindow() {
        return true;
    }

    @Override
    protected void initView() {
        screenWidth = DensityUtil.getScreenWidth();
    }

    @Override
    protected void initData() {
        setupTransparentStatusBar(true);

        binding.levelEntry.setOnClickListener(this::onLevelIconClick);
        binding.levelRuleIcon.setOnClickListener(this::onLevelTextClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);

        // Both requests run at once, and each binds its own part of the page when it returns.
        loadUpgradeTaskInfo();
        loadWalletCriteria();

        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_view");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinDateActivity.class));
    }

    /**
     * 打开等级规则页面
     * */
    private void onLevelIconClick(View view) {
        WebViewActivity.start(this, "https://help.example/level");
        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_level_click");
    }

    /**
     * 打开等级规则页面
     * */
    private void onLevelTextClick(View view) {
        WebViewActivity.start(this, "https://help.example/level");
        MobclickAgent.onEvent(SocialApplication.getInstance(), "livereport_level_click");
    }

    /**
     * 返回按钮点击事件
     * */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 关闭按钮点击事件
     * */
    private void onCloseClick(View view) {
        finish();
    }

    //-------------------------------------------接口回调处理相关----------------------------------------------
    private void onUpgradeTaskLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isNotNull(response)) {
            bindTaskInfo((UpgradeTaskInfo) response.getData());
        }
        RxUtils.dispose(upgradeTaskDisposable);
    }

    private void onUpgradeTaskError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(upgradeTaskDisposable);
    }

    /**
     * 数据有效时初始化Viewpager
     * */
    private void onWalletCriteriaLoaded(ApiResponse response) throws Exception {
        ArrayList<WalletCriteria> walletCriterias = (ArrayList<WalletCriteria>) response.getData();
        // A missing or empty list leaves the pager unset. Otherwise each criterion adds a title
        // and a fragment in the same pass, keeping tabs and pages in step, and the entry with id
        // "100" gets the localized normal title instead of its server name.
        if (ApiResultChecker.isNotNull(walletCriterias) && walletCriterias.size() > 0) {
            tabTitles.clear();
            for (WalletCriteria walletCriteria : walletCriterias) {
                if ("100".equalsIgnoreCase(walletCriteria.getId())) {
                    tabTitles.add(getResources().getString(R.string.normal));
                } else {
                    tabTitles.add(walletCriteria.getName());
                }
                pagerFragments.add(WalletCriteriaFragment.newInstance(walletCriteria.getId()));
            }
            setupViewPager();
        }
        RxUtils.dispose(walletDisposable);
    }

    private void onWalletCriteriaError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // On failure the pager is never set up and the titles are emptied.
        tabTitles.clear();
        RxUtils.dispose(walletDisposable);
    }

    //------------------------------------------------Activity相关------------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(upgradeTaskDisposable);
        RxUtils.dispose(walletDisposable);
    }

    public void loadUpgradeTaskInfo() {
        // Any earlier request is cancelled first, so only the newest result binds the page.
        if (ApiResultChecker.isNotNull(upgradeTaskDisposable)) {
            RxUtils.dispose(upgradeTaskDisposable);
        }
        upgradeTaskDisposable = ServiceFactory.getServerService().getUpgradeTaskInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpgradeTaskLoaded, this::onUpgradeTaskError);
    }

    public void loadWalletCriteria() {
        if (ApiResultChecker.isNotNull(walletDisposable)) {
            RxUtils.dispose(walletDisposable);
        }
        walletDisposable = ServiceFactory.getServerService().getWalletCriteriaList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWalletCriteriaLoaded, this::onWalletCriteriaError);
    }

    //------------------------------------------------Adapter相关------------------------------------------
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are created up front in onWalletCriteriaLoaded and handed out by index; a
            // state pager adapter may destroy them and request them again as pages move.
            return pagerFragments.get(position);
        }

        @Override
        public int getCount() {
            return pagerFragments.size();
        }
    }

    /**
     * 将任务列表滚动至指定位置
     * */
    private void scrollToCenter(int tag) {
        scrollRecyclerToCenter(binding.taskList, tag);
    }

    private void scrollRecyclerToCenter(RecyclerView recyclerView, int tag) {
        // Scrolls by tag steps of half the screen width minus a tenth of it. With a 1080 px screen
        // a step is 540 - 108 = 432 px, so tag 2 scrolls 864 px; in right-to-left layouts the
        // direction flips.
        int snapPadding = screenWidth / 2;
        int w = snapPadding - (int) (screenWidth * 0.1);
        recyclerView.scrollBy(DensityUtil.isRtl() ? -1 * w * tag : w * tag, 0);
        // Records which task the list is now aligned to, the starting point that
        // scrollToSelectedItem measures from.
        currentBannerPosition = tag;
    }

    private void bindTaskInfo(UpgradeTaskInfo taskInfo) {
        int level = taskInfo.getLevel();
        List<UpgradeTask> taskDetails = taskInfo.getTasks();
        // Both the list and the banner open on the task after the current one.
        int currentPosition = getNextPosition(taskInfo);

        // 加载等级图标
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .skipMemoryCache(false);
        Glide.with(this)
                .load(taskInfo.getLevelIcon())
                .apply(requestOptions)
                .into(binding.levelImage);
        binding.levelText.setText(String.valueOf(level));

        // 列表的适配器和布局
        final TaskProgressAdapter taskAdapter = new TaskProgressAdapter(taskInfo, currentPosition, screenWidth);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.taskList.setHasFixedSize(true);
        binding.taskList.setLayoutManager(layoutManager);
        binding.taskList.setAdapter(taskAdapter);
        taskAdapter.setTasks(taskDetails);

        // 设置Viewpager
        binding.taskBannerPager.setOffscreenPageLimit(1);
        binding.taskBannerPager.setAdapter(new TaskBannerAdapter(taskInfo, currentPosition, this));
        binding.taskBannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                userScrolling = true;
            }

            @Override
            public void onPageSelected(int position) {
                if (userScrolling) {
                    // Only page changes after a scroll-state change move the list.
                    scrollToSelectedItem(binding.taskList, layoutManager, taskAdapter, position);
                }
            }

        });
        binding.taskBannerPager.setPageMargin(DensityUtil.dp2px(5));
        binding.taskBannerPager.setPageTransformer(true, new BannerPageTransformer());
        binding.taskBannerPager.setCurrentItem(currentPosition);

        // 列表布局完成后滚动至当前任务位置
        binding.taskList.post(() -> scrollToCenter(currentPosition));
        // Highlights the same task the list was posted to scroll to; the scroll is posted so it
        // runs after the list has laid out its rows.
        taskAdapter.setSelectedPosition(currentPosition);

        // 滑动时顶部导航栏随之变化
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int previousScroll = 0;
            // The scroll distance in pixels over which the title background goes from clear to
            // opaque.
            int maxScroll = DensityUtil.dp2px(170); //最大滚动距离
            // White with its alpha byte cleared, so an alpha computed from the scroll can be ORed
            // into the top byte.
            int baseColor = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];

                // 顶部栏移出其自身高度范围后显示标题栏背景
                binding.headerBar.getLocationOnScreen(location);
                // The background shows once the header bar's top on screen is less than its own
                // height, read from titleBarHeight.
                if (location[1] < titleBarHeight) {
                    binding.titleBarBackground.setVisibility(View.VISIBLE);
                } else {
                    binding.titleBarBackground.setVisibility(View.INVISIBLE);
                }

                // 设置滑动进度对应的底色
                if (previousScroll < maxScroll) {
                    // The scrollY parameter is clamped to maxScroll and copied to the field, and
                    // the alpha is scrollY * 255 / maxScroll shifted into the top byte, since *
                    // and / bind before << and |. With maxScroll 510 px and scrollY 255 the alpha
                    // is 127 (0x7F), a half-opaque white; at 510 or more it is 255.
                    scrollY = Math.min(maxScroll, scrollY);
                    CoinDateActivity.this.scrollY = (scrollY <= maxScroll ? scrollY : maxScroll);
                    binding.titleBarBackground.setBackgroundColor(CoinDateActivity.this.scrollY * 0xff / maxScroll << 24 | baseColor);
                }

                // 根据是否处于顶部切换标题栏样式
                if (scrollY == 0) {
                    // Only an offset of exactly 0 counts as the top, with a white title and light
                    // icons; any scroll hides the header bar and swaps in dark icons.
                    binding.headerBar.setVisibility(View.VISIBLE);
                    binding.titleText.setTextColor(Color.WHITE);
                    binding.closeButton.setImageResource(R.mipmap.pay_public_back_bai);
                    binding.levelRuleIcon.setImageResource(R.mipmap.certificate_icon_bai);
                } else {
                    binding.headerBar.setVisibility(View.INVISIBLE);
                    binding.titleText.setTextColor(Color.BLACK);
                    binding.closeButton.setImageResource(R.mipmap.pay_public_back_hei);
                    binding.levelRuleIcon.setImageResource(R.mipmap.certificate_icon_hei);
                }
            }
        });

        // 获取顶部栏高度，用于判断标题栏背景是否显示
        binding.headerBar.post(new Runnable() {
            @Override
            public void run() {
                // Read after layout because getHeight returns 0 before the view has been laid out.
                titleBarHeight = binding.headerBar.getHeight();
            }
        });
    }

    private void scrollToSelectedItem(RecyclerView recyclerView, SmoothScrollLayoutManager layoutManager, TaskProgressAdapter taskAdapter, int pagerSelectedItem) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Both the selected page and the last aligned task need laid-out rows, because
        // findViewByPosition returns null for other rows. Otherwise the list stays put and
        // currentBannerPosition is not updated.
        if (pagerSelectedItem < firstVisibleItem || pagerSelectedItem > lastVisibleItem || currentBannerPosition < firstVisibleItem | currentBannerPosition > lastVisibleItem) {
            return;
        }

        View currentView = layoutManager.findViewByPosition(currentBannerPosition);
        View pagerSelectedView = layoutManager.findViewByPosition(pagerSelectedItem);

        ImageView currentIcon = currentView.findViewById(R.id.item_task_icon);
        ImageView pagerSelectedIcon = pagerSelectedView.findViewById(R.id.item_task_icon);

        int currentX = getScreenX(currentIcon);
        int pagerX = getScreenX(pagerSelectedIcon);

        // The list scrolls by the screen distance between the two icons: with the aligned icon at
        // x 300 and the selected one at 732, it smooth-scrolls 432 px so the selected icon takes
        // the aligned one's place.
        if (currentBannerPosition >= pagerSelectedItem) {
            recyclerView.smoothScrollBy(-(currentX - pagerX), 0);
        } else {
            recyclerView.smoothScrollBy(pagerX - currentX, 0);
        }
        // The highlight and currentBannerPosition move to the new task, so the next swipe measures
        // from it.
        taskAdapter.setSelectedPosition(pagerSelectedItem);
        currentBannerPosition = pagerSelectedItem;
    }

}
