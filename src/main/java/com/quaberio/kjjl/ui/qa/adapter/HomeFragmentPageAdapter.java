/*
 * Feeds a view pager from a list of fragments that the caller supplies and this adapter keeps by
 * reference, so the page count and page order always follow that list.
 */
package com.quaberio.kjjl.ui.qa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments.
 */
public class HomeFragmentPageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public HomeFragmentPageAdapter(FragmentManager manager, List<Fragment> fragments) {
        // With this behavior only the fragment of the shown page is resumed, and the other pages
        // stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; position runs from 0 to size minus 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
