package com.garvitor.live.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImTestSupport;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.R;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.bean.UserInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * The chat between the app's user ("me", signed in to both replacements) and another account of
 * the backend ("bob", whose own IM client runs beside the app).
 */
public abstract class ChatTestSupport extends ImTestSupport {

    protected State.Account me;
    protected State.Account bob;
    protected ImConnection bobClient;

    @Before
    public void twoUsers() throws Exception {
        me = connectAppToBackend();
        bob = state.account(newUser());
        bob.profile.put("nickname", "Bob");
        bobClient = connectOther(bob.userId);
    }

    /** bob's client sends message to the app's user. */
    protected void bobSends(ChatMessage message) {
        message.fromId = bob.userId;
        message.convId = me.userId;
        message.toId = me.userId;
        message.writeExt();
        bobClient.send(com.cloud.im.codec.MessageBuilder.buildMessage(message), message.msgId);
    }

    /** The list's item view showing text, clicked (a message's text: its bubble). */
    protected static void clickInList(IMChatActivity chat, String text) {
        RecyclerView list = chat.messageList.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(found.size() - 1);
        (view.getId() == R.id.msg_text ? (View) view.getParent() : view).performClick();
    }

    /** The app user's profile as the app keeps it: VIP or not, the gems it holds. */
    protected void meAs(int vipStatus, int gems) {
        AppSettings.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + me.userId + ",\"vipStatus\":" + vipStatus
                + ",\"gems\":" + gems + "}", UserInfo.class));
        me.profile.put("gems", gems);
    }

    protected ImMessage bobUser() {
        ImMessage user = new ImMessage();
        user.uin = bob.userId;
        user.nickname = "Bob";
        return user;
    }

    /** Opens the chat with bob as the program does. */
    protected IMChatActivity openChat() {
        IMChatActivity activity = Robolectric.buildActivity(IMChatActivity.class,
                IMChatActivity.buildIntent(foreground().get(), bob.userId, bobUser())).setup().get();
        idleFor(300);
        return activity;
    }
}
