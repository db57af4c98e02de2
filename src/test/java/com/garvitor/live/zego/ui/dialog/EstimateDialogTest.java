/*
 * Tests the rating dialog. Each test signs in, registers a fresh peer on the shared backend and
 * shows the dialog over a bare FragmentActivity. It then picks stars and tags, edits the remark
 * through MeEditextActivity and checks the rating the backend stores. The main looper is idled
 * after each UI step so posted work has run before the asserts. tearDown disconnects the IMManager
 * after every test.
 */
package com.garvitor.live.zego.ui.dialog;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.MeTestSupport;
import com.garvitor.live.ui.me.activity.MeEditextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class EstimateDialogTest {

    private State state;
    private State.Account me;
    private State.Account peer;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        me = MeTestSupport.signIn();
        state = BackendServer.shared().state;
        // A random suffix gives each test a new peer on the shared backend, whose state outlives
        // single tests.
        peer = state.register("peer-" + UUID.randomUUID());
        // setup() takes the host to resumed, so the launcher can add the dialog fragment to its
        // manager.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    private EstimateDialog open() {
        EstimateDialogLauncher.show(host.getSupportFragmentManager(), String.valueOf(peer.userId), "", "Lina", "", "03:05");
        // Idling the main looper runs posted work, such as a pending fragment commit, before the
        // lookup by tag.
        ShadowLooper.idleMainLooper();
        return (EstimateDialog) host.getSupportFragmentManager().findFragmentByTag("EstimateDialog");
    }

    private static View view(EstimateDialog dialog, int id) {
        // Views are looked up in the dialog's window. getDialog() turns null once the dialog is
        // dismissed, which the first test waits for.
        return dialog.getDialog().findViewById(id);
    }

    private static String tag(EstimateDialog dialog, int position) {
        RecyclerView tags = (RecyclerView) view(dialog, R.id.tag_recycler);
        // The tag at that position must be laid out, because findViewHolderForAdapterPosition
        // gives null for one that is not.
        return ((TextView) tags.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static void tapTag(EstimateDialog dialog, int position) {
        RecyclerView tags = (RecyclerView) view(dialog, R.id.tag_recycler);
        tags.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Map<String, Object> lastRating() throws InterruptedException {
        // The ratings list is shared across tests, so the wait is for its newest entry to come
        // from the signed-in user.
        await(() -> !state.ratings.isEmpty() && state.ratings.get(state.ratings.size() - 1).get("from").equals(me.userId));
        return state.ratings.get(state.ratings.size() - 1);
    }

    @Test
    public void theRatingGoesWithTheTagsOfItsStarsAndTheRemarkTypedInTheEditor() throws Exception {
        EstimateDialog dialog = open();
        assertEquals("Duration: 03:05", ((TextView) view(dialog, R.id.duration_text)).getText().toString());
        // Four stars to start with, and the tags of four and five stars.
        assertTrue(view(dialog, R.id.rate_3).isSelected());
        assertFalse(view(dialog, R.id.rate_4).isSelected());
        assertEquals("Friendly", tag(dialog, 0));

        // One click on rate_1 sets two stars, as the stored rate of 2 shows, and the tags switch
        // to those of low ratings.
        view(dialog, R.id.rate_1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(view(dialog, R.id.rate_2).isSelected());
        assertEquals("Impolite", tag(dialog, 0));
        assertFalse(view(dialog, R.id.submit_button).isEnabled());
        // Tags are sent in the order tapped: tapping item 1 then item 0 gives "Silent,Impolite",
        // not the list order.
        tapTag(dialog, 1);
        tapTag(dialog, 0);
        assertTrue(view(dialog, R.id.submit_button).isEnabled());

        view(dialog, R.id.remark_layout).performClick();
        // Robolectric only records the started intent, so the test builds the editor from it and
        // drives it by hand.
        Intent editing = shadowOf(host).getNextStartedActivity();
        assertEquals(MeEditextActivity.class.getName(), editing.getComponent().getClassName());
        MeEditextActivity editor = Robolectric.buildActivity(MeEditextActivity.class, editing).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Lovely talk");
        editor.findViewById(R.id.iv_lock_main).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Lovely talk", ((TextView) view(dialog, R.id.remark_text)).getText().toString());

        view(dialog, R.id.submit_button).performClick();
        Map<String, Object> rating = lastRating();
        assertEquals(peer.userId, rating.get("userId"));
        assertEquals(2, rating.get("rate"));
        assertEquals("Silent,Impolite", rating.get("tags"));
        assertEquals("Lovely talk", rating.get("remark"));
        await(() -> dialog.getDialog() == null);
    }

    @Test
    public void anEmptyRemarkIsSentEmptyNotAsThePrompt() throws Exception {
        EstimateDialog dialog = open();
        view(dialog, R.id.remark_layout).performClick();
        MeEditextActivity editor = Robolectric.buildActivity(MeEditextActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Typed, then cleared again.
        ((EditText) editor.findViewById(R.id.et_content)).setText("x");
        ((EditText) editor.findViewById(R.id.et_content)).setText("");
        editor.findViewById(R.id.iv_lock_main).performClick();
        ShadowLooper.idleMainLooper();
        // An empty remark leaves the prompt showing in the dialog.
        assertEquals(View.VISIBLE, view(dialog, R.id.remark_hint).getVisibility());

        // The stars stay at the starting four, so item 2 comes from the four- and five-star tags
        // and reads "Beautiful".
        tapTag(dialog, 2);
        view(dialog, R.id.submit_button).performClick();
        Map<String, Object> rating = lastRating();
        assertEquals(4, rating.get("rate"));
        assertEquals("Beautiful", rating.get("tags"));
        // The stored remark is empty, not the prompt text shown in its place.
        assertEquals("", rating.get("remark"));
    }
}
