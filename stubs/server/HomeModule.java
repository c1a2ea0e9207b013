/*
 * Stand-in for the backend's home and catalogue endpoints (NOT the real server): categories,
 * teachers, recorded courses and lives of the seed /server/home.json, filtered by subject,
 * category, teacher, year and keyword, and paged. A live is bought when the asking account is
 * among its buyers.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class HomeModule implements AppServer.Module {
    private JSONArray categories, teachers, courses, lives;

    @Override
    public void reset() {
        JSONObject seed = AppServer.seed("home");
        categories = seed.getJSONArray("categories");
        teachers = seed.getJSONArray("teachers");
        courses = seed.getJSONArray("courses");
        lives = seed.getJSONArray("lives");
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        JSONObject page = req.getJSONObject("page");
        switch (path) {
            case "getHomeCategories":
            case "getCategories": {
                List<Object> list = new ArrayList<>();
                for (Object o : categories) if (is(o, "baseClassId", AppServer.str(p, "baseClassID", "baseClassId"))) list.add(o);
                return AppServer.paged(list, page);
            }
            case "getHomeCourses":
            case "getCourses": return AppServer.paged(courses(p), page);
            case "getTeachers": {
                // the teachers of the subject's or the category's courses
                List<Object> list = new ArrayList<>();
                for (Object o : teachers) {
                    String id = ((JSONObject) o).getString("teacherId");
                    for (Object c : courses) {
                        if (is(c, "teacherId", id) && is(c, "baseClassId", AppServer.str(p, "baseClassID", "baseClassId"))
                                && is(c, "courseClassId", AppServer.str(p, "teacherClassId"))) {
                            list.add(o);
                            break;
                        }
                    }
                }
                return AppServer.paged(list, page);
            }
            case "getLiveList": {
                String kw = AppServer.str(p, "keyword", "keyWord", "KeyWord");
                List<Object> list = new ArrayList<>();
                for (Object o : lives) {
                    JSONObject l = (JSONObject) o;
                    if (!is(l, "baseClassId", AppServer.str(p, "baseClassID", "baseClassId"))
                            || kw != null && !l.getString("name").contains(kw) && !l.getString("teacherName").contains(kw)) continue;
                    JSONObject r = (JSONObject) l.clone();
                    r.remove("buyers");
                    r.put("buyed", account != null && l.getJSONArray("buyers").contains(account.getString("id")));
                    r.put("coverImg", AppServer.url(l.getString("coverImg")));
                    list.add(r);
                }
                return AppServer.paged(list, page);
            }
            default: return null;
        }
    }

    /** The courses that pass every filter the request gives, with the teacher's name and the cover's address. */
    private List<Object> courses(JSONObject p) {
        String kw = AppServer.str(p, "keyword", "keyWord", "KeyWord");
        List<Object> list = new ArrayList<>();
        for (Object o : courses) {
            JSONObject c = (JSONObject) o;
            String teacher = null;
            for (Object t : teachers) if (is(t, "teacherId", c.getString("teacherId"))) teacher = ((JSONObject) t).getString("nickName");
            if (!is(c, "baseClassId", AppServer.str(p, "baseClassID", "baseClassId"))
                    || !is(c, "courseClassId", AppServer.str(p, "courseClassid", "courseClassId"))
                    || !is(c, "teacherId", AppServer.str(p, "teacherId"))
                    || !is(c, "numberYear", AppServer.str(p, "numberYear"))
                    || kw != null && !c.getString("name").contains(kw) && !teacher.contains(kw)) continue;
            JSONObject r = (JSONObject) c.clone();
            r.put("teacherName", teacher);
            r.put("coverImg", AppServer.url(c.getString("coverImg")));
            list.add(r);
        }
        return list;
    }

    /** True when no value is asked for, or the item's field has it. */
    private static boolean is(Object item, String field, String wanted) {
        return wanted == null || wanted.equals(((JSONObject) item).getString(field));
    }
}
