/*
 * Shows a square user list loaded with distance type 1 in pages of 20, with pull-to-refresh,
 * load-more on scroll and tap-to-open details, using SquareModel as its presenter. Here pageIndex
 * holds the page most recently requested: loadData advances it before each load-more, and
 * showNetworkError steps it back. EventBus handlers mark a row as greeted after a say-hi and then
 * offer to open the chat.
 */
package com.garvitor.live.ui.square.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.ImMessage;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.databinding.FragmentSquareListBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.ui.square.adapter.SquareAdapter;
import com.garvitor.live.ui.square.contract.SquarePresenter;
import com.garvitor.live.ui.square.contract.SquareView;
import com.garvitor.live.ui.square.presenter.SquareModel;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SquareLatestFragment extends BaseFragment2<FragmentSquareListBinding, SquarePresenter, SquareView>
        implements SquareView {

    private int pageIndex = 1;
    private SquareAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131558656;
    }

    @Override
    protected SquarePresenter createPresenter() {
        return new SquareModel();
    }

    @Override
    protected void onViewCreated(View view) {
        setupRecyclerView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    private void setupRecyclerView() {
        adapter = new SquareAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false);
        adapter.setLoadMoreView(new DividerDecoration());
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Change animations are off so the notifyItemChanged calls in the event handlers redraw a
        // row in place without a crossfade.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnLoadMoreListener(() -> onLoadMore(), binding.recyclerView);
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        loadData(true);
        adapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(adapter1, view1, position));
    }

    private void onLoadMore() {
        loadData(false);
    }

    private void onRefresh() {
        loadData(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored when the list is empty or when the tapped row has no view with this id.
        View likeIcon = view.findViewById(2131364090);
        ArrayList<SquareUser> users = (ArrayList<SquareUser>) this.adapter.getData();
        if (users.size() == 0 || likeIcon == null) {
            return;
        }
        SquareUser user = users.get(position);
        if (user == null) {
            return;
        }
        // Both branches pass 1002, the same type the ChatEvent handler below filters on.
        if (DensityUtil.isTablet()) {
            DetailsActivity.startWithPhotos(SocialApplication.getContext(), user.getUserId(),
                    position, new String[] {user.getHeadPic()}, 1002);
        } else {
            DetailsActivity.startSimple(SocialApplication.getContext(), user.getUserId(), position, 1002);
        }
    }

    private void loadData(boolean isRefresh) {
        // A refresh, or any load while the list is empty, resets to page 1; otherwise the counter
        // advances before the request. For example, after page 1, load-more sets pageIndex to 2
        // and asks for page 2.
        if (isRefresh || adapter.getData().size() == 0) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        presenter.loadSquareList(pageIndex, 20, 1, isRefresh);
    }

    @Override
    public Context getViewContext() { return context; }

    @Override
    public void onLoadingStart() { }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showNetworkError() {
        // A failed load-more page is requested again next time.
        if (pageIndex > 1) {
            // For example, a failed request for page 3 drops pageIndex to 2, so the next load-more
            // asks for 3 again. At 1 the counter stays 1, so a failed refresh never goes below the
            // first page.
            pageIndex--;
        }
        ToastUtils.showToast(1000);
    }

    @Override
    public void showEmpty() { }

    @Override
    public void showFirstPage(ApiResponse<ArrayList<SquareUser>> response) {
        ArrayList<SquareUser> list = response.getData();
        // An empty or missing first page leaves the rows already shown in place.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void appendPage(ApiResponse<ArrayList<SquareUser>> data) {
        ArrayList<SquareUser> list = data.getData();
        // pageIndex is left alone here because loadData already advanced it when the request was
        // made.
        if (list != null && list.size() > 0) {
            adapter.addData(list);
        } else {
            // An empty or missing page marks the end of the list, and pageIndex keeps the number
            // of that last requested page.
            adapter.loadMoreEnd();
        }
    }

    @Subscribe
    public void onEvent(SquareChatEvent event) {
        // Several list pages stay alive in the pager at once, so only the page the user can see
        // reacts to a say-hi from the list.
        if (!getUserVisibleHint()) {
            return;
        }
        if (event != null) {
            int position = event.getPosition();
            long timestamp = event.getTimestamp();
            ImMessage message = event.getMessage();
            if (adapter != null) {
                // Setting the model flag and notifying with a payload rebinds the row, which
                // refreshes both the greet icon and the hasGreet value its click uses.
                adapter.getData().get(position).setIsSayHi(1);
                adapter.notifyItemChanged(position, "payload");
            }
            com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
            EventTracker.getInstance().logEvent("sayhi");
            // The dialog's action opens the chat with the event's long value, which SquareAdapter
            // sets to the user id, and with the event's message.
            ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(2131887767),
                    AppUtils2.getAppContext().getString(2131887768),
                2131231770, view -> IMChatActivity.start(SocialApplication.getContext(), timestamp, message));
        }
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        if (event == null) {
            return;
        }
        // Only events carrying 1002, the value this fragment passes to DetailsActivity, are
        // handled, so returns meant for the other list are skipped.
        if (event.getType() != 1002) {
            return;
        }
        int position = event.getPosition();
        long timestamp = event.getTimestamp();
        ImMessage message = event.getMessage();
        if (adapter != null) {
            adapter.getData().get(position).setIsSayHi(1);
            adapter.notifyItemChanged(position, "payload");
        }
        com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
        EventTracker.getInstance().logEvent("sayhi");
        ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(2131887767),
                AppUtils2.getAppContext().getString(2131887768),
            2131231770, view -> IMChatActivity.start(SocialApplication.getContext(), timestamp, message));
    }
}
