/*
 * Signs in, registers a fresh account with a three-photo album in the shared backend state, opens
 * that account's profile and drives the photo viewer the profile launches. The profile's pager
 * reference is kept after the viewer is built, so one test checks both the intent the viewer
 * receives and that paging in the viewer moves the profile. The IM manager is disconnected after
 * each test.
 */
package com.garvitor.live.ui.details;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.MeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DetailsPhotosActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    /** A photo tapped on the profile opens the viewer there; its page changes move the profile's pager along. */
    @Test
    public void photoViewerOpensAtTheTappedPhotoAndKeepsTheProfileInStep() throws Exception {
        MeTestSupport.signIn();
        // A random suffix gives every run its own account name in the shared state.
        State.Account user = BackendServer.shared().state.register("user-" + UUID.randomUUID());
        user.profile.put("album", Arrays.asList("http://photos/1.jpg", "http://photos/2.jpg", "http://photos/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", user.userId);
        DetailsActivity profile = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ViewPager pager = profile.findViewById(R.id.view_pager);
        // The profile fills in asynchronously, so the click must wait until the content is visible
        // and the pager holds at least one page view.
        await(() -> profile.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE && pager.getChildCount() > 0);

        // Tapping the first page should start the viewer; getNextStartedActivity removes the
        // recorded intent, so it is read only once.
        pager.getChildAt(0).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(DetailsPhotosActivity.class.getName(), open.getComponent().getClassName());
        assertArrayEquals(new String[]{"http://photos/1.jpg", "http://photos/2.jpg", "http://photos/3.jpg"},
                open.getStringArrayExtra("STRINGS"));
        // The -1 default makes a missing extra fail instead of passing as position 0.
        assertEquals(0, open.getIntExtra("USER_POSITION", -1));

        // The viewer is built from the captured intent, so it gets the same album and start
        // position the profile sent.
        DetailsPhotosActivity viewer = Robolectric.buildActivity(DetailsPhotosActivity.class, open).setup().get();
        ViewPager photos = viewer.findViewById(R.id.view_pager);
        assertEquals(3, photos.getAdapter().getCount());
        photos.setCurrentItem(1);
        // Idling delivers the viewer's page change on the main looper before the profile pager is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        // A second idle drains work posted by the page change; after that, tapping a photo page
        // should finish the viewer.
        ShadowLooper.idleMainLooper();
        photos.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }
}
