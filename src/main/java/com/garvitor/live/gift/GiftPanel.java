package com.garvitor.live.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.im.IMManager;
import com.cloud.im.MessageBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.util.EffectNameUtils;
import com.cloud.im.util.FileUtils;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.garvitor.live.utils.ImageLoader;
import com.garvitor.live.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Sends one gift picked in a gift panel to a user: the gift as a chat message (the IM server takes
 * its price from the sender's gems and the screens hear GIFT_SENT_SUCCESS or INSUFFICIENT_BALANCE)
 * or, from a panel that asks for gifts (GIFT_REQUEST), the request for it. There is none when the
 * user's gems do not pay for the gift (create says so and gives null).
 */
public class GiftPanel {

    /** Told once the gift (false) or the request for it (true) went out. */
    public interface Callback {
        void onSent(boolean isRequest);
    }

    private final Activity activity;
    private final View animLayout;
    private final long receiverId;
    private final ImMessage receiver;
    private final IMGiftBean gift;
    private final GiftScene scene;
    private final boolean request;
    private Callback callback;

    private GiftPanel(Activity activity, View animLayout, long receiverId, ImMessage receiver, IMGiftBean gift,
                      GiftScene scene, boolean request) {
        this.activity = activity;
        this.animLayout = animLayout;
        this.receiverId = receiverId;
        this.receiver = receiver;
        this.gift = gift;
        this.scene = scene;
        this.request = request;
    }

    public static GiftPanel create(Activity activity, IMInputView inputView, View animLayout, long receiverId,
                                   ImMessage receiver, IMGiftBean gift, GiftScene scene) {
        if (activity == null || gift == null || receiverId <= 0) {
            return null;
        }
        boolean request = inputView != null && inputView.getInputType() == IMInputView.IMInputType.GIFT_REQUEST;
        UserInfo me = AppSettings.getInstance().getUserInfo();
        if (!request && (me == null || me.getGems() < gift.diamond)) {
            ToastUtils.showToast(1002);
            return null;
        }
        return new GiftPanel(activity, animLayout, receiverId, receiver, gift, scene, request);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        ChatMessage message = MessageBuilder.create(receiverId).build();
        if (request) {
            MsgGiftRequest asked = new MsgGiftRequest();
            asked.giftId = gift.id;
            asked.image = gift.image;
            asked.diamond = gift.diamond;
            message.msgType = ChatType.GIFT_REQUEST;
            message.extensionData = asked;
        } else {
            MsgGiftEntity sent = new MsgGiftEntity();
            sent.giftId = gift.id;
            sent.image = gift.image;
            sent.effect = gift.effect;
            sent.diamond = gift.diamond;
            sent.scene = scene;
            message.msgType = ChatType.GIFT;
            message.extensionData = sent;
            playAnimation(activity, animLayout, gift);
        }
        IMManager.getInstance().sendMessage(message, receiver, false);
        if (callback != null) {
            callback.onSent(request);
        }
    }

    /**
     * Plays the gift's effect over the screen (in animLayout) for three seconds when the effect
     * file is on the device; a gift without one plays nothing here.
     */
    public static void playAnimation(Activity activity, View animLayout, IMGiftBean gift) {
        if (!(animLayout instanceof ViewGroup) || gift.effect == null || gift.effect.isEmpty()
                || !FileUtils.exists(FileUtils.getEffectDir() + EffectNameUtils.getFileName(gift.effect))) {
            return;
        }
        SVGAImageView effect = new SVGAImageView(activity);
        ((ViewGroup) animLayout).addView(effect, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadSvga(FileUtils.getEffectDir() + EffectNameUtils.getFileName(gift.effect), effect);
        effect.postDelayed(() -> ((ViewGroup) animLayout).removeView(effect), 3000);
    }
}
