package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityExamPager;
import com.zx.zxjy.activity.ActivityExerciseChapterPractice;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.bean.ExamPagerQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.course.ChapterPracticeFragment;
import app.course.ExamEntryFragment;
import app.course.ExamQuestionFragment2;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTestBase {

    private static void logIn() {
        LoginData data = new LoginData();
        data.setId("10001");
        data.setUserName("13800000000");
        data.setPhone("13800000000");
        data.setImToken("im_10001");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
    }

    private static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The question page showing at this index, once its view is made. */
    private static ExamQuestionFragment2 page(ActivityExamPager exam, int index) {
        exam.binding.viewPager.setCurrentItem(index, false);
        waitFor(() -> exam.getSupportFragmentManager().findFragmentByTag("f" + index) != null
                && exam.getSupportFragmentManager().findFragmentByTag("f" + index).getView() != null);
        return (ExamQuestionFragment2) exam.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    private static ExamQuestionFragment2 answer(ActivityExamPager exam, int index, int... options) {
        ExamQuestionFragment2 page = page(exam, index);
        for (int option : options) tapRow(page.binding.rvOptions, option);
        page.binding.btnConfirm.performClick();
        waitFor(() -> exam.pager.getItems().get(index).isAnwsered());
        return page;
    }

    private static ChapterPracticeFragment openChapters(ActivityMain main) {
        main.binding.llQuestionBank.performClick();
        idleFor(100);
        ((ExamEntryFragment) main.questionBankFragment).binding.zjlx.performClick();
        ActivityExerciseChapterPractice host = started(ActivityExerciseChapterPractice.class);
        idleFor(100);
        ChapterPracticeFragment chapters = (ChapterPracticeFragment) host.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> chapters.practiceAdapter.getData().size() == 2);
        return chapters;
    }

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
        assertEquals(2, q0.getScore(), 0);
        assertFalse("letters in any order", q1.isWrong());
        assertEquals(3, q1.getScore(), 0);
        assertTrue(q2.isWrong());
        assertEquals(0, q2.getScore(), 0);
        assertEquals("我的答案: A", single.binding.tvMyAnswer.getText().toString());
        assertEquals(View.VISIBLE, trueFalse.binding.layoutAnalysis.getVisibility());
        assertEquals("正确答案: B", trueFalse.binding.tvRightAnswer.getText().toString());

        trueFalse.binding.layoutFavorite.performClick();
        waitFor(() -> "已添加收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exam.pager.getItems().get(2).isAddFavorites());

        assertEquals("3/4", countText(openChapters(main), 0));
    }
}
