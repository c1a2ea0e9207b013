package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * Chapter practice of a subject. Its content is not in this tree yet.
 */
public class ActivityExerciseChapterPractice extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
