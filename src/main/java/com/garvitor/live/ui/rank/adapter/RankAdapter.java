/*
 * Fills each ranking row from a RankItem: the place and score as text, plus the user's avatar and
 * nickname when the item has a user. The adapter inflates its own row layout in
 * onCreateDefViewHolder, and the library calls convert for every row it binds or rebinds.
 */
package com.garvitor.live.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.ui.rank.model.RankItem;
import com.garvitor.live.utils.ImageLoader;

/**
 * The rows of a ranking: the place, the user's avatar and name, and the score.
 */
public class RankAdapter extends BaseQuickAdapter<RankItem, BaseViewHolder> {

    /**
     * No layout id is passed here, so onCreateDefViewHolder is what supplies each row's view.
     */
    public RankAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankItem item) {
        // Rank and score go through String.valueOf so they reach setText as text; setText given an
        // int directly would read it as a string resource id.
        helper.<TextView>getView(R.id.tv_rank).setText(String.valueOf(item.getRank()));
        helper.<TextView>getView(R.id.tv_score).setText(String.valueOf(item.getScore()));
        if (item.getUser() != null) {
            ImageLoader.loadImage(item.getUser().getAvatar(), helper.<ImageView>getView(R.id.iv_avatar));
            helper.<TextView>getView(R.id.tv_name).setText(item.getUser().getNickname());
        } else {
            ImageLoader.loadImage(null, helper.<ImageView>getView(R.id.iv_avatar));
            helper.<TextView>getView(R.id.tv_name).setText("");
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout params
        // and leaves attaching the row to the RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank, parent, false));
    }
}
