/*
 * A BaseQuickAdapter over GiftItem rows that reads only each item's head picture and user name.
 * Its rows come from one fixed layout, inflated directly rather than through a layout id.
 */
package com.garvitor.live.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.api.model.GiftItem;
import com.garvitor.live.utils.ImageLoader;

/**
 * The messages tab's grid of active users: each one's avatar and name.
 */
public class MatchListAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public MatchListAdapter() {
        // No layout id and no data are passed here; onCreateDefViewHolder supplies the rows, and
        // the list starts empty until data is set.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftItem item) {
        ImageLoader.loadImage(item.getHeadPic(), helper.<ImageView>getView(R.id.iv_avatar));
        helper.<TextView>getView(R.id.tv_name).setText(item.getUserName());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached to it; the
        // RecyclerView attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_user, parent, false));
    }
}
