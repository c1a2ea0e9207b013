/*
 * Builds a year-tab pager for one combo course from data held by the hosting
 * ActivityMyComboCourseInfo: its year list, its stage map and its course map. Only years that have
 * at least one course are kept, and each kept year becomes one ComboCourseFragment page. The
 * course id comes from the "key_obj" argument and is passed to every page, along with that page's
 * year as "key_obj2". A MagicIndicator navigator is built over the same years list as the pager,
 * and ViewPagerHelper links the two. initData casts the host to ActivityMyComboCourseInfo, so no
 * other activity can host this fragment.
 */
package app.course;

import app.callback.SendBaseSimpleView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import base.BaseFragment;

import com.education.qihuivideo.R;
import com.quaberio.kjjl.utils.IndicatorUtils;
import com.zx.zxjy.activity.ActivityMyComboCourseInfo;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;

import databinding.SimpleTab2PagerViewBinding;

import display.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CourseYearTabFragment extends BaseFragment<SimpleTab2PagerViewBinding, SendBaseSimpleView> {

    /**
     * Holds the years that passed the course filter in initData. Both the pager adapter and the
     * navigator adapter read it by position, so its order is the tab order.
     */
    public ArrayList<Integer> years;

    @Override
    public int getLayoutId() {
        return R.layout.simple_tab2_pager_view;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<Integer> c_years = ((ActivityMyComboCourseInfo) getActivity()).getYears();
        String c_id = getArguments().getString("key_obj");
        List<CourseStage> stageList = ((ActivityMyComboCourseInfo) getActivity()).getStageMap().get(c_id);
        // an extra stage with id "0" holds the standalone courses
        if (stageList != null) {
            // Only the last entry is checked. Because the list comes from the activity's map, the
            // appended stage "0" stays there, and a later run of initData sees it and adds no
            // second copy.
            if (!stageList.get(stageList.size() - 1).getCourseStageId().equals("0")) {
                CourseStage courseStage = new CourseStage();
                courseStage.setCourseStageId("0");
                courseStage.setName("精品单课");
                stageList.add(courseStage);
            }
        }
        years = new ArrayList<>();
        //过滤 当前年份下是否有课程，如无课程，不显示tab栏
        for (int i = 0; i < c_years.size(); i++) {
            ArrayList<Course> courseList = new ArrayList<>();
            for (int j = 0; stageList != null && j < stageList.size(); j++) {
                CourseStage stage = stageList.get(j);
                ArrayList<Course> temp_courseList = ((ActivityMyComboCourseInfo) getActivity()).getCourseMap().get(stage.getCourseStageId());
                if (temp_courseList != null) {
                    for (int k = 0; k < temp_courseList.size(); k++) {
                        Course course = temp_courseList.get(k);
                        if (stage.getCourseStageId().equals("0")) {
                            // The short name is cleared on the Course objects themselves, so
                            // anything else reading the activity's course map sees the change.
                            course.setShortName(null);
                        }
                        if (!TextUtils.isEmpty(course.getNumberYear())) {
                            if (course.getNumberYear().equals(String.valueOf(c_years.get(i)))) {
                                courseList.add(course);
                            }
                        }
                    }
                }
            }
            if (courseList.size() > 0) {
                years.add(c_years.get(i));
            }
        }
        // With no year left, no adapter or navigator is attached, and the pager stays empty.
        if (years.size() == 0) {
            return;
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT puts only the visible page in the resumed state.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ComboCourseFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_obj", getArguments().getString("key_obj"));
                // Each page gets the same course id plus its own year as a decimal string.
                bundle.putString("key_obj2", String.valueOf(years.get(position)));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return years.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return String.valueOf(years.get(position));
            }

        });
        //MagicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return years.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorUtils.getQuestionIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return IndicatorUtils.getQuestionTitleView(context, String.valueOf(years.get(index)), 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager. The other direction, where a swipe updates
                        // the indicator, comes from ViewPagerHelper.bind at the end of initData.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
            }
        });
        // dip2px turns 10 dp into pixels for the screen density, and the result pads both ends of
        // the tab strip.
        commonNavigator.setLeftPadding(DensityUtils.dip2px(activity, 10.0));
        commonNavigator.setRightPadding(DensityUtils.dip2px(activity, 10.0));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public SendBaseSimpleView createPresenter() {
        // No presenter is created, because everything this fragment shows is read from the host
        // activity.
        return null;
    }
}
