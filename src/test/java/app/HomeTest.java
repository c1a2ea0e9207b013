/*
 * Robolectric tests that drive the home tab, the course catalogues, search and the live list
 * through their views, against the local AppServer and the values stored with SpUtils. The tests
 * that set login state or the subject do so before launching the screen that reads it. home()
 * launches the main activity and returns only once the course pager and the live list have loaded.
 * tapRow and popupList reach rows that only exist after a manual layout or inside the latest
 * dialog. Each test then checks which activity was started, and with which id.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityCourseList;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityCourseSearch;
import com.zx.zxjy.activity.ActivityExerciseMockTest;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.fragment.FragmentTabHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.course.CourseListFragment;
import app.course.CourseListFragment2;
import app.course.ExerciseFragment;
import java.util.concurrent.atomic.AtomicInteger;
import server.AppServer;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Stores the logged-in flag and the login data as JSON, so screens that read these keys see a
     * logged-in user without going through the login form.
     */
    private static void logIn() {
        LoginData data = new LoginData();
        data.setId("10001");
        data.setUserName("13800000000");
        data.setPhone("13800000000");
        data.setImToken("im_10001");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

    /** The main screen on its home tab, subject 初级会计 (11), categories shown. */
    private static FragmentTabHome home() {
        // The subject keys are written before the launch, so they are in place when the activity
        // starts.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_name", "初级会计");
        FragmentTabHome home = (FragmentTabHome) launch(ActivityMain.class, null).get().homeFragment;
        // Waits for both the category pager's adapter and at least one live row, so every test
        // starts from a loaded home tab.
        waitFor(() -> home.binding.coursePager.getAdapter() != null && home.liveFragment.adapter.getData().size() > 0);
        return home;
    }

    /** Lays the list out and taps the row at this adapter position. */
    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView in a test has no size, so it is measured and laid out at 1080x1920 by
        // hand. Without this, findViewHolderForAdapterPosition returns null for the row, and the
        // click line throws. The position must fall within the rows laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work posted by the click run before the caller checks which activity started.
        idleFor(50);
    }

    /** The list of the filter popup shown last. */
    private static RecyclerView popupList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A popup that is already closed fails here rather than with a null list later.
        assertTrue(dialog.isShowing());
        return findRecycler(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order. It returns the first RecyclerView found, the view itself
     * included, or null when the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsBannersAndCategoryCoursesAndRowOpensPlayer() {
        FragmentTabHome home = home();
        // banners of the course space for the subject's name: 初级会计冲刺 and the one without keyword
        waitFor(() -> home.bannerAdapter.getRealCount() == 2);
        assertEquals("初级会计冲刺", home.bannerAdapter.getData(0).getTitle());
        assertEquals(2, home.binding.coursePager.getAdapter().getCount());
        assertEquals("会计实务", home.binding.coursePager.getAdapter().getPageTitle(0));
        assertEquals("经济法基础", home.binding.exercisePager.getAdapter().getPageTitle(1));

        // Picks the child list whose "category" argument is "111", among all the fragments the
        // pager created.
        CourseListFragment2 first = (CourseListFragment2) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseListFragment2 && "111".equals(f.getArguments().getString("category")))
                .findFirst().get();
        // Waits on the data size first, so the item count below is checked after the load and not
        // before it.
        waitFor(() -> first.adapter.getData().size() == 7);
        assertEquals("at most four of the category's seven courses", 4, first.adapter.getItemCount());
        // Adapter position 1 is the category's second course, which the player receives as its id.
        tapRow(first.binding.recyclerView, 1);
        assertEquals("c002", started(ActivityCoursePlayer.class).courseId);
    }

    @Test
    public void exerciseEntriesAskGuestsToLogInAndOpenWithTheCategory() {
        FragmentTabHome home = home();
        ExerciseFragment exercise = (ExerciseFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExerciseFragment && "112".equals(f.getArguments().getString("category"))).findFirst().get();
        // The first click is made as a guest and only opens the login screen. After logIn writes
        // the state, the same click opens the mock-test papers.
        exercise.binding.mnst.performClick();
        assertNotNull(started(ActivityUserLogin.class));
        logIn();
        exercise.binding.mnst.performClick();
        ActivityExerciseMockTest papers = started(ActivityExerciseMockTest.class);
        waitFor(() -> papers.paperAdapter.getData().size() == 1);
        assertEquals("经济法基础模拟卷（一）", papers.paperAdapter.getItem(0).getExaminationName());
    }

    /** The footer row at this position while its fail view shows; null otherwise. */
    private static View failedFooter(RecyclerView list, int position) {
        // Returns null both when the row is not bound and when its fail view is hidden, so waitFor
        // can poll it until the footer shows the failure.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        View fail = row == null ? null : row.itemView.findViewById(R.id.load_more_load_fail_view);
        return fail != null && fail.getVisibility() == View.VISIBLE ? row.itemView : null;
    }

    @Test
    public void catalogueFiltersPagesAndOpensCourse() {
        FragmentTabHome home = home();
        home.binding.llMoreCourse.performClick();
        ActivityCourseList list = started(ActivityCourseList.class);
        waitFor(() -> list.courseAdapter.getData().size() == 10);
        assertEquals("总共 12 个课程", list.binding.tvCount.getText().toString());
        // Page 2 holds 12 - 10 = 2 courses, so two insertions are expected once it loads.
        AtomicInteger inserted = insertions(list.courseAdapter);
        // page 2 fails with the server down: the footer says so and asks again when tapped
        AppServer.stop();
        // Position 10 is just past the ten loaded rows, where the load-more footer sits. Scrolling
        // there asks for page 2.
        list.binding.recyclerView.scrollToPosition(10);
        waitFor(() -> failedFooter(list.binding.recyclerView, 10) != null);
        assertEquals(1, list.page.getPageNo());
        AppServer.start();
        // The server is running again before the footer is tapped, so the retry succeeds.
        failedFooter(list.binding.recyclerView, 10).performClick();
        // page 2 is the last one: no footer after it
        waitFor(() -> list.courseAdapter.getData().size() == 12);
        assertEquals("the list is told of page 2's rows", 2, inserted.get());
        // Scrolling past the twelfth row and idling must not ask for a third page.
        list.binding.recyclerView.scrollToPosition(12);
        idleFor(300);
        assertEquals("no page after the last", 2, list.page.getPageNo());

        // The classtype popup's row 2 picks the category. That reloads the courses (5) and the
        // teacher filter (3).
        list.binding.classtype.performClick();
        tapRow(popupList(), 2);
        waitFor(() -> list.courseAdapter.getData().size() == 5 && list.teacherAdapter.getData().size() == 3);
        assertEquals("经济法基础", list.binding.classtype.getText().toString());
        // Each filter narrows the list further: 12, then 5 by category, then 3 by teacher, then 1
        // by keyword.
        list.binding.mainteacher.performClick();
        tapRow(popupList(), 1);
        waitFor(() -> list.courseAdapter.getData().size() == 3);
        assertEquals("王老师", list.binding.mainteacher.getText().toString());
        list.binding.etSearch.setText("冲刺");
        list.binding.tvSearch.performClick();
        waitFor(() -> list.courseAdapter.getData().size() == 1);
        assertEquals("经济法冲刺", list.courseAdapter.getItem(0).getName());
        tapRow(list.binding.recyclerView, 0);
        assertEquals("c009", started(ActivityCoursePlayer.class).courseId);
    }

    @Test
    public void searchShowsCoursesAndLivesAndEmptyView() {
        FragmentTabHome home = home();
        home.binding.ivRight.performClick();
        ActivityCourseSearch search = started(ActivityCourseSearch.class);
        // Gives the activity time to set up its toolbar before the search menu item is read.
        idleFor(100);
        SearchView field = (SearchView) search.binding.titleBar.toolbar.getMenu().findItem(R.id.menu_search_course).getActionView();
        // The query is not submitted, yet both the course and live results are expected, so the
        // search follows the typed text.
        field.setQuery("精讲", false);
        assertTrue("the field keeps focus for the next character", field.hasFocus());
        waitFor(() -> search.courseFragment.courseAdapter.getData().size() == 4 && search.liveFragment.adapter.getData().size() == 1);
        assertEquals("经济法直播精讲", search.liveFragment.adapter.getItem(0).getName());

        field.setQuery("没有这门课", false);
        waitFor(() -> search.courseFragment.courseAdapter.getData().isEmpty());
        RecyclerView rows = search.courseFragment.binding.recyclerView;
        // The empty view is only found once the list is laid out, as in tapRow.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("暂无数据", ((TextView) rows.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void liveRowSendsGuestToLoginAndAfterItOpensTheBoughtLivesPlayer() {
        FragmentTabHome home = home();
        RecyclerView lives = home.liveFragment.binding.recyclerView;
        // A guest's tap on the paid live row opens the login screen. Logging in through its form
        // must then mark row 1 as bought in the home list.
        tapRow(lives, 1);
        ActivityUserLogin login = started(ActivityUserLogin.class);
        login.binding.etAccount.setText("13800000000");
        login.binding.etPassword.setText("abc123");
        login.binding.btnLogin.performClick();
        waitFor(() -> home.liveFragment.adapter.getItem(1).isBuyed());
        tapRow(lives, 1);
        assertEquals("bought", "l12", started(ActivityLivePlayer.class).liveId);
        tapRow(lives, 0);
        // Row 0 is a free live and opens the player as well.
        assertEquals("free", "l11", started(ActivityLivePlayer.class).liveId);
    }

    @Test
    public void boughtLiveOpensPlayerAndUnboughtPaidLiveItsInfo() {
        // Logging in before home() makes the live list load with the bought state on its first
        // request.
        logIn();
        FragmentTabHome home = home();
        assertTrue(home.liveFragment.adapter.getItem(1).isBuyed());
        RecyclerView lives = home.liveFragment.binding.recyclerView;
        tapRow(lives, 1);
        assertEquals("l12", started(ActivityLivePlayer.class).liveId);
        // Row 2 is paid and not bought, so it opens the info screen, not the player.
        tapRow(lives, 2);
        ActivityLiveInfo info = started(ActivityLiveInfo.class);
        waitFor(() -> info.introFragment != null);
        assertEquals("会计实务直播班", info.introFragment.binding.tvName.getText().toString());
        assertEquals("会计实务直播, 边讲边练.", info.introFragment.binding.tvIntro.getText().toString().trim());
    }

    /**
     * Opens the year picker, sets the year with a fixed January 1, and confirms. Only the year
     * varies between calls.
     */
    private static void pickYear(CourseListFragment catalogue, int year) {
        catalogue.binding.yearView.performClick();
        catalogue.datePickerDialog.updateDate(year, 0, 1);
        catalogue.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void catalogueFragmentFiltersByYearCategoryTeacherAndKeyword() {
        // The same subject as home(), but the catalogue is opened through ActivityCourse instead
        // of the main screen.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_name", "初级会计");
        ActivityCourse host = launch(ActivityCourse.class, null).get();
        CourseListFragment catalogue = (CourseListFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Waits for the three categories and the two banners, so the year filter starts from a
        // loaded screen.
        waitFor(() -> catalogue.categoryAdapter.getData().size() == 3 && catalogue.bannerAdapter.getRealCount() == 2);
        catalogue.page.setPageCount(5);                       // five courses a page: 2026's nine in two
        pickYear(catalogue, 2026);
        waitFor(() -> catalogue.courseAdapter.getData().size() == 5);
        AtomicInteger inserted = insertions(catalogue.courseAdapter);
        // Position 5 is just past page 1's five rows, so scrolling there loads page 2's 9 - 5 = 4
        // courses.
        catalogue.binding.courseList.scrollToPosition(5);
        waitFor(() -> catalogue.courseAdapter.getData().size() == 9);
        assertEquals("the list is told of page 2's rows", 4, inserted.get());

        pickYear(catalogue, 2025);                            // page 1 of 2025's courses
        waitFor(() -> catalogue.courseAdapter.getData().size() == 3);
        // Category row 1 leaves 2 of 2025's 3 courses and loads 3 teachers for the popup.
        tapRow(catalogue.binding.categoryList, 1);
        waitFor(() -> catalogue.courseAdapter.getData().size() == 2 && catalogue.teacherAdapter.getData().size() == 3);
        catalogue.binding.teacherButton.performClick();
        tapRow(popupList(), 2);
        waitFor(() -> catalogue.courseAdapter.getData().size() == 1);
        assertEquals("会计实务真题", catalogue.courseAdapter.getItem(0).getName());
        catalogue.binding.searchEdit.setText("没有这门课");
        // The keyword is submitted through the keyboard's search action, not a button.
        catalogue.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> catalogue.courseAdapter.getData().isEmpty());
    }
}
