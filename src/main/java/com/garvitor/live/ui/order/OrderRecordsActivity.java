/*
 * Order history screen that loads a paged list of OrderResponse items through the presenter and
 * lets the user pay for an order again. Pull-to-refresh and the first load request page 1, and
 * scrolling to the end requests the next page; the presenter reports back through onDataLoaded,
 * onMoreDataLoaded, the state callbacks and onRequestComplete. Tapping an order either opens the
 * in-app pay or subscription screen directly or asks the presenter for a repay link, which
 * onUrlLoaded opens in an external browser or a web view.
 */
package com.garvitor.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.OrderResponse;
import com.garvitor.live.api.model.RepayResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.base.common.web.WebViewActivity;
import com.garvitor.live.databinding.OrderRecordsBinding;
import com.garvitor.live.ui.order.adapter.OrderRecordsAdapter;
import com.garvitor.live.ui.order.contract.OrderRecordsPresenter;
import com.garvitor.live.ui.order.contract.OrderRecordsView;
import com.garvitor.live.ui.order.presenter.OrderRecordsPresenterImpl;
import com.garvitor.live.ui.pay.PayActivity;
import com.garvitor.live.ui.subscription.SubscriptionActivity;
import com.garvitor.live.utils.ToastUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.garvitor.live.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordsActivity extends BaseMvpActivity<OrderRecordsBinding, OrderRecordsPresenter, OrderRecordsView> implements OrderRecordsView {
    private LoadingDialog loadingDialog;
    private OrderRecordsAdapter adapter;
    /**
     * One-based page number shared by refresh and load-more; each request asks for 20 items.
     */
    private int page = 1;

    private void fetchRecords(boolean refresh) {
        // Refresh or an empty list restarts at page 1; otherwise the page moves forward before the
        // request. Example: first load asks page 1, two load-mores ask pages 2 and 3, and a
        // refresh goes back to 1.
        if ((refresh) || (adapter.getData().size() == 0)) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadOrderRecords(page, 20, refresh);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLoadMore() {
        fetchRecords(false);
    }

    private void onRefresh() {
        fetchRecords(true);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both guards stop a tap that comes in while the list is empty or shorter than the tapped
        // position.
        List<Object> data = adapter.getData();
        if (data.size() == 0) {
            return;
        }
        if (position >= data.size()) {
            return;
        }
        Object obj = data.get(position);
        if (obj instanceof OrderResponse) {
            OrderResponse response = (OrderResponse) obj;
            String event = null;
            // Status 1 logs the continue event and statuses 3 and 4 log pay-again; any other
            // status leaves event null and nothing is logged.
            switch (response.getOrderStatus()) {
                case 1:
                    event = "order_continue_click";
                    break;
                case 4:
                case 3:
                    event = "order_payagain_click";
                    break;
            }
            if(!TextUtils.isEmpty(event)){
                MobclickAgent.onEvent(SocialApplication.getInstance(), event);
            }
            // payMethod 1 opens a local screen chosen by payType, PayActivity for 1 and
            // SubscriptionActivity otherwise. Any other method shows the loading dialog and waits
            // for the presenter to answer through onUrlLoaded.
            if(response.getPayMethod()==1){
                if(response.getPayType()==1){
                    PayActivity.startWithType(SocialApplication.getInstance(), response.getPayMethod());
                }else{
                    SubscriptionActivity.startWithType(SocialApplication.getInstance(), response.getPayMethod());
                }
            }else{
                int id = response.getId();
                loadingDialog.showDialog();
                presenter.requestRepayUrl(id);
            }
        }
    }

    /**
     * 启动记录界面
     *
     * @param context the context
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrderRecordsActivity.class);
        // A context that is not an Activity, such as the application, needs NEW_TASK or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        initStatusBar();
        binding.ivBack.setOnClickListener(this::onBackClick);
        loadingDialog = LoadingDialog.create(getSupportFragmentManager());
        adapter = new OrderRecordsAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new DividerDecoration());
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnLoadMoreListener(this::onLoadMore, binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        //第一次加载，默认刷新数据
        fetchRecords(true);
        // The click listener is set after the first fetch starts; a tap needs items, which only
        // arrive later.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_records;
    }

    @Override
    public void onRequestComplete() {
        // Ends pull-to-refresh, then shows state 0 when the list has items and state 2 when it is
        // empty, and closes the loading dialog that an item tap may have opened.
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
            if (adapter.getItemCount() > 0) {
                binding.stateLayout.setViewState(0);
            } else {
                binding.stateLayout.setViewState(2);
            }
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showEmptyState() {
        // Keeps existing items visible (state 0); state 1 only when the list is empty.
        if (adapter.getItemCount() > 0) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(1);
        }
    }

    @Override
    public void showErrorState() {
        // The error toast shows on every failure; the state choice is the same as for the empty
        // case.
        ToastUtils.show(false, getString(R.string.toast_network_error), R.drawable.toast_icon_fail);
        if (adapter.getItemCount() > 0) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(1);
        }
    }

    @Override
    public void showLoadingState() {
        // State 3 is used only when nothing is listed and no pull-to-refresh is running, so an
        // ongoing refresh or existing items keep state 0.
        if ((binding.refreshLayout.isRefreshing()) || (adapter.getItemCount() > 0)) {
            binding.stateLayout.setViewState(0);
        } else {
            binding.stateLayout.setViewState(3);
        }
    }

    @Override
    public void onDataLoaded(ApiResponse<ArrayList<OrderResponse>> apiResponse) {
        // A null or empty first page leaves the list as it is.
        if ((adapter != null) && (apiResponse != null) && (apiResponse.getData() != null) && (apiResponse.getData().size() > 0)) {
            adapter.setNewData(apiResponse.getData());
        }
    }

    @Override
    protected OrderRecordsPresenter createPresenter() {
        return new OrderRecordsPresenterImpl();
    }

    @Override
    public void onMoreDataLoaded(ApiResponse<ArrayList<OrderResponse>> apiResponse) {
        if (adapter != null) {
            // Unlike onDataLoaded, an empty or missing later page ends the paging.
            if ((apiResponse != null) && (apiResponse.getData() != null) && (apiResponse.getData().size() > 0)) {
                adapter.addData(apiResponse.getData());
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUrlLoaded(ApiResponse<RepayResponse> response) {
        if(response!=null && response.getData()!=null){
            String link = response.getData().getPayLink();
            // An empty pay link shows the error toast and stops here.
            if (TextUtils.isEmpty(link)) {
                ToastUtils.show(false, getString(R.string.data_exp), R.drawable.toast_icon_fail);
                return;
            }
             // Browser type 2 sends the link to an external browser through a chooser; any other
             // value opens it in WebViewActivity with payMethodMsg passed alongside.
             if(response.getData().getBrowserType()==2){
                 //使用系统默认浏览器打开
                 try {
                     Intent intent = new Intent();
                     intent.setAction("android.intent.action.VIEW");
                     Uri contentUrl = Uri.parse(link);
                     intent.setData(contentUrl);
                     // resolveActivity returns null when no app can open the link, so a toast
                     // shows instead of starting a chooser with nothing in it; the catch shows the
                     // same toast if parsing or starting fails.
                     if(intent.resolveActivity(getPackageManager())!=null){
                         startActivity(Intent.createChooser(intent, "Please select a browser"));
                     }else{
                         ToastUtil.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show();
                     }
                 }catch (Exception e){
                     ToastUtil.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show();
                 }
             }else{
                 WebViewActivity.start(SocialApplication.getInstance(), link, response.getData().getPayMethodMsg());
             }
        }
    }
}
