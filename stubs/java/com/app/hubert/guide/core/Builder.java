package com.app.hubert.guide.core;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide's builder: the label the shown count is kept under, how many times the
 * guide may show, its pages and its listener.
 */
public class Builder {

    final Fragment fragment;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the guide (unless shown its number of times under its label) and returns its controller. */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
