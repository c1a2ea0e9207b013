package app.api;

import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamSubject;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.bean.TestAnswer;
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

    ApiCall<ArrayList<ChapterPractice>> getChapterPractices(String json);

    ApiCall<ExamPager> getExamPager(String json);

    ApiCall<ExamPager> getExamPagerDetail(String json);

    ApiCall<TestAnswer> getTestAnswer(String json);

    ApiCall<String> addFavorites(String json);

    ApiCall<String> removeFavorites(String json);

    ApiCall<ExamTestPagerCommitResult> submitExamPaper(String json);

    ApiCall<String> getExamResult(String json);

    ApiCall<ArrayList<ExamPager>> getExamPagerList(String json);

    ApiCall<ExamPager> getExamPagerInfo(String json);

    ApiCall<ExamPager> getExamPagerScore(String json);

    ApiCall<ExamDetailBean> startExam(String json);

    ApiCall<ExamDetailBean> startFavoriteExam(String json);

    ApiCall<ExamDetailBean> startErrorBookExam(String json);

    ApiCall<ExamDetailBean> getAnswerCard(String json);

    ApiCall<AnswerResultBean> submitAnswer(String json);

    ApiCall<ExamSubject> getExamSubjects(String json);
}
