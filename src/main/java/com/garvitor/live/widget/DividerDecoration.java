package com.garvitor.live.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garvitor.live.R;

/**
 * The last row of the paged lists: a spinner while the next page loads, and a divider line with
 * "No more" once the list has ended.
 */
public class DividerDecoration extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.divider_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }
}
