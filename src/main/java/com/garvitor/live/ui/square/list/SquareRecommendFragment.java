/*
 * Shows recommended square users as a paged, pull-to-refresh list, with the same paging, presenter
 * callbacks, detail navigation and greeting events as the nearby list, plus its own adapter.
 * RecommendAdapter binds each SquareUser to an ItemSquareBinding row with avatar, cover, name and
 * age, gender icon, signature, popularity count, and chat, voice-call and video-call buttons. A
 * chat click on a row not yet greeted calls IMManager.sayHi and posts a SquareChatEvent. The
 * fragment's handler then marks that row greeted and rebinds it, so the next click opens the chat
 * instead. The call buttons only post a CallEvent on the EventBus.
 */
package com.garvitor.live.ui.square.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.SquareUser;
import com.garvitor.live.base.BaseFragment2;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.FragmentSquareListBinding;
import com.garvitor.live.databinding.ItemSquareBinding;
import com.garvitor.live.firebase.EventTracker;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.event.CallEvent;
import com.garvitor.live.ui.event.ChatEvent;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.ui.message.IMChatActivity;
import com.garvitor.live.ui.square.SquareChatEvent;
import com.garvitor.live.ui.square.contract.SquarePresenter;
import com.garvitor.live.ui.square.contract.SquareView;
import com.garvitor.live.ui.square.presenter.SquareModel;
import com.garvitor.live.utils.AppUtils2;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.garvitor.live.widget.DividerDecoration;
import com.cloud.im.IMManager;
import com.cloud.im.model.ImMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SquareRecommendFragment extends BaseFragment2<FragmentSquareListBinding, SquarePresenter, SquareView>
    implements SquareView {
  private RecommendAdapter adapter;
  /**
   * One-based page last requested. loadData moves it before the request, and showNetworkError
   * moves it back when that request fails.
   */
  private int pageIndex = 1;

  private void onPullRefresh() {
    loadData(true);
  }

  /**
   * Request code 1003 is what the ChatEvent handler filters on. Tablets also get the head picture
   * as a one-element photo array.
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
    // A refresh or an empty list restarts at page 1; otherwise the next page is requested. For
    // example, with two pages loaded, a load-more asks for page 3.
    if (isRefresh || adapter.getData().size() == 0) {
      pageIndex = 1;
    } else {
      pageIndex++;
    }
    // Same page size of 20 as the nearby list, but 3 where that list passes 0 as the third
    // argument.
    presenter.loadSquareList(pageIndex, 20, 3, isRefresh);
  }

  private void initView() {
    adapter = new RecommendAdapter();
    CustomLinearLayoutManager layoutManager =
        new CustomLinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false);
    adapter.setLoadMoreView(new DividerDecoration());
    adapter.bindToRecyclerView(binding.recyclerView);
    binding.recyclerView.setLayoutManager(layoutManager);
    // No change animations, so rows updated through notifyItemChanged after a greeting don't
    // cross-fade. The cast needs the default item animator.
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
    // A null or empty first page keeps the current rows.
    if (data != null && data.size() > 0) {
      adapter.setNewData(data);
    }
  }

  @Override
  public void appendPage(ApiResponse<ArrayList<SquareUser>> response) {
    ArrayList<SquareUser> data = response.getData();
    // A null or empty page marks load-more as finished through loadMoreEnd.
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
    // Ends both the refresh spinner and any load-more in progress. adapter is null until initView
    // has run.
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
    // Reverses loadData's increment so a retry requests the failed page again. For example,
    // failing on page 4 leaves pageIndex at 3, and the next load-more asks for 4.
    if (pageIndex > 1) {
      pageIndex--;
    }
    ToastUtils.showToast(1000);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_square_list;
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
    // Skips events while this fragment is not visible to the user, so a hidden list leaves its
    // rows alone.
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
        // Setting isSayHi and rebinding the row makes bindData show the greeted icon and wire the
        // chat button to open the chat on its next click.
        adapter.notifyItemChanged(position, "payload");
      }
      com.garvitor.live.analytics.EventTracker.getInstance().logEvent("sayhi");
      EventTracker.getInstance().logEvent("sayhi");
      // The dialog's button opens the chat with the event's message.
      ToastUtils.showDialog(true, AppUtils2.getAppContext().getString(R.string.sent), AppUtils2.getAppContext().getString(R.string.your_message_was_delivered),
          R.drawable.icon_checked_circle, view -> {
            IMChatActivity.start(com.garvitor.live.SocialApplication.getInstance(), timestamp, message);
          });
    }
  }

  @Subscribe
  public void onEvent(ChatEvent bean) {
    // Only chat events with request code 1003, the one onItemClick passes, update this list.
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

  /**
   * Rows are inflated from ItemSquareBinding rather than a layout id, hence the
   * onCreateDefViewHolder override. Passing null data starts the adapter with an empty list.
   */
  public class RecommendAdapter extends BaseQuickAdapter<SquareUser, RecommendAdapter.SquareViewHolder> {

    public RecommendAdapter() {
      super(null);
    }

    @Override
    protected void convert(SquareViewHolder helper, SquareUser item) {
      helper.bindData(item);
    }

    @Override
    protected SquareViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      return new SquareViewHolder(
          ItemSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class SquareViewHolder extends BaseViewHolder<SquareUser, ItemSquareBinding> {
      /**
       * True while the scale animation runs. onChatClick drops clicks during that time, so a
       * greeting can't be sent again mid-animation.
       */
      private boolean animating;

      public SquareViewHolder(ItemSquareBinding binding) {
        super(binding);
      }

      private void playScaleAnimation() {
        // Scale runs 1 to 0 to 1.3 and back to 1 over 700 ms: the button shrinks away, overshoots
        // and settles at normal size.
        ValueAnimator va = ValueAnimator.ofFloat(1f, 0f, 1.3f, 1f);

        va.addUpdateListener(animation -> {
          onAnimationUpdate(animation);
        });

        va.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            animating = false;
          }

          @Override public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            animating = true;
          }
        });

        va.setDuration(500 + 200);
        va.start();
      }

      // Already greeted: open the chat; otherwise send a greeting and animate the button.
      private void onChatClick(boolean hadSay, SquareUser item, View view) {
        if (animating) {
          return;
        }
        if (hadSay) {
          IMChatActivity.start(com.garvitor.live.SocialApplication.getInstance(), item.getUserId(),
              ChatHelper.toImMessage(item));
        } else {
          IMManager.getInstance().sayHi(item.getUserId(), ChatHelper.toImMessage(item), 0);
          // The second SquareChatEvent argument is the user id. The fragment's handler reads it
          // back with getTimestamp and passes it to IMChatActivity.start, matching the call in the
          // greeted branch.
          EventBus.getDefault().post(
              new SquareChatEvent(getAdapterPosition(), item.getUserId(), ChatHelper.toImMessage(item)));
          // hadSay was fixed when the row was bound, so the button only switches to opening the
          // chat after the handler rebinds the row.
          playScaleAnimation();
        }
      }

      private void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Below 0.1 the button is almost invisible, so the greeted icon is swapped in there and
        // the growth back to full size reveals it. The swap repeats on every frame under that
        // threshold.
        float scale = (float) valueAnimator.getAnimatedValue();
        binding.chatButton.setScaleX(scale);
        binding.chatButton.setScaleY(scale);
        if (scale < 0.1f) {
          binding.chatButton.setImageResource(R.drawable.icon_square_chat_down);
        }
      }

      @Override public void bindData(SquareUser item) {
        super.bindData(item);
        // DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache for the avatar and, below,
        // the cover.
        Glide.with(binding.avatarImage)
            .load(item.getHeadPic())
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(binding.avatarImage);

        // Name and age are joined by a comma, so a user aged 24 shows as name,24.
        String nickName = item.getUserName() + "," + item.getAge();
        binding.nameText.setText(nickName);
        if (item.isMale()) {
          binding.genderImage.setImageResource(R.drawable.icon_man);
        } else {
          binding.genderImage.setImageResource(R.drawable.icon_women);
        }
        AppUtils2.setDrawableStart(binding.popularityText, R.drawable.icon_square_fire);
        Glide.with(binding.coverImage)
            .load(item.getCover())
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .into(binding.coverImage);

        binding.introText.setText(item.getSignature());

        // Popularity shows only for a positive diamond value, printed as a whole number through
        // the int cast. Zero or less hides the text.
        if (item.getDiamond() > 0) {
          binding.popularityText.setVisibility(View.VISIBLE);
          binding.popularityText.setText(String.valueOf((int) item.getDiamond()));
        } else {
          binding.popularityText.setVisibility(View.GONE);
        }

        // The icon is reset on every bind because holders are recycled. isSay is captured by the
        // click listener, so it reflects the data at bind time.
        boolean isSay = item.getIsSayHi() == 1;
        if (isSay) {
          binding.chatButton.setImageResource(R.drawable.icon_square_chat_down);
        } else {
          binding.chatButton.setImageResource(R.drawable.icon_square_chat_up);
        }
        binding.chatButton.setOnClickListener(view -> {
          onChatClick(isSay, item, view);
        });

        binding.voiceCallButton.setOnClickListener(view -> {
          // The source tag lives in a static field on CallEvent, so it is set just before each
          // post. The voice button posts 1 and the video button 2.
          CallEvent.source = "operate_host_square";
          EventBus.getDefault().post(new CallEvent(item.getUserId(), 1,
              ChatHelper.toImMessage(item)));
        });

        binding.videoCallButton.setOnClickListener(view -> {
          CallEvent.source = "operate_host_square";
          EventBus.getDefault().post(new CallEvent(item.getUserId(), 2,
              ChatHelper.toImMessage(item)));
        });
      }
    }
  }
}
