package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/** Stand-in for NewbieGuide's listener: told when a guide shows and when it goes away. */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
