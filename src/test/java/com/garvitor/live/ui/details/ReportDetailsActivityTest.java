/*
 * Covers the report flow: reaching the report screen through the profile menu, submitting a typed
 * reason and finding it in the backend state, and how submit behaves when the reason is cleared or
 * the user id is unknown. setUp signs in as me and registers the reported user; report builds the
 * report screen for a user id; dialog looks up a shown DialogFragment by tag. Submitted reports
 * are read from the shared state's reports list, which is also where the failing case checks that
 * nothing was added.
 */
package com.garvitor.live.ui.details;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.MeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailsActivityTest {

    /**
     * Shared backend state whose reports list receives each submitted report.
     */
    private State state;
    private State.Account me;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        me = MeTestSupport.signIn();
        state = BackendServer.shared().state;
        user = state.register("user-" + UUID.randomUUID());
        user.profile.put("nickname", "Lina");
    }

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    private static ReportDetailsActivity report(long uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailsActivity.class);
        intent.putExtra("USER_ID", uid);
        return Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup().get();
    }

    /**
     * Showing a DialogFragment commits a fragment transaction on the main looper, so the looper is
     * idled first; without that the lookup can return null for a dialog that is about to appear.
     */
    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void profileMenuLeadsToTheReportScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", user.userId);
        DetailsActivity profile = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(() -> profile.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);

        profile.findViewById(R.id.iv_menu).performClick();
        // The chain runs menu dialog, then its report button opens ReportDialog, whose submit
        // starts the report screen.
        dialog(profile, "ProfileMenuDialog").getDialog().findViewById(R.id.btn_report).performClick();
        dialog(profile, "ReportDialog").getDialog().findViewById(R.id.btn_submit).performClick();

        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The 0 default means a missing USER_ID extra fails the check.
        assertEquals(user.userId, next.getLongExtra("USER_ID", 0));
    }

    @Test
    public void reasonIsSentAndConfirmed() throws Exception {
        ReportDetailsActivity activity = report(user.userId);
        View submit = activity.findViewById(R.id.btn_submit);
        // Submit starts disabled while the reason field is empty and turns on once text is typed.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Rude messages");
        assertTrue(submit.isEnabled());
        submit.performClick();

        // The tip dialog appears only after the request has completed, so the last report can be
        // read safely after this wait.
        await(() -> dialog(activity, "TipDialog") != null);
        // The last entry is taken because the list is shared and may already hold reports from
        // other tests.
        Map<String, Object> sent = state.reports.get(state.reports.size() - 1);
        assertEquals(me.userId, sent.get("userId"));
        assertEquals(user.userId, sent.get("fuid"));
        assertEquals(4, sent.get("reason"));
        assertEquals("Rude messages", sent.get("content"));

        dialog(activity, "TipDialog").getDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearedReasonDisablesSubmitAndUnknownUserKeepsTheScreen() throws Exception {
        // 987654321 is an id no account was registered with.
        ReportDetailsActivity activity = report(987654321L);
        EditText reason = activity.findViewById(R.id.et_reason);
        reason.setText("Spam");
        // Clearing the text disables submit again, so enablement follows every text change, not
        // just the first input.
        reason.setText("");
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());

        // The count is taken first so the check is relative to whatever the shared list already
        // holds.
        int before = state.reports.size();
        reason.setText("Spam");
        activity.findViewById(R.id.btn_submit).performClick();
        // A failure has no event to await, so the looper is pumped 50 times with 20 ms sleeps,
        // about one second, to let the request return before asserting nothing happened.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(before, state.reports.size());
        assertFalse(activity.isFinishing());
        assertEquals(null, dialog(activity, "TipDialog"));
    }
}
