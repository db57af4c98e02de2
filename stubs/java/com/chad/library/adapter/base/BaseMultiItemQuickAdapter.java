/*
 * Replacement of BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (the library is not
 * served): a BaseQuickAdapter whose rows take their view type from the item (MultiItemEntity).
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : item.getItemType();
    }
}
