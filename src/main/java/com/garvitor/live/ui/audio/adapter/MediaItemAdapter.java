/*
 * Lists media tracks with their title and formatted size. The track flagged as highlighted gets a
 * purple title with a singing icon beside it. s forwards each item to MediaItemViewHolder.bind,
 * which reads everything from the item itself.
 */
package com.garvitor.live.ui.audio.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.MediaItemBinding;
import com.garvitor.live.ui.anchor.media.MediaFormatter;
import com.garvitor.live.ui.anchor.media.MediaItem;
import com.garvitor.live.utils.AppUtils2;

public class MediaItemAdapter extends BaseQuickAdapter<MediaItem, MediaItemAdapter.MediaItemViewHolder> {

    public MediaItemAdapter() {
        super(null);
    }

    @Override
    protected void convert(MediaItemViewHolder holder, MediaItem item) {
        holder.bind(item);
    }

    @Override
    protected MediaItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MediaItemViewHolder(
                MediaItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    class MediaItemViewHolder extends BaseViewHolder<MediaItem, MediaItemBinding> {
        public MediaItemViewHolder(MediaItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(MediaItem item) {
            super.bind(item);
            // Falls back to the unnamed_track string when the title is null or empty.
            String title = AppUtils2.getString(R.string.unnamed_track);
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
            }
            binding.titleText.setText(title);
            binding.sizeText.setText(MediaFormatter.getInstance().format(item.getSize()));
            // Both branches set the title color and the left drawable, so a reused row that was
            // highlighted for another track is reset to white with no icon.
            if (item.isHighlighted()) {
                binding.titleText.setTextColor(Color.parseColor("#8C64FF"));
                AppUtils2.setLeftDrawable(binding.titleText, R.drawable.ic_singing);
            } else {
                binding.titleText.setTextColor(Color.parseColor("#ffffffff"));
                binding.titleText.setCompoundDrawables(null, null, null, null);
            }
            addOnClickListener(binding.actionView.getId());
        }
    }
}
