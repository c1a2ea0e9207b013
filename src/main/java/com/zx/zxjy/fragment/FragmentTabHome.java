/*
 * Builds the home tab from three separate requests: banners through the presenter, whose answer
 * comes back in onDataLoaded; home categories, which become two tabbed pagers; and up to four
 * lives, shown by a child LiveListFragment. All three are keyed by the subject kept in shared
 * preferences. The lives request is repeated on every bus event 5 until the view is destroyed,
 * while banners and categories load once per initData.
 */
package com.zx.zxjy.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zx.zxjy.activity.ActivityCourseList;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.ViewPagerAdapter;
import app.api.BannerApi;
import app.api.CourseHomeRemote;
import app.api.LiveRemote;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.course.CourseListFragment2;
import app.course.ExerciseFragment;
import app.course.LiveListFragment;
import app.presenter.MvpPresenter;
import base.BaseFragment;
import bus.EventBus;
import databinding.FragmentTabHomeBinding;
import listener.BannerClickListener;
import network.ApiCall;
import router.Router;
import util.SpUtils;

/**
 * The home tab of the main screen: banners, one course page (CourseListFragment2) and one exercise
 * page (ExerciseFragment) per home category of the chosen subject, and the subject's lives
 * (LiveListFragment), reloaded on event 5. The title's search opens the global search, "更多" the
 * course list.
 */
public class FragmentTabHome extends BaseFragment<FragmentTabHomeBinding, SendBaseSimpleView> implements AnswerView<ArrayList<BannerAD>> {
    /**
     * Created empty in initView and refilled whole by each banner answer.
     */
    public BannerImageAdapter<BannerAD> bannerAdapter;
    /**
     * Created and added in initView; loadLives hands each answer to it, so it must exist before
     * any lives request returns.
     */
    public LiveListFragment liveFragment;

    public static FragmentTabHome newInstance() {
        return new FragmentTabHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        // The presenter sends the banner request through BannerApi and gives its answer to
        // onDataLoaded, which this class implements as the AnswerView.
        return new MvpPresenter<>(this, new BannerApi());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ivRight.setOnClickListener(v -> Router.getInstance().build("/app/activitsearch").navigation(activity));
        binding.llMoreCourse.setOnClickListener(v -> openActivity(ActivityCourseList.class));
        // Starts with an empty list so the banner can be attached before any data arrives;
        // onDataLoaded swaps in the server's list.
        binding.banner.setAdapter(bannerAdapter = new BannerImageAdapter<BannerAD>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerAD ad, int position, int size) {
                Glide.with(holder.itemView).load(ad.getPic()).into(holder.imageView);
            }
        });
        // Clicks go to BannerClickListener with the host activity; the observer ties the banner to
        // this fragment's lifecycle.
        binding.banner.setOnBannerListener(new BannerClickListener(activity));
        binding.banner.addBannerLifecycleObserver(this);
        liveFragment = new LiveListFragment();
        // Placed in the liveList container through the child fragment manager, so it lives and
        // dies with this fragment.
        getChildFragmentManager().beginTransaction().add(R.id.liveList, liveFragment).commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Empty when no subject was chosen; loadLives reads the same key again.
        String subject = SpUtils.get(activity, "sp_key_subject_id", "").toString();
        // the course banners of the chosen subject, as the catalogue asks for them
        JSONObject banners = new JSONObject();
        banners.put("KeyWord", SpUtils.get(activity, "sp_key_subject_name", "").toString());
        banners.put("VGSpaceCode", "app_course");
        banners.put("ByRegion", "1");
        banners.put("ByTime", "1");
        // Page 1 with size 10, so at most ten banners are asked for.
        presenter.request(new SendBase<>(banners, new Page(1, 10)));

        JSONObject cond = new JSONObject();
        cond.put("baseClassID", subject);
        // Categories are fetched once per initData; event 5 reloads only the lives.
        new CourseHomeRemote().loadHomeCategories(this, new SendBase<>(cond), new HttpCallback<ArrayList<Category>>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Category>>> call, ArrayList<Category> data) {
                showCategories(data);
            }
        });
        loadLives();
        // login, logout and the subject choice (event 5) change which lives are bought
        EventBus.getInstance().toObservable(5, Boolean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(changed -> loadLives());
    }

    /**
     * Reads the subject id afresh on each call, so a reload after event 5 uses the current
     * subject; page 1 of size 4 asks for at most four lives.
     */
    public void loadLives() {
        JSONObject cond = new JSONObject();
        cond.put("baseClassID", SpUtils.get(activity, "sp_key_subject_id", "").toString());
        new LiveRemote().loadLiveList(this, new SendBase<>(cond, new Page(1, 4)), new HttpCallback<ArrayList<LiveInfo>>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<LiveInfo>>> call, ArrayList<LiveInfo> data) {
                liveFragment.showLiveList(data);
            }
        });
    }

    @Override
    public void onDataLoaded(ArrayList<BannerAD> data, Page page) {
        // Replaces the shown banners with the answer's list and redraws; the page argument is not
        // used.
        bannerAdapter.setDatas(data);
        bannerAdapter.notifyDataSetChanged();
    }

    /** Each category gets a course page and an exercise page, both with its id ("category") and the category itself ("key_obj"). */
    public void showCategories(ArrayList<Category> categories) {
        List<Fragment> courses = new ArrayList<>();
        List<Fragment> exercises = new ArrayList<>();
        // Indexes of titles match the order of categories and of both fragment lists, so tab i
        // names page i in each pager.
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            Bundle bundle = new Bundle();
            // The same Bundle goes to both fragments of a category, e.g. a category with id 7
            // gives both pages category "7" and that category as JSON.
            bundle.putString("category", categories.get(i).getCourseClassId());
            bundle.putString("key_obj", JSON.toJSONString(categories.get(i)));
            courses.add(CourseListFragment2.newInstance(bundle));
            exercises.add(ExerciseFragment.newInstance(bundle));
            titles[i] = categories.get(i).getName();
        }
        // Both pagers share the child fragment manager and one titles array; an empty category
        // list leaves both with no pages.
        binding.coursePager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), courses, titles));
        binding.courseTabLayout.setupWithViewPager(binding.coursePager);
        binding.exercisePager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), exercises, titles));
        binding.exerciseTabLayout.setupWithViewPager(binding.exercisePager);
    }
}
