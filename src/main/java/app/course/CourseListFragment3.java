/*
 * Shows the user's purchased courses in a pull-to-refresh list, keeping only the course kinds
 * selected by the "key_type" argument. Each load goes through the presenter. Its result comes back
 * in onDataLoaded, which filters the courses, tags each with a view type and replaces the list, or
 * in showError. Both stop the refresh spinner. onResume starts a load whenever the list is empty,
 * so it depends on initView having created the adapter first. Tapping a row opens a live player, a
 * course player or a combo-course page, depending on the course's goods type.
 */
package app.course;

import app.api.MyCourseApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;
import adapter.CourseListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMyComboCourseInfo;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import decoration.DecorationFactory;

import java.util.ArrayList;

public class CourseListFragment3 extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<Course>> {
    public BaseQuickAdapter<Course, BaseViewHolder> adapter;
    /**
     * Value 1 keeps only goods type 5 and value 2 keeps every other goods type. Any other value,
     * including the default 0, keeps everything.
     */
    public int courseType = 0; //1 组合课   2 非组合课

    public static CourseListFragment3 newInstance(Bundle bundle) {
        CourseListFragment3 fragment = new CourseListFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new MyCourseApi());
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * 请求数据
     */
    public final void loadCourses() {
        // The request is sent with a SendBase built on a null payload, and the answer arrives
        // through onDataLoaded or showError.
        SendBase sendBase = new SendBase<>(null);
        presenter.request(sendBase);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This is read before any load, so onDataLoaded filters by it. A missing key gives 0,
        // which means no filtering.
        courseType = getArguments().getInt("key_type", 0); //1 组合课   2 非组合课

        page = new Page();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity).build());

        adapter = new CourseListAdapter(new ArrayList());
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onCourseClick(baseQuickAdapter, view, i));
        // When the list is empty, this view's button opens ActivityCourse with "key_obj" set to 1.
        View emptyView = LayoutInflater.from(activity).inflate(com.education.qihuivideo.R.layout.empty_no_course, null);
        emptyView.findViewById(com.education.qihuivideo.R.id.bt_nodata).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("key_obj", 1);
            launch(ActivityCourse.class, bundle);
        });
        adapter.setEmptyView(emptyView);
        // A swipe shows the spinner by itself, so this path resets the page and loads without
        // calling setRefreshing(true).
        binding.refreshLayout.setOnRefreshListener(() -> refreshCourses());

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(ArrayList<Course> data, Page page) {
        ArrayList<Course> newData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Course currentCurse = data.get(i);
            if (courseType == 1) {
                if (currentCurse.getGoodsType() == 5) {
                    currentCurse.setItemType(10);
                    newData.add(currentCurse);
                }

            } else if (courseType == 2) {
                if (currentCurse.getGoodsType() != 5) {
                    currentCurse.setItemType(20);
                    newData.add(currentCurse);
                }
            } else {
                currentCurse.setItemType(currentCurse.getGoodsType() == 5 ? 10 : 20);
                newData.add(currentCurse);
            }

        }
        // This stops the spinner whether the load was started by a swipe or by startRefresh.
        binding.refreshLayout.setRefreshing(false);
        // setNewData replaces the whole list rather than appending, so each load shows only the
        // latest result.
        adapter.setNewData(newData);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Without this line, a failed load would leave the spinner running.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list loads only while it is empty. Returning to a filled list keeps it, and an
        // earlier failed or empty load is retried on the next resume.
        if (adapter.getData().size() < 1) {
            // post queues the refresh on the layout's message queue, so it runs after the current
            // resume work instead of inside it.
            binding.refreshLayout.post(() -> startRefresh());
        }
    }

    /**
     * 刷新数据
     */
    private void startRefresh() {
        binding.refreshLayout.setRefreshing(true);
        page.setPageNo(1);
        loadCourses();
    }

    private void refreshCourses() {
        page.setPageNo(1);
        loadCourses();
    }

    /**
     * Goods type 6 opens the live player and type 1 opens the course player. Type 5 opens the
     * combo page with the class id and title as well. Any other type does nothing.
     */
    private void onCourseClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.getItem(position).getGoodsType() == 6) {
            Intent intent = new Intent(activity, ActivityLivePlayer.class);
            intent.putExtra("key_data", adapter.getItem(position).getCourseId());
            startActivity(intent);
        } else if (adapter.getItem(position).getGoodsType() == 1) {//普通课
            Intent intent = new Intent(activity, ActivityCoursePlayer.class);
            intent.putExtra("key_data", adapter.getItem(position).getCourseId());
            startActivity(intent);
        } else if (adapter.getItem(position).getGoodsType() == 5) {//组合课
            Intent intent = new Intent(activity, ActivityMyComboCourseInfo.class);
            intent.putExtra("key_data", adapter.getItem(position).getCourseId());
            intent.putExtra("key_obj", adapter.getItem(position).getBaseClassId());
            intent.putExtra("key_title", adapter.getItem(position).getName());
            startActivity(intent);
        }
    }
}
