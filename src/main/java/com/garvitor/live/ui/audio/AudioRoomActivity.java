/*
 * Runs one voice room screen. initData enters the room: it leaves any other room still kept in the
 * floating window, registers for live messages, joins the room over IM and loads the room info,
 * seats, gifts and members. Taps never change the seat list directly; they send seat actions over
 * IM, and the resulting TYPE_SEAT messages drive onSeatAction, which starts or stops the user's
 * microphone and the other members' streams. The member menu reports its choice back as an
 * AudioActionEvent on EventBus, and onAudioAction acts on it using selectedUserId and gift, which
 * showMemberMenu and initData set beforehand.
 */
package com.garvitor.live.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.IMManager;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatMessage;
import com.cloud.im.socket.core.LiveListener;
import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.OnlineUsersResponse;
import com.garvitor.live.api.model.RoomInfo;
import com.garvitor.live.api.model.SeatActionResponse;
import com.garvitor.live.api.model.SeatInfo;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivityAudioRoomBinding;
import com.garvitor.live.databinding.ItemTextBinding;
import com.garvitor.live.ui.audio.adapter.GiftRecordAdapter;
import com.garvitor.live.ui.audio.adapter.LikeCountAdapter;
import com.garvitor.live.ui.audio.adapter.LuckyNumberAdapter;
import com.garvitor.live.ui.audio.adapter.SeatAdapter;
import com.garvitor.live.ui.audio.adapter.UserInfoAdapter;
import com.garvitor.live.ui.audio.countdown.CountdownManager;
import com.garvitor.live.ui.audio.dialog.QuickMessageDialog;
import com.garvitor.live.ui.audio.dialog.RoomContributionDialog;
import com.garvitor.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.helper.AudioFloatHelper;
import com.garvitor.live.ui.audio.menu.AudioActionPopup;
import com.garvitor.live.ui.audio.room.RoomExitHelper;
import com.garvitor.live.ui.audio.service.FloatingService;
import com.garvitor.live.ui.details.DetailsActivity;
import com.garvitor.live.ui.details.ReportDetailsActivity;
import com.garvitor.live.ui.message.ChatHelper;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.zego.helper.ZegoHelper;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * A voice room: its seats (take a free one, leave one's own), its members, what they say and the
 * gifts they send (over the IM's live messaging), the contribution ranks, gift records and the
 * room game's lucky numbers, a member's menu (AudioActionPopup), sharing the room with other
 * users and the wallet the gifts are paid from (AudioRoomDiamondsActivity). Back keeps the room in the floating window; close leaves it.
 */
public class AudioRoomActivity extends BaseActivity<ActivityAudioRoomBinding>
        implements LiveListener, RoomContributionDialog.ContributionListener {

    /**
     * Intent extra keys used by start and read back in initData.
     */
    private static final String ROOM_ID = "ROOM_ID";
    private static final String ROOM_NAME = "ROOM_NAME";

    /**
     * Set in initData; it is 0 when the extra is missing. Every request, stream id and event
     * filter uses it.
     */
    private long roomId;
    /**
     * Starts as a placeholder built from the intent extras and is replaced by the server's copy in
     * onRoomInfo. Its owner id decides the member menu's type.
     */
    private RoomInfo room;
    private final SeatAdapter seatAdapter = new SeatAdapter();
    private final LikeCountAdapter avatarAdapter = new LikeCountAdapter();
    private final UserInfoAdapter memberAdapter = new UserInfoAdapter();
    private final GiftRecordAdapter giftRecordAdapter = new GiftRecordAdapter();
    private final LuckyNumberAdapter luckyNumberAdapter = new LuckyNumberAdapter();
    private final MessageAdapter messageAdapter = new MessageAdapter();
    /**
     * Holds every subscription this screen makes, so onDestroy can cancel all of them at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /** The gift the member menu sends (the room's first), and whom the menu is about. */
    private IMLiveGiftBean gift;
    private long selectedUserId;

    /**
     * Outside an Activity context, NEW_TASK is needed for startActivity.
     */
    public static void start(Context context, long roomId, String roomName) {
        Intent intent = new Intent(context, AudioRoomActivity.class)
                .putExtra(ROOM_ID, roomId).putExtra(ROOM_NAME, roomName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_room;
    }

    @Override
    protected void initView() {
        seatAdapter.bindToRecyclerView(binding.seatList);
        // The seats are laid out in a grid four columns wide.
        binding.seatList.setLayoutManager(new GridLayoutManager(this, 4));
        // Both a tap on a seat and a tap on a child view inside it go to onSeatClick.
        seatAdapter.setOnItemClickListener(this::onSeatClick);
        seatAdapter.setOnItemChildClickListener(this::onSeatClick);
        binding.memberAvatarList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        avatarAdapter.bindToRecyclerView(binding.memberAvatarList);
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter.bindToRecyclerView(binding.messageList);
        binding.panelList.setLayoutManager(new LinearLayoutManager(this));
        // The member panel's isSeat flag tells the menu whether the member is on a seat.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlineUsersResponse.OnlineUserInfo member = memberAdapter.getItem(position);
            showMemberMenu(view, member.getUserId(), member.isSeat());
        });
        // Minimising behaves exactly like pressing back: the room is kept if the overlay
        // permission is granted.
        binding.minimizeButton.setOnClickListener(v -> onBackPressed2());
        // Closing leaves the room on the server side before the screen goes.
        binding.closeButton.setOnClickListener(v -> {
            RoomExitHelper.exitRoom(room);
            finish();
        });
        binding.contributionButton.setOnClickListener(v ->
                RoomContributionDialog.newInstance(getSupportFragmentManager(), roomId).setListener(this).showDialog());
        // The gift records are fetched again on every tap, including the tap that hides the panel.
        binding.giftRecordButton.setOnClickListener(v -> {
            showPanel(giftRecordAdapter);
            request(ServiceFactory.getServerService().giftRecords(roomId, UUID.randomUUID().toString(), System.currentTimeMillis()),
                    data -> giftRecordAdapter.setNewData(data.getRecords()));
        });
        binding.luckyNumberButton.setOnClickListener(v -> showPanel(luckyNumberAdapter));
        binding.memberButton.setOnClickListener(v -> showPanel(memberAdapter));
        binding.sendButton.setOnClickListener(v -> {
            // Trimmed blank input is not sent, and the field is cleared only after a send.
            String text = binding.messageEdit.getText().toString().trim();
            if (!text.isEmpty()) {
                IMManager.getInstance().sendLiveText(text);
                binding.messageEdit.setText("");
            }
        });
        binding.quickReplyButton.setOnClickListener(v -> showQuickReplies());
        binding.walletButton.setOnClickListener(v -> AudioRoomDiamondsActivity.launch(this));
        binding.shareButton.setOnClickListener(v -> ShareSelectUsersDialog.newInstance(getSupportFragmentManager(), room).showDialog());
    }

    @Override
    protected void initData() {
        roomId = getIntent().getLongExtra(ROOM_ID, 0);
        // A placeholder holding only the id and name until onRoomInfo replaces it.
        room = new RoomInfo(roomId, getIntent().getStringExtra(ROOM_NAME));
        binding.roomNameText.setText(room.getRoomName());
        // back from the floating window, or from another room: that one is left
        RoomInfo kept = FloatViewManager.getInstance().getRoom();
        // A different room still kept in the floating window is exited. Coming back to the same
        // room keeps it joined.
        if (kept != null && kept.getRoomId() != roomId) {
            RoomExitHelper.exitRoom(kept);
        }
        // The floating window's service is stopped because the room is now shown full screen; the
        // manager then records this room as the current one.
        stopService(new Intent(this, FloatingService.class));
        FloatViewManager.getInstance().setRoom(room);
        FloatViewManager.getInstance().setShowing(true);

        // The listener is registered before the room is entered.
        IMManager.getInstance().addLiveListener(this);
        IMManager.getInstance().syncUser(ChatHelper.toChatUser(AppSettings.getInstance().getUserInfo()));
        IMManager.getInstance().enterLiveRoom(roomId);
        AudioFloatHelper.restore(String.valueOf(roomId), room);

        // The three first requests share one id and one timestamp.
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        // Room info is not sent through request, because onRoomInfo must also see replies with a
        // failing code in order to close the room.
        requests.add(ServiceFactory.getServerService().roomInfo(roomId, id, now)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoomInfo, Throwable::printStackTrace));
        request(ServiceFactory.getServerService().seatList(roomId, id, now), data -> onSeats(data.getSeatList()));
        // Only the first gift is kept. With an empty list, gift stays null: the menu shows a price
        // of 0 and the send-gift option does nothing.
        request(ServiceFactory.getServerService().roomGifts(id, now), data -> {
            if (!ApiResultChecker.isEmpty(data.getGiftRes())) {
                gift = data.getGiftRes().get(0);
            }
        });
        loadMembers();
    }

    /** Subscribes to a room request; its data goes to onData when the reply is good. */
    private <T> void request(Observable<ApiResponse<T>> call, Consumer<T> onData) {
        // Replies that fail ApiResultChecker.isValid, or that carry no data, are dropped silently,
        // and errors are only printed. The subscription joins requests so it is cancelled on
        // destroy.
        requests.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ApiResultChecker.isValid(response) && response.getData() != null) {
                        onData.accept(response.getData());
                    }
                }, Throwable::printStackTrace));
    }

    private void loadMembers() {
        // Both the avatar row and the member panel get the server's list. The online count is the
        // size of the avatar row's data. This runs again after leave, seat and gift messages.
        request(ServiceFactory.getServerService().onlineUsers(roomId, UUID.randomUUID().toString(), System.currentTimeMillis()),
                data -> {
                    avatarAdapter.setNewData(data.getOnlineUsers());
                    memberAdapter.setNewData(data.getOnlineUsers());
                    binding.onlineCountText.setText(getString(R.string.room_online_count, avatarAdapter.getData().size()));
                });
    }

    private void onRoomInfo(ApiResponse<com.garvitor.live.api.model.RoomInfoResponse> response) {
        // A valid reply replaces room everywhere it is shared: the title, the floating manager and
        // the lucky numbers. A reply with a code other than 200 closes the screen and leaves the
        // room. A null reply, or a code-200 reply without room info, changes nothing.
        if (ApiResultChecker.isValid(response) && response.getData() != null && response.getData().getRoomInfo() != null) {
            room = response.getData().getRoomInfo();
            binding.roomNameText.setText(room.getRoomName());
            FloatViewManager.getInstance().setRoom(room);
            luckyNumberAdapter.setNewData(room.getLuckyNumbers());
        } else if (response != null && response.getCode() != 200) {
            ToastUtils.show(false, getString(R.string.room_not_found), 0);
            RoomExitHelper.exitRoom(room);
            finish();
        }
    }

    private void onSeats(List<SeatInfo> seats) {
        // The user's own seat is not played, because the user's own voice is published, not
        // pulled.
        seatAdapter.setNewData(seats);
        for (SeatInfo seat : seats) {
            if (seat.getStatus() == 2 && seat.getUserId() != myId()) {
                ZegoHelper.getInstance().startPlay(AudioFloatHelper.streamId(roomId, seat.getUserId()), null);
            }
        }
    }

    @Override
    public void onLiveMessage(LiveMessage message) {
        // The IM's room id is a string, so it is compared with roomId written as text, and
        // messages for other rooms are ignored.
        if (!String.valueOf(roomId).equals(message.roomId)) {
            return;
        }
        switch (message.msgType) {
            case LiveMessage.TYPE_TEXT:
                addMessage(getString(R.string.room_msg_text, message.fromNick, message.content));
                break;
            case LiveMessage.TYPE_ENTER: {
                // The duplicate check relies on OnlineUserInfo's equals. A member already listed
                // only gets the entry line.
                OnlineUsersResponse.OnlineUserInfo member = OnlineUsersResponse.OnlineUserInfo.fromLiveMessage(message);
                if (!avatarAdapter.getData().contains(member)) {
                    avatarAdapter.getData().add(member);
                    avatarAdapter.notifyDataSetChanged();
                    memberAdapter.notifyDataSetChanged();
                    binding.onlineCountText.setText(getString(R.string.room_online_count, avatarAdapter.getData().size()));
                }
                addMessage(getString(R.string.room_msg_enter, message.fromNick));
                break;
            }
            // A leave is not removed locally; the member list is fetched again.
            case LiveMessage.TYPE_LEAVE:
                addMessage(getString(R.string.room_msg_leave, message.fromNick));
                loadMembers();
                break;
            case LiveMessage.TYPE_SEAT:
                // The seat message's extData is cast to LiveSeatMessage and turned into a seat
                // action.
                onSeatAction(SeatActionResponse.fromSeatMessage(message, (LiveSeatMessage) message.extData));
                loadMembers();
                break;
            case LiveMessage.TYPE_GIFT: {
                ContributeExtData data = (ContributeExtData) message.extData;
                onGift(message, data);
                loadMembers();
                break;
            }
            default:
                break;
        }
    }

    /** A seat changed: the row shows it, and the sound follows (one's own microphone, the others' streams). */
    private void onSeatAction(SeatActionResponse action) {
        // Actions without seat data are ignored.
        if (action == null || action.getSeatInfo() == null) {
            return;
        }
        SeatInfo changed = action.getSeatInfo();
        // The new seat is stamped with this room's id, which onSeatTimeUp later compares.
        changed.setRoomId(roomId);
        List<SeatInfo> seats = seatAdapter.getData();
        for (int i = 0; i < seats.size(); i++) {
            SeatInfo old = seats.get(i);
            if (old.getSeatId() != changed.getSeatId()) {
                continue;
            }
            // The previous occupant's id, or 0 when the seat was empty.
            long leaving = old.getUserId();
            // For a grab, the user's own seat starts publishing the user's stream, and anyone
            // else's seat starts playing that member's stream. Every other action type counts as
            // the previous occupant leaving.
            if (action.getActionType() == IMLiveRoomSeatAction.GRAB.value()) {
                if (changed.getUserId() == myId()) {
                    AudioFloatHelper.publish(AudioFloatHelper.streamId(roomId, myId()), room.getRoomName());
                } else {
                    ZegoHelper.getInstance().startPlay(AudioFloatHelper.streamId(roomId, changed.getUserId()), null);
                }
            } else if (leaving == myId()) {
                AudioFloatHelper.stopPublish();
                CountdownManager.getInstance().clear();
            } else if (leaving != 0) {
                ZegoHelper.getInstance().stopPlay(AudioFloatHelper.streamId(roomId, leaving));
            }
            // Every seat with the same seat id is replaced, and each one is redrawn.
            seats.set(i, changed);
            seatAdapter.notifyItemChanged(i);
        }
    }

    /** A gift: the room is told, and it plays on the seat of the one it is for. */
    private void onGift(LiveMessage message, ContributeExtData data) {
        // A gift message without gift data adds no line to the chat at all.
        if (data == null || data.gift == null) {
            return;
        }
        addMessage(getString(R.string.room_msg_gift, message.fromNick, data.gift.name));
        List<SeatInfo> seats = seatAdapter.getData();
        for (int i = 0; i < seats.size(); i++) {
            // The gift's effect plays on every occupied seat held by the recipient. A recipient
            // who is not seated only gets the chat line.
            if (seats.get(i).getStatus() == 2 && seats.get(i).getUserId() == data.toUin) {
                seats.get(i).setSvgUrl(data.gift.effect);
                seatAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Appends a line, inserts only that row into the list and scrolls to it.
     */
    private void addMessage(String text) {
        messageAdapter.getData().add(text);
        messageAdapter.notifyItemInserted(messageAdapter.getData().size() - 1);
        binding.messageList.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    /**
     * A tap only sends a request. The seat list changes when the matching TYPE_SEAT message comes
     * back. A free seat (status 0) is grabbed, the user's own seat is left, another member's seat
     * opens the menu, and any other status does nothing.
     */
    private void onSeatClick(BaseQuickAdapter adapter, View view, int position) {
        SeatInfo seat = seatAdapter.getItem(position);
        if (seat == null) {
            return;
        }
        if (seat.getStatus() == 0) {
            IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.GRAB, seat.toSeatModel());
        } else if (seat.getStatus() == 2 && seat.getUserId() == myId()) {
            IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.STAND_UP, seat.toSeatModel());
        } else if (seat.getStatus() == 2) {
            showMemberMenu(view, seat.getUserId(), true);
        }
    }

    /**
     * The menu of another member: to the host, invite on stage or take off the seat; to the
     * others, a gift, the photos and a report (the host's menu names the anchor's photos).
     */
    private void showMemberMenu(View anchor, long userId, boolean seated) {
        // There is no menu about oneself, and selectedUserId keeps its previous value in that
        // case.
        if (userId == myId()) {
            return;
        }
        selectedUserId = userId;
        // When the room's owner opens the menu, it gets 1002 for a seated member and 1001
        // otherwise. Anyone else gets 1003 when the target is the owner and 1000 otherwise. For
        // example, the owner tapping a seated member gets type 1002.
        int type;
        if (room.getUserId() == myId()) {
            type = seated ? 1002 : 1001;
        } else {
            type = userId == room.getUserId() ? 1003 : 1000;
        }
        AudioActionPopup popup = new AudioActionPopup(this);
        popup.setRoomId(roomId);
        popup.setSourceType(type);
        // The price shown is the diamond cost of the room's first gift, or 0 if no gift was
        // loaded.
        popup.setPrice(gift == null ? 0 : gift.diamond);
        popup.updateForType(type);
        popup.showAsDropDown(anchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAction(AudioActionEvent event) {
        // Events from the menu of another room are ignored.
        if (event.getRoomId() != roomId) {
            return;
        }
        // Code 1000 sends the loaded gift to selectedUserId, and code 2 removes that member from
        // every seat they hold. Codes without a branch here, such as 1001, do nothing.
        if (event.getCode() == 1000 && gift != null) {
            IMManager.getInstance().sendLiveGift(gift, selectedUserId);
        } else if (event.getCode() == 2) {
            for (SeatInfo seat : seatAdapter.getData()) {
                if (seat.getStatus() == 2 && seat.getUserId() == selectedUserId) {
                    IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.REMOVE, seat.toSeatModel());
                }
            }
        } else if (event.getCode() == 3) {
            ReportDetailsActivity.start(this, selectedUserId);
        } else if (event.getCode() == 4 || event.getCode() == 5) {
            // the member's photos: their profile
            DetailsActivity.open(this, selectedUserId, 0);
        }
    }

    /** The user's seat has a minute left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatLeave(SeatLeaveEvent event) {
        ToastUtils.show(false, getString(R.string.room_seat_last_minute), 0);
    }

    /** The user's time on the seat is up: the seat is given back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatTimeUp(SeatInfo seat) {
        // Only seats stamped with this room's id are given back.
        if (seat.getRoomId() == roomId) {
            IMManager.getInstance().sendSeatAction(IMLiveRoomSeatAction.STAND_UP, seat.toSeatModel());
        }
    }

    private void showPanel(BaseQuickAdapter<?, ?> adapter) {
        // Tapping the button of the panel already showing hides it. Any other case binds that
        // adapter and shows it, so going from members to lucky numbers switches the list in place.
        boolean shown = binding.panelList.getVisibility() == View.VISIBLE && binding.panelList.getAdapter() == adapter;
        if (!shown) {
            adapter.bindToRecyclerView(binding.panelList);
        }
        binding.panelList.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void showQuickReplies() {
        QuickMessageDialog dialog = QuickMessageDialog.newInstance(getSupportFragmentManager());
        dialog.setOnItemClickListener((reply, position) -> {
            // An empty quick reply is not sent, and the dialog stays open.
            if (!TextUtils.isEmpty(reply.getContent())) {
                IMManager.getInstance().sendLiveText(reply.getContent());
                dialog.dismiss();
            }
        });
        dialog.showDialog();
    }

    /** A member picked on a card of the contribution ranks is mentioned in the input. */
    @Override
    public void onItemSelected(long userId, String name) {
        // The mention replaces the whole input, and the cursor moves to its end.
        binding.messageEdit.setText("@" + name + " ");
        binding.messageEdit.setSelection(binding.messageEdit.getText().length());
    }

    @Override
    public void onItemDetailSelected(long userId, String name, String value) {
    }

    /** Back keeps the room in the floating window (the app must be allowed to draw it); else leaves it. */
    @Override
    public void onBackPressed2() {
        // With the overlay permission granted, the floating service is started in the foreground
        // with the "show" action and the room stays joined. When it is denied, the room is left
        // before finishing.
        AndPermission.with(this).overlay().onGranted(data -> {
            ContextCompat.startForegroundService(this, new Intent(this, FloatingService.class).putExtra("action", "show"));
            finish();
        }).onDenied(data -> {
            RoomExitHelper.exitRoom(room);
            finish();
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and pending requests are cancelled before the base class tears
        // down.
        IMManager.getInstance().removeLiveListener(this);
        requests.clear();
        super.onDestroy();
    }

    /**
     * Reads the logged-in user's id from AppSettings on every call.
     */
    private static long myId() {
        return AppSettings.getInstance().getUserInfo().getUserId();
    }

    /** The room's messages, one line each. */
    static class MessageAdapter extends BaseQuickAdapter<String, MessageHolder> {
        /**
         * No layout id is passed, because each row's holder is inflated in onCreateDefViewHolder.
         */
        MessageAdapter() {
            super(null);
        }

        @Override
        protected void convert(MessageHolder holder, String text) {
            holder.bind(text);
        }

        @Override
        protected MessageHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    static class MessageHolder extends BaseViewHolder<String, ItemTextBinding> {
        MessageHolder(ItemTextBinding binding) {
            super(binding);
            // White text and a hidden divider are set once per holder, since bind only changes the
            // text.
            binding.titleText.setTextColor(Color.WHITE);
            binding.divider.setVisibility(View.GONE);
        }

        @Override
        public void bind(String text) {
            binding.titleText.setText(text);
        }
    }
}
