package app.api;

import com.tianhuaedu.app.common.bean.BannerAD;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.CampExamTestingReport;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.CampVideoInfo;
import com.zx.zxjy.bean.CampVideoText;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.KnowledgePoint;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.bean.UserLearnStatistics;

import java.util.ArrayList;

import network.ApiCall;

/**
 * The server's endpoints. A named method posts its JSON to the path of its own name; post,
 * request and postJson post to the path given.
 */
public interface ApiService {
    ApiCall post(String path, String json);

    ApiCall request(String path, String json);

    ApiCall postJson(String path, String json);

    ApiCall<APPVersion> getAppVersion(String json);

    ApiCall<ArrayList<BannerAD>> getBannerList(String json);

    ApiCall<ArrayList<Subject>> getSubjects(String json);

    ApiCall<ArrayList<StudyRecord>> getStudyRecordHistory(String json);

    ApiCall<UserLearnStatistics> getUserLearnStatistics(String json);

    ApiCall<String> prepay(String json);

    ApiCall<String> getPayResult(String json);

    ApiCall<String> updateAppointment(String json);

    ApiCall<LiveAppointment> getLiveAppointment(String json);

    ApiCall<Boolean> checkCampStatus(String json);

    ApiCall<LoginData> login(String json);

    ApiCall<LoginData> loginByCode(String json);

    ApiCall<LoginData> getLoginToken(String json);

    // training camps
    ApiCall<ArrayList<Camp>> getCampList(String json);

    ApiCall<Camp> getCamp(String json);

    ApiCall<String> getCampString(String json);

    ApiCall<String> getCampText(String json);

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

    ApiCall<ExamPager> getExamAnswers(String json);

    ApiCall<CampTestPagerAnswerResultAnalysis> getCampAnswerAnalysis(String json);

    ApiCall<TestAnswer> getTestAnswer(String json);
}
