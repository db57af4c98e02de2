/*
 * Draws every chat message with one shared row layout. Direction picks the side, bubble colour and
 * avatar, and message type picks which of the image, voice, text, button and extra views are
 * shown. Every tap goes through report, which gives the click or long-click callback an action
 * name and the row's current position. IMMessageList edits messages, target and the callbacks
 * directly and must notify the adapter itself. Rows are recycled, so bind first resets every
 * optional view and then lets bindContent turn on only the parts the type uses.
 */
package com.cloud.im.ui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.IMManager;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.model.newmsg.MsgMediaCallEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgPrivatePicEntity;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.store.dao.IMUserCache;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.garvitor.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of IMMessageList, one per message, drawn by its ChatType. A tap on the bubble reports
 * the type's action (ACTION_CLICK_IMAGE, _VOICE, _GIFT, _PRIVACY_PIC, _GIFT_REQUEST, _MEDIA_CALL,
 * _GUIDE, _VIEW_PROFILE, else ACTION_CLICK_ITEM), its button another (ACTION_CLICK_TRANSLATE,
 * _GIFT_REQUEST_SEND, _ANCHOR_CHECK, _LIKE, _UPDATE); the avatar ACTION_CLICK_HEAD, a failed
 * status ACTION_CLICK_STATUS, the row outside the bubble ACTION_CLICK_ITEM_ABS and a long press
 * on the bubble ACTION_LONG_CLICK_CONTENT. A type whose data this version cannot read asks for an
 * update.
 */
class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    /**
     * Row order is list order: row i shows messages.get(i). IMMessageList adds to and replaces
     * items in this list and then calls the matching notify method.
     */
    final List<ChatMessage> messages = new ArrayList<>();
    /**
     * The other side of the chat, read at bind time for the avatars of received rows; it may be
     * null, and then null is loaded.
     */
    ImMessage target;
    /**
     * Each callback may be null; report drops the event in that case, and the gift callback is
     * checked at tap time.
     */
    IMMessageList.OnItemActionListener clickCallback;
    IMMessageList.OnItemActionListener longClickCallback;
    GiftCallback giftCallback;

    /**
     * A linear scan that returns the first row whose msgId equals the given id, or -1; if ids
     * repeat, the earliest row wins.
     */
    int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so all types share one holder kind and one recycle
        // pool, which is why bind must reset everything.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(messages.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatarLeft;
        final ImageView avatarRight;
        final LinearLayout body;
        final View content;
        final ImageView image;
        final View voice;
        final View voiceUnread;
        final TextView text;
        final TextView action;
        final TextView extra;
        final ImageView status;

        Holder(View view) {
            super(view);
            avatarLeft = view.findViewById(R.id.msg_avatar_left);
            avatarRight = view.findViewById(R.id.msg_avatar_right);
            body = view.findViewById(R.id.msg_body);
            content = view.findViewById(R.id.msg_content);
            image = view.findViewById(R.id.msg_image);
            voice = view.findViewById(R.id.msg_voice);
            voiceUnread = view.findViewById(R.id.voice_unread);
            text = view.findViewById(R.id.msg_text);
            action = view.findViewById(R.id.msg_action);
            extra = view.findViewById(R.id.msg_extra);
            status = view.findViewById(R.id.msg_status);
        }

        /**
         * The user for a sent row comes from the cache by the current user id and may be null if
         * it is not cached. The unused avatar is INVISIBLE rather than GONE, so it keeps its
         * space.
         */
        void bind(ChatMessage m) {
            boolean sent = m.direction == ChatDirection.SEND;
            ImMessage user = sent ? IMUserCache.getInstance().getUser(IMManager.getInstance().getCurrentUserId()) : target;
            ImageView avatar = sent ? avatarRight : avatarLeft;
            avatarLeft.setVisibility(sent ? View.INVISIBLE : View.VISIBLE);
            avatarRight.setVisibility(sent ? View.VISIBLE : View.INVISIBLE);
            Glide.with(avatar).load(user == null ? null : user.getAvatar()).circleCrop().placeholder(R.drawable.placeholder_grey).into(avatar);
            // All listeners are set again on every bind, capturing the current message, so a
            // recycled row never reports the message it showed before.
            avatar.setOnClickListener(v -> report(clickCallback, v, "ACTION_CLICK_HEAD", m));
            body.setGravity(sent ? Gravity.END : Gravity.START);
            content.setBackgroundResource(sent ? R.color.im_bubble_sent : R.color.im_bubble_recv);
            itemView.setOnClickListener(v -> report(clickCallback, v, "ACTION_CLICK_ITEM_ABS", m));
            // Returning true consumes the long press, so the bubble's click listener does not also
            // fire.
            content.setOnLongClickListener(v -> {
                report(longClickCallback, v, "ACTION_LONG_CLICK_CONTENT", m);
                return true;
            });

            // Only the user's own messages show this icon, and only while SENDING (grey) or
            // SEND_FAIL (red); a delivered or received row hides it.
            status.setVisibility(sent && (m.status == ChatStatus.SENDING || m.status == ChatStatus.SEND_FAIL) ? View.VISIBLE : View.GONE);
            status.setImageResource(m.status == ChatStatus.SEND_FAIL ? R.drawable.placeholder_red : R.drawable.placeholder_grey);
            status.setOnClickListener(v -> report(clickCallback, v, "ACTION_CLICK_STATUS", m));

            // Back to the baseline: only text is visible, and the helpers below show images,
            // voice, buttons or extra text as a type needs them.
            image.setVisibility(View.GONE);
            voice.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            action.setVisibility(View.GONE);
            extra.setVisibility(View.GONE);
            String click = "ACTION_CLICK_ITEM";
            // Every non-TEXT type reads fields from extensionData, so one without data shows an
            // update prompt, and a tap on the bubble still reports ACTION_CLICK_ITEM.
            if (m.msgType != ChatType.TEXT && m.extensionData == null) {
                text.setText(R.string.im_update_needed);
                button(R.string.im_update, "ACTION_CLICK_UPDATE", m);
            } else {
                click = bindContent(m, sent);
            }
            // The lambda needs an effectively final copy, because click may be reassigned above.
            String clickAction = click;
            content.setOnClickListener(v -> report(clickCallback, v, clickAction, m));
        }

        /** Draws the message's own part; returns the action of a tap on it. */
        private String bindContent(ChatMessage m, boolean sent) {
            // The message content is the default text; some cases overwrite it or hide the text
            // view.
            text.setText(m.getContent());
            switch (m.msgType) {
                case IMAGE:
                    showImage(((MsgPictureEntity) m.extensionData).fileId, null);
                    text.setVisibility(View.GONE);
                    return "ACTION_CLICK_IMAGE";
                case VOICE:
                    voice.setVisibility(View.VISIBLE);
                    // The unread dot shows only on received voice that has not reached
                    // RECV_READED; a sent voice never shows it.
                    voiceUnread.setVisibility(!sent && m.status != ChatStatus.RECV_READED ? View.VISIBLE : View.GONE);
                    text.setText(itemView.getContext().getString(R.string.im_voice_seconds, ((MsgVoiceEntity) m.extensionData).duration));
                    return "ACTION_CLICK_VOICE";
                case GIFT:
                case GIFT_GLOBAL:
                    MsgGiftEntity gift = (MsgGiftEntity) m.extensionData;
                    showImage(gift.image, null);
                    text.setText(itemView.getContext().getString(R.string.im_gift_price, gift.diamond));
                    // Only received gifts offer a send-back. The tap hands the gift, rebuilt as an
                    // IMGiftBean, to the gift callback with the literal arguments 0 and 1.
                    if (!sent) {
                        action.setVisibility(View.VISIBLE);
                        action.setText(R.string.im_send_back);
                        action.setOnClickListener(v -> {
                            if (giftCallback != null) giftCallback.onGiftSelected(0, IMGiftBean.fromMsgGift(gift), 1);
                        });
                    }
                    return "ACTION_CLICK_GIFT";
                case PRIVACY_PIC:
                    bindPrivatePicture((MsgPrivatePicEntity) m.extensionData, sent);
                    return "ACTION_CLICK_PRIVACY_PIC";
                case GIFT_REQUEST:
                    MsgGiftRequest request = (MsgGiftRequest) m.extensionData;
                    showImage(request.image, null);
                    text.setText(itemView.getContext().getString(R.string.im_gift_requested, request.diamond));
                    if (!sent) {
                        // The send button appears only on requests from the other side; the user's
                        // own requests show just the image and price.
                        button(R.string.im_send, "ACTION_CLICK_GIFT_REQUEST_SEND", m);
                    }
                    return "ACTION_CLICK_GIFT_REQUEST";
                case MEDIA_CALL:
                    // Any call type other than VOICE shows the video-call label.
                    text.setText(((MsgMediaCallEntity) m.extensionData).type == IMMediaCallType.VOICE ? R.string.im_voice_call : R.string.im_video_call);
                    return "ACTION_CLICK_MEDIA_CALL";
                case QUESTION:
                    text.setText(((MsgQuestionEntity) m.extensionData).question);
                    return "ACTION_CLICK_ITEM";
                case GUIDE:
                    return "ACTION_CLICK_GUIDE";
                case LINK:
                    button(R.string.im_check, "ACTION_CLICK_ANCHOR_CHECK", m);
                    return "ACTION_CLICK_ITEM";
                case USER:
                    button(R.string.im_like, "ACTION_CLICK_LIKE", m);
                    return "ACTION_CLICK_ITEM";
                case VIEW_PROFILE:
                    text.setText(R.string.im_viewed_profile);
                    return "ACTION_CLICK_VIEW_PROFILE";
                // Covers TEXT and every unlisted type. For example, a received message with
                // tranlateState 0 gets a translate button, 1 shows "translating", and 2 with
                // translated content shows that content. A sent message at state 0 shows none of
                // these, and state 2 with null content shows nothing extra.
                default:
                    if (!sent && m.tranlateState == 0) {
                        button(R.string.im_translate, "ACTION_CLICK_TRANSLATE", m);
                    } else if (m.tranlateState == 1) {
                        extra.setVisibility(View.VISIBLE);
                        extra.setText(R.string.im_translating);
                    } else if (m.tranlateState == 2 && m.tranlatedContent != null) {
                        extra.setVisibility(View.VISIBLE);
                        extra.setText(m.tranlatedContent);
                    }
                    return "ACTION_CLICK_ITEM";
            }
        }

        /**
         * A private picture: the sender's and an unlocked one in full, a locked one as a coarse
         * preview with its price (hasLoaded once the preview is there), an expired one not at all.
         */
        private void bindPrivatePicture(MsgPrivatePicEntity picture, boolean sent) {
            // The sender always sees the full picture. A receiver sees it full at status 1 and as
            // a preview at status 0, and any other status falls to the expired branch.
            if (sent || picture.status == 1) {
                showImage(picture.fileId, null);
                text.setText(itemView.getContext().getString(R.string.im_private_price, picture.diamond));
            } else if (picture.status == 0) {
                showImage(picture.fileId, picture);
                text.setText(itemView.getContext().getString(R.string.im_private_price, picture.diamond));
            } else {
                image.setVisibility(View.VISIBLE);
                // Clearing cancels any load still pending from this recycled row's earlier
                // message, so that image cannot land over the placeholder.
                Glide.with(image).clear(image);
                image.setImageResource(R.drawable.placeholder_grey);
                text.setText(R.string.im_private_expired);
            }
        }

        /**
         * When locked is null the file loads at normal size. Otherwise it is decoded at 8 by 8
         * pixels and stretched by the ImageView into a coarse preview.
         */
        private void showImage(String file, MsgPrivatePicEntity locked) {
            image.setVisibility(View.VISIBLE);
            if (locked == null) {
                Glide.with(image).load(file).placeholder(R.drawable.placeholder_light).into(image);
                return;
            }
            Glide.with(image).load(file).override(8, 8).placeholder(R.drawable.placeholder_light)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Sets a flag on the message's own entity, so the flag outlives this
                            // row. Returning false in both callbacks leaves Glide to put the
                            // result or failure into the view itself.
                            locked.hasLoaded = true;
                            return false;
                        }
                    }).into(image);
        }

        /**
         * The view reported is the bubble, not the button, so both bubble taps and button taps
         * hand the callback the same anchor view.
         */
        private void button(int label, String actionName, ChatMessage m) {
            action.setVisibility(View.VISIBLE);
            action.setText(label);
            action.setOnClickListener(v -> report(clickCallback, content, actionName, m));
        }

        /**
         * The position is read when the tap happens, not when the row was bound, so it stays
         * correct after inserts. A tap while the row has NO_POSITION, such as during a pending
         * update or removal, is dropped.
         */
        private void report(IMMessageList.OnItemActionListener callback, View view, String actionName, ChatMessage m) {
            int position = getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.onItemAction(view, actionName, m, position);
            }
        }
    }
}
