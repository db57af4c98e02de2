/*
 * Lists online users with an avatar, a name-and-age line, their contribution count, and a marker
 * for users who hold a seat. s forwards each item to UserInfoViewHolder.bind, which sets every
 * view on each call, so reused rows never keep another user's values.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.OnlineUsersResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.UserInfoBinding;

public class UserInfoAdapter extends BaseQuickAdapter<OnlineUsersResponse.OnlineUserInfo, UserInfoAdapter.UserInfoViewHolder> {
    public UserInfoAdapter() {
        super(null);
    }

    @Override
    protected void convert(UserInfoViewHolder holder, OnlineUsersResponse.OnlineUserInfo item) {
        holder.bind(item);
    }

    @Override
    protected UserInfoViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new UserInfoViewHolder(
                UserInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }


    static class UserInfoViewHolder extends BaseViewHolder<OnlineUsersResponse.OnlineUserInfo, UserInfoBinding> {

        UserInfoViewHolder(UserInfoBinding binding) {
            super(binding);
        }


        @Override
        public void bind(OnlineUsersResponse.OnlineUserInfo item) {
            super.bind(item);
            Glide.with(binding.avatarImage)
                    .load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.ic_room_avatar_default))
                    .into(binding.avatarImage);
            // The separator puts a space before the comma, so a user named x aged 23 shows as x
            // ,23; a null name prints as the text null.
            String userNameAge = item.getUserName()+" ," + item.getAge();
            binding.nameText.setText(userNameAge);
            // Only positive contributions are shown, as a plain number; for zero or less the view
            // goes INVISIBLE and keeps its space.
            if (item.getContribute() > 0){
                binding.contributeText.setText(String.valueOf(item.getContribute()));
                binding.contributeText.setVisibility(View.VISIBLE);
            }else{
                binding.contributeText.setVisibility(View.INVISIBLE);
            }
            // Seat holders show the marker; everyone else gets INVISIBLE, which keeps the row's
            // layout fixed.
            binding.seatView.setVisibility(item.isSeat() ? View.VISIBLE : View.INVISIBLE);

        }
    }

}
