/*
 * Shows a user's gift tabs and a ranked list of the people who sent gifts, taken from the
 * UserDetail passed as USER. Two presenters share this screen: the base one loads the tabs, and
 * rankPresenter, which is attached in initViews and detached in onDestroy, loads the ranking. On
 * open, the ranking of all gifts (gift id 0) loads. A tab tap reloads the ranking for that tab's
 * id. setRankData clears the rows before it adds new ones, while addRankData only appends.
 */
package com.garvitor.live.ui.giftfeed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.TabInfo;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.databinding.GiftTabActivityBinding;
import com.garvitor.live.ui.giftfeed.contract.GiftRankView;
import com.garvitor.live.ui.giftfeed.contract.GiftTabView;
import com.garvitor.live.ui.giftfeed.presenter.GiftRankPresenter;
import com.garvitor.live.ui.giftfeed.presenter.GiftTabPresenter;
import com.garvitor.live.ui.rank.bean.RankPage;
import com.garvitor.live.ui.rank.model.RankItem;
import com.garvitor.live.utils.ToastUtils;

import java.util.ArrayList;

/**
 * A user's gift wall (USER, opened from the profile): one tab per gift the user received, with
 * how many came, and below who sent the user gifts, ranked by diamonds, first of all gifts, then
 * of the gift whose tab is tapped.
 */
public class GiftTabActivity extends BaseMvpActivity<GiftTabActivityBinding, GiftTabPresenter, GiftTabView>
        implements GiftTabView, GiftRankView {

    /**
     * This second presenter is not managed by the base class, so its attach and detach are done by
     * hand in this class.
     */
    private final GiftRankPresenter rankPresenter = new GiftRankPresenter();
    private UserDetail user;

    public static void start(Activity activity, UserDetail user) {
        Intent intent = new Intent(activity, GiftTabActivity.class);
        intent.putExtra("USER", user);
        activity.startActivity(intent);
    }

    @Override
    protected void parseIntent() {
        // The user must be present; initViews and loadRank call user.getUid() without a check.
        user = (UserDetail) getIntent().getSerializableExtra("USER");
    }

    @Override
    protected void initViews() {
        binding.ivBack.setOnClickListener(v -> finish());
        rankPresenter.attachView(this);
        presenter.loadGiftTabs(String.valueOf(user.getUid()), "", 0, true);
        // Gift id 0 asks for the senders of all gifts, so the list shows before any tab is tapped.
        loadRank(0);
    }

    /** The senders of one gift; 0 for all gifts. */
    private void loadRank(int giftId) {
        // Always asks for page 1 with a refresh, with an empty time type and sort, gender 0 and
        // item id 0; the gift id goes in as a string.
        rankPresenter.loadGiftRank(String.valueOf(user.getUid()), "", String.valueOf(giftId), 0, 1, "", 0, true);
    }

    @Override
    public void setTabData(ApiResponse<ArrayList<TabInfo>> response) {
        // The old tabs are cleared before the check, so a failed or empty reply leaves no tabs at
        // all.
        binding.layoutTabs.removeAllViews();
        if (response.getCode() != 200 || response.getData() == null) {
            return;
        }
        for (TabInfo tab : response.getData()) {
            TextView view = new TextView(this);
            view.setPadding(24, 16, 24, 16);
            view.setText(tab.tabName + " ×" + tab.id);
            view.setOnClickListener(v -> loadRank(tab.getTabId()));
            binding.layoutTabs.addView(view);
        }
    }

    @Override
    public void setRankData(ApiResponse<RankPage> response) {
        // Clearing first turns addRankData's append into a replace.
        binding.layoutRank.removeAllViews();
        addRankData(response);
    }

    @Override
    public void addRankData(ApiResponse<RankPage> response) {
        // On a failed reply, or one with no data or no list, the existing rows and the empty-label
        // state stay as they were.
        if (response.getCode() != 200 || response.getData() == null || response.getData().getList() == null) {
            return;
        }
        for (RankItem item : response.getData().getList()) {
            TextView view = new TextView(this);
            view.setPadding(0, 12, 0, 12);
            view.setText(item.getRank() + ". " + item.getUser().getNickname() + "  " + item.getScore());
            binding.layoutRank.addView(view);
        }
        // The label reflects the total row count after appending, so a page with rows hides it and
        // an empty first page shows it.
        binding.tvEmpty.setVisibility(binding.layoutRank.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loading gets no indicator on this screen, and hideLoading is a no-op too.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        ToastUtils.show(false, getString(R.string.network_failure_toast), R.mipmap.ic_toast_fail);
    }

    @Override
    protected GiftTabPresenter createPresenter() {
        return new GiftTabPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gift_tab_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rank presenter is released here because the base class detaches only its own
        // presenter.
        rankPresenter.detachView();
    }
}
