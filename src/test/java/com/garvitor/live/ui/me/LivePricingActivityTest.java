package com.garvitor.live.ui.me;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.activity.LivePricingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LivePricingActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    /** The wheel the price row opened (the picker puts it in the screen's picker box). */
    private static NumberPicker wheel(LivePricingActivity screen) {
        ViewGroup picker = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.picker_container)).getChildAt(0);
        return (NumberPicker) picker.getChildAt(picker.getChildCount() - 1);
    }

    @Test
    public void thePriceIsReadAndSavedFromTheWheel() throws Exception {
        State.Account account = MeTestSupport.signIn();
        account.profile.put("chatPrice", 100);
        LivePricingActivity screen = Robolectric.buildActivity(LivePricingActivity.class).setup().get();
        TextView price = screen.findViewById(R.id.tv_price);
        await(() -> "100".equals(price.getText().toString()));
        assertEquals("Prices from 60 to 200 coins/min", ((TextView) screen.findViewById(R.id.tv_charge_range)).getText().toString());

        // Saving without turning the wheel keeps the shown price (the label is written again
        // when the server's echo arrives).
        screen.findViewById(R.id.price_layout).performClick();
        assertEquals(2, wheel(screen).getValue());
        price.setText("");
        screen.findViewById(R.id.tv_save).performClick();
        await(() -> price.getText().length() > 0);
        assertEquals("100", price.getText().toString());
        assertEquals(100, account.profile.get("chatPrice"));

        // The wheel turned to the fourth price: the server takes it and echoes it.
        screen.findViewById(R.id.price_layout).performClick();
        NumberPicker wheel = wheel(screen);
        wheel.setValue(3);
        ReflectionHelpers.<NumberPicker.OnValueChangeListener>getField(wheel, "mOnValueChangeListener")
                .onValueChange(wheel, 2, 3);
        screen.findViewById(R.id.tv_save).performClick();
        await(() -> "150".equals(price.getText().toString()));
        assertEquals(150, account.profile.get("chatPrice"));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.picker_container)).getChildCount());

        // Cancel after that saved change shows the saved price, not the one before it.
        screen.findViewById(R.id.price_layout).performClick();
        screen.findViewById(R.id.tv_cancle).performClick();
        assertEquals("150", price.getText().toString());
    }
}
