package backend;

import com.sun.net.httpserver.HttpExchange;
import com.syvetor.basis.utils.CipherUtils;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend (ad config, bidding, statistics, account, coins): one plain HTTP server on
 * 127.0.0.1 at the port of the settings' default.host, started by the tests and the launcher. It keeps every request
 * it receives and answers each client in the envelope that client parses: JSON {code, msg, data} to the Volley
 * clients (whose body may be encrypted with CipherUtils), the same JSON Base64-encoded to the OkHttp client (ApiRequests, which must send a valid sign), and the
 * protobuf Response {code, msg, data} to protobuf requests, whose data is the request message itself. It serves the
 * paths the program builds (the root, as the service names and paths of the first commit are lost); any other path
 * gets code 404. The account, coin and withdraw paths are served by {@link AccountCoinRoutes}; /crash takes the app's
 * crash reports (CrashUploader's text), kept with the other requests.
 */
public final class BackendServer {

    /** One request as it came. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Received(String method, String path, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static HttpServer server;
    private static final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server once; where the settings' port is taken, it takes a free one and points the host at it. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        URI host = URI.create(AppIdentity.getHost());
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", host.getPort()), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            System.setProperty("default.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public static void clear() {
        received.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            body = out.toByteArray();
        }
        String path = exchange.getRequestURI().getPath();
        received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                exchange.getRequestHeaders(), body));
        boolean served = path.replace("/", "").isEmpty();
        int code = served ? 0 : 404;
        String msg = served ? "ok" : "no such path: " + path;
        byte[] answer;
        String sent = new String(body, StandardCharsets.UTF_8).trim();
        String signedHeader = exchange.getRequestHeaders().getFirst(AppIdentity.HEADER);
        JSONObject data = new JSONObject();
        try {
            data.put("received", received.size());
        } catch (Exception ignored) {
        }
        // JSON or protobuf is told by the raw bytes: a small protobuf body may be all bytes that trim() drops
        boolean json = body.length == 0 || body[0] == '{';
        String routed = json ? BidAnswers.answerJson(sent) : null;
        if (routed == null && json) routed = AccountCoinRoutes.answer(path, sent);
        if (path.equals("/crash")) routed = envelope(0, "ok", data).toString();
        if (routed != null) {
            answer = routed.getBytes(StandardCharsets.UTF_8);
        } else if (json || isSealedJson(sent)) {
            answer = envelope(code, msg, data).toString().getBytes(StandardCharsets.UTF_8);
        } else if (isBase64Json(sent)) {
            if (served && !validSign(signedHeader)) {
                code = 401;
                msg = "bad sign";
            }
            answer = EncodeUtils.encode(envelope(code, msg, data).toString()).getBytes(StandardCharsets.UTF_8);
        } else {
            byte[] bid = BidAnswers.answer(body);
            answer = NetProtobuf.Response.newBuilder().setCode(code).setMsg(msg)
                    .setData(com.google.protobuf.ByteString.copyFrom(bid != null ? bid : body)).build().toByteArray();
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static JSONObject envelope(int code, String msg, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code).put("msg", msg).put("data", data);
        } catch (Exception ignored) {
        }
        return json;
    }

    /** A body that the app's requests encrypted with CipherUtils, Base64 encoded. */
    private static boolean isSealedJson(String text) {
        try {
            byte[] open = CipherUtils.decrypt(android.util.Base64.decode(text, android.util.Base64.DEFAULT));
            return open != null && new String(open, StandardCharsets.UTF_8).trim().startsWith("{");
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isBase64Json(String text) {
        try {
            return EncodeUtils.decode(text).trim().startsWith("{");
        } catch (Exception e) {
            return false;
        }
    }

    /** The header's sign is the MD5 of the header without its sign. */
    private static boolean validSign(String header) {
        try {
            JSONObject json = new JSONObject(header);
            String sign = (String) json.remove("sign");
            return EncodeUtils.sign(json).equals(sign);
        } catch (Exception e) {
            return false;
        }
    }
}
