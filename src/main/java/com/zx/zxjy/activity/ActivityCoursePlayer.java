package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityCoursePlayerBinding;
import mvp.EmptyPresenter;

/**
 * The course player, opened with the course id in the extra "key_data". Its content is not in this tree yet.
 */
public class ActivityCoursePlayer extends ActivityBase<ActivityCoursePlayerBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_player;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
