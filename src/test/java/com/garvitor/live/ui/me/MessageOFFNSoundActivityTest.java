/*
 * Tests the message, sound and vibrate settings screen. The sound and vibrate switches are stored
 * locally and read back when the screen reopens, while the message switch, shown only for user
 * type 5, sends each change to the backend. loading reports whether a LoadingDialog is showing,
 * and it is used to wait for a reply to finish before the next tap. tearDown resets the stored
 * user info so a user type set in one test does not reach the next.
 */
package com.garvitor.live.ui.me;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.activity.MessageOFFNSoundActivity;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.widget.LoadingDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageOFFNSoundActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
        AppSettings.getInstance().setUserInfo(new UserInfo());
    }

    private static MessageOFFNSoundActivity open() {
        return Robolectric.buildActivity(MessageOFFNSoundActivity.class).setup().get();
    }

    /**
     * True while a showing LoadingDialog is among the screen's fragments.
     */
    private static boolean loading(MessageOFFNSoundActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoadingDialog && ((LoadingDialog) fragment).isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void soundAndVibrateSwitchesAreKept() {
        MessageOFFNSoundActivity screen = open();
        CompoundButton sound = screen.findViewById(R.id.switch_sound);
        CompoundButton vibrate = screen.findViewById(R.id.switch_vibrate);
        // Both switches start unchecked, and one click each turns them on.
        assertFalse(sound.isChecked());
        assertFalse(vibrate.isChecked());
        sound.performClick();
        vibrate.performClick();
        // Finishing and reopening proves the state comes from storage, not from the old views:
        // both switches read checked and AppSettings reports both flags true.
        screen.finish();

        screen = open();
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch_sound)).isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch_vibrate)).isChecked());
        assertTrue(AppSettings.getInstance().isSoundOff());
        assertTrue(AppSettings.getInstance().isVibrate());
        // Only user type 5 has the message setting.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_special_setting).getVisibility());
    }

    @Test
    public void theMessageSwitchOfUserType5GoesToTheServer() throws Exception {
        State.Account account = MeTestSupport.signIn();
        // Stored user info with userType 5 makes the message row visible on the next open.
        AppSettings.getInstance().setUserInfo(new Gson().fromJson("{\"userType\":5}", UserInfo.class));
        MessageOFFNSoundActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_special_setting).getVisibility());
        CompoundButton message = screen.findViewById(R.id.switch_message);
        // The message switch starts checked.
        assertTrue(message.isChecked());

        message.performClick();
        // The screen answers one request at a time: its loading dialog stays until the reply.
        await(() -> Integer.valueOf(1).equals(account.profile.get("messageAuth")) && !loading(screen));
        message.performClick();
        // The second click must change messageAuth on the backend from 1 to 0.
        await(() -> Integer.valueOf(0).equals(account.profile.get("messageAuth")));
    }
}
