/*
 * Pages two OrderListFragment tabs under the title bar, told apart only by the int each receives
 * in key_data; the screen itself sends no request.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import java.util.ArrayList;
import java.util.List;

import adapter.ViewPagerAdapter;
import app.course.OrderListFragment;
import databinding.ActivityOrderBinding;
import mvp.EmptyPresenter;

/**
 * My orders: a tab per pay state (0 unpaid, 1 paid), each an OrderListFragment.
 */
public class ActivityOrder extends ActivityBase<ActivityOrderBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText(R.string.order_title);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String[] titles = new String[]{getString(R.string.order_unpaid), getString(R.string.order_paid)};
        List<Fragment> fragmentList = new ArrayList<>();
        // The loop index is the pay state, so it must follow the order of titles: 0 goes with the
        // unpaid title, 1 with the paid one.
        for (int payState = 0; payState < titles.length; payState++) {
            Bundle args = new Bundle();
            args.putInt("key_data", payState);
            fragmentList.add(OrderListFragment.newInstance(args));
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Called after setAdapter, because TabLayout takes its tabs from the pager's current
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
