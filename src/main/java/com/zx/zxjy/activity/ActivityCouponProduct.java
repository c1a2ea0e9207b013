package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * The products a held coupon applies to (they come through DataCache under "key_data"). Its
 * content is not in this tree yet.
 */
public class ActivityCouponProduct extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
