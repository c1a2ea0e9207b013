/*
 * Lists the server endpoints that ApiClient's proxy serves. A one-argument method posts its JSON
 * to app_url plus its own name. Renaming it therefore changes its URL, and two methods share a
 * path only by sharing a name. post, request, postJson and uploadFile take the path as their first
 * argument, and uploadFile's part is sent as JSON with the file's name and base64 bytes. Each
 * return type's type argument is what ApiClient passes to ApiCall as the answer's type; a raw
 * ApiCall passes Object.
 */
package app.api;

import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.ComboCourse;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamSubject;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.CampExamTestingReport;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.CampVideoInfo;
import com.zx.zxjy.bean.CampVideoText;
import com.zx.zxjy.bean.KnowledgePoint;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.MyQAInfo;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.Freedback;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.bean.UserLearnStatistics;
import com.zx.zxjy.bean.CampCategory;
import com.zx.zxjy.bean.Classes;
import com.zx.zxjy.bean.ClassesNotice;
import com.zx.zxjy.bean.ClassesPhases;
import com.zx.zxjy.bean.ClassesTask;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.pay.wxpay.WXPayData;

import java.util.ArrayList;

import network.ApiCall;
import okhttp3.MultipartBody;

/**
 * The server's endpoints. A named method posts its JSON to the path of its own name; post,
 * request and postJson post to the path given.
 */
public interface ApiService {
    /**
     * Raw return type, so the answer's type is Object. request and postJson reach the proxy the
     * same way, and all three post json to app_url + path.
     */
    ApiCall post(String path, String json);

    ApiCall request(String path, String json);

    ApiCall postJson(String path, String json);

    /**
     * Posts to app_url + "getAppVersion"; the answer's type is APPVersion.
     */
    ApiCall<APPVersion> getAppVersion(String json);

    ApiCall<ArrayList<BannerAD>> getBannerList(String json);

    ApiCall<ArrayList<Subject>> getSubjects(String json);

    ApiCall<ArrayList<StudyRecord>> getStudyRecordHistory(String json);

    ApiCall<UserLearnStatistics> getUserLearnStatistics(String json);

    /**
     * prepay, getPayResult and the other String results pass String as the answer's type.
     */
    ApiCall<String> prepay(String json);

    ApiCall<String> getPayResult(String json);

    ApiCall<String> updateAppointment(String json);

    ApiCall<LiveAppointment> getLiveAppointment(String json);

    /**
     * checkCampStatus, like checkStatus and getClassesTaskStatus, passes Boolean as the answer's
     * type.
     */
    ApiCall<Boolean> checkCampStatus(String json);

    /**
     * login, loginByCode and getLoginToken post to three different paths but share the LoginData
     * answer type.
     */
    ApiCall<LoginData> login(String json);

    ApiCall<LoginData> loginByCode(String json);

    ApiCall<LoginData> getLoginToken(String json);

    ApiCall<ArrayList<Course>> getMyCourse(String json);

    ApiCall<ComboCourse> getComboCourse(String json);

    ApiCall<String> addNote(String json);

    /**
     * getLiveInfo answers with one LiveInfo, while getLiveList answers with a list of them.
     */
    ApiCall<LiveInfo> getLiveInfo(String json);
    ApiCall<String> getQAText(String json);

    ApiCall<String> getQAMessage(String json);

    ApiCall<QAInfo> getQAInfo(String json);

    ApiCall<String> getQAStatus(String json);

    /**
     * getQAListJson takes its answer as a String, while getQAList and getQAPage pass
     * ArrayList<QAInfo>.
     */
    ApiCall<String> getQAListJson(String json);

    ApiCall<ArrayList<QAInfo>> getQAList(String json);

    ApiCall<ArrayList<QAInfo>> getQAPage(String json);

    ApiCall<ArrayList<MyQAInfo>> getMyQAList(String json);

    /**
     * Raw return type: the answer's type is Object, as for getSimpleData.
     */
    ApiCall getCategoryRaw(String json);

    ApiCall<ArrayList<Category>> getCategories(String json);

    /** Posts the file part to the path given. */
    ApiCall<String> uploadFile(String path, MultipartBody.Part part);
    ApiCall<ArrayList<Course>> getHomeCourses(String json);

    ApiCall<ArrayList<Category>> getHomeCategories(String json);

    ApiCall<ArrayList<BannerAD>> getHomeBanners(String json);

    ApiCall<ArrayList<Course>> getCourses(String json);

    ApiCall<ArrayList<TeacherInfo>> getTeachers(String json);


    ApiCall<ArrayList<LiveVideoInfo>> getLiveVideos(String json);

    ApiCall<ArrayList<Category>> getLiveCategories(String json);

    ApiCall<ArrayList<LiveInfo>> getLiveList(String json);

    ApiCall<ArrayList<TeacherInfo>> getLiveTeachers(String json);
    ApiCall<ArrayList<OrderInfo>> getOrderList(String json);

    ApiCall<ArrayList<ExchangeCourse>> getExchangeCourses(String json);

    ApiCall<String> getExchangeCourseText(String json);

    ApiCall<ArrayList<Freedback>> getFeedbackList(String json);
    /**
     * Each endpoint here, like those above, goes to app_url plus its method name; getCampList, for
     * example, posts to app_url + "getCampList".
     */
    ApiCall<ArrayList<ChapterPractice>> getChapterPractices(String json);
    // training camps
    ApiCall<ArrayList<Camp>> getCampList(String json);

    ApiCall<Camp> getCamp(String json);

    ApiCall<String> getCampString(String json);

    ApiCall<String> getCampText(String json);

    /**
     * getCampVideoInfo and getCampVideoDetail share the CampVideoInfo answer type but post to
     * their own paths.
     */
    ApiCall<CampVideoInfo> getCampVideoInfo(String json);

    ApiCall<CampVideoInfo> getCampVideoDetail(String json);

    ApiCall<ArrayList<StudyRecord>> getStudyRecords(String json);

    ApiCall<Boolean> checkStatus(String json);

    ApiCall<CampVideoText> getCampVideoText(String json);

    ApiCall<CampExamTestingReport> getCampExamReport(String json);

    ApiCall<ArrayList<KnowledgePoint>> getKnowledgePoints(String json);

    // exams
    ApiCall<ExamTestPagerCommitResult> submitExamPaper(String json);

    ApiCall<String> getExamResult(String json);

    ApiCall<ExamPager> getExamPager(String json);

    ApiCall<ExamPager> getExamPagerDetail(String json);

    ApiCall<TestAnswer> getTestAnswer(String json);

    ApiCall<String> addFavorites(String json);

    ApiCall<String> removeFavorites(String json);



    /**
     * Answers with a list of ExamPager, while getExamPagerInfo, getExamPagerScore and
     * getExamPagerDetail each give a single one.
     */
    ApiCall<ArrayList<ExamPager>> getExamPagerList(String json);

    ApiCall<ExamPager> getExamPagerInfo(String json);

    ApiCall<ExamPager> getExamPagerScore(String json);

    /**
     * startExam, startFavoriteExam and startErrorBookExam post to three paths, and all answer with
     * ExamDetailBean, as getAnswerCard does.
     */
    ApiCall<ExamDetailBean> startExam(String json);

    ApiCall<ExamDetailBean> startFavoriteExam(String json);

    ApiCall<ExamDetailBean> startErrorBookExam(String json);

    ApiCall<ExamDetailBean> getAnswerCard(String json);

    ApiCall<AnswerResultBean> submitAnswer(String json);

    /**
     * getExamSubjects passes a single ExamSubject, not a list.
     */
    ApiCall<ExamSubject> getExamSubjects(String json);
    ApiCall<ExamPager> getExamAnswers(String json);

    ApiCall<CampTestPagerAnswerResultAnalysis> getCampAnswerAnalysis(String json);

    // classes
    ApiCall<ArrayList<Classes>> getClassList(String json);

    ApiCall<ArrayList<ClassesNotice>> getClassNotices(String json);

    ApiCall<ArrayList<ClassesPhases>> getClassPhases(String json);

    ApiCall<ArrayList<ClassesTask>> getClassesTasks(String json);

    ApiCall<Boolean> getClassesTaskStatus(String json);

    ApiCall<ArrayList<CampCategory>> getCampCategories(String json);

    ApiCall<Course> getCourse(String json);

    /**
     * getText, getCampText and getCampString are three separate paths that all pass String.
     */
    ApiCall<String> getText(String json);
    ApiCall<LiveVideoConfig> getLiveVideoConfig(String json);

    ApiCall<ArrayList<AssistantTeacherChatHistory>> getTeacherChatHistory(String json);

    ApiCall<ArrayList<Coupon>> getCoupons(String json);

    ApiCall<ArrayList<Coupon>> getProductCoupons(String json);

    ApiCall<OrderInfo> getOrderInfo(String json);

    ApiCall<WXPayData> getWxPayData(String json);

    ApiCall<String> cancelOrder(String json);

    ApiCall<LiveRewardOrder> getLiveRewardOrder(String json);

    /**
     * Raw like getCategoryRaw: the answer is passed as Object.
     */
    ApiCall getSimpleData(String json);
}
