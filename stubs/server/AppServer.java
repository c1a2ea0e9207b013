/*
 * Stand-in for the app's backend (NOT the real server): a small in-memory HTTP server on
 * 127.0.0.1:18765 for local runs and tests. State is seeded from /server/seed.json; every answer
 * is computed from the request and that state.
 * Request: POST /<path>, body {"param": object|string|null, "page": {"pageNo","pageCount"}}.
 * Answer: {"success","errorCode","errorMessage","result","page"}; GET /files/<name> serves files.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public final class AppServer {
    public static final int PORT = 18765;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private static final String PWD = "[@A-Za-z0-9!#$%^&*.~]{6,22}", PHONE = "1\\d{10}";
    private static final Random RND = new Random();
    private static HttpServer http;
    private static JSONObject release;
    private static JSONArray accounts, banners, subjects, records;
    private static final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private static final Map<String, JSONObject> appInfo = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static int nextId;
    // endpoint groups of the later screens, each in its own file beside this one
    /** Asked in this order; ClassModule answers getLiveInfo for a class's lives before LiveModule answers the others. */
    private static final List<Module> MODULES = Arrays.asList(new MyCourseModule(), new QaModule(), new HomeModule(), new ClassModule(), new LiveModule(), new MineModule(), new CampModule(), new ExamModule());

    /** A group of endpoints: answers a path it serves, or null. */
    interface Module {
        JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account);

        /** Drops its state and reloads its seed. */
        void reset();
    }

    static { reset(); }

    private AppServer() {}

    /** Starts the server once; later calls do nothing. Requests run on a daemon pool. */
    public static synchronized void start() {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind " + BASE, e);
        }
        http.createContext("/", AppServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[server] listening on " + BASE);
    }

    /** Stops the server, so requests fail as with no network; start() starts it again. */
    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Drops all state and reloads the seed. */
    public static synchronized void reset() {
        JSONObject seed = seed("seed");
        release = seed.getJSONObject("release");
        accounts = seed.getJSONArray("accounts");
        banners = seed.getJSONArray("banners");
        subjects = seed.getJSONArray("subjects");
        records = seed.getJSONArray("studyRecords");
        codes.clear();
        lastCodes.clear();
        appInfo.clear();
        files.clear();
        nextId = 20001;
        for (Module m : MODULES) m.reset();
    }

    /** The JSON object in resource /server/<name>.json (a module's seed). */
    static JSONObject seed(String name) {
        return JSON.parseObject(new String(read(AppServer.class.getResourceAsStream("/server/" + name + ".json")), StandardCharsets.UTF_8));
    }

    /** Sets the latest release that getAppVersion compares against. */
    public static synchronized void setLatestVersion(String version, boolean force) {
        release.put("version", version);
        release.put("force", force);
    }

    /** The last SMS code issued to this phone (any type), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** What Account/SaveUserAppInfo stored for this account id, or null. */
    public static synchronized JSONObject userAppInfo(String accountId) {
        return appInfo.get(accountId);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), type = "application/json;charset=utf-8";
            boolean head = "HEAD".equals(ex.getRequestMethod());
            byte[] out;
            if (path.startsWith("files/") && (head || "GET".equals(ex.getRequestMethod()))) {
                synchronized (AppServer.class) {
                    out = file(path.substring(6));
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                type = path.endsWith(".png") ? "image/png"
                        : path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
            } else {
                String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
                JSONObject res;
                synchronized (AppServer.class) {
                    res = call(path, ex.getRequestHeaders().getFirst("X-Account-Id"), body);
                }
                System.out.println("[server] " + path + " -> " + (res.getBooleanValue("success") ? "ok" : res.get("errorMessage")));
                out = JSON.toJSONString(res, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            if (head) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static JSONObject call(String path, String accountHeader, String body) {
        try {
            JSONObject req = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            Object param = req.get("param");
            JSONObject p = param instanceof JSONObject ? (JSONObject) param : new JSONObject();
            String bare = param instanceof String ? (String) param : null;
            switch (path) {
                case "getAppVersion": return appVersion(p);
                case "getBannerList": return bannerList(p, req.getJSONObject("page"));
                case "getStudyRecordHistory": {
                    JSONObject a = who(p, accountHeader);
                    if (a == null) return fail(401, "请先登录");
                    List<Object> list = studyRecords(a, p);
                    if (p.getIntValue("status") == 1) list.removeIf(r -> ((JSONObject) r).getIntValue("studyPercentage") >= 100);
                    return paged(list, req.getJSONObject("page"));
                }
                // nobody logged in: all zero (the tab shows its own login prompt)
                case "getUserLearnStatistics": return learnStatistics(studyRecords(who(p, accountHeader), p));
                case "getSubjects": return ok(fixChildren(JSON.parseArray(subjects.toJSONString())), null);
                case "login":
                case "loginByCode":
                case "getLoginToken": return login(p);
                case "Account/SendSmsCode":
                case "Account/SendSmsCaptcha":
                    return sendCode(bare != null ? bare : str(p, "phone", "mobile", "userName"),
                            p.getInteger("smsType") == null ? 1 : p.getIntValue("smsType"));
                case "Account/ResetPassword": return resetPassword(p);
                case "Account/UpdatePassword": return updatePassword(p, accountHeader);
                case "Account/UpdatePhone": return updatePhone(p, accountHeader);
                case "Account/GetIMToken": {
                    JSONObject a = who(p, accountHeader);
                    if (a == null) return fail(401, "请先登录");
                    a.put("imToken", "im_" + UUID.randomUUID().toString().replace("-", ""));
                    return ok(a.getString("imToken"), null);
                }
                case "Account/SaveUserAppInfo": {
                    JSONObject a = who(p, accountHeader);
                    if (a == null) return fail(401, "请先登录");
                    appInfo.put(a.getString("id"), p);
                    return ok("保存成功", null);
                }
                default:
                    for (Module m : MODULES) {
                        JSONObject r = m.call(path, req, p, bare, who(p, accountHeader));
                        if (r != null) return r;
                    }
                    return fail(404, "未知接口: " + path);
            }
        } catch (RuntimeException e) {
            return fail(500, "服务器错误: " + e);
        }
    }

    private static JSONObject appVersion(JSONObject p) {
        String latest = release.getString("version");
        boolean newer = compare(latest, str(p, "appVersion")) > 0;
        JSONObject r = new JSONObject();
        r.put("hasNewVersion", newer);
        r.put("version", latest);
        r.put("versoinUrl", url(release.getString("file")));
        r.put("forceUpdate", newer && release.getBooleanValue("force"));
        r.put("content", release.getString("content"));
        return ok(r, null);
    }

    private static JSONObject bannerList(JSONObject p, JSONObject page) {
        String space = str(p, "VGSpaceCode", "vgSpaceCode"), kw = str(p, "KeyWord", "keyWord");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        boolean byTime = "1".equals(str(p, "ByTime"));
        List<Object> list = new ArrayList<>();
        for (Object o : banners) {
            JSONObject b = (JSONObject) o;
            String bk = b.getString("keyWord"), end = b.getString("endTime");
            if (space != null && !space.equalsIgnoreCase(b.getString("space"))
                    || bk != null && (kw == null || !kw.contains(bk))
                    || byTime && end != null && end.compareTo(today) < 0) continue;
            JSONObject r = new JSONObject();
            r.put("id", b.getString("id"));
            r.put("title", b.getString("title"));
            r.put("pic", url(b.getString("pic")));
            list.add(r);
        }
        return paged(list, page);
    }

    /** One page of the list; the answer's pageCount is the number of pages. */
    static JSONObject paged(List<Object> list, JSONObject page) {
        int n = list.size(), no = page == null ? 1 : Math.max(1, page.getIntValue("pageNo"));
        int size = page == null || page.getIntValue("pageCount") <= 0 ? Math.max(n, 1) : page.getIntValue("pageCount");
        JSONObject pg = new JSONObject();
        pg.put("pageNo", no);
        pg.put("pageCount", Math.max(1, (n + size - 1) / size));
        pg.put("recordCount", n);
        int from = Math.min(n, (no - 1) * size);
        return ok(new ArrayList<>(list.subList(from, Math.min(n, from + size))), pg);
    }

    /** The account's study records of the subject (all subjects when none), newest first. */
    private static List<Object> studyRecords(JSONObject account, JSONObject p) {
        String subject = str(p, "baseClassId");
        List<Object> list = new ArrayList<>();
        for (Object o : records) {
            JSONObject r = (JSONObject) JSON.toJSON(o);
            if (account == null || !account.getString("id").equals(r.getString("accountId"))
                    || subject != null && !subject.isEmpty() && !subject.equals(r.getString("baseClassId"))) continue;
            r.put("coverImg", url(r.getString("coverImg")));
            list.add(r);
        }
        list.sort((a, b) -> ((JSONObject) b).getString("updateTime").compareTo(((JSONObject) a).getString("updateTime")));
        return list;
    }

    private static JSONObject learnStatistics(List<Object> list) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int total = 0, todayMinutes = 0, complete = 0;
        java.util.Set<String> days = new java.util.HashSet<>();
        for (Object o : list) {
            JSONObject r = (JSONObject) o;
            String day = r.getString("updateTime").split(" ")[0];
            total += r.getIntValue("minutes");
            if (day.equals(today)) todayMinutes += r.getIntValue("minutes");
            if (r.getIntValue("studyPercentage") == 100) complete++;
            days.add(day);
        }
        JSONObject s = new JSONObject();
        s.put("studyMinutesTotal", String.valueOf(total));
        s.put("studyMinutesToday", String.valueOf(todayMinutes));
        s.put("studyDays", String.valueOf(days.size()));
        s.put("studyCompleteNum", String.valueOf(complete));
        return ok(s, null);
    }

    private static JSONArray fixChildren(JSONArray list) {
        for (Object o : list) {
            JSONObject s = (JSONObject) o;
            if (s.getJSONArray("children") == null) s.put("children", new JSONArray());
            fixChildren(s.getJSONArray("children"));
        }
        return list;
    }

    /** Password login, SMS-code login (registers a new phone) or third-party login bound by openId. */
    private static JSONObject login(JSONObject p) {
        String name = str(p, "userName", "account", "phone", "mobile"), phone = str(p, "phone", "mobile");
        String pwd = str(p, "password", "pwd"), code = str(p, "captcha", "code", "smsCode");
        String open = str(p, "openId", "appuid", "platformId");
        if (phone == null) phone = name;
        JSONObject a = null;
        if (pwd != null) {
            if ((a = find(name)) == null) return fail(1, "账号不存在");
            if (!pwd.equals(a.getString("password"))) return fail(1, "密码错误");
        } else if (code != null) {
            if (!checkCode(phone, code, false)) return fail(1, "验证码错误");
            if ((a = find(phone)) == null) {
                a = new JSONObject();
                a.put("id", String.valueOf(nextId++));
                a.put("userName", phone);
                a.put("phone", phone);
                a.put("password", "");
                a.put("nickName", str(p, "nickName") != null ? str(p, "nickName") : "学员" + phone.substring(7));
                a.put("avatar", str(p, "avatar") != null ? str(p, "avatar") : "avatar.png");
                accounts.add(a);
                System.out.println("[server] registered account " + a.getString("id") + " for " + phone);
            }
        } else if (open != null) {
            for (Object o : accounts) if (open.equals(((JSONObject) o).getString("platformId"))) a = (JSONObject) o;
            if (a == null) return fail(1, "请先绑定手机号");
        } else {
            return fail(1, "请输入密码或验证码");
        }
        if (open != null) a.put("platformId", open);
        a.put("imToken", "im_" + UUID.randomUUID().toString().replace("-", ""));
        JSONObject d = new JSONObject();
        for (String k : new String[]{"id", "userName", "phone", "password", "nickName", "trueName", "imToken", "platformId"})
            d.put(k, a.getString(k) == null ? "" : a.getString(k));
        d.put("avatar", url(a.getString("avatar")));
        Integer type = p.getInteger("type");
        d.put("loginType", type != null ? type : pwd != null ? 1 : code != null ? 5 : 0);
        return ok(d, null);
    }

    private static JSONObject sendCode(String phone, int type) {
        if (phone == null || !phone.matches(PHONE)) return fail(1, "请输入正确的手机号码");
        if (type == 3 && find(phone) == null) return fail(1, "该手机号未注册");
        // four digits: the app's code page has four boxes
        String c = String.format("%04d", RND.nextInt(10000));
        codes.put(phone + "#" + type, c);
        lastCodes.put(phone, c);
        System.out.println("[server] SMS code for " + phone + " (type " + type + "): " + c);
        return ok("验证码已发送", null);
    }

    /** Type 3 codes serve only password reset; other types serve login, binding and updates. Used once. */
    private static boolean checkCode(String phone, String code, boolean reset) {
        for (Iterator<Map.Entry<String, String>> i = codes.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<String, String> e = i.next();
            if (e.getKey().startsWith(phone + "#") && e.getKey().endsWith("#3") == reset && e.getValue().equals(code)) {
                i.remove();
                return true;
            }
        }
        return false;
    }

    private static JSONObject resetPassword(JSONObject p) {
        String name = str(p, "userName", "phone"), pwd = str(p, "password", "newPassword");
        JSONObject a = find(name);
        if (a == null) return fail(1, "该手机号未注册");
        if (pwd == null || !pwd.matches(PWD)) return fail(1, "密码格式不正确");
        if (!checkCode(name, str(p, "captcha", "code"), true)) return fail(1, "验证码错误");
        a.put("password", pwd);
        return ok("密码重置成功", null);
    }

    private static JSONObject updatePassword(JSONObject p, String header) {
        JSONObject a = who(p, header);
        if (a == null) return fail(401, "请先登录");
        String np = str(p, "newPassword", "newPwd"), op = str(p, "oldPassword", "oldPwd"), code = str(p, "captcha", "code");
        if (np == null) np = str(p, "password");
        else if (op == null) op = str(p, "password");
        if (np == null || !np.matches(PWD)) return fail(1, "密码格式不正确");
        if (!(op != null ? op.equals(a.getString("password")) : checkCode(a.getString("phone"), code, false)))
            return fail(1, op != null ? "原密码错误" : "验证码错误");
        a.put("password", np);
        return ok("密码修改成功", null);
    }

    private static JSONObject updatePhone(JSONObject p, String header) {
        JSONObject a = who(p, header);
        if (a == null) return fail(401, "请先登录");
        String phone = str(p, "phone");
        if (phone == null || !phone.matches(PHONE)) return fail(1, "请输入正确的手机号码");
        JSONObject other = find(phone);
        if (other != null && other != a) return fail(1, "该手机号已被绑定");
        if (!checkCode(phone, str(p, "captcha", "code"), false)) return fail(1, "验证码错误");
        a.put("phone", phone);
        return ok("手机号绑定成功", null);
    }

    /** The account named in the param, else by the X-Account-Id header; null (a guest) when neither names one. */
    static JSONObject who(JSONObject p, String header) {
        String k = str(p, "accountId", "userId", "userName");
        if (k == null) k = header;
        return find(k);
    }

    static JSONObject find(String key) {
        if (key != null) for (Object o : accounts) {
            JSONObject a = (JSONObject) o;
            if (key.equals(a.getString("id")) || key.equals(a.getString("userName")) || key.equals(a.getString("phone"))) return a;
        }
        return null;
    }

    static String str(JSONObject p, String... keys) {
        for (String k : keys) {
            String v = p.getString(k);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String s = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    static String url(String name) {
        return name == null || name.startsWith("http") ? name : BASE + "/files/" + name;
    }

    /**
     * Any name with nothing stored is made up on first request and kept. An .html name gives a
     * placeholder page, a .png name gives a 360x200 image in one colour taken from the name's
     * hash, and any other name gives 256 KiB of bytes seeded by that hash, so one name always gets
     * the same content. A name with characters other than letters, digits, '_', '.' and '-' gives
     * null, and so a 404.
     */
    private static byte[] file(String name) {
        byte[] b = files.get(name);
        if (b == null && name.matches("[\\w.-]+")) {
            if (name.endsWith(".html")) {
                // a text page (the agreement and privacy pages the app links to)
                String title = name.startsWith("privacy") ? "隐私政策" : name.startsWith("agreement") ? "服务协议" : name;
                b = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>本页由服务器替身提供。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (name.endsWith(".png")) {
                BufferedImage img = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
                Graphics g = img.getGraphics();
                g.setColor(new Color(name.hashCode() | 0x404040));
                g.fillRect(0, 0, 360, 200);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                b = out.toByteArray();
            } else {
                b = new byte[256 * 1024];
                new Random(name.hashCode()).nextBytes(b);
            }
            files.put(name, b);
        }
        return b;
    }

    static JSONObject ok(Object result, JSONObject page) {
        JSONObject r = fail(0, null);
        r.put("success", true);
        r.put("result", result);
        r.put("page", page);
        return r;
    }

    static JSONObject fail(int code, String message) {
        JSONObject r = new JSONObject(true);
        r.put("success", false);
        r.put("errorCode", code);
        r.put("errorMessage", message);
        r.put("result", null);
        r.put("page", null);
        return r;
    }

    static byte[] read(InputStream in) {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
