/*
 * Robolectric tests that drive the quick-reply list and its editor screen against a signed-in
 * account, then check both the screens and the server-side account. The list screen's title
 * counter shows the number of saved replies out of ten. Each reply is added by tapping the list's
 * add row, which starts the editor, and then submitting text in that editor. The helpers
 * openEditor and submit do that tap and that submission. Refusals (blank or repeated text) show up
 * as toasts, and the editor stays open after them.
 */
package com.garvitor.live.ui.me;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.activity.AddQuickReplyActivity;
import com.garvitor.live.ui.me.activity.EditorQuickReplyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest {

    @After
    public void tearDown() {
        // IMManager is a process-wide singleton, so the connection made by signing in is closed
        // after each test rather than carried into the next one.
        IMManager.getInstance().disconnect();
    }

    /** The add row opens the editor; the reply typed there is submitted. */
    private static EditorQuickReplyActivity openEditor(AddQuickReplyActivity list) {
        // Under Robolectric the click does not launch anything; the started intent is only
        // recorded on the list activity's shadow.
        list.findViewById(R.id.root_layout).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only the start caused by its own click.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(EditorQuickReplyActivity.class.getName(), intent.getComponent().getClassName());
        // Building the editor from the recorded intent hands it whatever extras the list put
        // there; setup() takes it through create, start and resume.
        return Robolectric.buildActivity(EditorQuickReplyActivity.class, intent).setup().get();
    }

    /**
     * Does not wait for the result: callers await either isFinishing (accepted) or a toast
     * (refused).
     */
    private static void submit(EditorQuickReplyActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.content_edit)).setText(text);
        editor.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void twoRepliesAreAddedListedAndOneDeleted() throws Exception {
        // The returned account is the server's record; its quickReplies list is checked at the end
        // against what the screens show.
        State.Account account = MeTestSupport.signIn();
        ActivityController<AddQuickReplyActivity> controller = Robolectric.buildActivity(AddQuickReplyActivity.class).setup();
        AddQuickReplyActivity list = controller.get();
        TextView count = list.findViewById(R.id.title_text);
        // Polls until the counter reads 0 of 10, which confirms that the list's first load has
        // finished before any reply is added.
        await(() -> "Add a quick reply (0/10)".equals(count.getText().toString()));

        // Each pass opens a fresh editor from the same list screen and waits for it to finish,
        // which is how an accepted reply shows, before the next add starts.
        for (String text : new String[]{"Hello there", "See you soon"}) {
            EditorQuickReplyActivity editor = openEditor(list);
            submit(editor, text);
            await(editor::isFinishing);
        }
        // Pausing and resuming the list activity is what the test relies on to bring the two new
        // replies into the list.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.item_list);
        // Item count alone can be reached before layout, so the wait also needs a bound view
        // holder at position 1, whose views the next assertions read.
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Add a quick reply (2/10)", count.getText().toString());
        // Position 1 holds the second reply submitted, so rows are expected in the order the
        // replies were added.
        assertEquals("See you soon", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_content)).getText().toString());

        // The row's delete button asks first; cancel keeps the row (a later confirm leaves it).
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_btn_delete).performClick();
        // Runs the pending fragment transaction; without it the confirm dialog cannot yet be found
        // by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BottomConfirmDialog");
        // Nothing is asserted right after cancel; the item count of 1 after the later confirmed
        // delete shows that cancel removed nothing.
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();

        // The dialog's confirm button deletes.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BottomConfirmDialog");
        TextView confirm = dialog.getDialog().findViewById(R.id.tv_ok);
        assertEquals("OK", confirm.getText().toString());
        confirm.performClick();
        await(() -> rows.getAdapter().getItemCount() == 1);
        // Worked count: 2 replies minus 1 deleted gives the title "(1/10)".
        assertEquals("Add a quick reply (1/10)", count.getText().toString());
        assertEquals(1, account.quickReplies.size());
        assertEquals("See you soon", account.quickReplies.get(0).get("content"));
    }

    @Test
    public void emptyBlankAndRepeatedRepliesAreRefused() throws Exception {
        State.Account account = MeTestSupport.signIn();
        AddQuickReplyActivity list = Robolectric.buildActivity(AddQuickReplyActivity.class).setup().get();
        EditorQuickReplyActivity editor = openEditor(list);

        // Nothing typed: submit is off and a tap sends nothing.
        assertFalse(editor.findViewById(R.id.submit_button).isEnabled());
        // No assertion follows this tap; had it sent anything, the server would end with more than
        // the one reply checked at the end.
        editor.findViewById(R.id.submit_button).performClick();

        // Only spaces: the app lets it through, the server refuses it.
        ShadowToast.reset();
        submit(editor, "   ");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(editor.getString(R.string.quick_reply_invalid), ShadowToast.getTextOfLatestToast());

        // The same editor is reused after the refusal; a valid text is accepted and the editor
        // finishes.
        submit(editor, "Hello there");
        await(editor::isFinishing);
        // A new editor is needed because the previous one has finished.
        editor = openEditor(list);
        // Reset again so that the duplicate's toast is not confused with an older one.
        ShadowToast.reset();
        submit(editor, "Hello there");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(editor.getString(R.string.has_same_replies), ShadowToast.getTextOfLatestToast());
        // After a refusal the editor stays open, the server still holds one reply, and the submit
        // button is enabled again for another try.
        assertFalse(editor.isFinishing());
        assertEquals(1, account.quickReplies.size());
        assertTrue(editor.findViewById(R.id.submit_button).isEnabled());
    }
}
