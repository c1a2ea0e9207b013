/*
 * Shows a fixed list of products passed in as JSON and lets the user pick one. Tapping a row
 * returns that product, serialized back to JSON, as the hosting activity's result, and then
 * finishes the activity. There is no presenter and no refresh. initData fills the adapter that
 * initView creates, so it relies on initView having run first.
 */
package app.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaberio.kjjl.R;
import com.zx.zxjy.bean.TakeProduct;

import com.bumptech.glide.request.RequestOptions;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import mvp.EmptyPresenter;

import decoration.DecorationFactory;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class ProductPickFragment extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> {
    public BaseQuickAdapter<TakeProduct, BaseViewHolder> adapter;

    public static ProductPickFragment newInstance(Bundle bundle) {
        ProductPickFragment fragment = new ProductPickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // "key_data" must hold a JSON array of TakeProduct objects. The parsed list becomes the
        // adapter's whole data set.
        List<TakeProduct> source = JSON.parseArray(getArguments().getString("key_data"), TakeProduct.class);
        adapter.setNewData(source);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The products come only from the arguments, so pull-to-refresh is switched off.
        binding.refreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity)
                .color(com.education.qihuivideo.R.color.base_driver)
                .size(com.education.qihuivideo.R.dimen.divider_fine)
                .build());

        // This reuses the live-list row layout and hides its chapter, live-badge and date views,
        // leaving the name, price and icon.
        adapter = new BaseQuickAdapter<TakeProduct, BaseViewHolder>(com.education.qihuivideo.R.layout.item_activity_live_list2) {

            @Override
            public void convert(BaseViewHolder helper, TakeProduct item) {
                helper.setText(com.education.qihuivideo.R.id.tvName, item.getProductName());
                helper.setVisible(com.education.qihuivideo.R.id.tvChapter, false);
                helper.setVisible(com.education.qihuivideo.R.id.llLiving, false);
                helper.setVisible(com.education.qihuivideo.R.id.tvDate, false);
                // The price is shown with a yuan sign prepended to whatever getProductPrice
                // returns.
                helper.setText(com.education.qihuivideo.R.id.tvPrice, "¥" + item.getProductPrice());

                // The image is cropped to a circle, and the default course picture shows both
                // while it loads and if loading fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_default_course)
                        .error(R.mipmap.ic_default_course)
                        .transform(new CircleCrop());

                com.bumptech.glide.Glide.with(activity)
                        .load(item.getProductImage())
                        .apply(options)
                        .into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));

            }
        };
        // The adapter is bound first because the layout-id form of setEmptyView inflates the empty
        // view against the bound RecyclerView.
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onProductClick(baseQuickAdapter, view, i));

    }


    /**
     * The caller receives the chosen product as a JSON string under "key_data", together with
     * RESULT_OK.
     */
    private void onProductClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TakeProduct item = (TakeProduct) baseQuickAdapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("key_data", JSON.toJSONString(item));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

}
