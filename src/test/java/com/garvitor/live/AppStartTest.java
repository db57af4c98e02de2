/*
 * Checks the app's start in Robolectric: the application instance, the launcher screen resumed
 * with its layout, and the launcher's routing. Without a token it opens sign-in and finishes; with
 * a token it opens home, and home then reports through the static HomeActivity.adsReady flag that
 * the ad provider the launcher started is ready.
 */
package com.garvitor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.login.activity.LoginActivity;
import com.garvitor.live.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherIsResumedWithItsLayout() {
        // The singleton that SocialApplication exposes must be the same object as the application
        // Robolectric created for the test.
        assertSame(RuntimeEnvironment.getApplication(), SocialApplication.getInstance());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        TextView name = activity.findViewById(R.id.tv_app_name);
        assertNotNull(name);
    }

    @Test
    public void launcherOpensSignInForANewUserAndHomeForASignedInOne() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by 2 s lets the launcher's delayed navigation run
        // before the next started activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // In this test, storing a token is enough for the launcher to choose home on its next
        // start.
        AppSettings.getInstance().setToken("session");
        // The flag is static, so it is reset here; the final assertion can then only pass if this
        // home screen set it.
        HomeActivity.adsReady = false;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home takes over the ad provider the launcher started and learns that the ads are up.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Running the main looper's pending tasks delivers the ads-ready callback before the flag
        // is read.
        ShadowLooper.idleMainLooper();
        assertTrue(HomeActivity.adsReady);
    }
}
