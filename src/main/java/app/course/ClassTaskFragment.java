/*
 * Lists the tasks of a class term with their content, deadline and finished state, and refreshes
 * one task's state when it is tapped. It calls ClassesTaskRequest directly instead of going
 * through a presenter. requestTasks loads the list for the "key_data" id on start and on
 * pull-to-refresh, and passes the result to onDataLoaded. requestStatus asks for a single task's
 * finished flag, stores it on that task object and redraws only that row.
 */
package app.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ClassesTaskRequest;
import app.callback.AnswerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.ClassesTask;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BaseFragment;
import databinding.SimpleRefreshListBinding;
import mvp.EmptyPresenter;
import network.ApiCall;

import java.util.ArrayList;

/**
 * 班级任务: the tasks of the class term ("key_data") with their deadline; tapping a task asks its
 * status again.
 */
public class ClassTaskFragment extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> implements AnswerView<ArrayList<ClassesTask>> {
    /**
     * A single request object serves both the list call and the status calls.
     */
    public final ClassesTaskRequest api = new ClassesTaskRequest();
    public BaseQuickAdapter<ClassesTask, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(this::requestTasks);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ClassesTask, BaseViewHolder>(R.layout.item_classes_row) {
            @Override
            protected void convert(BaseViewHolder helper, ClassesTask item) {
                helper.setText(R.id.tvName, item.getName())
                        .setText(R.id.tvContent, item.getContent() + "  截止: " + item.getEndTime())
                        .setText(R.id.tvStatus, item.isFinished() ? "已完成" : "未完成");
            }
        };
        // The tap only asks for the status again; it does not open the task.
        adapter.setOnItemClickListener((a, view, position) -> requestStatus(position));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_nodata);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestTasks();
    }

    private void requestTasks() {
        // The HttpCallback is bound to this fragment, and only success is handled here.
        api.requestClassesTasks(this, new SendBase<>(getArguments().getString("key_data")), new HttpCallback<ArrayList<ClassesTask>>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<ClassesTask>>> call, ArrayList<ClassesTask> data) {
                // No page is passed because the task list is not paged.
                onDataLoaded(data, null);
            }
        });
    }

    private void requestStatus(int position) {
        // The task is looked up at tap time and captured, so the reply writes to that same object.
        ClassesTask task = adapter.getItem(position);
        api.requestClassesTaskStatus(this, new SendBase<>(task.getId()), new HttpCallback<Boolean>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<Boolean>> call, Boolean finished) {
                task.setFinished(finished);
                // notifyItemChanged takes an adapter position, which counts header views; with one
                // header, data position 2 is adapter position 3.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onDataLoaded(ArrayList<ClassesTask> data, Page page) {
        // Stops the refresh indicator before replacing the rows.
        binding.refreshLayout.setRefreshing(false);
        adapter.setNewData(data);
    }
}
