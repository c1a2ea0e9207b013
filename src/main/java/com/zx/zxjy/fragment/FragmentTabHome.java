package com.zx.zxjy.fragment;

import android.os.Bundle;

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

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
