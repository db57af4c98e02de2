/*
 * Holds direct references to the views of an inflated message-home layout, so callers can reach
 * them without repeated lookups. The constructor resolves each field once by id from the given
 * root. It builds a separate binding for the active-user block from that block's root, and tags
 * the root with this binding last. Every field is final and set only in the constructor, so the
 * binding stays tied to one root view for its whole life.
 */
package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.conversation.IMConversationView;
import com.garvitor.live.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout fragment_message (MessageHomeFragment): the top bar (online count, rank entry,
 * lucky icon, quick call), the notification tip, the active users, the conversation list and the
 * fast-match button.
 */
public class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout topArea;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View rankEntry;
    @NonNull
    public final SVGAImageView luckyIcon;
    @NonNull
    public final View quickCallButton;
    @NonNull
    public final View notifyTipLayout;
    @NonNull
    public final ImageView notifyTipClose;
    @NonNull
    public final LayoutActiveUserBinding activeUserLayout;
    @NonNull
    public final IMConversationView conversationView;
    @NonNull
    public final View bottomArea;
    @NonNull
    public final View fastMatchPulse;
    @NonNull
    public final View fastMatchButton;

    public FragmentMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable fields the base class tracks. None are
        // tracked here, so no change listeners are registered.
        super(bindingComponent, root, 0);
        scrollView = root.findViewById(R.id.scroll_view);
        topArea = root.findViewById(R.id.top_area);
        countText = root.findViewById(R.id.count_text);
        rankEntry = root.findViewById(R.id.rank_entry);
        luckyIcon = root.findViewById(R.id.lucky_icon);
        quickCallButton = root.findViewById(R.id.quick_call_button);
        notifyTipLayout = root.findViewById(R.id.notify_tip_layout);
        notifyTipClose = root.findViewById(R.id.notify_tip_close);
        // The active-user block gets its own binding, built over the view with id
        // active_user_layout and sharing this binding's component. Callers reach that block's
        // views through this object, not through fields of this class.
        activeUserLayout = new LayoutActiveUserBinding(bindingComponent, root.findViewById(R.id.active_user_layout));
        conversationView = root.findViewById(R.id.conversation_view);
        bottomArea = root.findViewById(R.id.bottom_area);
        fastMatchPulse = root.findViewById(R.id.fast_match_pulse);
        fastMatchButton = root.findViewById(R.id.fast_match_button);
        // Tagging the root lets DataBindingUtil.getBinding(root) return this object later. It runs
        // last, so the tag appears only after every field is set.
        setRootTag(root);
    }
}
