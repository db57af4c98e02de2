/*
 * Hosts the anchor plaza screen: a horizontal strip of country tags over a two-page pager of
 * anchor lists, plus a rank icon and a go-live button shown according to user permissions.
 * initView first requests the country list, and every outcome ends in setupNationList. That method
 * falls back to a bundled asset list and a guess from the device country when the server list is
 * missing. A tapped tag is stored in AppSettings, posted on EventBus and scrolled to the middle of
 * the strip. The go-live button asks the server for a stream and opens LiveActivity with it.
 */
package com.garvitor.live.ui.anchor;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.CountryResponse;
import com.garvitor.live.api.model.LiveStartResult;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.LiveTabPageBinding;
import com.garvitor.live.ui.anchor.adapter.FilterTagAdapter;
import com.garvitor.live.ui.anchor.fragment.AnchorFollowFragment;
import com.garvitor.live.ui.anchor.fragment.AnchorListFragment;
import com.garvitor.live.ui.anchor.model.LabelList;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.rank.RankActivity;
import com.garvitor.live.utils.CountryCodeUtils;
import com.garvitor.live.utils.DateUtils;
import com.garvitor.live.utils.JsonUtils;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.LoadingDialog;
import com.garvitor.live.zego.ui.LiveActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class AnchorPlazaFragment extends BaseFragment<LiveTabPageBinding> {
    /**
     * Subscription of the go-live request, disposed once handled and in onDestroy.
     */
    private Disposable liveStartDisposable;
    /**
     * Country tags shown in the strip, from the server or the bundled asset; setupNationList and
     * the tag click listener both index into it.
     */
    List<CountryResponse> countries;



    /**
     * The first two entries are replaced by localized strings in initView; the pager asks for as
     * many titles as there are fragments.
     */
    private String[] tabTitles = {"Online", "Bonus", "Active"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Selected country code, GLOBAL until setupNationList picks one; it is also written to
     * AppSettings.
     */
    private String nationCode = "GLOBAL";
    private View selectedView;
    /**
     * Index of the tag to center after layout; it keeps its previous value, 0 at first, when no
     * tag matches nationCode.
     */
    private int selectedPosition = 0;
    /**
     * True only when the server returned code 200 with a non-empty list, which lets
     * setupNationList take the first entry as the selection.
     */
    private boolean countriesLoaded = false; // 标记是否成功加载了国家列表
    /**
     * A device country in this list selects the ARABIC tag; this list is checked before the
     * single-country cases in setupNationList.
     */
    public static final List<String> ARABIC_COUNTRY_CODES = Arrays.asList(
            "DZ", // Algeria
            "BH", // Bahrain
            "TD", // Chad
            "KM", // Comoros
            "DJ", // Djibouti
            "EG", // Egypt
            "ER", // Eritrea
            "IQ", // Iraq
            "PK", // Pakistan 巴基斯坦
            "MY", //Malaysia 马来西亚
            "JO", // Jordan
            "KW", // Kuwait
            "LB", // Lebanon
            "LY", // Libya
            "MR", // Mauritania
            "MA", // Morocco
            "OM", // Oman
            "PS", // Palestinian Territories
            "QA", // Qatar
            "SA", // Saudi Arabia
            "SO", // Somalia
            "SD", // Sudan
            "SY", // Syria
            "TZ", // Tanzania
            "TN", // Tunisia
            "AE", // United Arab Emirates
            "YE",  // Yemen
            "TR" // 土耳其
    );

    /**
     * Subscription of the country request, disposed once handled and in onDestroy.
     */
    private Disposable countriesDisposable;
    /**
     * Created lazily on the first online country request, and dismissed by both country handlers.
     */
    private LoadingDialog loadingDialog;

    /**
     * Reads the bundled JSON asset into a LabelList and returns its result; on any exception the
     * empty list is returned instead.
     */
    private List<CountryResponse> loadCountriesFromAssets() {
        List<CountryResponse> countries = new ArrayList<>();
        try (InputStream is = activity.getAssets().open("nation_heard_bean")) {
            String json = DateUtils.readString(is);
            LabelList response = JsonUtils.fromJson(json, LabelList.class);
            countries = response.getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }

    private void setupNationList() {
        // 创建适配器
        FilterTagAdapter adapter = new FilterTagAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getHostContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置 RecyclerView 的布局管理器为 LinearLayoutManager，设置为水平方向
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Device country code, upper-cased so it matches the uppercase codes it is compared with.
        String countryCode = CountryCodeUtils.getCountryCode(SocialApplication.getAppContext()).toUpperCase();

        // 如果国家列表加载失败，根据本机国家代码选中标签
        if (!countriesLoaded) {
            // Fallback: the tags come from the bundled asset and the selection from the device
            // country; for example, a device in EG selects ARABIC and one in FR selects GLOBAL.
            countries = loadCountriesFromAssets();
            if (ARABIC_COUNTRY_CODES.contains(countryCode)) {
                nationCode = "ARABIC";
            } else if ("IN".equals(countryCode)) {
                nationCode = "IN";
            } else if ("ID".equals(countryCode)) {
                nationCode = "ID";
            } else if ("US".equals(countryCode)) {
                nationCode = "US";
            }else if ("TR".equals(countryCode)) {
                nationCode = "TR";
            }else if ("MY".equals(countryCode)) {
                nationCode = "MY";
            }else if ("PK".equals(countryCode)) {
                nationCode = "PK";
            } else {
                nationCode = "GLOBAL";
            }
        }else{
            // handleCountries sets countriesLoaded only for a non-empty list, so index 0 exists
            // here and the first server tag becomes the selection.
            nationCode = countries.get(0).getCountryCode();
        }

        adapter.setNewData(countries);
        // 找到与 nationCode 匹配的菜单项的索引位置
        for (int i = 0; i < countries.size(); i++) {
            // Comparison ignores case and the last match wins; with no match, selectedPosition
            // keeps its earlier value.
            if (nationCode.equalsIgnoreCase(countries.get(i).getCountryCode())) {
                selectedPosition = i;
            }
        }
        LogUtils.log("nation", "nation-old-" + countryCode + "-nation-name-" + nationCode);

        // The selection is stored before the click listener is set, so AppSettings holds a code
        // even if the user never taps a tag.
        AppSettings.getInstance().setNationCode(nationCode);
        adapter.setSelectedTag(nationCode);
        adapter.notifyDataSetChanged();
        // A tap stores the new code and posts EVENT_NATION_CODE on the default EventBus to its
        // subscribers. It then highlights the tag and scrolls it to the middle of the strip.
        adapter.setOnItemClickListener(((baseAdapter, view, position) -> {

            nationCode = countries.get(position).getCountryCode();
            AppSettings.getInstance().setNationCode(nationCode);
            EventBus.getDefault().post("EVENT_NATION_CODE");
            adapter.setSelectedTag(nationCode);
            smoothCenterItem(view, position);
            adapter.notifyDataSetChanged();
        }));
        // Centering waits 300 ms so the strip can lay out the new data; if the selected tag's view
        // is still not attached, nothing is scrolled.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            View view = null;

                if (((RecyclerView.LayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).findViewByPosition(selectedPosition) != null) {
                    view = binding.recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
                    selectedView = view;
                    if (view != null) {

                        centerSelectedItem(view, selectedPosition, 0);
                    }
                }
        }, 300);
        LogUtils.log("adapterposition - > ", String.valueOf(selectedPosition));
    }

    private void onRankClick(View v) {
        // Logs the rank_online_vj analytics event before opening the ranking screen.
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_online_vj");
        RankActivity.start(activity);
    }

    private void onLiveStartClick(View v) {
        Map<String, String> param = new HashMap<>();
        // The analytics event carries the user's country, then a stream is requested.
        param.put("country", AppSettings.getInstance().getUserInfo().getCountry());
        MobclickAgent.onEvent(activity, "live_start_click", param);
        requestLiveStart2();


    }

    private void handleLiveStart(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(response)) {
            // On a valid response the data is a LiveStartResult, and its stream id opens
            // LiveActivity from the application context.
            LiveActivity.startLiveCall(SocialApplication.getAppContext(), null, true, ((LiveStartResult) response.getData()).getStreamId());
        }
        RxUtils.dispose(liveStartDisposable);
    }

    private void handleLiveStartError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(liveStartDisposable);
    }

    private void handleCountries(ApiResponse<ArrayList<CountryResponse>> data) throws Exception {
        if (ApiResultChecker.isValid(data)) {
            // Only code 200 with a non-empty list counts as loaded; every other case leaves
            // countriesLoaded false and uses the asset fallback.
            if (data.getCode() == 200) {
                if (data.getData() != null && data.getData().size() > 0) {
                    countries = data.getData();
                    countriesLoaded = true; // 标记为成功加载
                } else {
                    countriesLoaded = false;
                }
            } else {
                countriesLoaded = false;
            }
        } else {
            countriesLoaded = false;
        }
        // The strip is built for every response, so a failed load still shows the asset tags, and
        // the loading dialog closes either way.
        setupNationList();
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(countriesDisposable);
    }

    /**
     * Errors take the same asset fallback as a bad response before the dialog closes.
     */
    private void handleCountriesError(Throwable throwable) throws Exception {
        // 国家列表加载失败，设置标记并初始化列表
        countriesLoaded = false;
        setupNationList();
        loadingDialog.dismissAllowingStateLoss();
        throwable.printStackTrace();
        RxUtils.dispose(countriesDisposable);
    }

    private void requestLiveStart2() {
        liveStartDisposable = ServiceFactory.getServerService().requestLiveStart(UUID.randomUUID().toString(),System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    handleLiveStart(response);
                }, throwable -> {
                    handleLiveStartError(throwable);
                });
    }

    private void requestCountries() {
        if (this.countries != null && this.countries.size() <= 0) {
            this.countries.clear();
        }
        // Offline, the strip is built straight from the asset without showing the dialog or
        // sending a request.
        if (!ServiceFactory.isNetworkAvailable(this.getContext())) {
            countriesLoaded = false;
            setupNationList();
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getChildFragmentManager());
        }
        // A showing dialog means a country request is already running, so a second one is not
        // started.
        if (loadingDialog.isShowing()) return;
        loadingDialog.showDialog();
        countriesDisposable = ServiceFactory.getServerService()
                .requestSquareCountry(UUID.randomUUID().toString(),System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    handleCountries(response);
                }, throwable -> {
                    handleCountriesError(throwable);
                });
    }

    /**
     * 直接设置居中
     */
    private void centerSelectedItem(View v, int position, int extraOffset) {
        // Scrolls at once so the tag sits in the middle of the strip: offset is the free width
        // beside the tag, and half of it is the target left edge. With a 1080 px strip, a 200 px
        // tag at left 700 gives an offset of 880 and a scroll of 700 - 440 = 260, so the tag spans
        // 440 to 640 around the middle at 540.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // 获取选中视图的大小
        int selectedItemWidth = v.getWidth();
        // 获取列表可见区域大小
        Rect localRect = new Rect();
        // Uses the strip's visible width on screen, which is less than its full width when part of
        // it is off screen.
        binding.recyclerView.getGlobalVisibleRect(localRect);
        int screenWidth = localRect.right - localRect.left;
        // 计算偏移量
        int offset = screenWidth - selectedItemWidth;
        if (layoutManager != null) {
            // The child is found by its distance from the first visible position, so the tag must
            // be laid out when this runs.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // 获取点击的item距离第一个item的距离
            int leftPosition = binding.recyclerView.getChildAt(position - firstVisiblePosition).getLeft();
            //计算滚动的距离 保证在中间
            int finalMove = leftPosition - offset / 2;
            // 最终需要滚动的距离
            binding.recyclerView.scrollBy(finalMove, 0);
        }
    }
    /**
     * 平滑滚动居中
     */
    private void smoothCenterItem(View v, int position) {
        // Same centering arithmetic as centerSelectedItem, but animated with smoothScrollBy; it is
        // used on taps, where the tapped view is on screen.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // 获取选中视图的大小
        int selectedItemWidth = v.getWidth();
        // 获取列表可见区域大小
        Rect localRect = new Rect();
        binding.recyclerView.getGlobalVisibleRect(localRect);
        int screenWidth = localRect.right - localRect.left;
        // 计算偏移量
        int offset = screenWidth - selectedItemWidth;
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // 获取点击的item距离第一个item的距离
            int leftPosition = binding.recyclerView.getChildAt(position - firstVisiblePosition).getLeft();
            //计算滚动的距离 保证在中间
            int finalMove = leftPosition - offset / 2;
            // 最终需要滚动的距离
            binding.recyclerView.smoothScrollBy(finalMove, 0);
        }
    }

    @Override
    protected void initView(View view) {
        // The country request starts first; its handlers build the tag strip later on the main
        // thread.
        requestCountries();
        binding.icon.setOnClickListener(this::onRankClick);
        binding.container.setOnClickListener(this::onLiveStartClick);
        // The go-live button shows only when the anchor-start setting and the user's live
        // permission are both non-zero; the same rule runs again on page changes and on
        // EVENT_SHOW_LIVE_START.
        if (AppSettings.getInstance().getLiveVideoAnchorStart() == 0) {
            binding.container.setVisibility(View.GONE);
        } else if (AppSettings.getInstance().getUserInfo().getLivePermission() == 0) {
            binding.container.setVisibility(View.GONE);
        } else
            binding.container.setVisibility(View.VISIBLE);
        tabTitles[0] = getString(R.string.anchor_tab_online);
        tabTitles[1] = getString(R.string.from_friend);

        // The rank icon shows for user types 5 and 3, or when the rank permission is 1.
        if (AppSettings.getInstance().getUserInfo().getUserType() == 5 ||AppSettings.getInstance().getUserInfo().getUserType() == 3 || AppSettings.getInstance().getUserInfo().getRankPermission() == 1) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        for (String tab : tabTitles) {
            tabEntities.add(new TabEntity(tab));
        }

        // Two pages, the anchor list and then the follow list, in the same order as the tab
        // titles.
        fragments.add(AnchorListFragment.newInstance());
        fragments.add(AnchorFollowFragment.newInstance());

        // 设置 ViewPager 的 PagerAdapter
        ((LiveTabPageBinding) binding).viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        ((LiveTabPageBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // The follow page hides the country strip and the go-live button; any other page
                // shows the strip and applies the button rule again.
                if (fragments.get(pos) instanceof AnchorFollowFragment) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.container.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    if (AppSettings.getInstance().getLiveVideoAnchorStart() == 0) {
                        binding.container.setVisibility(View.GONE);
                    } else if (AppSettings.getInstance().getUserInfo().getLivePermission() == 0) {
                        binding.container.setVisibility(View.GONE);
                    } else
                        binding.container.setVisibility(View.VISIBLE);
                }
                // Keeps the tab bar in step when the page is swiped; onTabSelect does the reverse.
                binding.tabLayout.setCurrentTab(pos);
            }
        });

        ((LiveTabPageBinding) binding).viewPager.setCurrentItem(0);
        ((LiveTabPageBinding) binding).tabLayout.setViewPager(((LiveTabPageBinding) binding).viewPager);
        // 监听器
        ((LiveTabPageBinding) binding).tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((LiveTabPageBinding) binding).viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onMessageEvent(String eventName) {
        super.onMessageEvent(eventName);
        // Only EVENT_SHOW_LIVE_START is handled here; it applies the go-live visibility rule
        // again.
        switch (eventName) {
            case "EVENT_SHOW_LIVE_START":
                if (AppSettings.getInstance().getLiveVideoAnchorStart() == 0) {
                    binding.container.setVisibility(View.GONE);
                } else if (AppSettings.getInstance().getUserInfo().getLivePermission() == 0) {
                    binding.container.setVisibility(View.GONE);
                } else
                    binding.container.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both requests are disposed so their handlers cannot touch the view after the fragment is
        // gone.
        RxUtils.dispose(countriesDisposable);
        RxUtils.dispose(liveStartDisposable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_tab_page;
    }

    /**
     * 两个列表页的适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows fragments, so it is two after initView; titles come from
            // tabTitles by the same index.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
