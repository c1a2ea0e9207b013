/*
 * Lets the user pick one coupon for a set of live-room products and returns it to the calling
 * activity. The product list is read from the DataCache singleton under "key_data" and handed to
 * CouponPresenter, which answers through showCoupons. A tap writes the chosen coupon back into
 * DataCache under the same key, overwriting the products. The activity then finishes with
 * RESULT_OK and no result Intent, so the caller has to read the coupon from the cache.
 */
package app.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.TakeProduct;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CouponPresenter;
import base.BaseFragment;
import callback.CouponListView;
import databinding.SimpleRefreshListBinding;
import util.DataCache;

/**
 * The coupons of a live room's products (passed through DataCache under "key_data"), to pick one
 * to offer in the chat: the picked coupon goes back through DataCache under "key_data" with
 * RESULT_OK.
 */
public class CouponListFragment extends BaseFragment<SimpleRefreshListBinding, CouponPresenter> implements CouponListView {
    public BaseQuickAdapter<Coupon, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is off, so the list is loaded only once.
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon) {
            @Override
            public void convert(BaseViewHolder helper, Coupon item) {
                // Type 1 is shown with its price and full amount; every other type is shown with
                // its discount and most discount price.
                helper.setText(R.id.tvName, item.getCouponName())
                        .setText(R.id.tvAmount, item.getCouponType() == 1 ? getString(R.string.live_coupon_amount, item.getCouponPrice(), item.getFullAmount())
                                : getString(R.string.live_coupon_discount, item.getCouponDiscount(), item.getMostDiscountPrice()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onCouponClick(position));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // The cast is unchecked, so whatever the caller stored under this key must be a List of
        // TakeProduct.
        presenter.loadCoupons((List<TakeProduct>) DataCache.getInstance().get("key_data"));
    }

    private void onCouponClick(int position) {
        // This overwrites the product list stored under the same key; the caller reads the coupon
        // from there after RESULT_OK.
        DataCache.getInstance().put("key_data", adapter.getItem(position));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void showCoupons(ArrayList<Coupon> coupons) {
        adapter.setNewData(coupons);
    }

    @Override
    public void showApplyResult(int index, String result) {
        // The result text is only shown as a toast; the index is not used.
        showToast(result);
    }
}
