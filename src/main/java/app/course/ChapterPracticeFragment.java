/*
 * Lists one subject's chapter practices and opens an exam pager for the one tapped. initData calls
 * loadPractices, which sends the subject id from the arguments and the logged-in user's id through
 * a generic presenter; onDataLoaded then replaces every row. Pull-to-refresh is switched off, so a
 * reload has to come from another loadPractices call.
 */
package app.course;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ChapterPracticeRemote;

import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityExamPager;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.SendBase;

import decoration.DecorationFactory;

import base.BaseFragment;

import databinding.SimpleRefreshListBinding;

import user.UserManager;

import java.util.ArrayList;

public class ChapterPracticeFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<ChapterPractice>> {
    public BaseQuickAdapter<ChapterPractice, BaseViewHolder> practiceAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ChapterPracticeRemote());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       loadPractices();
    }

    public final void loadPractices() {
        // The request body has two keys: subjectId, from the key_data argument, and userId, from
        // the current login.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("subjectId", getArguments().getString("key_data"));
        jsonObject.put("userId", UserManager.getLoginData().getId());
        presenter.request(new SendBase<>(jsonObject));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(context).size(com.education.qihuivideo.R.dimen.divider_fine).color(com.education.qihuivideo.R.color.base_driver).build());
        // Each row shows the practice name and answered over total; 3 answered of 10 shows 3/10.
        practiceAdapter = new BaseQuickAdapter<ChapterPractice, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragment_exercise_colloct_past_exam) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterPractice item) {
                helper
                        .setText(com.education.qihuivideo.R.id.tvText, item.getName())
                        .setText(com.education.qihuivideo.R.id.tvCount, String.format("%d/%d", item.getAnwserCount(), item.getTotalCount()));
            }
        };
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter is
        // bound first.
        practiceAdapter.bindToRecyclerView(binding.recyclerView);
        practiceAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        practiceAdapter.setOnItemClickListener(this::onPracticeClick);
        binding.recyclerView.setAdapter(practiceAdapter);
    }


    /**
     * This adapter has no header, so the click position indexes the data list directly. key_state
     * is true only when the exam status equals 3, and key_type is fixed at 2.
     */
    private void onPracticeClick(BaseQuickAdapter adapter, View view, int position) {
        ChapterPractice practice = practiceAdapter.getData().get(position);
        Bundle b = new Bundle();
        b.putString("key_data", practice.getId());
        b.putString("key_obj", practice.getName());
        b.putBoolean("key_state", practice.getExamStatus() == 3);
        b.putInt("key_type", 2);
        launchActivity(ActivityExamPager.class, b);
    }

    @Override
    public void onDataLoaded(ArrayList<ChapterPractice> practices, Page page) {
        binding.refreshLayout.setRefreshing(false);
        practiceAdapter.setNewData(practices);
    }
}
