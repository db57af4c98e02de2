/*
 * Adapts the level tasks into a horizontal row. The list starts empty until setTasks is called,
 * and each item is sized to a fixed share of the screen width given at construction. One position,
 * currentPos at first, is drawn selected at full opacity while the rest are dimmed.
 */
package com.garvitor.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitor.live.R;
import com.garvitor.live.api.model.UpgradeTask;
import com.garvitor.live.api.model.UpgradeTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The live report's row of level tasks, each 40% of the screen wide: the level's icon (reached or
 * not) and name; the task the banner shows is marked.
 */
public class TaskProgressAdapter extends RecyclerView.Adapter<TaskProgressAdapter.Holder> {

    private final UpgradeTaskInfo taskInfo;
    private final int itemWidth;
    private List<UpgradeTask> tasks = new ArrayList<>();
    private int selectedPosition;

    public TaskProgressAdapter(UpgradeTaskInfo taskInfo, int currentPos, int screenWidth) {
        this.taskInfo = taskInfo;
        this.selectedPosition = currentPos;
        // The cast truncates: a 1080 px screen gives items 432 px wide.
        this.itemWidth = (int) (screenWidth * 0.4f);
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setTasks(List<UpgradeTask> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the old selection loses its highlight and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_progress, parent, false);
        // The width is set on the inflated params before the holder is made, which overrides the
        // layout's own width.
        view.getLayoutParams().width = itemWidth;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UpgradeTask task = tasks.get(position);
        // Green when the task's level is at or below the user's (reached), grey otherwise.
        holder.icon.setImageResource(task.getLevel() <= taskInfo.getLevel() ? R.drawable.placeholder_green : R.drawable.placeholder_grey);
        holder.name.setText(holder.itemView.getContext().getString(R.string.task_level, task.getLevel()));
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_task_icon);
            name = view.findViewById(R.id.item_task_level);
        }
    }
}
