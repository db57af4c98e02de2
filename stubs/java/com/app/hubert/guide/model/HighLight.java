package com.app.hubert.guide.model;

/** Stand-in for NewbieGuide's highlight: the shapes a highlighted view may be drawn in. */
public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
