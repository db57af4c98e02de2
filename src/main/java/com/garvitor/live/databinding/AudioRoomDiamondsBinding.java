/*
 * Caches the room diamonds screen's views: close and back buttons, a switch button, a FrameLayout
 * of balance panels, separate gem and diamond panels with their count TextViews, a RecyclerView of
 * exchange offers and a recharge button.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;

/**
 * Binds layout audio_room_diamonds (AudioRoomDiamondsActivity): closeButton close, switchButton
 * the switch between the exchanges, balancePanels the balance panels, backButton back,
 * exchangeList the exchange offers, rechargeButton recharge, gemPanel the gem panel, gemText the
 * gems, diamondPanel the diamond panel, diamondText the diamonds.
 */
public class AudioRoomDiamondsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView switchButton;
    /**
     * balancePanels, gemPanel and diamondPanel are kept as separate fields, so code can show or
     * hide each panel on its own.
     */
    @NonNull
    public final FrameLayout balancePanels;
    @NonNull
    public final ImageView backButton;
    /**
     * exchangeList is a RecyclerView, so it shows nothing until the screen gives it an adapter and
     * a layout manager.
     */
    @NonNull
    public final RecyclerView exchangeList;
    @NonNull
    public final TextView rechargeButton;
    @NonNull
    public final LinearLayout gemPanel;
    @NonNull
    public final TextView gemText;
    @NonNull
    public final LinearLayout diamondPanel;
    @NonNull
    public final TextView diamondText;

    /**
     * Ten lookups run once here; every later access reads the cached field without searching the
     * tree again.
     */
    public AudioRoomDiamondsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        closeButton = root.findViewById(R.id.close_button);
        switchButton = root.findViewById(R.id.switch_button);
        balancePanels = root.findViewById(R.id.balance_panels);
        backButton = root.findViewById(R.id.back_button);
        exchangeList = root.findViewById(R.id.exchange_list);
        rechargeButton = root.findViewById(R.id.recharge_button);
        gemPanel = root.findViewById(R.id.gem_panel);
        gemText = root.findViewById(R.id.gem_text);
        diamondPanel = root.findViewById(R.id.diamond_panel);
        diamondText = root.findViewById(R.id.diamond_text);
        setRootTag(root);
    }
}
