/*
 * Owns one user's IM socket, with every connect, retry and timeout check running on one shared
 * daemon event-loop thread. connect() parses the url and calls doConnect(), which opens a Netty
 * channel, builds the pipeline and sends the handshake under the key kHandshakeReq. Handlers call
 * back through the SocketManager methods: onAuthenticated() marks the session usable and re-sends
 * any stored voice-room enter frame, and reconnect() closes the channel and schedules doConnect()
 * after reconnectDelay. The stopped flag, set by disconnect() and cleared by connect(), ends that
 * loop, and the connecting flag keeps reconnect() from scheduling a second attempt while one is
 * pending.
 */
package com.cloud.im.socket.netty;

import com.cloud.im.AppState;
import com.cloud.im.codec.FrameDecoder;
import com.cloud.im.codec.MessageBuilder;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.core.ConnectListener;
import com.cloud.im.socket.core.LiveListener;
import com.cloud.im.socket.core.MessageDispatcher;
import com.cloud.im.socket.core.SocketManager;
import com.cloud.im.socket.core.TimeoutManager;
import com.cloud.im.socket.handler.GameFrameHandler;
import com.cloud.im.socket.handler.HandshakeHandler;
import com.cloud.im.socket.handler.HeartbeatResponseHandler;
import com.cloud.im.socket.handler.HeartbeatTimeoutHandler;
import com.cloud.im.socket.handler.LiveHandler;
import com.cloud.im.socket.handler.MediaCallHandler;
import com.cloud.im.socket.handler.MessageHandler;
import com.cloud.im.socket.handler.OfflineHandler;
import com.cloud.im.util.ImLog;

import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * The IM socket of one user: connects to the address of the IM url (TLS for https), sends the
 * handshake, and runs the frames through the handlers. It reconnects when a handler asks and
 * keeps doing so until disconnect().
 */
public class ImConnection implements SocketManager {

    /**
     * One event-loop thread carries the sockets, the scheduled reconnects, the TimeoutManager's
     * checks and HeartbeatTimer; being a daemon thread, it does not keep the process alive.
     */
    static final EventLoopGroup GROUP = new NioEventLoopGroup(1, new DefaultThreadFactory("im-socket", true));

    /**
     * 15 s bounds both a pending request in TimeoutManager and the TCP connect attempt through
     * CONNECT_TIMEOUT_MILLIS.
     */
    private final long requestTimeout = 15_000L;
    private long heartbeatInterval = 30_000L;
    /**
     * readerIdleTime is read only in initPipeline, so a new value applies from the next
     * connection; reconnectDelay is read at each reconnect().
     */
    private long readerIdleTime = 90_000L;
    private long reconnectDelay = 3_000L;

    private long uin;
    private String token;
    private String host;
    private int port;
    private boolean tls;

    private final TimeoutManager timeoutManager = new TimeoutManager(GROUP, requestTimeout);
    private final MessageDispatcher dispatcher = new MessageDispatcher(this);
    private ConnectListener connectListener;
    private volatile Channel channel;
    private volatile HeartbeatTimeoutHandler heartbeatTimeoutHandler;
    private volatile boolean authenticated;
    /**
     * Starts true so no reconnect() acts before connect() has been called.
     */
    private volatile boolean stopped = true;
    private volatile long lastHeartbeatTime;
    private volatile PbFrame.Frame liveEnter;
    /**
     * Set from connect() or a winning reconnect() until the connect future completes; while set,
     * reconnect() returns at once.
     */
    private final AtomicBoolean connecting = new AtomicBoolean();

    public void setHeartbeatInterval(long heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setReaderIdleTime(long readerIdleTime) {
        this.readerIdleTime = readerIdleTime;
    }

    public void setReconnectDelay(long reconnectDelay) {
        this.reconnectDelay = reconnectDelay;
    }

    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Connects uin with its session token to the host and port of url.
     */
    public void connect(long uin, String token, String url) {
        URI uri = URI.create(url);
        this.uin = uin;
        this.token = token;
        this.host = uri.getHost();
        this.tls = "https".equals(uri.getScheme());
        this.port = uri.getPort() != -1 ? uri.getPort() : (tls ? 443 : 80);
        stopped = false;
        connecting.set(true);
        doConnect();
    }

    private void doConnect() {
        // A reconnect scheduled before disconnect() ends here, clearing connecting so a later
        // attempt is not blocked.
        if (stopped) {
            connecting.set(false);
            return;
        }
        ImLog.info("connection", "连接 " + host + ":" + port);
        new Bootstrap().group(GROUP)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, (int) requestTimeout)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        initPipeline(ch);
                    }
                })
                .connect(host, port)
                .addListener((ChannelFutureListener) future -> {
                    // Cleared before the reconnect() below, whose compareAndSet would otherwise
                    // fail and end the retry loop.
                    connecting.set(false);
                    if (!future.isSuccess()) {
                        ImLog.warn("connection", "连接失败: " + future.cause());
                        // A failed connect is retried only while the app is in the foreground; in
                        // the background the loop waits for another reconnect() or connect().
                        if (!AppState.lifecycle.isBackground()) {
                            reconnect();
                        }
                    } else if (stopped) {
                        // disconnect() ran while this connect was pending, so the new channel is
                        // closed instead of kept.
                        future.channel().close();
                    } else {
                        channel = future.channel();
                        // authenticated drops when this channel closes, whoever closes it, so
                        // HeartbeatTimer stops sending.
                        channel.closeFuture().addListener(f -> authenticated = false);
                        // The handshake stays pending under kHandshakeReq until its response
                        // removes it; acceptance then arrives as onAuthenticated().
                        send(MessageBuilder.buildHandshake(uin, token), "kHandshakeReq");
                    }
                });
    }

    /**
     * Frame codec, idle watch, then the handlers: GameFrameHandler first, as it takes the game
     * frames out, and MessageHandler last, as it drops whatever no one took.
     */
    private void initPipeline(SocketChannel ch) throws Exception {
        ChannelPipeline p = ch.pipeline();
        if (tls) {
            // A new client context with default trust is built per channel; host and port name the
            // peer for SNI, and the HTTPS endpoint identification makes the TLS handshake check
            // the certificate against host.
            SslHandler sslHandler = SslContextBuilder.forClient().build().newHandler(ch.alloc(), host, port);
            SSLEngine engine = sslHandler.engine();
            SSLParameters params = engine.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS");
            engine.setSSLParameters(params);
            p.addLast(sslHandler);
        }
        // Inbound runs varint32 length framing, then FrameDecoder; outbound runs tail to head, so
        // ProtobufEncoder serializes first and the prepender then adds the varint32 length.
        p.addLast(new ProtobufVarint32FrameDecoder());
        p.addLast(new FrameDecoder());
        p.addLast(new ProtobufVarint32LengthFieldPrepender());
        p.addLast(new ProtobufEncoder());
        // Fires a reader-idle event after readerIdleTime without inbound data (90 s by default);
        // the two zeros turn the writer and all-idle checks off.
        p.addLast(new IdleStateHandler(readerIdleTime, 0, 0, TimeUnit.MILLISECONDS));
        // Kept in a field so closeChannel() can cancel its heartbeat; each new pipeline replaces
        // it.
        HeartbeatTimeoutHandler timeoutHandler = new HeartbeatTimeoutHandler(this);
        heartbeatTimeoutHandler = timeoutHandler;
        p.addLast(timeoutHandler);
        p.addLast(new GameFrameHandler(this));
        p.addLast(new HandshakeHandler(this));
        p.addLast(new HeartbeatResponseHandler(this));
        p.addLast(new OfflineHandler(this));
        p.addLast(new LiveHandler(this));
        p.addLast(new MediaCallHandler(this));
        p.addLast(new MessageHandler(this));
    }

    /**
     * Drops the current channel and connects again after the reconnect delay. A call while a
     * connect is under way, or after disconnect(), does nothing.
     */
    @Override
    public void reconnect() {
        // compareAndSet admits a single caller, so failures reported by several handlers at once
        // schedule only one doConnect.
        if (stopped || !connecting.compareAndSet(false, true)) {
            return;
        }
        ImLog.info("connection", reconnectDelay + "ms 后重连");
        // Closing first clears authenticated and cancels the old heartbeat, so nothing more is
        // sent on the dropped channel during the delay.
        closeChannel();
        GROUP.schedule(this::doConnect, reconnectDelay, TimeUnit.MILLISECONDS);
    }

    public void disconnect() {
        // Set first so a connect callback or a scheduled doConnect running concurrently sees
        // stopped and gives up.
        stopped = true;
        timeoutManager.stop();
        closeChannel();
    }

    private void closeChannel() {
        authenticated = false;
        HeartbeatTimeoutHandler timeoutHandler = heartbeatTimeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.cancelHeartbeat();
        }
        Channel ch = channel;
        // The field is cleared before close so send() and isConnected() stop using this channel at
        // once.
        channel = null;
        if (ch != null) {
            ch.close();
        }
    }

    @Override
    public void send(PbFrame.Frame frame, String timeoutKey) {
        send(frame, timeoutKey, null);
    }

    /**
     * Like send(frame, timeoutKey); onTimeout runs if no response removes the key in time.
     */
    public void send(PbFrame.Frame frame, String timeoutKey, Runnable onTimeout) {
        // The key is registered even when the frame is then dropped for lack of a channel, so an
        // unsent request is tracked like one whose response never came.
        if (timeoutKey != null) {
            timeoutManager.add(timeoutKey, onTimeout);
        }
        Channel ch = channel;
        // Frames are not queued: with no active channel they are logged by cmd and lost.
        if (ch != null && ch.isActive()) {
            ch.writeAndFlush(frame);
        } else {
            ImLog.warn("connection", "未连接, 丢弃 cmd: " + frame.getCmd());
        }
    }

    @Override
    public void onAuthenticated() {
        authenticated = true;
        // Read once into a local, as setLiveRoom() may change the field from another thread.
        PbFrame.Frame enter = liveEnter;
        if (enter != null) {
            send(enter, null);
        }
    }

    /**
     * Enters the voice room of this enter frame now and again after each reconnect; null stops
     * that.
     */
    public void setLiveRoom(PbFrame.Frame enter) {
        // Stored before sending, so onAuthenticated() re-sends it after every reconnect until null
        // is set.
        liveEnter = enter;
        if (enter != null) {
            send(enter, null);
        }
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isConnected() {
        Channel ch = channel;
        return ch != null && ch.isActive();
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void updateHeartbeatTime(long time) {
        lastHeartbeatTime = time;
    }

    public long getLastHeartbeatTime() {
        return lastHeartbeatTime;
    }

    @Override
    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    @Override
    public long getUin() {
        return uin;
    }

    @Override
    public TimeoutManager getTimeoutManager() {
        return timeoutManager;
    }

    @Override
    public ConnectListener getConnectListener() {
        return connectListener;
    }

    @Override
    public MessageDispatcher getMessageDispatcher() {
        return dispatcher;
    }

    @Override
    public LiveListener getLiveListener() {
        // The dispatcher serves as both the MessageDispatcher and the LiveListener.
        return dispatcher;
    }
}
