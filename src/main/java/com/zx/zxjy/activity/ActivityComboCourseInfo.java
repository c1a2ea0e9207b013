/*
 * Requests the combo by the id in the extra through an MvpPresenter over ComboCourseApi, and
 * everything else waits for onDataLoaded. That callback stores the combo, sets the title and
 * builds two lookup maps from the flat stage and course lists. Only after that does it add both
 * tab fragments, so the fragments can read the combo and the maps through the getters. Two tabs,
 * titled from a string array, switch which fragment is visible; both stay added, so each keeps its
 * state across switches.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.google.android.material.tabs.TabLayout;
import com.zx.zxjy.bean.ComboCourse;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ComboCourseApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.course.ComboCourseSubCourseFragment;
import app.course.ComboSubjectFragment;
import app.presenter.MvpPresenter;
import databinding.ActivityComboCourseInfoBinding;

/**
 * A combo course (extra key_data: its id) as the account sees it, bought or not: its subjects
 * with their stages and courses (ComboSubjectFragment), and all its courses with type and class
 * filters (ComboCourseSubCourseFragment), a tab each.
 */
public class ActivityComboCourseInfo extends ActivityBase<ActivityComboCourseInfoBinding, SendBaseSimpleView> implements AnswerView<ComboCourse> {
    /**
     * Null until onDataLoaded runs, so getCourseStages must not be called before then.
     */
    public ComboCourse comboCourse;
    /** subject id → its stages */
    public HashMap<String, List<CourseStage>> stagesByCourseId = new HashMap<>();
    /** stage id → its courses */
    public HashMap<String, List<Course>> coursesByStageId = new HashMap<>();
    /**
     * Holds exactly two fragments, because the tab handler finds the other one as 1 minus the
     * selected position.
     */
    public Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo_course_info;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ComboCourseApi());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        presenter.request(new SendBase<>(getIntent().getStringExtra("key_data")));
    }

    @Override
    public void onDataLoaded(ComboCourse data, Page page) {
        comboCourse = data;
        binding.titleBar.tvTitle.setText(data.getName());
        for (CourseStage subject : data.getCourseStages()) {
            // Each subject gets an empty list first, so a subject without stages still maps to an
            // empty list instead of being missing.
            stagesByCourseId.put(subject.getCourseStageId(), new ArrayList<>());
        }
        for (CourseStage stage : data.getStageList()) {
            // A stage whose course id is not a listed subject is left out of the subject map but
            // still gets a course list. Example: with subjects A and B and stages s1 under A and
            // s2 under C, the result is A → [s1] and B → [], and s2 appears only in
            // coursesByStageId.
            if (stagesByCourseId.containsKey(stage.getCourseId())) stagesByCourseId.get(stage.getCourseId()).add(stage);
            coursesByStageId.put(stage.getCourseStageId(), new ArrayList<>());
        }
        for (Course course : data.getCourseList()) {
            // A course whose stage is not in the stage list is skipped.
            if (coursesByStageId.containsKey(course.getCourseStageId())) coursesByStageId.get(course.getCourseStageId()).add(course);
        }
        fragments = new Fragment[]{ComboSubjectFragment.newInstance(new Bundle()), ComboCourseSubCourseFragment.newInstance(new Bundle())};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) transaction.add(R.id.fl_content, fragment);
        // Both fragments are added together and the second is hidden, so the subjects page shows
        // first and neither page is recreated on a switch. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved.
        transaction.hide(fragments[1]).commitAllowingStateLoss();
        // The first tab added becomes selected before the listener below is attached, so no switch
        // fires for it.
        for (String title : getResources().getStringArray(R.array.combo_course_tabs)) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the subjects page and hides the courses page, and position 1
                // does the reverse.
                getSupportFragmentManager().beginTransaction()
                        .show(fragments[tab.getPosition()]).hide(fragments[1 - tab.getPosition()])
                        .commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public ComboCourse getComboCourse() {
        return comboCourse;
    }

    /**
     * Returns the same object as getComboCourse.
     */
    public ComboCourse getComboDetail() {
        return comboCourse;
    }

    public List<CourseStage> getCourseStages() {
        // Reads straight from the combo, so it works only after onDataLoaded has run.
        return comboCourse.getCourseStages();
    }

    public HashMap<String, List<Course>> getCoursesByStageId() {
        return coursesByStageId;
    }

    public HashMap<String, List<CourseStage>> getStagesByCourseId() {
        return stagesByCourseId;
    }
}
