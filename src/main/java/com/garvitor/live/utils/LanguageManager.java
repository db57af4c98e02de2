package com.garvitor.live.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.garvitor.live.config.AppSettings;

import java.util.Locale;

/**
 * The app's language: the chosen entry of AppSettings.languageNames (whose locale is
 * AppSettings.localeCodes at the same index), the code the server keys its localized names by,
 * and the language chat messages are translated into. All are kept in AppSettings. Each screen
 * applies the chosen locale to its context as it attaches (wrap), so the screens started after a
 * change (HomeActivity.restart) show it; with none chosen the device's language stays.
 */
public class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The chosen language, or while none is chosen the entry of the device's language (else 0). */
    public int getAppLanguageIndex() {
        int index = AppSettings.getInstance().getAppLanguageIndex();
        if (index >= 0) {
            return index;
        }
        String device = Locale.getDefault().getLanguage();
        for (int i = 0; i < AppSettings.localeCodes.size(); i++) {
            if (localeOf(i).getLanguage().equals(device)) {
                return i;
            }
        }
        return 0;
    }

    public void setAppLanguageCode(String code) {
        AppSettings.getInstance().setAppLanguageCode(code);
    }

    public String getLanguageCode() {
        return AppSettings.getInstance().getAppLanguageCode();
    }

    public void setTranslateLanguage(String tag) {
        AppSettings.getInstance().setTranslateLanguage(tag);
    }

    /** The context a screen attaches, in the chosen language. */
    public Context wrap(Context base) {
        int index = AppSettings.getInstance().getAppLanguageIndex();
        if (index < 0 || index >= AppSettings.localeCodes.size()) {
            return base;
        }
        Locale locale = localeOf(index);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return base.createConfigurationContext(config);
    }

    /** "hi_IN" is hi-IN; "in_ID" is Indonesian, whose old code Locale also accepts. */
    private static Locale localeOf(int index) {
        String[] parts = AppSettings.localeCodes.get(index).split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
