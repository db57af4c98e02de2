/*
 * Robolectric tests cover the Me tab's intro video entry, using the sign-in, tab-opening and
 * started-screen helpers from MeTabTest. With no video yet, the entry opens the recorder, and two
 * taps on record lead to a preview with status 0. With a video in review (status 1), the entry
 * opens the preview straight away with that video's url and status. The same test then checks that
 * a guide event posted to home adds one view to the window and that one tap removes it without
 * opening a screen. After each test the IM connection is closed.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.home.MeTabTest.openMeTab;
import static com.garvitor.live.ui.home.MeTabTest.opened;
import static com.garvitor.live.ui.home.MeTabTest.signIn;
import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.video.FUVideoRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IntroVideoTest {

    @After
    public void tearDown() {
        // IMManager is a shared instance, so it is disconnected after each test.
        IMManager.getInstance().disconnect();
    }

    /**
     * Robolectric is granted camera, audio and storage permissions so the recorder entry does not
     * stop at a permission request.
     */
    private static void grantCamera() {
        shadowOf(SocialApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void anAnchorRecordsAnIntroVideoAndPreviewsTheOneInReview() throws Exception {
        // userType 5 is the profile the test name calls an anchor; without a video the recorder
        // comes first.
        signIn("nickname", "Bea", "userType", 5);
        grantCamera();
        View me = openMeTab();
        // The record layout only appears after the Me tab has bound the profile, so the click
        // waits for it.
        await(() -> me.findViewById(R.id.layout_video_record).getVisibility() == View.VISIBLE);

        // No video yet: the recorder; stopping it opens the new video's preview.
        me.findViewById(R.id.iv_me_video_record).performClick();
        await(() -> shadowOf(SocialApplication.getInstance()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(FUVideoRecordActivity.class.getName(), intent.getComponent().getClassName());
        FUVideoRecordActivity recorder = Robolectric.buildActivity(FUVideoRecordActivity.class, intent).setup().get();
        // The first tap starts recording and the second stops it.
        recorder.findViewById(R.id.tv_record).performClick();
        recorder.findViewById(R.id.tv_record).performClick();
        intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(".video.VideoPreviewActivity", intent.getComponent().getShortClassName());
        // Status 0 marks the freshly recorded video, and -1 would mean the extra was missing.
        assertEquals(0, intent.getIntExtra("status", -1));
    }

    @Test
    public void aVideoInReviewOpensInPreviewAndTheGuidesChainToIt() throws Exception {
        Map<String, Object> video = new HashMap<>();
        video.put("status", 1);
        video.put("videoUrl", "https://example.com/intro.mp4");
        // The profile carries a video with status 1 and a url, which the preview must get as
        // extras.
        signIn("nickname", "Bea", "userType", 5, "vipStatus", 1, "introVideo", video);
        grantCamera();
        View me = openMeTab();
        await(() -> me.findViewById(R.id.layout_video_record).getVisibility() == View.VISIBLE);

        me.findViewById(R.id.iv_me_video_record).performClick();
        await(() -> shadowOf(SocialApplication.getInstance()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(".video.VideoPreviewActivity", intent.getComponent().getShortClassName());
        assertEquals("https://example.com/intro.mp4", intent.getStringExtra("url"));
        assertEquals(1, intent.getIntExtra("status", -1));

        // Home hands the live report guide to the Me tab: shown over the window.
        HomeActivity home = (HomeActivity) me.getContext();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The decor's child count before the event is the baseline, so the guide must be exactly
        // one extra child at index before.
        int before = decor.getChildCount();
        home.postGuideEvent("EVENT_GUIDE_LIVE_REPORT");
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, decor.getChildCount());
        View guide = decor.getChildAt(before);
        assertNotNull(find(guide, "Your live report: earnings and level"));
        // A tap closes it; with a video in review no recorder guide follows.
        guide.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, decor.getChildCount());
        // opened() is null here, so closing the guide started no screen, not even the recorder.
        assertNull(opened());
    }

    /**
     * Depth-first search for the first TextView whose text exactly equals words, visiting children
     * in order; returns null when none matches.
     */
    private static TextView find(View view, String words) {
        // contentEquals compares against the CharSequence as-is, so styled text with the same
        // characters still matches.
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
