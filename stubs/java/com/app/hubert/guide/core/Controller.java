/*
 * Shows only the first page's layouts as a layer on the activity's decor view, unlike NewbieGuide,
 * which steps through every page. remove() detaches the layer.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

/**
 * Stand-in for NewbieGuide's controller: shows the first page's layouts over the activity's
 * window; a tap on it (an everywhere-cancelable page) or remove() takes the guide away and tells
 * the listener. The times a label was shown are kept in shared preferences.
 */
public class Controller {

    private final Builder builder;
    private FrameLayout layer;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.fragment.getActivity() == null || builder.pages.isEmpty()) {
            return;
        }
        Context context = builder.fragment.getActivity();
        SharedPreferences prefs = context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = prefs.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        GuidePage page = builder.pages.get(0);
        layer = new FrameLayout(context);
        for (RelativeGuide relativeGuide : page.getRelativeGuides()) {
            LayoutInflater.from(context).inflate(relativeGuide.layout, layer, true);
        }
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), layer, true);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
            }
        }
        if (page.isEverywhereCancelable()) {
            layer.setOnClickListener(v -> remove());
        }
        ViewGroup decor = (ViewGroup) builder.fragment.getActivity().getWindow().getDecorView();
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    /** The guide's layer, while it shows. */
    public View getLayer() {
        return layer;
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
