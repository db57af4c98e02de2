/*
 * Robolectric tests for the full-screen native ad activity. It is launched from a splash screen
 * through its own launch method, then built from the intent that call started. For an ordinary
 * user it shows a test native ad whose close button appears only after a delay. An ad-free user
 * gets no ad and sees only the progress bar.
 */
package com.garvitor.live.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvitor.live.R;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.ui.splash.SplashActivity;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeInterActivityTest {

    private SplashActivity splash;

    @Before
    public void startApp() {
        AppSettings.getInstance().setUserInfo(new UserInfo());
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        // A blank user and config plus a reset AdManager, so the activity loads its ad from the
        // defaults.
        AdManager.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private NativeInterActivity launch() {
        // Under Robolectric, launch only records the started intent. The activity is therefore
        // built from that intent by hand, and the looper is run so the ad can load.
        NativeInterActivity.launch(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        NativeInterActivity activity = Robolectric.buildActivity(NativeInterActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsAFullScreenNativeAdAndClosesFromTheDelayedCloseButton() {
        NativeInterActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_limit_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        TextView headline = activity.findViewById(R.id.ad_headline);
        assertEquals("Test Ad", headline.getText().toString());

        View close = activity.findViewById(R.id.close);
        assertEquals(View.GONE, close.getVisibility());
        // Back is ignored while the close button is hidden, so the ad cannot be left early.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Three seconds of looper time bring in the close button, and clicking it finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsNoAdForAnAdFreeUser() {
        AppSettings.getInstance().setUserInfo(new Gson().fromJson("{\"adFreeFlag\":1}", UserInfo.class));
        NativeInterActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_limit_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
