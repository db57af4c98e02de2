package com.garvitor.live.ui.me.bean;

import java.util.Comparator;

/**
 * Orders language rows by their Latin-letter name, the rows under "#" (no letter) last.
 */
public class LanguageComparator implements Comparator<LanguageItem> {

    @Override
    public int compare(LanguageItem a, LanguageItem b) {
        boolean aOther = a.getSection() == '#';
        boolean bOther = b.getSection() == '#';
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.pinyin.compareToIgnoreCase(b.pinyin);
    }
}
