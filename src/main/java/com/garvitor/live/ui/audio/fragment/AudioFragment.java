/*
 * Hosts the audio-room list screen: it fetches a list of room topics, builds one AudioRoomFragment
 * page per topic in a ViewPager kept in step with a tab strip, and shows an empty view when the
 * fetch fails or returns nothing. The chosen country is stored in AppSettings and drives the
 * flag image on the cover view. The arrow opens AudioTypePopup to change the country, and the
 * create button opens CreateRoomHelper. titleList, pageList and fragmentList are filled together
 * in onTopicsLoaded and read by the tab strip and pager adapter, so their order must match. Pause
 * and resume are forwarded to whichever topic page is current.
 */
package com.garvitor.live.ui.audio.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.api.model.RoomTopicResponse;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.AudioFragmentBinding;
import com.garvitor.live.helper.CreateRoomHelper;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.audio.AudioRoomGuard;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.popup.AudioTypePopup;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioFragment extends BaseFragment<AudioFragmentBinding> {

    /**
     * Compared with the chosen item's country id in the popup to decide whether a change happened,
     * and passed to AudioTypePopup as the current selection.
     */
    private int selectedTab = 0;
    /**
     * Fixed titles that MyPagerAdapter returns by position; the tab strip itself is labelled from
     * titleList instead.
     */
    private String[] tabTitles = new String[]{"Online", "Active", "Online", "Active",
            "Online", "Active", "Active", "Active", "Active", "Active"};

    /**
     * Tab labels, one per topic and in the same order as fragmentList; handed to the tab strip in
     * setupViewPager.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * One page per topic, indexed by pager position; MyPagerAdapter and getCurrentFragment read it
     * directly.
     */
    private ArrayList<AudioRoomFragment> fragmentList = new ArrayList<>();
    /**
     * Tab entities built alongside the other two lists, always labelled with the topic's own name.
     */
    private ArrayList<CustomTabEntity> pageList = new ArrayList<>();

    /**
     * Created on the first loadTopics and reused afterwards; whether it is showing also decides
     * whether a new topics request may start.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroyView can dispose a request that is still outstanding.
     */
    private Disposable topicsRequest;
    /**
     * Selected country; it stays null until the cached country list or the popup supplies one, and
     * while it is null loadRoomCover does nothing.
     */
    private CountryItem currentRoom;

    private void collapseArrow() {
        // Turns the arrow from 180 back to 0 degrees about its own centre (0.5 of its width and
        // height) over 100 ms. Fill-after keeps the end angle; without it the arrow would jump
        // back to its layout angle once the animation ends.
        RotateAnimation animation = new RotateAnimation(180, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        binding.arrowView.startAnimation(animation);
    }

    private void expandArrow() {
        // Turns the arrow to 180 degrees while the popup is open; collapseArrow undoes it when the
        // popup is dismissed.
        RotateAnimation animation = new RotateAnimation(0f, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        binding.arrowView.startAnimation(animation);
    }

    /**
     * Click dispatcher shared by the cover, arrow and create views. Only the arrow_view and
     * create_room_button ids have cases, so a click from any other id falls through with no
     * effect.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.arrow_view:
                // The guard is checked before any animation, so a refused user sees neither the
                // arrow turn nor the popup.
                if (!AudioRoomGuard.canEnterRoom(context)) {
                    return;
                }
                expandArrow();
                AudioTypePopup popup;
                // An AtomicBoolean serves as a mutable holder the anonymous listener can set,
                // because a captured local must be effectively final. It is set in onTypeSelected
                // and read once in onDismiss.
                final AtomicBoolean changed = new AtomicBoolean(false);

                int width = DensityUtil.getScreenWidth();
                int height = DensityUtil.getScreenHeight();
                // The popup is sized from the screen. On a 1080 x 2400 px screen the first size
                // argument is 2400 / 2.5 = 960 and the second is 1080 / 3 = 360.
                popup = new AudioTypePopup(context, (int) (height / 2.5), width / 3, selectedTab);
                popup.setListener(new AudioTypePopup.AudioTypeListener() {
                    @Override
                    public void onTypeSelected(CountryItem item) {
                        // changed only goes from false to true and is never reset in this popup
                        // session. So picking a different country and then the original one still
                        // counts as a change.
                        if (selectedTab != item.getCountryId()) {
                            changed.set(true);
                        }
                        selectedTab = item.getCountryId();
                        // Every selection updates currentRoom and the stored country code before
                        // EVENT_UPDATE_AUDIO_FRAGMENT is handed to the default EventBus, whether
                        // or not it counts as a change.
                        currentRoom = item;
                        AppSettings.getInstance().setCountryId(currentRoom.getCountryCode());
                        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
                    }

                    @Override
                    public void onDismiss() {
                        // The cover reload and toast wait until dismiss, so several selections in
                        // one popup session produce at most one reload and one toast.
                        collapseArrow();
                        if (changed.get()) {
                            loadRoomCover();

                            ToastUtils.show(false, AppUtils2.getContext().getString(R.string.toast_topic_updated), R.drawable.ic_default_smile_smile);
                        }
                    }
                });
                popup.show(binding.tabAnchorView);
                break;
            case R.id.create_room_button:
                // Analytics fire before the guard. A vip type of 1 logs one event and any other
                // value logs two, whether or not the create-room dialog then opens.
                if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_click_vip");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_click_nonvip");
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_vip_show");
                }
                if (AudioRoomGuard.canEnterRoom(context)) {
                    // FINISH_LIVE is handed to the default EventBus before the create-room dialog
                    // is shown in this fragment's child manager.
                    EventBus.getDefault().post("FINISH_LIVE");
                    CreateRoomHelper.getInstance().show(getChildFragmentManager());
                }
                break;
        }
    }

    /**
     * Returns the page at the pager's current index, or null when the index is negative or no
     * pages exist. If the lookup throws, the exception is logged and null is returned. For
     * example, a current item of 3 with only two pages makes get throw.
     */
    private AudioRoomFragment getCurrentFragment() {
        try {
            if (binding.viewPager.getCurrentItem() < 0 || fragmentList.size() <= 0) {
                return null;
            }
            return fragmentList.get(binding.viewPager.getCurrentItem());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return null;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void initView(View view) {
        binding.roomCoverView.setOnClickListener(view1 -> onViewClick(view1));

        binding.createRoomButton.setOnClickListener(view1 -> onViewClick(view1));

        binding.arrowView.setOnClickListener(view1 -> onViewClick(view1));

        binding.resetButton.setOnClickListener(view1 -> resetTopics(view1));

        // Defaults to the first country in the cached list. When that list is null or empty,
        // currentRoom stays null and the cover is left unloaded.
        if (AppSettings.getInstance().getCountryList() != null && AppSettings.getInstance().getCountryList().size() > 0) {
            currentRoom = AppSettings.getInstance().getCountryList().get(0);
            AppSettings.getInstance().setCountryId(currentRoom.getCountryCode());
        }

        // The cover and the topics load independently; only loadTopics shows the loading dialog.
        loadRoomCover();
        loadTopics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_fragment;
    }

    @Override
    protected void onPauseFragment() {
        super.onPauseFragment();
        // Only the visible topic page receives the pause call.
        AudioRoomFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onFragmentPause();
        }
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // Only the visible topic page receives the resume call, and an analytics event is logged
        // on every resume.
        AudioRoomFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onFragmentResume();
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_button_click");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing here stops a late result from reaching onTopicsLoaded or onTopicsError, which
        // both touch binding views and the loading dialog.
        RxUtils.dispose(topicsRequest);
    }

    @Subscribe
    @Override
    public void onMessageEvent(String event) {
        // Only EVENT_UPDATE_AUDIO_ROOM_ICON is handled; any other string is ignored.
        switch (event) {
            case "EVENT_UPDATE_AUDIO_ROOM_ICON": {
                // The event can arrive while no view binding exists, and in that case it is
                // skipped.
                if (binding == null) break;
                // A current room id above 0 shows the enter-room icon; 0 or below shows the
                // create-room icon.
                if (AppSettings.getInstance().getUserInfo().getCurrentRoomId() > 0) {
                    binding.createRoomButton.setImageResource(R.drawable.ic_default_enter_room);
                } else {
                    binding.createRoomButton.setImageResource(R.drawable.ic_default_create_room);
                }
                break;
            }
        }

    }

    /**
     * Reads fragmentList live, so the page count and pages reflect whatever the list holds when
     * the pager asks for them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is looked up in the fixed tabTitles array by position, not in titleList.
            return tabTitles[position];
        }

    }

    /**
     * Links the pager and the tab strip in both directions: a swipe selects the matching tab, and
     * a tab tap moves the pager. It runs after each successful topics load, once the lists are
     * filled, and sets a new adapter over fragmentList.
     */
    private void setupViewPager() {
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs the swipe and moves the tab highlight to the page now shown.
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_list_slide");
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewPager.setCurrentItem(0);

        // The tab strip gets its labels from titleList, so its tabs follow the order of the loaded
        // topics.
        String[] tabs = titleList.toArray(new String[titleList.size()]);
        binding.tabLayout.setViewPager(binding.viewPager, tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Marks tab 0 on the strip to match setCurrentItem(0) above.
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Empties titleList, pageList and fragmentList, tells the pager, then refetches. onTopicsLoaded
     * appends to these lists, so without clearing them the previous topics' tabs and pages would
     * remain alongside the new ones.
     */
    private void resetTopics(View view) {
        titleList.clear();
        pageList.clear();
        fragmentList.clear();
        if (binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
        loadTopics();
    }

    /**
     * Only when ResponseChecker passes and the code is 200 with a non-empty list does it show
     * content and build one tab entity, title and AudioRoomFragment per topic. A 200 with null or
     * empty data, or any other code, shows the empty view instead. When the checker fails,
     * visibility is left as it was. The loading dialog is dismissed on every path.
     */
    private void onTopicsLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(response)) {
            if (response.getCode() == 200) {
                if (response.getData() != null && ((ArrayList) response.getData()).size() > 0) {
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    ArrayList<RoomTopicResponse> list = (ArrayList<RoomTopicResponse>) response.getData();
                    for (RoomTopicResponse topic : list) {
                        // The title prefers the helper's name for the topic type and falls back to
                        // the topic's own name when that is empty. For example, a topic named
                        // "Music" whose type yields an empty name is labelled "Music" in both
                        // titleList and pageList.
                        String topicString = NameUtil.getTopicName(String.valueOf(topic.getTopicType()));
                        if (TextUtils.isEmpty(topicString)) {
                            pageList.add(new TabEntity(topic.getName()));
                            titleList.add(topic.getName());
                        } else {
                            pageList.add(new TabEntity(topic.getName()));
                            titleList.add(topicString);
                        }
                        // Each page is created from the topic type, at the same index as its title
                        // and tab entity.
                        fragmentList.add(AudioRoomFragment.newInstance(topic.getTopicType()));
                    }

                    // The pager is set up only after all three lists are complete for this
                    // response.
                    setupViewPager();
                } else {
                    binding.contentView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.contentView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }

        loadingDialog.dismissAllowingStateLoss();
    }


    /**
     * Any request failure dismisses the dialog and shows the empty view, hiding whatever content
     * was shown before.
     */
    private void onTopicsError(Throwable e) throws Exception {
        e.printStackTrace();
        loadingDialog.dismissAllowingStateLoss();
        binding.contentView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the dialog on first use. After that, the method returns early while the dialog
     * reports showing, so a reset pressed during a pending load sends no second request.
     */
    private void loadTopics() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getChildFragmentManager());
        }

        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.showDialog();

        // Each request carries a fresh random UUID and the current time in milliseconds. The two
        // lambdas route a response to onTopicsLoaded and a throwable to onTopicsError.
        topicsRequest = ServiceFactory.getServerService().getTopics(UUID.randomUUID().toString(), System.currentTimeMillis(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTopicsLoaded(response), throwable -> onTopicsError(throwable));
    }

    /**
     * Loads the selected country's flag into the cover, with a corner radius of 4 dp converted to
     * pixels. Nothing is loaded while no country is selected.
     */
    private void loadRoomCover() {
        if (currentRoom != null) {
            Glide.with(binding.roomCoverView).load(currentRoom.getNationalFlag()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.roomCoverView);
        }
    }
}
