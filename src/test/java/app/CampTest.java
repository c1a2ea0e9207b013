package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.course.CampDescFragment;
import app.course.CampDetailFragment;
import app.course.CampExamFragment;
import app.course.CampExamPagerFragment;
import app.course.CampExamReportFragment;
import app.course.CampListFragment;
import app.course.CampStudyFragment;
import app.course.ExamQuestionFragment;
import app.ui.TipDialog;
import prompt.PromptDialog;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CampTest extends AppTestBase {

    static void logIn(String id) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName("13800000000");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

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
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.tv_prompt_confirm).performClick();
        idleFor(50);
    }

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
        tapRow(list.binding.recyclerView, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        CampDescFragment desc = openDesc(camp, 0);
        assertEquals("免费入营", desc.binding.btnJoin.getText().toString());
        desc.binding.btnJoin.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm(ShadowDialog.getLatestDialog());
        CampDetailFragment detail = top(camp);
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
        ActivityOrderPreview preview = started(ActivityOrderPreview.class);
        assertNotNull(preview);
        assertEquals("税法冲刺特训营  x1  ¥99", preview.binding.tvGoods.getText().toString());

        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", false);
        desc.binding.btnJoin.performClick();
        idleFor(50);
        assertNotNull(started(ActivityUserLogin.class));
    }

    static CampStudyFragment study(ActivityCamp camp) {
        CampDetailFragment detail = top(camp);
        waitFor(() -> detail.camp != null);
        tapRow(detail.binding.recyclerView, 0);
        return top(camp);
    }

    static CampExamPagerFragment examPager(CampExamFragment exam) {
        waitFor(() -> exam.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof CampExamPagerFragment);
        CampExamPagerFragment pager = (CampExamPagerFragment) exam.getChildFragmentManager().findFragmentById(R.id.flContent);
        waitFor(() -> pager.pager != null);
        return pager;
    }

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
        waitFor(() -> "33.33".equals(report.binding.tvAccuracy.getText().toString()));
        assertEquals("1", report.binding.tvRightCount.getText().toString());
        assertEquals("1", report.binding.tvWrongCount.getText().toString());
        assertEquals("3", report.binding.tvTotalCount.getText().toString());
        assertEquals("2", report.binding.tvRanking.getText().toString());   // 10002 answered all three right

        report.binding.btnParsing.performClick();             // analysis: the stored answers
        CampExamPagerFragment analysis = examPager(exam);
        assertEquals("A", analysis.pager.getItems().get(1).getUserAnwser());
        assertEquals(View.VISIBLE, page(analysis, 1).binding.layoutAnalysis.getVisibility());
        analysis.binding.extraButton.performClick();
        idleFor(100);
        CampExamReportFragment again = (CampExamReportFragment) exam.getChildFragmentManager().findFragmentById(R.id.flContent);
        again.binding.btnTryAgain.performClick();             // redo: a fresh paper
        CampExamPagerFragment redo = examPager(exam);
        assertFalse(redo.pager.getItems().get(0).isAnwsered());
    }
}
