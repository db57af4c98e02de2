package com.garvitor.live.ui.audio.v2;

import java.io.Serializable;

/**
 * A game tag of a voice room (TypeTagAdapter, AudioTagAdapter): its words, its game type (1002,
 * 1003, 1004 or another) and whether it is checked.
 */
public class TagItem implements Serializable {
    private String text;
    private int type;
    private boolean checked;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }
}
