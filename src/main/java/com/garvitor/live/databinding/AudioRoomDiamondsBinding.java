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
 * Binds layout audio_room_diamonds (AudioRoomDiamondsActivity): b close, c the switch between
 * the exchanges, d the balance panels, e back, f the exchange offers, g recharge, h the gem
 * panel, i the gems, j the diamond panel, k the diamonds.
 */
public class AudioRoomDiamondsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final FrameLayout d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final TextView i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final TextView k;

    public AudioRoomDiamondsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        b = root.findViewById(R.id.close_button);
        c = root.findViewById(R.id.switch_button);
        d = root.findViewById(R.id.balance_panels);
        e = root.findViewById(R.id.back_button);
        f = root.findViewById(R.id.exchange_list);
        g = root.findViewById(R.id.recharge_button);
        h = root.findViewById(R.id.gem_panel);
        i = root.findViewById(R.id.gem_text);
        j = root.findViewById(R.id.diamond_panel);
        k = root.findViewById(R.id.diamond_text);
        setRootTag(root);
    }
}
