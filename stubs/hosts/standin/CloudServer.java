// Stands for the app's cloud REST server (accounts, devices, groups, one-key scenes, automations,
// favourites, catalogues, OTA and certificate lookup, file downloads): a small HTTP server on
// 127.0.0.1:18080 that answers the API paths of the app's *Api classes as {code, message, data},
// keeps in memory what the app posts, and reads its catalogues from stubs/hosts/data (its own device
// catalogue th_dev_cfg.json among them), those missing there from the app's assets. A Wi-Fi firmware
// update goes to the device through the relay, and the device fetches the file from here.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class CloudServer {
    public static final int PORT = 18080;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static final Gson GSON = new Gson();

    public static final class User {
        public String account, password;
        public long userGroup;
        public int alexa, google;
    }

    /** A Wi-Fi device as the cloud knows it; ownerGroup is the bound user's userGroup, 0 when unbound. */
    public static final class Device {
        public long id, bindId, ownerGroup;
        public String mac, wlanMac, name, pid, nick, realName;
        public int subclass, type;
        public boolean online;
    }

    /** One request as it came in. */
    public static final class Call {
        public final String path, token;
        public final JsonObject body;

        Call(String path, String token, JsonObject body) {
            this.path = path;
            this.token = token;
            this.body = body;
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** token → account */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** account → the verification code last issued and not yet used */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** BLE MAC (upper case) → device */
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> groups = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> tapRuns = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> scenes = new ConcurrentHashMap<>();
    /** account → collected model ids; account + "/" + modelId → speed */
    public final Map<String, Set<Integer>> collects = new ConcurrentHashMap<>();
    public final Map<String, Integer> speeds = new ConcurrentHashMap<>();
    /** certificate device name → certificate bytes, as issued */
    public final Map<String, byte[]> certs = new ConcurrentHashMap<>();
    /** download path → bytes */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> statistics = Collections.synchronizedList(new ArrayList<>());
    /** "deviceName version" for each Wi-Fi OTA the app asked for */
    public final List<String> otaRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<String> unknownPaths = Collections.synchronizedList(new ArrayList<>());
    /** A newer app version to offer on the update check; null offers none. */
    public volatile String appUpdateVersion;
    /** The offered update's versionBullet: 1 asks the app to show its update dialog. */
    public volatile int appUpdateBullet;

    RelayServer relay;
    private final File dataDir;
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Map<String, String> uuids = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new SecureRandom();
    private HttpServer server;

    CloudServer(File dataDir) {
        this.dataDir = dataDir;
    }

    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---- for the simulated devices and for tests

    public String accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User user(String account) {
        return account == null ? null : users.get(account);
    }

    public Device device(String mac) {
        return mac == null ? null : devices.get(mac.toUpperCase());
    }

    public Device deviceByName(String name) {
        for (Device d : devices.values()) {
            if (d.name != null && d.name.equals(name)) return d;
        }
        return null;
    }

    public boolean owns(String account, Device d) {
        User u = user(account);
        return u != null && d != null && d.ownerGroup != 0 && d.ownerGroup == u.userGroup;
    }

    /**
     * A device that joined Wi-Fi with the user group it was given over BLE: kept under its BLE MAC,
     * bound to that group's user, online. Class and type come from the catalogue entry of its pid.
     */
    public synchronized Device registerDevice(String mac, String wlanMac, String cloudName, String pid, long userGroup) {
        Device d = devices.computeIfAbsent(mac.toUpperCase(), k -> new Device());
        if (d.id == 0) d.id = ids.incrementAndGet();
        d.mac = mac.toUpperCase();
        d.wlanMac = wlanMac == null ? "" : wlanMac;
        d.name = cloudName;
        d.pid = pid;
        for (JsonElement e : data("th_dev_cfg.json").getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (pid.equalsIgnoreCase(str(f, "deviceMoldPid"))) {
                d.subclass = f.get("deviceClass").getAsInt();
                d.type = f.get("deviceType").getAsInt();
                if (d.realName == null) d.realName = str(f, "deviceName");
            }
        }
        if (d.nick == null) d.nick = d.realName;
        if (d.ownerGroup != userGroup) d.bindId = ids.incrementAndGet();
        d.ownerGroup = userGroup;
        setDeviceOnline(d.mac, true);
        return d;
    }

    public void setDeviceOnline(String mac, boolean online) {
        Device d = device(mac);
        if (d == null) return;
        d.online = online;
        if (relay != null) relay.pushOnline(d.name, online);
    }

    // ---- HTTP

    /** The web pages the app links to (policies, instructions, downloads, account linking): each a plain page. */
    private static final List<String> PAGES = List.of("web/", "alexa/authorize", "privacy", "agreement", "child-privacy", "instructions/");

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                out = files.get(path);
                type = "application/octet-stream";
                if (out == null && PAGES.stream().anyMatch(path::startsWith)) {
                    out = ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
                JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                String token = ex.getRequestHeaders().getFirst("token");
                calls.add(new Call(path, token, body));
                Object reply;
                synchronized (this) {
                    reply = answer(path, token, body);
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(reply(0, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String path, String token, JsonObject b) {
        User u = user(accountOf(token));
        boolean loginNeeded = path.startsWith("user/app/") || path.startsWith("device/app/") || path.startsWith("group/app/")
                || path.startsWith("smart/") || path.startsWith("collect/app/") || path.startsWith("alexa/app/")
                || path.startsWith("google/app/") || path.equals("public/app/ota/setOtaUrl");
        if (loginNeeded && u == null) return reply(401, "token invalid", null);
        switch (path) {
            // ---- accounts
            case "public/app/captcha/emailNewCode":
                return sendCode(str(b, "userEmail"), 0);
            case "public/app/captcha/emailRegister":
                return sendCode(str(b, "userEmail"), -1);
            case "public/app/captcha/smsCodeRegister":
                return sendCode(str(b, "userPhoneNumber"), num(b, "codeType") == 1 ? -1 : 1);
            case "public/app/captcha/emailCode":
            case "public/app/captcha/emailPassword":
                return sendCode(str(b, "userEmail"), 1);
            case "public/app/captcha/validateRegisterEmail":
            case "public/app/captcha/validateEmailPassword":
                return checkCode(str(b, "userEmail"), str(b, "captchaCode"), "email");
            case "public/app/captcha/validateSmsCode":
                return checkCode(str(b, "phoneNumber"), str(b, "code"), "phoneNumber");
            case "user/app/isEmailPassword":
                return checkCode(str(b, "email"), str(b, "code"), "email");
            case "public/app/user/register":
            case "public/app/user/phoneRegister": {
                String a = str(b, "account");
                if (!a.equals(uuids.get(str(b, "uuid")))) return fail("verification has expired");
                if (users.containsKey(a)) return fail("account already registered");
                if (str(b, "password").isEmpty() || !str(b, "password").equals(str(b, "passwordConfirm"))) {
                    return fail("passwords do not match");
                }
                uuids.remove(str(b, "uuid"));
                return ok(login(newUser(a, str(b, "password"))));
            }
            case "public/app/user/login": {
                User x = users.get(str(b, "account"));
                if (x == null) return fail("account not registered");
                if (x.password == null || !x.password.equals(str(b, "password"))) return fail("account or password is wrong");
                return ok(login(x));
            }
            case "public/app/user/login/newEmail": {
                String a = str(b, "account");
                if (str(b, "code").isEmpty() || !str(b, "code").equals(codes.get(a))) return fail("verification code is wrong");
                codes.remove(a);
                User x = users.get(a);
                return ok(login(x != null ? x : newUser(a, null)));
            }
            case "public/app/user/isUserAccount":
                return users.containsKey(str(b, "account")) ? ok(null) : fail("account not registered");
            case "public/app/user/updPassword":
            case "public/app/user/phoneUpdPassword":
            case "public/app/user/phoneUpdPasswordLogin":
                return resetPassword(str(b, "account"), str(b, "uuid"), str(b, "password"), str(b, "passwordConfirm"));
            case "user/app/emailPassword":
                return resetPassword(str(b, "email"), str(b, "uuid"), str(b, "newPwd"), str(b, "confirmPwd"));
            case "public/app/user/changePassword": {
                User x = users.containsKey(str(b, "account")) ? users.get(str(b, "account")) : u;
                if (x == null) return fail("account not registered");
                if (x.password == null || !x.password.equals(str(b, "password"))) return fail("old password is wrong");
                if (str(b, "passwordNew").isEmpty()) return fail("new password is empty");
                x.password = str(b, "passwordNew");
                return ok(null);
            }
            case "user/app/out":
                tokens.remove(token);
                return ok(null);
            case "user/app/outUser":
                deleteUser(u);
                return ok(null);
            case "user/app/getAppUser":
                return ok(map("userGroup", u.userGroup, "userName", u.account, "userIcon", "",
                        "userMailbox", u.account.contains("@") ? u.account : "", "userTel", u.account.contains("@") ? "" : u.account,
                        "userPwd", u.password != null ? 1 : 0, "userWiFiName", "", "userWiFiPwd", ""));
            case "model/multi/app/getDeviceIp":
                return ok(map("origin", "127.0.0.1", "country", false, "lat", 0.0, "lng", 0.0));
            case "userStatistics/app/submit":
                statistics.add(b);
                return ok(null);
            case "public/app/update/checkUpdate": {
                String newer = appUpdateVersion;
                boolean offer = newer != null && compareVersions(newer, str(b, "appVersion")) > 0;
                return ok(map("appName", str(b, "appName"), "appType", 1, "appVersion", offer ? newer : str(b, "appVersion"),
                        "appAndroidUrl", BASE + "web/app", "appUpdate", 0, "appUploadTime", "",
                        "appVersionIllustrate", offer ? "Version " + newer : "", "versionBullet", offer ? appUpdateBullet : 0,
                        "versionEnvironment", 0, "versionSame", offer ? 0 : 1));
            }
            case "model/multi/app/getUrlLanguage": {
                String lang = str(b, "appLanguage");
                return ok(map("privacyPolicy", BASE + "web/privacy?lang=" + lang, "userAgreement", BASE + "web/agreement?lang=" + lang,
                        "childPrivacyProtect", BASE + "web/child-privacy?lang=" + lang, "language", lang));
            }
            case "alexa/app/voiceBingStatus":
                return ok(map("alexaBingStatus", u.alexa, "googleBingStatus", u.google));
            case "alexa/app/getRedirectUrl":
                return ok(BASE + "alexa/authorize?type=" + num(b, "type"));
            case "alexa/app/submitCode":
                if (str(b, "code").isEmpty()) return fail("code is empty");
                u.alexa = 1;
                return ok("bound");
            case "alexa/app/unbindSkill":
                u.alexa = 0;
                return ok("unbound");
            case "google/app/unbindAction":
                u.google = 0;
                return ok(null);

            // ---- devices
            case "device/app/getDevice": {
                List<Object> list = new ArrayList<>();
                for (Device d : devices.values()) {
                    if (d.ownerGroup == u.userGroup) list.add(deviceBean(d));
                }
                return ok(list);
            }
            case "device/app/getDeviceMac": {
                Device d = device(str(b, "deviceMac"));
                return ok(map("isBind", d != null && d.ownerGroup != 0 ? 1 : 0, "isOwn", d != null && d.ownerGroup == u.userGroup ? 1 : 0,
                        "isType", d != null && d.online ? 1 : 0));
            }
            case "device/app/updDeviceName": {
                Device d = deviceByName(str(b, "deviceName"));
                if (d == null || d.ownerGroup != u.userGroup) return fail("device not found");
                if (b.has("deviceAndroidName")) d.realName = str(b, "deviceAndroidName");
                if (b.has("deviceGroupName")) d.nick = str(b, "deviceGroupName");
                return ok(null);
            }
            case "device/app/romeGroupDevice":
                for (Device d : devices.values()) {
                    if (d.ownerGroup == u.userGroup && d.bindId == lng(b, "deviceGroupId")) {
                        unbind(d);
                        return ok(null);
                    }
                }
                return fail("device not found");
            case "device/app/resetDeviceMac": {
                Device d = device(str(b, "deviceMac"));
                if (d != null && d.ownerGroup != 0 && d.ownerGroup != u.userGroup) return fail(1020, "device is bound to another user");
                if (d != null) unbind(d);
                return ok(null);
            }
            case "device/app/getDeviceCert": {
                String name = "JL" + hex(bytes(5));
                byte[] cert = ("deviceName=" + name + "\nsecret=" + hex(bytes(16)) + "\n").getBytes(StandardCharsets.UTF_8);
                certs.put(name, cert);
                return ok(map("deviceCertUrl", file("files/cert/" + name + ".bin", cert), "deviceCertMd5", md5(cert)));
            }
            case "public/app/ota/getOTA": {
                JsonObject o = ota(lng(b, "otaDevice"));
                return ok(o == null || compareVersions(str(o, "otaNumber"), str(b, "otaNumber")) <= 0 ? null : otaBean(o));
            }
            case "public/app/ota/setOtaUrl": {
                Device d = deviceByName(str(b, "deviceName"));
                JsonObject o = ota(lng(b, "otaDevice"));
                if (d == null || d.ownerGroup != u.userGroup) return fail("device not found");
                if (!d.online) return fail(1031, "device offline");
                if (o == null) return fail("no firmware for this device");
                otaRequests.add(d.name + " " + str(o, "otaNumber"));
                Map<String, Object> file = otaBean(o);
                if (relay != null) relay.ota(d, (String) file.get("otaSrc"), (String) file.get("otaMD5"));
                return ok(null);
            }
            case "devicemold/multi/app/getAppDevice":
                return ok(data("th_dev_cfg.json"));

            // ---- groups, one-key scenes, automations
            case "group/app/groupList":
                return ok(owned(groups, u));
            case "group/app/addGroup": {
                JsonObject g = groups.get(lng(b, "groupId"));
                if (lng(b, "groupId") > 0 && (g == null || !u.account.equals(str(g, "owner")))) return fail("group not found");
                if (g == null) g = created(groups, "groupId", u);
                g.addProperty("groupName", str(b, "groupName"));
                g.addProperty("groupTime", String.valueOf(System.currentTimeMillis()));
                JsonArray list = new JsonArray();
                if (b.has("deviceIdList")) b.getAsJsonArray("deviceIdList").forEach(e -> list.add(e.getAsString()));
                g.add("deviceIdList", list);
                return ok(g.get("groupId").getAsLong());
            }
            case "group/app/delGroup":
                return remove(groups, lng(b, "groupId"), u) ? ok(null) : fail("group not found");
            case "smart/tapRun/list":
                return ok(owned(tapRuns, u));
            case "smart/tapRun/create":
            case "smart/tapRun/update": {
                JsonObject t = path.endsWith("create") ? created(tapRuns, "tapToRunId", u) : find(tapRuns, lng(b, "tapToRunId"), u);
                if (t == null) return fail("scene not found");
                t.addProperty("tapToRunName", str(b, "tapToRunName"));
                t.add("tapToRunBody", b.has("tapToRunBody") ? b.get("tapToRunBody") : new JsonArray());
                return ok(path.endsWith("create") ? map("tapToRunId", t.get("tapToRunId").getAsLong()) : null);
            }
            case "smart/tapRun/partByRunId": {
                JsonObject t = find(tapRuns, lng(b, "tapToRunId"), u);
                if (t == null) return fail("scene not found");
                List<Object> parts = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("tapToRunBody")) {
                    Device d = deviceByName(str(e.getAsJsonObject(), "tapToRunDeviceCode"));
                    parts.add(map("deviceNickName", d != null && d.nick != null ? d.nick : "", "tapToRunDeviceCode",
                            str(e.getAsJsonObject(), "tapToRunDeviceCode"), "actions", str(e.getAsJsonObject(), "actions")));
                }
                return ok(map("tapToRunBody", parts));
            }
            case "smart/tapRun/run": {
                JsonObject t = find(tapRuns, lng(b, "tapToRunId"), u);
                if (t == null) return fail("scene not found");
                for (JsonElement e : t.getAsJsonArray("tapToRunBody")) {
                    Device d = deviceByName(str(e.getAsJsonObject(), "tapToRunDeviceCode"));
                    if (d == null || !d.online || d.ownerGroup != u.userGroup || relay == null) continue;
                    for (String action : str(e.getAsJsonObject(), "actions").split(",")) {
                        if (!action.isBlank()) relay.runOnDevice(d, HexFormat.of().parseHex(action.trim()));
                    }
                }
                return ok(null);
            }
            case "smart/tapRun/remove":
                return remove(tapRuns, lng(b, "tapToRunId"), u) ? ok(null) : fail("scene not found");
            case "smart/scenes/app/list":
                return ok(page(new ArrayList<>(owned(scenes, u)), num(b, "page"), num(b, "limit")));
            case "smart/scenes/app/create":
            case "smart/scenes/app/update": {
                JsonObject s = path.endsWith("create") ? created(scenes, "smartScenesId", u) : find(scenes, lng(b, "smartScenesId"), u);
                if (s == null) return fail("automation not found");
                // A device's command list is kept as one text, "[a,b]", as the app reads it back.
                if (b.has("smartScenesBody")) for (JsonElement body : b.getAsJsonArray("smartScenesBody")) {
                    for (JsonElement d : body.getAsJsonObject().getAsJsonArray("devices")) {
                        JsonElement a = d.getAsJsonObject().get("actions");
                        if (a != null && a.isJsonArray()) d.getAsJsonObject().addProperty("actions",
                                "[" + String.join(",", a.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()) + "]");
                    }
                }
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getKey().equals("smartScenesId") && !e.getKey().equals("owner")) s.add(e.getKey(), e.getValue());
                }
                return ok(path.endsWith("create") ? s.get("smartScenesId").getAsLong() : null);
            }
            case "smart/scenes/app/info": {
                JsonObject s = find(scenes, lng(b, "smartScenesId"), u);
                return s != null ? ok(s) : fail("automation not found");
            }
            case "smart/scenes/app/remove":
                return remove(scenes, lng(b, "smartScenesId"), u) ? ok(null) : fail("automation not found");
            case "smart/scenes/app/list/enable": {
                JsonObject s = find(scenes, lng(b, "smartScenesId"), u);
                if (s == null) return fail("automation not found");
                s.addProperty("smartScenesEnable", num(b, "smartScenesEnable"));
                return ok(null);
            }

            // ---- favourites and per-mode speed
            case "collect/app/editCollectModel": {
                Set<Integer> set = collects.computeIfAbsent(u.account, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
                if (!set.remove(num(b, "modelId"))) set.add(num(b, "modelId"));
                return ok(null);
            }
            case "collect/app/editCollectModelSpeed":
                speeds.put(u.account + "/" + num(b, "modelId"), num(b, "modelSpeed"));
                return ok(null);
            case "collect/app/collectModelTable": {
                List<Object> tabs = new ArrayList<>();
                for (JsonElement c : data("hc_model_class.json").getAsJsonArray()) {
                    int id = c.getAsJsonObject().get("modelClassId").getAsInt();
                    if (!collected(u, id).isEmpty()) tabs.add(c);
                }
                return ok(tabs);
            }
            case "collect/app/collectModelPage":
                return ok(page(collected(u, num(b, "collectType")), num(b, "page"), num(b, "limit")));

            // ---- catalogues
            case "fullcolor/multi/app/getFullColorClassList":
                return ok(data("qc_mode_class.json"));
            case "fullcolor/multi/app/getFullColorList":
                return ok(select("qc_mode_list.json", o -> lng(o, "fullColorClassId") == lng(b, "fullColorClass")));
            case "model/multi/app/getModelClass":
                return ok(data("hc_model_class.json"));
            case "model/multi/app/getNewModelPage": {
                List<Object> list = new ArrayList<>();
                for (JsonObject m : select("hc_model_list.json", o -> lng(o, "modelClassId") == lng(b, "modelClassId"))) {
                    list.add(forUser(m, u));
                }
                return ok(page(list, num(b, "page"), num(b, "limit")));
            }
            case "model/multi/app/getModelClassicsPage": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data("hc_model_classics.json").getAsJsonArray()) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    JsonArray models = new JsonArray();
                    g.getAsJsonArray("modelClassicsAppQoList").forEach(m -> models.add(forUser(m.getAsJsonObject(), u)));
                    g.add("modelClassicsAppQoList", models);
                    list.add(g);
                }
                return ok(page(list, num(b, "page"), num(b, "limit")));
            }
            case "model/multi/app/getRhythmModel":
                return ok(data("hc_rhythm_model.json"));
            case "model/multi/app/getDiyModel":
                return ok(data("hc_diy_type.json"));
            case "model/multi/app/getGalleryClassList":
                return ok(data("curtains_gallery_class.json"));
            case "model/multi/app/getGalleryPage": {
                List<Object> list = new ArrayList<>();
                for (JsonObject g : select("curtains_gallery.json", o -> lng(o, "galleryClassId") == lng(b, "galleryClassId"))) {
                    if (num(g, "galleryHasBin") == 1) {
                        g.addProperty("galleryBinUrl", file("files/curtain/g" + lng(g, "galleryId") + ".bin", curtainBin(lng(g, "galleryId"))));
                    }
                    list.add(g);
                }
                return ok(page(list, num(b, "page"), num(b, "limit")));
            }
            case "model/multi/app/getRhythmCurtainClassList":
                return ok(data("curtains_rhythm_class.json"));
            case "model/multi/app/getRhythmCurtainList":
                return ok(rhythmBins(select("curtains_rhythm.json", o -> str(o, "rhythmCurtainClass").equals(str(b, "rhythmClass")))));
            case "model/multi/app/getRhythmCurtainFireworkList":
                return ok(rhythmBins(select("curtains_melody.json", o -> true)));
            default:
                unknownPaths.add(path);
                System.out.println("[cloud] unknown path: " + path);
                return reply(0, "unknown path", null);
        }
    }

    // ---- accounts

    private Object sendCode(String account, int mustExist) {
        if (account.isEmpty()) return fail("account is empty");
        if (mustExist < 0 && users.containsKey(account)) return fail("account already registered");
        if (mustExist > 0 && !users.containsKey(account)) return fail("account not registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        // The code is only printed to standard output and kept in the public codes map. Unlike the
        // app's real server, nothing is sent by email or SMS, so a person or test takes the code
        // from the console or from codes.
        System.out.println("[cloud] code for " + account + ": " + code);
        return ok(null);
    }

    private Object checkCode(String account, String code, String key) {
        if (code.isEmpty() || !code.equals(codes.get(account))) return fail("verification code is wrong");
        codes.remove(account);
        String uuid = UUID.randomUUID().toString();
        uuids.put(uuid, account);
        return ok(map(key, account, "uuid", uuid));
    }

    private Object resetPassword(String account, String uuid, String password, String confirm) {
        User x = users.get(account);
        if (x == null) return fail("account not registered");
        if (!account.equals(uuids.get(uuid))) return fail("verification has expired");
        if (password.isEmpty() || !password.equals(confirm)) return fail("passwords do not match");
        uuids.remove(uuid);
        x.password = password;
        return ok(null);
    }

    private User newUser(String account, String password) {
        User x = new User();
        x.account = account;
        x.password = password;
        x.userGroup = ids.incrementAndGet();
        users.put(account, x);
        return x;
    }

    private Object login(User x) {
        String token = hex(bytes(16));
        tokens.put(token, x.account);
        return map("userGroup", x.userGroup, "userName", x.account, "userToken", token);
    }

    private void deleteUser(User x) {
        users.remove(x.account);
        tokens.values().removeIf(x.account::equals);
        collects.remove(x.account);
        for (Device d : devices.values()) {
            if (d.ownerGroup == x.userGroup) unbind(d);
        }
        for (Map<Long, JsonObject> m : List.of(groups, tapRuns, scenes)) {
            m.values().removeIf(o -> x.account.equals(str(o, "owner")));
        }
    }

    // ---- devices

    private void unbind(Device d) {
        d.ownerGroup = 0;
        d.bindId = 0;
        for (JsonObject g : groups.values()) {
            g.getAsJsonArray("deviceIdList").asList().removeIf(e -> e.getAsString().equals(String.valueOf(d.id)));
        }
    }

    private Object deviceBean(Device d) {
        return map("deviceId", d.id, "deviceName", d.name, "deviceMac", d.mac, "deviceWlanMac", d.wlanMac,
                "deviceMoldPid", d.pid, "deviceSubclass", d.subclass, "deviceType", d.type, "deviceClass", String.valueOf(d.subclass),
                "deviceGroupId", d.bindId, "deviceGroupGroup", d.ownerGroup, "deviceGroupName", d.nick,
                "deviceAndroidName", d.realName, "deviceState", d.online ? 1 : 0, "deviceSwitchStatus", 0,
                "deviceShare", 0, "deviceAlexa", 0, "deviceGoogle", 0, "deviceAuthCode", "");
    }

    private JsonObject ota(long otaDevice) {
        JsonObject latest = null;
        for (JsonObject o : select("ota.json", o -> lng(o, "otaDevice") == otaDevice)) {
            if (latest == null || compareVersions(str(o, "otaNumber"), str(latest, "otaNumber")) > 0) latest = o;
        }
        return latest;
    }

    /** The firmware image: a text header naming device and version, then bytes drawn from a seed of both. */
    private Map<String, Object> otaBean(JsonObject o) {
        String name = lng(o, "otaDevice") + "_" + str(o, "otaNumber");
        byte[] image = new byte[Math.max(64, num(o, "size"))];
        new Random(name.hashCode()).nextBytes(image);
        byte[] head = ("FW " + name + "\n").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, image, 0, head.length);
        return map("otaDevice", lng(o, "otaDevice"), "otaNumber", str(o, "otaNumber"),
                "otaSrc", file("files/ota/" + name + ".bin", image), "otaMD5", md5(image));
    }

    private static byte[] curtainBin(long id) {
        byte[] bin = new byte[512];
        new Random(id).nextBytes(bin);
        return bin;
    }

    private List<JsonObject> rhythmBins(List<JsonObject> list) {
        for (JsonObject r : list) {
            if (num(r, "rhythmCurtainClassHasBin") == 1) {
                long id = lng(r, "rhythmCurtainId");
                r.addProperty("rhythmCurtainBinUrl", file("files/curtain/r" + id + ".bin", curtainBin(1000 + id)));
            }
        }
        return list;
    }

    private String file(String path, byte[] bytes) {
        files.put(path, bytes);
        return BASE + path;
    }

    // ---- owned records, favourites, paging

    private JsonObject created(Map<Long, JsonObject> m, String idKey, User u) {
        JsonObject o = new JsonObject();
        long id = ids.incrementAndGet();
        o.addProperty(idKey, id);
        o.addProperty("owner", u.account);
        m.put(id, o);
        return o;
    }

    private static JsonObject find(Map<Long, JsonObject> m, long id, User u) {
        JsonObject o = m.get(id);
        return o != null && u.account.equals(str(o, "owner")) ? o : null;
    }

    private static boolean remove(Map<Long, JsonObject> m, long id, User u) {
        return find(m, id, u) != null && m.remove(id) != null;
    }

    private static List<JsonObject> owned(Map<Long, JsonObject> m, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : new java.util.TreeSet<>(m.keySet())) {
            if (find(m, id, u) != null) list.add(m.get(id));
        }
        return list;
    }

    private List<Object> collected(User u, int modelClassId) {
        List<Object> list = new ArrayList<>();
        Set<Integer> set = collects.getOrDefault(u.account, Collections.emptySet());
        for (JsonObject m : select("hc_model_list.json", o -> lng(o, "modelClassId") == modelClassId && set.contains(num(o, "modelId")))) {
            list.add(forUser(m, u));
        }
        return list;
    }

    /** A model with this user's favourite flag and speed. */
    private JsonObject forUser(JsonObject model, User u) {
        JsonObject m = model.deepCopy();
        if (u != null) {
            int id = num(m, "modelId");
            m.addProperty("modelCollect", collects.getOrDefault(u.account, Collections.emptySet()).contains(id) ? 1 : 0);
            Integer speed = speeds.get(u.account + "/" + id);
            if (speed != null) m.addProperty("modelSpeed", speed);
        }
        return m;
    }

    private static Object page(List<?> all, int page, int limit) {
        int size = limit > 0 ? limit : 20;
        int current = Math.max(1, page);
        int total = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (current - 1) * size);
        return map("currPage", current, "totalPage", total, "totalCount", all.size(), "pageSize", size,
                "list", all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- data files and small helpers

    private JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            try {
                // A catalogue missing from the data folder is read from the app's own assets.
                File f = new File(dataDir, n).exists() ? new File(dataDir, n) : new File("src/main/assets", n);
                return JsonParser.parseString(Files.readString(f.toPath()));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in data file missing: " + new File(dataDir, n), e);
            }
        });
    }

    private List<JsonObject> select(String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data(name).getAsJsonArray()) {
            if (keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    private static Object ok(Object data) {
        return reply(1, "ok", data);
    }

    private static Object fail(String message) {
        return reply(0, message, null);
    }

    private static Object fail(int code, String message) {
        return reply(code, message, null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long lng(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).replaceFirst("\\.0+$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String key) {
        return (int) lng(o, key);
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"); a leading "v" is ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.toLowerCase().replace("v", "").split("[.\\-]");
        String[] y = b.toLowerCase().replace("v", "").split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        return b == null ? "" : HexFormat.of().withUpperCase().formatHex(b);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
