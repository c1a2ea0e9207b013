/*
 * Shows a paged, pull-to-refresh list of questions for the question class given under "key_obj",
 * loaded through MvpPresenter with QaListRequest. The shared Page object holds the page number
 * being requested. Refresh resets it to 1, load-more increments it, and onDataLoaded reads it to
 * decide between replacing and appending rows. Tapping a row routes to the question detail screen
 * by the question's id.
 */
package app.course;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.QaListRequest;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import router.Router;

import decoration.DecorationFactory;

import java.util.ArrayList;

public class QaListFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<QAInfo>>  {
    public BaseQuickAdapter<QAInfo, BaseViewHolder> adapter;

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new QaListRequest());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posting defers the first load to the refresh layout's message queue, so its spinner is
        // shown once the view is attached.
        binding.refreshLayout.post(this::refreshData);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // page must exist before any request, since requestList sends it with every call.
        page = new Page();
        binding.refreshLayout.setOnRefreshListener(() -> {
            page.setPageNo(1);
            requestList();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(getActivity())
                .color(com.education.qihuivideo.R.color.base_driver)
                .size(com.education.qihuivideo.R.dimen.divider_fine).build());

        adapter = new BaseQuickAdapter<QAInfo, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragmenta_classes_qa) {
            @Override
            public void convert(BaseViewHolder helper, QAInfo data) {
                // The date column keeps only the text before the first space of the creation time.
                // The status label and its background both follow the reply flag, and the contents
                // are rendered as HTML.
                helper.setText(com.education.qihuivideo.R.id.tvName, data.getQustionInfo().getUserName())
                        .setText(com.education.qihuivideo.R.id.tvDate, data.getQustionInfo().getCreateTime().split(" ")[0])
                        .setText(com.education.qihuivideo.R.id.tvStatus, data.getQustionInfo().isReply() ? "已答" : "未答")
                        .setBackgroundRes(com.education.qihuivideo.R.id.tvStatus, data.getQustionInfo().isReply() ? com.education.qihuivideo.R.drawable.bg_radius_green : R.drawable.bg_radius_drak_gray)
                        .setText(com.education.qihuivideo.R.id.tvContent, Html.fromHtml(data.getQustionInfo().getContents()));

                // The avatar is circle-cropped, and the same default image is shown while loading
                // and on failure.
                Glide.with(activity)
                        .load(data.getQustionInfo().getUserHeadImg())
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(com.education.qihuivideo.R.mipmap.img_xytx)
                        .error(com.education.qihuivideo.R.mipmap.img_xytx)
                        .into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));
            }
        };
        adapter.setOnItemClickListener((s, view, position) -> {
            // The question id is sent as an int, so it must be a decimal string within int range
            // or parseInt throws.
            QAInfo.QustionInfo info = adapter.getItem(position).getQustionInfo();
            Router.getInstance().build("/exam/fragmentQADetail")
                    .withInt("PARAM_CONTENT", Integer.parseInt(info.getQuestionId()))
                    .navigation();

        });
        adapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, binding.recyclerView);
        adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        binding.recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        binding.refreshLayout.setRefreshing(true);
        requestList();
    }

    private void loadNextPage() {
        // Advancing before the request makes onDataLoaded treat the reply as a later page and
        // append it.
        page.setPageNo(page.getPageNo() + 1);
        requestList();
    }

    public final void requestList() {
        JSONObject object = new JSONObject();
        object.put("quesClassId", getArguments().getString("key_obj"));
        // The request carries the class id, a fixed askWay of 1 and the current Page.
        object.put("askWay", 1);
        presenter.request(new SendBase<>(object, page));
    }

    @Override
    public void onDataLoaded(ArrayList<QAInfo> datas, Page page) {
        // The field page, not the page argument, tells which request this answers: page 1 replaces
        // the rows and stops the spinner, while later pages append and close the load-more footer.
        if (this.page.getPageNo() == 1){
            adapter.setNewData(datas);
            binding.refreshLayout.setRefreshing(false);
        }else {
            adapter.addData(datas);
            adapter.loadMoreComplete();
        }
        // Example: with 3 pages in total, once page 3 arrives the footer switches to its end state
        // and load-more stops.
        if(this.page.getPageNo() == page.getPageCount()){
            adapter.loadMoreEnd();
        }
    }

    /** A failed next page gives its number back; the footer offers it again. */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        page.nextPageFailed(adapter);
    }
}
