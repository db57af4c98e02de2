package com.garvitor.live.ui.me.bean;

/**
 * One row of a language list: the language's tag (translation languages) or its index in
 * AppSettings.languageNames (app languages), its shown name, the name in Latin letters that the
 * list is sorted and indexed by, and whether it is the chosen one.
 */
public class LanguageItem {
    public String languageTag;
    public String name;
    public String pinyin;
    public int index;
    public boolean selected;

    public LanguageItem(String languageTag, String name, String pinyin) {
        this(languageTag, name, pinyin, -1);
    }

    public LanguageItem(String languageTag, String name, String pinyin, int index) {
        this.languageTag = languageTag;
        this.name = name;
        this.pinyin = pinyin;
        this.index = index;
    }

    /** The letter of the index bar the row is listed under: A to Z, else "#". */
    public char getSection() {
        char first = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? first : '#';
    }
}
