/*
 * Redeems an activation code and keeps the list of redeemed courses below the input. Tapping the
 * button sends the account id and the trimmed code through ExchangePresenter. The presenter calls
 * back showExchangeResult, which shows the message, empties the input and makes the held course
 * fragment reload its list. The screen finishes when its fragment list becomes empty.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;

import app.course.ExchangeCourseFragment;
import app.presenter.ExchangePresenter;
import callback.ExchangeView;
import databinding.ActivityCourseCdkeyBinding;
import user.UserManager;

/**
 * Redeem an activation code; below it the courses redeemed so far (ExchangeCourseFragment).
 */
public class ActivityCourseCdkey extends ActivityApp<ActivityCourseCdkeyBinding, ExchangePresenter> implements ExchangeView {
    private ExchangeCourseFragment courseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_cdkey;
    }

    @Override
    public ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText(R.string.cdkey_title);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.btnExchange.setOnClickListener(v -> exchange());
        // The fragment is kept in courseFragment so that showExchangeResult can ask it to reload
        // after a code is redeemed.
        addFragment(null, courseFragment = ExchangeCourseFragment.newInstance(new Bundle()));
    }

    private void exchange() {
        JSONObject param = new JSONObject();
        param.put("accountId", UserManager.getLoginData().getId());
        param.put("code", binding.etCode.getText().toString().trim());
        // Surrounding spaces are trimmed, so a pasted code with a trailing space is sent as the
        // bare code.
        presenter.exchangeCode(new SendBase<>(param));
    }

    @Override
    public void showExchangeResult(String result) {
        showToast(result);
        binding.etCode.setText("");
        courseFragment.requestCourses();
    }

    @Override
    public void showExchangeCourses(ArrayList<ExchangeCourse> courses) {
        // the list fragment loads and shows the courses itself
    }

    @Override
    public void onFragmentsChanged() {
        if (fragments.isEmpty()) finish();
    }
}
