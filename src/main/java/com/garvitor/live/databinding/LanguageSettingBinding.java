/*
 * Binds the language settings screen, back image, the app and translation language rows and their
 * value texts, each found by id once in the constructor; it has no inflate() factory, so it is
 * built from an existing root.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.R;

/**
 * Binds layout language_setting (LanguageSettingActivity): back, the app language row (id
 * imgLanguage) and the translation language row (id llTranslateLang) with their values.
 */
public class LanguageSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View appLanguageLayout;
    @NonNull
    public final View translateLanguageLayout;
    @NonNull
    public final TextView tvAppLanguage;
    @NonNull
    public final TextView tvTranslateLanguage;

    public LanguageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        // Both rows are typed View, so any view class may carry their ids, and only View methods
        // such as click listeners are reachable through these fields.
        appLanguageLayout = root.findViewById(R.id.imgLanguage);
        translateLanguageLayout = root.findViewById(R.id.llTranslateLang);
        tvAppLanguage = root.findViewById(R.id.tv_app_language);
        tvTranslateLanguage = root.findViewById(R.id.tv_translate_language);
        setRootTag(root);
    }
}
