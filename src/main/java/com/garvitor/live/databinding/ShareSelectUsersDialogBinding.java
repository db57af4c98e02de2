/*
 * Caches a dialog's tab strip, pager, count text and share and close buttons, found by id from the
 * root at construction, so the dialog can update the count and react to share without repeated
 * lookups.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvitor.live.R;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

/**
 * Binds layout share_select_users_dialog (ShareSelectUsersDialog): the tabs of users (recent
 * chats, followers, following), their pages, how many are picked, share and close.
 */
public class ShareSelectUsersDialogBinding extends ViewDataBinding {
    @NonNull
    public final FlycoTabLayout tabLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView shareButton;

    public ShareSelectUsersDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tab_layout);
        closeButton = root.findViewById(R.id.close_button);
        viewPager = root.findViewById(R.id.view_pager);
        // countText holds no count of its own; whoever tracks the picked users must rewrite it
        // each time the picks change.
        countText = root.findViewById(R.id.count_text);
        shareButton = root.findViewById(R.id.share_button);
        // Done last, the root tag lets this same binding be got back from the view.
        setRootTag(root);
    }
}
