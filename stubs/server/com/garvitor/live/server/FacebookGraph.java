// Stand-in for the Facebook Graph API (tests and the start example; Facebook's servers are not
// rebuilt). connectApp() routes the Facebook SDK's https requests for graph.facebook.com to this
// server (every other https host is refused: no test leaves the machine), and "me" answers with
// the Facebook account that a test handed out the access token for (State.facebookAccounts), as
// the Graph API answers for the token's user.
package com.garvitor.live.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class FacebookGraph {
    static final String HOST = "graph.facebook.com";
    private static final String TARGET = "garvitor.test.graph.url";

    static void register(BackendServer server, String graphVersion) {
        server.raw("/" + graphVersion + "/me", request -> {
            String token = request.getRequestUrl().queryParameter("access_token");
            Map<String, Object> account = token == null ? null : server.state.facebookAccounts.get(token);
            if (account == null) {
                return new MockResponse().setResponseCode(400).setBody(
                        "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}");
            }
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(new Gson().toJson(account));
        });
    }

    /** Sends the process's Graph requests to baseUrl (the handler is installed once per JVM). */
    static void route(String baseUrl) {
        System.setProperty(TARGET, baseUrl);
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
        } catch (Error alreadyInstalled) {
            // a test before this one installed it; it reads the target on every request
        }
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!HOST.equals(url.getHost())) {
                throw new IOException("no network under test: " + url.getHost());
            }
            URL target = new URL(System.getProperty(TARGET) + url.getFile().substring(1));
            return new GraphConnection(url, (HttpURLConnection) target.openConnection());
        }
    }

    /**
     * The connection as Android's HttpURLConnection behaves for the SDK: its chunked streaming
     * mode applies to a request body only (the JVM's connection cannot read a GET in that mode).
     */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection http;

        GraphConnection(URL url, HttpURLConnection http) {
            super(url);
            this.http = http;
        }

        @Override
        public void setRequestProperty(String key, String value) {
            http.setRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return http.getRequestProperty(key);
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            super.setRequestMethod(method);
            http.setRequestMethod(method);
        }

        @Override
        public void setConnectTimeout(int timeout) {
            http.setConnectTimeout(timeout);
        }

        @Override
        public void setReadTimeout(int timeout) {
            http.setReadTimeout(timeout);
        }

        @Override
        public void setDoOutput(boolean doOutput) {
            super.setDoOutput(doOutput);
            http.setDoOutput(doOutput);
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            if (chunkLength != -1) {
                http.setChunkedStreamingMode(chunkLength);
            }
            return http.getOutputStream();
        }

        @Override
        public void connect() throws IOException {
            http.connect();
        }

        @Override
        public int getResponseCode() throws IOException {
            return http.getResponseCode();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return http.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return http.getErrorStream();
        }

        @Override
        public void disconnect() {
            http.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    private FacebookGraph() {
    }
}
