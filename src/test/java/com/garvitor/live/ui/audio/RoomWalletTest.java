/*
 * Opens the room wallet from the voice room's wallet button and checks it against the signed-in
 * account's diamonds and gems on the backend. The first offer is exchanged twice. The first
 * exchange is confirmed in a dialog whose text is checked and changes both balances. The second
 * finds too few diamonds, shows a toast and leaves the balance as it was.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomWalletTest extends RoomTestSupport {

    private static String text(AudioRoomDiamondsActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    /** Taps the first offer and confirms it in the dialog, whose words it returns. */
    private static String exchangeFirstOffer(AudioRoomDiamondsActivity wallet) {
        RecyclerView offers = wallet.findViewById(R.id.exchange_list);
        row(offers, 0).performClick();
        // A one-element array lets the await lambda keep the dialog it finds, since a lambda may
        // only capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog must exist as well as the fragment, because the lookups below call
        // findViewById on it.
        await("the confirm dialog", () -> (dialog[0] = (DialogFragment) wallet.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDialog")) != null && dialog[0].getDialog() != null);
        TextView ok = dialog[0].getDialog().findViewById(R.id.ok);
        assertEquals("Confirm", ok.getText().toString());
        // The dialog's text is read before the tap so the caller can compare it with the offer.
        String content = ((TextView) dialog[0].getDialog().findViewById(R.id.content)).getText().toString();
        ok.performClick();
        return content;
    }

    @Test
    public void theRoomWalletShowsTheBalanceAnExchangeChangesItAndAShortOneIsRefused() throws Exception {
        State.Account me = signInApp("Ann");
        // With 130 diamonds, the 100-diamond offer leaves 130 - 100 = 30 and raises the gems from
        // 500 to 590; a second try needs 100 but only 30 are left.
        me.profile.put("diamonds", 130);
        me.profile.put("gems", 500);
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        AudioRoomActivity activity = openRoom(room, me);

        activity.findViewById(R.id.wallet_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioRoomDiamondsActivity.class.getName(), intent.getComponent().getClassName());
        AudioRoomDiamondsActivity wallet = Robolectric.buildActivity(AudioRoomDiamondsActivity.class, intent).setup().get();
        await("the balance", () -> "130".equals(text(wallet, R.id.diamond_text)) && "500".equals(text(wallet, R.id.gem_text)));

        // the first offer spends 100 diamonds for 90 gems
        assertEquals("Get 90 gems for 100 diamonds?", exchangeFirstOffer(wallet));
        await("the new balance", () -> "30".equals(text(wallet, R.id.diamond_text)) && "590".equals(text(wallet, R.id.gem_text)));

        exchangeFirstOffer(wallet);
        await("refused: not enough diamonds", () -> ShadowToast.getLatestToast() != null
                && "Your balance is not enough".equals(ShadowToast.getTextOfLatestToast()));
        // The refused exchange leaves the diamond count unchanged.
        assertEquals("30", text(wallet, R.id.diamond_text));
    }
}
