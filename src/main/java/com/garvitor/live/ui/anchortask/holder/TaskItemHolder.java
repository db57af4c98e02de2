package com.garvitor.live.ui.anchortask.holder;

import com.garvitor.live.R;
import com.garvitor.live.api.model.AnchorTaskResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemAnchorTaskBinding;

/**
 * A task of the task centre: title, progress (finished of quantity), reward, and the button by
 * status (1 go, 2 claim, 3 claimed); a tap on the button reaches the screen as a child click.
 */
public class TaskItemHolder extends BaseViewHolder<AnchorTaskResponse, ItemAnchorTaskBinding> {

    public TaskItemHolder(ItemAnchorTaskBinding binding) {
        super(binding);
        addOnClickListener(R.id.tv_action);
    }

    @Override
    public void bind(AnchorTaskResponse item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvProgress.setText(item.getFinished() + "/" + item.getQuantity());
        binding.tvCoin.setText("+" + item.getCoin());
        binding.tvAction.setText(item.getStatus() == 1 ? R.string.task_go
                : item.getStatus() == 2 ? R.string.task_claim : R.string.task_claimed);
        binding.tvAction.setEnabled(item.getStatus() == 1 || item.getStatus() == 2);
    }
}
