package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's REST backend (app/constants/ApiPaths.java, core ApiConfig.kt and the Retrofit
 * interfaces) and for the AI hosts it calls (Coze bot API, the LLM stream, ECG and breath analysis).
 * State is kept in memory; every answer is computed from what was stored or from the request.
 * Envelope: {"code","msg","data"} with "E_0000_0000" for success (com.norribex.core.http.BaseResult);
 * error codes are those of com.norribex.core.http.ErrorApi. The token travels as "Authorization: Bearer ...".
 */
public final class Backend {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "E_0000_0000";
    static final long TOKEN_TTL = Long.getLong("cem.stub.tokenTtl", 7200L), REFRESH_TTL = 30L * 86400;
    static final long CODE_TTL = 300_000L, REQUEST_TTL = 7L * 86400_000L;
    static final SecureRandom RND = new SecureRandom();
    static final Object LOCK = new Object();
    static final List<String> RECORD_TYPES = List.of("bp", "dt", "ecg", "breathe");

    record Tok(String userId, long exp) {}
    record Part(String name, String filename, String type, byte[] data) {}
    interface Handler { Object run(Req r) throws Exception; }
    interface Raw { void run(Req r) throws Exception; }
    record Route(boolean auth, Handler h) {}

    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String[]> codes = new HashMap<>();            // account -> {code, expiry}
    static final Map<String, Tok> access = new HashMap<>(), refresh = new HashMap<>();
    static final Set<String> replaced = new HashSet<>();                  // access tokens a newer login of their account replaced
    static final Map<String, JsonObject> devices = new LinkedHashMap<>();  // deviceId -> DeviceBean
    static final List<JsonObject> bindings = new ArrayList<>();            // device history
    static final Map<String, List<JsonObject>> records = new HashMap<>();  // type -> records
    static final List<JsonObject> follows = new ArrayList<>();             // from follows to
    static final Map<String, Part> files = new HashMap<>();
    static final List<JsonObject> feedback = new ArrayList<>();
    static final Map<String, String> cozeTokens = new HashMap<>();         // bot token -> userId
    static final Map<String, String> wxTokens = new HashMap<>();           // WeChat access token -> openid
    static final Map<String, JsonObject> cozeConvs = new HashMap<>(), chats = new LinkedHashMap<>(), history = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> variables = new HashMap<>();
    static final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    static final Map<String, Route> routes = new HashMap<>();
    static final Map<String, Raw> raws = new HashMap<>();
    static long seq = 1000;

    static final class Err extends RuntimeException {
        final String code;
        Err(String code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> q = new HashMap<>();
        final byte[] raw;
        JsonObject user, body;
        Map<String, List<Part>> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String qs = ex.getRequestURI().getRawQuery();
            if (qs != null) for (String kv : qs.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            raw = ex.getRequestBody().readAllBytes();
        }

        String q(String k) { return q.getOrDefault(k, ""); }
        JsonObject body() {
            if (body == null) {
                JsonElement e = raw.length == 0 ? null : JsonParser.parseString(new String(raw, UTF_8));
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }
        String b(String k) { return s(body(), k); }
        List<Part> parts(String name) {
            if (parts == null) parts = multipart(raw, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            return parts.getOrDefault(name, List.of());
        }
        String part(String name) { return parts(name).isEmpty() ? null : new String(parts(name).get(0).data, UTF_8); }
        String base() { return "http://" + ex.getRequestHeaders().getFirst("Host") + "/"; }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("cem.stub.port", System.getenv().getOrDefault("CEM_STUB_PORT", "8090")));
        routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("backend stub listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Raw raw = raws.get(r.method + " " + r.path);
            if (raw != null) { System.out.println(r.method + " " + r.path); raw.run(r); return; }
            if (r.method.equals("GET") && r.path.startsWith("files/")) {
                Part p = files.get(r.path.split("/")[1]);
                if (p == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, p.type == null ? "application/octet-stream" : p.type, p.data);
                return;
            }
            Route rt = routes.get(r.method + " " + r.path);
            String code = OK, msg = "操作成功";
            Object data = null;
            if (rt == null) { code = "E_0000_0404"; msg = "资源没找到"; }
            else try {
                synchronized (LOCK) {
                    if (rt.auth) r.user = auth(r);
                    data = rt.h.run(r);
                }
            } catch (Err e) { code = e.code; msg = e.getMessage(); }
            catch (Exception e) { e.printStackTrace(); code = "E_0000_0500"; msg = String.valueOf(e); }
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", G.toJsonTree(data));
            System.out.println(r.method + " " + r.path + " -> " + code + (code.equals(OK) ? "" : " " + msg));
            send(ex, rt == null ? 404 : 200, "application/json; charset=utf-8", G.toJson(env).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static void on(String method, String path, boolean auth, Handler h) { routes.put(method + " " + path, new Route(auth, h)); }

    static void routes() {
        // ---- accounts (UserApi / core ApiService, ApiPaths v1/users/*) ----
        on("GET", "v1/users/default/country_code", false, r -> countries());
        on("GET", "v1/users/sms/verifycode", false, r -> {
            String m = need(r.q("mobile"), "mobile");
            if (!m.matches("\\d{5,15}")) throw new Err("E_0000_0002", "手机号不合法");
            return sendCode(m, "SMS " + r.q("countryCode"));
        });
        on("GET", "v1/users/email/verifycode", false, r -> sendCode(email(r.q("email")), "E-mail"));
        on("POST", "v1/users/verifycode/check", false, r -> checkCode(r.b("account"), r.b("verifycode"), false));
        on("POST", "v1/users/verifycode/login", false, r -> {
            String m = need(r.b("mobile"), "mobile");
            checkCode(m, r.b("verifycode"), true);
            JsonObject u = find("mobile", m);
            return login(u != null ? u : newUser(m, "", r.b("countryCode"), first(r.b("codeName"), r.b("codename"))));
        });
        on("POST", "v1/users/password/login", false, r -> {
            JsonObject u = account(first(r.b("mobile"), r.b("email")));
            if (s(u, "password").isEmpty() || !s(u, "password").equalsIgnoreCase(r.b("password")))
                throw new Err("E_0000_0008", "用户名或密码错误!");
            return login(u);
        });
        on("POST", "v1/users/mobile/oneclick/login", false, r -> {
            // The carrier token stands for the phone number: a number (also as the one-key stand-in's
            // "onekey-<number>") is taken as it is, other tokens map to one.
            String t = need(r.b("token"), "token").replaceFirst("^onekey-", "");
            String m = t.matches("\\d{11}") ? t : "1" + String.format("%010d", Math.floorMod((long) t.hashCode(), 10_000_000_000L));
            JsonObject u = find("mobile", m);
            return login(u != null ? u : newUser(m, "", "86", "CN"));
        });
        on("POST", "v1/users/thirdpart/login", false, r -> {
            String key = need(r.b("thirdPartType"), "thirdPartType") + ":" + need(r.b("thirdPartId"), "thirdPartId");
            JsonObject u = find("thirdPart", key);
            if (u == null) {
                u = newUser("", "", "", "");
                u.addProperty("thirdPart", key);
                if (!r.b("nickname").isEmpty()) info(u).addProperty("nickname", r.b("nickname"));
                info(u).addProperty("headImgUrl", r.b("headImgUrl"));
            }
            return login(u);
        });
        on("POST", "v1/users/email/register", false, r -> {
            String e = email(r.b("email"));
            if (find("email", e) != null) throw new Err("E_0000_0014", "邮箱已被注册过!");
            JsonObject u = newUser("", e, r.b("countryCode"), r.b("codeName"));
            u.addProperty("password", need(r.b("password"), "password"));
            return login(u);
        });
        on("POST", "v1/users/password/forget", false, r -> {
            String acc = first(r.b("mobile"), r.b("email"));
            JsonObject u = account(acc);
            checkCode(acc, r.b("verifycode"), true);
            u.addProperty("password", need(r.b("password"), "password"));
            return true;
        });
        on("POST", "v1/users/access_token/refresh", false, r -> {
            Tok t = refresh.get(r.b("refresh_token"));
            if (t == null || !users.containsKey(t.userId) || !r.b("userId").isEmpty() && !r.b("userId").equals(t.userId))
                throw new Err("E_0000_0022", "token不存在");
            refresh.remove(r.b("refresh_token"));
            if (t.exp < now()) throw new Err("E_0000_0402", "token过期");
            JsonObject d = login(users.get(t.userId), false), o = new JsonObject();
            o.add("access_token", d.get("access_token"));
            o.addProperty("expires_in", String.valueOf(TOKEN_TTL));
            o.add("refresh_token", d.get("refresh_token"));
            return o;
        });
        on("POST", "v1/users/password/first", true, r -> { r.user.addProperty("password", need(r.b("password"), "password")); return true; });
        on("POST", "v1/users/password/update", true, r -> {
            if (!s(r.user, "password").equalsIgnoreCase(r.b("password"))) throw new Err("E_0000_0009", "旧密码错误");
            r.user.addProperty("password", need(r.b("newPassword"), "newPassword"));
            return true;
        });
        on("POST", "v1/users/logout", true, r -> revoke(id(r.user)));
        on("POST", "v1/users/remove", true, r -> {
            String acc = first(r.b("mobile"), r.b("email")), uid = id(r.user);
            if (!acc.equals(s(r.user, "mobile")) && !acc.equals(s(r.user, "email"))) throw new Err("E_0000_0400", "参数不合法");
            checkCode(acc, r.b("verifycode"), true);
            devices.values().stream().filter(d -> uid.equals(s(d, "userId")) && d.get("enable").getAsBoolean()).toList().forEach(Backend::unbind);
            users.remove(uid);
            return revoke(uid);
        });
        on("GET", "v1/users/my/baseinfo", true, r -> info(r.user));
        on("POST", "v1/users/my/baseinfo", true, r -> {
            JsonObject i = info(r.user), o = new JsonObject();
            for (String k : List.of("nickname", "sex", "birthday")) if (r.part(k) != null) i.addProperty(k, r.part(k));
            for (String k : List.of("height", "bodyWeight")) if (r.part(k) != null) i.addProperty(k, (int) num(r.part(k)));
            if (!r.parts("headImg").isEmpty()) i.addProperty("headImgUrl", store(r, r.parts("headImg").get(0)));
            o.add("headImgUrl", i.get("headImgUrl"));
            o.add("userBaseInfoId", i.get("userBaseInfoId"));
            return o;
        });
        on("POST", "v1/users/my/account/bind/email", true, r -> {
            String e = email(r.b("email"));
            JsonObject o = find("email", e);
            if (o != null && o != r.user) throw new Err("E_0000_0014", "邮箱已被注册过!");
            r.user.addProperty("email", e);
            return true;
        });
        on("POST", "v1/users/my/account/bind/mobile", true, r -> {
            String m = need(r.b("mobile"), "mobile");
            JsonObject o = find("mobile", m);
            if (o != null && o != r.user) throw new Err("E_0000_0007", "手机号已被注册过!");
            checkCode(m, r.b("verifycode"), true);
            r.user.addProperty("mobile", m);
            r.user.addProperty("countryCode", r.b("countryCode"));
            r.user.addProperty("codename", r.b("codename"));
            return true;
        });
        on("POST", "v1/users/my/account/remove/mobile", true, r -> {
            if (!r.b("mobile").equals(s(r.user, "mobile"))) throw new Err("E_0000_0004", "手机号未注册!");
            r.user.addProperty("mobile", "");
            return true;
        });
        on("POST", "v1/users/app/feedback/question", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", ++seq);
            f.addProperty("userId", id(r.user));
            for (String k : List.of("questionType", "description", "contact")) f.addProperty(k, r.part(k) == null ? "" : r.part(k));
            for (String k : List.of("images", "logFiles")) {
                JsonArray a = new JsonArray();
                r.parts(k).forEach(p -> a.add(store(r, p)));
                f.add(k, a);
            }
            f.addProperty("time", now());
            feedback.add(f);
            System.out.println("[feedback] " + f);
            return f;
        });
        on("GET", "v1/users/questions", true, r -> questions(id(r.user), r.q("type")));
        on("GET", "v1/users/volce", true, r -> {
            JsonObject v = new JsonObject();
            v.addProperty("appId", "stub-asr");
            v.addProperty("token", "asr-" + id(r.user));
            v.addProperty("cluster", "volcengine_streaming_common");
            v.addProperty("clusterEn", "volcengine_streaming_en");
            v.addProperty("url", r.base() + "asr");
            v.addProperty("address", r.base());
            return Base64.getEncoder().encodeToString(G.toJson(v).getBytes(UTF_8));
        });
        on("GET", "v1/users/coze/bot", true, r -> {
            String uid = id(r.user), token = cozeTokens.entrySet().stream().filter(e -> e.getValue().equals(uid))
                    .map(Map.Entry::getKey).findFirst().orElseGet(() -> { String t = "pat_" + token(); cozeTokens.put(t, uid); return t; });
            JsonObject o = new JsonObject();
            o.addProperty("botId", "bot-" + uid);
            o.addProperty("token", token);
            o.addProperty("userId", uid);
            o.addProperty("voiceId", "");
            o.addProperty("workflowId", "");
            o.addProperty("deviceId", devices.values().stream().filter(d -> uid.equals(s(d, "userId")) && d.get("enable").getAsBoolean())
                    .map(d -> s(d, "deviceId")).findFirst().orElse(""));
            return o;
        });
        on("POST", "v1/coze/upload", true, r -> {
            if (r.parts("file").isEmpty()) throw new Err("E_0000_0002", "存在参数为空");
            Part p = r.parts("file").get(0);
            String url = store(r, p);
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", url);
            o.addProperty("id", url.split("/files/")[1].split("/")[0]);
            o.addProperty("originalName", p.filename == null ? "" : p.filename);
            o.addProperty("fileType", r.part("fileType") == null ? "file" : r.part("fileType"));
            o.addProperty("contentType", p.type == null ? "" : p.type);
            return o;
        });

        // ---- devices (ApiPaths v1/devices/*) ----
        on("POST", "v1/devices/add", true, r -> {
            String key = need(first(r.b("sn"), r.b("mac")), "sn"), uid = id(r.user);
            JsonObject d = devices.values().stream().filter(x -> key.equals(first(s(x, "sn"), s(x, "mac")))).findFirst().orElse(null);
            if (d != null && d.get("enable").getAsBoolean() && !uid.equals(s(d, "userId")))
                throw new Err("E_0004_0012", "该设备已被其他用户绑定!");
            if (d == null) d = newDevice(key);
            // what the request leaves empty (a 4G cuff added by its serial sends no pid) keeps what the server knows
            for (String k : List.of("deviceName", "deviceType", "pid", "vid", "sn", "key", "mac", "lat", "lng"))
                if (!r.b(k).isEmpty() || !d.has(k)) d.addProperty(k, r.b(k));
            d.addProperty("latestTime", now());
            if (!d.get("enable").getAsBoolean()) {
                d.addProperty("userId", uid);
                d.addProperty("enable", true);
                d.addProperty("bindTime", now());
                bindings.add(d.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("deviceId", d.get("deviceId"));
            o.add("deviceIotId", d.get("deviceIotId"));
            return o;
        });
        on("GET", "v1/devices/list", true, r -> {
            String uid = target(r.user, r.q("userId"));
            return devices.values().stream().filter(d -> uid.equals(s(d, "userId")) && d.get("enable").getAsBoolean()
                    && (r.q("pid").isEmpty() || r.q("pid").equals(s(d, "pid")))).toList();
        });
        on("GET", "v1/devices/info", true, r -> own(r.user, r.q("deviceId")));
        on("POST", "v1/devices/info", true, r -> {
            JsonObject d = own(r.user, r.b("deviceId"));
            if (!r.b("sn").isEmpty()) d.addProperty("sn", r.b("sn"));
            if (!r.b("firmwareVersion").isEmpty()) d.addProperty("firmwareVersion", r.b("firmwareVersion"));
            d.addProperty("latestTime", now());
            return true;
        });
        on("POST", "v1/devices/remove", true, r -> { unbind(own(r.user, r.b("deviceId"))); return true; });
        on("GET", "v1/devices/history/devices", true, r -> bindings.stream().filter(b -> id(r.user).equals(s(b, "userId"))).toList());

        // ---- a device the server knows before it is bound: a 4G cuff registers itself by its serial and model ----
        on("POST", "stub/devices", false, r -> {
            String sn = need(r.b("sn"), "sn");
            if (devices.values().stream().anyMatch(x -> sn.equals(s(x, "sn")))) throw new Err("E_0000_0014", "设备已存在");
            JsonObject d = newDevice(sn);
            for (String k : List.of("sn", "pid", "deviceType", "key")) d.addProperty(k, r.b(k));
            return d;
        });

        // ---- records; a device's own upload (4G cuff, ventilator, MQTT bridge) lands on stub/records ----
        on("POST", "stub/records", false, r -> {
            String type = r.q("type");
            JsonObject d = devices.get(r.q("deviceId"));
            if (!RECORD_TYPES.contains(type)) throw new Err("E_0000_0400", "参数不合法");
            if (d == null || !d.get("enable").getAsBoolean()) throw new Err("E_0000_0025", "设备未绑定!");
            JsonElement e = JsonParser.parseString(new String(r.raw, UTF_8));
            JsonArray in = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (e.isJsonObject()) in.add(e);
            for (JsonElement x : in) {
                JsonObject rec = x.getAsJsonObject().deepCopy();
                rec.addProperty("userId", s(d, "userId"));
                rec.addProperty("deviceId", s(d, "deviceId"));
                if (type.equals("bp")) rec.addProperty("user", s(d, "userId"));
                if (type.equals("breathe")) {
                    rec.addProperty("id", ++seq);
                    rec.addProperty("recordId", "r" + seq);
                    if (!rec.has("timestamp")) rec.add("timestamp", rec.get("beginTime"));
                }
                records.computeIfAbsent(type, k -> new ArrayList<>()).add(rec);
            }
            return in.size();
        });
        on("GET", "v1/data/history", true, r -> {
            boolean since = !r.q("lastTime").isEmpty();
            long from = (long) num(first(r.q("lastTime"), r.q("beginTime"))), to = r.q("endTime").isEmpty() ? Long.MAX_VALUE : (long) num(r.q("endTime"));
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", r.q("deviceId"));
            o.add("list", G.toJsonTree(visible(r.user, r.q("type"), r.q("deviceId")).stream()
                    .filter(x -> since ? ts(x) > from : ts(x) >= from && ts(x) <= to).toList()));
            return o;
        });
        on("GET", "v1/data/date", true, r -> {
            Set<Long> days = new TreeSet<>();
            for (String t : RECORD_TYPES) visible(r.user, t, r.q("deviceId")).forEach(x -> days.add(dayStart(ts(x))));
            return days;
        });
        on("GET", "v1/data/module/records", true, r -> visible(r.user, "breathe", r.q("deviceId")).stream().map(x -> {
            JsonObject o = new JsonObject();
            for (String k : List.of("id", "recordId", "beginTime", "endTime", "userId", "deviceId")) o.add(k, x.get(k));
            o.addProperty("duration", (long) (num(s(x, "endTime")) - num(s(x, "beginTime"))) / (ts(x) > 100_000_000_000L ? 60_000 : 60));
            return o;
        }).toList());
        on("GET", "v1/data/module/data", true, r -> visible(r.user, "breathe", r.q("deviceId")).stream()
                .filter(x -> s(x, "beginTime").equals(r.q("beginTime"))).findFirst().orElseThrow(() -> new Err("E_0000_0404", "资源没找到")));

        // ---- health history ----
        on("GET", "v1/health/history", true, r -> {
            JsonObject u = users.get(target(r.user, r.q("userId")));
            return u.has("health") ? u.get("health") : JsonParser.parseString(
                    "{\"diseaseList\":[],\"familyHistoryList\":[],\"itemList\":[],\"personal\":{},\"surgeryList\":[]}");
        });
        on("POST", "v1/health/history", true, r -> { r.user.add("health", named(r.body())); return true; });
        // The history screen searches past and family illnesses with type 0: the diseases
        on("GET", "v1/health/diseases", true, r -> diseases(r.q("name"), r.q("type").equals("0") ? "1" : r.q("type")));

        // ---- family follows (ApiPaths attention*) ----
        on("POST", "v1/home/attention/mobile", true, r -> request(r.user, find2(need(r.b("account"), "account"))));
        on("POST", "v1/home/attention/scancode", true, r -> request(r.user, users.get(r.b("userId"))));
        on("GET", "v1/home/attention/family", true, r -> follows.stream().filter(f -> is(f, "from", id(r.user)) && state(f) == 1).map(f -> {
            JsonObject o = person(users.get(s(f, "to")));
            if (!s(f, "remark").isEmpty()) o.addProperty("nickname", s(f, "remark"));
            return o;
        }).toList());
        on("POST", "v1/home/attention/nickname", true, r -> { followed(r.user, r.b("userId")).addProperty("remark", r.b("nickname")); return true; });
        on("POST", "v1/home/attention/remove", true, r -> {
            if (!follows.removeIf(f -> is(f, "from", id(r.user)) && is(f, "to", r.b("userId")))) throw new Err("E_0000_0404", "资源没找到");
            return true;
        });
        on("GET", "v1/home/attention/message", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : follows) {
                boolean mine = is(f, "from", id(r.user));
                if (!mine && !is(f, "to", id(r.user))) continue;
                JsonObject o = person(users.get(s(f, mine ? "to" : "from")));
                if (o.get("userId").getAsString().isEmpty()) o.add("userId", f.get(mine ? "to" : "from"));
                o.addProperty("followerType", mine ? 1 : 2);
                o.addProperty("state", state(f));
                o.add("time", f.get("time"));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(o -> -o.get("time").getAsLong()));
            return out;
        });
        on("POST", "v1/home/attention/audit", true, r -> {
            int a = (int) num(r.b("approve"));
            if (a != 1 && a != 2) throw new Err("E_0000_0400", "参数不合法");
            JsonObject f = follows.stream().filter(x -> is(x, "from", r.b("userId")) && is(x, "to", id(r.user)) && state(x) == 0)
                    .findFirst().orElseThrow(() -> new Err("E_0000_0404", "资源没找到"));
            f.addProperty("state", a);
            return true;
        });
        on("GET", "v1/home/attention/reminder", true, r -> reminders(r.user, (long) num(r.q("startTime")),
                r.q("endTime").isEmpty() ? Long.MAX_VALUE : (long) num(r.q("endTime"))));
        on("GET", "v1/home/attention/detail", true, r -> {
            String uid = target(r.user, r.q("userId"));
            long from = (long) num(r.q("startTime")), to = r.q("endTime").isEmpty() ? Long.MAX_VALUE : (long) num(r.q("endTime"));
            JsonObject o = new JsonObject();
            o.add("bloodPressure", G.toJsonTree(records.getOrDefault("bp", List.of()).stream()
                    .filter(x -> is(x, "userId", uid) && ts(x) >= from && ts(x) <= to).sorted(Comparator.comparingLong(Backend::ts)).map(Backend::pressure).toList()));
            return o;
        });

        // ---- conversation history kept by the backend ----
        on("GET", "v1/conversations", true, r -> {
            long before = (long) num(r.q("beforeId"));
            int limit = r.q("limit").isEmpty() ? 20 : (int) num(r.q("limit"));
            return history.values().stream().filter(c -> is(c, "identify", id(r.user)) && (before <= 0 || c.get("id").getAsLong() < before))
                    .sorted(Comparator.comparingLong(c -> -c.get("id").getAsLong())).limit(limit).map(c -> {
                        JsonObject o = c.deepCopy();
                        o.remove("messages");
                        return o;
                    }).toList();
        });
        on("POST", "v1/conversations", true, r -> cozeConversation(id(r.user), "bot-" + id(r.user)));
        Handler detail = r -> {
            JsonObject c = history.get(r.q("conversationId"));
            if (c == null || !is(c, "identify", id(r.user))) throw new Err("E_0000_0404", "资源没找到");
            return c.get("messages");
        };
        on("GET", "v1/conversations/detail", true, detail);
        on("GET", "v1/conversations/messages", true, detail);
        on("POST", "v1/conversations/messages", true, r -> {
            JsonObject chat = chats.get(r.b("chatId"));
            if (chat == null || !is(chat, "userId", id(r.user)) || !is(chat, "conversation_id", r.b("conversationId")))
                throw new Err("E_0000_0404", "资源没找到");
            JsonObject c = history.computeIfAbsent(r.b("conversationId"), k -> {
                JsonObject n = new JsonObject(), dev = devices.get(variables.getOrDefault(s(chat, "connector"), Map.of()).getOrDefault("device_id", ""));
                String q = s(chat.getAsJsonArray("messages").get(0).getAsJsonObject(), "content");
                n.addProperty("conversationId", k);
                n.addProperty("conversationName", q.length() > 20 ? q.substring(0, 20) : q);
                n.addProperty("createdAt", now() / 1000);
                n.addProperty("deviceType", dev == null ? "" : s(dev, "deviceType"));
                n.addProperty("deviceIdentify", dev == null ? "" : s(dev, "deviceId"));
                n.addProperty("identify", id(r.user));
                n.addProperty("id", ++seq);
                n.addProperty("sn", dev == null ? "" : s(dev, "sn"));
                n.add("messages", new JsonArray());
                return n;
            });
            if (!chat.has("saved")) c.getAsJsonArray("messages").addAll(chat.getAsJsonArray("messages"));
            chat.addProperty("saved", true);
            return true;
        });
        on("DELETE", "v1/conversations", true, r -> {
            int n = 0;
            for (JsonElement e : r.body().has("conversationIds") ? r.body().getAsJsonArray("conversationIds") : new JsonArray()) {
                JsonObject c = history.get(e.getAsString());
                if (c != null && is(c, "identify", id(r.user)) && history.remove(e.getAsString()) != null) n++;
            }
            if (n == 0) throw new Err("E_0000_0404", "资源没找到");
            return true;
        });
        on("GET", "v1/conversations/similar-questions", true, r -> {
            String q = lastQuestion(id(r.user));
            if (q == null) return questions(id(r.user), "").asList().stream().map(e -> s(e.getAsJsonObject(), "value")).toList();
            return List.of("Tell me more about: " + q, "What should I watch for regarding: " + q, "Which of my readings relate to: " + q);
        });

        // ---- AI stand-ins: Coze bot API (https://api.coze.cn/), LLM stream, ECG and breath analysis ----
        raws.put("POST v1/conversation/create", r -> coze(r, uid -> cozeConversation(uid, r.b("bot_id"))));
        raws.put("PUT v1/variables", r -> coze(r, uid -> {
            Map<String, String> v = variables.computeIfAbsent(first(r.b("connector_uid"), uid), k -> new HashMap<>());
            if (r.body().has("data")) r.body().getAsJsonArray("data").forEach(e -> v.put(s(e.getAsJsonObject(), "keyword"), s(e.getAsJsonObject(), "value")));
            return new JsonObject();
        }));
        raws.put("POST v3/chat/cancel", r -> coze(r, uid -> {
            JsonObject chat = chats.get(r.b("chat_id"));
            if (chat == null || !is(chat, "userId", uid)) throw new Err("4200", "chat not found");
            cancelled.add(r.b("chat_id"));
            JsonObject o = new JsonObject();
            o.add("id", chat.get("id"));
            o.add("created_at", chat.get("created_at"));
            return o;
        }));
        raws.put("POST v3/chat", Backend::cozeChat);
        raws.put("POST do_llm_stream", r -> {
            JsonArray ms = r.body().has("messages") ? r.body().getAsJsonArray("messages") : new JsonArray();
            JsonObject m = ms.isEmpty() ? new JsonObject() : ms.get(ms.size() - 1).getAsJsonObject();
            String a;
            synchronized (LOCK) { a = answer(null, first(s(m, "prompt"), s(m, "content")), List.of()); }
            int max = (int) num(r.b("max_tokens"));
            if (max > 0 && a.length() > max) a = a.substring(0, max);
            OutputStream out = sse(r);
            String id = "chatcmpl-" + (++seq);
            for (String c : chunks(a)) {
                JsonObject o = JsonParser.parseString("{\"choices\":[{\"delta\":{},\"index\":0}]}").getAsJsonObject();
                o.getAsJsonArray("choices").get(0).getAsJsonObject().getAsJsonObject("delta").addProperty("content", c);
                o.addProperty("created", String.valueOf(now() / 1000));
                o.addProperty("id", id);
                o.addProperty("model", first(r.b("model"), "stub"));
                o.addProperty("object", "chat.completion.chunk");
                // ChatStreamRequest drops two characters at each end of the data: b'...'\n
                write(out, "data: b'" + G.toJson(o) + "'\ndata:\n\n");
            }
            write(out, "data: b'[DONE]'\ndata:\n\n");
            out.close();
        });
        // ---- WeChat OAuth (R.string.weChatUrl): the code the WeChat app hands back stands for the account ----
        raws.put("GET sns/oauth2/access_token", r -> {
            if (r.q("code").isEmpty()) { json(r, Map.of("errcode", 40029, "errmsg", "invalid code")); return; }
            String openId = "wx" + r.q("code"), t = token();
            synchronized (LOCK) { wxTokens.put(t, openId); }
            json(r, Map.of("access_token", t, "expires_in", 7200, "refresh_token", token(), "openid", openId, "scope", "snsapi_userinfo"));
        });
        raws.put("GET sns/userinfo", r -> {
            String openId;
            synchronized (LOCK) { openId = wxTokens.get(r.q("access_token")); }
            if (openId == null || !openId.equals(r.q("openid"))) { json(r, Map.of("errcode", 40001, "errmsg", "invalid credential")); return; }
            json(r, Map.of("openid", openId, "nickname", "WeChat " + openId.substring(2), "sex", 1, "headimgurl", ""));
        });
        raws.put("POST ecg/upload", r -> {
            byte[] img = image(r.b("image"));
            json(r, Map.of("result", "ECG image received (" + describe(img) + "). Question: " + r.b("query")
                    + (img.length == 0 ? " No image data was sent, so no features can be read." : " The trace was read from " + img.length + " bytes.")));
        });
        raws.put("POST ecg/analyse", r -> {
            int hr = (int) num(r.b("avgHeart"));
            String t = hr == 0 ? "No heart rate given" : hr < 60 ? "Sinus bradycardia" : hr > 100 ? "Sinus tachycardia" : "Normal sinus rhythm";
            int level = hr == 0 ? 1 : hr < 50 || hr > 120 ? 2 : hr < 60 || hr > 100 ? 1 : 0;
            // the risk as a fraction: how far the average rate lies outside 60-100 bpm, relative to that bound
            double share = hr == 0 ? 0 : Math.min(1, hr < 60 ? (60 - hr) / 60.0 : hr > 100 ? (hr - 100) / 100.0 : 0);
            Map<String, Object> risk = Map.of("tyep_level", level, "type_name", t, "type_value", Math.round(share * 100) / 100.0);
            json(r, Map.of("overall_title", t, "assess", List.of("normal", "attention", "abnormal").get(level), "assess_value", level,
                    "overall_interpretation", "Average heart rate " + hr + " bpm (status " + (int) num(r.b("heartRateStatus")) + "): " + t
                            + ". Image " + describe(image(r.b("image"))) + ".", "risk_assessment", List.of(risk)));
        });
        raws.put("POST breath/analyse", r -> {
            double ahi = num(r.b("sleep_ahi")), bmi = num(r.b("bmi").replace("--", "")), o2 = num(r.b("sleep_min_o2sat"));
            String sev = ahi < 5 ? "normal" : ahi < 15 ? "mild" : ahi < 30 ? "moderate" : "severe";
            int p0 = 4 + (ahi >= 15 ? 2 : 0) + (ahi >= 30 ? 2 : 0) + (bmi >= 28 ? 2 : 0);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("health_analysis", "AHI " + ahi + " (" + sev + " sleep apnea), lowest SpO2 " + o2 + "%, BMI " + bmi + ".");
            o.put("initial_pressure", p0 + " cmH2O");
            o.put("pressure_range", p0 + "-" + (p0 + 8) + " cmH2O");
            o.put("inspiratory_pressure", (p0 + 4) + " cmH2O");
            o.put("expiratory_pressure", p0 + " cmH2O");
            o.put("pressure_rise_time", (ahi >= 30 ? 300 : 200) + " ms");
            o.put("respiratory_rate", "12-16 breaths/min");
            o.put("safety_advice", o2 > 0 && o2 < 88 ? "Lowest SpO2 below 88%: see a doctor before starting therapy." : "Use the device every night and check the mask fit.");
            o.put("special_note", "Etiology: " + first(r.b("etiology"), "--") + "; " + (r.body().has("sleep_report_url") ? r.body().getAsJsonArray("sleep_report_url").size() : 0) + " report file(s).");
            json(r, o);
        });
    }

    // ---- accounts and tokens ----
    static boolean sendCode(String account, String kind) {
        String c = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(account, new String[]{c, String.valueOf(now() + CODE_TTL)});
        System.out.println("[" + kind + " code] " + account + " -> " + c);
        return true;
    }

    static boolean checkCode(String account, String code, boolean consume) {
        String[] c = codes.get(account);
        if (c == null || !c[0].equals(code)) throw new Err("E_0000_0005", "短信验证码输入不正确!");
        if (Long.parseLong(c[1]) < now()) { codes.remove(account); throw new Err("E_0000_0006", "短信验证码已过期，请重新发送!"); }
        if (consume) codes.remove(account);
        return true;
    }

    static JsonObject newUser(String mobile, String email, String countryCode, String codename) {
        JsonObject u = new JsonObject(), i = new JsonObject();
        String id = String.valueOf(++seq), shown = first(mobile, email.split("@")[0], id);
        for (String[] kv : new String[][]{{"userId", id}, {"mobile", mobile}, {"email", email}, {"countryCode", countryCode},
                {"codename", codename}, {"password", ""}, {"thirdPart", ""}}) u.addProperty(kv[0], kv[1]);
        u.addProperty("firstLogin", true);
        i.addProperty("birthday", "");
        i.addProperty("bodyWeight", 0);
        i.addProperty("headImgUrl", "");
        i.addProperty("height", 0);
        i.addProperty("nickname", "User" + shown.substring(Math.max(0, shown.length() - 4)));
        i.addProperty("sex", "");
        i.addProperty("userBaseInfoId", seq);
        i.addProperty("userId", id);
        u.add("info", i);
        users.put(id, u);
        System.out.println("[account] new user " + id + " " + first(mobile, email));
        return u;
    }

    static JsonObject login(JsonObject u) { return login(u, true); }

    /** A new login (not a token refresh) replaces the account's sessions: their tokens answer "token不正确". */
    static JsonObject login(JsonObject u, boolean fresh) {
        if (fresh) access.entrySet().removeIf(e -> e.getValue().userId.equals(id(u)) && replaced.add(e.getKey()));
        String a = token(), rf = token();
        access.put(a, new Tok(id(u), now() + TOKEN_TTL * 1000));
        refresh.put(rf, new Tok(id(u), now() + REFRESH_TTL * 1000));
        JsonObject d = new JsonObject();
        for (String k : List.of("email", "userId", "mobile", "countryCode", "codename")) d.addProperty(k, s(u, k));
        d.addProperty("password", s(u, "password"));
        d.add("firstLogin", u.get("firstLogin"));
        d.addProperty("access_token", a);
        d.addProperty("expires_in", TOKEN_TTL);
        d.addProperty("refresh_token", rf);
        d.addProperty("setting", !s(u, "password").isEmpty());
        u.addProperty("firstLogin", false);
        return d;
    }

    static boolean revoke(String uid) {
        access.values().removeIf(t -> t.userId.equals(uid));
        refresh.values().removeIf(t -> t.userId.equals(uid));
        cozeTokens.values().removeIf(uid::equals);
        return true;
    }

    static JsonObject auth(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || h.isBlank()) throw new Err("E_0000_0020", "token为空");
        String token = h.replaceFirst("^Bearer\\s+", "").trim();
        if (replaced.contains(token)) throw new Err("E_0000_0021", "token不正确");
        Tok t = access.get(token);
        if (t == null || !users.containsKey(t.userId)) throw new Err("E_0000_0022", "token不存在");
        if (t.exp < now()) throw new Err("E_0000_0402", "token过期");
        return users.get(t.userId);
    }

    /** A device the server keeps, not yet bound to anyone. */
    static JsonObject newDevice(String key) {
        JsonObject d = new JsonObject();
        d.addProperty("id", ++seq);
        d.addProperty("deviceId", "d" + seq);
        d.addProperty("deviceIotId", "iot-" + key);
        d.addProperty("firmwareVersion", "");
        d.addProperty("enable", false);
        devices.put(s(d, "deviceId"), d);
        return d;
    }

    static JsonObject find(String field, String value) {
        return value.isEmpty() ? null : users.values().stream().filter(u -> value.equals(s(u, field))).findFirst().orElse(null);
    }

    static JsonObject find2(String account) { return find(account.contains("@") ? "email" : "mobile", account); }

    static JsonObject account(String account) {
        JsonObject u = find2(account);
        if (u == null) throw new Err("E_0000_0011", "用户不存在!");
        return u;
    }

    static String email(String e) {
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err("E_0000_0013", "邮箱名格式不正确!");
        return e;
    }

    static JsonObject info(JsonObject u) { return u.getAsJsonObject("info"); }

    static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("account", u == null ? "" : first(s(u, "mobile"), s(u, "email")));
        o.addProperty("headImgUrl", u == null ? "" : s(info(u), "headImgUrl"));
        o.addProperty("nickname", u == null ? "" : s(info(u), "nickname"));
        o.addProperty("userId", u == null ? "" : id(u));
        return o;
    }

    static List<JsonObject> countries() {
        String[][] t = {{"中国", "CN", "China", "86"}, {"中国香港", "HK", "Hong Kong", "852"}, {"美国", "US", "United States", "1"},
                {"英国", "GB", "United Kingdom", "44"}, {"德国", "DE", "Germany", "49"}, {"日本", "JP", "Japan", "81"}};
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < t.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("nameZh", t[i][0]);
            o.addProperty("codename", t[i][1]);
            o.addProperty("countryId", i + 1);
            o.addProperty("nameEn", t[i][2]);
            o.addProperty("countryCode", t[i][3]);
            out.add(o);
        }
        return out;
    }

    // ---- devices and records ----
    static JsonObject own(JsonObject user, String deviceId) {
        JsonObject d = devices.get(deviceId);
        if (d == null || !d.get("enable").getAsBoolean() || !is(d, "userId", id(user))) throw new Err("E_0000_0025", "设备未绑定!");
        return d;
    }

    static void unbind(JsonObject d) {
        d.addProperty("enable", false);
        d.addProperty("latestTime", now());
        bindings.stream().filter(b -> is(b, "deviceId", s(d, "deviceId")) && b.get("enable").getAsBoolean()).forEach(b -> {
            b.addProperty("enable", false);
            b.addProperty("latestTime", now());
        });
    }

    /** The user's own id, or a followed family member's id when the follow was accepted. */
    static String target(JsonObject user, String uid) {
        if (uid.isEmpty() || uid.equals(id(user))) return id(user);
        if (users.containsKey(uid) && follows.stream().anyMatch(f -> is(f, "from", id(user)) && is(f, "to", uid) && state(f) == 1)) return uid;
        throw new Err("E_0000_0403", "禁止访问");
    }

    static List<JsonObject> visible(JsonObject user, String type, String deviceId) {
        return records.getOrDefault(type, List.of()).stream().filter(x -> (deviceId.isEmpty() || is(x, "deviceId", deviceId))
                && (is(x, "userId", id(user)) || follows.stream().anyMatch(f -> is(f, "from", id(user)) && is(f, "to", s(x, "userId")) && state(f) == 1)))
                .sorted(Comparator.comparingLong(Backend::ts)).toList();
    }

    static long ts(JsonObject x) { return (long) num(first(s(x, "timestamp"), s(x, "beginTime"))); }

    static long dayStart(long ts) {
        boolean ms = ts > 100_000_000_000L;
        long d = Instant.ofEpochMilli(ms ? ts : ts * 1000).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return ms ? d * 1000 : d;
    }

    static JsonObject last(String uid, String type) {
        return records.getOrDefault(type, List.of()).stream().filter(x -> is(x, "userId", uid)).max(Comparator.comparingLong(Backend::ts)).orElse(null);
    }

    static JsonObject pressure(JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("heartRate", (int) num(s(x, "health_heartrate_unit_BPM")));
        o.addProperty("highPressure", (int) num(s(x, "health_systolicbloodpressure_unit_mmHg")));
        o.addProperty("lowPressure", (int) num(s(x, "health_diastolicbloodpressure_unit_mmHg")));
        o.addProperty("time", ts(x));
        return o;
    }

    static String bpAdvice(JsonObject p) {
        int hi = p.get("highPressure").getAsInt(), lo = p.get("lowPressure").getAsInt(), hr = p.get("heartRate").getAsInt();
        List<String> s = new ArrayList<>();
        if (hi >= 140 || lo >= 90) s.add("High blood pressure: " + hi + "/" + lo + " mmHg");
        else if (hi > 0 && (hi < 90 || lo < 60)) s.add("Low blood pressure: " + hi + "/" + lo + " mmHg");
        if (hr > 100) s.add("Fast heart rate: " + hr + " bpm");
        else if (hr > 0 && hr < 50) s.add("Slow heart rate: " + hr + " bpm");
        return String.join("; ", s);
    }

    // ---- family ----
    static boolean request(JsonObject me, JsonObject other) {
        if (other == null) throw new Err("E_0000_0011", "用户不存在!");
        if (other == me) throw new Err("E_0000_0400", "参数不合法");
        if (follows.stream().anyMatch(f -> is(f, "from", id(me)) && is(f, "to", id(other)) && state(f) == 1)) return true;
        follows.removeIf(f -> is(f, "from", id(me)) && is(f, "to", id(other)));
        JsonObject f = new JsonObject();
        f.addProperty("from", id(me));
        f.addProperty("to", id(other));
        f.addProperty("state", 0);
        f.addProperty("time", now());
        f.addProperty("remark", "");
        follows.add(f);
        return true;
    }

    /** 0 waiting, 1 accepted, 2 refused, 3 expired (waiting longer than REQUEST_TTL), 4 account removed. */
    static int state(JsonObject f) {
        if (!users.containsKey(s(f, "from")) || !users.containsKey(s(f, "to"))) return 4;
        int st = f.get("state").getAsInt();
        return st == 0 && now() - f.get("time").getAsLong() > REQUEST_TTL ? 3 : st;
    }

    static JsonObject followed(JsonObject me, String uid) {
        return follows.stream().filter(f -> is(f, "from", id(me)) && is(f, "to", uid) && state(f) == 1).findFirst()
                .orElseThrow(() -> new Err("E_0000_0404", "资源没找到"));
    }

    static JsonObject reminders(JsonObject me, long from, long to) {
        JsonArray overviews = new JsonArray(), reminders = new JsonArray();
        follows.stream().filter(f -> is(f, "from", id(me)) && state(f) == 1).forEach(f -> {
            JsonObject u = users.get(s(f, "to")), o = person(u);
            if (!s(f, "remark").isEmpty()) o.addProperty("nickname", s(f, "remark"));
            List<JsonObject> bps = records.getOrDefault("bp", List.of()).stream().filter(x -> is(x, "userId", id(u)) && ts(x) >= from && ts(x) <= to)
                    .sorted(Comparator.comparingLong(Backend::ts)).map(Backend::pressure).toList();
            JsonObject ov = o.deepCopy(), today = new JsonObject();
            ov.addProperty("time", bps.isEmpty() ? 0 : bps.get(bps.size() - 1).get("time").getAsLong());
            if (!bps.isEmpty()) today.add("bloodPressure", bps.get(bps.size() - 1));
            ov.add("todayOverview", today);
            overviews.add(ov);
            for (JsonObject p : bps) {
                if (bpAdvice(p).isEmpty()) continue;
                JsonObject rm = o.deepCopy();
                rm.addProperty("healthReminder", bpAdvice(p));
                rm.add("time", p.get("time"));
                reminders.add(rm);
            }
        });
        JsonObject o = new JsonObject();
        o.add("overviews", overviews);
        o.add("reminders", reminders);
        return o;
    }

    // ---- health history catalogue: 1 diseases, 2 surgeries, 3 check indicators, 4 family relations ----
    static final Map<String, List<String>> CATALOGUE = Map.of(
            "1", List.of("Hypertension", "Diabetes", "Coronary heart disease", "Hyperlipidemia", "Arrhythmia", "Heart failure", "Stroke", "Sleep apnea", "Asthma", "COPD"),
            "2", List.of("Coronary stent (PCI)", "Bypass surgery (CABG)", "Pacemaker implantation", "Valve replacement", "Catheter ablation"),
            "3", List.of("Blood glucose", "HbA1c", "Total cholesterol", "LDL cholesterol", "HDL cholesterol", "Triglycerides", "Creatinine", "Uric acid"),
            "4", List.of("Father", "Mother", "Brother", "Sister", "Grandfather", "Grandmother", "Child"));

    /** The catalogue's name of a code such as "103" (type 1, third entry); "" for an unknown code. */
    static String name(String code) {
        List<String> names = code.length() < 2 ? null : CATALOGUE.get(code.substring(0, 1));
        int i = names == null || !code.substring(1).matches("\\d{1,4}") ? -1 : Integer.parseInt(code.substring(1)) - 1;
        return i >= 0 && i < names.size() ? names.get(i) : "";
    }

    /** A posted health history gets each entry's names from the catalogue by code, as the app posts codes only. */
    static JsonObject named(JsonObject health) {
        Map<String, String[]> fields = Map.of("diseaseList", new String[]{"diseaseName"}, "surgeryList", new String[]{"surgeryName"},
                "itemList", new String[]{"name"}, "familyHistoryList", new String[]{"diseaseName", "familyRelationship"});
        fields.forEach((list, names) -> {
            if (health.has(list)) health.getAsJsonArray(list).forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                o.addProperty(names[0], name(s(o, "code")));
                if (names.length > 1) o.addProperty(names[1], name(s(o, "familyCode")));
            });
        });
        return health;
    }

    static List<JsonObject> diseases(String name, String type) {
        List<JsonObject> out = new ArrayList<>();
        CATALOGUE.forEach((t, names) -> {
            if (!type.isEmpty() && !type.equals(t)) return;
            for (int i = 0; i < names.size(); i++) {
                if (!names.get(i).toLowerCase().contains(name.toLowerCase())) continue;
                JsonObject d = new JsonObject();
                d.addProperty("code", t + String.format("%02d", i + 1));
                d.addProperty("diagnoseDate", 0);
                d.addProperty("diseaseName", names.get(i));
                d.addProperty("description", "");
                out.add(d);
            }
        });
        out.sort(Comparator.comparing(d -> s(d, "code")));
        return out;
    }

    // ---- AI ----
    static JsonArray questions(String uid, String type) {
        Set<String> qs = new LinkedHashSet<>();
        JsonObject bp = last(uid, "bp"), dt = last(uid, "dt"), ecg = last(uid, "ecg"), br = last(uid, "breathe");
        if (bp != null) qs.add("Is my blood pressure of " + (int) num(s(bp, "health_systolicbloodpressure_unit_mmHg")) + "/"
                + (int) num(s(bp, "health_diastolicbloodpressure_unit_mmHg")) + " mmHg normal?");
        if (dt != null) qs.add("What does a body temperature of " + num(s(dt, "body_temperature_unit_CEL")) + " °C mean?");
        if (ecg != null) qs.add("Is the heart rate of " + (int) num(s(ecg, "health_rate_unit_BPM")) + " bpm in my ECG normal?");
        if (br != null) qs.add("How can I improve my sleep score of " + (int) num(s(br, "score")) + "?");
        List<String> asked = chats.values().stream().filter(c -> is(c, "userId", uid))
                .map(c -> s(c.getAsJsonArray("messages").get(0).getAsJsonObject(), "content")).collect(Collectors.toCollection(ArrayList::new));
        java.util.Collections.reverse(asked);
        asked.stream().limit(3).forEach(qs::add);
        if (qs.isEmpty()) qs.addAll(List.of("How do I measure my blood pressure correctly?", "What is a normal resting heart rate?", "How much sleep do I need?"));
        List<String> hit = qs.stream().filter(q -> q.toLowerCase().contains(type.toLowerCase())).toList();
        JsonArray out = new JsonArray();
        for (String q : hit.isEmpty() ? List.copyOf(qs) : hit) {
            JsonObject o = new JsonObject();
            o.addProperty("code", String.valueOf(out.size() + 1));
            o.addProperty("value", q);
            out.add(o);
        }
        return out;
    }

    static String lastQuestion(String uid) {
        return chats.values().stream().filter(c -> is(c, "userId", uid)).reduce((a, b) -> b)
                .map(c -> s(c.getAsJsonArray("messages").get(0).getAsJsonObject(), "content")).orElse(null);
    }

    /** The answer is built from the question and, for a known user, from the records stored for them. */
    static String answer(String uid, String q, List<String> attachments) {
        StringBuilder a = new StringBuilder("You asked: \"" + q + "\".");
        String l = q.toLowerCase();
        boolean hit = false;
        if (l.contains("blood pressure") || l.contains("bp") || q.contains("血压")) {
            hit = true;
            JsonObject p = uid == null || last(uid, "bp") == null ? null : pressure(last(uid, "bp"));
            a.append(p == null ? " No blood pressure reading is stored for you yet." : " Your latest blood pressure is " + p.get("highPressure")
                    + "/" + p.get("lowPressure") + " mmHg, heart rate " + p.get("heartRate") + " bpm: "
                    + (bpAdvice(p).isEmpty() ? "within the normal range." : bpAdvice(p) + "."));
        }
        if (l.contains("temperature") || l.contains("fever") || q.contains("体温")) {
            hit = true;
            JsonObject t = uid == null ? null : last(uid, "dt");
            double c = t == null ? 0 : num(s(t, "body_temperature_unit_CEL"));
            a.append(t == null ? " No temperature reading is stored for you yet." : " Your latest body temperature is " + c + " °C: "
                    + (c >= 37.3 ? "a fever." : c < 36 ? "below normal." : "normal."));
        }
        if (l.contains("ecg") || l.contains("heart") || q.contains("心")) {
            hit = true;
            JsonObject e = uid == null ? null : last(uid, "ecg");
            a.append(e == null ? " No ECG is stored for you yet." : " Your latest ECG shows " + (int) num(s(e, "health_rate_unit_BPM")) + " bpm.");
        }
        if (l.contains("sleep") || l.contains("breath") || q.contains("睡眠") || q.contains("呼吸")) {
            hit = true;
            JsonObject b = uid == null ? null : last(uid, "breathe");
            a.append(b == null ? " No sleep therapy record is stored for you yet." : " Your latest sleep record scores " + (int) num(s(b, "score"))
                    + " with an AHI of " + (int) num(s(b, "ventilator_ahi_unit_HZ")) + ".");
        }
        if (!attachments.isEmpty()) a.append(" I received ").append(attachments.size()).append(" attachment(s): ").append(String.join(", ", attachments)).append('.');
        else if (!hit) a.append(" It has ").append(q.isBlank() ? 0 : q.trim().split("\\s+").length)
                .append(" word(s); ask about blood pressure, temperature, ECG or sleep for advice from your own records.");
        return a.toString();
    }

    static JsonObject cozeConversation(String uid, String botId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + (++seq));
        c.addProperty("created_at", now() / 1000);
        c.addProperty("last_section_id", "s" + seq);
        c.addProperty("userId", uid);
        c.addProperty("bot_id", botId);
        cozeConvs.put(s(c, "id"), c);
        JsonObject o = c.deepCopy();
        o.addProperty("conversationId", s(c, "id"));
        return o;
    }

    interface CozeHandler { Object run(String uid) throws Exception; }

    /** Coze's envelope: {"code":0,"msg":"","data":...,"detail":{"logid":...}}; HTTP 401 for an unknown bot token. */
    static void coze(Req r, CozeHandler h) throws IOException {
        Map<String, Object> o = new LinkedHashMap<>();
        int status = 200;
        synchronized (LOCK) {
            String uid = cozeUser(r);
            try {
                if (uid == null) { status = 401; o.put("code", 4100); o.put("msg", "authentication is invalid"); }
                else { o.put("code", 0); o.put("msg", ""); o.put("data", h.run(uid)); }
            } catch (Err e) { status = 400; o.put("code", Long.parseLong(e.code)); o.put("msg", e.getMessage()); }
            catch (Exception e) { status = 500; o.put("code", 5000); o.put("msg", String.valueOf(e)); }
        }
        o.put("detail", Map.of("logid", "log" + now()));
        send(r.ex, status, "application/json", G.toJson(o).getBytes(UTF_8));
    }

    static String cozeUser(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        return h == null ? null : cozeTokens.get(h.replaceFirst("^Bearer\\s+", "").trim());
    }

    static void cozeChat(Req r) throws Exception {
        String uid, conv = r.q("conversation_id"), chatId, connector = r.b("user_id");
        JsonArray msgs = r.body().has("additional_messages") ? r.body().getAsJsonArray("additional_messages") : new JsonArray();
        JsonObject m = msgs.isEmpty() ? new JsonObject() : msgs.get(msgs.size() - 1).getAsJsonObject(), c;
        String q = s(m, "content"), text, thinking = "";
        List<String> attachments = new ArrayList<>();
        synchronized (LOCK) {
            uid = cozeUser(r);
            c = cozeConvs.get(conv);
            chatId = "chat" + (++seq);
            if ("object_string".equals(s(m, "content_type"))) {
                StringBuilder t = new StringBuilder();
                for (JsonElement e : JsonParser.parseString(q).getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    if ("text".equals(s(p, "type"))) t.append(s(p, "text"));
                    else { Part f = files.get(s(p, "file_url").replaceAll(".*/files/([^/]+).*", "$1")); attachments.add(f == null ? s(p, "file_url") : f.filename); }
                }
                q = t.toString();
            }
            text = answer(uid, q, attachments);
            if ("1".equals(variables.getOrDefault(connector, Map.of()).get("is_thinking")))
                thinking = "Looking for stored records that match \"" + q + "\" and for " + attachments.size() + " attachment(s).";
        }
        if (uid == null) { send(r.ex, 401, "application/json", "{\"code\":4100,\"msg\":\"authentication is invalid\"}".getBytes(UTF_8)); return; }
        OutputStream out = sse(r);
        if (c == null || !is(c, "userId", uid)) {
            write(out, "event:error\ndata:{\"code\":4200,\"msg\":\"conversation " + conv + " not found\"}\n\n");
            write(out, "event:done\ndata:\"[DONE]\"\n\n");
            out.close();
            return;
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("id", chatId);
        chat.addProperty("chat_id", chatId);
        chat.addProperty("conversation_id", conv);
        chat.add("bot_id", r.body().get("bot_id"));
        chat.addProperty("created_at", now() / 1000);
        chat.addProperty("section_id", s(c, "last_section_id"));
        chat.addProperty("status", "created");
        synchronized (LOCK) {
            JsonObject stored = chat.deepCopy();
            stored.addProperty("userId", uid);
            stored.addProperty("connector", connector);
            stored.add("messages", new JsonArray());
            stored.getAsJsonArray("messages").add(message(chat, "user", "question", q, ""));
            chats.put(chatId, stored);
        }
        write(out, "event:conversation.chat.created\ndata:" + G.toJson(chat) + "\n\n");
        chat.addProperty("status", "in_progress");
        write(out, "event:conversation.chat.in_progress\ndata:" + G.toJson(chat) + "\n\n");
        List<String> parts = new ArrayList<>();   // a model sends each thinking marker as one token
        if (!thinking.isEmpty()) { parts.add("<thinking>"); parts.addAll(chunks(thinking)); parts.add("</thinking>"); }
        parts.addAll(chunks(text));
        StringBuilder sent = new StringBuilder();
        for (String part : parts) {
            if (cancelled.contains(chatId)) break;
            sent.append(part);
            write(out, "event:conversation.message.delta\ndata:" + G.toJson(message(chat, "assistant", "answer", part, "")) + "\n\n");
            Thread.sleep(100);   // a model streams a few words at a time
        }
        boolean stop = cancelled.remove(chatId);
        String said = sent.toString().replaceFirst("(?s)^<thinking>.*?</thinking>", "");
        JsonObject done = message(chat, "assistant", "answer", said, thinking);
        write(out, "event:conversation.message.completed\ndata:" + G.toJson(done) + "\n\n");
        chat.addProperty("status", stop ? "canceled" : "completed");
        chat.addProperty("completed_at", now() / 1000);
        write(out, "event:conversation.chat." + (stop ? "canceled" : "completed") + "\ndata:" + G.toJson(chat) + "\n\n");
        write(out, "event:done\ndata:\"[DONE]\"\n\n");
        out.close();
        synchronized (LOCK) { chats.get(chatId).getAsJsonArray("messages").add(done); }
    }

    /** A message in the shape of ConversationDetailBean (and of Coze's message events). */
    static JsonObject message(JsonObject chat, String role, String type, String content, String reasoning) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", "m" + (++seq));
        o.addProperty("id", "m" + seq);
        o.add("bot_id", chat.get("bot_id"));
        o.add("chat_id", chat.get("chat_id"));
        o.add("conversation_id", chat.get("conversation_id"));
        o.add("section_id", chat.get("section_id"));
        o.addProperty("role", role);
        o.addProperty("type", type);
        o.addProperty("content", content);
        o.addProperty("content_type", "text");
        o.addProperty("reasoning_content", reasoning);
        o.addProperty("created_at", now() / 1000);
        o.addProperty("updated_at", now() / 1000);
        return o;
    }

    static List<String> chunks(String s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.length(); i += 8) out.add(s.substring(i, Math.min(s.length(), i + 8)));
        return out;
    }

    static byte[] image(String b64) {
        try { return Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", "")); }
        catch (IllegalArgumentException e) { return new byte[0]; }
    }

    static String describe(byte[] b) {
        if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P')
            return "PNG " + java.nio.ByteBuffer.wrap(b, 16, 8).getInt() + "x" + java.nio.ByteBuffer.wrap(b, 20, 4).getInt() + ", " + b.length + " bytes";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "JPEG, " + b.length + " bytes";
        return b.length + " bytes";
    }

    // ---- HTTP helpers ----
    static OutputStream sse(Req r) throws IOException {
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        r.ex.sendResponseHeaders(200, 0);
        return r.ex.getResponseBody();
    }

    static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(UTF_8));
        out.flush();
    }

    static void json(Req r, Object o) throws IOException { send(r.ex, 200, "application/json; charset=utf-8", G.toJson(o).getBytes(UTF_8)); }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static String store(Req r, Part p) {
        String id = "f" + (++seq), name = p.filename == null || p.filename.isEmpty() ? "file" : p.filename;
        files.put(id, new Part(p.name, name, p.type, p.data));
        return r.base() + "files/" + id + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    static Map<String, List<Part>> multipart(byte[] b, String contentType) {
        Map<String, List<Part>> m = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!bm.find()) return m;
        byte[] delim = ("--" + bm.group(1)).getBytes(ISO_8859_1);
        for (int pos = indexOf(b, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(b, delim, start), head = indexOf(b, "\r\n\r\n".getBytes(ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, UTF_8);
            Matcher n = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(h), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h),
                    t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(h);
            if (n.find()) m.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(new Part(n.group(1), f.find() ? f.group(1) : null,
                    t.find() ? t.group(1) : null, java.util.Arrays.copyOfRange(b, head + 4, next - 2)));
            pos = next;
        }
        return m;
    }

    static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- small helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean is(JsonObject o, String k, String v) { return s(o, k).equals(v); }
    static String id(JsonObject u) { return s(u, "userId"); }
    static long now() { return System.currentTimeMillis(); }
    static String token() { return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong()); }
    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    static double num(String s) {
        try { return s.isEmpty() ? 0 : Double.parseDouble(s.trim()); }
        catch (NumberFormatException e) { throw new Err("E_0000_0400", "参数不合法"); }
    }

    static String need(String v, String name) {
        if (v == null || v.isBlank()) throw new Err("E_0000_0002", "存在参数为空: " + name);
        return v;
    }

    static String first(String... v) {
        for (String x : v) if (x != null && !x.isEmpty()) return x;
        return "";
    }
}
