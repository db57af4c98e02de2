/*
 * Holds no state: it only wires click handlers, so the back arrow finishes the screen and each row
 * starts its own settings screen on top of this one, and leaving that screen returns here.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.ActivitySettingBinding;

/**
 * The settings screen of the Me tab: opens the language settings and the message notification
 * settings.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Starts the screen from whatever context the caller passes; no extras are needed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initStatusBar();
        binding.ivBack.setOnClickListener(view -> finish());
        binding.languageLayout.setOnClickListener(view -> LanguageSettingActivity.start(this));
        binding.messageLayout.setOnClickListener(view -> MessageOFFNSoundActivity.start(this));
    }
}
