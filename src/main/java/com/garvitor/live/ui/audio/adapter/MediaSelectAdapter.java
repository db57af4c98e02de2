/*
 * Lists media tracks for selection. Each row shows the track's title, its formatted size, and
 * either a select toggle or, for disabled tracks, a disabled marker in its place. The selected and
 * disabled flags live on each item, and bind only mirrors them onto the views, so a change appears
 * once the row is bound again.
 */
package com.garvitor.live.ui.audio.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.MediaSelectBinding;
import com.garvitor.live.ui.anchor.media.MediaFormatter;
import com.garvitor.live.ui.anchor.media.MediaItem;
import com.garvitor.live.utils.AppUtils2;

public class MediaSelectAdapter extends BaseQuickAdapter<MediaItem, MediaSelectAdapter.MediaSelectViewHolder> {


    public MediaSelectAdapter() {
        super(null);
    }

    @Override
    protected void convert(MediaSelectViewHolder holder, MediaItem item) {
        holder.bind(item);
    }

    @Override
    protected MediaSelectViewHolder onCreateDefViewHolder(ViewGroup parent,
                                      int viewType
    ) {
        return new MediaSelectViewHolder(
                MediaSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );

    }

    class MediaSelectViewHolder extends BaseViewHolder<MediaItem, MediaSelectBinding> {

        private final ColorStateList titleDefaultColors;
        private final ColorStateList sizeDefaultColors;

        public MediaSelectViewHolder(MediaSelectBinding binding) {
            super(binding);
            titleDefaultColors = binding.titleText.getTextColors();
            sizeDefaultColors = binding.sizeText.getTextColors();
        }


        @Override
        public void bind(MediaItem item) {
            super.bind(item);
            // Uses RecyclerView's own flag to mark this holder as not recyclable, so it is not
            // returned to the pool for reuse by other positions.
            setIsRecyclable(false);
            // Falls back to the unnamed_track string when the title is null or empty.
            String title = AppUtils2.getString(R.string.unnamed_track);
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
            }
            binding.titleText.setText(title);
            binding.sizeText.setText(MediaFormatter.getInstance().format(item.getSize()));
            binding.selectView.setSelected(item.isSelected());
            addOnClickListener(binding.selectView.getId());
            // Disabled rows hide the toggle with INVISIBLE rather than GONE, so the layout keeps
            // its width, and both texts turn grey. The enabled branch swaps the two views back and
            // restores the text colors the layout started with.
            if (item.isDisabled()) {
                binding.selectView.setVisibility(View.INVISIBLE);
                binding.disabledView.setVisibility(View.VISIBLE);
                binding.titleText.setTextColor(Color.parseColor("#555555"));
                binding.sizeText.setTextColor(Color.parseColor("#555555"));
            } else {
                binding.selectView.setVisibility(View.VISIBLE);
                binding.disabledView.setVisibility(View.INVISIBLE);
                binding.titleText.setTextColor(titleDefaultColors);
                binding.sizeText.setTextColor(sizeDefaultColors);
            }

        }
    }
}
