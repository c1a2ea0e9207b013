package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;

import databinding.ActivityCouponBinding;
import mvp.EmptyPresenter;

/**
 * Coupon screens as a fragment stack: the extra "key_data" names the first page's class
 * (CouponListFragment...); the extras are its arguments. The screen closes with its last page.
 */
public class ActivityCoupon extends ActivityApp<ActivityCouponBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragmentNamedBy("key_data");
    }

    @Override
    public void onFragmentsChanged() {
        if (fragments.isEmpty()) finish();
    }
}
