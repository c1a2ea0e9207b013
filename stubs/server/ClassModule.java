/*
 * Stand-in for the backend's class endpoints (NOT the real server), seeded from
 * /server/classes.json: an account's classes, their notices, phases, tasks and task status; class
 * courses with chapters and videos (free or bought); live courses with lessons and reminder
 * bookings. Lesson begin times are minutes from now. Camp study pages of class videos and lessons
 * (getCampVideoInfo) are answered here for their ids only.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.*;

public final class ClassModule implements AppServer.Module {
    private JSONObject seed;
    private final Set<String> appointments = new HashSet<>();
    static ClassModule instance;

    ClassModule() {
        instance = this;
    }

    @Override
    public void reset() {
        seed = AppServer.seed("classes");
        appointments.clear();
    }

    /** Whether the account has booked a reminder for the lesson. */
    public static synchronized boolean booked(String account, String lessonId) {
        return instance.appointments.contains(account + "/" + lessonId);
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        String me = account == null ? null : account.getString("id");
        switch (path) {
            case "getClassList": {
                if (me == null) return AppServer.fail(401, "请先登录");
                List<Object> list = new ArrayList<>();
                for (Object o : seed.getJSONArray("classes")) {
                    JSONObject c = (JSONObject) ((JSONObject) o).clone();
                    if (!c.getJSONArray("members").contains(me)) continue;
                    c.remove("members");
                    c.put("qrcodes", AppServer.url(c.getString("qrcodes")));
                    list.add(c);
                }
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getClassNotices": {
                String term = AppServer.str(p, "classTermId");
                boolean top = p.getBooleanValue("isTop");
                List<Object> list = new ArrayList<>();
                for (Object o : seed.getJSONArray("notices")) {
                    JSONObject n = (JSONObject) o;
                    if (n.getString("classTermId").equals(term) && (!top || n.getBooleanValue("top"))) list.add(n);
                }
                list.sort((a, b) -> ((JSONObject) b).getString("publishTime").compareTo(((JSONObject) a).getString("publishTime")));
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getClassPhases": {
                JSONArray list = new JSONArray();
                for (Object o : seed.getJSONArray("phases")) {
                    JSONObject ph = (JSONObject) o;
                    if (!ph.getString("classId").equals(bare)) continue;
                    JSONArray courses = new JSONArray();
                    for (Object id : ph.getJSONArray("courses")) {
                        JSONObject c = find("courses", "courseId", (String) id);
                        boolean live = c == null;
                        if (live) c = find("lives", "id", (String) id);
                        JSONObject r = new JSONObject();
                        r.put("courseId", id);
                        r.put("name", c.getString("name"));
                        r.put("coverImg", AppServer.url(c.getString("coverImg")));
                        r.put("goodsType", live ? 6 : 1);
                        r.put("learnPercent", me == null ? 0 : seed.getJSONObject("learned").getIntValue((String) id));
                        courses.add(r);
                    }
                    JSONObject r = new JSONObject();
                    r.put("id", ph.getString("id"));
                    r.put("name", ph.getString("name"));
                    r.put("courseList", courses);
                    list.add(r);
                }
                return AppServer.ok(list, null);
            }
            case "getClassesTasks": {
                JSONArray list = new JSONArray();
                for (Object o : seed.getJSONArray("tasks")) {
                    JSONObject t = (JSONObject) ((JSONObject) o).clone();
                    if (!t.getString("classTermId").equals(bare)) continue;
                    t.put("finished", done(me, t.getString("id")));
                    list.add(t);
                }
                return AppServer.ok(list, null);
            }
            case "getClassesTaskStatus": {
                if (me == null) return AppServer.fail(401, "请先登录");
                return find("tasks", "id", bare) == null ? AppServer.fail(1, "任务不存在") : AppServer.ok(done(me, bare), null);
            }
            case "getCampCategories": return AppServer.ok(seed.getJSONArray("categories"), null);
            case "getCourse": {
                JSONObject c = find("courses", "courseId", bare);
                if (c == null) return null;
                JSONObject r = (JSONObject) c.clone();
                r.put("coverImg", AppServer.url(c.getString("coverImg")));
                r.put("buyed", bought(me, bare));
                r.put("learnPercent", me == null ? 0 : seed.getJSONObject("learned").getIntValue(bare));
                for (Object ch : c.getJSONArray("chapterList"))
                    for (Object v : ((JSONObject) ch).getJSONArray("videoList")) ((JSONObject) v).put("courseId", bare);
                return AppServer.ok(r, null);
            }
            case "getLiveInfo": {
                JSONObject l = find("lives", "id", bare);
                if (l == null) return null;
                JSONObject r = (JSONObject) l.clone();
                r.put("coverImg", AppServer.url(l.getString("coverImg")));
                r.put("buyed", bought(me, bare));
                r.put("learnBackPercent", me == null ? 0 : seed.getJSONObject("learned").getIntValue(bare));
                JSONArray videos = new JSONArray();
                for (Object o : l.getJSONArray("videoList")) {
                    JSONObject v = (JSONObject) ((JSONObject) o).clone();
                    v.put("liveId", bare);
                    v.put("beginTime", begin(v));
                    v.put("subscribe", appointments.contains(me + "/" + v.getString("id")));
                    videos.add(v);
                }
                r.put("videoList", videos);
                r.put("videoNum", videos.size());
                return AppServer.ok(r, null);
            }
            case "getLiveAppointment": // book a lesson's reminder
            case "updateAppointment": { // cancel it
                JSONObject v = lesson(bare);
                if (v == null) return null;
                if (me == null) return AppServer.fail(401, "请先登录");
                if (path.equals("updateAppointment")) {
                    return appointments.remove(me + "/" + bare) ? AppServer.ok("已取消", null) : AppServer.fail(1, "未预约");
                }
                if (v.getIntValue("begin") <= 0) return AppServer.fail(1, "直播已开始");
                appointments.add(me + "/" + bare);
                JSONObject r = new JSONObject();
                r.put("liveVideoId", bare);
                r.put("beginTime", begin(v));
                return AppServer.ok(r, null);
            }
            case "getCampVideoInfo":
            case "getCampVideoDetail": { // a class video's or lesson's study page
                JSONObject v = lesson(bare);
                int type = 1; // VideoType: 1 live, 2 recorded
                if (v == null) {
                    type = 2;
                    for (Object c : seed.getJSONArray("courses"))
                        for (Object ch : ((JSONObject) c).getJSONArray("chapterList"))
                            for (Object o : ((JSONObject) ch).getJSONArray("videoList"))
                                if (((JSONObject) o).getString("videoId").equals(bare)) v = (JSONObject) o;
                }
                if (v == null) return null;
                JSONObject r = new JSONObject();
                r.put("id", bare);
                r.put("name", v.getString("name"));
                r.put("cover", AppServer.url(bare + ".png"));
                r.put("videoType", type);
                return AppServer.ok(r, null);
            }
            default:
                return null;
        }
    }

    private JSONObject find(String list, String key, String id) {
        for (Object o : seed.getJSONArray(list)) if (((JSONObject) o).getString(key).equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONObject lesson(String id) {
        for (Object l : seed.getJSONArray("lives"))
            for (Object o : ((JSONObject) l).getJSONArray("videoList"))
                if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private boolean bought(String me, String id) {
        JSONArray mine = me == null ? null : seed.getJSONObject("bought").getJSONArray(me);
        return mine != null && mine.contains(id);
    }

    private boolean done(String me, String taskId) {
        JSONArray mine = me == null ? null : seed.getJSONObject("done").getJSONArray(me);
        return mine != null && mine.contains(taskId);
    }

    private static String begin(JSONObject lesson) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + lesson.getLongValue("begin") * 60_000));
    }
}
