/*
 * Shows the user's saved quick replies in a list, lets them select rows in an edit mode and delete
 * them through a confirm dialog, and opens the editor to add new ones up to a cap of ten. The list
 * is fetched on every resume, so it refreshes after returning from the editor and after each
 * delete. The static selectedIds list holds the selection: row taps toggle ids in it, a row's
 * delete button adds its id, and confirming the dialog sends whatever it holds. Closing the page
 * posts an event so listeners elsewhere can refresh.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.RecyclerConstraintBinding;
import com.garvitor.live.ui.audio.fragment.MessageUpdateEvent;
import com.garvitor.live.ui.dialog.BottomConfirmDialog;
import com.garvitor.live.ui.me.adapter.QuickReplyAdapter;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 添加常用语页面
 */
public class AddQuickReplyActivity extends BaseActivity<RecyclerConstraintBinding> {

    /**
     * Starts empty so updateBottomState can run in initData before the first load; each successful
     * load replaces it with the server's list.
     */
    private List<QuickReply> quickReplies = new ArrayList<>();
    private QuickReplyAdapter adapter;
    /**
     * True while the page is in manage mode; drives the adapter's edit mode, the subtitle label
     * and whether row taps select.
     */
    private boolean editing;

    /**
     * Because it is static it outlives the activity, so initData clears it to drop ids left over
     * from an earlier visit.
     */
    public static List<Long> selectedIds = new ArrayList<>();
    /**
     * Reused to build the comma-separated id string for each delete request; reset at the start of
     * every confirm.
     */
    private StringBuffer selectedIdsBuffer = new StringBuffer();
    /**
     * Kept so onDestroy can cancel a request still in flight before its callback touches the views
     * of a destroyed page.
     */
    private Disposable queryDisposable;
    private Disposable deleteDisposable;
    /**
     * Id added by a row's delete button while its confirm dialog is open.
     */
    private Long pendingDeleteId;
    private LoadingDialog loadingDialog;
    private BottomConfirmDialog bottomDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_constraint;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        selectedIds.clear();
        initStatusBar();
        bindClickListeners();
        initRecyclerView();
        // Both run with editing false and the empty list, so the page opens in normal mode with
        // the add row enabled and a count of zero.
        updateManageMode();
        updateBottomState();
    }

    @Override
    public void finish() {
        // The event is posted on every close, whichever path called finish, so listeners refresh
        // even when nothing changed.
        super.finish();
        EventBus.getDefault().post(new MessageUpdateEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(queryDisposable);
        RxUtils.dispose(deleteDisposable);
        if (bottomDialog != null && bottomDialog.isShowing()){
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list and the count each time the
        // editor closes.
        loadQuickReplies();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddQuickReplyActivity.class));
    }

    private void bindClickListeners() {
        // The right icon view gets the left-button handler and the subtitle text gets the
        // right-button one; the whole root layout acts as the add button, which updateBottomState
        // disables at the cap.
        binding.rightIcon.setOnClickListener(this::onLeftButtonClick);
        binding.subtitleText.setOnClickListener(this::onRightButtonClick);
        binding.rootLayout.setOnClickListener(this::onAddButtonClick);
    }

    private void initRecyclerView() {
        adapter = new QuickReplyAdapter();
        binding.itemList.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.itemList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 更新右侧编辑按钮展示状态
     * */
    private void updateManageMode() {
        if (adapter != null) {
            // The whole adapter is redrawn because every row's look depends on edit mode.
            adapter.setEditMode(editing);
            adapter.notifyDataSetChanged();
        }
        if (!editing){
            binding.subtitleText.setText(getString(R.string.edit));
            binding.subtitleText.setTextColor(Color.parseColor("#FF333333"));
        } else {
            binding.subtitleText.setText(getString(2131886500));
            binding.subtitleText.setTextColor(Color.parseColor("#FFFD5068"));
        }
    }

    /**
     * 左侧按钮点击事件
     * 非编辑状态时关闭页面；编辑状态时取消编辑
     * */
    private void onLeftButtonClick(View view) {
        if (editing) {
            editing = false;
            selectedIds.clear();
            updateManageMode();
        } else {
            finish();
        }
    }

    /**
     * 右侧按钮点击事件
     * 非编辑状态点击进入编辑模式，编辑模式点击触发删除
     * */
    private void onRightButtonClick(View view) {
        if (!editing) {
            editing = true;
            updateManageMode();
        } else {
            showDeleteConfirmDialog();
        }
    }

    /**
     * 打开新增常用语页面
     * */
    private void onAddButtonClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "qucik_reply_add_button_click");
        // A second guard besides the disabled root layout: at ten items the tap is still recorded
        // for analytics, but the editor does not open.
        if (adapter.getItemCount() < 10) {
            EditorQuickReplyActivity.start(this);
        }
    }

    /**
     * 管理模式RecyclerItem的点击事件
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (!editing){
            return;
        }

        QuickReply quickReply = (QuickReply) baseAdapter.getData().get(position);
        if (selectedIds.contains(quickReply.getId())){
            // Long.valueOf forces List.remove(Object), so the id value is removed rather than the
            // element at that index.
            selectedIds.remove(Long.valueOf(quickReply.getId()));
        } else {
            selectedIds.add(Long.valueOf(quickReply.getId()));
        }
        // Only this row is redrawn to show its new checked state.
        adapter.notifyItemChanged(position);
    }

    /**
     * item子控件的点击事件
     */
    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (baseAdapter instanceof QuickReplyAdapter) {
            QuickReplyAdapter quickAdapter = (QuickReplyAdapter) baseAdapter;
            if (view.getId() == R.id.item_btn_delete){
                QuickReply replyBean = quickAdapter.getItem(position);
                if (replyBean != null) {
                    // The row's id joins the selection so the shared confirm path deletes it;
                    // pendingDeleteId remembers it so a cancel can take it back out.
                    selectedIds.add(Long.valueOf(replyBean.id));
                    pendingDeleteId = Long.valueOf(replyBean.id);
                    showDeleteConfirmDialog();
                }
            }
        }
    }

    private void loadQuickReplies() {
        loadingDialog.showDialog();
        // Each request carries a fresh random id and the current time in milliseconds.
        queryDisposable = ServiceFactory.getServerService().QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }

    private void onLoadSuccess(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        // quickReplies is what the cap check and the count read; the adapter gets the same
        // response data for the rows.
        quickReplies = (List<QuickReply>) response.getData();
        adapter.setNewData((List<QuickReply>) response.getData());
        updateBottomState();

        RxUtils.dispose(queryDisposable);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // On failure the previous list and count stay on screen.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(queryDisposable);
    }

    private void updateBottomState(){
        // Ten or more items disable and grey the add row; for example, with 10 replies the root
        // layout's tap listener no longer fires.
        if (quickReplies.size() >= 10) {
            // 已经达上限
            binding.rootLayout.setEnabled(false);
            binding.titleText.setTextColor(Color.parseColor("#FFE1E5EB"));
            binding.leftIcon.setBackground(getResources().getDrawable(R.drawable.quick_reply_btn_add_disable));
        } else {
            binding.rootLayout.setEnabled(true);
            binding.titleText.setTextColor(Color.parseColor("#2476FF"));
            binding.leftIcon.setBackground(getResources().getDrawable(R.drawable.quick_reply_btn_add));
        }
        // The current count is formatted into the add label, so 3 replies fill its placeholder
        // with 3.
        binding.titleText.setText(String.format(getString(R.string.quick_reply_add), quickReplies.size()));
    }

    private void deleteQuickReplies(StringBuffer ids) {
        loadingDialog.showDialog();
        // ids is a comma-separated list such as "3,7,12", built in onDeleteConfirmClick.
        deleteDisposable = ServiceFactory.getServerService().QuickReplyDelete(UUID.randomUUID().toString(), System.currentTimeMillis(), ids.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    private void onDeleteSuccess(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        // The selection is cleared before reloading so ids of deleted rows don't linger in the
        // shared list; edit mode stays on.
        selectedIds.clear();
        loadQuickReplies();
        RxUtils.dispose(deleteDisposable);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        // On failure the selection is kept so the user can confirm again.
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(deleteDisposable);
    }

    /**
     * 弹出删除确认框
     * */
    private void showDeleteConfirmDialog() {
        // With nothing selected no dialog opens, so the confirm handler is never reached with an
        // empty list.
        if (selectedIds == null || selectedIds.size() <= 0) {
            return;
        }

        // A new dialog is built on every call and stored in bottomDialog, which the three
        // listeners and onDestroy dismiss.
        bottomDialog = BottomConfirmDialog.newInstanceWithHideContent(getSupportFragmentManager(), true, true, getString(R.string.confirm_delete_quick_reply), "",
                getString(R.string.ok), getString(R.string.cancel), true, true);
        bottomDialog.build();
        bottomDialog.setOkListener(this::onDeleteConfirmClick);
        bottomDialog.setCancelListener(this::onDeleteCancelClick);
        bottomDialog.setCloseListener(this::onDialogDismissClick);
    }

    private void onDeleteConfirmClick(View view) {
        // 只提交本次选中的id
        selectedIdsBuffer.setLength(0);
        // Joins ids with commas and no trailing separator: for [3, 7, 12] the first pass appends 3
        // and later passes append ",7" and ",12", giving "3,7,12".
        for (int i = 0; i < selectedIds.size(); i++) {
            if (selectedIdsBuffer.length() > 0) {
                selectedIdsBuffer.append(",");
                selectedIdsBuffer.append("" + String.valueOf(selectedIds.get(i)));
            } else {
                selectedIdsBuffer.append("" + String.valueOf(selectedIds.get(i)));
            }
        }
        deleteQuickReplies(selectedIdsBuffer);
        // Once confirmed, the row's id is part of the request, so a later cancel must not take it
        // out.
        pendingDeleteId = null;
        bottomDialog.dismiss();
    }

    private void onDeleteCancelClick(View view) {
        dropPendingDelete();
        bottomDialog.dismiss();
    }

    private void onDialogDismissClick(View view) {
        dropPendingDelete();
        bottomDialog.dismiss();
    }

    /** A row's delete that the dialog did not confirm leaves the selection. */
    private void dropPendingDelete() {
        // List.remove(Object) drops one occurrence, so an id the user had selected before tapping
        // that row's delete stays selected.
        if (pendingDeleteId != null) {
            selectedIds.remove(pendingDeleteId);
            pendingDeleteId = null;
        }
    }

}
