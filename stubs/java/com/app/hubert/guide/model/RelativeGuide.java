package com.app.hubert.guide.model;

/** Stand-in for NewbieGuide's RelativeGuide: a layout placed beside a highlighted view. */
public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
