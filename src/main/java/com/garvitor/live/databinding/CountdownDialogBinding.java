/*
 * Holds a dialog's title, content, ok, cancel and close views, plus a countdown row with one text
 * each for day, hour, minute and second.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout countdown_dialog (CountdownDialog).
 */
public class CountdownDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout countdownLayout;
    /**
     * The four unit texts are separate fields, and this class writes no values, so whatever code
     * runs the countdown must set each one itself.
     */
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView hour;
    @NonNull
    public final TextView minute;
    @NonNull
    public final TextView second;

    /**
     * Finds all ten views by id from an already inflated root; an id missing from the layout
     * leaves its field null.
     */
    public CountdownDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        ok = root.findViewById(R.id.ok);
        cancel = root.findViewById(R.id.cancel);
        close = root.findViewById(R.id.close);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        day = root.findViewById(R.id.day);
        hour = root.findViewById(R.id.hour);
        minute = root.findViewById(R.id.minute);
        second = root.findViewById(R.id.second);
        // Tags root with the binding once every field is set.
        setRootTag(root);
    }
}
