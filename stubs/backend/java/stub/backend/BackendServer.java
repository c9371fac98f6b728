// Stand-in for the app's backend (its servers can't be had): a small loopback HTTP server that answers the app's requests from its own state.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Routes by path only (any host, GET or POST; parameters from the query and the form or JSON body).
 * State: in memory, and {@code <stateDir>/state.json} when a state dir is given. Settings:
 * {@code <stateDir>/backend.properties} if present (re-read when it changes), else these defaults:
 * agreement.serviceUrl|privacyUrl|platformUrl (this server's /agreement/service|privacy|platform),
 * switch.NAME (0), ad.ADSCODE ("off", or "RESOURCE:ADSID" such as "10:123456"), servicePhone,
 * signSecret (SIGN_SECRET_PLACEHOLDER: tid/sign of every app request), signKey (YOUR_SIGN_KEY:
 * the signature of device/uid and device/system).
 * <p>
 * Encrypted requests (header x-r-a, as EncryInterceptor sends them): x-r-a = Base64(RSA/ECB/
 * PKCS1Padding(aesKey as UTF-8)) with {@link #publicKey()}; the AES key is the UTF-8 bytes of
 * aesKey (16 chars); a GET's whole query is URL-encoded Love.e(query), a POST's body is Love.e(body),
 * where Love.e = Base64(iv16 + AES/CBC/PKCS5Padding(text UTF-8)). A 200 answer to such a request
 * is encrypted the same way and carries "x-r-a: 1" (for Love.d2).
 */
public final class BackendServer {
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCxMAO7m2ZpSst46BwsHf03kiECNOHKxlVOAG3Cp1ji4jEshBuQ"
            + "sRGCYLaBAa+830TrJMPoaeNUz7x0+r3iQpLHFgtB4p8WlNK/H4xnxBPM/hMlm2tBkrVYYKTNgt8IhAZnFFDg6/xA9ceOd60/Argb"
            + "VIYJQbqV6EMg0vmZPGK6r4GpTltFVoRy3/6vLkHbzbI9FAvVcPQ7de/NDYw8tanUBOsYfqbxh7tVS0J8DRQU7K54vLwQYhwGVRIY"
            + "f3kF8j85W9UlfnPnQMkqt4Xfwy9cUAtsXlFfAfjXAhqs1QI+PElSELkWVV49w5dDJi3s//5tVxDr+LY40m8IUlFuFmxNAgMBAAEC"
            + "ggEADp6vGCo824A75LiGJo+85npstdFmNgSCYmK/q7mCKIpQU2N9IMWzc6YGOQPKG9PyTFKmxYUDKGrRmndb9pDWqo2jlSadSNAz"
            + "yWhRffhcR+RI8SfvRCRWSToELx7Wx02Zd6Th/YULNdLxycwPI+1WAo9JVfcx7Y+SBmHSDXZBkTSpnEvHylg+g1d2d/ju+7CfkegD"
            + "kxBpIxjuwdJea9w5WcAfUylpXLDqg3kB89yUAaOysC110oIGIno1hm3GBfXVRyrv1sSBBBIJQWfe25EnvYJoeSjZrmye7q+CI069"
            + "0p3tvcS1O778bdXbXmE2Bl8Q5DkXJXm2Jt5Oe78U2bXaQQKBgQDxAh0IBGNDa3ju0VlGHGO2r9U1NB5P3+ZwJwd2AtRkq+xKpgat"
            + "LPrwAKfoWnFoL8Vhkx99bj5r+vRlv3C6FAdmPHvHGumjItoSL7EStyMb5IgkZjRw9Kssdlod2ZyQ2geHmTFnyRSPp0mpkYnZQbDs"
            + "iwlVt+eyGUlX9nE5LrUsoQKBgQC8NZn+VyzsQnZiz+sL9NWBw5Dn9Bm0Q5o0aRzezUV1ckIYLzVpg0zNZS7ZCWpAxjrQNHRpmPBQ"
            + "ssLuQ71eKuZcz4MBJ5vzXtPGRlDt8TYWUwNXOHjx2QiAhY/T+lqkH+1xd/41OvgI2aP7XUSKR5pgw+Mx7uIkT81jMVWxUCEULQKB"
            + "gQCmxZWdRJwDvUzTxV4HXAHMGuRoioYnM4JcPUW2bcLXXviFt1mLYELM7UdDS8KKG/RzzsDNpQng4qlX9x9kRBPStSvZ3U+rKaTJ"
            + "TOM1VjEfTga/WVIUj9obTFKTsU/cFGN9e45qiQSHW3Vnt2QySHjLVnLBNB9KaKEOE2TJ8v4/wQKBgQCWBGugrb/i+f7/OBd0Sk08"
            + "x7NjD9DFPPVXPUmD1j69JLvGJyr91WiMd1BmMvj8dIVAm+8GlJ9I05RI8rmoq60+4TDc5MOLs1Q+QKIVZyTjmnuZNCxDKel69/ry"
            + "ziUdmU1cGncH2t8FvuTUYT1Ws0g8RSd9D5o1s15U6GgTk3kqaQKBgCL0uwTCx5BzGMjOag69lIjwUTJnCpmkk7VOE+WDHoV798Hs"
            + "vNP/L7z32gSeJQKE+C3rh9uIat9brhTXhSsffi1fTdHhBAzfjDaw7ItGTx+nOCwtACT8XY9IWIswsBgcTWNzakXIUy1R5eePO1iJ"
            + "0ASEVtOKNatvex7l0yuLcGvf";
    private static final String APP_B64 = "STUabcdDEFstABCZhijKLMNgQRY789!.PHIJklmOr2345601uvwxyzGVWXefnopq";
    private static final String STD_B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final List<String> NOT_STORED = Arrays.asList("_tid", "tid", "_sign", "sign", "signature");
    private static final Gson GSON = new Gson();
    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class State {
        Map<String, Device> devices = new LinkedHashMap<>(); // by union id
        Map<String, List<Message>> feedback = new LinkedHashMap<>(); // by the sender's union id
        String lastConversation = "";
        Map<String, Integer> placeIds = new LinkedHashMap<>(); // adsCode -> detail.id
        List<Map<String, String>> adLog = new ArrayList<>();
        List<JsonObject> activations = new ArrayList<>();
        long nextId = 1;
    }

    static final class Device {
        String unionId, appDeviceId, imei, oaid, androidId, channel;
        long firstLinkTime;
        Map<String, String> system;
    }

    static final class Message {
        long id, createTimeStamp;
        int messageType, status; // messageType 1 = support desk, 0 = user; status 0 = unread
        String content, functionType, createTime, phoneNumber;
        List<Map<String, Object>> richTexts;
    }

    /** A refused request: the HTTP status and message sent back. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Path stateDir;
    private final Properties settings = new Properties();
    private long settingsStamp;
    private State state = new State();

    private BackendServer(int port, Path stateDir) throws IOException {
        this.stateDir = stateDir;
        if (stateDir != null) {
            Files.createDirectories(stateDir);
            Path f = stateDir.resolve("state.json");
            if (Files.exists(f)) state = GSON.fromJson(Files.readString(f), State.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at port (0 = a free one); stateDir may be null (memory only). */
    public static BackendServer start(int port, Path stateDir) throws IOException {
        BackendServer server = new BackendServer(port, stateDir);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The RSA public key (X.509, Base64) the app encrypts its AES key with. */
    public static String publicKey() throws Exception {
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) privateKey();
        RSAPublicKeySpec spec = new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent());
        return Base64.getEncoder().encodeToString(KeyFactory.getInstance("RSA").generatePublic(spec).getEncoded());
    }

    /** Sets a setting (saved to backend.properties when there is a state dir). */
    public synchronized void set(String key, String value) throws IOException {
        reloadSettings();
        settings.setProperty(key, value);
        if (stateDir == null) return;
        Path f = stateDir.resolve("backend.properties");
        try (Writer w = Files.newBufferedWriter(f, UTF_8)) {
            settings.store(w, "backend stand-in settings");
        }
        settingsStamp = Files.getLastModifiedTime(f).toMillis();
    }

    /** Adds a support-desk reply to the conversation that last sent feedback. */
    public synchronized void reply(String text) throws IOException {
        Message m = message(text, 1, "");
        Map<String, Object> rich = new LinkedHashMap<>();
        rich.put("content", text);
        rich.put("isLink", false);
        m.richTexts = List.of(rich);
        save();
    }

    public synchronized String stateJson() {
        return PRETTY.toJson(state);
    }

    /**
     * Runs one command line: reply TEXT | switch NAME VALUE | set KEY VALUE | show. Returns its
     * output, or null if the line is not a server command.
     */
    public String command(String line) throws IOException {
        String[] w = line.trim().split("\\s+", 3);
        if (w[0].equals("reply") && w.length > 1) {
            reply(line.trim().substring(5).trim());
            return "reply added";
        } else if ((w[0].equals("switch") || w[0].equals("set")) && w.length == 3) {
            set(w[0].equals("switch") ? "switch." + w[1] : w[1], w[2]);
            return "set";
        } else if (w[0].equals("show")) {
            return stateJson() + "\nsettings: " + settings;
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port()
                + "/  commands: reply TEXT | switch NAME VALUE | set KEY VALUE | show | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                server.stop();
                return;
            }
            String out = line.isBlank() ? "" : server.command(line);
            System.out.println(out == null ? "unknown command" : out);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String aesKey = null;
        String out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String query = ex.getRequestURI().getRawQuery();
            String rsa = ex.getRequestHeaders().getFirst("x-r-a");
            if (rsa != null) {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, privateKey());
                aesKey = new String(c.doFinal(Base64.getMimeDecoder().decode(rsa)), UTF_8);
                if (ex.getRequestMethod().equals("GET") && query != null) {
                    query = aes(false, URLDecoder.decode(query, UTF_8), aesKey);
                } else if (!body.isEmpty()) {
                    body = aes(false, body, aesKey);
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.matches(".*/agreement/(service|privacy|platform)")) {
                type = "text/html; charset=utf-8";
                out = page(path.substring(path.lastIndexOf('/') + 1));
            } else {
                Map<String, String> p = new LinkedHashMap<>();
                putParams(query, p, false);
                if (!path.endsWith("active/deviceinfo")) putParams(body, p, true);
                synchronized (this) {
                    reloadSettings();
                    out = GSON.toJson(route(path, p, body, base));
                }
            }
        } catch (Refusal r) {
            code = r.code;
            out = GSON.toJson(error(r.code, r.getMessage()));
        } catch (Exception e) {
            code = 400;
            out = GSON.toJson(error(400, "bad request: " + e));
        }
        if (aesKey != null && code == 200) {
            try {
                out = aes(true, out, aesKey);
                ex.getResponseHeaders().set("x-r-a", "1");
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        byte[] bytes = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object route(String path, Map<String, String> p, String body, String base) throws Exception {
        if (path.endsWith("/Time/GetServerTime")) {
            return obj("detail", obj("dt", String.valueOf(now()), "status", 200));
        } else if (path.endsWith("/active/deviceinfo")) {
            return activation(body);
        }
        String route = path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1);
        if (!Arrays.asList("agreement/getAgreement", "AppKeeper/GetCommonSwitchList", "AdsSwitch/GetSwitch",
                "Stat/AdverLog", "device/uid", "device/system", "mobileInstallChannel/getChannelAndTime",
                "userFeedback/add", "userFeedback/list", "userFeedback/read").contains(route)) {
            throw new Refusal(404, "no such endpoint: " + path);
        }
        String tid = p.get("tid"), sign = p.get("sign");
        if (tid == null || !md5(tid.toLowerCase() + md5(setting("signSecret"))).equals(sign)) {
            throw new Refusal(403, "bad tid/sign");
        }
        switch (route) {
            case "agreement/getAgreement":
                return obj("status", 200,
                        "serviceUrl", setting("agreement.serviceUrl", base + "agreement/service"),
                        "privacyUrl", setting("agreement.privacyUrl", base + "agreement/privacy"),
                        "platformUrl", setting("agreement.platformUrl", base + "agreement/platform"));
            case "AppKeeper/GetCommonSwitchList": {
                String name = p.getOrDefault("name", "");
                return obj("status", 200, "statusText", "ok", "apkList", List.of(obj("name", name,
                        "status", Integer.parseInt(setting("switch." + name, "0").trim()),
                        "channel", p.get("channel"), "createTime", time("yyyy-MM-dd HH:mm:ss", settingsStamp),
                        "freemins", 0, "nowtime", time("yyyy-MM-dd HH:mm:ss", 0), "verName", p.get("verName"))));
            }
            case "AdsSwitch/GetSwitch":
                return adConfig(p);
            case "Stat/AdverLog":
                state.adLog.add(stored(p));
                save();
                return obj("status", 200, "statusText", "ok");
            case "device/uid":
                return unionId(p);
            case "device/system":
                return deviceSystem(p);
            case "mobileInstallChannel/getChannelAndTime": {
                Device d = state.devices.get(p.getOrDefault("union_id", ""));
                if (d == null) d = findDevice(p);
                String channel = d != null && !empty(d.channel) ? d.channel : p.getOrDefault("currentChannel", "");
                return obj("status", 200, "statusText", "ok",
                        "data", obj("sourceChannel", channel, "firstLinkTime", d != null ? d.firstLinkTime : now()));
            }
            case "userFeedback/add": {
                String content = p.getOrDefault("content", "");
                if (content.isEmpty()) return obj("code", "400", "success", false, "message", "empty content", "data", -1);
                Message m = message(content, 0, p.getOrDefault("union_id", ""));
                m.phoneNumber = p.getOrDefault("phoneNumber", "");
                m.functionType = p.get("functionType");
                save();
                return obj("code", "200", "success", true, "message", "ok", "data", m.id);
            }
            case "userFeedback/list":
                return feedbackList(p);
            default: // userFeedback/read
                for (Message m : conversation(p.getOrDefault("union_id", ""))) m.status = 1;
                save();
                return obj("code", "200", "success", true, "message", "ok");
        }
    }

    // ---- endpoints ----

    private Object adConfig(Map<String, String> p) {
        String code = p.getOrDefault("adsCode", "");
        String conf = setting("ad." + code, "off").trim(); // "off" or "RESOURCE:ADSID", e.g. "10:123456"
        int resource = conf.equals("off") ? 0 : Integer.parseInt(conf.substring(0, conf.indexOf(':')));
        String adsId = resource == 0 ? "" : conf.substring(conf.indexOf(':') + 1);
        int id = state.placeIds.computeIfAbsent(code, k -> state.placeIds.size() + 1);
        Map<String, Object> sw = obj("sort", 1, "switchCode", code, "resource", resource, "status", resource == 0 ? 0 : 1,
                "switchName", code, "adsId", adsId, "channel", p.get("channel"), "verName", p.get("verName"));
        return obj("status", 200, "statusText", "ok", "detail", obj("adType", 0, "id", id, "adsCode", code,
                "title", code, "resource", resource, "adsId", adsId, "nowtime", time("yyyy-MM-dd HH:mm:ss", 0),
                "timestamp", String.valueOf(now()), "commonSwitch", List.of(sw)));
    }

    private Object unionId(Map<String, String> p) throws IOException {
        checkSignature(p, "imei", "androidId", "oaid", "appVersion", "channel");
        Device d = findDevice(p);
        if (d == null) {
            d = new Device();
            d.unionId = UUID.randomUUID().toString().replace("-", "");
            d.appDeviceId = String.valueOf(state.nextId++);
            d.firstLinkTime = now();
            d.channel = p.getOrDefault("channel", "");
            state.devices.put(d.unionId, d);
        }
        if (!empty(p.get("imei"))) d.imei = p.get("imei");
        if (!empty(p.get("oaid"))) d.oaid = p.get("oaid");
        if (!empty(p.get("androidId"))) d.androidId = p.get("androidId");
        save();
        return obj("code", 0, "message", "ok",
                "data", obj("unionId", d.unionId, "appDeviceId", d.appDeviceId, "firstLinkTime", d.firstLinkTime));
    }

    private Object deviceSystem(Map<String, String> p) throws IOException {
        checkSignature(p, "unionId", "coid", "ncoid", "appVersion", "channel");
        Device d = state.devices.get(p.getOrDefault("unionId", ""));
        if (d == null) return obj("code", 2, "message", "unknown unionId");
        d.system = stored(p);
        save();
        return obj("code", 0, "message", "ok");
    }

    private Object feedbackList(Map<String, String> p) throws IOException {
        List<Message> all = conversation(p.getOrDefault("union_id", ""));
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "10")));
        // page 1 = the newest messages; each page oldest first (the history puts each page on top)
        int end = Math.max(0, all.size() - (page - 1) * limit);
        List<Message> slice = all.subList(Math.max(0, end - limit), end);
        long unread = all.stream().filter(m -> m.messageType == 1 && m.status == 0).count();
        JsonElement list = GSON.toJsonTree(slice);
        for (Message m : slice) m.status = 1;
        save();
        return obj("code", "200", "success", true, "message", "ok", "data", obj("feedbackList", list,
                "servicePhone", setting("servicePhone", "4000000000"), "unreadCount", unread));
    }

    private Object activation(String body) throws IOException {
        StringBuilder std = new StringBuilder();
        for (char ch : body.trim().toCharArray()) std.append(ch == '=' ? '=' : STD_B64.charAt(APP_B64.indexOf(ch)));
        byte[] gz = Base64.getDecoder().decode(std.toString());
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            JsonObject report = JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
            report.addProperty("receivedAt", now());
            state.activations.add(report);
            save();
        }
        return obj("code", 0, "message", "ok");
    }

    private static String page(String which) {
        String title = which.equals("service") ? "用户协议" : which.equals("privacy") ? "隐私政策" : "第三方SDK列表";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>(Stand-in page served by the local backend stand-in.)</p></body></html>";
    }

    // ---- helpers ----

    private Message message(String content, int type, String conversation) {
        Message m = new Message();
        m.id = state.nextId++;
        m.content = content;
        m.messageType = type;
        m.status = type == 1 ? 0 : 1;
        m.createTimeStamp = System.currentTimeMillis();
        m.createTime = time("yyyy-MM-dd HH:mm", m.createTimeStamp);
        if (type == 0) state.lastConversation = conversation;
        conversation(type == 0 ? conversation : state.lastConversation).add(m);
        return m;
    }

    private List<Message> conversation(String unionId) {
        return state.feedback.computeIfAbsent(unionId, k -> new ArrayList<>());
    }

    /** The device whose imei, oaid or androidId matches a non-empty one of the request's. */
    private Device findDevice(Map<String, String> p) {
        for (Device d : state.devices.values()) {
            for (String[] id : new String[][]{{p.get("imei"), d.imei}, {p.get("oaid"), d.oaid}, {p.get("androidId"), d.androidId}}) {
                if (!empty(id[0]) && id[0].equals(id[1])) return d;
            }
        }
        return null;
    }

    /** DeviceRepo's scheme: the non-empty values of the keys, nonce and timestamp, sorted, joined, + signKey, md5. */
    private void checkSignature(Map<String, String> p, String... keys) {
        List<String> parts = new ArrayList<>();
        for (String k : keys) if (!empty(p.get(k))) parts.add(p.get(k));
        parts.add(p.getOrDefault("nonce", ""));
        parts.add(p.getOrDefault("timestamp", ""));
        Collections.sort(parts);
        if (!md5(String.join("", parts) + setting("signKey")).equals(p.get("signature"))) {
            throw new Refusal(403, "bad signature");
        }
    }

    private String setting(String key) {
        return setting(key, key.equals("signKey") ? "YOUR_SIGN_KEY" : "SIGN_SECRET_PLACEHOLDER");
    }

    private String setting(String key, String def) {
        return settings.getProperty(key, def);
    }

    private void reloadSettings() throws IOException {
        if (stateDir == null) return;
        Path f = stateDir.resolve("backend.properties");
        long stamp = Files.exists(f) ? Files.getLastModifiedTime(f).toMillis() : 0;
        if (stamp == settingsStamp) return;
        settingsStamp = stamp;
        settings.clear();
        if (stamp != 0) try (Reader r = Files.newBufferedReader(f, UTF_8)) {
            settings.load(r);
        }
    }

    private void save() throws IOException {
        if (stateDir == null) return;
        Path tmp = stateDir.resolve("state.json.tmp");
        Files.writeString(tmp, PRETTY.toJson(state));
        Files.move(tmp, stateDir.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Form ("a=b&c=d") or JSON-object parameters; JSON numbers come as text ("1.0"). */
    private static void putParams(String text, Map<String, String> into, boolean override) {
        if (text == null || text.isBlank()) return;
        if (text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            if (override) into.put(k, v); else into.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) { // the app adds some values unencoded
            return s;
        }
    }

    private static Map<String, String> stored(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<>(p);
        m.keySet().removeAll(NOT_STORED);
        m.put("receivedAt", String.valueOf(now()));
        return m;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("code", code, "status", code, "success", false, "message", message, "statusText", message);
    }

    private static String aes(boolean encrypt, String text, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec k = new SecretKeySpec(key.getBytes(UTF_8), "AES");
        if (!encrypt) {
            byte[] all = Base64.getMimeDecoder().decode(text.trim());
            c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(all, 0, 16));
            return new String(c.doFinal(all, 16, all.length - 16), UTF_8);
        }
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        c.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));
        byte[] enc = c.doFinal(text.getBytes(UTF_8));
        byte[] all = Arrays.copyOf(iv, 16 + enc.length);
        System.arraycopy(enc, 0, all, 16, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private static java.security.PrivateKey privateKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis == 0 ? System.currentTimeMillis() : millis));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
