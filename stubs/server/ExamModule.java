/*
 * Stand-in for the backend's question bank (NOT the real server), seeded from /server/exam.json:
 * sub-subjects, chapters with question counts, papers with their keys, each user's answer logs,
 * favourites and wrong answers; answers and papers are scored against the key.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

final class ExamModule implements AppServer.Module {
    private JSONObject seed;
    private JSONArray papers;
    /** answer logs by id: {id, examId, account, answers: {questionId: {userAnwser, wrong, score}}, submit} */
    private final Map<String, JSONObject> logs = new LinkedHashMap<>();
    /** per account: "examId/questionId" */
    private final Map<String, Set<String>> favorites = new HashMap<>(), wrongs = new HashMap<>();

    @Override
    public void reset() {
        seed = AppServer.seed("exam");
        papers = seed.getJSONArray("papers");
        logs.clear();
        favorites.clear();
        wrongs.clear();
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        switch (path) {
            case "getChapterPractices": {
                if (account == null) return AppServer.fail(401, "请先登录");
                List<Object> list = new ArrayList<>();
                for (JSONObject paper : papers(AppServer.str(p, "subjectId"), "chapter")) list.add(chapter(paper, account));
                return AppServer.ok(list, null);
            }
            case "getExamPager": {
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject paper = paper(AppServer.str(p, "examId"));
                if (paper == null) return AppServer.fail(404, "试卷不存在");
                JSONObject log = log(paper, account, p.getBooleanValue("restart"), 0);
                return AppServer.ok(pager(paper, log, account), null);
            }
            case "getExamPagerList": {
                if (account == null) return AppServer.fail(401, "请先登录");
                List<Object> list = new ArrayList<>();
                String category = p.getIntValue("type") == 2 ? "past" : "mock";
                for (JSONObject paper : papers(AppServer.str(p, "subjectId"), category)) {
                    JSONObject log = latest(paper, account, 0), row = new JSONObject();
                    row.put("examinationId", paper.getString("id"));
                    row.put("examinationName", paper.getString("name"));
                    row.put("duration", paper.getIntValue("duration"));
                    row.put("questionCount", paper.getJSONArray("questions").size());
                    row.put("anwserCount", log == null ? 0 : log.getJSONObject("answers").size());
                    row.put("submit", log != null && log.getBooleanValue("submit"));
                    list.add(row);
                }
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getExamSubjects": {
                JSONObject subject = new JSONObject();
                JSONArray subs = seed.getJSONObject("subSubjects").getJSONArray(bare);
                subject.put("subjectList", subs == null ? new JSONArray() : subs);
                return AppServer.ok(subject, null);
            }
            case "getExamPagerInfo": {
                List<JSONObject> daily = papers(AppServer.str(p, "subjectId"), "daily");
                if (daily.isEmpty()) return AppServer.fail(404, "暂无每日一练");
                JSONObject row = new JSONObject();
                row.put("examinationId", daily.get(0).getString("id"));
                row.put("examinationName", daily.get(0).getString("name"));
                row.put("questionCount", daily.get(0).getJSONArray("questions").size());
                return AppServer.ok(row, null);
            }
            case "startExam":
            case "startFavoriteExam":
            case "startErrorBookExam":
            case "getAnswerCard": {
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject paper = paper(AppServer.str(p, "examId"));
                if (paper == null) return AppServer.fail(404, "试卷不存在");
                int mode = path.equals("getAnswerCard") ? p.getIntValue("type") : path.equals("startExam") ? 0 : path.equals("startFavoriteExam") ? 1 : 2;
                JSONObject log = path.equals("getAnswerCard") ? latest(paper, account, mode) : log(paper, account, p.getBooleanValue("restart"), mode);
                return AppServer.ok(detail(paper, log, account, mode), null);
            }
            case "submitAnswer":
            case "getTestAnswer": return answer(p, account);
            case "addFavorites":
            case "removeFavorites": {
                if (account == null) return AppServer.fail(401, "请先登录");
                String examId = AppServer.str(p, "examId"), questionId = AppServer.str(p, "questionId");
                if (question(paper(examId), questionId) == null) return AppServer.fail(404, "试题不存在");
                Set<String> set = favorites.computeIfAbsent(account.getString("id"), k -> new LinkedHashSet<>());
                if (path.equals("addFavorites")) set.add(examId + "/" + questionId);
                else set.remove(examId + "/" + questionId);
                return AppServer.ok(path.equals("addFavorites") ? "已添加收藏" : "已移除收藏", null);
            }
            case "submitExamPaper": {
                JSONObject log = logs.get(AppServer.str(p, "anwserLogId"));
                if (account == null || log == null || !log.getString("account").equals(account.getString("id"))) return AppServer.fail(404, "答题记录不存在");
                log.put("submit", true);
                return AppServer.ok(result(paper(log.getString("examId")), log), null);
            }
            default: return null;
        }
    }

    /** The papers of a subject, or of one of its sub-subjects. */
    private List<JSONObject> papers(String subjectId, String category) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : papers) {
            JSONObject paper = (JSONObject) o;
            boolean subject = paper.getString("subjectId").equals(subjectId) || String.valueOf(subjectId).equals(paper.getString("subSubjectId"));
            if (subject && paper.getString("category").equals(category)) list.add(paper);
        }
        return list;
    }

    private JSONObject paper(String id) {
        for (Object o : papers) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    private static JSONObject question(JSONObject paper, String questionId) {
        if (paper != null) for (Object o : paper.getJSONArray("questions")) {
            if (((JSONObject) o).getString("questionId").equals(questionId)) return (JSONObject) o;
        }
        return null;
    }

    /** The account's latest log of the paper in this mode (0 whole paper, 1 favourites, 2 wrong book), or a new one when there is none or restart. */
    private JSONObject log(JSONObject paper, JSONObject account, boolean restart, int mode) {
        JSONObject last = latest(paper, account, mode);
        if (last != null && !restart) return last;
        JSONObject log = new JSONObject();
        log.put("id", "log" + AppServer.nextId++);
        log.put("examId", paper.getString("id"));
        log.put("account", account.getString("id"));
        log.put("answers", new JSONObject());
        log.put("submit", false);
        log.put("mode", mode);
        logs.put(log.getString("id"), log);
        return log;
    }

    private JSONObject latest(JSONObject paper, JSONObject account, int mode) {
        JSONObject last = null;
        for (JSONObject log : logs.values()) {
            if (log.getString("examId").equals(paper.getString("id")) && log.getString("account").equals(account.getString("id"))
                    && log.getIntValue("mode") == mode) last = log;
        }
        return last;
    }

    /** A chapter row: counts from the account's latest log; status 1 new, 2 started, 3 all answered or handed in. */
    private JSONObject chapter(JSONObject paper, JSONObject account) {
        JSONObject log = latest(paper, account, 0);
        int total = paper.getJSONArray("questions").size(), answered = log == null ? 0 : log.getJSONObject("answers").size();
        JSONObject row = new JSONObject();
        row.put("id", paper.getString("id"));
        row.put("childExamId", paper.getString("id"));
        row.put("name", paper.getString("name"));
        row.put("totalCount", total);
        row.put("anwserCount", answered);
        row.put("examStatus", log == null ? 1 : answered == total || log.getBooleanValue("submit") ? 3 : 2);
        row.put("children", new JSONArray());
        return row;
    }

    private JSONObject pager(JSONObject paper, JSONObject log, JSONObject account) {
        JSONObject answers = log.getJSONObject("answers");
        Set<String> fav = favorites.getOrDefault(account.getString("id"), Collections.emptySet());
        JSONArray items = new JSONArray();
        for (Object o : paper.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o, a = answers.getJSONObject(q.getString("questionId"));
            JSONObject item = new JSONObject();
            item.put("questionId", q.getString("questionId"));
            item.put("examinationId", paper.getString("id"));
            item.put("anwserLogId", log.getString("id"));
            item.put("type", q.getIntValue("type"));
            item.put("typeName", q.getString("typeName"));
            item.put("subject", q.getString("subject"));
            item.put("optionUserAnwser", q.containsKey("options") ? q.getJSONArray("options") : new JSONArray());
            item.put("refrenceAnswer", q.getString("answer"));
            item.put("analysis", q.getString("analysis"));
            item.put("userAnwser", a == null ? "" : a.getString("userAnwser"));
            item.put("anwsered", a != null);
            item.put("submit", log.getBooleanValue("submit"));
            item.put("viewAnalysis", a != null);
            item.put("wrong", a != null && a.getBooleanValue("wrong"));
            item.put("score", a == null ? 0 : a.getDoubleValue("score"));
            item.put("judgmentScore", q.getDoubleValue("score"));
            item.put("addFavorites", fav.contains(paper.getString("id") + "/" + q.getString("questionId")));
            items.add(item);
        }
        JSONObject pager = new JSONObject();
        pager.put("anwserLogId", log.getString("id"));
        pager.put("examinationId", paper.getString("id"));
        pager.put("examinationName", paper.getString("name"));
        pager.put("duration", paper.getIntValue("duration"));
        pager.put("questionCount", items.size());
        pager.put("anwserCount", answers.size());
        pager.put("submit", log.getBooleanValue("submit"));
        pager.put("items", items);
        return pager;
    }

    /** A practice paper in a mode: all its questions, the favourite ones or the wrong-book ones (named 易错题), with the log's answers. */
    private JSONObject detail(JSONObject paper, JSONObject log, JSONObject account, int mode) {
        Set<String> fav = favorites.getOrDefault(account.getString("id"), Collections.emptySet());
        Set<String> wrong = wrongs.getOrDefault(account.getString("id"), Collections.emptySet());
        JSONObject answers = log == null ? new JSONObject() : log.getJSONObject("answers");
        JSONArray items = new JSONArray();
        for (Object o : paper.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o, a = answers.getJSONObject(q.getString("questionId"));
            String key = paper.getString("id") + "/" + q.getString("questionId");
            if (mode == 1 && !fav.contains(key) || mode == 2 && !wrong.contains(key)) continue;
            JSONObject item = new JSONObject();
            item.put("questionId", q.getIntValue("questionId"));
            item.put("type", q.getIntValue("type"));
            item.put("typeName", q.getString("typeName"));
            item.put("subject", q.getString("subject"));
            item.put("parentId", 0);
            item.put("options", q.containsKey("options") ? q.getJSONArray("options") : new JSONArray());
            item.put("answer", q.getString("answer"));
            item.put("analysis", q.getString("analysis"));
            item.put("anwsered", a != null);
            item.put("userAnwser", a == null ? "" : a.getString("userAnwser"));
            item.put("wrong", a != null && a.getBooleanValue("wrong"));
            item.put("addFavorites", fav.contains(key));
            items.add(item);
        }
        JSONObject detail = new JSONObject();
        detail.put("anwserLogId", log == null ? null : log.getString("id"));
        detail.put("examinationName", mode == 2 ? "易错题" : paper.getString("name"));
        detail.put("paperId", paper.getString("id"));
        detail.put("questionCount", items.size());
        detail.put("items", items);
        return detail;
    }

    /** Judges one answer against the key and stores it in the log; a wrong one goes to the wrong book. */
    private JSONObject answer(JSONObject p, JSONObject account) {
        JSONObject log = logs.get(AppServer.str(p, "anwserLogId"));
        if (account == null || log == null || !log.getString("account").equals(account.getString("id"))) return AppServer.fail(404, "答题记录不存在");
        if (log.getBooleanValue("submit")) return AppServer.fail(400, "试卷已提交");
        JSONObject q = question(paper(log.getString("examId")), AppServer.str(p, "questionId"));
        if (q == null) return AppServer.fail(404, "试题不存在");
        String given = p.getString("userAnwser") == null ? "" : p.getString("userAnwser").trim();
        boolean right = right(q, given);
        JSONObject a = new JSONObject();
        a.put("userAnwser", given);
        a.put("wrong", !right);
        a.put("score", right ? q.getDoubleValue("score") : 0);
        log.getJSONObject("answers").put(q.getString("questionId"), a);
        String key = log.getString("examId") + "/" + q.getString("questionId");
        if (!right) wrongs.computeIfAbsent(account.getString("id"), k -> new LinkedHashSet<>()).add(key);
        JSONObject r = new JSONObject();
        r.put("userAnwser", given);
        r.put("wrong", !right);
        r.put("score", a.getDoubleValue("score"));
        r.put("judgmentScore", q.getDoubleValue("score"));
        r.put("viewAnalysis", p.getBooleanValue("isViewAnalysis"));
        r.put("submit", false);
        r.put("marked", false);
        return AppServer.ok(r, null);
    }

    /** Choice answers match as sets of letters (any order or case); typed answers match trimmed, case aside. */
    static boolean right(JSONObject q, String given) {
        String key = q.getString("answer");
        if (q.getIntValue("type") <= 3) {
            char[] a = key.toUpperCase().toCharArray(), b = given.toUpperCase().toCharArray();
            Arrays.sort(a);
            Arrays.sort(b);
            return Arrays.equals(a, b);
        }
        return key.trim().equalsIgnoreCase(given.trim());
    }

    private JSONObject result(JSONObject paper, JSONObject log) {
        JSONObject answers = log.getJSONObject("answers");
        int total = paper.getJSONArray("questions").size(), right = 0;
        double score = 0;
        for (Object o : paper.getJSONArray("questions")) {
            JSONObject a = answers.getJSONObject(((JSONObject) o).getString("questionId"));
            if (a != null && !a.getBooleanValue("wrong")) {
                right++;
                score += a.getDoubleValue("score");
            }
        }
        JSONObject r = new JSONObject();
        r.put("questionRightCount", right);
        r.put("questionTotalCount", total);
        r.put("correctRate", total == 0 ? 0 : Math.round(right * 10000.0 / total) / 100.0);
        r.put("score", score);
        return r;
    }
}
