package com.garvitor.live.utils;

import android.content.Context;

import com.garvitor.live.config.AppSettings;

import java.util.Locale;

/**
 * Reads and saves the language choices that LanguageManager keeps, in the forms the screens show
 * them: the app language's name and the translation language's tag and name.
 */
public class LocaleUtils {

    public static void saveAppLanguage(Context context, int index) {
        AppSettings.getInstance().setAppLanguageIndex(index);
    }

    public static String getAppLanguageName(Context context) {
        return AppSettings.languageNames.get(LanguageManager.getInstance(context).getAppLanguageIndex());
    }

    /** The chosen translation language, or while none is chosen the device's language. */
    public static String getTranslateLanguageTag(Context context) {
        String tag = AppSettings.getInstance().getTranslateLanguage();
        return tag != null ? tag : Locale.getDefault().getLanguage();
    }

    public static String getTranslateLanguageName(Context context) {
        return Locale.forLanguageTag(getTranslateLanguageTag(context)).getDisplayName();
    }

    /** The language chat and live messages are translated into. */
    public static String getLanguage(Context context) {
        return getTranslateLanguageTag(context);
    }
}
