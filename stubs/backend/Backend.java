// Stand-in for the app's HTTP backend (the real one cannot be had): an in-process server on localhost that
// answers every unnamed.ApiService call (POST api/<method>; query parameters and a JSON body) in the
// {"code":200,"data":...,"msg":""} envelope, from in-memory state seeded by seed.json beside this file.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public class Backend {
    /** Business failure: answered as the envelope's code and msg. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: query parameters and JSON body fields merged into args. */
    static final class Req {
        final JsonObject args = new JsonObject();
        final Headers headers;
        final byte[] body;
        final String type;

        Req(HttpExchange ex) throws IOException {
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            type = String.valueOf(headers.getFirst("Content-Type"));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) args.addProperty(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
            }
            if (type.contains("json") && body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, UTF_8));
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) args.add(en.getKey(), en.getValue());
            }
        }

        String s(String k) { return str(args, k); }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }

        long l(String k, long def) {
            String v = s(k);
            try { return v == null || v.isEmpty() ? def : new BigDecimal(v).longValue(); }
            catch (NumberFormatException e) { throw new Fail(400, "参数 " + k + " 格式错误"); }
        }

        JsonArray list(String k) { JsonElement e = args.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    }

    private static final String CONTROL = "backend.control";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] SIGN_NAMES = {"待上传", "审核中", "审核通过", "审核未通过"};
    private static final String[] GROUPS = {"topData", "nomal", "before"};
    private static final String[] PRIVATE = {"password", "hxpwd", "countryCode", "isVisitorRemind", "signImg"};

    private final int port;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer server;
    private JsonObject seed, sessions;
    private JsonArray doctors, msgs, diseases, medicines;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> loggedInBefore = new HashSet<>();
    private final Map<Long, JsonObject> recipels = new HashMap<>();
    private final Map<Long, Long> recipelByVisit = new HashMap<>();
    private JsonObject lastLogin;
    private long nextId;

    private Backend(int port) { this.port = port; }

    /**
     * Starts the server once per JVM and returns it. A class loader that loads this class again (a
     * Robolectric sandbox) gets a handle on the server already running, through the control it left in
     * the system properties.
     */
    public static Backend start() {
        int port = Integer.parseInt(System.getProperty("BACKEND_PORT", System.getenv().getOrDefault("BACKEND_PORT", "8090")));
        synchronized (System.getProperties()) {
            if (System.getProperties().get(CONTROL) == null) {
                Backend b = new Backend(port);
                try {
                    b.load();
                    b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                } catch (IOException e) { throw new UncheckedIOException(e); }
                b.server.createContext("/api/", b::api);
                b.server.createContext("/files/", b::file);
                b.server.start();
                System.getProperties().put(CONTROL, (Function<String, String>) b::handle);
            }
        }
        return new Backend(port);
    }

    public String url() { return "http://localhost:" + port + "/"; }

    public int port() { return port; }

    /** The last SMS code sent to this phone number, or null. */
    public static String lastCode(String phone) { return control("code:" + phone); }

    /** How many requests to this ApiService method were answered since the start or the last reset. */
    public static int calls(String method) { return Integer.parseInt(control("calls:" + method)); }

    /** Back to the seed state: logins, codes, uploads, prescriptions and call counts are dropped. */
    public void reset() { control("reset"); }

    public void stop() { control("stop"); }

    public static void main(String[] args) { System.out.println("Backend stand-in listening on " + start().url()); }

    @SuppressWarnings("unchecked")
    private static String control(String op) {
        Object c = System.getProperties().get(CONTROL);
        return c == null ? null : ((Function<String, String>) c).apply(op);
    }

    private synchronized String handle(String op) {
        if (op.startsWith("code:")) return sent.get(op.substring(5));
        if (op.startsWith("calls:")) return String.valueOf(calls.getOrDefault(op.substring(6), 0));
        if (op.equals("reset")) load();
        if (op.equals("stop")) { server.stop(0); System.getProperties().remove(CONTROL); }
        return null;
    }

    // ---- state ----

    private void load() {
        String text;
        try { text = seedText(); } catch (IOException e) { throw new UncheckedIOException(e); }
        seed = new JsonParser().parse(text.replace("{base}", url())).getAsJsonObject();
        doctors = seed.getAsJsonArray("doctors");
        sessions = seed.getAsJsonObject("sessions");
        msgs = seed.getAsJsonArray("systemMsgs");
        medicines = seed.getAsJsonArray("medicines");
        diseases = new JsonArray();
        for (JsonElement n : seed.getAsJsonArray("diseases"))
            diseases.add(obj("sicknessId", diseases.size() + 1, "sicknessName", n, "selectIndex", 0, "isSelect", false));
        files.clear();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        codes.clear(); sent.clear(); tokens.clear(); loggedInBefore.clear(); recipels.clear(); recipelByVisit.clear(); calls.clear();
        lastLogin = null;
        nextId = 9001;
        routes();
    }

    /** seed.json from the working directory (the project root under mvn), else beside the compiled classes, else as a resource. */
    private static String seedText() throws IOException {
        Path p = Paths.get("stubs/backend/seed.json");
        try {
            if (!Files.exists(p)) p = Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("../../stubs/backend/seed.json").normalize();
        } catch (Exception ignored) { }
        if (Files.exists(p)) return Files.readString(p);
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new FileNotFoundException("stubs/backend/seed.json");
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    // ---- routes: one per ApiService method ----

    private void routes() {
        if (!routes.isEmpty()) return;
        routes.put("getBaseUrls", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.list("gatewayRequestDTOList"))
                out.add(obj("baseUrl", url(), "bizType", str(e.getAsJsonObject(), "bizType"), "goGateway", false));
            if (out.size() == 0) out.add(obj("baseUrl", url(), "bizType", "login", "goGateway", false));
            return obj("baseUrlGatewayDTOList", out);
        });
        routes.put("getUserInfo", r -> userInfo(session(r)));
        routes.put("getCountryList", r -> seed.get("countries"));
        routes.put("checkPhoneNumber", r -> {
            JsonObject d = account(r.need("phone"), r.s("countryCode"));
            int known = d == null ? 0 : 1;
            return obj("hasPwd", known == 1 && str(d, "password") != null ? 1 : 0, "isDoctor", known, "isRegistered", known);
        });
        routes.put("sendLoginCode", r -> {
            String phone = r.need("phone"), code = String.format("%06d", new Random().nextInt(1_000_000));
            codes.put(phone, code);
            sent.put(phone, code);
            // This stub only prints the code and keeps it in sent for Backend.lastCode, whereas
            // the app's real backend sends the login code to the phone by SMS.
            System.out.println("[backend SMS] to " + r.s("countryCode") + " " + phone + ": 您的登录验证码是 " + code);
            return null;
        });
        routes.put("loginByCode", r -> {
            String phone = r.need("phoneNumber");
            if (!r.need("code").equals(codes.get(phone))) throw new Fail(400, "验证码错误");
            JsonObject d = registered(phone, r.s("countryCode"));
            codes.remove(phone);
            return login(d);
        });
        routes.put("loginByPassword", r -> {
            JsonObject d = registered(r.need("phoneNumber"), r.s("countryCode"));
            if (str(d, "password") == null) throw new Fail(400, "该账号未设置密码，请使用验证码登录");
            if (!encrypt(str(d, "password")).equals(r.need("password"))) throw new Fail(400, "密码错误");
            return login(d);
        });
        routes.put("loginByOneKey", r -> {
            r.need("accessCode");
            return login(registered(r.need("phoneNumber"), null));
        });
        routes.put("logout", r -> { endSession(doctor(r)); return ""; });
        routes.put("cancelAccount", r -> { endSession(doctor(r)); return true; });
        routes.put("getHomePageData", r -> {
            JsonObject home = seed.getAsJsonObject("home");
            return obj("doctorPatientCount", String.valueOf(seed.getAsJsonArray("patients").size()),
                    "waitInquiryCount", str(home, "waitInquiryCount"), "visitCount", str(home, "visitCount"));
        });
        routes.put("getSignStatus", r -> {
            JsonObject d = doctor(r);
            int status = d.get("signStatus").getAsInt();
            return obj("doctorId", Long.parseLong(str(d, "doctorId")), "signImg", str(d, "signImg"), "signStatus", status,
                    "signStatusFailReason", status == 3 ? "签名不清晰，请重新上传" : "", "signStatusName", SIGN_NAMES[status]);
        });
        routes.put("getMePageData", r -> obj("balance", str(seed, "balance")));
        routes.put("uploadFile", this::upload);
        routes.put("submitSignature", r -> {
            JsonObject d = doctor(r);
            d.addProperty("signImg", r.need("signImg"));
            d.addProperty("signStatus", 1);
            return "";
        });
        routes.put("getSessionList", r -> obj("before", obj("data", sessions.get("before")),
                "nomal", obj("data", sessions.get("nomal")), "topData", obj("data", sessions.get("topData"))));
        routes.put("getSystemMsgUnRead", r -> {
            JsonObject last = new JsonObject();
            int unread = 0;
            for (JsonElement e : msgs) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("read").getAsBoolean()) unread++;
                if (!last.has("msgId") || m.get("msgId").getAsLong() > last.get("msgId").getAsLong()) last = m;
            }
            last = last.deepCopy();
            last.addProperty("unReadTotalCount", unread);
            return last;
        });
        routes.put("readAllMsg", r -> {
            for (String g : GROUPS) for (JsonElement e : sessions.getAsJsonArray(g)) {
                e.getAsJsonObject().addProperty("unReadNum", 0);
                e.getAsJsonObject().addProperty("is_read", 1);
            }
            return true;
        });
        routes.put("readAllSystemMsg", r -> {
            for (JsonElement e : msgs) read(e.getAsJsonObject());
            return "";
        });
        routes.put("setSessionTop", r -> {
            JsonObject s = takeSession(r.need("toUid"));
            int top = (int) r.l("val", 0);
            s.addProperty("is_top", top);
            sessions.getAsJsonArray(top == 1 ? "topData" : "nomal").add(s);
            return null;
        });
        routes.put("deleteSession", r -> { takeSession(r.need("toUid")); return null; });
        routes.put("clearChatHistory", r -> {
            String toUid = r.need("toUid");
            for (String g : GROUPS) for (JsonElement e : sessions.getAsJsonArray(g))
                if (toUid.equals(str(e.getAsJsonObject(), "toUid"))) {
                    e.getAsJsonObject().addProperty("content", "");
                    e.getAsJsonObject().addProperty("unReadNum", 0);
                }
            return null;
        });
        routes.put("systemMsgList", r -> {
            List<JsonElement> all = new ArrayList<>();
            msgs.forEach(all::add);
            all.sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get("msgId").getAsLong()));
            return page(all, r);
        });
        routes.put("markRead", r -> {
            long id = r.l("msgId", -1);
            for (JsonElement e : msgs) if (e.getAsJsonObject().get("msgId").getAsLong() == id) { read(e.getAsJsonObject()); return ""; }
            throw new Fail(404, "消息不存在");
        });
        routes.put("getSwitchSetting", r -> obj("isVisitorRemind", switchOwner(r).get("isVisitorRemind")));
        routes.put("updateSwitchSetting", r -> {
            switchOwner(r).addProperty("isVisitorRemind", r.l("isVisitorRemind", 0) == 1 ? 1 : 0);
            return "";
        });
        routes.put("getConsultStatus", r -> {
            String toUid = r.need("toUid");
            for (JsonElement e : seed.getAsJsonArray("consults")) if (toUid.equals(str(e.getAsJsonObject(), "toUid"))) return e;
            throw new Fail(404, "会话不存在");
        });
        routes.put("getPatientList", r -> {
            long dialog = r.l("userDoctorDialogId", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("patients"))
                if (e.getAsJsonObject().get("userDoctorDialogId").getAsLong() == dialog) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.remove("userDoctorDialogId");
                    out.add(p);
                }
            return out;
        });
        Function<Req, Object> diseaseSearch = r -> {
            String kw = Objects.toString(r.s("keyword"), "");
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : diseases) if (str(e.getAsJsonObject(), "sicknessName").contains(kw)) all.add(e);
            return page(all, r);
        };
        routes.put("fetchDiseaseList", diseaseSearch);
        routes.put("searchDisease", diseaseSearch);
        Function<Req, Object> medicineSearch = r -> {
            long cate = r.l("cateId", 0);
            String kw = Objects.toString(r.s("keyword"), "");
            boolean known = cate <= 0;
            for (JsonElement c : seed.getAsJsonArray("medicineCategories")) known |= c.getAsJsonObject().get("medicineCateId").getAsLong() == cate;
            if (!known) throw new Fail(404, "药品分类不存在");
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : medicines) {
                JsonObject m = e.getAsJsonObject();
                if ((cate <= 0 || m.get("cateId").getAsLong() == cate) && str(m, "name").contains(kw)) all.add(medicineBean(m));
            }
            return page(all, r);
        };
        routes.put("getMedicineList", medicineSearch);
        routes.put("searchMedicine", medicineSearch);
        routes.put("getEnumList", r -> {
            JsonElement list = seed.getAsJsonObject("enums").get(r.need("enumName"));
            if (list == null) throw new Fail(404, "未知的枚举 " + r.s("enumName"));
            return list;
        });
        routes.put("createPrescription", this::prescribe);
        routes.put("getInquiryRecipelInfo", r -> {
            JsonObject p = recipels.get(r.l("recipelId", -1));
            if (p == null) throw new Fail(404, "处方不存在");
            return p;
        });
        routes.put("getVisitApplyNoInfo", r -> {
            long no = r.l("visitApplyNo", -1);
            if (recipelByVisit.containsKey(no)) return recipels.get(recipelByVisit.get(no));
            for (JsonElement e : seed.getAsJsonArray("visitApplies")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("visitApplyNo").getAsLong() != no) continue;
                JsonArray sick = new JsonArray(), meds = new JsonArray();
                for (JsonElement id : v.getAsJsonArray("sicknessIds")) sick.add(diseases.get(id.getAsInt() - 1));
                for (JsonElement id : v.getAsJsonArray("medicineIds")) {
                    JsonObject l = listBean(medicine(id.getAsLong()));
                    l.addProperty("nums", 1);
                    l.addProperty("isPerfectUsage", true);
                    meds.add(l);
                }
                return recipel(0, meds, "", sick, 0);
            }
            throw new Fail(404, "复诊申请不存在");
        });
    }

    // ---- request handling ----

    private synchronized void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply = new JsonObject();
        try {
            Function<Req, Object> route = routes.get(name);
            if (route == null) throw new Fail(404, "No such API: " + name);
            JsonElement data = GSON.toJsonTree(route.apply(new Req(ex)));
            reply.addProperty("code", 200);
            reply.add("data", data);
            reply.addProperty("msg", "");
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.add("data", JsonNull.INSTANCE);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.add("data", JsonNull.INSTANCE);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        calls.merge(name, 1, Integer::sum);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
    }

    private synchronized void file(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data = files.get(key);
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(key), "application/octet-stream"), data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** The multipart part named "file" is kept and served at files/<key>. */
    private Object upload(Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (!b.find()) throw new Fail(400, "需要 multipart/form-data");
        for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (part.length() - 2 <= h + 4) throw new Fail(400, "文件为空");
            String key = files.size() + "_" + (f.find() ? f.group(1) : "file").replaceAll("[^\\w.-]", "_");
            files.put(key, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
            return obj("index", key, "upload", "files/" + key, "url", url() + "files/" + key);
        }
        throw new Fail(400, "缺少文件 file");
    }

    // ---- accounts and sessions ----

    /**
     * The password form the app sends (its PasswordUtil.encrypt must compute the same): MD5 of the UTF-8
     * bytes of the plain password, as 32 lowercase hex digits.
     */
    static String encrypt(String plain) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes(UTF_8))));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private JsonObject account(String phone, String countryCode) {
        for (JsonElement e : doctors) {
            JsonObject d = e.getAsJsonObject();
            if (phone.equals(str(d, "phone")) && (countryCode == null || countryCode.equals(str(d, "countryCode")))) return d;
        }
        return null;
    }

    private JsonObject registered(String phone, String countryCode) {
        JsonObject d = account(phone, countryCode);
        if (d == null) throw new Fail(404, "该手机号未注册医生账号");
        return d;
    }

    private JsonObject login(JsonObject d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d);
        lastLogin = d;
        return obj("firstLogin", loggedInBefore.add(str(d, "uid")) ? 1 : 0, "uid", str(d, "uid"), "accessToken", token,
                "hxpwd", str(d, "hxpwd"), "userInfo", userInfo(d));
    }

    private void endSession(JsonObject d) {
        tokens.values().removeIf(v -> v == d);
        if (lastLogin == d) lastLogin = null;
    }

    private static String token(Req r) {
        String t = r.headers.getFirst("Authorization");
        if (t == null) t = r.headers.getFirst("token");
        if (t == null) t = r.s("accessToken");
        return t == null || t.isEmpty() ? null : t.replaceFirst("^Bearer ", "");
    }

    /** The logged-in doctor: by the token sent (header Authorization or token, or body accessToken), else the last login. */
    private JsonObject session(Req r) {
        String t = token(r);
        JsonObject d = t == null ? lastLogin : tokens.get(t);
        if (d == null) throw new Fail(401, "登录已失效，请重新登录");
        return d;
    }

    /** The doctor a data call is about: the session's, else the first doctor of the seed. */
    private JsonObject doctor(Req r) {
        String t = token(r);
        JsonObject d = t == null ? null : tokens.get(t);
        return d != null ? d : lastLogin != null ? lastLogin : doctors.get(0).getAsJsonObject();
    }

    private JsonObject switchOwner(Req r) {
        String id = r.s("doctorId");
        if (id == null || id.isEmpty()) return doctor(r);
        for (JsonElement e : doctors) if (id.equals(str(e.getAsJsonObject(), "doctorId"))) return e.getAsJsonObject();
        throw new Fail(404, "医生不存在");
    }

    private static JsonObject userInfo(JsonObject d) {
        JsonObject u = d.deepCopy();
        for (String k : PRIVATE) u.remove(k);
        u.addProperty("signStatusName", SIGN_NAMES[d.get("signStatus").getAsInt()]);
        return u;
    }

    private JsonObject takeSession(String toUid) {
        for (String g : GROUPS) {
            JsonArray a = sessions.getAsJsonArray(g);
            for (int i = 0; i < a.size(); i++) if (toUid.equals(str(a.get(i).getAsJsonObject(), "toUid"))) return a.remove(i).getAsJsonObject();
        }
        throw new Fail(404, "会话不存在");
    }

    private static void read(JsonObject m) {
        if (m.get("read").getAsBoolean()) return;
        m.addProperty("read", true);
        m.addProperty("readTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    // ---- catalogue and prescriptions ----

    private JsonObject medicine(long id) {
        for (JsonElement e : medicines) if (e.getAsJsonObject().get("medicineId").getAsLong() == id) return e.getAsJsonObject();
        throw new Fail(400, "药品不存在: " + id);
    }

    /** A catalogue entry as MedicineBean, with the usage fields the doctor fills in still empty. */
    private static JsonObject medicineBean(JsonObject m) {
        JsonObject b = m.deepCopy();
        b.remove("cateId");
        b.addProperty("selectIndex", 0);
        b.addProperty("isAdd", false);
        b.addProperty("nums", 1);
        b.addProperty("doctorAdvice", "");
        b.addProperty("useTime", "");
        b.addProperty("isPerfectUsage", false);
        return b;
    }

    /** A MedicineBean as the ListBean of a prescription. */
    private static JsonObject listBean(JsonObject m) {
        JsonObject l = new JsonObject();
        for (String k : new String[]{"img:mainImage", "name:medicineName", "spec:medicineSpec", "medicineId", "way", "doctorAdvice",
                "dosage", "dosageUnit", "frequency", "nums", "usage", "useTime"}) {
            String[] p = k.split(":");
            l.add(p[p.length - 1], m.has(p[0]) ? m.get(p[0]) : JsonNull.INSTANCE);
        }
        if (str(l, "useTime") == null) l.addProperty("useTime", "");
        l.addProperty("isPerfectUsage", false);
        return l;
    }

    private static JsonObject recipel(long id, JsonArray meds, String advice, JsonArray sick, long review) {
        return obj("medicineList", meds, "medicineOrderId", 0, "recipelAdvice", advice, "recipelId", id,
                "sicknessList", sick, "suggestSubsequentVisitTime", review, "suggestSubsequentVisitTip", "");
    }

    /** Creates a prescription, or replaces the one named by recipelId. */
    private Object prescribe(Req r) {
        JsonArray sick = r.list("sicknessList"), meds = new JsonArray();
        if (sick.size() < 1 || sick.size() > 6) throw new Fail(400, "请选择1-6个诊断");
        if (r.list("medicineList").size() == 0) throw new Fail(400, "请添加药品");
        for (JsonElement e : r.list("medicineList")) {
            JsonObject m = e.getAsJsonObject();
            medicine(m.has("medicineId") ? m.get("medicineId").getAsLong() : -1);
            meds.add(listBean(m));
        }
        String advice = Objects.toString(r.s("recipelAdvice"), "");
        if (advice.length() > 1000) throw new Fail(400, "医嘱不能超过1000字");
        long id = r.l("recipelId", 0);
        if (id != 0 && !recipels.containsKey(id)) throw new Fail(404, "处方不存在");
        if (id == 0) id = nextId++;
        recipels.put(id, recipel(id, meds, advice, sick, r.l("reviewDate", 0)));
        long visit = r.l("visitApplyNo", 0);
        if (visit != 0) recipelByVisit.put(visit, id);
        return obj("recipelId", id);
    }

    // ---- JSON helpers ----

    private static JsonObject page(List<JsonElement> all, Req r) {
        int num = (int) Math.max(1, r.l("pageNum", 1)), size = (int) Math.max(1, r.l("pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        return obj("pageNum", num, "pageSize", size, "rows", rows, "totalCount", all.size(), "totalPage", (all.size() + size - 1) / size);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
