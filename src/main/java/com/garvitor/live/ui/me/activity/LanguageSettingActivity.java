/*
 * Settings entry screen that shows the current app language and translation language names and
 * opens LanguageClickActivity or LanguageTranslateActivity. Both names are read again in onResume,
 * so returning from either list shows what was saved there.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.LanguageSettingBinding;
import com.garvitor.live.utils.LocaleUtils;

public class LanguageSettingActivity extends BaseActivity<LanguageSettingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.language_setting;
    }

    @Override
    protected void initView() {

    }
    private void onViewClick(View view){
        // Dispatches by view id: ivBack closes, imgLanguage opens the app-language list and
        // llTranslateLang opens the translation-language list.
        int id = view.getId();
        if (id == R.id.ivBack){
            finish();
        }else if (id == R.id.imgLanguage){
            LanguageClickActivity.start(this);
        }else if (id == R.id.llTranslateLang){
            LanguageTranslateActivity.start(this);
        }
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        initStatusBar();
        binding.ivBack.setOnClickListener(this::onViewClick);
        binding.translateLanguageLayout.setOnClickListener(this::onViewClick);
        binding.appLanguageLayout.setOnClickListener(this::onViewClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvAppLanguage.setText(LocaleUtils.getAppLanguageName(this));
        binding.tvTranslateLanguage.setText(LocaleUtils.getTranslateLanguageName(this));
    }
}
