/*
 * Robolectric tests that drive the class screen from user 10001's class list into a class's info,
 * its tabs, course details, live lessons, tasks and subject categories, checking what each
 * fragment shows and which screens it starts. The static helpers chain together: launchClasses
 * seeds the login and opens the list, openClass taps a class row, openCourse goes on through the
 * first class's course tab, and top reads whichever fragment the activity now shows. Every test
 * starts again from launchClasses, and the asserted counts, texts and ids depend on the server
 * data for user 10001: two classes, three courses in the first one.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.course.CampCategoryFragment;
import app.course.CampExamFragment;
import app.course.CampStudyFragment2;
import app.course.ClassAnswerFragment;
import app.course.ClassCourseFragment;
import app.course.ClassInfoFragment;
import app.course.ClassListFragment;
import app.course.ClassNoticeFragment;
import app.course.ClassTaskFragment;
import app.course.CourseDetailFragment;
import app.course.LiveLessonListFragment;
import server.ClassModule;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest extends AppTestBase {

    /**
     * The unchecked cast lets each caller assign the top fragment to the type it expects. Because
     * of erasure, a wrong type fails with ClassCastException at the caller's assignment, not
     * inside this method.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T top(ActivityClasses classes) {
        // Idling first lets a fragment transaction posted by the previous tap commit, so the
        // fragment read is the new one rather than the one that was tapped.
        idleFor(50);
        return (T) classes.topFragment();
    }

    /** 10001's classes; the row-th one's info. */
    static ClassInfoFragment openClass(ActivityClasses classes, int row) {
        ClassListFragment list = top(classes);
        // Rows can only be tapped once the adapter has data, so this waits for both classes to
        // load. A different class count would make it wait forever.
        waitFor(() -> list.classAdapter.getData().size() == 2);
        CampTest.tapRow(list.binding.recyclerView, row);
        // The tap pushes the class's info fragment, which becomes the new top.
        return top(classes);
    }

    static ActivityClasses launchClasses() {
        // Logging in must come before the launch because the list loads the logged-in user's
        // classes.
        CampTest.logIn("10001");
        // key_type names the fragment class the activity shows first. get() returns the activity
        // after it has started.
        return launch(ActivityClasses.class, new Intent(RuntimeEnvironment.getApplication(), ActivityClasses.class)
                .putExtra("key_type", ClassListFragment.class.getCanonicalName())).get();
    }

    /** The class's course tab, then the course in that row. */
    static <T extends Fragment> T openCourse(ActivityClasses classes, int row) {
        // This always opens class row 0. Its pager's first fragment is the course tab.
        ClassCourseFragment tab = (ClassCourseFragment) openClass(classes, 0).fragments.get(0);
        // That class has three courses. Rows 0 and 1 open a CourseDetailFragment and row 2 opens a
        // LiveLessonListFragment, as the tests below rely on.
        waitFor(() -> tab.adapter.getData().size() == 3);
        // Scrolling first gives the row a laid-out view holder to tap.
        tab.binding.recyclerView.scrollToPosition(row);
        CampTest.tapRow(tab.binding.recyclerView, row);
        return top(classes);
    }

    /**
     * Returns a view inside one row, such as a button, for tests that click or inspect controls in
     * the row rather than the row itself.
     */
    static View child(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the scrolled-to row is bound, so
        // reading it before this wait could throw a NullPointerException.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Job 1: my classes → a class's info with its pinned notice and tabs; the notice opens all notices. */
    @Test
    public void myClassesToClassInfo() {
        ActivityClasses classes = launchClasses();
        ClassInfoFragment info = openClass(classes, 0);
        // The notice block becomes visible only once the pinned notice has loaded, so the text
        // asserts must wait for it.
        waitFor(() -> info.binding.layoutNotice.getVisibility() == View.VISIBLE);
        assertEquals("本周六晚八点直播答疑", info.binding.tvNoticeContent.getText().toString().trim());
        assertEquals("12-10 09:30", info.binding.tvNoticeTime.getText().toString());
        assertEquals("2027会计初级一班", info.binding.tvClassName.getText().toString());
        assertEquals("开班日期: 2026-09-01", info.binding.tvStartDate.getText().toString());
        // The four tabs are checked by index: 1 is the question bank, 2 the Q&A tab, 3 the tasks.
        assertEquals(4, info.binding.tabLayout.getTabCount());
        assertEquals("题库", info.binding.tabLayout.getTabAt(1).getText().toString());
        // The activity's title changes to match the fragment on top.
        assertEquals("班级介绍", classes.binding.tvTitle.getText().toString());
        // the 答疑 tab asks by the class type, the subject of the Q&A classes 101 and 102
        info.binding.viewPager.setCurrentItem(2);
        // The Q&A page's adapter stays null until setCurrentItem(2) has made its view, which is
        // why the wait checks for null before reading data.
        ClassAnswerFragment answers = (ClassAnswerFragment) info.fragments.get(2);
        waitFor(() -> answers.adapter != null && !answers.adapter.getData().isEmpty());

        // a new view has the same four tabs
        classes.getSupportFragmentManager().beginTransaction().detach(info).commitNow();
        classes.getSupportFragmentManager().beginTransaction().attach(info).commitNow();
        assertEquals(4, info.binding.viewPager.getAdapter().getItemCount());
        assertEquals("任务", info.binding.tabLayout.getTabAt(3).getText().toString());

        // Tapping the notice block pushes the full notice list.
        info.binding.layoutNotice.performClick();
        ClassNoticeFragment notices = top(classes);
        waitFor(() -> notices.adapter.getData().size() == 2);
        // Index 1 is the second of the two notices.
        assertEquals("2026-12-01 10:00", notices.adapter.getData().get(1).getPublishTime());
    }

    /** Job 2: a free video of an unbought course opens its study page; a paid one says so and opens the course player. */
    @Test
    public void studyRecordedChapters() {
        ActivityClasses classes = launchClasses();
        CourseDetailFragment detail = openCourse(classes, 0);
        // course stays null until the detail request returns. The header text below is set from
        // it.
        waitFor(() -> detail.course != null);
        assertEquals("更新至第2章第1节", detail.headerBinding.tvUpdate.getText().toString());
        RecyclerView list = detail.binding.recyclerView;
        CampTest.tapRow(list, 3); // 1.2, not free
        assertEquals("请先购买课程.", ShadowToast.getTextOfLatestToast());
        // A paid video still starts the course player, passing the course id as key_data,
        // alongside the toast.
        assertEquals("VC1", started(ActivityCoursePlayer.class).getIntent().getStringExtra("key_data"));
        // The paid tap pushes no fragment, so the detail page is still on top.
        assertTrue(top(classes) instanceof CourseDetailFragment);

        CampTest.tapRow(list, 2); // 1.1, free
        CampStudyFragment2 study = top(classes);
        assertEquals("1.1 会计概念", study.getTitle());
        // The study page holds three child fragments.
        assertEquals(3, study.fragments.size());
    }

    /** A bought course opens any video; a video's exercise opens the exam page. */
    @Test
    public void boughtCourseAndExercise() {
        ActivityClasses classes = launchClasses();
        CourseDetailFragment detail = openCourse(classes, 1);
        waitFor(() -> detail.course != null);
        // Course row 1 is bought and finished, so even a row that is not free opens its study
        // page.
        assertEquals("已完结", detail.headerBinding.tvStatus.getText().toString());
        CampTest.tapRow(detail.binding.recyclerView, 2);
        assertEquals("1.1 纳税人", ((CampStudyFragment2) top(classes)).getTitle());

        // A second activity is launched because the first one's stack now ends in a study page,
        // while openCourse always starts from the class list.
        CourseDetailFragment vc1 = openCourse(launchClasses(), 0);
        waitFor(() -> vc1.course != null);
        // Row 2's video has an exercise, so its exam button is visible. Row 3's video has none, so
        // its button is gone.
        View exam = child(vc1.binding.recyclerView, 2, R.id.btnExam);
        assertEquals(View.VISIBLE, exam.getVisibility());
        assertEquals(View.GONE, child(vc1.binding.recyclerView, 3, R.id.btnExam).getVisibility());
        exam.performClick();
        // The exam page receives the exercise id as key_data.
        assertEquals("E1", ((CampExamFragment) top((ActivityClasses) vc1.getActivity())).getArguments().getString("key_data"));
    }

    /** Job 3: book a coming lesson's reminder and cancel it; an unbought lesson opens the live info. */
    @Test
    public void bookLessonAndPurchaseGate() {
        ActivityClasses classes = launchClasses();
        // Course row 2 is a live course, so the tap opens the lesson list. liveInfo is null until
        // that list has loaded.
        LiveLessonListFragment lessons = openCourse(classes, 2);
        waitFor(() -> lessons.liveInfo != null);
        RecyclerView list = lessons.binding.recyclerView;
        // Row 3 is a lesson still to come, so it offers booking.
        TextView book = (TextView) child(list, 3, R.id.btnAppointment);
        assertEquals("预约", book.getText().toString());
        book.performClick();
        // The view is fetched again on each poll because the row may be rebound to a new view
        // after the booking request.
        waitFor(() -> "已预约".equals(((TextView) child(list, 3, R.id.btnAppointment)).getText().toString()));
        // The booking is checked on the server side for this user and lesson, not only in the
        // button text.
        assertTrue(ClassModule.booked("10001", "L3"));
        child(list, 3, R.id.btnAppointment).performClick();
        waitFor(() -> "预约".equals(((TextView) child(list, 3, R.id.btnAppointment)).getText().toString()));
        // A second tap on the booked button cancels, and the server no longer holds the booking.
        assertFalse(ClassModule.booked("10001", "L3"));

        CampTest.tapRow(list, 2); // living now, not free
        assertEquals("请先购买课程.", ShadowToast.getTextOfLatestToast());
        Intent live = started(ActivityLiveInfo.class).getIntent();
        assertEquals("LV1", live.getStringExtra("key_data"));
        // The live info screen gets the live id as key_data and the lesson id as key_obj.
        assertEquals("L2", live.getStringExtra("key_obj"));
    }

    /** Lesson states: recorded shows playback, on air shows living; a free lesson's homework opens its study page there. */
    @Test
    public void lessonStatesAndFreeLesson() {
        ActivityClasses classes = launchClasses();
        LiveLessonListFragment lessons = openCourse(classes, 2);
        waitFor(() -> lessons.liveInfo != null);
        RecyclerView list = lessons.binding.recyclerView;
        assertEquals(View.VISIBLE, child(list, 1, R.id.btnPlayback).getVisibility());
        assertEquals(View.VISIBLE, child(list, 2, R.id.bvLiving).getVisibility());
        // INVISIBLE, not GONE, so the row keeps its layout while on air.
        assertEquals(View.INVISIBLE, child(list, 2, R.id.btnAppointment).getVisibility());
        child(list, 1, R.id.btnHomeWork).performClick();
        CampStudyFragment2 study = top(classes);
        // Homework opens the study page with key_index 2.
        assertEquals(2, study.getArguments().getInt("key_index"));
        assertEquals("第一节 开班直播", study.getTitle());

        // the recorded lesson's row, reused for the one on air, keeps none of its controls
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).onBindViewHolder(row, 2);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.btnPlayback).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.bvLiving).getVisibility());
    }

    /** The task tab shows each task's status; the list's menu opens the subject categories. */
    @Test
    public void tasksAndCategoryMenu() {
        ActivityClasses classes = launchClasses();
        ClassInfoFragment info = openClass(classes, 0);
        // Tab 3 is the task list. Its adapter exists only once the page view is made, hence the
        // null check below.
        info.binding.viewPager.setCurrentItem(3);
        ClassTaskFragment tasks = (ClassTaskFragment) info.fragments.get(3);
        waitFor(() -> tasks.adapter != null && tasks.adapter.getData().size() == 2);
        // The first task is finished and the second is not.
        assertTrue(tasks.adapter.getData().get(0).isFinished());
        assertFalse(tasks.adapter.getData().get(1).isFinished());

        // A fresh activity is used so the class list is on top again and its options menu belongs
        // to it.
        ActivityClasses other = launchClasses();
        // Idling lets the options menu be created before clicking it.
        idleFor(50);
        // The shadow's clickMenuItem delivers the item as if chosen, which pushes the category
        // fragment.
        shadowOf(other).clickMenuItem(R.id.menuCampCategory);
        CampCategoryFragment categories = top(other);
        waitFor(() -> categories.adapter.getData().size() == 2);
        assertEquals("科目", other.binding.tvTitle.getText().toString());
    }
}
