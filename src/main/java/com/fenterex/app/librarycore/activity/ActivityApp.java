package com.fenterex.app.librarycore.activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.education.qihuivideo.R;

import java.util.ArrayList;

/**
 * Base of the activities that show their pages as a stack of fragments in the view fl_content:
 * the top one is shown, the others are hidden; back removes the top one. The stack changes at
 * once; the fragments follow on the main thread's next turn, so a removed page can still reach
 * its activity in the call that removed it.
 */
public abstract class ActivityApp<B extends ViewDataBinding, P> extends ActivityBase<B, P> {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public String currentFragmentTag;

    public int getContainerId() {
        return R.id.fl_content;
    }

    /** The tag under which switchFragment puts the next fragment. */
    public void setCurrentFragmentTag(String tag) {
        currentFragmentTag = tag;
    }

    /** Puts the fragment on top of from (the page it is opened from), tagged with its class name. */
    public void addFragment(Fragment from, Fragment fragment) {
        fragments.add(fragment);
        commit(getSupportFragmentManager().beginTransaction()
                .add(getContainerId(), fragment, fragment.getClass().getCanonicalName()));
    }

    /** Shows the fragment in place of from, which leaves the stack. */
    public void switchFragment(Fragment from, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && fragments.remove(from)) transaction.remove(from);
        String tag = currentFragmentTag != null ? currentFragmentTag : fragment.getClass().getCanonicalName();
        fragments.add(fragment);
        commit(transaction.add(getContainerId(), fragment, tag));
    }

    /** Removes the stacked fragment with this tag, if any. */
    public void removeFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null && fragments.remove(fragment)) {
            commit(getSupportFragmentManager().beginTransaction().remove(fragment));
        }
    }

    /** Adds the fragment whose class name the extra holds, with all the extras as its arguments. */
    public Fragment addFragmentNamedBy(String extra) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra(extra));
        fragment.setArguments(getIntent().getExtras());
        addFragment(null, fragment);
        return fragment;
    }

    public Fragment topFragment() {
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    private void commit(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            if (fragment == topFragment()) transaction.show(fragment);
            else transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        onFragmentsChanged();
    }

    /** Runs after each change of the stack. */
    public void onFragmentsChanged() {
    }

    @Override
    public void onBackPressed() {
        if (topFragment() != null) {
            popFragment();
        } else {
            super.onBackPressed();
        }
    }

    /** Puts the fragment on top of from. */
    public void pushFragment(Fragment from, Fragment fragment) {
        addFragment(from, fragment);
    }

    /** Removes the top fragment; the one under it shows. */
    public void popFragment() {
        Fragment top = topFragment();
        if (top != null) {
            fragments.remove(top);
            commit(getSupportFragmentManager().beginTransaction().remove(top));
        }
    }

    /** Shows the fragment on top of from. */
    public void showFragment(Fragment from, Fragment fragment) {
        addFragment(from, fragment);
    }

    /** Brings the stacked fragment with this tag to the top. */
    public void showFragment(String tag) {
        Fragment fragment = findFragment(tag);
        if (fragment != null && fragments.remove(fragment)) {
            fragments.add(fragment);
            commit(getSupportFragmentManager().beginTransaction());
        }
    }

    public boolean hasFragment(String tag) {
        return findFragment(tag) != null;
    }

    /** The stacked fragment with this tag, or null. */
    public Fragment findFragment(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.getTag())) return fragment;
        }
        return null;
    }

    /** The next switchFragment tags its fragment with the fragment's class name. */
    public void prepareFragmentSwitch() {
        setCurrentFragmentTag(null);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }
}
