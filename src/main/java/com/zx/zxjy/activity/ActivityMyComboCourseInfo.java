/*
 * Reads the combo id from the intent and asks the presenter for that combo with a SendBase
 * carrying the id. onDataLoaded then stores the stages, files each course under its stage and
 * collects the distinct years. Only after that does it put CourseYearTabFragment into fl_content.
 * The fragment receives only the combo id in key_obj, while the years and both maps stay on this
 * activity, public and with getters.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.ComboCourse;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.api.ComboCourseApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.course.CourseYearTabFragment;
import app.presenter.MvpPresenter;
import databinding.ActivityMyComboCourseBinding;

/**
 * A bought combo course (extras: key_data its id, key_obj its subject, key_title its name): its
 * courses by year, each year's page listing the stages and their courses (CourseYearTabFragment).
 */
public class ActivityMyComboCourseInfo extends ActivityBase<ActivityMyComboCourseBinding, SendBaseSimpleView> implements AnswerView<ComboCourse> {
    /**
     * Set once from key_data in onCreate; it is both the request id and the only key stageMap ever
     * gets.
     */
    public String comboId;
    public ArrayList<Integer> years = new ArrayList<>();
    /** combo id → its stages */
    public HashMap<String, List<CourseStage>> stageMap = new HashMap<>();
    /** stage id → its courses; "0" holds the courses in no stage */
    public HashMap<String, ArrayList<Course>> courseMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_combo_course;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ComboCourseApi());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comboId = getIntent().getStringExtra("key_data");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText(getIntent().getStringExtra("key_title"));
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        presenter.request(new SendBase<>(comboId));
    }

    @Override
    public void onDataLoaded(ComboCourse data, Page page) {
        stageMap.put(comboId, data.getStageList());
        for (Course course : data.getCourseList()) {
            // A course with a null or empty stage id is filed under "0", so every course lands in
            // some list.
            String stageId = TextUtils.isEmpty(course.getCourseStageId()) ? "0" : course.getCourseStageId();
            if (!courseMap.containsKey(stageId)) courseMap.put(stageId, new ArrayList<>());
            courseMap.get(stageId).add(course);
            // Integer.valueOf parses the year text, and a non-numeric value throws
            // NumberFormatException; contains compares boxed values by equals, so years 2021,
            // 2023, 2021 give [2021, 2023], sorted below to [2023, 2021].
            if (!TextUtils.isEmpty(course.getNumberYear()) && !years.contains(Integer.valueOf(course.getNumberYear()))) {
                years.add(Integer.valueOf(course.getNumberYear()));
            }
        }
        // newest year first
        Collections.sort(years, Collections.reverseOrder());
        Bundle bundle = new Bundle();
        bundle.putString("key_obj", comboId);
        CourseYearTabFragment fragment = new CourseYearTabFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even if the data arrives after the activity
        // saved its state, where commit would throw; replace puts a fresh fragment in place of any
        // earlier one instead of stacking it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    public ArrayList<Integer> getYears() {
        return years;
    }

    public HashMap<String, List<CourseStage>> getStageMap() {
        return stageMap;
    }

    public HashMap<String, ArrayList<Course>> getCourseMap() {
        return courseMap;
    }
}
