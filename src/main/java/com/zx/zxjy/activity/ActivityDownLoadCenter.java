/*
 * Hosts two download tabs, finished downloads and downloads in progress, each handled by its own
 * fragment. A caller can open the second tab directly by passing "key_bool" as true. The screen
 * sends no requests of its own.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.EmptyPresenter;

import databinding.ActivityDownloadVideoBinding;

import fragment.DownloadedFragment;
import fragment.DownloadingFragment;

public class ActivityDownLoadCenter extends ActivityBase<ActivityDownloadVideoBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video;
    }

    @Override
    public EmptyPresenter createPresenter() {
        // No presenter is created; nothing in this screen calls one.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText("下载中心");
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        //标题
        String[] titles = new String[]{"已下载", "下载中"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DownloadedFragment());
        fragmentList.add(new DownloadingFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        //绑定适配器
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The flag is read only when extras exist, and it defaults to false, so the first tab
        // stays selected.
        if (getIntent().getExtras() != null) {
            boolean switchDownloadPage = getIntent().getBooleanExtra("key_bool", false);
            if (switchDownloadPage) {
                // Index 1 is the `DownloadingFragment` in the list above.
                binding.viewPager.setCurrentItem(1);
            }
        }
    }
}
