/*
 * Keeps the chosen board in two flags, heroes and daily, plus a page counter, and asks the
 * presenter for the matching one of four rank lists. Every tab tap goes through select, which
 * updates both flags and the four tab highlights, clears the list and reloads page 1. Reaching the
 * list's end calls load(false) for the next page. The presenter answers through setRankList for a
 * first page and appendRankList for a further one. The state view shows 2 in showEmpty, 1 in
 * showError, 3 in showLoading, and 0 once a first page has rows.
 */
package com.garvitor.live.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvitor.live.R;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.base.BaseMvpActivity;
import com.garvitor.live.databinding.RankActivityBinding;
import com.garvitor.live.ui.rank.adapter.RankAdapter;
import com.garvitor.live.ui.rank.bean.RankPage;
import com.garvitor.live.ui.rank.contract.RankPresenter;
import com.garvitor.live.ui.rank.contract.RankView;
import com.garvitor.live.ui.rank.model.RankItem;
import com.garvitor.live.ui.rank.presenter.RankPresenterImpl;

import java.util.List;

/**
 * The rankings: heroes (who sent the most gifts) or charmers (who received the most), daily or
 * weekly, a page at a time; scrolling to the end loads the next page.
 */
public class RankActivity extends BaseMvpActivity<RankActivityBinding, RankPresenter, RankView> implements RankView {

    /**
     * Rows per request; the same value goes with every page.
     */
    private static final int PAGE_SIZE = 20;

    private RankAdapter adapter;
    private boolean heroes = true;
    private boolean daily = true;
    /**
     * Starts at 1. load sets it to 1 on refresh and adds 1 for each further page, and showError
     * takes that increment back.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_activity;
    }

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenterImpl();
    }

    @Override
    protected void initViews() {
        binding.ivBack.setOnClickListener(v -> finish());
        adapter = new RankAdapter();
        binding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(binding.rvRank);
        adapter.setEnableLoadMore(true);
        // Paging starts when the list is scrolled to its end; load(false) moves to the next page.
        adapter.setOnLoadMoreListener(() -> load(false), binding.rvRank);
        // Each tab keeps the other flag, so switching heroes/charmers keeps daily/weekly and the
        // other way round.
        binding.tvHeroes.setOnClickListener(v -> select(true, daily));
        binding.tvCharmers.setOnClickListener(v -> select(false, daily));
        binding.tvDaily.setOnClickListener(v -> select(heroes, true));
        binding.tvWeekly.setOnClickListener(v -> select(heroes, false));
        select(true, true);
    }

    private void select(boolean heroes, boolean daily) {
        this.heroes = heroes;
        this.daily = daily;
        binding.tvHeroes.setSelected(heroes);
        binding.tvCharmers.setSelected(!heroes);
        binding.tvDaily.setSelected(daily);
        binding.tvWeekly.setSelected(!daily);
        // Clearing the old board first makes showLoading and showError treat the reload as a first
        // page.
        adapter.setNewData(null);
        load(true);
    }

    private void load(boolean refresh) {
        // For example, after pages 1 and 2, load(false) asks for page 3; refresh always restarts
        // at 1.
        page = refresh ? 1 : page + 1;
        // The two flags pick one of four presenter calls, for example heroes with weekly goes to
        // loadWeeklyHeroRank.
        if (heroes && daily) {
            presenter.loadDailyHeroRank(page, PAGE_SIZE, refresh);
        } else if (heroes) {
            presenter.loadWeeklyHeroRank(page, PAGE_SIZE, refresh);
        } else if (daily) {
            presenter.loadDailyCharmRank(page, PAGE_SIZE, refresh);
        } else {
            presenter.loadWeeklyCharmRank(page, PAGE_SIZE, refresh);
        }
    }

    @Override
    public void showRankResult(ApiResponse<RankPage> response) {
    }

    @Override
    public void setRankList(List<RankItem> result) {
        adapter.setNewData(result);
        // An empty first page shows state 2 over the list; a page with rows shows state 0.
        binding.stateView.setViewState(adapter.getData().isEmpty() ? 2 : 0);
    }

    @Override
    public void appendRankList(List<RankItem> result) {
        // A null or empty further page ends paging; otherwise the rows are appended and paging can
        // go on.
        if (result == null || result.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(result);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        binding.stateView.setViewState(2);
    }

    @Override
    public void showError() {
        // With rows on screen, the failed request was a further page. The counter steps back, so a
        // retry through load(false) asks for the same page again; for example, page 3 fails, the
        // counter goes back to 2, and the retry asks for 3.
        if (!adapter.getData().isEmpty()) {
            page--;
            adapter.loadMoreFail();
            return;
        }
        // With no rows, paging is marked complete and the state view shows 1 in place of the list.
        adapter.loadMoreComplete();
        binding.stateView.setViewState(1);
    }

    @Override
    public void showLoading() {
        // Only an empty list shows the full-screen loading state; during paging the rows stay
        // visible.
        if (adapter.getData().isEmpty()) {
            binding.stateView.setViewState(3);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
