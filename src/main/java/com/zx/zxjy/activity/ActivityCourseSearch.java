/*
 * Offers a keyword search over recorded courses and live courses, shown as two tabs. Each
 * non-empty change in the action bar search field sends the keyword to the presenter. The
 * presenter returns results through `showCourses` and `showLiveList`, which pass them straight to
 * the two fragments created in `onCreate`; those fragments hold and display the data. `onCreate`
 * runs before the options menu is built, so both fragments exist before any search can be sent.
 */
package com.zx.zxjy.activity;

import contract.SearchPresenter;
import contract.SearchResultView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import presenter.SearchPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;

import adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCourseSearchBinding;

import app.course.ComboCourseListFragment2;
import app.course.LiveListFragment;

/**
 * Registers this screen with ARouter under the path "/app/activitsearch".
 */
@Route(path = "/app/activitsearch", name = "全局搜索")
public class ActivityCourseSearch extends ActivityBase<ActivityCourseSearchBinding, SearchPresenter> implements SearchResultView {

    /**
     * Kept as fields so the presenter callbacks can reach the fragments that display results.
     */
    public ComboCourseListFragment2 courseFragment;
    public LiveListFragment liveFragment;

    @Override
    public void dismissDialog() {
        // Closes the loading dialog held by the base activity once the presenter is done.
        loadingDialog.dismiss();
    }

    @Override
    public void showLiveList(ArrayList<LiveInfo> liveInfos) {
        liveFragment.showLiveList(liveInfos);
    }

    @Override
    public void showCourses(ArrayList<Course> courses) {
        courseFragment.setCourses(courses);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.tvTitle.setText("课程搜索");
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        courseFragment = new ComboCourseListFragment2();
        liveFragment = new LiveListFragment();
        //标题
        String[] titles = new String[]{"录播课", "直播课"};
        List<Fragment> fragmentList = new ArrayList<>();
        // List order must match `titles`: index 0 is recorded courses and index 1 is live courses.
        fragmentList.add(courseFragment);
        fragmentList.add(liveFragment);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        //绑定适配器
        binding.viewPager.setAdapter(viewPagerAdapter);
        //设置缓存页面
        binding.viewPager.setOffscreenPageLimit(2);
        // The tabs take their labels from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_course);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Expands the search field as soon as the menu is built, so the user can type at once.
        searchView.setIconified(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.setQueryHint("输入关键字搜索.");
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, because a request is already sent on every change of
                // the text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each non-empty change sends a new request with a fresh Page; the field keeps focus
                // for the next character. Empty text sends nothing and returns false.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject();
                    json.put("keyword", s);
                    presenter.search(new SendBase(json, new Page()));
                    return true;
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenterImpl(this);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // After the base error handling, a fixed "data fetch failed" message is shown.
        showMessage(1, "数据获取失败.");
    }
}
