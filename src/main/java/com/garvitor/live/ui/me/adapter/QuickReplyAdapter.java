/*
 * Binds each quick reply's text and switches every row between two modes from one flag. Normal
 * mode shows the delete button. Edit mode hides it and shows a check mark, which is selected when
 * the reply's id is in the static set that AddQuickReplyActivity keeps.
 */
package com.garvitor.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.api.model.QuickReply;
import com.garvitor.live.ui.me.activity.AddQuickReplyActivity;

/**
 * The user's quick replies on the manage screen: each with its delete button, or in edit mode
 * with a mark that shows whether it is picked (AddQuickReplyActivity.selectedIds).
 */
public class QuickReplyAdapter extends BaseQuickAdapter<QuickReply, BaseViewHolder> {

    private boolean editMode;

    public QuickReplyAdapter() {
        super(null);
    }

    /**
     * Only stores the flag; rows change when the caller has the adapter rebind them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReply item) {
        ((TextView) helper.getView(R.id.item_content)).setText(item.getContent());
        View check = helper.getView(R.id.item_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setSelected(AddQuickReplyActivity.selectedIds.contains(item.getId()));
        helper.getView(R.id.item_btn_delete).setVisibility(editMode ? View.GONE : View.VISIBLE);
        // Registers the delete button so its taps reach the adapter's child click listener; the
        // button is hidden in edit mode, so it can't be tapped then.
        helper.addOnClickListener(R.id.item_btn_delete);
    }
}
