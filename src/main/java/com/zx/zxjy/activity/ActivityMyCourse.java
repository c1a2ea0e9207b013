/*
 * Builds one CourseListFragment3 per title in R.array.my_course_tabs and pages them under the
 * title bar's tabs; it sends no request itself.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import java.util.ArrayList;
import java.util.List;

import adapter.ViewPagerAdapter;
import app.course.CourseListFragment3;
import databinding.ActivityMyCourseBinding;
import mvp.EmptyPresenter;

/**
 * The account's own courses: combo courses (key_type 1) and single courses (key_type 2), a tab
 * each.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText(getString(R.string.learn_my_course));
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String[] titles = getResources().getStringArray(R.array.my_course_tabs);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            // Tab index i becomes key_type i + 1, so the first title gets 1 and the second 2; the
            // tab count follows the array's length.
            bundle.putInt("key_type", i + 1);
            fragments.add(CourseListFragment3.newInstance(bundle));
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
