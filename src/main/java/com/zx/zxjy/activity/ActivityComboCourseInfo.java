package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * A combo course's information. Its content is not in this tree yet.
 */
public class ActivityComboCourseInfo extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
