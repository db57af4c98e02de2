/*
 * Builds all its content in code when constructed: one row per country from AppSettings' cached
 * list, stacked vertically in a ScrollView on a white, focusable popup. The list is read only at
 * construction, so the rows reflect the list as it was then. Tapping a row reports the country and
 * then dismisses the popup, which in turn fires the listener's onDismiss. Any other dismissal
 * fires only onDismiss. The listener is looked up at call time, so setListener may come after
 * construction.
 */
package com.garvitor.live.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvitor.live.R;
import com.garvitor.live.api.model.CountryItem;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.utils.DensityUtil;

import java.util.List;

/**
 * The countries of the voice rooms (the cached country list), to pick the one whose rooms the
 * lists show; the current one is marked. A pick goes to the listener, and so does the popup's end.
 */
public class AudioTypePopup extends PopupWindow {

    public interface AudioTypeListener {
        void onTypeSelected(CountryItem item);

        void onDismiss();
    }

    private AudioTypeListener listener;

    public AudioTypePopup(Context context, int height, int width, int currentType) {
        // PopupWindow takes width before height, the reverse of this constructor's parameter
        // order.
        super(width, height);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        List<CountryItem> countries = AppSettings.getInstance().getCountryList();
        // A missing list leaves the popup empty rather than failing.
        if (countries != null) {
            for (CountryItem item : countries) {
                // Marks the row whose country id equals currentType; no row is marked if no id
                // matches.
                rows.addView(row(context, item, item.getCountryId() == currentType));
            }
        }
        ScrollView content = new ScrollView(context);
        content.addView(rows);
        setContentView(content);
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    private View row(Context context, CountryItem item, boolean current) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp of padding on every side, converted to pixels. The name reuses it as its left gap
        // from the flag.
        int padding = DensityUtil.dp2px(10);
        row.setPadding(padding, padding, padding, padding);
        row.setSelected(current);
        row.setBackgroundResource(R.drawable.topic_chip);
        ImageView flag = new ImageView(context);
        // Glide loads the flag from the item's value into a fixed 24 by 16 dp box.
        Glide.with(flag).load(item.getNationalFlag()).into(flag);
        row.addView(flag, new LinearLayout.LayoutParams(DensityUtil.dp2px(24), DensityUtil.dp2px(16)));
        TextView name = new TextView(context);
        name.setText(item.getCountryName());
        name.setTextColor(Color.BLACK);
        name.setPadding(padding, 0, 0, 0);
        row.addView(name);
        // The listener is called before dismiss, so it sees the pick before onDismiss.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeSelected(item);
            }
            dismiss();
        });
        return row;
    }

    public void setListener(AudioTypeListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Drops down below the anchor view's bottom-left corner.
        showAsDropDown(anchor);
    }
}
