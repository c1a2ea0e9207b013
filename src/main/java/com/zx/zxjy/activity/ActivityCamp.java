package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.CampStage;
import com.zx.zxjy.bean.CampTaskContent;
import com.zx.zxjy.bean.CampTerm;

import base.BaseFragment;
import databinding.ActivityCampBinding;
import mvp.EmptyPresenter;

/**
 * A training camp's screens as a fragment stack. The extra "key_type" names the first page's class
 * (CampListFragment, CampDetailFragment...); the other extras ("key_data", "key_title") are its
 * arguments. It keeps the camp and the term, stage and task being studied for its pages.
 */
public class ActivityCamp extends ActivityApp<ActivityCampBinding, EmptyPresenter> {
    public Camp camp;
    public CampTerm term;
    public CampStage stage;
    public CampTaskContent taskContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camp;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        addFragmentNamedBy("key_type");
    }

    /** The top page's title once it is attached; the screen closes with its last page. */
    @Override
    public void onFragmentsChanged() {
        if (fragments.isEmpty()) {
            finish();
            return;
        }
        binding.getRoot().post(() -> {
            Fragment top = topFragment();
            if (top instanceof BaseFragment && top.isAdded() && ((BaseFragment) top).getTitle() != null) {
                setToolbarTitle(((BaseFragment) top).getTitle());
            }
        });
    }

    @Override
    public void setToolbarTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public Camp getCamp() {
        return camp;
    }

    public void setCamp(Camp camp) {
        this.camp = camp;
    }

    public Camp getCampInfo() {
        return camp;
    }

    /** The camp as goods to buy. */
    public Camp getGoods() {
        return camp;
    }

    public CampTerm getCampTerm() {
        return term;
    }

    public CampTerm getTerm() {
        return term;
    }

    public CampStage getCampStage() {
        return stage;
    }

    public CampTaskContent getCampTask() {
        return taskContent;
    }

    public CampTaskContent getTaskContent() {
        return taskContent;
    }

    /** The task studied next, with its term and stage. */
    public void setTask(CampTerm term, CampStage stage, CampTaskContent task) {
        this.term = term;
        this.stage = stage;
        this.taskContent = task;
    }

    public void exitCamp() {
        finish();
    }
}
