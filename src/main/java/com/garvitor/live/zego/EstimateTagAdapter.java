/*
 * Binds rating tags to chip views and marks a chip selected when the tag's list position is in the
 * shared selected list.
 */
package com.garvitor.live.zego;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.network.bean.EstimateTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag chips of the end-of-call rating; a chip is marked while its position is in the selected
 * list the dialog keeps.
 */
public class EstimateTagAdapter extends BaseQuickAdapter<EstimateTagBean.Tag, BaseViewHolder> {

    /**
     * Starts empty so binding works before the dialog supplies its list. The setter keeps the
     * caller's own list, so changes the caller makes show after a notify.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public EstimateTagAdapter() {
        super(null);
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_estimate_item_recycler, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, EstimateTagBean.Tag item) {
        TextView tag = helper.getView(R.id.tag_text);
        tag.setText(item.getName());
        // indexOf matches by equals and returns the first match, so two equal tags both take the
        // selection state of the first one. A tag at index 2 is marked when the list holds 2.
        tag.setSelected(selectedPositions.contains(getData().indexOf(item)));
    }
}
