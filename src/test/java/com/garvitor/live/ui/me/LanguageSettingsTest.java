/*
 * Walks the language settings screens. From Settings it opens the language hub, then either the
 * app-language picker, where a confirmed choice restarts Home in that locale, or the translation
 * picker, whose choice is kept in AppSettings and shown on the hub. tapOpen follows each tap by
 * building the started activity from its intent, row idles the looper so the list has laid out its
 * rows, and search types into the picker's search box. tearDown restores the default Locale
 * captured when the test instance was made, since switching the app language may change it.
 */
package com.garvitor.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.activity.LanguageClickActivity;
import com.garvitor.live.ui.me.activity.LanguageSettingActivity;
import com.garvitor.live.ui.me.activity.LanguageTranslateActivity;
import com.garvitor.live.ui.me.activity.SettingActivity;
import com.garvitor.live.utils.LanguageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsTest {

    /**
     * Captured when each test instance is built, before its test switches any language.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
        Locale.setDefault(deviceLocale);
    }

    /** Taps the view and opens the screen the tap started. */
    private static <T extends Activity> ActivityController<T> tapOpen(Activity screen, int id, Class<T> next) {
        // Asserts that the tap started the expected screen, then builds and sets it up from that
        // intent so its extras reach it; the controller is returned so a caller can drive later
        // lifecycle steps.
        screen.findViewById(id).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup();
    }

    /** The list's row at the position, once laid out. */
    private static View row(Activity screen, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Returns null for a position that has not been laid out, which would throw here, hence
        // the idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(text);
    }

    @Test
    public void anAppLanguagePickedInSettingsRestartsHomeInIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LanguageSettingActivity hub = tapOpen(settings, R.id.language_layout, LanguageSettingActivity.class).get();
        // Before any choice the hub shows English.
        assertEquals("English", ((TextView) hub.findViewById(R.id.tv_app_language)).getText().toString());
        LanguageClickActivity picker = tapOpen(hub, R.id.imgLanguage, LanguageClickActivity.class).get();

        search(picker, "esp");
        // Typing esp leaves a single match in the filtered list.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        row(picker, 0).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("ConfirmDialog2");
        // tv_first in the dialog tagged ConfirmDialog2 confirms the switch.
        confirm.getDialog().findViewById(R.id.tv_first).performClick();

        Intent home = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK in the flags means Home restarts as a fresh task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The restarted Home must run in Spanish (Spain) and LanguageManager must report es; a new
        // hub then shows the language's own name.
        assertEquals(new Locale("es", "ES"), restarted.getResources().getConfiguration().getLocales().get(0));
        assertEquals("es", LanguageManager.getInstance(restarted).getLanguageCode());
        hub = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        assertEquals("Español", ((TextView) hub.findViewById(R.id.tv_app_language)).getText().toString());
    }

    @Test
    public void aTranslationLanguageIsPickedAndKept() {
        ActivityController<LanguageSettingActivity> hubController = Robolectric.buildActivity(LanguageSettingActivity.class).setup();
        LanguageSettingActivity hub = hubController.get();
        ActivityController<LanguageTranslateActivity> pickerController = tapOpen(hub, R.id.llTranslateLang, LanguageTranslateActivity.class);
        LanguageTranslateActivity picker = pickerController.get();
        search(picker, "fren");
        row(picker, 0).performClick();
        // Leaving the screen keeps the choice; the hub shows it on its return.
        pickerController.pause().stop().destroy();
        // Pausing and resuming runs the hub's resume path again, where it must pick up the new
        // choice.
        hubController.pause().resume();
        assertEquals("fr", AppSettings.getInstance().getTranslateLanguage());
        assertEquals("French", ((TextView) hub.findViewById(R.id.tv_translate_language)).getText().toString());

        picker = Robolectric.buildActivity(LanguageTranslateActivity.class).setup().get();
        search(picker, "fren");
        // A new picker marks the kept choice: the filtered French row shows iv_selected, while
        // with the search cleared, row 0 is some other language and its mark is INVISIBLE.
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.iv_selected).getVisibility());
        search(picker, "");
        assertEquals(View.INVISIBLE, row(picker, 0).findViewById(R.id.iv_selected).getVisibility());
    }
}
