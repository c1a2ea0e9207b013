/*
 * Shows the notices of the class held by the host ActivityClasses in a refreshable list.
 * requestNotices builds a JSON body with that class's id and sends it, together with the page
 * field, through an MvpPresenter over ClassInfoModel. onDataLoaded replaces the rows with the
 * answer. Each row shows the publish time as its title and the notice body rendered from HTML.
 */
package app.course;

import android.os.Bundle;
import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ClassInfoModel;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.bean.ClassesNotice;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;
import databinding.SimpleRefreshListBinding;

import java.util.ArrayList;

/**
 * 班级公告: all notices of the host's class, newest first.
 */
public class ClassNoticeFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<ClassesNotice>> {
    public BaseQuickAdapter<ClassesNotice, BaseViewHolder> adapter;

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ClassInfoModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return "班级公告";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The page object is created here, before the first request in initData reads it; every
        // refresh reuses the same object.
        page = new Page();
        binding.refreshLayout.setOnRefreshListener(this::requestNotices);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ClassesNotice, BaseViewHolder>(R.layout.item_classes_row) {
            @Override
            protected void convert(BaseViewHolder helper, ClassesNotice item) {
                // The notice body is HTML, so it is shown as styled text rather than with its
                // tags; the status view is hidden.
                helper.setText(R.id.tvName, item.getPublishTime())
                        .setText(R.id.tvContent, Html.fromHtml(item.getNoticeContent()))
                        .setGone(R.id.tvStatus, false);
            }
        };
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_nodata);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestNotices();
    }

    private void requestNotices() {
        JSONObject data = new JSONObject();
        // The class id comes from the host activity, not from the arguments, so this page only
        // works inside ActivityClasses.
        data.put("classTermId", ((ActivityClasses) getActivity()).getClasses().getId());
        presenter.request(new SendBase<>(data, page));
    }

    @Override
    public void onDataLoaded(ArrayList<ClassesNotice> data, Page page) {
        // Stops the refresh indicator and replaces all rows; the returned page is not kept.
        binding.refreshLayout.setRefreshing(false);
        adapter.setNewData(data);
    }
}
