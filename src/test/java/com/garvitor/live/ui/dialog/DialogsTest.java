/*
 * Shows each dialog type on the fragment manager of a bare activity, clicks its views by id and
 * checks which listeners fired and which views are visible. Listeners come from record, which
 * appends a name to clicks, so the order of clicks proves each tap reached its own listener once.
 * The click, text and visibility helpers search the dialog's own window, and click idles the main
 * looper after every tap so dismissals and posted updates happen before the next assertion.
 */
package com.garvitor.live.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private FragmentManager fm;
    /**
     * JUnit creates a new test instance for each test, so this list starts empty in every test.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void host() {
        fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View.OnClickListener record(String name) {
        return v -> clicks.add(name);
    }

    private static void click(BaseDialog<?> dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    private static String text(BaseDialog<?> dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static int visibility(BaseDialog<?> dialog, int id) {
        return dialog.getDialog().findViewById(id).getVisibility();
    }

    @Test
    public void confirmCancelAndCloseReachTheirListeners() {
        BottomConfirmDialog bottom = BottomConfirmDialog.newInstanceWithClose(fm, true, true, "Title", "a\nb", "Yes", "No", true);
        bottom.setOkListener(record("ok"));
        bottom.setCancelListener(record("cancel"));
        bottom.setCloseListener(record("close"));
        bottom.build();
        idle();
        assertTrue(bottom.isShowing());
        // With these arguments the bottom dialog cannot be cancelled, and the content keeps its
        // line break.
        assertFalse(bottom.isCancelable());
        assertEquals("a\nb", text(bottom, R.id.tv_content));
        // The three taps on one dialog must record ok, cancel and close in that order.
        click(bottom, R.id.tv_ok);
        click(bottom, R.id.tv_cancel);
        click(bottom, R.id.iv_close);

        ConfirmDialog confirm = ConfirmDialog.newInstance(fm, false, false, "T", "C", "Yes", "No", false);
        confirm.setOkClickListener(record("ok2"));
        confirm.showNow();
        idle();
        // With these flags the cancel view is removed from the layout while the close view is only
        // hidden and still takes up space.
        assertEquals(View.GONE, visibility(confirm, R.id.cancel));
        assertEquals(View.INVISIBLE, visibility(confirm, R.id.close));
        click(confirm, R.id.ok);

        ConfirmDialog2 options = ConfirmDialog2.newInstance(fm);
        options.setFirstListener(record("first"));
        options.setSecondListener(record("second"));
        options.build();
        idle();
        click(options, R.id.tv_first);
        click(options, R.id.tv_second);
        click(options, R.id.iv_close);
        // The close icon dismisses the options dialog without adding anything to clicks.
        assertFalse(options.isShowing());

        PromptDialog prompt = PromptDialog.newInstance(fm, 1001);
        prompt.setFirstListener(record("web"));
        prompt.setSecondListener(record("leave"));
        prompt.showDialog();
        idle();
        click(prompt, R.id.first_button);
        click(prompt, R.id.second_button);

        // Each dialog's listeners fired exactly once each, in tap order, and none fired for a
        // button other than its own.
        assertEquals(Arrays.asList("ok", "cancel", "close", "ok2", "first", "second", "web", "leave"), clicks);
    }

    @Test
    public void tipDialogHidesContentDisablesOkAndForwardsCancelAndClose() {
        TipDialog tip = TipDialog.newInstance(fm, true, false, "Sent", "Thanks", "OK", "Back", true, true, false);
        tip.setOkListener(record("ok"));
        tip.setCancelListener(record("cancel"));
        tip.setCloseListener(record("close"));
        tip.showDialog();
        idle();
        // With these arguments the content text is hidden and ok is disabled; the email view is
        // wired to the close listener.
        assertEquals(View.GONE, visibility(tip, R.id.content_text));
        assertFalse(tip.getDialog().findViewById(R.id.ok_button).isEnabled());
        click(tip, R.id.cancel_button);
        click(tip, R.id.email);
        // Ok was never tapped, so only cancel and close were recorded.
        assertEquals(Arrays.asList("cancel", "close"), clicks);
    }

    @Test
    public void checkDialogShowsTheCheckRowOnlyWhenAskedAndTogglesIt() {
        // The final true argument makes the dialog show its check row; the hidden case below
        // passes false.
        CheckDialog shown = CheckDialog.newInstance(fm, "Rules", "Bonus", "OK", "Don't show again", true);
        shown.setOkClickListener(record("ok"));
        shown.showNow();
        idle();
        assertFalse(shown.isCancelable());
        assertEquals(View.VISIBLE, visibility(shown, R.id.check_layout));
        View check = shown.getDialog().findViewById(R.id.check);
        // Each tap toggles the check view's selected state, so two taps return it to unselected.
        click(shown, R.id.check);
        assertTrue(check.isSelected());
        click(shown, R.id.check);
        assertFalse(check.isSelected());
        click(shown, R.id.ok);
        assertEquals(Arrays.asList("ok"), clicks);
        // Close dismisses without calling the ok listener.
        click(shown, R.id.close);
        assertFalse(shown.isShowing());

        CheckDialog hidden = CheckDialog.newInstance(fm, "Rules", "Bonus", "OK", "Don't show again", false);
        hidden.showNow();
        idle();
        assertEquals(View.GONE, visibility(hidden, R.id.check_layout));
    }

    @Test
    public void countdownCountsDownAndStopsAtZeroWhenTheTimeRunsOut() {
        // 3_723_500 ms is 1 h 2 min 3.5 s, which shows as 00 days, 01 hour, 02 minutes and 03
        // seconds.
        CountdownDialog countdown = CountdownDialog.newInstance(fm, false, false, true, 3_723_500L,
                "Offer", "Ends soon", "Buy", "Later", true);
        countdown.setOkClickListener(record("ok"));
        countdown.showNow();
        idle();
        assertEquals(View.GONE, visibility(countdown, R.id.cancel));
        assertEquals(Arrays.asList("00", "01", "02", "03"), Arrays.asList(text(countdown, R.id.day),
                text(countdown, R.id.hour), text(countdown, R.id.minute), text(countdown, R.id.second)));

        // After 63 s, 3_660_500 ms remain, that is 1 h 1 min 0.5 s, so minutes read 01 and seconds
        // 00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63));
        assertEquals("01", text(countdown, R.id.minute));
        assertEquals("00", text(countdown, R.id.second));

        // Two more hours exceed the remaining time; at the end every field shows an unpadded 0,
        // unlike the two-digit form while counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(Arrays.asList("0", "0", "0", "0"), Arrays.asList(text(countdown, R.id.day),
                text(countdown, R.id.hour), text(countdown, R.id.minute), text(countdown, R.id.second)));
        click(countdown, R.id.ok);
        assertEquals(Arrays.asList("ok"), clicks);
    }

    @Test
    public void payKeepDialogReturnsWhichButtonWasChosenAndCloses() {
        List<Integer> chosen = new ArrayList<>();
        // A fresh dialog is shown for each button; the confirm listener gets the tapped view, so
        // its id records which button was chosen, and either choice closes the dialog.
        for (int button : new int[]{R.id.cancel_button, R.id.confirm_button}) {
            PayKeepDialog keep = PayKeepDialog.newInstance(fm);
            keep.setConfirmListener(v -> chosen.add(v.getId()));
            keep.showDialog();
            idle();
            click(keep, button);
            assertFalse(keep.isShowing());
        }
        assertEquals(Arrays.asList(R.id.cancel_button, R.id.confirm_button), chosen);
    }
}
