/*
 * Robolectric tests of the question bank: chapter practice, timed mock papers, typed answers, and
 * the practice screen's daily, wrong-question, favourite, answer-card and mode features. The login
 * state is written straight into shared preferences, and the screens are reached through the main
 * screen's question bank tab or launched directly with intent extras. The helpers page and answer
 * drive the exam pager's ViewPager2 pages, get reads fields of the practice screen by reflection,
 * and dialog and dialogText read the latest prompt dialog. Counts, scores and question ids
 * asserted here depend on the server data for user 10001 and subject 11.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityExamPager;
import com.zx.zxjy.activity.ActivityExerciseChapterPractice;
import com.zx.zxjy.activity.ActivityExerciseDailyPractice;
import com.zx.zxjy.activity.ActivityExerciseFallibility;
import com.zx.zxjy.activity.ActivityExerciseMockTest;
import com.quaberio.kjjl.ui.qb.QBCardActivity;
import com.quaberio.kjjl.ui.qb.QBExamLxActivity;
import com.quaberio.kjjl.ui.qb.fragment.QBExamLxFragment;
import com.quaberio.kjjl.ui.qb.model.ExamBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.ExamPagerQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.course.ChapterPracticeFragment;
import app.course.ExamEntryFragment;
import app.course.ExamQuestionFragment2;
import app.course.SubjectPagerFragment;
import util.SpUtils;
import com.education.qihuivideo.R;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTestBase {

    /**
     * Writes the keys the app reads to decide it is logged in: the flag, the login data as
     * fastjson JSON, and the chosen subject. It must run before an activity is launched, or that
     * activity starts as a guest.
     */
    private static void logIn() {
        LoginData data = new LoginData();
        data.setId("10001");
        data.setUserName("13800000000");
        data.setPhone("13800000000");
        data.setImToken("im_10001");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
        // Subject 11 decides which question bank the entries load. The guest test sets only this
        // key.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
    }

    /**
     * Waits until the adapter has more than position items, then forces a measure and layout at a
     * fixed 1080×1920 size so findViewHolderForAdapterPosition can return the row. A row lying
     * below that height would still have no holder, and the click would throw.
     */
    private static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The question page showing at this index, once its view is made. */
    private static ExamQuestionFragment2 page(ActivityExamPager exam, int index) {
        // Passing false switches the page at once, with no smooth scroll to wait through.
        exam.binding.viewPager.setCurrentItem(index, false);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position with default ids. The wait needs both the fragment and its view,
        // because the bindings read below exist only after the view is made.
        waitFor(() -> exam.getSupportFragmentManager().findFragmentByTag("f" + index) != null
                && exam.getSupportFragmentManager().findFragmentByTag("f" + index).getView() != null);
        return (ExamQuestionFragment2) exam.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /**
     * Taps each option index in the given order, then confirms and waits until the question is
     * marked answered. For example, answer(exam, 1, 2, 0, 1) taps the third, first and second
     * options, and the test expects this to be judged right regardless of tap order.
     */
    private static ExamQuestionFragment2 answer(ActivityExamPager exam, int index, int... options) {
        ExamQuestionFragment2 page = page(exam, index);
        for (int option : options) tapRow(page.binding.rvOptions, option);
        page.binding.btnConfirm.performClick();
        waitFor(() -> exam.pager.getItems().get(index).isAnwsered());
        return page;
    }

    /**
     * Each call taps the question bank tab, then the chapter entry, which starts a new
     * chapter-practice host. Its first fragment is the chapter list, returned once all three
     * chapters have loaded, so calling this again re-reads the counts from the server.
     */
    private static ChapterPracticeFragment openChapters(ActivityMain main) {
        main.binding.llQuestionBank.performClick();
        idleFor(100);
        ((ExamEntryFragment) main.questionBankFragment).binding.zjlx.performClick();
        ActivityExerciseChapterPractice host = started(ActivityExerciseChapterPractice.class);
        idleFor(100);
        ChapterPracticeFragment chapters = (ChapterPracticeFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> chapters.practiceAdapter.getData().size() == 3);
        return chapters;
    }

    /**
     * Lays out the list at the fixed size for the same reason as tapRow, then reads the row's
     * count text.
     */
    private static String countText(ChapterPracticeFragment chapters, int position) {
        RecyclerView list = chapters.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.education.qihuivideo.R.id.tvCount)).getText().toString();
    }

    /** Job 1: tab → chapter practice → three answers judged by the key (one wrong) → favourite one. */
    @Test
    public void chapterPracticeAnswersAreJudgedByTheKeyAndAQuestionIsFavourited() {
        logIn();
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        ChapterPracticeFragment chapters = openChapters(main);
        assertEquals("第一章 会计概述", chapters.practiceAdapter.getData().get(0).getName());
        // The count reads answered over total. It starts at 0/4, and after three answers it reads
        // 3/4 at the end of the test.
        assertEquals("0/4", countText(chapters, 0));
        tapRow(chapters.binding.recyclerView, 0);
        ActivityExamPager exam = started(ActivityExamPager.class);
        waitFor(() -> exam.pager != null);
        assertEquals("第一章 会计概述", exam.binding.tvTitle.getText().toString());

        ExamQuestionFragment2 single = answer(exam, 0, 0);
        ExamQuestionFragment2 multiple = answer(exam, 1, 2, 0, 1);
        ExamQuestionFragment2 trueFalse = answer(exam, 2, 0);
        ExamPagerQuestion q0 = exam.pager.getItems().get(0), q1 = exam.pager.getItems().get(1), q2 = exam.pager.getItems().get(2);
        assertEquals("A", q0.getUserAnwser());
        assertFalse(q0.isWrong());
        // Scores come back as strings: 2 for the right single choice, 3 for the right multiple
        // choice, 0 for the wrong true/false.
        assertEquals(2, Double.parseDouble(q0.getScore()), 0);
        assertFalse("letters in any order", q1.isWrong());
        assertEquals(3, Double.parseDouble(q1.getScore()), 0);
        assertTrue(q2.isWrong());
        assertEquals(0, Double.parseDouble(q2.getScore()), 0);
        assertEquals("我的答案: A", single.binding.tvMyAnswer.getText().toString());
        // Only after a wrong answer does the page show the analysis block with the right answer.
        assertEquals(View.VISIBLE, trueFalse.binding.layoutAnalysis.getVisibility());
        assertEquals("正确答案: B", trueFalse.binding.tvRightAnswer.getText().toString());

        trueFalse.binding.layoutFavorite.performClick();
        // The favourite request is asynchronous, so the wait is on the toast before checking the
        // flag.
        waitFor(() -> "已添加收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exam.pager.getItems().get(2).isAddFavorites());

        assertEquals("3/4", countText(openChapters(main), 0));
    }

    /**
     * A dismissed dialog counts as none, so a test never reads an old prompt.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Returns null when nothing is showing, which is why callers compare with the constant on the
     * left.
     */
    private static String dialogText() {
        return dialog() == null ? null : ((TextView) dialog().findViewById(R.id.tv_prompt_title)).getText().toString();
    }

    /**
     * Opens a paper directly: key_data is its id, key_obj is empty and key_type is the paper type.
     * The tests use type 1 for the timed paper e201 and type 2 for e101, which has a typed
     * question at index 3.
     */
    private static ActivityExamPager openPaper(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityExamPager.class)
                .putExtra("key_data", id).putExtra("key_obj", "").putExtra("key_type", type);
        ActivityExamPager exam = launch(ActivityExamPager.class, intent).get();
        waitFor(() -> exam.pager != null);
        return exam;
    }

    /** Job 2: the mock entry lists the papers; a timed paper moves on by itself, is handed in and scored. */
    @Test
    public void mockPaperIsTakenToTheEndAndSubmittedWithItsRightCount() {
        logIn();
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llQuestionBank.performClick();
        idleFor(100);
        ((ExamEntryFragment) main.questionBankFragment).binding.mjst.performClick();
        ActivityExerciseMockTest papers = started(ActivityExerciseMockTest.class);
        waitFor(() -> papers.paperAdapter.getData().size() == 2);
        assertEquals("初级会计实务模拟卷（一）", papers.paperAdapter.getData().get(0).getExaminationName());
        tapRow(papers.binding.recyclerView, 0);
        ActivityExamPager exam = started(ActivityExamPager.class);
        waitFor(() -> exam.pager != null);

        ExamQuestionFragment2 first = page(exam, 0);
        // A new mock paper's countdown starts at 01:00:00.
        waitFor(() -> "01:00:00".equals(first.binding.tvCountdown.getText().toString()));
        assertEquals(View.VISIBLE, first.binding.btnFinishExam.getVisibility());
        // In this paper, tapping an option both answers and moves to the next page with no
        // confirm, so the test only waits for the page change.
        tapRow(first.binding.rvOptions, 1);
        waitFor(() -> exam.binding.viewPager.getCurrentItem() == 1);
        tapRow(page(exam, 1).binding.rvOptions, 1);
        waitFor(() -> exam.binding.viewPager.getCurrentItem() == 2);
        ExamQuestionFragment2 last = page(exam, 2);
        tapRow(last.binding.rvOptions, 0);
        waitFor(() -> exam.pager.getItems().get(2).isAnwsered());
        // Option 1 on the second question is the wrong one.
        assertTrue(exam.pager.getItems().get(1).isWrong());

        last.binding.btnFinishExam.performClick();
        // The first and third answers are right, giving 2 of 3. The result dialog appears after
        // handing in.
        waitFor(() -> "答对 2/3 题, 得分 3".equals(dialogText()));
        dialog().findViewById(R.id.tv_prompt_confirm).performClick();
        // Confirming the result closes the exam.
        assertTrue(exam.isFinishing());
    }

    /** Handing in with questions left asks first; when the time is up the paper is handed in at once. */
    @Test
    public void unansweredSubmitAsksFirstAndTheCountdownHandsIn() {
        logIn();
        ActivityExamPager exam = openPaper("e201", 1);
        ExamQuestionFragment2 first = page(exam, 0);
        first.binding.btnFinishExam.performClick();
        assertEquals("有题目未作答,是否确认交卷?", dialogText());
        // Cancelling the prompt leaves the paper open and not handed in.
        dialog().findViewById(R.id.tv_prompt_cancel).performClick();
        assertFalse(exam.finished);

        // remaining is the countdown in seconds and is set directly instead of waiting through a
        // real hour.
        exam.remaining = 299;                                 // under six minutes: red, blinking, shown
        waitFor(() -> first.binding.tvCountdown.getAnimation() != null);
        // Idling over a second checks that the blinking never leaves the countdown hidden.
        idleFor(1100);
        assertEquals(View.VISIBLE, first.binding.tvCountdown.getVisibility());
        // With one second left, the next tick reaches zero and hands the paper in without asking,
        // scoring 0 of its 2 questions.
        exam.remaining = 1;
        waitFor(() -> "答对 0/2 题, 得分 0".equals(dialogText()));
        assertTrue(exam.finished);
    }

    /** Submitting a typed answer without a verdict keeps the text as the answer. */
    @Test
    public void submitKeepsTheTypedAnswer() {
        logIn();
        ActivityExamPager exam = openPaper("e101", 2);
        ExamQuestionFragment2 typed = page(exam, 3);
        typed.binding.etAnswer.setText("货币计量");
        // btnSubmit stores the typed text as the answer, unlike btnConfirm, which also judges it.
        typed.binding.btnSubmit.performClick();
        assertEquals("货币计量", exam.pager.getItems().get(3).getUserAnwser());
    }

    /** Recite mode chosen before the questions arrive is kept. */
    @Test
    public void reciteModeChosenBeforeTheQuestionsLoad() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBExamLxActivity.class).putExtra("PARAM_ID2", "e401");
        QBExamLxActivity lx = launch(QBExamLxActivity.class, intent).get();
        ((android.widget.Switch) get(lx, "swAutoAnswer")).setChecked(true);
        assertEquals(3, (int) SpUtils.get(lx, "sp_key_exam_model", 0));
        // The wait lets the question load finish after the early mode change.
        waitFor(() -> get(lx, "examDetailBean") != null);
    }

    /** Typed answers are judged trimmed; an empty answer only asks for one. */
    @Test
    public void typedAnswerIsJudgedAndAnEmptyOneIsNotPosted() {
        logIn();
        ActivityExamPager exam = openPaper("e101", 2);
        ExamQuestionFragment2 typed = page(exam, 3);
        assertEquals(View.VISIBLE, typed.binding.etAnswer.getVisibility());
        // Confirming with an empty field only toasts and leaves the question unanswered.
        typed.binding.btnConfirm.performClick();
        assertEquals("请作答", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.pager.getItems().get(3).isAnwsered());
        // The spaces around the text are trimmed before judging, so it is judged right and scores
        // 2.
        typed.binding.etAnswer.setText(" 货币计量 ");
        typed.binding.btnConfirm.performClick();
        waitFor(() -> exam.pager.getItems().get(3).isAnwsered());
        assertFalse(exam.pager.getItems().get(3).isWrong());
        assertEquals(2, Double.parseDouble(exam.pager.getItems().get(3).getScore()), 0);
    }

    /** A field of the practice screen (package-private there). */
    private static Object get(QBExamLxActivity lx, String name) {
        // getDeclaredField finds only fields declared on QBExamLxActivity itself, not inherited
        // ones. Any reflection failure becomes an AssertionError, so the test fails without
        // needing a throws clause.
        try {
            java.lang.reflect.Field field = QBExamLxActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(lx);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The entry activity hands off to QBExamLxActivity and finishes itself, so this waits for that
     * finish, then takes the started practice screen and waits until its questions load.
     */
    private static QBExamLxActivity practice(Class<? extends ActivityExerciseDailyPractice> entry) {
        ActivityExerciseDailyPractice start = started(entry);
        waitFor(start::isFinishing);
        QBExamLxActivity lx = started(QBExamLxActivity.class);
        waitFor(() -> get(lx, "examDetailBean") != null);
        return lx;
    }

    private static QBExamLxFragment lxPage(QBExamLxActivity lx) {
        idleFor(50);
        // listFragments holds one fragment per question, so the current pager index picks the page
        // on screen.
        return (QBExamLxFragment) ((java.util.List<?>) get(lx, "listFragments")).get(lx.vb.viewPager.getCurrentItem());
    }

    private static void tapOption(QBExamLxActivity lx, int option) {
        // Waiting for the answer count to rise by one confirms the tap registered. Tapping an
        // already answered question would never reach before + 1.
        int before = lx.getAnswerCounts();
        lxPage(lx).llOptions.getChildAt(option).performClick();
        waitFor(() -> lx.getAnswerCounts() == before + 1);
    }

    /** Job 3: daily practice moves on after each answer, favourites a question, keeps wrong ones, and resumes. */
    @Test
    public void dailyPracticeWithFavouritesAndWrongBookResumesWhereItStopped() {
        logIn();
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llQuestionBank.performClick();
        idleFor(100);
        ((ExamEntryFragment) main.questionBankFragment).binding.mryl.performClick();
        QBExamLxActivity lx = practice(ActivityExerciseDailyPractice.class);
        assertEquals("每日一练", lx.vb.tvTitleContent.getText().toString());
        // The practice holds four questions.
        assertEquals("/4", lx.vb.tvAll.getText().toString());
        tapOption(lx, 0);
        waitFor(() -> lx.vb.viewPager.getCurrentItem() == 1);
        tapOption(lx, 0);
        waitFor(() -> lx.vb.viewPager.getCurrentItem() == 2);
        // tvCurrent is one-based, so pager item 2 shows 3.
        assertEquals("3", lx.vb.tvCurrent.getText().toString());
        lx.vb.llCollect.performClick();
        waitFor(() -> ((ExamBean) get(lx, "currentExamBean")).isAddFavorites());
        lx.vb.flBack.performClick();
        // Leaving with questions left asks first, and confirming closes the screen.
        assertEquals("您还有题目尚未做完，确定退出吗？", dialogText());
        dialog().findViewById(R.id.tv_prompt_confirm).performClick();
        assertTrue(lx.isFinishing());

        ((ExamEntryFragment) main.questionBankFragment).binding.mryl.performClick();
        QBExamLxActivity again = practice(ActivityExerciseDailyPractice.class);
        // On reopening, the saved position is offered. Confirming returns to pager item 2, and the
        // favourite set earlier is still there.
        waitFor(() -> "上次做到第2题,是否继续做题?".equals(dialogText()));
        dialog().findViewById(R.id.tv_prompt_confirm).performClick();
        assertEquals(2, again.vb.viewPager.getCurrentItem());
        assertTrue(((ExamBean) get(again, "currentExamBean")).isAddFavorites());

        main.startActivity(new Intent(main, ActivityExerciseFallibility.class));
        QBExamLxActivity wrongBook = practice(ActivityExerciseFallibility.class);
        assertEquals("易错题", wrongBook.vb.tvTitleContent.getText().toString());
        // The wrong-question book holds just one question.
        assertEquals(1, ((ExamDetailBean) get(wrongBook, "examDetailBean")).getItems().size());
        assertEquals(4012, ((ExamDetailBean) get(wrongBook, "examDetailBean")).getItems().get(0).getQuestionId());

        // PARAM_TYPE 1 with paper e401 opens its favourites.
        Intent favourites = new Intent(main, QBExamLxActivity.class).putExtra("PARAM_TYPE", 1).putExtra("PARAM_ID2", "e401");
        QBExamLxActivity favourite = launch(QBExamLxActivity.class, favourites).get();
        waitFor(() -> get(favourite, "examDetailBean") != null);
        assertEquals(4013, ((ExamDetailBean) get(favourite, "examDetailBean")).getItems().get(0).getQuestionId());
    }

    /** Auto-analysis mode stays on the page; the answer card opens a question; all answered offers a restart; recite mode shows the key. */
    @Test
    public void practiceModesAnswerCardAndRestart() {
        logIn();
        // Mode 2 is set before launch, so answering stays on the page and shows the analysis
        // instead of moving on.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_exam_model", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QBExamLxActivity.class).putExtra("PARAM_ID2", "e401");
        QBExamLxActivity lx = launch(QBExamLxActivity.class, intent).get();
        waitFor(() -> get(lx, "examDetailBean") != null);
        tapOption(lx, 0);
        idleFor(100);
        assertEquals(0, lx.vb.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, lxPage(lx).llAnalysis.getVisibility());

        // The answer card lists all four questions with their answered state. Tapping row 3 moves
        // the practice pager there and closes the card.
        lx.vb.llAnswerCard.performClick();
        QBCardActivity card = started(QBCardActivity.class);
        waitFor(() -> card.cardAdapter.getData().size() == 4);
        assertTrue(card.cardAdapter.getData().get(0).isAnwsered());
        assertFalse(card.cardAdapter.getData().get(3).isAnwsered());
        tapRow(card.vb.rvCard, 3);
        waitFor(() -> lx.vb.viewPager.getCurrentItem() == 3);
        assertTrue(card.isFinishing());

        // Going backwards from 3 to 1 answers every question left, since question 0 is already
        // answered. The fourth answer brings up the restart prompt, and confirming clears the
        // answer count to 0.
        for (int i = 3; i >= 1; i--) {
            lx.vb.viewPager.setCurrentItem(i);
            tapOption(lx, 0);
        }
        waitFor(() -> "您的题目已全部答完，是否重新开始？".equals(dialogText()));
        dialog().findViewById(R.id.tv_prompt_confirm).performClick();
        waitFor(() -> lx.getAnswerCounts() == 0);

        ((android.widget.Switch) get(lx, "swAutoAnswer")).setChecked(true);
        assertEquals(3, (int) SpUtils.get(lx, "sp_key_exam_model", 0));
        assertEquals(View.VISIBLE, lxPage(lx).llAnalysis.getVisibility());
    }

    /** A subject's pager has a question-bank page per sub-subject; its entries take that sub-subject. */
    @Test
    public void subjectPagerEntriesOpenTheSubSubjectsChapters() {
        logIn();
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        // The subject pager is built by hand with subject 11 as key_data and added into the main
        // screen's content frame.
        SubjectPagerFragment pager = new SubjectPagerFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("key_data", "11");
        pager.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, pager).commitNow();
        // Subject 11 has two sub-subjects, one question-bank page each.
        waitFor(() -> pager.subSubjects.size() == 2);
        assertEquals("经济法基础", pager.subSubjects.get(1).getName());
        // The child pages are tagged the same way as the exam pager's, so f0 is the first
        // sub-subject's entry page.
        waitFor(() -> pager.getChildFragmentManager().findFragmentByTag("f0") != null);
        ((ExamEntryFragment) pager.getChildFragmentManager().findFragmentByTag("f0")).binding.zjlx.performClick();
        ActivityExerciseChapterPractice host = started(ActivityExerciseChapterPractice.class);
        // The chapter entry passes that sub-subject's id as PARAM_CONTENT, and its chapter list
        // has two chapters.
        assertEquals(111, host.getIntent().getIntExtra("PARAM_CONTENT", 0));
        idleFor(100);
        ChapterPracticeFragment chapters = (ChapterPracticeFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> chapters.practiceAdapter.getData().size() == 2);
    }

    /** A guest's chapter list is refused by the server, and the main screen sends them to login. */
    @Test
    public void guestIsSentToLogin() {
        // Only the subject is set, with no login keys, so the app runs as a guest.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llQuestionBank.performClick();
        idleFor(100);
        ((ExamEntryFragment) main.questionBankFragment).binding.zjlx.performClick();
        started(ActivityExerciseChapterPractice.class);
        // The chapter request is refused with a login toast, after which the login screen is
        // started.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(100);
        assertTrue(started(ActivityUserLogin.class) != null);
    }
}
