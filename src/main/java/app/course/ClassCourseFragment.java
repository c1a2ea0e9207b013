/*
 * Lists the courses of a class across all its phases as one refreshable list, and opens a course's
 * page inside ActivityClasses. ClassPhasesApi, called through MvpPresenter, is asked for the
 * phases of the class in "key_data". onDataLoaded flattens each phase's courses and records each
 * course's phase name in phaseNames at the same index. The row binder looks up that name by the
 * course's index, so the two lists must stay aligned. Pull-to-refresh repeats the same request.
 */
package app.course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ClassPhasesApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.bean.ClassesPhases;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;
import databinding.SimpleRefreshListBinding;

import java.util.ArrayList;

/**
 * 班级课程: the courses of the class ("key_data" = classId) by phase. A live course (goodsType 6)
 * opens its lessons (LiveLessonListFragment), a recorded one its chapters (CourseDetailFragment).
 */
public class ClassCourseFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<ClassesPhases>> {
    public BaseQuickAdapter<Course, BaseViewHolder> adapter;
    /** The phase name of each course, by course. */
    public final ArrayList<String> phaseNames = new ArrayList<>();

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ClassPhasesApi());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(this::requestPhases);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_classes_row) {
            @Override
            protected void convert(BaseViewHolder helper, Course item) {
                // phaseNames is indexed like the adapter data. indexOf returns the first equal
                // course, so a course listed twice shows the phase of its first copy; goodsType 6
                // is labelled live and every other value recorded.
                helper.setText(R.id.tvName, item.getName())
                        .setText(R.id.tvContent, phaseNames.get(getData().indexOf(item)) + (item.getGoodsType() == 6 ? " · 直播" : " · 录播"))
                        .setText(R.id.tvStatus, "已学: " + item.getLearnPercent() + "%");
            }
        };
        // The tapped course goes to openCourse.
        adapter.setOnItemClickListener((a, view, position) -> openCourse(adapter.getItem(position)));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_nodata);
    }

    private void openCourse(Course course) {
        // goodsType 6 is treated as live, as in the row label; every other value opens the chapter
        // page.
        Fragment fragment = course.getGoodsType() == 6 ? new LiveLessonListFragment() : new CourseDetailFragment();
        Bundle b = new Bundle();
        b.putString("key_data", course.getCourseId());
        b.putString("key_title", course.getName());
        // key_obj carries the cover image and key_obj2 the learn percent as text, so 40 becomes
        // "40".
        b.putString("key_obj", course.getCoverImg());
        b.putString("key_obj2", String.valueOf(course.getLearnPercent()));
        fragment.setArguments(b);
        ((ActivityClasses) getActivity()).addFragment(this, fragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPhases();
    }

    private void requestPhases() {
        // The class id from the arguments is the only request parameter, for both the first load
        // and a refresh.
        presenter.request(new SendBase<>(getArguments().getString("key_data")));
    }

    @Override
    public void onDataLoaded(ArrayList<ClassesPhases> phases, Page page) {
        // Stops the refresh spinner, whether the load came from a pull or from the first request.
        binding.refreshLayout.setRefreshing(false);
        ArrayList<Course> courses = new ArrayList<>();
        // Cleared before refilling so that its indices restart at zero together with the new
        // course list.
        phaseNames.clear();
        for (ClassesPhases phase : phases) {
            for (Course course : phase.getCourseList()) {
                courses.add(course);
                // Added once per course, so two phases holding three and two courses give five
                // names for five courses.
                phaseNames.add(phase.getName());
            }
        }
        adapter.setNewData(courses);
    }
}
