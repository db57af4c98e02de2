package com.cloud.im.ui.widget.conversation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.cloud.im.IMMessageListener;
import com.cloud.im.data.store.ConversationStore;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ConversationItem;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.ui.executor.TaskExecutor;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.UserDetail;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The messages tab's conversation list over the message store: each chat partner with the last
 * message and the messages not read yet, pinned ones first, reloaded when messages arrive. Above
 * the list it holds a banner slot, the rewarded-video entry and an ad slot; an empty store shows
 * the empty text. A long press opens a row's panel (pin, delete); the row's actions go to the
 * item callback as ACTION_CLICK_ITEM, ACTION_CLICK_TOP, ACTION_CLICK_DELETE and
 * ACTION_CLICK_VIDEO. A partner the user cache lacks (a message from someone never met) is
 * looked up on the server and cached, so its chat can be opened.
 */
public class IMConversationView extends LinearLayout implements IMMessageListener {

    public interface ItemClickCallback {
        void onItemClick(View view, String action, ConversationItem item, int position);
    }

    public interface BindCallback {
        void onBind();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ConversationItem> items = new ArrayList<>();
    private final Set<Long> topIds = new HashSet<>();
    private final FrameLayout bannerLayout;
    private final FrameLayout adLayout;
    private final View videoEntry;
    private final TextView emptyView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new Adapter();
    private ItemClickCallback itemClickCallback;
    private BindCallback bindCallback;
    private boolean bound;
    /** The row whose panel is open, -1 for none. */
    private int panelPosition = -1;

    public IMConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_conversation_view, this, true);
        bannerLayout = findViewById(R.id.layout_banner);
        adLayout = findViewById(R.id.layout_ad);
        videoEntry = findViewById(R.id.tv_video_entry);
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        videoEntry.setOnClickListener(v -> onAction(v, "ACTION_CLICK_VIDEO", null, -1));
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /** Runs once the view is attached, when its banner slot can take the banner. */
    public void setBindCallback(BindCallback callback) {
        bindCallback = callback;
        if (isAttachedToWindow()) {
            bind();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMManager.getInstance().addMessageListener(this);
        load();
        bind();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private void bind() {
        if (!bound && bindCallback != null) {
            bound = true;
            bindCallback.onBind();
        }
    }

    /** Stops following the arriving messages. */
    public void release() {
        IMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
    }

    @Override
    public void onMessagesReceived(List<ChatMessage> messages) {
        load();
    }

    /** Reads the conversation again, e.g. after its chat read it. */
    public void refreshConversation(long conversationId) {
        load();
    }

    private void load() {
        TaskExecutor.getInstance().execute(() -> {
            List<ConversationItem> loaded = ConversationStore.getInstance().getConversations(0);
            for (ConversationItem item : loaded) {
                if (item.userName == null) {
                    fetchUser(item);
                }
                item.top = topIds.contains(item.userId);
            }
            main.post(() -> show(loaded));
        });
    }

    private static void fetchUser(ConversationItem item) {
        try {
            UserDetail detail = ServiceFactory.getServerService().getDetails(item.userId,
                    UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData();
            if (detail != null) {
                IMUserCache.getInstance().saveUser(ChatHelper.toChatUser(detail));
                item.userName = detail.getUserName();
                item.headPic = detail.getRealPic();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void show(List<ConversationItem> loaded) {
        items.clear();
        for (ConversationItem item : loaded) {
            if (item.top) {
                items.add(item);
            }
        }
        for (ConversationItem item : loaded) {
            if (!item.top) {
                items.add(item);
            }
        }
        panelPosition = -1;
        emptyView.setVisibility(items.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    public void setTop(ConversationItem item) {
        topIds.add(item.userId);
        show(new ArrayList<>(items));
    }

    public void cancelTop(ConversationItem item) {
        topIds.remove(item.userId);
        show(new ArrayList<>(items));
    }

    /** Removes the conversation and its messages. */
    public void delete(ConversationItem item) {
        IMManager.getInstance().markRead(item.userId);
        ConversationStore.getInstance().delete(item.userId);
        topIds.remove(item.userId);
        items.remove(item);
        show(new ArrayList<>(items));
    }

    public boolean isPanelShowing() {
        return panelPosition >= 0;
    }

    public void hidePanel() {
        panelPosition = -1;
        adapter.notifyDataSetChanged();
    }

    public void dismissPanels() {
        hidePanel();
    }

    public void setBannerHidden(boolean hidden) {
        bannerLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setVideoEntryHidden(boolean hidden) {
        videoEntry.setVisibility(hidden ? GONE : VISIBLE);
    }

    public ViewGroup getBannerLayout() {
        return bannerLayout;
    }

    public ViewGroup getAdLayout() {
        return adLayout;
    }

    private void onAction(View view, String action, ConversationItem item, int position) {
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(view, action, item, position);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationItem item = items.get(position);
            View row = holder.itemView;
            ImageLoader.loadImage(item.headPic, row.findViewById(R.id.iv_avatar));
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.userName);
            ((TextView) row.findViewById(R.id.tv_content)).setText(item.lastMessage != null ? item.lastMessage.getContent() : null);
            TextView unread = row.findViewById(R.id.tv_unread);
            unread.setText(String.valueOf(item.unreadCount));
            unread.setVisibility(item.unreadCount > 0 ? VISIBLE : GONE);
            row.findViewById(R.id.layout_panel).setVisibility(position == panelPosition ? VISIBLE : GONE);
            ((TextView) row.findViewById(R.id.tv_top)).setText(item.top ? R.string.im_cancel_top : R.string.im_top);
            row.setOnClickListener(v -> onAction(v, "ACTION_CLICK_ITEM", item, holder.getAdapterPosition()));
            row.setOnLongClickListener(v -> {
                panelPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                return true;
            });
            row.findViewById(R.id.tv_top).setOnClickListener(v -> onAction(v, "ACTION_CLICK_TOP", item, holder.getAdapterPosition()));
            row.findViewById(R.id.tv_delete).setOnClickListener(v -> onAction(v, "ACTION_CLICK_DELETE", item, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
