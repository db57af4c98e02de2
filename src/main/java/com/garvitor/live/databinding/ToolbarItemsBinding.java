/*
 * Abstract binding for a toolbar of image and text buttons whose constructor keeps none of them as
 * fields, passing only the binding component, root and local field count to ViewDataBinding.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemsBinding extends ViewDataBinding {
    protected ToolbarItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftBtn0, ImageView leftBtn1, ImageView btnLang, TextView leftBtnText, TextView btnClear, TextView btnFilter, TextView btnLanguage, TextView btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
