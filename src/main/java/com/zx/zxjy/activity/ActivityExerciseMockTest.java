/*
 * Lists the papers of a subject of the requested kind, each row showing the paper's name and its
 * answered/total count. The list is fetched on every resume with the subject id and PARAM_TYPE (1
 * when absent). This means counts changed while a paper was open are shown on return. Tapping a
 * row opens ActivityExamPager as a timed paper.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.api.ExamPagerRemote;
import databinding.SimpleRefreshListBinding;
import decoration.DecorationFactory;
import mvp.EmptyPresenter;
import network.ApiCall;

/**
 * The papers of a subject (see ActivityExerciseChapterPractice.subjectId): PARAM_TYPE 1 mock papers
 * (the default), 2 past papers, with answered/total. A paper opens ActivityExamPager, timed.
 */
@Route(path = "/exam/QBMockActivity")
public class ActivityExerciseMockTest extends ActivityBase<SimpleRefreshListBinding, EmptyPresenter> {
    public BaseQuickAdapter<ExamPager, BaseViewHolder> paperAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull-to-refresh is switched off; reloading happens only in onResume.
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(this).size(R.dimen.divider_fine).color(R.color.base_driver).build());
        paperAdapter = new BaseQuickAdapter<ExamPager, BaseViewHolder>(R.layout.item_fragment_exercise_colloct_past_exam) {
            @Override
            protected void convert(BaseViewHolder helper, ExamPager item) {
                helper.setText(R.id.tvText, item.getExaminationName())
                        .setText(R.id.tvCount, String.format("%d/%d", item.getAnwserCount(), item.getQuestionCount()));
            }
        };
        paperAdapter.bindToRecyclerView(binding.recyclerView);
        // Shown when the loaded list is empty.
        paperAdapter.setEmptyView(R.layout.empty_nodata);
        paperAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExamPager paper = paperAdapter.getItem(position);
            Bundle b = new Bundle();
            b.putString("key_data", paper.getExaminationId());
            b.putString("key_obj", paper.getExaminationName());
            // A paper already submitted is opened with the restart flag, so it is taken again from
            // the start rather than resumed.
            b.putBoolean("key_state", paper.isSubmit());
            // key_type 1 makes ActivityExamPager treat the paper as timed.
            b.putInt("key_type", 1);
            openActivityWithBundle(ActivityExamPager.class, b);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject object = new JSONObject();
        object.put("subjectId", ActivityExerciseChapterPractice.subjectId(this));
        // The type decides which papers come back: 1 for mock papers, 2 for past papers.
        object.put("type", getIntent().getIntExtra("PARAM_TYPE", 1));
        new ExamPagerRemote().loadExamPagerList(this, new SendBase<>(object), new HttpCallback<ArrayList<ExamPager>>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<ExamPager>>> call, ArrayList<ExamPager> data) {
                // setNewData replaces the rows with the fresh list each time.
                paperAdapter.setNewData(data);
            }
        });
    }
}
