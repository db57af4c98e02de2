/*
 * Keeps the notification settings screen's back button, three switches, and the special-setting
 * row with its line in final fields, looked up once by id. Switch states are neither bound nor
 * observed here.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout activity_message_offn_sound (MessageOFFNSoundActivity): back, the sound and vibrate
 * switches, and the special-setting row with the message switch.
 */
public class ActivityMessageOffnSoundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as CompoundButton, so the layout may use a Switch, CheckBox or ToggleButton at these
     * ids. isChecked and setOnCheckedChangeListener work on any of them.
     */
    @NonNull
    public final CompoundButton switchSound;
    @NonNull
    public final CompoundButton switchVibrate;
    @NonNull
    public final CompoundButton switchMessage;
    @NonNull
    public final View rlSpecialSetting;
    @NonNull
    public final View specialSettingLine;

    public ActivityMessageOffnSoundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        switchSound = root.findViewById(R.id.switch_sound);
        switchVibrate = root.findViewById(R.id.switch_vibrate);
        switchMessage = root.findViewById(R.id.switch_message);
        rlSpecialSetting = root.findViewById(R.id.rl_special_setting);
        specialSettingLine = root.findViewById(R.id.special_setting_line);
        setRootTag(root);
    }
}
