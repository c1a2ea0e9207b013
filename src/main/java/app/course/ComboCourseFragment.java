/*
 * Lists the courses of one combo package for one year, grouped by stage. It reads stage and course
 * data that the hosting ActivityMyComboCourseInfo already holds rather than requesting it.
 * initData flattens this into a single list in which each stage header (view type 10) is followed
 * by its matching course rows (type 20), and a stage with no matching course is left out entirely.
 * Tapping a course row opens a player chosen by its goods type; tapping the empty view opens the
 * course catalogue.
 */
package app.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.SendBaseSimpleView;

import app.ui.adapter.CourseSubjectStageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMyComboCourseInfo;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;

import fa.ChatMessageWrapper;

import databinding.SimpleListBinding;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ComboCourseFragment extends BaseFragment<SimpleListBinding, SendBaseSimpleView> {
    /**
     * Stages of the combo identified by comboId, as held in the host's stage map.
     */
    public List<CourseStage> stages;
    public CourseSubjectStageAdapter adapter;
    public String comboId;
    public String numberYear;

    @Override
    public SendBaseSimpleView createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_list;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The combo id under "key_obj" and the year under "key_obj2" select what is shown; the
        // host's stage map must hold an entry for that id.
        comboId = getArguments().getString("key_obj");
        numberYear = getArguments().getString("key_obj2");
        List data = new ArrayList<>();
        stages = ((ActivityMyComboCourseInfo)getActivity()).getStageMap().get(comboId);
        //遍历组合课阶段
        for (int i = 0; i < stages.size(); ++i) {
            CourseStage stage = stages.get(i);
            List<Course> courses = ((ActivityMyComboCourseInfo) getActivity()).getCourseMap().get(stage.getCourseStageId());
            List<ChatMessageWrapper<Course>> temp = new ArrayList<>();
            if (courses!=null){
                for (int j=0;j<courses.size();j++){
                    Course course = courses.get(j);
                    // A course is kept only when its year string equals numberYear exactly, so
                    // courses with an empty year are never shown.
                    if (!TextUtils.isEmpty(course.getNumberYear()) && course.getNumberYear().equals(numberYear)){
                        ChatMessageWrapper<Course> wrapper = new ChatMessageWrapper<>(course);
                        wrapper.setItemType(20);//课程条目
                        temp.add(wrapper);
                    }
                }
            }
            // Example: a stage with five courses, two of them in the chosen year, yields one
            // header followed by those two rows; a stage with none adds nothing.
            if (temp.size() >0){
                //增加组合课阶段
                ChatMessageWrapper<CourseStage> bean = new ChatMessageWrapper<>(stage);
                bean.setItemType(10);//阶段标题
                data.add( bean);

                //组合课年份下的科目
                data.addAll(temp);
            }
        }
        adapter = new CourseSubjectStageAdapter(data, true);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_no_course);
        adapter.getEmptyView().setOnClickListener(v -> {
            onEmptyViewClick(v);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Stage headers ignore clicks; only type 20 rows carry a Course.
        if (quickAdapter.getItemViewType(position) == 20) {
            ChatMessageWrapper<Course> temp = (ChatMessageWrapper<Course>) quickAdapter.getItem(position);
            Course bean = temp.getData();
            Bundle bundle = new Bundle();
            bundle.putString("key_data", bean.getCourseId());
            // Goods type 1 opens ActivityCoursePlayer and type 6 opens ActivityLivePlayer, each
            // with the course id under "key_data"; any other type does nothing.
            if (bean.getGoodsType() == 1) {
                launch(ActivityCoursePlayer.class, bundle);//普通课
            } else if (bean.getGoodsType() == 6) {
                launch(ActivityLivePlayer.class, bundle);//直播课
            }
        }
    }

    private void onEmptyViewClick(View view) {
        openActivity(ActivityCourse.class);
    }
}
