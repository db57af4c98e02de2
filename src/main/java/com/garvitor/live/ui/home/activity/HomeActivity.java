package com.garvitor.live.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.ads.AdProvider;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.ActivityHomeBinding;
import com.garvitor.live.ui.audio.fragment.AudioFragment;
import com.garvitor.live.widget.FragmentPages;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after sign-in and registration. It hosts the tab pages (binding.viewPager) and
 * keeps the flags the other screens read: whether the ad SDK is up, whether home is showing.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    private static final String TAG = "HomeActivity";

    /** The ad SDK has finished starting. */
    public static boolean adsReady;
    /** An ad provider exists for this run (ad loads are not blocked). */
    public static boolean adsEnabled;
    /** The home tabs may offer their ad entries. */
    public static boolean adEntryEnabled;
    /** Home is created and not yet destroyed. */
    public static boolean isHomeActive;
    /** Home has set itself up; its tab pages may start loading. */
    public static boolean homeReady;
    /** An invite dialog is on screen (DetailsActivity sets it). */
    public static boolean inviteDialogShowing;

    /** The tab pages, in the order of the tabs: the voice rooms so far. */
    private final List<Fragment> tabs = new ArrayList<>();

    /** Opens home as the only screen of the task. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void launch(Context context) {
        start(context);
    }

    /** After a language change: home starts again, so every screen is rebuilt in the new locale. */
    public static void restart(Context context) {
        start(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        isHomeActive = true;
        AdProvider provider = AdManager.getProvider(this);
        adsEnabled = provider != null;
        adEntryEnabled = adsEnabled;
        if (provider != null) {
            // The provider was started by the launcher; its ads now show over this screen.
            provider.bindActivity(this);
            adsReady = provider.isEnabled();
            provider.addInitListener(TAG, () -> adsReady = true);
        }
        homeReady = true;
        tabs.add(new AudioFragment());
        binding.viewPager.setAdapter(new FragmentPages(getSupportFragmentManager(), tabs));
    }

    /** Shows the tab page at index. */
    public void switchTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
    }

    /** Hands a guide event to the tab that shows that guide. */
    public void postGuideEvent(String event) {
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isHomeActive = false;
    }
}
