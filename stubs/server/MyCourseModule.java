package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's "my course" endpoints: the account's bought courses and combos
 * (getMyCourse), one combo with its subjects, stages and courses as the account sees it
 * (getComboCourse), and notes on videos (addNote). Seeded from mycourse.json.
 */
public class MyCourseModule implements AppServer.Module {
    private JSONArray courses, combos;
    private JSONObject owned;
    private static final List<JSONObject> notes = new ArrayList<>();

    MyCourseModule() {
        reset();
    }

    @Override
    public void reset() {
        JSONObject seed = AppServer.seed("mycourse");
        courses = seed.getJSONArray("courses");
        combos = seed.getJSONArray("combos");
        owned = seed.getJSONObject("owned");
        notes.clear();
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        switch (path) {
            case "getMyCourse": {
                if (account == null) return AppServer.fail(401, "请先登录");
                List<Object> list = new ArrayList<>();
                for (Object id : owns(account)) {
                    JSONObject combo = byId(combos, "id", (String) id);
                    if (combo == null) {
                        list.add(course((String) id));
                        continue;
                    }
                    JSONObject c = new JSONObject();
                    c.put("courseId", combo.getString("id"));
                    c.put("name", combo.getString("name"));
                    c.put("goodsType", 5);
                    c.put("baseClassId", combo.getString("baseClassId"));
                    c.put("coverImg", AppServer.url(combo.getString("coverImg")));
                    c.put("priceStr", combo.getString("priceStr"));
                    list.add(c);
                }
                return AppServer.ok(list, null);
            }
            case "getComboCourse": {
                String id = bare != null ? bare : AppServer.str(p, "id", "comboId", "courseId");
                JSONObject combo = byId(combos, "id", id);
                if (combo == null) return AppServer.fail(1, "套餐不存在");
                JSONObject r = new JSONObject();
                r.put("id", id);
                r.put("name", combo.getString("name"));
                r.put("buyed", account != null && owns(account).contains(id));
                r.put("courseStages", combo.getJSONArray("courseStages"));
                r.put("stageList", combo.getJSONArray("stageList"));
                JSONArray list = new JSONArray();
                for (Object o : combo.getJSONArray("courseList")) {
                    JSONObject entry = (JSONObject) o, c = course(entry.getString("courseId"));
                    c.put("courseStageId", entry.getString("courseStageId"));
                    list.add(c);
                }
                r.put("courseList", list);
                return AppServer.ok(r, null);
            }
            case "addNote": {
                if (account == null) return AppServer.fail(401, "请先登录");
                String content = p.getString("content");
                if (content == null || content.isEmpty()) return AppServer.fail(1, "笔记内容不能为空");
                if (course(p.getString("courseId")) == null) return AppServer.fail(1, "课程不存在");
                JSONObject note = new JSONObject();
                note.put("id", String.valueOf(AppServer.nextId++));
                note.put("accountId", account.getString("id"));
                for (String k : new String[]{"courseId", "chapterId", "videoId", "content", "createTime"}) note.put(k, p.get(k));
                notes.add(note);
                return AppServer.ok("笔记添加成功", null);
            }
            default:
                return null;
        }
    }

    /** The notes this account added since the last reset (for tests). */
    public static List<JSONObject> notesOf(String accountId) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (AppServer.class) {
            for (JSONObject n : notes) if (accountId.equals(n.getString("accountId"))) list.add(n);
        }
        return list;
    }

    private JSONArray owns(JSONObject account) {
        JSONArray ids = owned.getJSONArray(account.getString("id"));
        return ids == null ? new JSONArray() : ids;
    }

    /** A copy of the course with its cover as a URL; null if there is none with that id. */
    private JSONObject course(String id) {
        JSONObject c = byId(courses, "courseId", id);
        if (c == null) return null;
        c = (JSONObject) c.clone();
        c.put("coverImg", AppServer.url(c.getString("coverImg")));
        return c;
    }

    private static JSONObject byId(JSONArray list, String key, String id) {
        if (id != null) for (Object o : list) {
            if (id.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }
}
