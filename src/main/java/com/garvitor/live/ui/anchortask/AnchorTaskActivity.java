/*
 * Shows the anchor's task list with a coin score and lets the user open a task's link or claim its
 * reward. initData wires the back, refresh and rules controls and asks the presenter for tasks.
 * The presenter answers through the view methods: showTaskList builds the adapter rows, while
 * hideRefresh, showError and showEmptyState pick the loading layout's state from whether the
 * adapter has rows. A claim opens a loading dialog that hideRefresh dismisses, and a successful
 * claim reloads the list.
 */
package com.garvitor.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.AnchorTaskInfo;
import com.garvitor.live.api.model.AnchorTaskResponse;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.databinding.AnchorTaskBinding;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.ChatRouter;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AnchorTaskActivity extends BaseMvpActivity<AnchorTaskBinding, AnchorTaskPresenter, AnchorTaskView2> implements AnchorTaskView2 {

    /**
     * Holds header rows and task rows in one list; created empty in setupRecyclerView before any
     * data arrives.
     */
    private AnchorTaskAdapter taskAdapter;
    /**
     * Created on the first reward claim and reused; dismissed by hideRefresh once the claim
     * finishes.
     */
    private LoadingDialog taskDialog;

    @Override
    protected AnchorTaskPresenter createPresenter() {
        return new AnchorTaskPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_task;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    protected void initData() {
        setupTransparentStatusBar(true);

        binding.ivBack.setOnClickListener(v -> onBackClick(v));

        setupRecyclerView();

        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());

        binding.tvRules.setOnClickListener(v -> onRulesClick(v));

        // The first load; refresh and a successful reward claim call the same method again.
        presenter.loadTasks();
    }

    private void setupRecyclerView() {
        taskAdapter = new AnchorTaskAdapter(new ArrayList<>());
        taskAdapter.bindToRecyclerView(binding.recyclerView);

        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext(), RecyclerView.VERTICAL, false));

        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onTaskItemClick(adapter, view, position);
        });
    }

    private void onTaskItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Object> data = adapter.getData();
        // An empty list has no row to look up, so the click is ignored.
        if (data.size() == 0) {
            return;
        }
        Object object = data.get(position);
        if (object instanceof AnchorTaskResponse) {
            AnchorTaskResponse task = (AnchorTaskResponse) object;
            int taskStatus = task.getStatus();
            // Status 1 opens the task's link when it is not empty; status 2 shows the loading
            // dialog and claims the reward by task id; any other status, and header rows whose
            // status is unset, do nothing.
            switch (taskStatus) {
                case 1:
                    String link = task.getLink();
                    if (!TextUtils.isEmpty(link))
                        ChatRouter.open(SocialApplication.getAppContext(), link);
                    break;
                case 2:
                    showRewardDialog();
                    presenter.claimReward(task.getId());
                    break;
            }
        }
    }

    /**
     * Also completes a pending load-more, then shows content state 0 if the adapter has rows, or
     * state 2 if it is empty.
     */
    @Override
    public void hideRefresh() {
        binding.refreshLayout.setRefreshing(false);
        if (taskAdapter != null) {
            taskAdapter.loadMoreComplete();
            if (taskAdapter.getItemCount() > 0) {
                binding.loadingLayout.setViewState(0);
            } else {
                binding.loadingLayout.setViewState(2);
            }
        }
        if (taskDialog != null && taskDialog.isShowing()) {
            taskDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError() {
        // The toast gets 1000 as an argument; existing rows stay visible in state 0, otherwise the
        // layout switches to state 1.
        ToastUtils.showToast(1000);
        if (taskAdapter.getItemCount() > 0) {
            binding.loadingLayout.setViewState(0);
        } else {
            binding.loadingLayout.setViewState(1);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh() {
        presenter.loadTasks();
    }

    private void onRulesClick(View view) {
        AnchorTaskRulesActivity.start(this);
    }

    /**
     * Basic tasks come first under a white header, then everyday tasks under a grey one; a group
     * that is null or empty gets no header. For example, 2 basic and 3 everyday tasks make 7 rows:
     * header, 2, header, 3. A null data body leaves the list and score unchanged.
     */
    @Override
    public void showTaskList(ApiResponse<AnchorTaskInfo> response) {
        AnchorTaskInfo anchorTaskInfo = response.getData();
        if (anchorTaskInfo != null) {
            ArrayList<AnchorTaskResponse> tmp = anchorTaskInfo.getEverydayTask();
            ArrayList<AnchorTaskResponse> top = anchorTaskInfo.getBasicTask();
            ArrayList<AnchorTaskResponse> result = new ArrayList<>();
            if (top != null && top.size() > 0) {
                AnchorTaskResponse topHeader = new AnchorTaskResponse();
                topHeader.setAdapterType(1);
                topHeader.setBgColor("#ffffff");
                topHeader.setAdapterTitle(AppUtils2.getString(R.string.en_top_task));

                result.add(topHeader);
                result.addAll(top);
            }
            if (tmp != null && tmp.size() > 0) {
                AnchorTaskResponse normalHeader = new AnchorTaskResponse();
                normalHeader.setAdapterType(1);
                normalHeader.setBgColor("#F3F3F3");
                normalHeader.setAdapterTitle(AppUtils2.getString(R.string.en_task));

                result.add(normalHeader);
                result.addAll(tmp);
            }
            taskAdapter.setNewData(result);
            binding.tvScore.setText(String.valueOf(anchorTaskInfo.getCoin()));
        }
    }

    /**
     * State 3 is chosen only when no refresh is running and the adapter has no rows; otherwise the
     * content state 0 stays.
     */
    @Override
    public void showEmptyState() {
        if (!binding.refreshLayout.isRefreshing() && taskAdapter.getItemCount() <= 0) {
            binding.loadingLayout.setViewState(3);
        } else {
            binding.loadingLayout.setViewState(0);
        }
    }

    @Override
    public void showRewardResult(ApiResponse<String> response) {
        // Only code 200 reloads the list to show the updated task states; other codes and a null
        // response are ignored here.
        if (response != null && response.getCode() == 200) {
            // 领取奖励成功
            presenter.loadTasks();
        }
    }

    /**
     * The dialog is created lazily and not shown twice if a second claim is tapped while it is
     * still open.
     */
    private void showRewardDialog() {
        if (taskDialog == null) {
            taskDialog = LoadingDialog.create(getSupportFragmentManager());
        }
        if (taskDialog.isShowing()) {
            return;
        }
        taskDialog.showDialog();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AnchorTaskActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires the
        // new-task flag.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Builds the same intent as start without launching it, for callers that start it themselves.
     */
    public static Intent createIntent(Context context) {
        Intent starter = new Intent(context, AnchorTaskActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }
}
