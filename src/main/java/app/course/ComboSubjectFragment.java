/*
 * Shows a course combo's stages as swipeable pages under a row of tabs. The stage list comes from
 * the host ActivityComboCourseInfo. Each page is a ComboCourseListFragment built for one stage id,
 * and each tab shows that stage's name. The pager and the tab indicator are kept in step both
 * ways: tapping a tab moves the pager, and pager scroll events are sent on to the indicator. Both
 * adapters read the shared courseStages list when asked, so it must be set before either one asks
 * for a count.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.education.qihuivideo.R;
import com.quaberio.kjjl.utils.IndicatorUtils;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.bean.CourseStage;

import base.BaseFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import databinding.ComboSubjectBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import display.DensityUtils;

import mvp.EmptyPresenter;

public class ComboSubjectFragment extends BaseFragment<ComboSubjectBinding, EmptyPresenter> {
    /**
     * Filled from the host activity in initView and read by both the pager adapter and the tab
     * adapter, so their counts match.
     */
    public List<CourseStage> courseStages;

    /**
     * Kept in a field so onDestroy can unregister the same callback object that initView
     * registered.
     */
    public ViewPager2.OnPageChangeCallback onPageChangeCallback;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ComboSubjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_combo_course_subject;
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
    public void initData(Bundle savedInstanceState) {
        // Pages are created as needed. Each stage's page gets that stage's id as "key_data", so
        // page N always lists the courses of courseStages N.
        binding.viewPager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public int getItemCount() {
                return courseStages.size();
            }

            @Override
            public Fragment createFragment(int position) {
                Bundle params = new Bundle();
                params.putString("key_data", courseStages.get(position).getCourseStageId());
                Fragment fragment = ComboCourseListFragment.newInstance(params);
                return fragment;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        courseStages = ((ActivityComboCourseInfo) getActivity()).getCourseStages();

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return courseStages.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorUtils.getQuestionIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Tapping a tab jumps the pager to the same index, which keeps the tab order and
                // the page order the same.
                return IndicatorUtils.getQuestionTitleView(
                        context,
                        courseStages.get(index).getName(),
                        0,
                        (view) -> {
                            binding.viewPager.setCurrentItem(index);
                        }
                );
            }
        });
        commonNavigator.setLeftPadding(DensityUtils.dip2px(activity, 10.0));
        commonNavigator.setRightPadding(DensityUtils.dip2px(activity, 10.0));
        // With three stages or fewer the tabs share the width evenly. With four or more they keep
        // their natural width and scroll.
        commonNavigator.setAdjustMode(courseStages.size() <= 3);
        binding.indicator.setNavigator(commonNavigator);

        // Passes the pager's scroll state, offsets and selection to the indicator, so the tab
        // highlight follows swipes as well as taps.
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                binding.indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.indicator.onPageSelected(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the view is torn down so the pager no longer calls back into the
        // indicator.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        super.onDestroy();
    }
}
