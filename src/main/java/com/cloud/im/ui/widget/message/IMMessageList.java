package com.cloud.im.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.IMManager;
import com.cloud.im.IMMessageListener;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.store.dao.MessageStore;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.cloud.im.ui.widget.input.IMInputView;

import java.util.List;

/**
 * The messages of one chat, oldest first: those stored, then what arrives and what this device
 * sends (IMManager's message listener, while attached). Taps on a message report an action (see
 * MessageAdapter) to the item callbacks. It also sets the bound input: an unanswered question from
 * the other side shows its answers there, and a non-VIP's reply to a received message is blocked.
 */
public class IMMessageList extends FrameLayout {

    /** A tap (or long press) on a message: the view tapped, the action, the message, its position. */
    public interface OnItemActionListener {
        void onItemAction(View view, String action, ChatMessage message, int position);
    }

    private final RecyclerView recyclerView;
    private final MessageAdapter adapter = new MessageAdapter();
    private long convId;
    private IMInputView inputView;
    private boolean vip;

    private final IMMessageListener listener = new IMMessageListener() {
        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
            markRead(msgId, status, true);
        }

        @Override
        public void onMessagesReceived(List<ChatMessage> messages) {
            boolean added = false;
            for (ChatMessage message : messages) {
                if (message.convId != convId) {
                    continue;
                }
                int position = adapter.indexOf(message.msgId);
                if (position >= 0) {
                    adapter.messages.set(position, message);
                    adapter.notifyItemChanged(position);
                } else {
                    adapter.messages.add(message);
                    adapter.notifyItemInserted(adapter.messages.size() - 1);
                    added = true;
                }
            }
            if (added) {
                scrollToBottom();
                updateInput();
            }
        }
    };

    public IMMessageList(Context context) {
        this(context, null);
    }

    public IMMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the chat with target (as stored), and binds the input the list sets. */
    public void bindConversation(long convId, ImMessage target, IMInputView inputView, boolean vip) {
        this.convId = convId;
        this.inputView = inputView;
        this.vip = vip;
        adapter.target = target;
        adapter.messages.clear();
        adapter.messages.addAll(MessageStore.getInstance().getMessages(convId));
        adapter.notifyDataSetChanged();
        if (inputView != null) {
            inputView.setConversation(convId, target);
        }
        updateInput();
        scrollToBottom();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItemClickCallback(OnItemActionListener callback) {
        adapter.clickCallback = callback;
    }

    public void setItemLongClickCallback(OnItemActionListener callback) {
        adapter.longClickCallback = callback;
    }

    /** Gifts picked in the messages (a received gift sent back). */
    public void setGiftCallback(GiftCallback callback) {
        adapter.giftCallback = callback;
    }

    public void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public ChatMessage findMessage(String msgId) {
        int position = adapter.indexOf(msgId);
        return position < 0 ? null : adapter.messages.get(position);
    }

    /**
     * Redraws the message at position. A failed picture, voice or private picture of one's own
     * that the screen set back to SENDING is sent again here.
     */
    public void refreshItem(int position) {
        if (position < 0 || position >= adapter.messages.size()) {
            return;
        }
        ChatMessage message = adapter.messages.get(position);
        if (message.direction == ChatDirection.SEND && message.status == ChatStatus.SENDING
                && (message.msgType == ChatType.IMAGE || message.msgType == ChatType.VOICE || message.msgType == ChatType.PRIVACY_PIC)
                && !IMManager.getInstance().getConnection().getTimeoutManager().contains(message.msgId)) {
            IMManager.getInstance().resend(message, adapter.target);
        }
        adapter.notifyItemChanged(position);
    }

    /** Sets the status of the shown message (redrawn when refresh). */
    public void markRead(String msgId, ChatStatus status, boolean refresh) {
        int position = adapter.indexOf(msgId);
        if (position >= 0) {
            adapter.messages.get(position).status = status;
            if (refresh) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    public void setVip(boolean vip) {
        this.vip = vip;
        if (inputView != null) {
            inputView.setVip(vip);
        }
    }

    /** The other side's new data (name, avatar). */
    public void updateTarget(ImMessage target) {
        if (adapter.target == null || adapter.target.getUin() == target.getUin()) {
            adapter.target = target;
            if (inputView != null) {
                inputView.setConversation(convId, target);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /** The newest message decides: an unanswered question shows its answers, a received one blocks a non-VIP. */
    private void updateInput() {
        if (inputView == null || adapter.messages.isEmpty()) {
            return;
        }
        ChatMessage last = adapter.messages.get(adapter.messages.size() - 1);
        if (last.direction != ChatDirection.RECV) {
            return;
        }
        if (last.extensionData instanceof MsgQuestionEntity && !((MsgQuestionEntity) last.extensionData).isAnswered) {
            inputView.showQuestion(last);
        } else if (!vip) {
            inputView.setBlock(ChatDirection.RECV);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMManager.getInstance().addMessageListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        IMManager.getInstance().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }
}
