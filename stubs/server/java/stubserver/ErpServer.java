// Replaces the app's PHP server (the requests of retrofit/ZyErpApi.java): a small HTTP server on
// 127.0.0.1 keeping its data in memory. Each module registers its requests; add new ones to MODULES.
package stubserver;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErpServer {
    public interface Module { void register(ErpServer s); }
    public interface Handler { Object handle(Req r) throws Exception; }

    /** The modules whose requests this server answers; each later issue adds its own. */
    static final Module[] MODULES = { UserModule::register, SmallModule::register, ClientModule::register, WarehouseModule::register, PartsModule::register, SaleModule::register, ProduceModule::register, OrderSystemModule::register };

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    static final SecureRandom RANDOM = new SecureRandom();

    public final List<User> users = new ArrayList<>();
    public final List<Company> companies = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public Path uploads;
    public int port;
    /** When a request last came in or its answer went out (System.currentTimeMillis()). */
    public volatile long lastActive;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public ErpServer() {
        for (Module m : MODULES) m.register(this);
    }

    public static void main(String[] args) throws IOException {
        ErpServer s = new ErpServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ZyErp server on " + s.baseUrl());
    }

    public int start(int port) throws IOException {
        uploads = Files.createTempDirectory("erp-upload");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this.port = http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** A request that needs the XX-Token of a signed-in user; {name} segments are path parameters. */
    public void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, h, false));
    }

    /** A request answered without a token. */
    public void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, h, true));
    }

    // ---- replies --------------------------------------------------------------------------

    public static class Reply {
        public final int code; public final String msg; public final Object data;
        public Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    /** Thrown by a handler: the reply gets this code (0 unless given) and message. */
    public static class Fail extends RuntimeException {
        final int code;
        public Fail(String msg) { this(0, msg); }
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** Raw content (pages, uploaded files) instead of a JSON reply. */
    public static class Raw {
        final String type; final byte[] body;
        public Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    /** `{countTotal, record}` of one page: `page` is "N,size", "N" (size 10) or empty (all rows). */
    public static Map<String, Object> paged(Req r, List<?> rows) {
        String[] p = r.get("page", "").split(",");
        int n = p[0].trim().isEmpty() ? 1 : Integer.parseInt(p[0].trim());
        int size = p.length > 1 ? Integer.parseInt(p[1].trim()) : p[0].trim().isEmpty() ? rows.size() : 10;
        int from = Math.min(rows.size(), Math.max(0, (n - 1) * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countTotal", rows.size());
        m.put("record", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }

    // ---- store ----------------------------------------------------------------------------

    public static class User {
        public final int id;
        public String mobile = "", user_nickname = "", user_realname = "", avatar = "", is_sale = "0";
        public int sex;
        public long birthday;
        public transient long last_login_time;
        public transient String password = "", wxid;
        /** Role ids of this user, per company id (roles are rows of the company table "role"). */
        public final transient Map<Integer, List<Integer>> roles = new HashMap<>();
        public User(int id) { this.id = id; }
    }

    public static class Company {
        public final int companyid;
        public String company_name;
        public final transient int creator;
        public final transient List<Integer> members = new ArrayList<>();
        final transient Map<String, Table> tables = new HashMap<>();
        public Company(int companyid, String name, int creator) {
            this.companyid = companyid; this.company_name = name; this.creator = creator; members.add(creator);
        }
        public Table table(String name) { return tables.computeIfAbsent(name, k -> new Table()); }
    }

    /** Rows of one company by id; add() gives the next id under the given key. */
    public static class Table extends LinkedHashMap<Integer, Map<String, Object>> {
        private int next = 1;
        public Map<String, Object> add(String idKey, Map<String, Object> row) {
            row.put(idKey, next);
            put(next++, row);
            return row;
        }
    }

    public User addUser(String mobile, String password) {
        User u = new User(users.size() + 1);
        u.mobile = mobile;
        u.password = password;
        users.add(u);
        return u;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (!mobile.isEmpty() && mobile.equals(u.mobile)) return u;
        return null;
    }

    public List<Company> companiesOf(User u) {
        List<Company> l = new ArrayList<>();
        for (Company c : companies) if (c.members.contains(u.id)) l.add(c);
        return l;
    }

    public String login(User u) {
        String t = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(t, u);
        u.last_login_time = System.currentTimeMillis() / 1000;
        return t;
    }

    /** The SMS stand-in: a new 6-digit code for the mobile, printed and kept for lastCode(). */
    public static String sendCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, code);
        System.out.println("SMS to " + mobile + ": verification code " + code);
        return code;
    }

    public static String lastCode(String mobile) {
        return CODES.get(mobile);
    }

    /** Fails unless the code is the one last sent to the mobile; a matching code is used up. */
    public static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(CODES.get(mobile))) throw new Fail("验证码错误");
        CODES.remove(mobile);
    }

    // ---- requests -------------------------------------------------------------------------

    public static class Upload {
        public final String field, filename; public final byte[] data;
        Upload(String field, String filename, byte[] data) { this.field = field; this.filename = filename; this.data = data; }
    }

    public static class Req {
        public final ErpServer server;
        public final String method, path;
        public final Map<String, List<String>> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public User user;
        public String token;

        Req(ErpServer server, String method, String path) { this.server = server; this.method = method; this.path = path; }

        /** A path parameter, else the first form field, else the first query parameter of that name. */
        public String get(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            List<String> v = all(name);
            return v.isEmpty() ? null : v.get(0);
        }

        public String get(String name, String def) {
            String v = get(name);
            return v == null ? def : v;
        }

        /** A field that must be non-empty, else the reply fails with msg. */
        public String need(String name, String msg) {
            String v = get(name, "").trim();
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public List<String> all(String name) {
            List<String> l = new ArrayList<>(form.getOrDefault(name, Collections.emptyList()));
            l.addAll(query.getOrDefault(name, Collections.emptyList()));
            return l;
        }

        /** Query and form fields, one value each (form wins), e.g. to store as a row. */
        public Map<String, Object> fields() {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map<String, List<String>> src : Arrays.asList(query, form))
                for (Map.Entry<String, List<String>> e : src.entrySet()) m.put(e.getKey(), e.getValue().get(0));
            return m;
        }

        /** The company named by `companyid`/`company_id`, else the user's first company. */
        public Company company() {
            String id = get("companyid", get("company_id", "")).trim();
            List<Company> mine = server.companiesOf(user);
            for (Company c : mine) if (id.equals(String.valueOf(c.companyid))) return c;
            if (id.matches("0*[1-9]\\d*")) throw new Fail("无权访问该公司");
            if (mine.isEmpty()) throw new Fail("请先添加公司");
            return mine.get(0);
        }

        public Table table(String name) {
            return company().table(name);
        }
    }

    private static class Route {
        final String method; final String[] parts; final Handler h; final boolean open; final int params;
        Route(String method, String path, Handler h, boolean open) {
            this.method = method; this.parts = path.split("/", -1); this.h = h; this.open = open;
            int n = 0;
            for (String p : parts) if (p.startsWith("{")) n++;
            params = n;
        }

        boolean match(String[] seg, Map<String, String> out) {
            if (seg.length != parts.length) return false;
            for (int i = 0; i < seg.length; i++) {
                if (parts[i].startsWith("{")) out.put(parts[i].substring(1, parts[i].length() - 1), seg[i]);
                else if (!parts[i].equals(seg[i])) return false;
            }
            return true;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        lastActive = System.currentTimeMillis();
        Object out;
        int status = 200;
        try {
            synchronized (this) {
                out = dispatch(ex);
            }
        } catch (Fail f) {
            out = new Reply(f.code, f.getMessage(), null);
            if (f.code == 404) status = 404;
        } catch (Exception e) {
            e.printStackTrace();
            out = new Reply(0, "服务器错误: " + e, null);
            status = 500;
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", GSON.toJson(out instanceof Reply ? out
                : ok("成功", out)).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
        lastActive = System.currentTimeMillis();
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath().substring(1);
        Req r = new Req(this, method, path);
        String[] seg = path.split("/", -1);
        Route found = null;
        for (Route rt : routes) {
            Map<String, String> pp = new HashMap<>();
            if (rt.method.equals(method) && rt.match(seg, pp) && (found == null || rt.params < found.params)) {
                found = rt;
                r.pathParams.clear();
                for (Map.Entry<String, String> e : pp.entrySet()) r.pathParams.put(e.getKey(), decode(e.getValue()));
            }
        }
        if (found == null) throw new Fail(404, "未知请求: " + method + " " + path);
        parse(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), r.form);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        r.token = ex.getRequestHeaders().getFirst("XX-Token");
        r.user = tokens.get(String.valueOf(r.token));
        if (!found.open && r.user == null) throw new Fail(10001, "请先登录");
        return found.h.handle(r);
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void parse(String s, Map<String, List<String>> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : decode(kv.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0 && i + sep.length + 2 <= body.length && body[i + sep.length] != '-') {
            int start = i + sep.length + 2, next = indexOf(body, sep, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) r.files.add(new Upload(name, filename, data));
            else r.form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
