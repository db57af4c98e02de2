/*
 * Tests the profile editor: opening it from the Me tab, renaming through the first-name screen
 * while the age is kept, opening the live report and going back, and saving an about text that the
 * backend stores with a blocked word masked. Each step reads the intent the previous screen
 * started, checks its target with started, and builds that activity from it, so the new screen
 * receives what its caller passed. Changes are checked on the backend account's profile after
 * waiting with MeTestSupport.await.
 */
package com.garvitor.live.ui.me;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.MeTabTest;
import com.garvitor.live.ui.me.activity.CoinDateActivity;
import com.garvitor.live.ui.me.activity.MeEditextActivity;
import com.garvitor.live.ui.me.activity.MeEditorActivity;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.register.activity.RegisterFirstNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MeEditorActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    /**
     * Fails the test unless the next started screen is of the expected class, and returns the
     * intent so the caller can build that screen.
     */
    private static Intent started(Activity screen, Class<?> next) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theNicknameIsChangedAndUploadedKeepingTheAge() throws Exception {
        // The account starts with the given nickname and age pairs in its profile.
        State.Account account = MeTabTest.signIn("nickname", "Maya", "age", "31");
        // As the Me tab leaves it for a user who has given no e-mail.
        MeInfo.getInstance().setEmail(null);
        MeTabTest.openMeTab().findViewById(R.id.layout_me_info).performClick();
        // The intent from the Me tab's click is read from the application's record of started
        // activities rather than an activity's.
        MeEditorActivity editor = Robolectric.buildActivity(MeEditorActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Maya", ((TextView) editor.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("31", ((TextView) editor.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_item_about).getVisibility());

        editor.findViewById(R.id.rl_item_username).performClick();
        RegisterFirstNameActivity name = Robolectric.buildActivity(RegisterFirstNameActivity.class,
                started(editor, RegisterFirstNameActivity.class)).setup().get();
        ((EditText) name.findViewById(R.id.ed_email)).setText("Nadia");
        // Runs the main looper through three seconds of looper time, so tasks posted with a delay
        // after the text change run before Continue is tapped.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        name.findViewById(R.id.tv_continue).performClick();

        // Waits until the backend stores the new nickname; the age must come through unchanged and
        // the editor's label must update.
        await(() -> "Nadia".equals(account.profile.get("nickname")));
        assertEquals("31", account.profile.get("age"));
        assertEquals("Nadia", ((TextView) editor.findViewById(R.id.tv_username)).getText().toString());

        // The live report row and back work too.
        editor.findViewById(R.id.rl_show_analytics_page).performClick();
        started(editor, CoinDateActivity.class);
        editor.findViewById(R.id.iv_back).performClick();
        // Back finishes the editor.
        assertEquals(true, editor.isFinishing());
    }

    @Test
    public void theAboutTextIsSavedWithBlockedWordsMasked() throws Exception {
        State.Account account = MeTestSupport.signIn();
        MeEditorActivity editor = Robolectric.buildActivity(MeEditorActivity.class).setup().get();
        editor.findViewById(R.id.rl_item_about).performClick();
        MeEditextActivity about = Robolectric.buildActivity(MeEditextActivity.class,
                started(editor, MeEditextActivity.class)).setup().get();
        ((EditText) about.findViewById(R.id.et_content)).setText("Add me on WhatsApp please");
        // iv_lock_main submits the text, and the screen finishes once it is saved, which the wait
        // below relies on.
        about.findViewById(R.id.iv_lock_main).performClick();

        await(about::isFinishing);
        // The blocked word's eight letters become eight asterisks, and the rest of the text is
        // kept.
        assertEquals("Add me on ******** please", account.profile.get("about"));
    }
}
