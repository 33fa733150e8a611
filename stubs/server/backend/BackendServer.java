/*
 * Stand-in for the app's backend, which can't be had here: a small in-memory HTTP server (the JDK's
 * com.sun.net.httpserver and Gson). It answers each path the app calls with {status, info, data,
 * timestamp} in the shape the app's beans read (status 1 ok, 102 token expired, anything else: info
 * is shown), keeps what the app sends and answers reads from it. Started by the start command and
 * by the tests; HttpHelper reaches it through the system property api.host.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** Answers a call with the object that goes into "data" (null for none), or throws ApiError. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refusal: its status and info go to the app as they are. */
    public static class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** One account. Field names are those the app's UserInfoBean reads; transient ones stay here. */
    public static class User {
        public int id;
        public String mobile;
        public transient String password;
        public transient String token;
        public int type;
        public int review_status;
        public String real_name = "";
        public String nick_name = "";
        public String avatar = "";
        public String company_name = "";
        public String organization_code = "";
        public int is_company_child;
        public String verify_company_id = "";
        public String rongcloud_person_token;
        public String rongcloud_company_token;
        public String rongcloud_carowner_token;
        public String rongcloud_jobhunter_token;
        public List<Map<String, Object>> company_list = new ArrayList<>();
        /** What the app sent to be kept with the account (certification and the like). */
        public transient Map<String, String> extra = new LinkedHashMap<>();
    }

    /** One request: its path and its form, query or multipart fields. */
    public final class Req {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Req(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The value, or a refusal with the given info when it is empty. */
        public String need(String key, String info) {
            String value = get(key);
            if (value.trim().isEmpty()) {
                throw new ApiError(0, info);
            }
            return value;
        }

        /** Puts each of the fields sent into the row (texts as they are, codes as numbers); one not sent keeps the row's value, or "" / 0. */
        public void putSent(Map<String, Object> row, String[] texts, String[] codes) {
            for (String key : texts) {
                if (params.containsKey(key) || !row.containsKey(key)) {
                    row.put(key, get(key));
                }
            }
            for (String key : codes) {
                if (params.containsKey(key) || !row.containsKey(key)) {
                    row.put(key, getInt(key, 0));
                }
            }
        }

        /** The signed-in user named by uid and token; status 102 when the token is not the user's. */
        public User user() {
            User user = users.get(get("uid"));
            if (user == null || user.token == null || !user.token.equals(get("token"))) {
                throw new ApiError(102, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    public static final String UPLOAD_PREFIX = "http://data.app.example/upload/";
    private static BackendServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Paths in the order they were called, for tests to read. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** Collections the modules keep, by name. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Paths of hosts the app does not own (AMap), answered with the handler's object as it is. */
    private final Map<String, Handler> rawHandlers = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    private final HttpServer http;
    private final int tlsProxyPort;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        tlsProxyPort = TlsProxy.start(http.getAddress().getPort());
        UploadApi.register(this);
        LoginApi.register(this);
        CertifyApi.register(this);
        HomeApi.register(this);
        OrderingApi.register(this);
        PaymentApi.register(this);
        EmployerOrderApi.register(this);
        OwnerOrderApi.register(this);
        InvoiceApi.register(this);
        RecruitApi.register(this);
        VehicleApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        ChildAccountApi.register(this);
        WalletApi.register(this);
        AMapApi.register(this);
    }

    /**
     * The one server of these classes, started on a free port; points api.host at it on every call,
     * since each Robolectric sandbox (another graphics mode) loads these classes and so its own server.
     */
    public static synchronized BackendServer get() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("[backend] listening on " + instance.url());
        }
        System.setProperty("api.host", instance.url());
        // Loads that keep their own hosts (Glide's images, AMap) go through the stand-in as a proxy,
        // so no name is looked up and no request leaves this machine (HTTPS through TlsProxy).
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(instance.tlsProxyPort));
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Forgets every account, record, code and upload. */
    public void reset() {
        users.clear();
        uploads.clear();
        calls.clear();
        tables.clear();
        smsCodes.clear();
    }

    public void on(String path, Handler handler) {
        if (handlers.put(path.toLowerCase(Locale.ROOT), handler) != null) {
            throw new IllegalStateException("two modules answer " + path);
        }
    }

    public void onRaw(String path, Handler handler) {
        rawHandlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** A copy of the table's rows, to walk while others change it. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (table(table)) {
            return new ArrayList<>(table(table));
        }
    }

    /** The rows of the table whose key holds the value (compared as text). */
    public List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (str(row.get(key)).equals(str(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row of the table whose key holds the value (compared as text), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : rows(table)) {
            if (str(row.get(key)).equals(str(value))) {
                return row;
            }
        }
        return null;
    }

    /** The row of the table with that id, or a refusal with the given info when there is none. */
    public Map<String, Object> need(String table, Object id, String missing) {
        Map<String, Object> row = find(table, "id", str(id).trim());
        if (row == null) {
            throw new ApiError(0, missing);
        }
        return row;
    }

    /** A row (or a "data" object) from key, value pairs. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** A kept value as text: whole numbers without ".0", however they were stored; null as "". */
    public static String str(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** A kept value as a number; 0 when it is none. */
    public static double num(Object value) {
        try {
            return Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The page the request asks for (page 1 first), ten rows a page. */
    public static <T> List<T> page(Req req, List<T> all) {
        int from = Math.min(all.size(), (Math.max(1, req.getInt("page", 1)) - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** Issues a new token for the user, so the last login wins. */
    public String signIn(User user) {
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        return user.token;
    }

    /** Makes a six-digit code for the phone and prints it, as the SMS gateway would send it. */
    public String sendSms(String phone, String type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True once for the code last sent to the phone. */
    public boolean checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType, params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        calls.add(path);
        // A stored upload is served as it is at its URL's path (UPLOAD_PREFIX + key); one never stored is not found.
        if (path.startsWith("/upload/")) {
            byte[] stored = uploads.get(path.substring("/upload/".length()));
            exchange.sendResponseHeaders(stored == null ? 404 : 200, stored == null ? -1 : stored.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(stored == null ? new byte[0] : stored);
            }
            return;
        }
        Handler raw = rawHandlers.get(path.toLowerCase(Locale.ROOT));
        if (raw != null) {
            sendJson(exchange, raw.handle(new Req(path, params, files)));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Handler handler = handlers.get(path.toLowerCase(Locale.ROOT));
        try {
            if (handler == null) {
                throw new ApiError(0, "接口不存在: " + path);
            }
            Object data = handler.handle(new Req(path, params, files));
            answer.put("status", 1);
            answer.put("info", "操作成功");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("status", e.status);
            answer.put("info", e.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("status", 0);
            answer.put("info", "服务器错误");
            answer.put("data", null);
        }
        answer.put("timestamp", System.currentTimeMillis());
        sendJson(exchange, answer);
    }

    private void sendJson(HttpExchange exchange, Object answer) throws IOException {
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
