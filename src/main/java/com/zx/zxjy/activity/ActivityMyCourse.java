package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityMyCourseBinding;
import mvp.EmptyPresenter;

/**
 * The account's own courses. Its content is not in this tree yet.
 */
public class ActivityMyCourse extends ActivityBase<ActivityMyCourseBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
