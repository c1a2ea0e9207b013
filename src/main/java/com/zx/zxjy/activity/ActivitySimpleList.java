package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;

import base.BaseFragment;
import databinding.ActivitySimpleListBinding;
import mvp.EmptyPresenter;

/**
 * One of the user's own list pages: the fragment named by "key_type" (its class name), with the
 * extras as its arguments, under a title bar showing the fragment's title.
 */
public class ActivitySimpleList extends ActivityApp<ActivitySimpleListBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Fragment fragment = addFragmentNamedBy("key_type");
        if (fragment instanceof BaseFragment) {
            binding.titleBar.tvTitle.setText(((BaseFragment) fragment).getTitle());
        }
    }

    /** The page closes with its last fragment. */
    @Override
    public void onFragmentsChanged() {
        if (fragments.isEmpty()) finish();
    }
}
