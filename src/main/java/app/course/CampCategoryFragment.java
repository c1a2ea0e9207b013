/*
 * Shows a single list of camp categories that cannot be refreshed. An MvpPresenter built over
 * CampCategoryRequest runs the request started in initData. The loaded list comes back through
 * onDataLoaded into the adapter built in initView, so that adapter must exist before any answer
 * arrives. Each row shows only the category name.
 */
package app.course;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.CampCategoryRequest;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.CampCategory;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;
import databinding.SimpleRefreshListBinding;

import java.util.ArrayList;

/**
 * 科目: the camp and class subject categories.
 */
public class CampCategoryFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<CampCategory>> {
    public BaseQuickAdapter<CampCategory, BaseViewHolder> adapter;

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new CampCategoryRequest());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return "科目";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off because nothing on this page asks for the list again.
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CampCategory, BaseViewHolder>(R.layout.item_classes_row) {
            @Override
            protected void convert(BaseViewHolder helper, CampCategory item) {
                // Only the name is shown; the content and status views of the shared row layout
                // are hidden (setGone with false means GONE).
                helper.setText(R.id.tvName, item.getName()).setGone(R.id.tvContent, false).setGone(R.id.tvStatus, false);
            }
        };
        adapter.bindToRecyclerView(binding.recyclerView);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so it has to
        // come after bindToRecyclerView; the layout then stands in for an empty list.
        adapter.setEmptyView(R.layout.empty_nodata);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty SendBase, so the request carries no id or filter.
        presenter.request(new SendBase<>());
    }

    @Override
    public void onDataLoaded(ArrayList<CampCategory> data, Page page) {
        // Replaces every row; the page is ignored because the list is not paged.
        adapter.setNewData(data);
    }
}
