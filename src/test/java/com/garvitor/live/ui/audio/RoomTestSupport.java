package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImTestSupport;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.socket.netty.ImConnection;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.server.State;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the voice room tests share: the backend and the IM server replacements joined (the
 * backend's rooms take their members, seats and gifts from the IM server), the app signed in on
 * both, other members' clients, and the room screen opened as the app opens it.
 */
public abstract class RoomTestSupport extends ImTestSupport {

    /** A member of a room other than the app: a backend account and its own IM client. */
    protected class Member {
        final State.Account account;
        final ImConnection conn;
        final List<LiveMessage> received = new CopyOnWriteArrayList<>();

        Member(State.Account account) {
            this.account = account;
            this.conn = connectOther(account.userId);
            conn.getMessageDispatcher().getLiveListeners().add(received::add);
        }

        void enter(State.Room room) {
            ImMessage me = new ImMessage();
            me.uin = account.userId;
            me.nickname = String.valueOf(account.profile.get("nickname"));
            conn.setLiveRoom(MessageBuilder.buildEnterLive(String.valueOf(room.roomId), me));
            await("member in the room", () -> server.isInRoom(String.valueOf(room.roomId), account.userId));
        }

        void send(State.Room room, int type, String content, Object extData) {
            LiveMessage m = new LiveMessage();
            m.roomId = String.valueOf(room.roomId);
            m.msgType = type;
            m.content = content;
            m.extData = extData;
            conn.send(MessageBuilder.buildLiveMessage(UUID.randomUUID().toString(), m), null);
        }

        LiveMessage last(int type) {
            LiveMessage found = new LiveMessage();
            for (LiveMessage m : received) {
                if (m.msgType == type) {
                    found = m;
                }
            }
            return found;
        }
    }

    /** A new backend account with its nickname. */
    protected State.Account account(String nickname) {
        State.Account account = state.account(newUser());
        account.profile.put("nickname", nickname);
        return account;
    }

    /** The app signed in as a new account, on the backend and on the IM server, as sign-in leaves it. */
    protected State.Account signInApp(String nickname) {
        State.Account account = account(nickname);
        connectApp(account.userId);
        return account;
    }

    protected Member member(String nickname) {
        return new Member(account(nickname));
    }

    /** Opens the room as the room list does, and waits for the app to be in it and its seats. */
    protected AudioRoomActivity openRoom(State.Room room, State.Account me) {
        AudioRoomActivity.start(SocialApplication.getAppContext(), room.roomId, room.name);
        Intent intent = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AudioRoomActivity> controller = Robolectric.buildActivity(AudioRoomActivity.class, intent).setup();
        AudioRoomActivity activity = controller.get();
        await("app in the room", () -> server.isInRoom(String.valueOf(room.roomId), me.userId));
        RecyclerView seats = activity.findViewById(com.garvitor.live.R.id.seat_list);
        await("seats shown", () -> seats.findViewHolderForAdapterPosition(7) != null);
        return activity;
    }

    /** What the room screen loaded beside its seats and shows in no view (its info, its gift). */
    protected static Object loaded(AudioRoomActivity activity, String field) {
        try {
            java.lang.reflect.Field f = AudioRoomActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at position of a list on screen, once it is there. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
