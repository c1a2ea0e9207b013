/*
 * Robolectric tests of the course tab, the my-courses lists, combo pages with their year, stage
 * and filter views, and note saving. They click through real lists and check the ids each started
 * activity receives. logIn stores a minimal user, and courseTab opens the main activity on its
 * course tab. clickRow forces a tall layout so any row can be clicked without scrolling, and rows
 * flattens a stage list into stage names and course ids for a one-string comparison. Account 10001
 * owns courses and the combo k1, and 10002 owns neither, so the account picks which data the pages
 * show.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCourseNodeAdd;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityMyComboCourseInfo;
import com.zx.zxjy.activity.ActivityMyCourse;
import com.zx.zxjy.bean.Course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.course.ComboCourseFragment;
import app.course.ComboCourseListFragment;
import app.course.ComboCourseSubCourseFragment;
import app.course.CourseListFragment3;
import app.course.CourseYearTabFragment;
import app.course.LearnRecordFragment;
import bus.EventBus;
import fa.ChatMessageWrapper;
import server.MyCourseModule;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTest extends AppTestBase {

    /**
     * Only the id is set, and it doubles as the user name; the IM token is built from it, e.g.
     * im_10001.
     */
    private static void logIn(String id) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName(id);
        data.setImToken("im_" + id);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

    private static LearnRecordFragment courseTab() {
        // The subject id is stored before launch so the main activity starts with a subject
        // chosen.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llMyCourse.performClick();
        idleFor(300);
        return (LearnRecordFragment) main.courseFragment;
    }

    /** Lays the list out and clicks the row at this adapter position. */
    private static void clickRow(RecyclerView list, int position) {
        // Forces an exact 480 by 4000 pixel layout, so rows far down the list are bound and
        // findViewHolderForAdapterPosition finds them without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(50);
    }

    private static String keyData(Activity activity) {
        return activity.getIntent().getStringExtra("key_data");
    }

    /** The stage titles and course names of a stage list, in order. */
    private static List<String> rows(List<?> data) {
        List<String> names = new ArrayList<>();
        for (Object o : data) {
            // Each entry wraps either a Course, listed by id, or a CourseStage, listed by name. A
            // stage list therefore reads like [stage, course, course, stage, ...].
            Object d = ((ChatMessageWrapper<?>) o).getData();
            names.add(d instanceof Course ? ((Course) d).getCourseId() : ((com.zx.zxjy.bean.CourseStage) d).getName());
        }
        return names;
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void courseTabAsksToLogInThenShowsStatisticsAndRecordsFiltersPagesAndOpensTheirPlayers() {
        LearnRecordFragment tab = courseTab();
        // With no user stored, the tab's empty view carries the login button.
        assertNotNull("login prompt", tab.adapter.getEmptyView().findViewById(R.id.btnLogin));

        // two records a page; the login event reloads the tab
        tab.page.setPageCount(2);
        logIn("10001");
        // Event 5 with true is the login event the tab listens for. The page size of 2 set above
        // makes the first load show exactly 2 records.
        EventBus.getInstance().post(5, true);
        waitFor(() -> tab.adapter.getData().size() == 2);
        // both of the tab's event-5 handlers reload page 1: let the second answer land first
        idleFor(1000);
        // The header statistics: 455 total minutes and 1 completed course.
        assertEquals("455", tab.header.tvTotalMinutes.getText().toString());
        assertEquals("1", tab.header.tvCompleteCount.getText().toString());
        // the second page comes when the list is scrolled to its end
        RecyclerView list = tab.binding.recyclerView;
        java.util.concurrent.atomic.AtomicInteger inserted = insertions(tab.adapter);
        // Scrolling to the end fetches page 2, which adds one row (2 + 1 = 3), and that row is
        // course c12.
        list.scrollToPosition(tab.adapter.getItemCount() - 1);
        waitFor(() -> tab.adapter.getData().size() == 3);
        assertEquals("the list is told of page 2's row", 1, inserted.get());
        assertEquals("c12", tab.adapter.getItem(2).getCourseId());

        // The studying filter reloads the list down to two records, l11 then c11.
        tab.header.tvStudying.performClick();
        waitFor(() -> tab.adapter.getData().size() == 2);
        assertEquals("[l11, c11]", "[" + tab.adapter.getItem(0).getCourseId() + ", " + tab.adapter.getItem(1).getCourseId() + "]");

        // video type 1 opens the live player, 2 the course player
        list.scrollToPosition(0);
        // Adapter positions are one ahead of the data because the header is position 0. Position 1
        // is data item 0, l11, and position 2 is c11.
        clickRow(list, 1);
        assertEquals("l11", keyData(started(ActivityLivePlayer.class)));
        clickRow(list, 2);
        assertEquals("c11", keyData(started(ActivityCoursePlayer.class)));
        ((View) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnAction)).performClick();
        assertEquals("c11", keyData(started(ActivityCoursePlayer.class)));
    }

    @Test
    public void myCoursesOpenACombosYearsStagesAndCoursesAndTheirPlayers() {
        logIn("10001");
        LearnRecordFragment tab = courseTab();
        tab.header.tvMyCourse.performClick();
        ActivityMyCourse my = started(ActivityMyCourse.class);
        // The first fragment of ActivityMyCourse is the combo list; user 10001 has one combo.
        CourseListFragment3 combos = (CourseListFragment3) my.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> combos.adapter.getData().size() == 1);
        assertEquals("初级会计全科套餐", combos.adapter.getItem(0).getName());

        clickRow(combos.binding.recyclerView, 0);
        ActivityMyComboCourseInfo info = started(ActivityMyComboCourseInfo.class);
        assertEquals("k1", keyData(info));
        assertEquals("初级会计全科套餐", info.binding.titleBar.tvTitle.getText().toString());
        // The combo page fills fl_content with a year-tab fragment only after its data arrives,
        // hence the wait before the cast.
        waitFor(() -> info.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        idleFor(200);
        CourseYearTabFragment years = (CourseYearTabFragment) info.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Years are listed newest first, and the first child page is 2026.
        assertEquals("[2026, 2025]", years.years.toString());
        ComboCourseFragment year2026 = (ComboCourseFragment) years.getChildFragmentManager().getFragments().get(0);
        assertEquals("2026", year2026.numberYear);
        // Stages and their courses interleave, and a stage name can recur: 2026 has two separate
        // stages with the same name.
        assertEquals("[基础阶段, c11, 冲刺阶段, l11, 基础阶段, c12, 精品单课, c14]", rows(year2026.adapter.getData()).toString());

        RecyclerView list = year2026.binding.recyclerView;
        // Positions 1 and 3 are c11 and l11 in the list above; a recorded course opens the course
        // player and a live opens the live player.
        clickRow(list, 1);
        assertEquals("c11", keyData(started(ActivityCoursePlayer.class)));
        clickRow(list, 3);
        assertEquals("l11", keyData(started(ActivityLivePlayer.class)));

        years.binding.viewPager.setCurrentItem(1);
        idleFor(200);
        ComboCourseFragment year2025 = (ComboCourseFragment) years.getChildFragmentManager().getFragments().get(1);
        assertEquals("[基础阶段, c13]", rows(year2025.adapter.getData()).toString());
    }

    @Test
    public void myCoursesListsCombosAndSinglesApartAndOpensEachByGoodsType() {
        logIn("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyCourse.class);
        ActivityMyCourse my = launch(ActivityMyCourse.class, intent).get();
        // Page 1 lists single courses. All three have item type 20, and the first two open the
        // course player and the live player respectively.
        my.binding.viewPager.setCurrentItem(1);
        idleFor(200);
        CourseListFragment3 singles = (CourseListFragment3) my.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> singles.adapter.getData().size() == 3);
        List<String> ids = new ArrayList<>();
        for (Course c : singles.adapter.getData()) ids.add(c.getCourseId() + ":" + c.getItemType());
        assertEquals("[c12:20, l11:20, c21:20]", ids.toString());
        clickRow(singles.binding.recyclerView, 0);
        assertEquals("c12", keyData(started(ActivityCoursePlayer.class)));
        clickRow(singles.binding.recyclerView, 1);
        assertEquals("l11", keyData(started(ActivityLivePlayer.class)));
    }

    @Test
    public void anAccountWithoutCoursesIsSentToChooseOne() {
        // Account 10002 has no courses, so once refreshing ends the combo list shows its empty
        // view.
        logIn("10002");
        ActivityMyCourse my = launch(ActivityMyCourse.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMyCourse.class)).get();
        CourseListFragment3 combos = (CourseListFragment3) my.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !combos.binding.refreshLayout.isRefreshing());
        // The empty view's button sends the user to choose a course, opening ActivityCourse with
        // key_obj 1.
        combos.adapter.getEmptyView().findViewById(R.id.bt_nodata).performClick();
        Activity course = started(com.zx.zxjy.activity.ActivityCourse.class);
        assertEquals(1, course.getIntent().getIntExtra("key_obj", 0));
    }

    private static ActivityComboCourseInfo comboInfo(String account) {
        logIn(account);
        // as the order and exchange lists open it: the combo id in key_data
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityComboCourseInfo.class).putExtra("key_data", "k1");
        ActivityComboCourseInfo info = launch(ActivityComboCourseInfo.class, intent).get();
        // Waits for the combo to load, then idles so its subject pages are added before callers
        // look for them.
        waitFor(() -> info.getComboCourse() != null);
        idleFor(300);
        return info;
    }

    private static ComboCourseListFragment firstSubject(ActivityComboCourseInfo info) {
        // Returns the first ComboCourseListFragment in the manager's order, or fails if none is
        // there.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComboCourseListFragment) return (ComboCourseListFragment) f;
        }
        throw new AssertionError("no subject page");
    }

    @Test
    public void anUnboughtComboOpensItsLivesInfoAndABoughtOneTheirPlayer() {
        ActivityComboCourseInfo info = comboInfo("10002");
        assertEquals("初级会计全科套餐", info.binding.titleBar.tvTitle.getText().toString());
        ComboCourseListFragment subject = firstSubject(info);
        // Here positions equal data indices because there is no header, so position 4 is l11 and
        // position 1 is c11.
        assertEquals("[基础阶段, c11, c13, 冲刺阶段, l11]", rows(subject.courseAdapter.getData()).toString());
        clickRow(subject.binding.recyclerView, 4);
        // For 10002, who has not bought the combo, a live opens its info page and not its player;
        // the recorded course still opens the course player.
        assertEquals("l11", keyData(started(ActivityLiveInfo.class)));
        clickRow(subject.binding.recyclerView, 1);
        assertEquals("c11", keyData(started(ActivityCoursePlayer.class)));

        ActivityComboCourseInfo bought = comboInfo("10001");
        // For 10001, who owns the combo, the same live row opens the live player.
        clickRow(firstSubject(bought).binding.recyclerView, 4);
        assertEquals("l11", keyData(started(ActivityLivePlayer.class)));
    }

    /** Opens a filter's popup and picks the entry. */
    private static void pick(ComboCourseSubCourseFragment page, View filter, String entry) {
        // Opening the filter shows a popup whose first child is the list of choices. The row to
        // click is the entry's index in that list's data.
        filter.performClick();
        RecyclerView popup = (RecyclerView) page.popupWindow.container.getChildAt(0);
        clickRow(popup, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) popup.getAdapter()).getData().indexOf(entry));
        // Picking an entry must also close the popup.
        assertTrue(!page.popupWindow.isShowing());
    }

    private static String courses(ComboCourseSubCourseFragment page) {
        List<String> ids = new ArrayList<>();
        for (Course c : page.courseAdapter.getData()) ids.add(c.getCourseId());
        return ids.toString();
    }

    @Test
    public void comboCoursesFilterByTypeAndClass() {
        ActivityComboCourseInfo info = comboInfo("10001");
        ((View) info.binding.tabLayout.getTabAt(1).view).performClick();
        idleFor(100);
        ComboCourseSubCourseFragment page = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComboCourseSubCourseFragment) page = (ComboCourseSubCourseFragment) f;
        }
        assertTrue(page.isVisible());
        // Unfiltered, the page lists 5 courses, and the class filter offers "全部" ahead of the two
        // class names.
        assertEquals(5, page.courseAdapter.getData().size());
        assertEquals("[全部, 冲刺班, 精品班]", page.classNameAdapter.getData().toString());

        pick(page, page.binding.layoutCategory, "直播");
        assertEquals("直播", page.binding.tvCategory.getText().toString());
        // Filters combine. Live alone gives [l11] and recorded gives four courses. Adding class
        // "冲刺班" to recorded leaves [c12], and setting the type back to all keeps the class, which
        // gives [l11, c12].
        assertEquals("[l11]", courses(page));
        pick(page, page.binding.layoutCategory, "录播");
        assertEquals("[c11, c13, c12, c14]", courses(page));
        pick(page, page.binding.layoutClassName, "冲刺班");
        assertEquals("[c12]", courses(page));
        pick(page, page.binding.layoutCategory, "全部");
        assertEquals("[l11, c12]", courses(page));
        clickRow(page.binding.recyclerView, 0);
        assertEquals("l11", keyData(started(ActivityLivePlayer.class)));
        // a live and a recorded course show what has been learnt
        View live = page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, live.findViewById(R.id.tvLiveProgress).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.tvReviewProgress).getVisibility());
        View recorded = page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, recorded.findViewById(R.id.tvReviewProgress).getVisibility());
    }

    @Test
    public void aNoteIsSavedForTheVideoAndAnEmptyOneRefused() {
        logIn("10001");
        // KEY_ID, KEY_ID1 and KEY_ID2 carry the course, chapter and video ids the note is stored
        // under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCourseNodeAdd.class)
                .putExtra("KEY_ID", "c11").putExtra("KEY_ID1", "ch1").putExtra("KEY_ID2", "v3");
        ActivityCourseNodeAdd add = launch(ActivityCourseNodeAdd.class, intent).get();
        add.binding.btnSave.performClick();
        assertEquals("请输入笔记内容.", ShadowToast.getTextOfLatestToast());
        // The pause lets anything the empty save might send arrive before checking that user 10001
        // still has no notes.
        idleFor(200);
        assertTrue(MyCourseModule.notesOf("10001").isEmpty());

        add.binding.etContent.setText("存货按成本与可变现净值孰低计量");
        add.binding.btnSave.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof prompt.PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        prompt.PromptDialog dialog = (prompt.PromptDialog) ShadowDialog.getLatestDialog();
        assertEquals("笔记添加成功", ((TextView) dialog.findViewById(R.id.tv_prompt_title)).getText().toString());
        // The stored note reads c11/ch1/v3 followed by its text, which ties it to the ids from the
        // intent.
        assertEquals("[c11/ch1/v3: 存货按成本与可变现净值孰低计量]", notes("10001"));
        dialog.findViewById(R.id.tv_prompt_confirm).performClick();
        // Confirming the success dialog sets RESULT_OK and finishes the page.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    private static String notes(String account) {
        List<String> list = new ArrayList<>();
        // Formats each stored note of the account as course/chapter/video: content, in the order
        // notesOf returns them.
        for (com.alibaba.fastjson.JSONObject n : MyCourseModule.notesOf(account)) {
            list.add(n.getString("courseId") + "/" + n.getString("chapterId") + "/" + n.getString("videoId") + ": " + n.getString("content"));
        }
        return list.toString();
    }
}
