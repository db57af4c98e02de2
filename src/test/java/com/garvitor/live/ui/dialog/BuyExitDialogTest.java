/*
 * Shows BuyExitDialog on a bare FragmentActivity and checks its two buttons and its ad slot: one
 * button reaches the cancel listener and leaves the dialog up, the other just closes it, and once
 * ads are marked ready the dialog embeds one native ad view. Before each test the settings get an
 * empty user and config and the ad manager is reset; afterwards the static adsReady flag is
 * cleared so it cannot carry over into another test.
 */
package com.garvitor.live.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.api.model.ConfigInfo;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyExitDialogTest {

    private FragmentActivity activity;
    /**
     * Names recorded by listeners in the order their clicks arrive.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void host() {
        AppSettings.getInstance().setUserInfo(new UserInfo());
        AppSettings.getInstance().setConfigInfo(new ConfigInfo());
        AdManager.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void adsOff() {
        HomeActivity.adsReady = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BuyExitDialog show() {
        BuyExitDialog dialog = BuyExitDialog.newInstance(activity.getSupportFragmentManager(), 1002);
        dialog.setCancelListener(v -> clicks.add("leave"));
        dialog.showDialog();
        // Idling commits the show transaction so getDialog has a window to search.
        idle();
        return dialog;
    }

    @Test
    public void leavingReachesTheListenerAndStayingOnlyCloses() {
        BuyExitDialog dialog = show();
        // The title view triggers the leave listener while the dialog stays up; the content view
        // then dismisses it without recording anything.
        dialog.getDialog().findViewById(R.id.title_text).performClick();
        assertEquals(1, clicks.size());
        assertTrue(dialog.isShowing());
        dialog.getDialog().findViewById(R.id.content_text).performClick();
        // Dismissal is committed on the main looper, so it must be idled before isShowing is read.
        idle();
        assertEquals(1, clicks.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void embedsTheNativeAdOfItsSlotOnceTheAdsAreReady() {
        // The provider is initialized and the looper idled before adsReady is set, so the ad is
        // loaded by the time the dialog asks for it.
        AdManager.getProvider(activity).init();
        idle();
        HomeActivity.adsReady = true;
        BuyExitDialog dialog = show();
        ViewGroup adLayout = dialog.getDialog().findViewById(R.id.ad_limit_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());
    }
}
