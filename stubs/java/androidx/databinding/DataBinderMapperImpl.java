/*
 * Replacement of the data-binding runtime (androidx.databinding:databinding-runtime is not served):
 * the mapper the runtime starts from, as the data-binding compiler writes it for an app. It
 * collects the app's own mapper and hands every lookup to it.
 */
package androidx.databinding;

import android.view.View;

import com.garvitor.live.AppDataBinderMapper;

class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper appMapper = new AppDataBinderMapper();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return appMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper.getLayoutId(tag);
    }
}
