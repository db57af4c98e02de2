/*
 * Drives the login screen under Robolectric against a shared backend, checking that device, Google
 * and Facebook sign-in each end on the home screen with a session the backend maps to the right
 * account. setUp connects the app to the backend and starts the Facebook SDK before any test opens
 * the screen, and tearDown disconnects the IM client after each test. Provider logins are
 * simulated by taking the intent the click started for a result and feeding a crafted result back
 * through receiveResult. The backend replies while the main looper runs, so the tests wait with
 * await, which alternates idling the looper with short sleeps.
 */
package com.garvitor.live.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.cloud.im.IMManager;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.login.activity.LoginActivity;
import com.garvitor.live.widget.LoadingDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Shared backend whose state the assertions read directly, to see which accounts exist and
     * which token belongs to which account.
     */
    private BackendServer server;
    /**
     * The screen last opened by openLogin; providerScreen and awaitNextScreen read the activities
     * it started.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().connectApp();
        // As Android does at app start: the Facebook SDK starts from its manifest provider.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.garvitor.live.FacebookInitProvider");
    }

    @After
    public void tearDown() {
        // Disconnects the IM client so no connection carries over into the next test.
        IMManager.getInstance().disconnect();
    }

    private LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume, so its buttons are ready to
        // click.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return activity;
    }

    /** Runs the main looper until the screen opens the next one (the server answers meanwhile). */
    private static <T> T await(Supplier<T> next) throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, about ten seconds plus looper time, before
        // failing.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T value = next.get();
            // Any non-null value ends the wait, so a supplier signals readiness by returning
            // something other than null.
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        fail("timed out");
        // Never reached, since fail throws; the return only satisfies the compiler.
        return null;
    }

    /** The sign-in provider's screen the click opened (for its result). */
    private ShadowActivity.IntentForResult providerScreen() {
        // Takes and discards the next plain started-activity entry before reading the for-result
        // one, so later awaitNextScreen calls do not return the provider screen.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private Intent awaitNextScreen() throws InterruptedException {
        // Returns null until the activity starts another screen, so await keeps idling until then.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deviceLoginRegistersANewDeviceAndSignsInTheReturningOne() throws Exception {
        // A random ANDROID_ID gives each run a device the backend has never seen, and the test
        // then looks the new account up by it as its open id.
        String deviceId = "device-" + UUID.randomUUID();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);

        openLogin().findViewById(R.id.btn_device).performClick();
        Intent next = awaitNextScreen();
        State.Account account = server.state.accountByOpenId(deviceId);
        assertNotNull(account);
        assertEquals("Guest", account.profile.get("nickname"));
        assertEquals("3", account.profile.get("loginType"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The token saved in AppSettings must be a live session of that same account, and the
        // stored user info must carry its user id.
        assertEquals(account, server.state.accountOf(AppSettings.getInstance().getToken()));
        assertEquals(account.userId, AppSettings.getInstance().getUserInfo().getUserId());

        // The same device again: a new session for the same account, straight to home.
        String firstToken = AppSettings.getInstance().getToken();
        openLogin().findViewById(R.id.btn_device).performClick();
        next = awaitNextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A new token rather than the saved one shows that a second sign-in really happened.
        assertFalse(firstToken.equals(AppSettings.getInstance().getToken()));
        assertEquals(account, server.state.accountOf(AppSettings.getInstance().getToken()));
    }

    @Test
    public void untickedTermsShowTheHintAndSendNothing() throws Exception {
        // The device id is set so the last check can prove no account was registered for it.
        String deviceId = "device-" + UUID.randomUUID();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        // The test expects this tap to leave the terms unticked.
        openLogin().findViewById(R.id.iv_agree).performClick();

        for (int button : new int[]{R.id.btn_device, R.id.btn_facebook, R.id.btn_google}) {
            // Reset for each button so each assertion reads only the toast of that click.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertEquals(activity.getString(R.string.login_check_tip), ShadowToast.getTextOfLatestToast());
        }
        // Sleeping and then idling gives any request the clicks might have sent time to land
        // before the checks: no provider screen, no next screen and no account.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(server.state.accountByOpenId(deviceId));
    }

    /**
     * Builds a token of three dot-separated segments: a base64url header and claims without
     * padding or line breaks, then a literal signature segment. sub and email go into the claims
     * JSON unescaped, so they must hold no quotes.
     */
    private static String idToken(String sub, String email) {
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"name\":\"Ana\"}";
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".signature";
    }

    @Test
    public void googleAccountSignsInThroughFirebaseAndTheBackend() throws Exception {
        openLogin().findViewById(R.id.btn_google).performClick();
        ShadowActivity.IntentForResult signIn = providerScreen();
        // The Google click must have started its sign-in screen for a result with request code
        // 1001.
        assertEquals(1001, signIn.requestCode);

        String sub = "g" + UUID.randomUUID();
        GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, idToken(sub, "ana@example.com"),
                "ana@example.com", "Ana", "Ana", "", Uri.EMPTY, Long.MAX_VALUE / 1000, sub,
                Collections.singleton(new Scope("email")));
        // A successful sign-in result, holding the crafted account plus a success status,
        // delivered as if the sign-in screen returned RESULT_OK.
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);

        Intent next = awaitNextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The account is found through the saved token, and the test expects loginType "2" and the
        // account's e-mail in its profile.
        State.Account registered = server.state.accountOf(AppSettings.getInstance().getToken());
        assertEquals("2", registered.profile.get("loginType"));
        assertEquals("ana@example.com", registered.profile.get("email"));
    }

    /** What Facebook's login activity hands back: the request it was given and the user's token. */
    private Intent facebookResult(ShadowActivity.IntentForResult login, String token) {
        // Unpacks the LoginClient.Request the login intent carried, so the token and the result
        // are built for that same request, with its application id and permissions.
        Bundle extras = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token expires one hour from now (3_600_000 ms) and is marked as last refreshed now.
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), "fb-user",
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY,
                LoginClient.Result.createTokenResult(request, accessToken));
    }

    @Test
    public void facebookLoginReadsTheProfileAndSignsInThroughTheBackend() throws Exception {
        String token = "fb-token-" + UUID.randomUUID();
        String facebookId = "fb" + UUID.randomUUID();
        Map<String, Object> me = new HashMap<>();
        me.put("id", facebookId);
        me.put("name", "Ben");
        me.put("email", "ben@example.com");
        me.put("picture", Collections.singletonMap("data", Collections.singletonMap("url", "http://pic.example/ben.jpg")));
        // The backend answers the profile request for this token with this map, including the
        // nested picture data.url.
        server.state.facebookAccounts.put(token, me);

        openLogin().findViewById(R.id.btn_facebook).performClick();
        ShadowActivity.IntentForResult login = providerScreen();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, facebookResult(login, token));
        Intent next = awaitNextScreen();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Looking the account up by the profile's id shows the backend used that id as the open
        // id.
        State.Account account = server.state.accountByOpenId(facebookId);
        assertEquals(account, server.state.accountOf(AppSettings.getInstance().getToken()));
        assertEquals("1", account.profile.get("loginType"));
        assertEquals("ben@example.com", account.profile.get("email"));
    }

    @Test
    public void aFailedFacebookProfileRequestClosesTheSpinnerAndShowsTheError() throws Exception {
        // A token the Graph API does not know: the profile request fails.
        String token = "fb-token-" + UUID.randomUUID();
        openLogin().findViewById(R.id.btn_facebook).performClick();
        ShadowActivity.IntentForResult login = providerScreen();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, facebookResult(login, token));
        String error = activity.getString(R.string.Login_error);
        // The supplier returns the error text once it is the latest toast, which ends the wait;
        // until then null keeps it polling.
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()) ? error : null);
        // No LoadingDialog may still be showing after the failure, and the screen must neither
        // finish nor start another.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof LoadingDialog && ((LoadingDialog) fragment).isShowing());
        }
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelledProviderLoginStaysOnTheLoginScreen() throws Exception {
        openLogin().findViewById(R.id.btn_facebook).performClick();
        ShadowActivity.IntentForResult login = providerScreen();
        // A cancelled Facebook login comes back as RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);

        activity.findViewById(R.id.btn_google).performClick();
        ShadowActivity.IntentForResult signIn = providerScreen();
        // A cancelled Google sign-in carries a cancelled status in its result.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));

        // Waits and then idles so that any late reaction to the two cancellations would show
        // before the checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", AppSettings.getInstance().getToken());
    }
}
