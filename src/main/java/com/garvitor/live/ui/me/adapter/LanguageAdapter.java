package com.garvitor.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.ui.me.bean.LanguageItem;

/**
 * The rows of a language list: the name, marked when it is the chosen language.
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public LanguageAdapter() {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.name);
        helper.getView(R.id.iv_selected).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }

    /** The first row listed under the letter of the index bar; -1 when none is. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSection() == section) {
                return i;
            }
        }
        return -1;
    }
}
