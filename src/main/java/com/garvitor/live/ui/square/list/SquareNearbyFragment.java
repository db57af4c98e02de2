/*
 * Shows a paged, pull-to-refresh list of square users, requesting pages from a SquareModel
 * presenter and taking results back through the SquareView callbacks it implements. The only
 * paging state is pageIndex. loadData resets or advances it before each request, and
 * showNetworkError steps it back after a failure. Tapping a row opens DetailsActivity with request
 * code 1003. Two EventBus handlers each mark a row as greeted, log sayhi to two trackers and show
 * a dialog that opens the chat. initView creates the adapter, so it must run before anything reads
 * it.
 */
package com.garvitor.live.ui.square.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.databinding.FragmentSquareNearbyBinding;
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
import com.cloud.im.model.ImMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SquareNearbyFragment extends BaseFragment2<FragmentSquareNearbyBinding, SquarePresenter, SquareView>
    implements SquareView {
  private SquareAdapter adapter;
  /**
   * One-based number of the last page requested. It is moved before the request goes out, so after
   * a failed load it points at a page that never arrived until showNetworkError steps it back.
   */
  private int pageIndex = 1;

  private void onPullRefresh() {
    loadData(true);
  }

  /**
   * Opens the profile for the tapped row, ignoring an empty list or a row without the caver_avatar
   * view. Tablets also get the head picture as a one-element photo array. Request code 1003 is the
   * code the ChatEvent handler filters on.
   */
  private void onItemClick(BaseQuickAdapter rvAdapter, View itemView, int position) {
    View mAvatar = itemView.findViewById(R.id.caver_avatar);
    ArrayList<SquareUser> users = (ArrayList<SquareUser>) adapter.getData();
    if (users.size() == 0 || mAvatar == null) {
      return;
    }
    SquareUser squareUser = users.get(position);
    if (squareUser == null) {
      return;
    }
    if (DensityUtil.isTablet()) {
      DetailsActivity.startWithPhotos(com.garvitor.live.SocialApplication.getInstance(), squareUser.getUserId(), position,
          new String[]{ squareUser.getHeadPic() }, 1003);
    } else {
      DetailsActivity.startSimple(com.garvitor.live.SocialApplication.getInstance(), squareUser.getUserId(), position,
          1003);
    }
  }

  private void loadData(boolean isRefresh) {
    // A refresh, or an empty list, restarts at page 1; otherwise the next page is requested. For
    // example, with pages 1 and 2 shown, a load-more sets pageIndex to 3.
    if (isRefresh || adapter.getData().size() == 0) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    presenter.loadSquareList(pageIndex, 20, 0, isRefresh);
  }

  private void initView() {
    adapter = new SquareAdapter();
    CustomLinearLayoutManager layoutManager =
        new CustomLinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false);
    adapter.setLoadMoreView(new DividerDecoration());
    adapter.bindToRecyclerView(binding.recyclerView);
    binding.recyclerView.setLayoutManager(layoutManager);
    // Change animations are off so the notifyItemChanged calls in the event handlers redraw a row
    // without a cross-fade. The cast requires the default item animator.
    binding.recyclerView.getItemAnimator().setChangeDuration(0);
    ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    adapter.setOnLoadMoreListener(() -> {
      onLoadMore();
    }, binding.recyclerView);
    binding.refreshLayout.setOnRefreshListener(() -> {
      onPullRefresh();
    });

    loadData(true);
    adapter.setOnItemClickListener((adapter, view1, position) -> {
      onItemClick(adapter, view1, position);
    });
  }

  private void onLoadMore() {
    loadData(false);
  }

  @Override
  protected void onLazyLoad() {
    super.onLazyLoad();
  }

  @Override
  protected void onViewCreated(View view) {
    initView();
  }

  @Override
  public void showFirstPage(ApiResponse<ArrayList<SquareUser>> response) {
    ArrayList<SquareUser> data = response.getData();
    if (data != null && data.size() > 0) {
      adapter.setNewData(data);
    }
  }

  @Override
  public void appendPage(ApiResponse<ArrayList<SquareUser>> response) {
    ArrayList<SquareUser> data = response.getData();
    if (data != null && data.size() > 0) {
      adapter.addData(data);
    } else {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void finishRefresh() {
    // Ends the refresh spinner and the load-more footer. adapter is null-checked because it only
    // exists after initView.
    binding.refreshLayout.setRefreshing(false);
    if (adapter != null) {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void onLoadingStart() {
  }

  @Override
  public void showNetworkError() {
    // Undoes the increment made in loadData so the next load-more asks for the same page again.
    // For example, a failed page 3 drops pageIndex to 2 and the retry requests 3. Page 1 is never
    // decremented.
    if (pageIndex > 1) {
      pageIndex--;
    }
    ToastUtils.showToast(1000);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_square_nearby;
  }

  @Override
  protected SquarePresenter createPresenter() {
    return new SquareModel();
  }

  @Override
  public Context getViewContext() {
    return context;
  }

  @Subscribe
  public void onEvent(SquareChatEvent bean) {
    // Returns while the fragment is not visible to the user, so a hidden list leaves the row at
    // the event's position untouched.
    if (!getUserVisibleHint()) {
      return;
    }
    if (bean != null) {
      int position = bean.getPosition();
      long timestamp = bean.getTimestamp();
      ImMessage message = bean.getMessage();
      if (adapter != null) {
        SquareUser Singleton = (SquareUser) adapter.getData().get(position);
        Singleton.setIsSayHi(1);
        // Rebinds just this row so it reflects isSayHi of 1.
        adapter.notifyItemChanged(position, "payload");
      }
      com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
      EventTracker.getInstance().logEvent("sayhi");
      ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(R.string.sent), AppUtils2.getAppContext().getString(R.string.your_message_was_delivered),
          R.drawable.icon_checked_circle, view -> {
            IMChatActivity.start(com.garvitor.live.SocialApplication.getInstance(), timestamp, message);
          });
    }
  }

  @Subscribe
  public void onEvent(ChatEvent bean) {
    // Same update as the SquareChatEvent handler but with no visibility check, keyed only on
    // request code 1003.
    if (bean != null && bean.getRequestCode() == 1003) {
      int position = bean.getPosition();
      long timestamp = bean.getTimestamp();
      ImMessage message = bean.getMessage();
      if (adapter != null) {
        SquareUser Singleton = (SquareUser) adapter.getData().get(position);
        Singleton.setIsSayHi(1);
        adapter.notifyItemChanged(position, "payload");
      }
      com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
      EventTracker.getInstance().logEvent("sayhi");
      ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(R.string.sent), AppUtils2.getAppContext().getString(R.string.your_message_was_delivered),
          R.drawable.icon_checked_circle, view -> {
            IMChatActivity.start(com.garvitor.live.SocialApplication.getInstance(), timestamp, message);
          });
    }
  }
}
