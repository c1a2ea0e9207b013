/*
 * Robolectric tests that drive the camp screens end to end inside one ActivityCamp, answered by
 * the server AppTestBase starts. The helpers log a user in by writing the preference keys
 * CommonUtils.isLogin reads and open ActivityCamp at a chosen fragment. They then step through the
 * fragment stack with top, tapRow and confirm, running the main looper until each answer arrives
 * before asserting. The tests depend on the server's fixed data: three camps in the list, fixed
 * answer keys and user 10002 already in camp 301.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.activity.ActivityOrderPreview;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.ExamPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.course.CampDescFragment;
import app.course.CampDetailFragment;
import app.course.CampExamFragment;
import app.course.CampExamPagerFragment;
import app.course.CampExamReportFragment;
import app.course.CampLearnReportFragment;
import app.course.CampListFragment;
import app.course.CampTestReportFragment;
import app.course.ArticleFragment;
import app.course.CourseFragment;
import app.course.KnowledgeDetailFragment;
import app.course.KnowledgePointFragment;
import app.ui.KnowledgeGraspDialog;
import bus.EventBus;
import cn.sharesdk.framework.ShareSDK;
import fa.ChatMessageWrapper;
import io.reactivex.plugins.RxJavaPlugins;
import cn.sharesdk.wechat.friends.Wechat;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import org.robolectric.shadows.ShadowToast;
import server.CampModule;
import app.course.CampStudyFragment;
import app.course.CampStudyFragment2;
import app.course.KnowledgePointFragment2;
import app.course.ExamQuestionFragment;
import app.ui.TipDialog;
import prompt.PromptDialog;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CampTest extends AppTestBase {

    /**
     * Writes both keys isLogin checks, the flag and the JSON of a LoginData. Later reads of the
     * login data then return this id.
     */
    static void logIn(String id) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName("13800000000");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

    /**
     * ActivityCamp takes the first fragment to show by its canonical class name under key_type and
     * the id under key_data. A null id is put as a null extra.
     */
    static ActivityCamp open(Class<?> page, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCamp.class)
                .putExtra("key_type", page.getCanonicalName()).putExtra("key_data", id);
        return launch(ActivityCamp.class, intent).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T top(ActivityCamp camp) {
        idleFor(50);
        return (T) camp.topFragment();
    }

    static void tapRow(RecyclerView list, int position) {
        // A row binds only after the adapter has data and a layout pass has run, so it waits for
        // the view holder rather than for the data alone.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void confirm(Dialog dialog) {
        // Finds the button by the prompt layout's confirm id, so it suits PromptDialog only. The
        // idle lets the listener's follow-up work run.
        dialog.findViewById(R.id.tv_prompt_confirm).performClick();
        idleFor(50);
    }

    /**
     * Goes from the camp list to a description page. Rows 0 and 1 are the free and the paid camp
     * the tests use, and each step waits for its fragment's camp before the next tap.
     */
    static CampDescFragment openDesc(ActivityCamp camp, int row) {
        CampListFragment list = top(camp);
        waitFor(() -> list.adapter.getData().size() == 3);
        tapRow(list.binding.recyclerView, row);
        CampDetailFragment detail = top(camp);
        waitFor(() -> detail.camp != null);
        detail.binding.btnDesc.performClick();
        CampDescFragment desc = top(camp);
        waitFor(() -> desc.camp != null);
        return desc;
    }

    /** Job 1: my camps → detail → join the free camp; the ended one shows its tip. */
    @Test
    public void joinFreeCamp() {
        logIn("10001");
        ActivityCamp camp = open(CampListFragment.class, null);
        CampListFragment list = top(camp);
        waitFor(() -> list.adapter.getData().size() == 3);
        // Row 2 is the ended camp. Tapping it shows a TipDialog instead of pushing the detail
        // page, which is why openDesc can still start from the list afterwards.
        tapRow(list.binding.recyclerView, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        CampDescFragment desc = openDesc(camp, 0);
        assertEquals("免费入营", desc.binding.btnJoin.getText().toString());
        desc.binding.btnJoin.performClick();
        // The join goes to the server first, so this wait covers both the request and the
        // confirmation dialog appearing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm(ShadowDialog.getLatestDialog());
        CampDetailFragment detail = top(camp);
        // After confirming, the detail page must hold the camp as bought and show the entry-test
        // button that goes with it.
        waitFor(() -> detail.camp.isBuyed());
        assertEquals(View.VISIBLE, detail.binding.btnTest.getVisibility());
    }

    /** A paid camp goes to the order preview with the camp as goods; a guest goes to login. */
    @Test
    public void paidCampAndGuest() {
        logIn("10001");
        CampDescFragment desc = openDesc(open(CampListFragment.class, null), 1);
        assertEquals("报名入营", desc.binding.btnJoin.getText().toString());
        desc.binding.btnJoin.performClick();
        // started launches the next queued intent for this class, so the preview is built from
        // exactly the intent the join button sent.
        ActivityOrderPreview preview = started(ActivityOrderPreview.class);
        assertNotNull(preview);
        // Checks the exact goods line: the camp's name, quantity 1 and its price of 99.
        assertEquals("税法冲刺特训营  x1  ¥99", preview.binding.tvGoods.getText().toString());

        // Only the flag is cleared while the login data stays. isLogin needs both, so the same
        // button now leads to login.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", false);
        desc.binding.btnJoin.performClick();
        idleFor(50);
        assertNotNull(started(ActivityUserLogin.class));
    }

    /**
     * Opens row 0 of the detail page's task list, the study page the task tests work on.
     */
    static CampStudyFragment study(ActivityCamp camp) {
        CampDetailFragment detail = top(camp);
        waitFor(() -> detail.camp != null);
        tapRow(detail.binding.recyclerView, 0);
        return top(camp);
    }

    /**
     * The exam tab swaps its child in flContent from pager to report and back. This waits for a
     * pager there and then for its data, so calling it again after a swap returns the new pager.
     */
    static CampExamPagerFragment examPager(CampExamFragment exam) {
        waitFor(exam::isAdded);
        waitFor(() -> exam.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof CampExamPagerFragment);
        CampExamPagerFragment pager = (CampExamPagerFragment) exam.getChildFragmentManager().findFragmentById(R.id.flContent);
        waitFor(() -> pager.pager != null);
        return pager;
    }

    /**
     * Jumps without smooth scroll. The page fragment is then found by the "f" plus position tag
     * that the pager's fragment adapter gives it.
     */
    static ExamQuestionFragment page(CampExamPagerFragment pager, int i) {
        pager.binding.questionPager.setCurrentItem(i, false);
        waitFor(() -> pager.getChildFragmentManager().findFragmentByTag("f" + i) != null);
        ExamQuestionFragment page = (ExamQuestionFragment) pager.getChildFragmentManager().findFragmentByTag("f" + i);
        idleFor(50);
        return page;
    }

    /** Job 3: answer two of three, submit past the warning; the report comes from the key; analysis and redo. */
    @Test
    public void takeCampExam() {
        logIn("10001");
        CampStudyFragment study = study(open(CampDetailFragment.class, "301"));
        study.binding.viewPager.setCurrentItem(2, false);
        idleFor(100);
        // Index 2 of the study page's fragments is the exam tab, made current just above.
        CampExamFragment exam = (CampExamFragment) study.fragments.get(2);
        CampExamPagerFragment pager = examPager(exam);
        assertEquals(3, pager.pager.getItems().size());

        tapRow(page(pager, 0).binding.rvOptions, 0);          // A: right
        waitFor(() -> pager.pager.getItems().get(0).isAnwsered());
        tapRow(page(pager, 1).binding.rvOptions, 0);          // A: wrong (key B)
        waitFor(() -> pager.pager.getItems().get(1).isAnwsered());
        assertTrue(pager.pager.getItems().get(1).isWrong());

        pager.binding.submitButton.performClick();            // the third is left unanswered
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("有题目未作答,是否确认交卷?", ((TextView) warning.findViewById(R.id.tv_prompt_title)).getText().toString());
        confirm(warning);
        waitFor(() -> exam.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof CampExamReportFragment);
        CampExamReportFragment report = (CampExamReportFragment) exam.getChildFragmentManager().findFragmentById(R.id.flContent);
        // One right out of three, with the unanswered question still counted in the total: 1 / 3
        // shown with two decimals is 33.33.
        waitFor(() -> "33.33".equals(report.binding.tvAccuracy.getText().toString()));
        assertEquals("1", report.binding.tvRightCount.getText().toString());
        assertEquals("1", report.binding.tvWrongCount.getText().toString());
        assertEquals("3", report.binding.tvTotalCount.getText().toString());
        assertEquals("2", report.binding.tvRanking.getText().toString());   // 10002 answered all three right

        report.binding.btnParsing.performClick();             // analysis: the stored answers
        CampExamPagerFragment analysis = examPager(exam);
        assertEquals("A", analysis.pager.getItems().get(1).getUserAnwser());
        assertEquals(View.VISIBLE, page(analysis, 1).binding.layoutAnalysis.getVisibility());
        // extraButton on the analysis pager leads back to a report, and that report's btnTryAgain
        // starts the redo.
        analysis.binding.extraButton.performClick();
        idleFor(100);
        CampExamReportFragment again = (CampExamReportFragment) exam.getChildFragmentManager().findFragmentById(R.id.flContent);
        again.binding.btnTryAgain.performClick();             // redo: a fresh paper
        CampExamPagerFragment redo = examPager(exam);
        assertFalse(redo.pager.getItems().get(0).isAnwsered());
    }

    /** Job 2: a task's tabs (article, course, exam, weak points), previous/next; leaving uploads the study time. */
    @Test
    public void studyTask() {
        logIn("10001");
        ActivityCamp camp = open(CampDetailFragment.class, "301");
        CampStudyFragment study = study(camp);
        // The activity title follows the opened task's name.
        assertEquals("会计要素", camp.binding.tvTitle.getText().toString());
        assertEquals(4, study.binding.tabLayout.getTabCount());
        assertEquals("补短板", study.binding.tabLayout.getTabAt(3).getText().toString());
        ArticleFragment article = (ArticleFragment) study.fragments.get(0);
        // The article's binding is null until its view exists, so the wait checks it before
        // reading the text.
        waitFor(() -> article.binding != null && article.binding.tvContent.getText().toString().startsWith("会计要素包括"));

        study.binding.btnNext.performClick();
        idleFor(100);
        assertEquals(1, study.binding.viewPager.getCurrentItem());
        CourseFragment course = (CourseFragment) study.fragments.get(1);
        waitFor(() -> course.video != null);
        assertEquals("会计要素精讲", course.binding.tvName.getText().toString());
        course.binding.btnPlay.performClick();
        ActivityCoursePlayer player = started(ActivityCoursePlayer.class);
        assertEquals("C1", player.getIntent().getStringExtra("key_data"));
        study.binding.btnPrevious.performClick();
        idleFor(100);
        assertEquals(0, study.binding.viewPager.getCurrentItem());

        // Stays more than a second on the page, so the study time sent when the page stops reaches
        // at least 1 for user 10001 and task K1.
        idleFor(1100);
        camp.onBackPressed();                                 // the page stops: its time goes up
        waitFor(() -> CampModule.studyTime("10001", "K1") >= 1);
    }

    /** Posts event 4098 (go to the exam): what Rx could not deliver. */
    static List<Throwable> postExamEvent() {
        // RxJavaPlugins' error handler receives errors Rx could not deliver to a subscriber.
        // Collecting them lets a test assert there were none, and reset in finally restores the
        // default handler for later tests.
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            EventBus.getInstance().post(4098, true);
            idleFor(100);
        } finally {
            RxJavaPlugins.reset();
        }
        return uncaught;
    }

    /** Event 4098 turns a task's study pages to the exam tab. */
    @Test
    public void studyPagesGoToTheExamTab() {
        logIn("10001");
        ActivityCamp camp = open(CampDetailFragment.class, "301");
        CampStudyFragment study = study(camp);
        // "[]" is the empty list's toString: the event was handled without an undeliverable error,
        // and the pager moved to index 2, the exam tab.
        assertEquals("[]", postExamEvent().toString());
        assertEquals(2, study.binding.viewPager.getCurrentItem());
    }

    /** Multiple choice: the letters count as a set, whatever order they were picked in. */
    @Test
    public void multipleChoiceInAnyOrder() {
        logIn("10001");
        CampStudyFragment study = study(open(CampDetailFragment.class, "301"));
        study.binding.viewPager.setCurrentItem(2, false);
        CampExamPagerFragment pager = examPager((CampExamFragment) study.fragments.get(2));
        ExamQuestionFragment multi = page(pager, 2);
        // Taps option 2 before option 0, against their letter order, then submits. The answer must
        // still not be marked wrong.
        tapRow(multi.binding.rvOptions, 2);
        tapRow(multi.binding.rvOptions, 0);
        multi.binding.btnSubmit.performClick();
        waitFor(() -> pager.pager.getItems().get(2).isAnwsered());
        assertFalse(pager.pager.getItems().get(2).isWrong());
    }

    /**
     * Answers question i with option options[i], one tap each, waiting for every answer to
     * register. The all-answered prompt then appears and is confirmed, so this only suits papers
     * answered in full.
     */
    static void answerAll(CampExamPagerFragment pager, int... options) {
        for (int i = 0; i < options.length; i++) {
            int q = i;
            tapRow(page(pager, i).binding.rvOptions, options[i]);
            waitFor(() -> pager.pager.getItems().get(q).isAnwsered());
        }
        Dialog done = ShadowDialog.getLatestDialog();       // all answered: hand in?
        assertEquals("已做完所有试题,是否交卷?", ((TextView) done.findViewById(R.id.tv_prompt_title)).getText().toString());
        confirm(done);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Job 4: a weak point's quiz, scored on the device: below 60% not grasped, redo, then grasped. */
    @Test
    public void knowledgeQuiz() {
        logIn("10002");                                       // has joined camp 301
        ActivityCamp camp = open(CampDetailFragment.class, "301");
        CampStudyFragment study = study(camp);
        study.binding.viewPager.setCurrentItem(3, false);
        KnowledgePointFragment points = (KnowledgePointFragment) study.fragments.get(3);
        waitFor(() -> points.adapter != null && points.adapter.getData().size() == 2);
        // Neither of the two weak points is grasped yet, so the count starts at 0.
        assertEquals("0", points.binding.tvGraspCount.getText().toString());
        tapRow(points.binding.recyclerView, 0);
        KnowledgeDetailFragment detail = top(camp);
        assertEquals("资产的定义", detail.binding.tvTitle.getText().toString());
        detail.binding.btnStart.performClick();
        CampExamPagerFragment quiz = top(camp);
        waitFor(() -> quiz.pager != null);

        answerAll(quiz, 0, 0);                                // right, wrong: 50%
        Dialog grasp = ShadowDialog.getLatestDialog();
        assertTrue(grasp instanceof KnowledgeGraspDialog);
        assertEquals("未掌握", text(grasp, R.id.tvTitle));
        // One right of two gives 50, shown with a space before the percent sign. That is under 60,
        // so the title is the not-grasped one.
        assertEquals("50 %", text(grasp, R.id.tvAccuracy));
        quiz.binding.answerCardButton.performClick();
        quiz.answerCardPopup.dismiss();
        // btnRepet restarts the quiz inside the same pager fragment: its answers are cleared
        // rather than a new fragment being pushed.
        grasp.findViewById(R.id.btnRepet).performClick();
        waitFor(() -> !quiz.pager.getItems().get(0).isAnwsered());
        quiz.binding.answerCardButton.performClick();        // the card is the new attempt's
        // Row 1 of the answer card must wrap the very same item object as question 0 of the new
        // attempt, not an item left over from the earlier attempt.
        assertSame(quiz.pager.getItems().get(0), ((ChatMessageWrapper<?>) quiz.answerCardAdapter.getData().get(1)).getData());
        quiz.answerCardPopup.dismiss();

        answerAll(quiz, 0, 1);
        grasp = ShadowDialog.getLatestDialog();
        assertEquals("已掌握", text(grasp, R.id.tvTitle));
        assertEquals("2", text(grasp, R.id.tvRightCount));
        assertEquals("100 %", text(grasp, R.id.tvAccuracy));
        // Although the score is worked out on the device, the grasp result still reaches the
        // server: 1 for user 10002 and point N1.
        waitFor(() -> CampModule.grasp("10002", "N1") == 1);
    }

    /**
     * In this setup the share ends in the failure toast. The path handed to the share platform is
     * still recorded under wxPath, and that recorded path is what gets checked.
     */
    static void waitShareToast(String path) {
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(path, ShareSDK.getPlatform(Wechat.NAME).lastShared.get("wxPath"));
    }

    /** Job 4: the entry test's report (key_type 5) and a task's learn report show and share. */
    @Test
    public void testAndLearnReports() {
        logIn("10002");
        ActivityCamp camp = open(CampDetailFragment.class, "301");
        CampDetailFragment detail = top(camp);
        waitFor(() -> detail.camp != null);
        detail.binding.btnTest.performClick();
        CampExamPagerFragment test = top(camp);
        waitFor(() -> test.pager != null);
        answerAll(test, 0, 1);                                // A, 错: both right
        waitFor(() -> camp.topFragment() instanceof CampTestReportFragment);
        CampTestReportFragment report = top(camp);
        // Two of two right gives the top grade, whose text is split over tvResultFirst and
        // tvResultSecond.
        waitFor(() -> "优".equals(report.binding.tvResultFirst.getText().toString()));
        assertEquals("秀", report.binding.tvResultSecond.getText().toString());
        assertEquals("答对2/2题,正确率100%", report.binding.tvRemark.getText().toString());
        report.binding.btnShare.performClick();
        // The shared path carries the camp id 301 and shareType 1.
        waitShareToast("pages/train?id=301&shareType=1");

        camp.onBackPressed();
        tapRow(detail.binding.recyclerView, 0);               // the task, then its learn report
        idleFor(100);
        // The learn report is pushed by hand with key_data the exam E1, key_obj the task K1 and
        // key_obj2 the study time. 7200 shows as 2 study hours, since 7200 / 3600 = 2.
        CampLearnReportFragment learn = new CampLearnReportFragment();
        Bundle args = new Bundle();
        args.putString("key_data", "E1");
        args.putString("key_obj", "K1");
        args.putInt("key_obj2", 7200);
        learn.setArguments(args);
        camp.pushFragment(camp.topFragment(), learn);
        waitFor(() -> learn.examPager != null && "100".equals(learn.binding.tvAccuracy.getText().toString()));
        assertEquals("1", learn.binding.tvRanking.getText().toString());
        assertEquals("2", learn.binding.tvStudyHours.getText().toString());
        ExamPager none = new ExamPager();
        none.setItems(new ArrayList<>());
        learn.showExamPager(none);                            // a paper without questions: no card rows
        assertEquals(0, learn.questionAdapter.getData().size());
        // Clears the earlier failure toast, so the wait sees the toast from this share rather than
        // the one from the test report.
        ShadowToast.reset();
        learn.binding.btnShare.performClick();
        waitShareToast("pages/train?id=301&shareType=1");
    }

    /** A live lesson's study pages (CampStudyFragment2): preview, course, exercise, weak points of its exam. */
    @Test
    public void lessonStudyPages() {
        logIn("10002");
        ActivityCamp camp = open(CampDetailFragment.class, "301");
        CampStudyFragment2 lesson = new CampStudyFragment2();
        Bundle args = new Bundle();
        args.putString("key_title", "会计要素直播");
        args.putInt("video_type", 1);
        args.putString("video_id", "C1");
        args.putString("exam_id", "E1");
        args.putString("exam_name", "会计要素练习");
        lesson.setArguments(args);
        // The source id is set before the push, alongside the arguments that pick the video C1 and
        // the exam E1.
        lesson.setSourceId("A1");
        camp.pushFragment(camp.topFragment(), lesson);
        idleFor(100);
        assertEquals(4, lesson.binding.tabLayout.getTabCount());
        assertEquals("做题", lesson.binding.tabLayout.getTabAt(2).getText().toString());
        lesson.binding.viewPager.setCurrentItem(3, false);
        KnowledgePointFragment2 weak = (KnowledgePointFragment2) lesson.fragments.get(3);
        waitFor(() -> weak.adapter != null && weak.adapter.getData().size() == 2);
        // The lesson's weak points come from its exam E1, and the total shows both rows.
        assertEquals("2", weak.binding.totalCountText.getText().toString());

        assertEquals("[]", postExamEvent().toString());
        // The check here is by tab title: the event must bring the lesson page to its exercise
        // tab, the one asserted at index 2 above.
        assertEquals("做题", lesson.binding.tabLayout.getTabAt(lesson.binding.viewPager.getCurrentItem()).getText().toString());
    }
}
