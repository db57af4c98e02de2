/*
 * Shows one user's card, built from the ImMessage that newInstance stores as USER in the
 * arguments. The name and age are joined by the separator string, and the uid sits on its own
 * line.
 */
package com.garvitor.live.ui.details.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.model.ImMessage;
import com.garvitor.live.R;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.UserInfoDialogBinding;

/**
 * A user's info card (USER): name, age and id, shown to VIP viewers of a profile.
 */
public class UserInfoDialog extends BaseDialog<UserInfoDialogBinding> {

    public static UserInfoDialog newInstance(FragmentManager manager, ImMessage user) {
        UserInfoDialog dialog = new UserInfoDialog();
        Bundle bundle = new Bundle();
        // The user must be serializable to go into the arguments; onViewCreated reads it back from
        // this key.
        bundle.putSerializable("USER", user);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public void showInfo() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must be created through newInstance; without the USER argument, user is null
        // and the next line fails.
        ImMessage user = (ImMessage) getArguments().getSerializable("USER");
        // Example: a nickname Ann, age 24 and a separator string of " | " give "Ann | 24".
        binding.tvName.setText(user.getNickname() + getString(R.string.separator) + user.getAge());
        binding.tvId.setText(String.valueOf(user.getUid()));
    }
}
