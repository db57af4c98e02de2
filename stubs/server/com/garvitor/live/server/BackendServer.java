// Stand-in for the app's backend (tests and the start example): a small working replacement on a
// loopback port chosen at run time. It decrypts each request as the app's EncryptionInterceptor
// encrypts it (ServerCrypto), runs the handler registered for its path against the in-memory
// State, and answers with the envelope that ApiResponse and JsonConverterFactory read.
package com.garvitor.live.server;

import com.facebook.FacebookSdk;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.server.im.ImServer;
import com.garvitor.stats.AppConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer {
    /** Status of a reply whose session was taken over by a later sign-in of the same account. */
    public static final String STATUS_SIGNED_IN_ELSEWHERE = "10002";

    /** An endpoint of the main server: returns the data of the reply or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An endpoint answered outside the encrypted envelope (the stats report). */
    public interface RawHandler {
        MockResponse handle(RecordedRequest request);
    }

    private static BackendServer shared;

    public final State state = new State();
    /** The IM server replacement, joined to this one: it accepts the sessions this one hands out. */
    public final ImServer im = new ImServer();
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawHandlers = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    /**
     * The one server of this process, started on first use with the IM server replacement joined
     * to it. The app builds each Retrofit service once and keeps its base URL, so every test and
     * the start example share them.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
        }
        return shared;
    }

    private BackendServer() throws IOException {
        // The endpoints, one register call per area.
        AccountEndpoints.register(this);
        ConfigEndpoints.register(this);
        MeEndpoints.register(this);
        RoomEndpoints.register(this);
        ChatEndpoints.register(this);
        CallEndpoints.register(this);
        StatsEndpoints.register(this);
        FeedEndpoints.register(this);
        RankEndpoints.register(this);
        ProfileEndpoints.register(this);
        TaskEndpoints.register(this);
        AnnouncementEndpoints.register(this);
        PayEndpoints.register(this);
        RewardEndpoints.register(this);
        FileEndpoints.register(this);
        FacebookGraph.register(this, FacebookSdk.getGraphApiVersion());
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
        web.start(InetAddress.getLoopbackAddress(), 0);
        try {
            im.start();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        im.joinBackend(state);
    }

    public String url() {
        return web.url("/").toString();
    }

    /**
     * Points the app's base URLs (AppSettings) and the stats library at this server, the app's IM
     * url at the IM server replacement joined to it, and the Facebook SDK's Graph requests at its
     * Graph stand-in.
     */
    public BackendServer connectApp() {
        AppSettings.getInstance().setUrlApi(url());
        AppSettings.getInstance().setUrlEvent(url());
        AppSettings.getInstance().setUpload(url());
        AppSettings.getInstance().setUrlIm(im.url());
        AppConfig.getInstance().setReportUrl(url());
        FacebookGraph.route(url());
        return this;
    }

    /** Registers the handler of an encrypted endpoint, by its path as ServerService names it. */
    public void api(String path, Handler handler) {
        handlers.put("/" + path, handler);
    }

    /** Registers a handler that reads the request and writes the reply itself. */
    public void raw(String path, RawHandler handler) {
        rawHandlers.put(path, handler);
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        RawHandler raw = rawHandlers.get(path);
        if (raw != null) {
            return raw.handle(request);
        }
        Handler handler = handlers.get(path);
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> params;
        try {
            params = ServerCrypto.decrypt(request.getBody().readUtf8());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String token = params.get("token");
        if (token != null && state.isReplaced(token)) {
            reply.put("status", STATUS_SIGNED_IN_ELSEWHERE);
            reply.put("code", 401);
            reply.put("msg", "signed in on another device");
            return json(reply);
        }
        try {
            Object data = handler.handle(new Call(params, state));
            reply.put("status", "0");
            reply.put("code", 200);
            reply.put("data", data);
        } catch (ApiError e) {
            if (e.httpStatus != 0) {
                return new MockResponse().setResponseCode(e.httpStatus);
            }
            reply.put("status", "0");
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        return json(reply);
    }

    MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    /** One decrypted request: its parameters and the server state. */
    public static class Call {
        private final Map<String, String> params;
        public final State state;

        Call(Map<String, String> params, State state) {
            this.params = params;
            this.state = state;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name) {
            String value = params.get(name);
            return value == null ? 0 : Integer.parseInt(value);
        }

        /**
         * The signed-in account, seen now; a request without a live session is refused with HTTP
         * 401.
         */
        public State.Account account() throws ApiError {
            State.Account account = state.accountOf(params.get("token"));
            if (account == null) {
                throw new ApiError(401);
            }
            account.lastSeen = System.currentTimeMillis();
            return account;
        }
    }

    /** A refused request: a result code in the envelope, or an HTTP status. */
    public static class ApiError extends Exception {
        final int code;
        final int httpStatus;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
            this.httpStatus = 0;
        }

        ApiError(int httpStatus) {
            super("HTTP " + httpStatus);
            this.code = 0;
            this.httpStatus = httpStatus;
        }
    }
}
