package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide's page: the highlighted views (a tap on one with options runs its
 * listener) with the layouts placed beside them, the page's own layout, and whether a tap anywhere
 * closes it.
 */
public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private final List<RelativeGuide> relativeGuides = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(view);
        if (relativeGuide != null) {
            relativeGuides.add(relativeGuide);
        }
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highLights.add(view);
        if (options.onClickListener != null) {
            view.setOnClickListener(options.onClickListener);
        }
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickIds) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** The layouts placed beside the highlighted views. */
    public List<RelativeGuide> getRelativeGuides() {
        return relativeGuides;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
