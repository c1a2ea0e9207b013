/*
 * Stand-in for the backend's training-camp and camp-exam endpoints (NOT the real server), seeded
 * from /server/camp.json: camps with terms, stages and tasks; joining; study time; exam papers
 * with their keys, answer logs judged against the key, reports computed from the stored answers;
 * knowledge points and their grasp status.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;

public final class CampModule implements AppServer.Module {
    private JSONArray camps, courses, articles, exams, knowledge, logs;
    private JSONObject joined;
    private final Map<String, Integer> studyTimes = new HashMap<>();
    private final Map<String, Integer> grasp = new HashMap<>();
    private final Set<String> finished = new HashSet<>();
    static CampModule instance;

    CampModule() {
        instance = this;
    }

    @Override
    public void reset() {
        JSONObject seed = AppServer.seed("camp");
        camps = seed.getJSONArray("camps");
        courses = seed.getJSONArray("courses");
        articles = seed.getJSONArray("articles");
        exams = seed.getJSONArray("exams");
        knowledge = seed.getJSONArray("knowledge");
        logs = seed.getJSONArray("logs");
        joined = seed.getJSONObject("joined");
        studyTimes.clear();
        grasp.clear();
        finished.clear();
    }

    /** Seconds of study the account has uploaded for the task. */
    public static synchronized int studyTime(String account, String taskId) {
        return instance.studyTimes.getOrDefault(account + "/" + taskId, 0);
    }

    /** The grasp status (1 grasped) the account's last quiz of the knowledge point gave. */
    public static synchronized int grasp(String account, String knowledgeId) {
        return instance.grasp.getOrDefault(account + "/" + knowledgeId, 0);
    }

    @Override
    public JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        String me = account == null ? null : account.getString("id");
        switch (path) {
            case "getCampList": {
                List<Object> list = new ArrayList<>();
                for (Object o : camps) list.add(camp((JSONObject) o, me, false));
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getCamp": {
                JSONObject c = byId(camps, "id", bare);
                return c == null ? AppServer.fail(1, "特训营不存在") : AppServer.ok(camp(c, me, true), null);
            }
            case "getCampString": { // join a free camp
                if (me == null) return AppServer.fail(401, "请先登录");
                JSONObject c = byId(camps, "id", AppServer.str(p, "termId"));
                if (c == null) return AppServer.fail(1, "特训营不存在");
                if (c.getBigDecimal("price").signum() > 0) return AppServer.fail(1, "请先购买");
                JSONArray mine = joined.getJSONArray(me);
                if (mine == null) joined.put(me, mine = new JSONArray());
                if (!mine.contains(c.getString("id"))) {
                    mine.add(c.getString("id"));
                    c.put("joinCount", c.getIntValue("joinCount") + 1);
                }
                return AppServer.ok("加入成功", null);
            }
            case "getCampVideoInfo":
            case "getCampVideoDetail": {
                JSONObject c = byId(courses, "id", bare);
                if (c == null) return AppServer.fail(1, "课程不存在");
                JSONObject r = (JSONObject) c.clone();
                r.put("cover", AppServer.url(c.getString("cover")));
                return AppServer.ok(r, null);
            }
            case "getCampVideoText": {
                JSONObject a = byId(articles, "id", bare);
                return a == null ? AppServer.fail(1, "内容不存在") : AppServer.ok(a, null);
            }
            case "saveCampStudyTime": {
                if (me == null) return AppServer.fail(401, "请先登录");
                String key = me + "/" + p.getString("taskId");
                studyTimes.put(key, studyTimes.getOrDefault(key, 0) + p.getIntValue("studyTime"));
                return AppServer.ok("ok", null);
            }
            case "getExamPager": {
                if (me == null) return AppServer.fail(401, "请先登录");
                JSONObject exam = byId(exams, "id", AppServer.str(p, "examId"));
                if (exam == null) return null; // not a camp paper: the question bank's
                JSONObject log = latest(me, exam.getString("id"), false);
                if (log == null || p.getBooleanValue("restart")) {
                    log = new JSONObject();
                    log.put("id", "L" + AppServer.nextId++);
                    log.put("account", me);
                    log.put("examId", exam.getString("id"));
                    log.put("taskId", p.getString("taskId"));
                    log.put("answers", new JSONObject());
                    logs.add(log);
                }
                return AppServer.ok(paper(exam.getString("id"), exam.getString("name"), exam.getJSONArray("questions"), log), null);
            }
            case "getExamPagerDetail": { // knowledge-point quiz, judged on the device
                JSONObject k = byId(knowledge, "knowledgeId", AppServer.str(p, "knowledgeId"));
                if (k == null) return AppServer.fail(1, "知识点不存在");
                return AppServer.ok(paper(k.getString("knowledgeId"), k.getString("knowledgeName"), k.getJSONArray("questions"), null), null);
            }
            case "getTestAnswer": {
                JSONObject log = byId(logs, "id", p.getString("anwserLogId"));
                if (log == null) return null; // not a camp paper's record: the question bank's
                if (!log.getString("account").equals(me)) return AppServer.fail(1, "答题记录不存在");
                if (log.getBooleanValue("submitted")) return AppServer.fail(1, "已交卷");
                JSONObject q = byId(byId(exams, "id", log.getString("examId")).getJSONArray("questions"), "questionId", p.getString("questionId"));
                String ua = p.getString("userAnwser");
                log.getJSONObject("answers").put(q.getString("questionId"), ua);
                boolean right = judge(q, ua);
                JSONObject r = new JSONObject();
                r.put("userAnwser", ua);
                r.put("judgmentScore", right ? q.getString("score") : "0");
                r.put("score", q.getString("score"));
                r.put("viewAnalysis", p.getBooleanValue("isViewAnalysis"));
                r.put("marked", false);
                r.put("submit", true);
                r.put("wrong", !right);
                return AppServer.ok(r, null);
            }
            case "submitExamPaper": {
                JSONObject log = byId(logs, "id", p.getString("anwserLogId"));
                if (log == null) return null; // not a camp paper's record: the question bank's
                if (!log.getString("account").equals(me)) return AppServer.fail(1, "答题记录不存在");
                log.put("submitted", true);
                if (log.getString("taskId") != null) finished.add(me + "/" + log.getString("taskId"));
                JSONArray questions = byId(exams, "id", log.getString("examId")).getJSONArray("questions");
                int right = rightCount(questions, log);
                JSONObject r = new JSONObject();
                r.put("questionRightCount", right);
                r.put("questionTotalCount", questions.size());
                r.put("correctRate", rate(right, questions.size()).doubleValue());
                r.put("score", String.valueOf(score(questions, log)));
                return AppServer.ok(r, null);
            }
            case "getExamResult": { // knowledge-point quiz result
                if (me == null) return AppServer.fail(401, "请先登录");
                grasp.put(me + "/" + p.getString("knowledgeId"), p.getIntValue("status"));
                return AppServer.ok("已提交", null);
            }
            case "getExamAnswers": {
                JSONObject exam = byId(exams, "id", bare);
                if (exam == null || me == null) return AppServer.fail(1, "试卷不存在");
                JSONObject log = latest(me, bare, true);
                if (log == null) log = latest(me, bare, false);
                return AppServer.ok(paper(bare, exam.getString("name"), exam.getJSONArray("questions"), log), null);
            }
            case "getCampAnswerAnalysis": {
                String examId = AppServer.str(p, "examId");
                JSONObject exam = byId(exams, "id", examId);
                JSONObject log = me == null ? null : latest(me, examId, true);
                if (exam == null || log == null) return AppServer.fail(1, "暂无报告");
                JSONArray questions = exam.getJSONArray("questions");
                int right = rightCount(questions, log), ranking = 1;
                for (Object o : logs) {
                    JSONObject other = (JSONObject) o;
                    if (other.getBooleanValue("submitted") && examId.equals(other.getString("examId")) && !me.equals(other.getString("account"))
                            && other == latest(other.getString("account"), examId, true) && rightCount(questions, other) > right) ranking++;
                }
                JSONObject r = new JSONObject();
                r.put("globalRanking", ranking);
                r.put("accuracyRate", rate(right, questions.size()).toPlainString());
                r.put("totalCount", questions.size());
                r.put("rightCount", right);
                r.put("anwserCount", log.getJSONObject("answers").size());
                return AppServer.ok(r, null);
            }
            case "getCampExamReport": { // a term's entry-test report
                JSONObject c = null;
                for (Object o : camps)
                    for (Object t : ((JSONObject) o).getJSONArray("terms"))
                        if (((JSONObject) t).getString("id").equals(bare)) c = (JSONObject) o;
                JSONObject log = c == null || me == null ? null : latest(me, c.getString("testingExamId"), true);
                if (log == null) return AppServer.fail(1, "暂无报告");
                JSONArray questions = byId(exams, "id", c.getString("testingExamId")).getJSONArray("questions");
                int right = rightCount(questions, log);
                BigDecimal rate = rate(right, questions.size());
                JSONObject r = new JSONObject();
                r.put("avatar", AppServer.url(account.getString("avatar")));
                r.put("nickName", account.getString("nickName"));
                r.put("termName", c.getString("name"));
                r.put("result", rate.compareTo(new BigDecimal(90)) >= 0 ? "优秀" : rate.compareTo(new BigDecimal(75)) >= 0 ? "良好"
                        : rate.compareTo(new BigDecimal(60)) >= 0 ? "及格" : "较差");
                r.put("remark", "答对" + right + "/" + questions.size() + "题,正确率" + rate.toPlainString() + "%");
                return AppServer.ok(r, null);
            }
            case "getKnowledgePoints": {
                List<Object> list = new ArrayList<>();
                // by stage (bare id) or by the exam of their task ({examId})
                Set<String> tasks = new HashSet<>();
                for (Object c : camps)
                    for (Object t : ((JSONObject) c).getJSONArray("terms"))
                        for (Object st : ((JSONObject) t).getJSONArray("stages"))
                            for (Object k : ((JSONObject) st).getJSONArray("tasks"))
                                if (((JSONObject) k).getString("lessonExamId").equals(p.getString("examId"))) tasks.add(((JSONObject) k).getString("id"));
                for (Object o : knowledge) {
                    JSONObject k = (JSONObject) o;
                    if (!k.getString("stageId").equals(bare) && !tasks.contains(k.getString("taskId"))) continue;
                    JSONObject r = new JSONObject();
                    r.put("knowledgeId", k.getString("knowledgeId"));
                    r.put("knowledgeName", k.getString("knowledgeName"));
                    r.put("taskId", k.getString("taskId"));
                    r.put("status", me == null ? 0 : grasp.getOrDefault(me + "/" + k.getString("knowledgeId"), 0));
                    list.add(r);
                }
                return AppServer.ok(list, null);
            }
            default:
                return null;
        }
    }

    /** A camp as the app sees it: joined (buyed) and, with its terms, each task's study time and finish state. */
    private JSONObject camp(JSONObject c, String me, boolean full) {
        JSONObject r = (JSONObject) JSON.toJSON(c.clone());
        r.put("cover", AppServer.url(c.getString("cover")));
        JSONArray mine = me == null ? null : joined.getJSONArray(me);
        r.put("buyed", mine != null && mine.contains(c.getString("id")));
        if (!full) {
            r.remove("terms");
            return r;
        }
        JSONArray terms = JSON.parseArray(c.getJSONArray("terms").toJSONString());
        for (Object t : terms) {
            ((JSONObject) t).put("buyed", r.getBooleanValue("buyed"));
            for (Object s : ((JSONObject) t).getJSONArray("stages"))
                for (Object k : ((JSONObject) s).getJSONArray("tasks")) {
                    JSONObject task = (JSONObject) k;
                    task.put("studyTime", me == null ? 0 : studyTimes.getOrDefault(me + "/" + task.getString("id"), 0));
                    task.put("finished", finished.contains(me + "/" + task.getString("id")));
                }
        }
        r.put("terms", terms);
        return r;
    }

    /** The paper with the log's answers judged against the key (no log: nothing answered). */
    private static JSONObject paper(String id, String name, JSONArray questions, JSONObject log) {
        JSONObject answers = log == null ? new JSONObject() : log.getJSONObject("answers");
        boolean submitted = log != null && log.getBooleanValue("submitted");
        JSONArray items = new JSONArray();
        for (Object o : questions) {
            JSONObject q = (JSONObject) o, item = new JSONObject();
            for (String k : new String[]{"questionId", "type", "typeName", "subject", "score", "refrenceAnswer", "analysis"}) item.put(k, q.get(k));
            item.put("optionUserAnwser", q.getJSONArray("options"));
            item.put("parentSubject", "");
            String ua = answers.getString(q.getString("questionId"));
            item.put("userAnwser", ua == null ? "" : ua);
            item.put("anwsered", ua != null);
            item.put("submit", ua != null || submitted);
            item.put("wrong", ua == null || !judge(q, ua));
            item.put("judgmentScore", ua != null && judge(q, ua) ? q.getString("score") : "0");
            item.put("examinationId", id);
            if (log != null) item.put("anwserLogId", log.getString("id"));
            items.add(item);
        }
        JSONObject r = new JSONObject();
        r.put("examinationId", id);
        r.put("examinationName", name);
        r.put("anwserLogId", log == null ? null : log.getString("id"));
        r.put("submit", submitted);
        r.put("items", items);
        return r;
    }

    /** Choice answers match as sets of letters; fill-in blanks ("###"-joined) and text match ignoring case. */
    static boolean judge(JSONObject q, String answer) {
        String key = q.getString("refrenceAnswer");
        if (answer == null || answer.trim().isEmpty()) return false;
        if (q.getIntValue("type") <= 3) {
            char[] a = answer.toUpperCase().toCharArray(), b = key.toUpperCase().toCharArray();
            Arrays.sort(a);
            Arrays.sort(b);
            return Arrays.equals(a, b);
        }
        String[] a = answer.split("###"), b = key.split("###");
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) if (!a[i].trim().equalsIgnoreCase(b[i].trim())) return false;
        return true;
    }

    private static int rightCount(JSONArray questions, JSONObject log) {
        int n = 0;
        for (Object o : questions) if (judge((JSONObject) o, log.getJSONObject("answers").getString(((JSONObject) o).getString("questionId")))) n++;
        return n;
    }

    private static BigDecimal score(JSONArray questions, JSONObject log) {
        BigDecimal s = BigDecimal.ZERO;
        for (Object o : questions)
            if (judge((JSONObject) o, log.getJSONObject("answers").getString(((JSONObject) o).getString("questionId"))))
                s = s.add(((JSONObject) o).getBigDecimal("score"));
        return s;
    }

    /** Percent right, two decimals at most: 1 of 3 gives 33.33. */
    static BigDecimal rate(int right, int total) {
        if (total == 0) return BigDecimal.ZERO;
        BigDecimal r = new BigDecimal(right * 100).divide(new BigDecimal(total), 2, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0) : r;
    }

    /** The account's newest log of the exam (only submitted ones when asked). */
    private JSONObject latest(String me, String examId, boolean submittedOnly) {
        JSONObject found = null;
        for (Object o : logs) {
            JSONObject l = (JSONObject) o;
            if (me.equals(l.getString("account")) && examId.equals(l.getString("examId"))
                    && (!submittedOnly || l.getBooleanValue("submitted"))) found = l;
        }
        return found;
    }

    private static JSONObject byId(JSONArray list, String key, String id) {
        if (list == null || id == null) return null;
        for (Object o : list) if (id.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }
}
