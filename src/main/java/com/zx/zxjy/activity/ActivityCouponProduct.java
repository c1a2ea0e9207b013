/*
 * Lists the products a held coupon applies to, reading them from DataCache under "key_data" when
 * the screen is created. Whoever opens this screen must have stored a List of CouponPorduct there,
 * since the value is cast without a check and handed straight to the adapter. No request is made
 * here.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.CouponPorduct;

import java.util.List;

import databinding.ActivityCouponProductBinding;
import mvp.EmptyPresenter;
import util.DataCache;

/**
 * The products a held coupon applies to; they come through DataCache under "key_data".
 */
public class ActivityCouponProduct extends ActivityBase<ActivityCouponProductBinding, EmptyPresenter> {
    public BaseQuickAdapter<CouponPorduct, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_product;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the cached list as its data as it is. Each row is inflated from
        // item_coupon and filled in by convert.
        adapter = new BaseQuickAdapter<CouponPorduct, BaseViewHolder>(R.layout.item_coupon,
                (List<CouponPorduct>) DataCache.getInstance().get("key_data")) {
            @Override
            public void convert(BaseViewHolder helper, CouponPorduct item) {
                helper.setText(R.id.tvName, item.getCourseNum()).setText(R.id.tvAmount, item.getTeacherName());
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }
}
