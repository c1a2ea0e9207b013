package com.zx.zxjy.fragment;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.FragmentTabHomeBinding;
import mvp.EmptyPresenter;

/**
 * The home tab of the main screen.
 */
public class FragmentTabHome extends BaseFragment<FragmentTabHomeBinding, EmptyPresenter> {

    public static FragmentTabHome newInstance() {
        return new FragmentTabHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_home;
    }
}
