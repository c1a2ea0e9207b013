package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.bean.Classes;

import base.BaseFragment;
import databinding.ActivityCampBinding;
import mvp.EmptyPresenter;

/**
 * The classes' screens as a fragment stack (in the camp screen's layout). The extra "key_type"
 * names the first page's class (ClassListFragment); it keeps the class being looked at.
 */
public class ActivityClasses extends ActivityApp<ActivityCampBinding, EmptyPresenter> {
    public Classes classes;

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
        try {
            Fragment first = (Fragment) Class.forName(getIntent().getStringExtra("key_type")).newInstance();
            first.setArguments(getIntent().getExtras());
            addFragment(null, first);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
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

    public Classes getClasses() {
        return classes;
    }

    public void setClasses(Classes classes) {
        this.classes = classes;
    }
}
