/*
 * Shows one camp study task as swipeable tabs and reports how long the user spends on it. onAttach
 * takes the task from the host activity. initView builds the tab fragments from it and wires a
 * ViewPager2 to the tab layout and the previous/next buttons. initData starts a one-minute timer
 * that uploads elapsed study seconds through the presenter, and listens on the event bus for a
 * jump to the exam tab. Each answer handled in onDataLoaded resets the start time, so a report
 * covers the time since the last answer; stopping the fragment sends one more report.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseFragment;
import app.callback.AnswerView;
import bus.EventBus;
import app.presenter.CampStudyPresenter;
import util.LogUtils;
import databinding.ArrowTabPagerBase;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.CampTaskContent;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 学习内容
 */
public class CampStudyFragment extends BaseFragment<ArrowTabPagerBase, CampStudyPresenter> implements AnswerView<String> {
    public ArrayList<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public CampTaskContent campTask;
    /**
     * Epoch milliseconds at which the current reporting window began. It is set in initData and
     * reset in onDataLoaded; uploadStudyTime measures from it.
     */
    public long startTime = 0;
    /**
     * Milliseconds supplied through setStudyTime. uploadStudyTime sends it in seconds as
     * totalTime, and only when it is positive.
     */
    public int studyTime = 0;
    /**
     * Kept so onDestroyView can detach the mediator that attach wired up in initView.
     */
    public TabLayoutMediator tabMediator;

    @Override
    public CampStudyPresenter createPresenter() {
        return new CampStudyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_study;
    }

    @Override
    public String getTitle() {
        return campTask.getName();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The window opens when data setup runs; the first timer tick comes one minute later.
        startTime = System.currentTimeMillis();
        //每分钟发送一次学习记录
        Observable.interval(1, 1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onStudyTick);
        // Event code 4098 carries a Boolean. The subscription is bound to the lifecycle the same
        // way as the timer.
        EventBus.getInstance()
                .toObservable(4098, Boolean.class)
                .compose(bindToLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean toExam) throws Exception {
                // Only a true value switches pages. Index 2 is the exam tab only in the four-tab
                // layout; the single-tab layout built for term type 1 has no index 2. The tab's
                // exam pages reload when they show.
                if (toExam && fragments.size() > 2) {
                    binding.viewPager.setCurrentItem(2);
                    // The cast holds because index 2 is a CampExamFragment in the four-tab layout.
                    // A null pager is skipped.
                    CampExamPagerFragment pager = ((CampExamFragment) fragments.get(2)).shownExamPager();
                    if (pager != null) pager.refreshExam();
                }
            }
        });
    }

    /**
     * The tick count is ignored; each tick triggers an upload.
     */
    private void onStudyTick(Long aLong) throws Exception {
        uploadStudyTime();
    }

    @Override
    public void onDataLoaded(String data, Page page) {
        // Restarting the window keeps a report from counting seconds twice. For example, if the
        // window started at 0 s and the answer arrives at 60 s, the tick at 120 s reports 60
        // rather than 120.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnPrevious.setOnClickListener(v -> {
            // ViewPager2 clamps the item to the adapter range, so pressing previous on the first
            // page stays on page 0.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        });

        binding.btnNext.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        });

        // Host must be ActivityCamp. Term type 1 gets one course tab. Any other type gets preview,
        // course, question bank and weak-point tabs, in that order, built anew with each view.
        tabTitles.clear();
        fragments.clear();
        // getTermType is unboxed into an int comparison. Only term type 1 sets key_bool on the
        // course tab.
        if (((ActivityCamp) getActivity()).getCampTerm().getTermType() == 1) {
            // Scrollable mode is used for the lone tab; the four-tab layout uses fixed mode.
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabTitles.add("课程");
            Bundle course = new Bundle();
            course.putInt("key_type", campTask.getProType());
            course.putString("key_data", campTask.getProId());
            course.putInt("key_state", campTask.getLiveState());
            course.putBoolean("key_bool", true);
            CourseFragment courseFragment = new CourseFragment();
            courseFragment.setArguments(course);
            fragments.add(courseFragment);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabTitles.add("预习");
            Bundle article = new Bundle();
            article.putString("key_data", campTask.getLessonArticleId());
            article.putString("key_title", campTask.getLessonArticleName());
            ArticleFragment articleFragment = new ArticleFragment();
            articleFragment.setArguments(article);
            fragments.add(articleFragment);

            tabTitles.add("课程");
            Bundle course = new Bundle();
            course.putInt("key_type", campTask.getProType());
            course.putString("key_data", campTask.getProId());
            course.putInt("key_state", campTask.getLiveState());
            CourseFragment courseFragment = new CourseFragment();
            courseFragment.setArguments(course);
            fragments.add(courseFragment);

            tabTitles.add("题库");
            Bundle exam = new Bundle();
            exam.putString("key_title", campTask.getLessonExamName());
            exam.putString("key_data", campTask.getLessonExamId());
            // The task id is passed as a string. getStudyTime is unboxed with intValue, so it must
            // not be null. The exam tab is always given type 7, and check_parsing follows
            // isFinished.
            exam.putString("key_obj", campTask.getId() + "");
            exam.putInt("key_obj2", campTask.getStudyTime().intValue());
            exam.putBoolean("key_bool", true);
            exam.putInt("key_type", 7);
            exam.putBoolean("check_parsing", campTask.isFinished());
            CampExamFragment campExamFragment = new CampExamFragment();
            campExamFragment.setArguments(exam);
            fragments.add(campExamFragment);

            tabTitles.add("补短板");
            Bundle p = new Bundle();
            p.putString("key_data", campTask.getId() + "");
            // The weak-point tab takes its title and purchase flag from the activity's own task
            // and term, not from campTask.
            p.putString("key_title", ((ActivityCamp) getActivity()).getCampTask().getName());
            p.putBoolean("key_bool", ((ActivityCamp) getActivity()).getCampTerm().isBuyed());
            KnowledgePointFragment knowledgePointFragment = new KnowledgePointFragment();
            knowledgePointFragment.setArguments(p);
            fragments.add(knowledgePointFragment);
        }

        // The adapter hands back the prebuilt fragment instances. A position in fragments matches
        // the same position in tabTitles.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Each tab's text is looked up by position in tabTitles, so the two lists must stay the
        // same length.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTitles.get(position));
            if (position == 0) {
                binding.btnPrevious.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);
            } else if (position == binding.viewPager.getChildCount() - 1) {
                binding.btnPrevious.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.GONE);
            } else {
                binding.btnPrevious.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        });
        // attach must follow setAdapter, because TabLayoutMediator reads the pager's adapter when
        // it attaches and throws if there is none.
        tabMediator.attach();
        //首先加载所有页面
        binding.viewPager.setOffscreenPageLimit(-1);

        // An optional key_index argument chooses the opening tab. An out-of-range value is clamped
        // by ViewPager2.
        if (getArguments() != null && getArguments().containsKey("key_index")) {
            binding.viewPager.setCurrentItem(getArguments().getInt("key_index", 0));
        }
    }

    /**
     * The time is expected in milliseconds, since uploadStudyTime divides it by 1000.
     */
    public void setStudyTime(int time) {
        this.studyTime = time;
    }

    @Override
    public void onAttach(Context context) {
        // Assigned before super.onAttach so campTask is ready for getTitle, initData and
        // initView, which all dereference it.
        campTask = ((ActivityCamp) getActivity()).getTaskContent();
        super.onAttach(context);
    }

    public final void uploadStudyTime() {
        // Whole seconds are used, truncated. For example, a start of 1000 ms and a current time of
        // 62500 ms give 61; anything under one second sends nothing.
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        if (duration > 0) {
            JSONObject data = new JSONObject();
            data.put("taskId", campTask.getId());
            data.put("studyTime", duration);
            // For example, a studyTime of 125000 is sent as a totalTime of 125.
            if (studyTime > 0) {
                data.put("totalTime", studyTime / 1000);
            }
            data.put("goodsType", campTask.getProType());
            SendBase sendBase = new SendBase(data);
            presenter.request(sendBase);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching releases the tab layout's link to the pager whose view is being destroyed.
        tabMediator.detach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug(getClass().getName() + "------------onHiddenChanged:" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug(getClass().getName() + "------------onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityApp) getActivity()).setTitleText(campTask.getName());
        LogUtils.debug(getClass().getName() + "------------onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug(getClass().getName() + "------------onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug(getClass().getName() + "------------onStop");
        // Flushes the partial minute since the last tick or answer when the fragment leaves the
        // screen.
        uploadStudyTime();
    }
}
