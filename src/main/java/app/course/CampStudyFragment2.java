/*
 * Builds a tabbed ViewPager2 of study pages for one camp lesson. It has a preview article only for
 * live lessons and the course page always. Live or video lessons also get an exam page followed by
 * a knowledge-point page. initView fills tabTitles and fragments in matching order, the pager
 * adapter hands out those same instances, and a TabLayoutMediator labels the tabs from tabTitles.
 * While the lifecycle lasts, an event-bus subscription can jump to the exam page and restart its
 * exam, and a one-minute interval calls stopTimer on each tick.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callback.AnswerView;

import app.presenter.CampStudyPresenter;

import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.common.VideoType;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.EventBus;

import util.LogUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import databinding.ArrowTabPagerBase;

/**
 * 学习：预习、课程、做题、补短板
 */

public class CampStudyFragment2 extends BaseFragment<ArrowTabPagerBase, CampStudyPresenter> implements AnswerView<String> {


    /**
     * Passed to the preview article in initView, so setSourceId has to be called before the view
     * is built.
     */
    public String sourceId;

    /**
     * Kept parallel to fragments: tab i shows tabTitles[i] over fragments[i], and both are cleared
     * and refilled in initView.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept so that onDestroyView can detach it from the tab layout and the pager.
     */
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public CampStudyPresenter createPresenter() {
        return new CampStudyPresenter(this);
    }

    /**
     * Set to the current time in initData and reset to 0 when the presenter reports loaded data.
     */
    public long lastRefreshTime = 0L;

    public int tickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_study;
    }

    @Override
    public String getTitle() {
        return getArguments().getString("key_title");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        lastRefreshTime = System.currentTimeMillis();
        // The first tick comes after one minute, then one every minute on the main thread.
        // bindToLifecycle ends the subscription together with the fragment.
        Observable.interval(1L, 1L, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((this::onTick));

        // Event 4098 with true jumps to the 做题 page, the one before 补短板, and restarts the exam
        // shown there. Pages without 做题 have no 补短板 either.
        EventBus.getInstance().toObservable(4098, Boolean.class).compose(bindToLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean toExam) throws Exception {
                // The exam page is second to last. Live lessons have 4 pages, so it is index 2;
                // video lessons have 3, so index 1. Other types have only the course page, giving
                // -1, which the check skips.
                int index = fragments.size() - 2;
                if (toExam && index > 0) {
                    binding.viewPager.setCurrentItem(index);
                    // The cast holds because any index that passes the check points at the exam
                    // slot. A null pager means no exam is shown, so only the page changes.
                    CampExamPagerFragment pager = ((CampExamFragment) fragments.get(index)).shownExamPager();
                    if (pager != null) pager.restartExam();
                }
            }
        });

    }

    private void onTick(Long aLong) throws Exception {
        stopTimer();
    }

    @Override
    public void onDataLoaded(String data, Page page) {
        lastRefreshTime = 0;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        binding.btnPrevious.setOnClickListener(v -> binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1));//上一页
        binding.btnNext.setOnClickListener(v -> binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1));//下一页

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabTitles.clear();
        fragments.clear();
        // Live lessons get the preview tab first, which shifts every later page by one.
        if (getArguments().getInt("video_type") == VideoType.LIVE.getValue()) {//直播
            tabTitles.add("预习");
            Bundle bundle = new Bundle();
            bundle.putString("key_title", getArguments().getString("key_title"));
            ArticleFragment articleFragment = new ArticleFragment();
            articleFragment.setArguments(bundle);

            articleFragment.setSourceId(sourceId);
            fragments.add(articleFragment);
        }
        tabTitles.add("课程");
        Bundle bundle = new Bundle();
        // The course page receives the lesson's video type and id under its own keys, key_type and
        // key_data.
        bundle.putInt("key_type", getArguments().getInt("video_type"));
        bundle.putString("key_data", getArguments().getString("video_id"));
        CampCourseFragment courseFragment = new CampCourseFragment();
        courseFragment.setArguments(bundle);
        fragments.add(courseFragment);
        if (getArguments().getInt("video_type") == VideoType.LIVE.getValue() || getArguments().getInt("video_type") == VideoType.VIDEO.getValue()) {
            tabTitles.add("做题");
            Bundle exam = new Bundle();
            exam.putString("key_title", getArguments().getString("exam_name"));
            exam.putString("key_data", getArguments().getString("exam_id"));
            // key_obj2 carries the study time, default 0, which CampExamReportFragment later
            // displays. key_type 1 and key_bool false are fixed for this page.
            exam.putInt("key_obj2", getArguments().getInt("study_time", 0));
            exam.putBoolean("key_bool", false);
            exam.putInt("key_type", 1);
            CampExamFragment examFragment = new CampExamFragment();
            examFragment.setArguments(exam);
            fragments.add(examFragment);

            tabTitles.add("补短板");
            Bundle knowledge = new Bundle();
            // The knowledge page reuses the same exam_id as the exam page.
            knowledge.putString("key_data", getArguments().getString("exam_id"));
            knowledge.putString("key_title", getArguments().getString("key_title"));
            knowledge.putBoolean("key_bool", getArguments().getBoolean("key_bool"));
            KnowledgePointFragment2 knowledgePointFragment = new KnowledgePointFragment2();
            knowledgePointFragment.setArguments(knowledge);
            fragments.add(knowledgePointFragment);

        }

        // Returns the prebuilt instances rather than creating new ones, so anything set on them
        // above, such as the source id, stays with the page.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, CampStudyFragment2.this::bindTabTitle);
        tabLayoutMediator.attach();
        // -1 is ViewPager2's default limit value, which leaves off-screen pages to the
        // RecyclerView's own caching.
        binding.viewPager.setOffscreenPageLimit(-1);


        // An optional key_index chooses the page opened first, counted in the order built above,
        // so the same index means a different page for live lessons.
        if (getArguments() != null && getArguments().containsKey("key_index")) {
            binding.viewPager.setCurrentItem(getArguments().getInt("key_index", 0));
        }
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tabLayoutMediator.detach();
    }

    /**
     * Resets the toolbar title whether the fragment is being hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug(getClass().getName() + "------------onHiddenChanged:" + hidden);
        ((ActivityApp) getActivity()).setToolbarTitle(getArguments().getString("key_title"));

    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug(getClass().getName() + "------------onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityApp) getActivity()).setToolbarTitle(getArguments().getString("key_title"));
        LogUtils.debug(getClass().getName() + "------------onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug(getClass().getName() + "------------onStart");
    }

    /**
     * Stopping also calls stopTimer, as each interval tick does.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug(getClass().getName() + "------------onStop");
        stopTimer();
    }

    public final void stopTimer() {
    }
}
