package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Stand-in for NewbieGuide (com.app.hubert:guide, not served), the members the app calls: a guide
 * is a layer of pages shown over a page's screen, each pointing at views, shown a set number of
 * times per label.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
