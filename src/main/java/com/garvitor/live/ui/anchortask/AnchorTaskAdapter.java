/*
 * Builds task list rows from AnchorTaskResponse items using two holder kinds, one for section
 * headers and one for tasks. The base multi-item adapter picks the view type per item,
 * onCreateDefViewHolder picks the holder for it, and convert hands the item to that holder's bind.
 */
package com.garvitor.live.ui.anchortask;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.garvitor.live.api.model.AnchorTaskResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemAnchorTaskBinding;
import com.garvitor.live.databinding.ItemTextBinding;
import com.garvitor.live.ui.anchortask.holder.TaskHeaderHolder;
import com.garvitor.live.ui.anchortask.holder.TaskItemHolder;

import java.util.List;

public class AnchorTaskAdapter extends BaseMultiItemQuickAdapter<AnchorTaskResponse, BaseViewHolder> {
    public AnchorTaskAdapter(List<AnchorTaskResponse> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorTaskResponse item) {
        // Each holder binds its own layout, so this adapter needs no per-type branching here.
        helper.bind(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the header holder on a text layout; every other type gets the task item
        // holder.
        if (viewType == 1) {
            return new TaskHeaderHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new TaskItemHolder(ItemAnchorTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
