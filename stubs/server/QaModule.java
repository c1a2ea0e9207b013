/*
 * Stand-in for the backend's Q&A endpoints (part of the server stand-in, see AppServer): question
 * classes per subject, questions per class or per subject (asked with uploaded images), replies, follows per
 * account. Seeded from /server/qa.json.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public final class QaModule implements AppServer.Module {
    private static final int MAX_CONTENT = 300;
    private static QaModule module;
    private JSONArray classes, questions, replies, follows;

    QaModule() {
        module = this;
        reset();
    }

    @Override
    public void reset() {
        JSONObject seed = AppServer.seed("qa");
        classes = seed.getJSONArray("classes");
        questions = seed.getJSONArray("questions");
        replies = seed.getJSONArray("replies");
        follows = seed.getJSONArray("follows");
    }

    /** The subject (baseClassID) of the question's class. */
    private String subjectOf(JSONObject q) {
        for (Object o : classes) {
            JSONObject c = (JSONObject) o;
            if (c.getString("quesClassId").equals(q.getString("quesClassId"))) return c.getString("baseClassID");
        }
        return null;
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        switch (path) {
            case "getCategoryRaw": return AppServer.ok(classes, null);
            case "getQAList":
            case "getQAPage": {
                String cls = AppServer.str(p, "quesClassId"), way = AppServer.str(p, "askWay");
                List<Object> list = new ArrayList<>();
                for (JSONObject q : newestFirst()) {
                    // a class's 答疑 tab asks by its class type, which is the subject of its question classes
                    if (cls != null && !cls.equals(q.getString("quesClassId")) && !cls.equals(subjectOf(q))
                            || way != null && !way.equals(q.getString("askWay"))) continue;
                    list.add(info(q, account, false));
                }
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getMyQAList": {
                if (account == null) return AppServer.fail(401, "请先登录");
                List<Object> list = new ArrayList<>();
                for (JSONObject q : newestFirst()) {
                    if (account.getString("id").equals(q.getString("accountId"))) list.add(info(q, account, false));
                }
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getQAInfo": {
                JSONObject q = question(p);
                return q == null ? AppServer.fail(1, "问题不存在") : AppServer.ok(info(q, account, true), null);
            }
            case "getQAListJson": {
                JSONObject q = question(p);
                return q == null ? AppServer.fail(1, "问题不存在") : AppServer.ok(JSON.toJSONString(repliesOf(q)), null);
            }
            case "getQAText":
            case "getQAStatus": {
                // getQAText follows the question, getQAStatus unfollows it
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject q = question(p);
                if (q == null) return AppServer.fail(1, "问题不存在");
                JSONObject f = follow(account, q);
                if (path.equals("getQAText")) {
                    if (f == null) {
                        f = new JSONObject();
                        f.put("accountId", account.getString("id"));
                        f.put("questionId", q.getIntValue("questionId"));
                        follows.add(f);
                    }
                    return AppServer.ok("关注成功", null);
                }
                if (f != null) follows.remove(f);
                return AppServer.ok("已取消关注", null);
            }
            case "getQAMessage": {
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject q = question(p);
                if (q == null) return AppServer.fail(1, "问题不存在");
                String contents = AppServer.str(p, "contents");
                if (contents == null) return AppServer.fail(1, "请输入回复内容");
                JSONObject r = new JSONObject();
                r.put("questionId", q.getIntValue("questionId"));
                r.put("accountId", account.getString("id"));
                r.put("userName", account.getString("nickName"));
                r.put("teacher", false);
                r.put("contents", contents);
                r.put("createTime", now());
                replies.add(r);
                return AppServer.ok(JSON.toJSONString(reply(r)), null);
            }
            case "FileUpload/UpLoadEduFile": {
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject img = p.getJSONObject("img");
                if (img == null || img.getString("data") == null) return AppServer.fail(1, "请选择文件");
                String fileName = img.getString("fileName") == null ? "" : img.getString("fileName");
                String ext = fileName.matches(".*\\.\\w+$") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String name = "qa" + AppServer.nextId++ + ext;
                AppServer.files.put(name, Base64.getDecoder().decode(img.getString("data")));
                return AppServer.ok(AppServer.url(name), null);
            }
            case "QA/AskQuestion": {
                if (account == null) return AppServer.fail(401, "请先登录");
                String cls = AppServer.str(p, "quesClassId"), contents = AppServer.str(p, "contents");
                boolean known = false;
                for (Object o : classes) known |= ((JSONObject) o).getString("quesClassId").equals(cls);
                if (!known) return AppServer.fail(1, "请选择问题分类");
                if (contents == null) return AppServer.fail(1, "请输入问题内容");
                if (contents.length() > MAX_CONTENT) return AppServer.fail(1, "问题内容不能超过" + MAX_CONTENT + "字");
                JSONObject q = new JSONObject();
                q.put("questionId", AppServer.nextId++);
                q.put("quesClassId", Integer.parseInt(cls));
                q.put("accountId", account.getString("id"));
                q.put("teacherId", p.getIntValue("teacherId"));
                q.put("askWay", p.getIntValue("teacherId") > 0 ? 2 : 1);
                q.put("contents", contents);
                q.put("imgUrls", p.getString("imgUrls") == null ? "" : p.getString("imgUrls"));
                q.put("createTime", now());
                questions.add(q);
                JSONObject r = new JSONObject();
                r.put("questionId", q.getIntValue("questionId"));
                return AppServer.ok(r, null);
            }
            default:
                return null;
        }
    }

    /** The stored question with this id, as asked (tests read it), or null. */
    public static JSONObject storedQuestion(int questionId) {
        synchronized (AppServer.class) {
            for (Object o : module.questions) {
                if (((JSONObject) o).getIntValue("questionId") == questionId) return (JSONObject) o;
            }
            return null;
        }
    }

    private List<JSONObject> newestFirst() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : questions) list.add((JSONObject) o);
        list.sort((a, b) -> {
            int byTime = b.getString("createTime").compareTo(a.getString("createTime"));
            return byTime != 0 ? byTime : b.getIntValue("questionId") - a.getIntValue("questionId");
        });
        return list;
    }

    private JSONObject question(JSONObject p) {
        String id = AppServer.str(p, "questionId");
        for (Object o : questions) if (((JSONObject) o).getString("questionId").equals(id)) return (JSONObject) o;
        return null;
    }

    private JSONObject follow(JSONObject account, JSONObject q) {
        if (account == null) return null;
        for (Object o : follows) {
            JSONObject f = (JSONObject) o;
            if (f.getString("accountId").equals(account.getString("id"))
                    && f.getIntValue("questionId") == q.getIntValue("questionId")) return f;
        }
        return null;
    }

    private List<JSONObject> repliesOf(JSONObject q) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : replies) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("questionId") == q.getIntValue("questionId")) list.add(reply(r));
        }
        return list;
    }

    private static JSONObject reply(JSONObject r) {
        JSONObject v = new JSONObject();
        v.put("userName", r.getString("userName"));
        v.put("contents", r.getString("contents"));
        v.put("createTime", r.getString("createTime"));
        return v;
    }

    /** A question as the lists show it: answered when a teacher replied; with replies for its page. */
    private JSONObject info(JSONObject q, JSONObject account, boolean withReplies) {
        JSONObject asker = AppServer.find(q.getString("accountId"));
        boolean answered = false;
        for (Object o : replies) {
            JSONObject r = (JSONObject) o;
            answered |= r.getIntValue("questionId") == q.getIntValue("questionId") && r.getBooleanValue("teacher");
        }
        JSONObject qi = new JSONObject();
        qi.put("questionId", q.getString("questionId"));
        qi.put("userName", asker == null ? "" : asker.getString("nickName"));
        qi.put("userHeadImg", asker == null ? null : AppServer.url(asker.getString("avatar")));
        qi.put("createTime", q.getString("createTime"));
        qi.put("contents", q.getString("contents"));
        qi.put("reply", answered);
        qi.put("follow", follow(account, q) != null);
        JSONObject info = new JSONObject();
        info.put("qustionInfo", qi);
        if (withReplies) info.put("replyInfo", repliesOf(q));
        return info;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
