/*
 * Turns an UpgradeTaskInfo into ViewPager pages, one for each task in its list. Each page is
 * inflated when the pager asks for it and filled from the task's targets and the info's current
 * figures. It is then added to the container and returned as its own key, and it is removed when
 * the pager drops it.
 */
package com.garvitor.live.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvitor.live.R;
import com.garvitor.live.api.model.UpgradeTask;
import com.garvitor.live.api.model.UpgradeTaskInfo;

import java.util.List;

/**
 * The live report's task banner: one page per level task, with what the level requires against
 * the user's figures, and whether the user has reached it.
 */
public class TaskBannerAdapter extends PagerAdapter {

    private final UpgradeTaskInfo taskInfo;
    private final List<UpgradeTask> tasks;
    private final Context context;

    public TaskBannerAdapter(UpgradeTaskInfo taskInfo, int currentPos, Context context) {
        this.taskInfo = taskInfo;
        // Keeps the info's task list as it is given; the page count and the page contents follow
        // that list.
        this.tasks = taskInfo.getTasks();
        this.context = context;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A task counts as reached when its level is at or below the user's level: with the user
        // at level 2, the tasks for levels 1 and 2 read reached and the task for level 3 reads in
        // progress.
        UpgradeTask task = tasks.get(position);
        // Inflated without attaching, so that the addView below adds the page exactly once; each
        // figure line then pairs the user's current value with the task's target.
        View page = LayoutInflater.from(context).inflate(R.layout.item_task_banner, container, false);
        ((TextView) page.findViewById(R.id.tv_task_level)).setText(context.getString(R.string.task_level, task.getLevel()));
        ((TextView) page.findViewById(R.id.tv_task_state)).setText(task.getLevel() <= taskInfo.getLevel()
                ? R.string.task_reached : R.string.task_in_progress);
        ((TextView) page.findViewById(R.id.tv_task_coins)).setText(context.getString(R.string.task_coins,
                taskInfo.getCurrentCumulativeCoins(), task.getTargetCoins()));
        ((TextView) page.findViewById(R.id.tv_task_days)).setText(context.getString(R.string.task_days,
                taskInfo.getCurrentActiveDays(), task.getAvtiveDays()));
        ((TextView) page.findViewById(R.id.tv_task_duration)).setText(context.getString(R.string.task_duration,
                taskInfo.getCurrentAvgDuration(), task.getDuration()));
        ((TextView) page.findViewById(R.id.tv_task_calls)).setText(context.getString(R.string.task_calls,
                taskInfo.getCurrentCallTimes(), task.getCallTimes()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key that instantiateItem returns, so identity is the match.
        return view == object;
    }
}
