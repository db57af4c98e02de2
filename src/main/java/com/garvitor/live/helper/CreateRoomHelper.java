/*
 * Looks up the user's own voice room on the server, then either opens it or shows a dialog to
 * create one. show sends prepareRoom off the main thread and handles the reply on it. The topics
 * from that reply reach the dialog through its arguments bundle. The dialog's button sends
 * createRoom, and on a valid reply it opens the new room and closes itself. Failed calls only
 * print their stack trace, and invalid replies end the flow without anything shown.
 */
package com.garvitor.live.helper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.CreateRoomResponse;
import com.garvitor.live.api.model.PrepareRoomResponse;
import com.garvitor.live.api.model.RoomTopicResponse;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.CreateRoomDialogBinding;
import com.garvitor.live.ui.audio.AudioRoomActivity;
import com.garvitor.live.ui.audio.adapter.ContributionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The user's own voice room from the room lists: it opens when the user has one; else a dialog
 * opens one (its name and topic).
 */
public class CreateRoomHelper {

    /**
     * One shared instance with no state, so each call to show stands alone.
     */
    private static final CreateRoomHelper INSTANCE = new CreateRoomHelper();

    public static CreateRoomHelper getInstance() {
        return INSTANCE;
    }

    public void show(FragmentManager fragmentManager) {
        // Each request gets a fresh random UUID as its requestId and the current time as its
        // timestamp.
        ServiceFactory.getServerService().prepareRoom(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPrepared(fragmentManager, response), Throwable::printStackTrace);
    }

    private void onPrepared(FragmentManager fragmentManager, ApiResponse<PrepareRoomResponse> response) {
        // An invalid reply, or one with no data, ends the flow silently.
        if (!ApiResultChecker.isValid(response) || response.getData() == null) {
            return;
        }
        // A roomId above 0 means the user already has a room, so it opens with no name. A roomId
        // of 0 leads to the dialog instead.
        if (response.getData().getRoomId() > 0) {
            AudioRoomActivity.start(SocialApplication.getAppContext(), response.getData().getRoomId(), null);
        } else if (!fragmentManager.isStateSaved()) {
            CreateRoomDialog dialog = new CreateRoomDialog();
            Bundle args = new Bundle();
            // The topic list travels as a Serializable under the key TOPICS, and the dialog reads
            // it back under the same key.
            args.putSerializable("TOPICS", response.getData().getTopicList());
            dialog.setArguments(args);
            dialog.showDialog(fragmentManager);
        }
    }

    /** Opens the user's room: a name (the user's own when empty) and one of the topics. */
    public static class CreateRoomDialog extends BaseDialog<CreateRoomDialogBinding> {

        /**
         * Holds the topics and their selected flags; create reads the user's choice from it.
         */
        private final ContributionAdapter adapter = new ContributionAdapter();

        @Override
        public int getLayoutId() {
            return R.layout.create_room_dialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // An unchecked cast back from the bundle; it is null when the reply carried no topic
            // list.
            ArrayList<RoomTopicResponse> topics = (ArrayList<RoomTopicResponse>) requireArguments().getSerializable("TOPICS");
            if (topics != null && !topics.isEmpty()) {
                // The first topic starts selected, so a non-empty list always has a choice.
                topics.get(0).setSelected(true);
            }
            // The grid shows three topics per row.
            binding.topicList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter.bindToRecyclerView(binding.topicList);
            adapter.setNewData(topics);
            adapter.setOnItemClickListener((quickAdapter, v, position) -> {
                for (RoomTopicResponse topic : adapter.getData()) {
                    // Compared by identity with the tapped item: the tapped topic becomes selected
                    // and every other topic is cleared, so one stays selected.
                    topic.setSelected(topic == adapter.getItem(position));
                }
                // At least two rows change on a tap (the old choice and the new one), so the whole
                // list is redrawn.
                adapter.notifyDataSetChanged();
            });
            binding.createButton.setOnClickListener(v -> create());
        }

        private void create() {
            // Stays 0 only when no topic is selected, for example when the list is empty.
            int topicType = 0;
            for (RoomTopicResponse topic : adapter.getData()) {
                if (topic.isSelected()) {
                    // The loop has no break, so if several topics were selected, the last one
                    // would win.
                    topicType = topic.getTopicType();
                }
            }
            // Surrounding spaces are trimmed, and an empty name is still sent.
            String name = binding.nameEdit.getText().toString().trim();
            ServiceFactory.getServerService().createRoom(name, topicType, UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCreated, Throwable::printStackTrace);
        }

        private void onCreated(ApiResponse<CreateRoomResponse> response) {
            if (ApiResultChecker.isValid(response) && response.getData() != null) {
                // The name is read again from the field. binding can be null if the view was
                // destroyed before the reply arrived, and then the room opens with no name.
                AudioRoomActivity.start(SocialApplication.getAppContext(), response.getData().getRoomId(),
                        binding == null ? null : binding.nameEdit.getText().toString().trim());
                // Allows the dismiss even after state is saved, since the reply can arrive while
                // the app is in the background.
                dismissAllowingStateLoss();
            }
        }
    }
}
