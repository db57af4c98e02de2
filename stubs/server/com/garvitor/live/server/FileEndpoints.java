// Part of the backend stand-in (BackendServer): the upload server (AppSettings.getUpload()) of the
// chat's pictures and voice messages. It keeps each file uploaded in State.files and serves it back
// under the URL it answers with.
package com.garvitor.live.server;

import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.ByteString;

final class FileEndpoints {

    static void register(BackendServer server) {
        // A multipart request with one part, the file; the reply's data is its URL.
        server.raw("/api/file/upload", request -> {
            String type = request.getHeader("Content-Type");
            String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9);
            ByteString body = request.getBody().readByteString();
            int start = body.indexOf(ByteString.encodeUtf8("--" + boundary));
            int headersEnd = body.indexOf(ByteString.encodeUtf8("\r\n\r\n"), Math.max(start, 0));
            int end = body.indexOf(ByteString.encodeUtf8("\r\n--" + boundary), Math.max(headersEnd, 0));
            if (boundary.isEmpty() || start < 0 || headersEnd < 0 || end < 0) {
                return new MockResponse().setResponseCode(400);
            }
            Matcher file = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(body.substring(start, headersEnd).utf8());
            String name = UUID.randomUUID() + (file.find() && file.group(1) != null ? file.group(1) : "");
            server.state.files.put(name, body.substring(headersEnd + 4, end).toByteArray());
            String served = URLConnection.guessContentTypeFromName(name);
            server.raw("/files/" + name, get -> new MockResponse()
                    .setHeader("Content-Type", served == null ? "application/octet-stream" : served)
                    .setBody(new Buffer().write(server.state.files.get(name))));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", "0");
            reply.put("code", 200);
            reply.put("data", server.url() + "files/" + name);
            return server.json(reply);
        });
    }

    private FileEndpoints() {
    }
}
