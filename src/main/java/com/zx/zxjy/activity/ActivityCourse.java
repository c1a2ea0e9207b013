/*
 * Hosts the course list: CourseListFragment goes into fl_content of the shared host layout, with
 * this screen's intent extras passed on as its arguments.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import app.course.CourseListFragment;
import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * The course catalogue's page, opened by the empty lists: CourseListFragment, with the extras as
 * its arguments.
 */
public class ActivityCourse extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_host;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment it already had, so adding
        // another one would stack a second list over it.
        if (savedInstanceState != null) return;
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
