/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * that answers every call of ApiService from its data file (stubs/server/data.json, or the file
 * the system property appserver.data names) and the request. The user comes from the request's
 * "token" header; an unknown or missing token is answered as expired (code 401). Douyin bindings,
 * ad-watch records and signed shares are kept in memory. Links in the data that start with "/"
 * are answered as links to this server, which serves the pictures in images/ beside the data.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class AppServer {
    public static final String DATA_PROPERTY = "appserver.data";
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    /** The server's data, as read from the data file; the users' tokens among it. */
    public final JsonObject data;
    /** Every request, as its method and path, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Every request's headers, in the same order. */
    public final List<Headers> requestHeaders = new CopyOnWriteArrayList<>();
    /** The ad watches recorded, each with its user's id. */
    public final List<JsonObject> adsWatches = new CopyOnWriteArrayList<>();
    /** The shares whose signature held, each with its user's id. */
    public final List<JsonObject> shares = new CopyOnWriteArrayList<>();
    /** The Douyin account bound to each user id. */
    public final Map<Integer, String> douyinBindings = new ConcurrentHashMap<>();

    private final Path images;
    private final HttpServer http;

    private AppServer(Path dataFile, int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on port (0: any free one) with the data file the setting names. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), port);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        requestHeaders.add(exchange.getRequestHeaders());
        if (path.startsWith("/images/")) {
            Path file = images.resolve(path.substring("/images/".length())).normalize();
            if (file.startsWith(images) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonObject account = accountOf(exchange.getRequestHeaders().getFirst("token"));
        JsonObject reply;
        if (account == null) {
            reply = reply(401, "登录已过期，请重新登录", JsonNull.INSTANCE);
        } else {
            JsonObject body = readBody(exchange);
            reply = answer(exchange.getRequestMethod() + " " + path, account, body, exchange);
            if (reply == null) {
                send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] json = new Gson().toJson(linked(reply, base)).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8", json);
    }

    /** The answer to one call, or null when the server has no such call. */
    private JsonObject answer(String call, JsonObject account, JsonObject body, HttpExchange exchange) {
        JsonObject user = account.getAsJsonObject("user");
        int userId = user.get("id").getAsInt();
        switch (call) {
            case "GET /user/info":
                return ok(user);
            case "GET /video/searchCsj": {
                String id = query(exchange.getRequestURI(), "id");
                JsonObject found = shortById(id);
                return found == null ? reply(404, "未找到该短剧", JsonNull.INSTANCE) : ok(found);
            }
            case "GET /video/hotSearch":
                return ok(data.get("hotSearch"));
            case "GET /video/hotShort": {
                JsonArray shortList = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("hotShortIds")) {
                    shortList.add(shortById(id.getAsString()));
                }
                JsonObject welfare = new JsonObject();
                welfare.addProperty("isDone", account.get("welfareDone").getAsBoolean());
                welfare.add("shortList", shortList);
                return ok(welfare);
            }
            case "GET /video/types":
                return ok(data.get("types"));
            case "POST /auth/authorize": {
                if (!data.get("appId").getAsString().equals(string(body, "appId"))) {
                    return reply(400, "未知的应用", JsonNull.INSTANCE);
                }
                JsonObject auth = new JsonObject();
                auth.addProperty("authCode", md5(string(body, "appId") + ":" + string(body, "codeChallenge") + ":" + userId));
                return ok(auth);
            }
            case "POST /ads/watch": {
                JsonObject watch = body.deepCopy();
                watch.addProperty("userId", userId);
                adsWatches.add(watch);
                return ok(JsonNull.INSTANCE);
            }
            case "POST /douyin/bind": {
                String code = string(body, "code");
                if (code == null || code.isEmpty()) return reply(400, "授权码为空", JsonNull.INSTANCE);
                String douyinId = "dy_" + md5(code).substring(0, 10);
                douyinBindings.put(userId, douyinId);
                return ok(new JsonPrimitive(douyinId));
            }
            case "POST /douyin/unbind": {
                String douyinId = douyinBindings.remove(userId);
                return douyinId == null ? reply(400, "未绑定抖音", JsonNull.INSTANCE) : ok(new JsonPrimitive(douyinId));
            }
            case "GET /douyin/check":
                return ok(new JsonPrimitive(douyinBindings.containsKey(userId)));
            case "POST /app/version": {
                JsonElement version = data.getAsJsonObject("versions").get(string(body, "phoneEnum"));
                return version == null ? reply(400, "不支持的平台", JsonNull.INSTANCE) : ok(version);
            }
            case "GET /task/ids":
                return ok(data.get("taskIds"));
            case "GET /task/photoAds":
                return ok(data.get("photoAdsTaskIds"));
            case "GET /task/baseConfig":
                return ok(data.get("taskBaseConfig"));
            case "GET /config/switch":
                return ok(data.get("switchConfig"));
            case "GET /config/withdrawal":
                return ok(data.get("withdrawalConfig"));
            case "GET /config/protocol":
                return ok(data.get("protocols"));
            case "GET /config/platform":
                return ok(data.get("platform"));
            case "GET /poster/list":
                return ok(data.get("posters"));
            case "GET /agent/withdrawalConfig": {
                JsonElement config = data.getAsJsonObject("agentWithdrawalConfigs").get(user.get("agentId").getAsString());
                return config == null ? reply(404, "无代理提现配置", JsonNull.INSTANCE) : ok(config);
            }
            case "POST /share/add": {
                String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
                String content = "typeId" + string(body, "typeId") + "movieId" + string(body, "movieId");
                String expected = md5(content + timestamp + data.get("signKey").getAsString());
                if (timestamp == null || !expected.equals(exchange.getRequestHeaders().getFirst("sign"))) {
                    return reply(403, "签名错误", JsonNull.INSTANCE);
                }
                JsonObject share = body.deepCopy();
                share.addProperty("userId", userId);
                shares.add(share);
                return ok(JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    private JsonObject accountOf(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement account : data.getAsJsonArray("users")) {
            if (token.equals(account.getAsJsonObject().get("token").getAsString())) return account.getAsJsonObject();
        }
        return null;
    }

    private JsonObject shortById(String id) {
        for (JsonElement video : data.getAsJsonArray("shorts")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) return video.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ok(JsonElement payload) {
        return reply(200, "success", payload);
    }

    private static JsonObject reply(int code, String msg, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", payload);
        return reply;
    }

    /** A copy of element in which every string starting with "/" is a link to base. */
    private static JsonElement linked(JsonElement element, String base) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) array.add(linked(item, base));
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), linked(entry.getValue(), base));
            }
            return object;
        }
        return element;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) return new JsonObject();
        JsonElement body = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String query(URI uri, String name) {
        String query = uri.getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
