package com.garvitor.live.ui.me.bean;

import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;

import java.text.Normalizer;

/**
 * Writes a name in Latin letters, for sorting and indexing language lists: Chinese in pinyin,
 * other scripts transliterated, accents dropped ("繁體中文" gives "fan ti zhong wen", "Türkçe"
 * gives "Turkce"). Before Android 10, which lacks the transliterator, only accents are dropped.
 */
public class PinyinHelper {

    private final Transliterator transliterator;

    public PinyinHelper(Context context) {
        transliterator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Transliterator.getInstance("Any-Latin; Latin-ASCII") : null;
    }

    public String getPinyin(String name) {
        if (name == null) {
            return "";
        }
        if (transliterator != null) {
            return transliterator.transliterate(name);
        }
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
