/*
 * Shows a paged list of audio-room topics, with a country selector and a create-room button.
 * initData picks the first cached country, shows its flag and fetches the topics. For a non-empty
 * result, onTopicsLoaded adds one AudioRoomFragment and one tab label per topic, then setupTabs
 * binds the ViewPager and the tab strip so that each one follows the other. Picking a country in
 * the popup updates currentType, selectedRoom and the stored country id, and posts
 * EVENT_UPDATE_AUDIO_FRAGMENT on the EventBus. The fragments and tabNames lists must be filled
 * before setupTabs runs, because the adapter and the tab strip read them directly.
 */
package com.garvitor.live.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.api.model.RoomTopicResponse;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.AudioListBinding;
import com.garvitor.live.helper.CreateRoomHelper;
import com.garvitor.live.helper.NameUtil;
import com.garvitor.live.ui.audio.fragment.AudioRoomFragment;
import com.garvitor.live.ui.message.TabEntity;
import com.garvitor.live.ui.popup.AudioTypePopup;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioListActivity extends BaseActivity<AudioListBinding> {

    /**
     * Country id of the item last picked in the popup. It starts at 0, is passed to the popup as
     * the current choice, and is compared against each new pick to detect a change.
     */
    private int currentType = 0;
    private LoadingDialog loadingDialog;
    /**
     * Country whose flag is shown. It stays null when the cached country list is null or empty,
     * and loadRoomCover then does nothing.
     */
    private CountryItem selectedRoom;
    private Disposable topicsDisposable;
    /**
     * Titles that MyPagerAdapter reports by page position. The tab strip's labels come from
     * tabNames instead, through setViewPager in setupTabs.
     */
    private String[] tabTitles = new String[]{"Online", "Active", "Online", "Active", "Online", "Active", "Active", "Active", "Active", "Active"};
    /**
     * One label per loaded topic, in the same order as fragments, so label i belongs to page i.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * One page per loaded topic. The pager adapter's count and items are read straight from this
     * list, so its order is the page order.
     */
    private ArrayList<AudioRoomFragment> fragments = new ArrayList<>();
    /**
     * Receives the server's topic name for each topic and is cleared on retry.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Loads the selected country's national flag into countryImage with 4dp rounded corners, using
     * Glide's automatic disk caching.
     */
    private void loadRoomCover() {
        if (selectedRoom != null) {
            Glide.with(binding.countryImage).load(selectedRoom.getNationalFlag()).apply(com.bumptech.glide.request.RequestOptions
                    .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.countryImage);
        }

    }

    private void rotateArrowBack() {
        RotateAnimation rotateAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the end angle after the animation finishes; without it the arrow would snap back
        // to its layout rotation.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        binding.arrowImage.startAnimation(rotateAnimation);
    }

    /**
     * Flips the arrow to 180 degrees when the popup opens; rotateArrowBack undoes it on dismiss,
     * both around the view's centre over 100 ms.
     */
    private void rotateArrowForward() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        binding.arrowImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void initData() {
        // The default country is chosen and stored before loadRoomCover, so the flag request has
        // an item to load.
        initStatusBar();
        binding.countryImage.setOnClickListener(this::onActionClick);
        binding.createRoomButton.setOnClickListener(this::onActionClick);
        binding.resetButton.setOnClickListener(this::onRetryClick);
        if (AppSettings.getInstance().getCountryList() != null && AppSettings.getInstance().getCountryList().size() > 0) {
            selectedRoom = AppSettings.getInstance().getCountryList().get(0);
            AppSettings.getInstance().setCountryId(selectedRoom.getCountryCode());
        }
        binding.backButton.setOnClickListener(this::onBackClick);
        loadRoomCover();
        loadTopics();
    }

    /**
     * Handles clicks by view id: one branch opens the country popup and the other starts room
     * creation.
     */
    private void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.icon_arrow:
                // When the guard refuses, no popup opens and the arrow is not rotated.
                if (!AudioRoomGuard.canEnterRoom(AudioListActivity.this)) {
                    return;
                }
                rotateArrowForward();
                // Mutable flag that the anonymous listener below can capture. It records whether
                // any pick during this one showing differed from the previous country.
                AtomicBoolean changed = new AtomicBoolean(false);
                int widthPixels = DensityUtil.getScreenWidth();
                int heightPixels = DensityUtil.getScreenHeight();
                // Popup is 40% of the screen height and a third of its width; for example, 2400 x
                // 1080 px gives 960 px tall and 360 px wide.
                AudioTypePopup popup = new AudioTypePopup(this, (int) (heightPixels / 2.5), widthPixels / 3, currentType);
                popup.setListener(new AudioTypePopup.AudioTypeListener() {
                    @Override
                    public void onTypeSelected(CountryItem item) {
                        // Only a different id marks a change. Re-picking the same country still
                        // rewrites the settings and posts the event, but no reload or toast
                        // follows on dismiss.
                        if (currentType != item.getCountryId()) {
                            changed.set(true);
                        }
                        currentType = item.getCountryId();
                        selectedRoom = item;
                        AppSettings.getInstance().setCountryId(selectedRoom.getCountryCode());
                        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
                    }

                    @Override
                    public void onDismiss() {
                        rotateArrowBack();
                        // The flag is reloaded and the pull-to-refresh hint is shown only after a
                        // real change, and only once per popup, however many picks were made.
                        if (changed.get()) {
                            loadRoomCover();//更换封面
                            ToastUtils.show(false, AppUtils2.getContext().getString(R.string.Pull_refresh_new), R.drawable.shape_black_18a);
                        }
                    }
                });

                popup.show(binding.tabAnchorView);
                break;
            case R.id.btn_wallet_recharge:
                // VIP users log a single analytics event; everyone else logs both a click event
                // and a VIP-shown event.
                if (AppSettings.getInstance().getUserInfo().getVipStatus() == 1) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_click_vip");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_click_nonvip");
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_create_room_vip_show");
                }
                // Once the guard passes, FINISH_LIVE is posted before the create-room helper is
                // shown.
                if (AudioRoomGuard.canEnterRoom(this)) {
                    EventBus.getDefault().post("FINISH_LIVE");
                    CreateRoomHelper.getInstance().show(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * Attaches an adapter over the fragments list and links the pager and the tab strip in both
     * directions. Swiping selects the matching tab, and tapping a tab moves the pager.
     */
    private void setupTabs() {
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_list_slide");
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //初始化Tab
        binding.viewPager.setCurrentItem(0);
        // Labels are taken in list order, so tab i is labelled with tabNames[i] and shows
        // fragments[i].
        String[] tabs = tabNames.toArray(new String[tabNames.size()]);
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
        binding.tabLayout.setCurrentTab(0);
    }

    /**
     * Clears tabEntities and fragments before fetching again, so a new successful load does not
     * append to the earlier pages.
     */
    private void onRetryClick(View v) {
        tabEntities.clear();
        fragments.clear();
        loadTopics();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * When ApiResultChecker rejects the response, the visible views stay as they are and only the
     * loading dialog is dismissed.
     */
    private void onTopicsLoaded(ApiResponse response) throws Exception {
        if (ApiResultChecker.isValid(response)) {
            if (response.getCode() == 200) {
                // Content is shown only for a 200 code with non-null, non-empty data. An empty
                // list or any other code shows the empty view instead.
                if (response.getData() != null && ((ArrayList) response.getData()).size() > 0) {
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    for (RoomTopicResponse topic : (ArrayList<RoomTopicResponse>) response.getData()) {
                        // The tab label prefers NameUtil's name for the topic type and falls back
                        // to the server's name when that lookup is empty. tabEntities always
                        // receive the server's name.
                        String displayName = NameUtil.getTopicName(String.valueOf(topic.getTopicType()));
                        if (TextUtils.isEmpty(displayName)) {
                            tabEntities.add(new TabEntity(topic.getName()));
                            tabNames.add(topic.getName());
                        } else {
                            tabEntities.add(new TabEntity(topic.getName()));
                            tabNames.add(displayName);
                        }
                        // Added in the same loop iteration as the label, so page and tab indices
                        // stay aligned.
                        fragments.add(AudioRoomFragment.newInstance(topic.getTopicType()));
                    }
                    setupTabs();
                } else {
                    binding.contentView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }

            } else {
                binding.contentView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every path through this method, including a rejected response.
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * Logs the failure, closes the loading dialog and shows the empty view; existing tabs are not
     * touched.
     */
    private void onTopicsError(Throwable t) throws Exception {
        t.printStackTrace();
        loadingDialog.dismissAllowingStateLoss();
        binding.contentView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    private void loadTopics() {
        // The dialog is created lazily and reused. While it is showing, a request is treated as in
        // flight and the call returns, so repeated retry taps do not start parallel requests.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.showDialog();
        // Each call sends a fresh random UUID and the current time in milliseconds. Results arrive
        // on the main thread, and the disposable is kept so onDestroy can cancel the request.
        topicsDisposable = ServiceFactory.getServerService().getTopics(UUID.randomUUID().toString(), System.currentTimeMillis(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> this.onTopicsLoaded(response), throwable -> this.onTopicsError(throwable));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AudioListActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.audio_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending topic request so its callbacks do not touch views after the activity
        // is destroyed.
        RxUtils.dispose(topicsDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the icon follows the user's own room (create it, or enter it).
        if (AppSettings.getInstance().getUserInfo().getCurrentRoomId() > 0) {
            // A positive current room id selects translation_9; zero or negative selects
            // translation_8.
            binding.createRoomButton.setImageResource(R.drawable.translation_9);
        } else {
            binding.createRoomButton.setImageResource(R.drawable.translation_8);
        }
    }

    /**
     * Pager adapter that reads the activity's fragments list live, so getCount reflects whatever
     * the list holds when the pager asks.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the fixed tabTitles array by position, not from the loaded
            // topic names.
            return tabTitles[position];
        }
    }
}
