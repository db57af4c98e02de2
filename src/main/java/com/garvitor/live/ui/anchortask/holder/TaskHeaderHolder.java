/*
 * Binds a task-centre section header row, setting its title and painting its background with the
 * item's colour.
 */
package com.garvitor.live.ui.anchortask.holder;

import android.graphics.Color;

import com.garvitor.live.api.model.AnchorTaskResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemTextBinding;

/**
 * A section header of the task centre: its title on its background colour.
 */
public class TaskHeaderHolder extends BaseViewHolder<AnchorTaskResponse, ItemTextBinding> {

    public TaskHeaderHolder(ItemTextBinding binding) {
        super(binding);
    }

    @Override
    public void bind(AnchorTaskResponse item) {
        binding.titleText.setText(item.getAdapterTitle());
        // getBgColor must hold a colour that parseColor accepts, such as #RRGGBB or #AARRGGBB; any
        // other string makes it throw IllegalArgumentException.
        binding.getRoot().setBackgroundColor(Color.parseColor(item.getBgColor()));
    }
}
