package com.garvitor.live.server.im;

import com.cloud.im.codec.FrameDecoder;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.live.ContributeExtData;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveSeatInfo;
import com.cloud.im.model.live.LiveSeatMessage;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbLive;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.garvitor.live.server.State;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Replacement of the app's IM socket server (tests and the start example): a Netty server on a
 * loopback port chosen at start, speaking the client's frames (varint32 length, PbFrame.Frame).
 * It accepts the sessions of the backend replacement it is joined to. All its state is in memory:
 * balances and gift prices, every message with its ack, the offline messages of users who were
 * away, the running calls and live connects, each minute of which the side that is no anchor pays
 * when it asks for permission, and the voice rooms (members, host, seats, contributions). Its
 * frames are handled on one thread.
 */
public class ImServer {

    private static final AttributeKey<Long> UIN = AttributeKey.valueOf("uin");
    private static final int PAGE_SIZE = 20;

    private final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("im-server", true));
    private Channel serverChannel;

    private final Map<Long, Long> balances = new ConcurrentHashMap<>();
    private final Map<Integer, Long> giftPrices = new ConcurrentHashMap<>();
    private volatile long callPrice = 10;
    private volatile long callLimit;
    private volatile long seatTurn;
    private final Set<Long> anchors = ConcurrentHashMap.newKeySet();
    private volatile long handshakeWindow = 60_000L;
    private final Map<Long, Integer> handshakes = new ConcurrentHashMap<>();

    private final Map<Long, Channel> online = new ConcurrentHashMap<>();
    private final Map<String, Stored> messages = new ConcurrentHashMap<>();
    /** uin -> chat partner -> the messages kept for uin, in arrival order. */
    private final Map<Long, Map<Long, List<PbMessage.MsgInfo>>> offline = new ConcurrentHashMap<>();
    /** callId -> the call request (caller, callee, commandId), from the request to its end. */
    private final Map<String, PbMediaCall.C2SMediaCallReq> calls = new ConcurrentHashMap<>();
    /** The calls the callee took, and those the caller took back. */
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private final AtomicLong seq = new AtomicLong();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    /** The backend replacement's state this server is joined to (joinBackend), or null. */
    private volatile State backend;

    /** A voice room: its members (uin -> what they entered with), who entered first, seats. */
    private static class Room {
        final Map<Long, PbLive.C2SEnterLiveReq> members = new ConcurrentHashMap<>();
        final Map<Integer, Long> seats = new ConcurrentHashMap<>();
        final Map<Long, Integer> contributions = new ConcurrentHashMap<>();
        /** The seat as its occupant took it (times of the turn included). */
        final Map<Integer, LiveSeatInfo> seatInfos = new ConcurrentHashMap<>();
        final List<RoomGift> gifts = new CopyOnWriteArrayList<>();
        volatile long host;
    }

    /** A paid gift in a voice room, as the room's gift records and contribution ranks read it. */
    public static class RoomGift {
        public final long fromUin;
        public final String fromNick;
        public final String fromAvatar;
        public final long toUin;
        public final IMLiveGiftBean gift;
        public final long price;
        public final long time = System.currentTimeMillis();

        RoomGift(PbLive.C2SEnterLiveReq from, long fromUin, ContributeExtData data, long price) {
            this.fromUin = fromUin;
            this.fromNick = from.getFromNick();
            this.fromAvatar = from.getFromAvatar();
            this.toUin = data.toUin;
            this.gift = data.gift;
            this.price = price;
        }
    }

    /** A member of a voice room as it entered, with its contribution and seat (0: none). */
    public static class Member {
        public final long uin;
        public final String nick;
        public final String avatar;
        public final int contribute;
        public final int seatId;

        Member(long uin, PbLive.C2SEnterLiveReq req, int contribute, int seatId) {
            this.uin = uin;
            this.nick = req.getFromNick();
            this.avatar = req.getFromAvatar();
            this.contribute = contribute;
            this.seatId = seatId;
        }
    }

    private static class Stored {
        final PbMessage.MsgInfo msg;
        volatile boolean delivered;
        volatile boolean acked;

        Stored(PbMessage.MsgInfo msg) {
            this.msg = msg;
        }
    }

    /**
     * Binds to a free loopback port and returns it.
     */
    public int start() throws InterruptedException {
        serverChannel = new ServerBootstrap().group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new FrameDecoder(),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new Session());
                    }
                })
                .bind(InetAddress.getLoopbackAddress(), 0).sync().channel();
        return port();
    }

    public int port() {
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    /**
     * The address to put into the app's IM url setting.
     */
    public String url() {
        return "tcp://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        for (Channel ch : online.values()) {
            ch.close();
        }
        serverChannel.close().syncUninterruptibly();
        group.shutdownGracefully(0, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Joins this server to the backend replacement's state: it then accepts the sessions the
     * backend hands out at sign-in (a handshake's token is the uin's current one), balances are its
     * accounts' gems, anchors its accounts of user type 5, prices those of its gift lists and its
     * call price, a room's host its owner there, and each paid gift and each call's end are
     * recorded there.
     */
    public void joinBackend(State state) {
        backend = state;
        state.im = this;
    }

    /** The room's host: its owner in the backend's state, else (a room it does not hold) who entered first. */
    private long host(String roomId, Room room) {
        State.Room owned = backend == null ? null : backend.rooms.get(Long.valueOf(roomId));
        return owned == null ? room.host : owned.ownerId;
    }

    public void setBalance(long uin, long coins) {
        State.Account account = backend == null ? null : backend.account(uin);
        if (account != null) {
            account.profile.put("gems", coins);
        } else {
            balances.put(uin, coins);
        }
    }

    public long getBalance(long uin) {
        State.Account account = backend == null ? null : backend.account(uin);
        if (account != null) {
            Object gems = account.profile.get("gems");
            return gems == null ? 0 : ((Number) gems).longValue();
        }
        return balances.getOrDefault(uin, 0L);
    }

    private boolean isAnchor(long uin) {
        State.Account account = backend == null ? null : backend.account(uin);
        Object type = account == null ? null : account.profile.get("userType");
        return anchors.contains(uin) || (type != null && Double.parseDouble(String.valueOf(type)) == 5);
    }

    private long callPrice() {
        return backend == null ? callPrice : backend.callPrice;
    }

    /** A gift's price: that of the backend's gift list (a room gift's: of its room gift list), else the one set. */
    private long giftPrice(int giftId, boolean room) {
        Map<String, Object> gift = backend == null ? null : State.gift(room ? backend.roomGifts : backend.giftList, giftId);
        return gift == null ? giftPrices.getOrDefault(giftId, 0L) : ((Number) gift.get("diamond")).longValue();
    }

    /** A paid gift with the picture its message carries, for the backend's gift lists and ranks. */
    private void recordGift(PbMessage.MsgInfo msg, long price) {
        if (backend == null) {
            return;
        }
        int giftId = giftId(msg.getExt());
        Map<String, Object> gift = State.gift(backend.giftList, giftId);
        MsgGiftEntity sent = msg.getExt().isEmpty() ? null : GSON.fromJson(msg.getExt(), MsgGiftEntity.class);
        backend.gifts.add(new State.Gift(msg.getFromUin(), msg.getToUin(), giftId, gift == null ? null : String.valueOf(gift.get("name")),
                sent == null ? null : sent.image, (int) price, System.currentTimeMillis()));
    }

    /** A call as it ended, for the backend's call counts. */
    private void recordCall(PbMediaCall.C2SMediaCallReq call, boolean taken, int duration) {
        if (backend == null) {
            return;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("from", call.getFromUin());
        record.put("to", call.getToUin());
        record.put("type", call.getCallType());
        record.put("connected", taken);
        record.put("duration", duration);
        backend.calls.add(record);
    }

    public void setGiftPrice(int giftId, long price) {
        giftPrices.put(giftId, price);
    }

    /** What one call permission (one period of a call, a minute) costs. */
    public void setCallPrice(long price) {
        callPrice = price;
    }

    /** The length limit of each call from its connect on, in ms (0: none). */
    public void setCallLimit(long millis) {
        callLimit = millis;
    }

    /** How long one may hold a seat from taking it, in ms (0: no limit). */
    public void setSeatTurn(long millis) {
        seatTurn = millis;
    }

    /** uin is an anchor: the other side pays for its calls and live connects. */
    public void addAnchor(long uin) {
        anchors.add(uin);
    }

    /** How old a handshake may be; an older one is answered with code 1 (timed out). */
    public void setHandshakeWindow(long millis) {
        handshakeWindow = millis;
    }

    /** The handshakes uin's clients sent. */
    public int handshakeCount(long uin) {
        return handshakes.getOrDefault(uin, 0);
    }

    public boolean isOnline(long uin) {
        return online.containsKey(uin);
    }

    public boolean isAcked(String msgId) {
        Stored s = messages.get(msgId);
        return s != null && s.acked;
    }

    /** The message with that id as this server stored it, null when there is none. */
    public PbMessage.MsgInfo message(String msgId) {
        Stored s = msgId == null ? null : messages.get(msgId);
        return s == null ? null : s.msg;
    }

    public boolean isInRoom(String roomId, long uin) {
        Room room = rooms.get(roomId);
        return room != null && room.members.containsKey(uin);
    }

    /** Who sits on the seat, 0 when it is free. */
    public long seatOccupant(String roomId, int seatId) {
        Room room = rooms.get(roomId);
        Long uin = room == null ? null : room.seats.get(seatId);
        return uin == null ? 0 : uin;
    }

    /** The room's members. */
    public List<Member> members(String roomId) {
        Room room = rooms.get(roomId);
        List<Member> list = new ArrayList<>();
        if (room != null) {
            for (Map.Entry<Long, PbLive.C2SEnterLiveReq> m : room.members.entrySet()) {
                int seatId = 0;
                for (Map.Entry<Integer, Long> seat : room.seats.entrySet()) {
                    if (seat.getValue().equals(m.getKey())) {
                        seatId = seat.getKey();
                    }
                }
                list.add(new Member(m.getKey(), m.getValue(), room.contributions.getOrDefault(m.getKey(), 0), seatId));
            }
        }
        return list;
    }

    /** The taken seat as its occupant took it, null when it is free. */
    public LiveSeatInfo seat(String roomId, int seatId) {
        Room room = rooms.get(roomId);
        return room == null ? null : room.seatInfos.get(seatId);
    }

    /** The room's paid gifts, oldest first. */
    public List<RoomGift> gifts(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.gifts);
    }

    /** Writes a frame to uin's connection, e.g. traffic of a game running beside the IM. */
    public void push(long uin, int cmd, byte[] body) {
        Channel ch = online.get(uin);
        if (ch != null) {
            ch.writeAndFlush(PbFrame.Frame.newBuilder().setCmd(cmd).setBody(ByteString.copyFrom(body)).build());
        }
    }

    /** Drops uin's connection, as a server restart or network loss would. */
    public void kick(long uin) {
        Channel ch = online.get(uin);
        if (ch != null) {
            ch.close();
        }
    }

    private static void write(Channel ch, int cmd, MessageLite body) {
        if (ch != null) {
            ch.writeAndFlush(PbFrame.Frame.newBuilder().setCmd(cmd)
                    .setBody(body == null ? ByteString.EMPTY : body.toByteString()).build());
        }
    }

    private static PbCommon.RspHead head(int code, String desc) {
        return PbCommon.RspHead.newBuilder().setCode(code).setDesc(desc).build();
    }

    private synchronized boolean charge(long uin, long price) {
        long balance = getBalance(uin);
        if (balance < price) {
            return false;
        }
        setBalance(uin, balance - price);
        return true;
    }

    private static int giftId(String ext) {
        if (ext == null || ext.isEmpty()) {
            return 0;
        }
        JsonElement id = JsonParser.parseString(ext).getAsJsonObject().get("giftId");
        return id == null ? 0 : id.getAsInt();
    }

    private void keepOffline(Stored s) {
        s.delivered = false;
        offline.computeIfAbsent(s.msg.getToUin(), k -> new LinkedHashMap<>())
                .computeIfAbsent(s.msg.getFromUin(), k -> new ArrayList<>()).add(s.msg);
    }

    private static PbLive.LiveMsgInfo.Builder live(PbLive.C2SEnterLiveReq from, long uin, int type) {
        return PbLive.LiveMsgInfo.newBuilder().setRoomId(from.getRoomId()).setFromUin(uin).setMsgType(type)
                .setFromNick(from.getFromNick()).setFromAvatar(from.getFromAvatar()).setFromUserType(from.getFromUserType());
    }

    private void broadcast(Room room, PbLive.LiveMsgInfo.Builder message) {
        PbLive.LiveMsgInfo info = message.build();
        for (long member : room.members.keySet()) {
            write(online.get(member), 1030, info);
        }
    }

    /** uin leaves the room: its seat is freed (a stand-up), then the others are told. */
    private void leaveLive(long uin, String roomId) {
        Room room = rooms.get(roomId);
        PbLive.C2SEnterLiveReq me = room == null ? null : room.members.get(uin);
        if (me == null) {
            return;
        }
        for (Map.Entry<Integer, Long> seat : room.seats.entrySet()) {
            if (seat.getValue() == uin) {
                room.seats.remove(seat.getKey());
                room.seatInfos.remove(seat.getKey());
                LiveSeatMessage standUp = new LiveSeatMessage();
                standUp.seatAction = IMLiveRoomSeatAction.STAND_UP;
                standUp.seatInfo = new LiveSeatInfo();
                standUp.seatInfo.seatId = seat.getKey();
                standUp.seatInfo.hostId = host(roomId, room);
                broadcast(room, live(me, uin, LiveMessage.TYPE_SEAT).setExt(GSON.toJson(standUp)));
            }
        }
        room.members.remove(uin);
        broadcast(room, live(me, uin, LiveMessage.TYPE_LEAVE));
    }

    private void deliver(Stored s) {
        Channel to = online.get(s.msg.getToUin());
        if (to == null) {
            keepOffline(s);
        } else {
            s.delivered = true;
            write(to, 1286, PbMessage.S2CNewMsgNotify.newBuilder().setMsg(s.msg).build());
        }
    }

    /** One client connection. */
    private class Session extends SimpleChannelInboundHandler<PbFrame.Frame> {

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            Long uin = ctx.channel().attr(UIN).get();
            if (uin != null && online.remove(uin, ctx.channel())) {
                // pushed but never acked: kept for the next login
                for (Stored s : messages.values()) {
                    if (s.msg.getToUin() == uin && s.delivered && !s.acked) {
                        keepOffline(s);
                    }
                }
                for (String roomId : rooms.keySet()) {
                    leaveLive(uin, roomId);
                }
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, PbFrame.Frame frame) throws Exception {
            Channel ch = ctx.channel();
            ByteString body = frame.getBody();
            if (frame.getCmd() == 257) {
                handshake(ch, PbHandShake.C2SHandshakeReq.parseFrom(body));
                return;
            }
            Long uin = ch.attr(UIN).get();
            if (uin == null) {
                return;
            }
            switch (frame.getCmd()) {
                case 259:
                    write(ch, 260, null);
                    break;
                case 1281:
                    chat(ch, uin, PbMessage.C2SMsgReq.parseFrom(body).getMsg());
                    break;
                case 1287: {
                    Stored s = messages.get(PbMessage.C2SMsgAck.parseFrom(body).getMsgId());
                    if (s != null && s.msg.getToUin() == uin) {
                        s.acked = true;
                    }
                    break;
                }
                case 1299:
                    conversations(ch, uin, PbOffline.C2SConversationReq.parseFrom(body).getPage());
                    break;
                case 1297:
                    offlineMessages(ch, uin, PbOffline.C2SOfflineMsgReq.parseFrom(body).getChatUin());
                    break;
                case 1792:
                    mediaCall(ch, uin, PbMediaCall.C2SMediaCallReq.parseFrom(body));
                    break;
                case 1795:
                    mediaCallAnswer(ch, uin, PbMediaCall.C2SMediaCallNtyAck.parseFrom(body));
                    break;
                case 1797: {
                    PbMediaCall.C2SMediaCallPermissionReq req = PbMediaCall.C2SMediaCallPermissionReq.parseFrom(body);
                    PbMediaCall.S2CMediaCallPermissionRsp.Builder rsp = PbMediaCall.S2CMediaCallPermissionRsp.newBuilder()
                            .setCommandId(req.getCommandId());
                    if (connected.contains(req.getCallId())) {
                        rsp.setRspHead(permission(uin)).setLeftTime(leftTime(uin));
                    } else {
                        rsp.setRspHead(head(4, "call not running"));
                    }
                    write(ch, 1798, rsp.build());
                    break;
                }
                case 2048:
                    enterLive(ch, uin, PbLive.C2SEnterLiveReq.parseFrom(body));
                    break;
                case 2050:
                    leaveLive(uin, PbLive.C2SLeaveLiveReq.parseFrom(body).getRoomId());
                    break;
                case 1025:
                    liveMessage(ch, uin, PbLive.C2SLiveMsgReq.parseFrom(body).getMsg());
                    break;
                case 1799:
                    mediaCallEnd(uin, PbMediaCall.C2SMediaCallEndReq.parseFrom(body));
                    break;
                case 2304:
                    liveConnect(ch, uin, PbLiveConnect.C2SLiveConnectReq.parseFrom(body));
                    break;
                case 2307:
                    liveConnectAnswer(ch, uin, PbLiveConnect.C2SLiveConnectNotifyAck.parseFrom(body));
                    break;
                case 2309: {
                    PbLiveConnect.C2SLiveConnectPermissionReq req = PbLiveConnect.C2SLiveConnectPermissionReq.parseFrom(body);
                    write(ch, 2310, PbLiveConnect.S2CLiveConnectPermissionRsp.newBuilder()
                            .setRspHead(permission(uin)).setLeftTime(leftTime(uin)).setCommandId(req.getCommandId()).build());
                    break;
                }
                case 2311: {
                    PbLiveConnect.C2SLiveConnectCloseReq req = PbLiveConnect.C2SLiveConnectCloseReq.parseFrom(body);
                    write(ch, 2312, PbLiveConnect.S2CLiveConnectCloseRsp.newBuilder()
                            .setRspHead(head(0, "ok")).setCommandId(req.getCommandId()).build());
                    write(online.get(req.getToUin()), 2313, PbLiveConnect.S2CLiveConnectCloseNotify.newBuilder()
                            .setFromUin(uin).setRoomId(req.getRoomId()).build());
                    break;
                }
                case 2321: {
                    PbLiveConnect.C2SLiveConnectCloseReq req = PbLiveConnect.C2SLiveConnectCloseReq.parseFrom(body);
                    write(ch, 2322, PbLiveConnect.S2CLiveConnectCancelRsp.newBuilder()
                            .setRspHead(head(0, "ok")).setCommandId(req.getCommandId()).build());
                    write(online.get(req.getToUin()), 2323, PbLiveConnect.S2CLiveConnectCancelNotify.newBuilder()
                            .setFromUin(uin).setRoomId(req.getRoomId()).build());
                    break;
                }
                default:
                    break;
            }
        }

        private void handshake(Channel ch, PbHandShake.C2SHandshakeReq req) {
            handshakes.merge(req.getUin(), 1, Integer::sum);
            State.Account account = backend == null ? null : backend.accountOf(req.getToken());
            PbCommon.RspHead head;
            if (Math.abs(System.currentTimeMillis() - req.getTimestamp()) > handshakeWindow) {
                head = head(1, "handshake timed out");
            } else if (account == null || account.userId != req.getUin()) {
                head = head(2, "invalid session");
            } else {
                head = head(0, "ok");
                ch.attr(UIN).set(req.getUin());
                Channel old = online.put(req.getUin(), ch);
                if (old != null && old != ch) {
                    old.close();
                }
            }
            write(ch, 258, PbHandShake.S2CHandshakeRsp.newBuilder().setRspHead(head).build());
        }

        /**
         * Stores and routes a chat message. A gift is paid from the sender's balance first (code 6
         * when it is short); a global gift also goes to every connected user as 1318.
         */
        private void chat(Channel ch, long uin, PbMessage.MsgInfo in) {
            boolean global = in.getContentType() == ChatType.GIFT_GLOBAL.value();
            if (global || in.getContentType() == ChatType.GIFT.value()) {
                if (!charge(uin, giftPrice(giftId(in.getExt()), false))) {
                    write(ch, 1282, PbMessage.S2CMsgRsp.newBuilder().setRspHead(head(6, "insufficient balance"))
                            .setMsgId(in.getMsgId()).setContentType(in.getContentType()).build());
                    return;
                }
            }
            PbMessage.MsgInfo msg = in.toBuilder().setFromUin(uin).setSeq(seq.incrementAndGet())
                    .setTimestamp(System.currentTimeMillis()).build();
            if (global || in.getContentType() == ChatType.GIFT.value()) {
                recordGift(msg, giftPrice(giftId(in.getExt()), false));
            }
            Stored s = new Stored(msg);
            messages.put(msg.getMsgId(), s);
            write(ch, 1282, PbMessage.S2CMsgRsp.newBuilder().setRspHead(head(0, "ok")).setMsgId(msg.getMsgId())
                    .setSeq(msg.getSeq()).setContentType(msg.getContentType()).build());
            deliver(s);
            if (global) {
                for (Channel c : online.values()) {
                    write(c, 1318, PbMessage.S2CNewMsgNotify.newBuilder().setMsg(msg).build());
                }
            }
        }

        private void conversations(Channel ch, long uin, int page) {
            List<Map.Entry<Long, List<PbMessage.MsgInfo>>> chats =
                    new ArrayList<>(offline.getOrDefault(uin, new LinkedHashMap<>()).entrySet());
            int from = Math.max(0, (page - 1) * PAGE_SIZE);
            PbOffline.S2CConversationRsp.Builder rsp = PbOffline.S2CConversationRsp.newBuilder()
                    .setRspHead(head(0, "ok")).setPage(page).setHasMore(chats.size() > from + PAGE_SIZE);
            for (Map.Entry<Long, List<PbMessage.MsgInfo>> chat : chats.subList(Math.min(from, chats.size()),
                    Math.min(from + PAGE_SIZE, chats.size()))) {
                List<PbMessage.MsgInfo> msgs = chat.getValue();
                rsp.addConversations(PbOffline.Conversation.newBuilder().setChatUin(chat.getKey())
                        .setUnread(msgs.size()).setLastMsg(msgs.get(msgs.size() - 1)));
            }
            write(ch, 1300, rsp.build());
        }

        private void offlineMessages(Channel ch, long uin, long chatUin) {
            Map<Long, List<PbMessage.MsgInfo>> chats = offline.get(uin);
            List<PbMessage.MsgInfo> msgs = chats == null ? null : chats.remove(chatUin);
            PbOffline.S2COfflineMsgRsp.Builder rsp = PbOffline.S2COfflineMsgRsp.newBuilder()
                    .setRspHead(head(0, "ok")).setChatUin(chatUin);
            if (msgs != null) {
                rsp.addAllMsgs(msgs);
                for (PbMessage.MsgInfo m : msgs) {
                    messages.get(m.getMsgId()).acked = true;
                }
            }
            write(ch, 1298, rsp.build());
        }

        /** An anchor's period is paid by the other side, so it is not charged. */
        private PbCommon.RspHead permission(long uin) {
            return isAnchor(uin) || charge(uin, callPrice()) ? head(0, "ok") : head(8, "no permission");
        }

        /** How long uin's balance pays at the call price, in ms (0 for an anchor). */
        private long leftTime(long uin) {
            return isAnchor(uin) || callPrice() <= 0 ? 0 : getBalance(uin) * 60_000L / callPrice();
        }

        private boolean inCall(long uin) {
            for (String callId : connected) {
                PbMediaCall.C2SMediaCallReq call = calls.get(callId);
                if (call != null && (call.getFromUin() == uin || call.getToUin() == uin)) {
                    return true;
                }
            }
            return false;
        }

        /** Code 3 when the callee is offline, 7 when it is in another call; else it is invited. */
        private void mediaCall(Channel ch, long uin, PbMediaCall.C2SMediaCallReq req) {
            Channel peer = online.get(req.getToUin());
            PbCommon.RspHead head = peer == null ? head(3, "peer offline") : inCall(req.getToUin()) ? head(7, "peer busy") : head(0, "ok");
            write(ch, 1793, PbMediaCall.S2CMediaCallRsp.newBuilder().setRspHead(head)
                    .setCommandId(req.getCommandId()).setCallId(req.getCallId()).build());
            if (head.getCode() == 0) {
                calls.put(req.getCallId(), req.toBuilder().setFromUin(uin).build());
                write(peer, 1296, PbMediaCall.S2CMediaCallInvite.newBuilder().setFromUin(uin)
                        .setCallId(req.getCallId()).setCallType(req.getCallType()).setSource(req.getSource()).build());
            }
        }

        /**
         * The callee's answer: code 5 when the caller took the call back, 4 when it is over; a
         * taken call is connected and the caller told, with the call's length limit.
         */
        private void mediaCallAnswer(Channel ch, long uin, PbMediaCall.C2SMediaCallNtyAck ack) {
            PbMediaCall.C2SMediaCallReq call = calls.get(ack.getCallId());
            boolean known = call != null && call.getToUin() == uin;
            PbCommon.RspHead head = known ? head(0, "ok")
                    : cancelled.contains(ack.getCallId()) ? head(5, "call cancelled") : head(4, "call over");
            write(ch, 1796, PbMediaCall.S2CMediaCallNtyAckRsp.newBuilder().setRspHead(head)
                    .setCommandId(ack.getCommandId()).build());
            if (!known) {
                return;
            }
            if (ack.getAccept()) {
                connected.add(call.getCallId());
            } else {
                calls.remove(call.getCallId());
                recordCall(call, false, 0);
            }
            write(online.get(call.getFromUin()), 1794, PbMediaCall.S2CMediaCallNotify.newBuilder()
                    .setCommandId(call.getCommandId()).setFromUin(uin).setCallId(call.getCallId())
                    .setAccept(ack.getAccept()).setDuration(ack.getAccept() ? callLimit : 0).build());
        }

        private void enterLive(Channel ch, long uin, PbLive.C2SEnterLiveReq req) {
            Room room = rooms.computeIfAbsent(req.getRoomId(), k -> new Room());
            if (room.host == 0) {
                room.host = uin;
            }
            boolean entered = room.members.put(uin, req) == null;
            write(ch, 2049, PbLive.S2CEnterLiveRsp.newBuilder().setRspHead(head(0, "ok")).setRoomId(req.getRoomId()).build());
            if (entered) {
                ContributeExtData data = new ContributeExtData();
                data.contribute = room.contributions.getOrDefault(uin, 0);
                broadcast(room, live(req, uin, LiveMessage.TYPE_ENTER).setExt(GSON.toJson(data)));
            }
        }

        /**
         * Relays a room message to every member. A seat action is applied first (refused with code 7
         * when it may not be done), a gift paid from the balance (code 6 when it is short) and added
         * to the sender's contribution.
         */
        private void liveMessage(Channel ch, long uin, PbLive.LiveMsgInfo in) {
            Room room = rooms.get(in.getRoomId());
            PbLive.C2SEnterLiveReq me = room == null ? null : room.members.get(uin);
            PbCommon.RspHead result = head(0, "ok");
            String ext = in.getExt();
            if (me == null) {
                result = head(4, "not in the room");
            } else if (in.getMsgType() == LiveMessage.TYPE_SEAT) {
                ext = seatAction(room, uin, me, GSON.fromJson(ext, LiveSeatMessage.class));
                if (ext == null) {
                    result = head(7, "seat action refused");
                }
            } else if (in.getMsgType() == LiveMessage.TYPE_GIFT) {
                ContributeExtData gift = GSON.fromJson(ext, ContributeExtData.class);
                long price = giftPrice(gift.gift == null ? 0 : gift.gift.id, true);
                if (charge(uin, price)) {
                    gift.contribute = room.contributions.merge(uin, (int) price, Integer::sum);
                    room.gifts.add(new RoomGift(me, uin, gift, price));
                    ext = GSON.toJson(gift);
                } else {
                    result = head(6, "insufficient balance");
                }
            }
            write(ch, 1026, PbLive.S2CLiveMsgRsp.newBuilder().setRspHead(result).setMsgId(in.getMsgId()).build());
            if (result.getCode() == 0) {
                broadcast(room, live(me, uin, in.getMsgType()).setMsgId(in.getMsgId())
                        .setContent(in.getContent()).setExt(ext));
            }
        }

        /** Applies a seat action; the seat message as it is afterwards, or null when refused. */
        private String seatAction(Room room, long uin, PbLive.C2SEnterLiveReq me, LiveSeatMessage action) {
            LiveSeatInfo seat = action == null ? null : action.seatInfo;
            if (seat == null || action.seatAction == null) {
                return null;
            }
            Long holder = room.seats.get(seat.seatId);
            switch (action.seatAction) {
                case GRAB:
                    if (holder != null || room.seats.containsValue(uin)) {
                        return null;
                    }
                    room.seats.put(seat.seatId, uin);
                    seat.status = 2;
                    seat.user = new ImMessage();
                    seat.user.uin = uin;
                    seat.user.nickname = me.getFromNick();
                    seat.user.avatar = me.getFromAvatar();
                    seat.user.userType = me.getFromUserType();
                    seat.startTime = System.currentTimeMillis();
                    if (seatTurn > 0) {
                        seat.endTime = seat.startTime + seatTurn;
                        seat.leftTime = seatTurn;
                    }
                    room.seatInfos.put(seat.seatId, seat);
                    break;
                case STAND_UP:
                case REMOVE:
                    // one stands up from one's own seat; the host removes anyone
                    if (holder == null || (action.seatAction == IMLiveRoomSeatAction.STAND_UP ? holder != uin : host(me.getRoomId(), room) != uin)) {
                        return null;
                    }
                    room.seats.remove(seat.seatId);
                    room.seatInfos.remove(seat.seatId);
                    seat.status = 0;
                    seat.user = null;
                    break;
                default:
                    return null;
            }
            seat.hostId = host(me.getRoomId(), room);
            return GSON.toJson(action);
        }

        /** A cancel or hang-up ends the call; the other side gets it as a 1296 (CANCEL_BY or END). */
        private void mediaCallEnd(long uin, PbMediaCall.C2SMediaCallEndReq req) {
            PbMediaCall.C2SMediaCallReq call = calls.get(req.getCallId());
            if (call == null || (call.getFromUin() != uin && call.getToUin() != uin)) {
                return;
            }
            calls.remove(req.getCallId());
            recordCall(call, connected.remove(req.getCallId()), req.getDuration());
            boolean cancel = req.getMsgType() == IMMediaCallMsgType.CANCEL.value();
            if (cancel) {
                cancelled.add(req.getCallId());
            }
            long peer = call.getFromUin() == uin ? call.getToUin() : call.getFromUin();
            write(online.get(peer), 1296, PbMediaCall.S2CMediaCallInvite.newBuilder().setFromUin(uin)
                    .setCallId(call.getCallId()).setCallType(call.getCallType())
                    .setMsgType((cancel ? IMMediaCallMsgType.CANCEL_BY : IMMediaCallMsgType.END).value()).build());
        }

        /** A viewer asks to connect to the anchor's live: the anchor gets the connect notify. */
        private void liveConnect(Channel ch, long uin, PbLiveConnect.C2SLiveConnectReq req) {
            Channel peer = online.get(req.getToUin());
            write(ch, 2305, PbLiveConnect.S2CLiveConnectRsp.newBuilder().setRspHead(peer == null ? head(3, "peer offline") : head(0, "ok"))
                    .setCommandId(req.getCommandId()).build());
            write(peer, 2306, PbLiveConnect.S2CLiveConnectNotify.newBuilder().setRoomId(req.getRoomId()).setPeerUin(uin)
                    .setStreamId(req.getStreamId()).build());
        }

        /** The anchor takes the viewer: the viewer gets the accept notify. */
        private void liveConnectAnswer(Channel ch, long uin, PbLiveConnect.C2SLiveConnectNotifyAck ack) {
            write(ch, 2308, PbLiveConnect.C2SLiveConnectNotifyAckRsp.newBuilder().setRspHead(head(0, "ok"))
                    .setCommandId(ack.getCommandId()).build());
            write(online.get(ack.getToUin()), 2326, PbLiveConnect.S2CLiveConnectAcceptNotify.newBuilder().setFromUin(uin)
                    .setRoomId(ack.getRoomId()).setStreamId(ack.getStreamId()).build());
        }
    }
}
