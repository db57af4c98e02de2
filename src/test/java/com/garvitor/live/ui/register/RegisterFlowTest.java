/*
 * Walks a new account through the four register screens in order (name, email, gender, birthday),
 * entering values and tapping continue on each one, then opening the next screen from the intent
 * the previous one started. The flow ends when the birthday screen starts HomeActivity, and the
 * test then checks the profile the backend stored under the device openId and that the app's token
 * belongs to that account. The singletons the flow reads (FastClickUtils, AppSettings,
 * RegisterInfo, MeInfo) outlive a single test, so each one is set before the first screen opens.
 */
package com.garvitor.live.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.base.util.click.FastClickUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.register.activity.RegisterBirthdayActivity;
import com.garvitor.live.ui.register.activity.RegisterEmailActivity;
import com.garvitor.live.ui.register.activity.RegisterFirstNameActivity;
import com.garvitor.live.ui.register.activity.RegisterGenderActivity;
import com.garvitor.live.ui.register.bean.RegisterInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    @After
    public void tearDown() {
        // Disconnects the IM singleton so no connection made during the flow carries over into
        // later tests in the same process.
        IMManager.getInstance().disconnect();
    }

    /** The user taps after looking at the step a while (taps within 2 s of the last count as one). */
    private static void tap(Activity screen, int id) {
        // Advancing the main looper also runs any work the screen has posted, such as a text
        // watcher's update, before the click.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
    }

    /** Opens the screen the given one started and checks it is the expected step. */
    private static <T extends Activity> T next(Activity screen, Class<T> step) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once; if nothing was started, the next line throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(step.getName(), intent.getComponent().getClassName());
        // Building the activity from the same intent gives the step the extras its caller put in.
        return Robolectric.buildActivity(step, intent).setup().get();
    }

    @Test
    public void newAccountWalksNameEmailGenderAgeAndLandsOnHome() throws Exception {
        State state = BackendServer.shared().connectApp().state;
        // Each test's clock starts again while the last counted tap is kept for the process:
        // count one now, so a tap of an earlier test does not swallow this test's first one.
        FastClickUtils.checkTooFast(0);
        // The test expects an email step after the name step, so this setting is set to 1 before
        // the first screen opens.
        AppSettings.getInstance().setRegisterAddEmailShow(1);
        // What device login leaves for a new device before registration.
        String deviceId = "device-" + UUID.randomUUID();
        RegisterInfo.getInstance().reset();
        RegisterInfo.getInstance().loginType = 3;
        // The account is looked up by this openId once registration finishes.
        RegisterInfo.getInstance().openId = deviceId;
        // A new install: no age kept from a profile an earlier test's Me tab loaded.
        com.garvitor.live.ui.me.bean.MeInfo.getInstance().setAge("");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegisterFirstNameActivity.class)
                .putExtra("start_type", 0);
        RegisterFirstNameActivity name = Robolectric.buildActivity(RegisterFirstNameActivity.class, start).setup().get();
        View nameContinue = name.findViewById(R.id.tv_continue);
        // Continue stays disabled until a name is typed.
        assertFalse(nameContinue.isEnabled());
        ((EditText) name.findViewById(R.id.ed_email)).setText("Maya");
        assertTrue(nameContinue.isEnabled());
        tap(name, R.id.tv_continue);

        RegisterEmailActivity email = next(name, RegisterEmailActivity.class);
        EditText address = email.findViewById(R.id.ed_email);
        // An address with nothing after the @ keeps continue disabled and shows the error icon;
        // the full address then enables it.
        address.setText("maya@");
        assertFalse(email.findViewById(R.id.tv_continue).isEnabled());
        assertEquals(View.VISIBLE, email.findViewById(R.id.iv_error).getVisibility());
        address.setText("maya@example.com");
        tap(email, R.id.tv_continue);

        RegisterGenderActivity gender = next(email, RegisterGenderActivity.class);
        // The female choice is what the backend stores as gender "2", as checked below.
        gender.findViewById(R.id.iv_female).performClick();
        tap(gender, R.id.tv_continue);

        RegisterBirthdayActivity age = next(gender, RegisterBirthdayActivity.class);
        // No date is picked, so the age of 25 asserted below comes from the birthday screen as it
        // opened, with MeInfo's age cleared beforehand.
        tap(age, R.id.continue_btn);
        Intent home = null;
        // Polls for up to 500 × 20 ms, which is about 10 s of real time. Each real sleep lets work
        // on other threads go on, and idling the main looper runs what that work posts back, such
        // as the start of home.
        for (int i = 0; i < 500 && home == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            home = shadowOf(age).getNextStartedActivity();
        }
        if (home == null) {
            fail("registration did not finish");
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        State.Account account = state.accountByOpenId(deviceId);
        assertEquals("Maya", account.profile.get("nickname"));
        assertEquals("maya@example.com", account.profile.get("email"));
        assertEquals("2", account.profile.get("gender"));
        assertEquals("25", account.profile.get("age"));
        // The token the app kept must resolve to the new account, which shows the app ends up
        // signed in as that user.
        assertEquals(account, state.accountOf(AppSettings.getInstance().getToken()));
    }
}
