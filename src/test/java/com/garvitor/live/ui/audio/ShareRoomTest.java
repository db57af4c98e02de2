/*
 * Opens the share dialog from the voice room and checks the three pages it takes users from:
 * recent chats, users who follow the viewer, and users the viewer follows. The first test gives
 * Dan a chat with Ann, has Cat follow Ann and has Ann follow Bob. It checks each page lists
 * exactly those users, picks Bob and shares. It then checks that Bob's own IM client receives the
 * room invitation text. The second test has Ann follow 25 accounts, so the following page needs a
 * second request after the first 20 rows. That request fails on a spoiled token, and a tap on its
 * load-more row retries it with the real token. The page helper polls the dialog's child fragments
 * until the requested page has rows. The rows helper reads the page adapter's data.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.IMMessageListener;
import com.cloud.im.MessageBuilder;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ConversationItem;
import com.cloud.im.model.newmsg.NewMessage;
import com.cloud.im.store.dao.MessageStore;
import com.garvitor.live.R;
import com.garvitor.live.api.model.FollowItem;
import com.garvitor.live.api.model.FollowListData;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.fragment.FollowFragment;
import com.garvitor.live.ui.audio.fragment.FollowMeFragment;
import com.garvitor.live.ui.audio.fragment.RecentMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShareRoomTest extends RoomTestSupport {

    /** The list of the share dialog's page of that class, once it shows rows. */
    private static RecyclerView page(DialogFragment dialog, Class<? extends Fragment> type) {
        // A one-element array lets the await lambda hand back the list it finds, since a lambda
        // cannot assign a local.
        RecyclerView[] list = new RecyclerView[1];
        await(type.getSimpleName() + " listed", () -> {
            // Each poll scans the dialog's child fragments again, because a page's view may not
            // exist yet. The poll succeeds only once that page's list has an adapter with at least
            // one row.
            for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.rv_recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /**
     * The adapter is cast to BaseQuickAdapter, and T is fixed by the caller's assignment, so a
     * wrong element type fails only when an item is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void theRoomIsSharedWithUsersPickedFromChatsFollowersAndFollowingEachListedToItsEnd() throws Exception {
        State.Account me = signInApp("Ann");
        Member bob = member("Bob");
        Member cat = member("Cat");
        Member dan = member("Dan");
        // Ann follows Bob, so Bob belongs on the following page; Cat follows Ann, so Cat belongs
        // on the followers page.
        me.likes.add(bob.account.userId);
        cat.account.likes.add(me.userId);
        // The message is addressed to Ann with Dan as its sender and goes over Dan's own
        // connection, which gives the app a stored conversation with Dan.
        NewMessage hi = MessageBuilder.create(me.userId).setText("hi Ann").build();
        hi.fromId = dan.account.userId;
        dan.conn.send(com.cloud.im.codec.MessageBuilder.buildMessage(hi), hi.msgId);
        // Waiting for the stored message means the recent page can list Dan when the dialog opens.
        await("dan's chat stored", () -> MessageStore.getInstance().getLastMessage(dan.account.userId) != null);
        List<ChatMessage> toBob = new CopyOnWriteArrayList<>();
        // Bob's client records every chat message it receives, so the share can be checked where
        // it lands.
        bob.conn.getMessageDispatcher().getMessageListeners().add(new IMMessageListener() {
            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isSync) {
            }

            @Override
            public void onMessagesReceived(List<ChatMessage> messages) {
                toBob.addAll(messages);
            }
        });
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        AudioRoomActivity activity = openRoom(room, me);

        activity.findViewById(R.id.share_button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        await("the share dialog shown", () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ShareSelectUsersDialog")) != null && dialog[0].getView() != null);
        RecyclerView recent = page(dialog[0], RecentMessageFragment.class);
        RecyclerView likers = page(dialog[0], FollowMeFragment.class);
        RecyclerView following = page(dialog[0], FollowFragment.class);
        // Waiting for all three lists to end makes the row counts below final, rather than a first
        // page.
        await("the three lists' ends", () -> ended(recent) && ended(likers) && ended(following));
        List<ConversationItem> chats = rows(recent);
        assertEquals(dan.account.userId, chats.get(0).userId);
        List<FollowListData.FollowUser> followers = rows(likers);
        assertEquals(1, followers.size());
        assertEquals("Cat", followers.get(0).getUserName());
        List<FollowItem> followed = rows(following);
        assertEquals(1, followed.size());
        assertEquals("Bob", followed.get(0).getUserName());

        // Picking Bob from the following page updates the dialog's counter at once, which the next
        // check reads.
        row(following, 0).performClick();
        TextView count = dialog[0].getView().findViewById(R.id.count_text);
        assertEquals("1/9 picked", count.getText().toString());
        // The row is fetched again on each poll, so the check reads the row currently bound at
        // position 0.
        await("bob's row checked", () -> row(following, 0).findViewById(R.id.selected_box).isSelected());
        dialog[0].getView().findViewById(R.id.share_button).performClick();
        await("bob got the room", () -> !toBob.isEmpty());
        // The shared text carries the room's name and its numeric id.
        assertEquals("Join me in the voice room Night talk (room " + room.roomId + ")", toBob.get(0).content);
    }

    @Test
    public void aFollowingPageThatFailsIsAskedForAgainWhenItsRowIsTapped() throws Exception {
        State.Account me = signInApp("Ann");
        Set<Long> fans = new HashSet<>();
        // Twenty-five followed accounts need two pages: 20 rows, then 5.
        for (int i = 0; i < 25; i++) {
            fans.add(account("Fan" + i).userId);
        }
        me.likes.addAll(fans);
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        AudioRoomActivity activity = openRoom(room, me);
        activity.findViewById(R.id.share_button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        await("the share dialog shown", () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ShareSelectUsersDialog")) != null && dialog[0].getView() != null);
        RecyclerView following = page(dialog[0], FollowFragment.class);
        // The first page holds 20 of the 25 followed users.
        await("the first page", () -> rows(following).size() == 20);

        // the session lapses while the next page is asked for
        String token = AppSettings.getInstance().getToken();
        // The real token is saved so it can be restored before the retry, while the spoiled one
        // makes the next page's request fail.
        AppSettings.getInstance().setToken("expired");
        // Position 20 is the load-more row just after the first 20 items; bringing it on screen
        // asks for the next page.
        following.scrollToPosition(20);
        await("the page's row says it failed", () -> following.findViewHolderForAdapterPosition(20) != null
                && following.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.load_more_fail).getVisibility() == View.VISIBLE);
        // The token is restored before the tap, so the retried request can succeed.
        AppSettings.getInstance().setToken(token);
        row(following, 20).performClick();
        // 20 + 5 = 25 rows once the retried page arrives.
        await("every followed user listed to the end", () -> rows(following).size() == 25 && ended(following));
        Set<Long> listed = new HashSet<>();
        for (Object item : rows(following)) {
            listed.add(((FollowItem) item).getUserId());
        }
        // With 25 rows and a set equal to the 25 ids, every followed user is listed exactly once.
        assertEquals(fans, listed);
    }
}
