package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * The course catalogue's page, opened by the empty lists. Its content is not in this tree yet.
 */
public class ActivityCourse extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
