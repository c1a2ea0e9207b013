/*
 * Lists the courses of one course inside a combo, grouped by stage. It builds the rows from maps
 * the host ActivityComboCourseInfo already holds, so it makes no request. initView copies the two
 * maps from the host. initData looks up the stages for the "key_data" argument and flattens them
 * into stage-header rows and course rows for CourseSubjectStageAdapter. A tap on a course row
 * opens a player or info screen, chosen by goods type and by whether the combo was bought.
 */
package app.course;

import app.callback.SendBaseSimpleView;

import app.callback.AnswerView;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;
import com.zx.zxjy.bean.LiveInfo;

import databinding.SimpleListBinding;

import base.BaseFragment;

import fa.ChatMessageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.CourseSubjectStageAdapter;

/**
 * 班级-套餐-选中的课程列表
 */
public class ComboCourseListFragment extends BaseFragment<SimpleListBinding, SendBaseSimpleView>
        implements AnswerView<LiveInfo> {

    /**
     * Holds the flattened header and course rows built in initData.
     */
    public CourseSubjectStageAdapter courseAdapter;

    /**
     * Both maps come from the host activity in initView: the first is keyed by course id, the
     * second by stage id.
     */
    public HashMap<String, List<CourseStage>> stagesByCourseId;
    public HashMap<String, List<Course>> coursesByStageId;

    @Override
    public int getLayoutId() {
        return R.layout.simple_list;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        // No presenter, since the rows come from the host's maps; onDataLoaded is left empty.
        return null;
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ComboCourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<ChatMessageWrapper> list = new ArrayList<>();
        ChatMessageWrapper messageWrapper;
        // The key_data id must be a key of stagesByCourseId, and every stage id a key of
        // coursesByStageId; a missing key gives null and the size() calls then throw.
        List<CourseStage> stages = stagesByCourseId.get(this.getArguments().getString("key_data"));
        for (int i = 0; i < stages.size(); i++) {
            CourseStage stage = stages.get(i);
            messageWrapper = new ChatMessageWrapper<>(stage);
            // Type 10 marks a stage header and type 20 a course row, the only type
            // onCourseItemClick acts on. Two stages with 3 and 1 courses give rows 10, 20, 20, 20,
            // 10, 20.
            messageWrapper.setItemType(10);
            list.add(messageWrapper);
            for (int j=0;j<this.coursesByStageId.get(stage.getCourseStageId()).size();j++){
                messageWrapper = new ChatMessageWrapper<>(this.coursesByStageId.get(stage.getCourseStageId()).get(j));
                messageWrapper.setItemType(20);
                list.add(messageWrapper);
            }
        }
        courseAdapter = new CourseSubjectStageAdapter((List) list,false);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
          onCourseItemClick(adapter,view,position);
        });
        // Binding comes before setEmptyView so the empty layout id can be inflated against the
        // bound RecyclerView.
        courseAdapter.bindToRecyclerView(binding.recyclerView);
        courseAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        binding.recyclerView.setAdapter(courseAdapter);
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stage headers ignore taps.
        if (adapter.getItemViewType(position)==20){
            Course item= (Course) ((ChatMessageWrapper)adapter.getItem(position)).getData();
            Bundle bundle=new Bundle();
            // Every target screen gets the course id under key_data.
            bundle.putString("key_data",item.getCourseId());
            // Goods type 1 opens the course player. Type 6 opens the live player if the host's
            // combo is bought, else the live info page. Any other type does nothing.
            if (item.getGoodsType()==1){
                launch(ActivityCoursePlayer.class,bundle);
            }else if (item.getGoodsType()==6){
                if (((ActivityComboCourseInfo)getActivity()).getComboDetail().isBuyed()){ //已购买套餐
                    launch(ActivityLivePlayer.class,bundle);
                }else{
                    launch(ActivityLiveInfo.class,bundle);
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The host must be ActivityComboCourseInfo, or this cast throws.
        stagesByCourseId=((ActivityComboCourseInfo)getActivity()).getStagesByCourseId();
        coursesByStageId=((ActivityComboCourseInfo)getActivity()).getCoursesByStageId();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDataLoaded(LiveInfo data, Page page) {

    }
}
