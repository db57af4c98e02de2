/*
 * Holds the lucky-board screen's board, ad container, close button and loading view in final
 * fields, found once by id at construction.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;
import com.garvitor.live.ads.AdLimitLayout;
import com.garvitor.live.ui.adsgetcoin.NineLuckyPanel;

/**
 * Binds layout activity_nine_lucky_panel (NineLuckyPanelActivity): the board, the native ad container, close and the loading spinner.
 */
public class ActivityNineLuckyPanelBinding extends ViewDataBinding {
    /**
     * NineLuckyPanel and AdLimitLayout are the app's own view classes, and the lookups cast to
     * them. lucky_panel and ad_container must be those classes or subclasses.
     */
    @NonNull
    public final NineLuckyPanel luckyPanel;
    @NonNull
    public final AdLimitLayout adContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View loadingView;

    public ActivityNineLuckyPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        luckyPanel = root.findViewById(R.id.lucky_panel);
        adContainer = root.findViewById(R.id.ad_container);
        ivClose = root.findViewById(R.id.iv_close);
        loadingView = root.findViewById(R.id.loading_view);
        setRootTag(root);
    }
}
