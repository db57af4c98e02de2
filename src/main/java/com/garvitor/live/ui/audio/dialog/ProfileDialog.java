/*
 * Shows a room member's card. The room and user ids travel in the fragment arguments; building the
 * view wires the two buttons and starts the detail request, and onDetail fills the card once a
 * valid answer arrives. The loaded detail is kept so the mention button can hand its id and name
 * to the listener. The request is disposed with the view, and onDetail also skips an answer that
 * comes after the binding is gone.
 */
package com.garvitor.live.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.ProfileDialogBinding;
import com.garvitor.live.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * A room member's card (from a contribution rank): avatar, name and age, and the button that
 * mentions the member in the room. What the user does goes to the listener.
 */
public class ProfileDialog extends BaseDialog<ProfileDialogBinding> {

    /**
     * Of these callbacks, this dialog calls onItemSelected, onClose and onCancel, and the last two
     * always pass state 0.
     */
    public interface ProfileDialogListener {
        void onItemSelected(long userId, String name);

        void onItemDetailSelected(long userId, String name, String value);

        void onStateChanged(long roomId, int state);

        void onCancel(long roomId, int state);

        void onClose(long roomId, int state);

        void onCountChanged(long roomId);
    }

    private ProfileDialogListener listener;
    private Disposable request;
    /**
     * Null until a valid detail answer arrives. Until then the mention button has no member to
     * name.
     */
    private UserDetail detail;

    /** Makes the card of userId in roomId; showDialog shows it. */
    public static ProfileDialog show(FragmentManager fragmentManager, long roomId, long userId) {
        // The ids go into the arguments rather than fields, so roomId() and the detail request can
        // still read them after the fragment is recreated.
        ProfileDialog dialog = new ProfileDialog();
        Bundle args = new Bundle();
        args.putLong("ROOM_ID", roomId);
        args.putLong("USER_ID", userId);
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setListener(ProfileDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only reports to the listener, with state 0. Dismissing the card is left to the listener.
        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose(roomId(), 0);
            }
        });
        binding.mentionButton.setOnClickListener(v -> {
            // Before the detail arrives there is no name to mention, so the tap only dismisses the
            // card.
            if (listener != null && detail != null) {
                listener.onItemSelected(detail.getUserId(), detail.getUserName());
            }
            // Dismissing with state loss allowed lets the tap close the card even after the host
            // has saved its state.
            dismissAllowingStateLoss();
        });
        // Each request carries a fresh random id and the current time. The answer is delivered on
        // the main thread, where the binding may be touched. A failure only prints its stack
        // trace, and the card keeps its laid-out defaults.
        request = ServiceFactory.getServerService()
                .getDetails(requireArguments().getLong("USER_ID"), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetail, Throwable::printStackTrace);
    }

    private void onDetail(ApiResponse<UserDetail> response) {
        // An invalid answer, an empty payload or a view already torn down leaves the card as laid
        // out and detail unset.
        if (!ApiResultChecker.isValid(response) || response.getData() == null || binding == null) {
            return;
        }
        detail = response.getData();
        binding.nameText.setText(detail.getUserName());
        binding.ageText.setText(getString(R.string.age_years, detail.getAge()));
        // The default avatar shows while the picture loads.
        Glide.with(binding.avatarImage).load(detail.getRealPic())
                .apply(new RequestOptions().placeholder(R.drawable.ic_room_avatar_default))
                .into(binding.avatarImage);
    }

    private long roomId() {
        return requireArguments().getLong("ROOM_ID");
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A back press or a tap outside cancels the card, and the listener hears it with state 0.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel(roomId(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops an answer that arrives after the view is gone.
        RxUtils.dispose(request);
    }
}
