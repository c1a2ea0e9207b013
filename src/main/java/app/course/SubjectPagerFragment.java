/*
 * Loads an exam subject by the id under "key_data" and shows one ExamEntryFragment page per
 * sub-subject in a ViewPager2, with a MagicIndicator tab strip above it. The pager adapter and the
 * navigator adapter both read the shared subSubjects list, so page count, titles and page contents
 * line up by index. Tapping a title moves the pager, and pageChangeCallback sends the pager's
 * scroll events back to the indicator so the two stay in step. The callback is removed when the
 * view is destroyed.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import model.SubjectApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.utils.IndicatorUtils;
import com.zx.zxjy.bean.ExamSubSubject;
import com.zx.zxjy.bean.ExamSubject;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentClassesInfoSubjectBinding;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import display.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SubjectPagerFragment extends BaseFragment<FragmentClassesInfoSubjectBinding, SendBaseSimpleView> implements AnswerView<ExamSubject> {
    /**
     * Sub-subjects in server order; index i is both pager page i and tab i.
     */
    public List<ExamSubSubject> subSubjects = new ArrayList<>();

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new SubjectApi());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_info_subject;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.request(new SendBase<String>(getArguments().getString("key_data")));
    }

    @Override
    public void initView(Bundle savedInstanceState) {}

    @Override
    public void onDataLoaded(ExamSubject data, Page page) {
        // Both adapters are built only here, after the data arrives, so until then the pager has
        // no adapter and the strip has no navigator.
        if (data.getSubjectList().size() > 0){
            for (int i = 0;i< data.getSubjectList().size();i++){
                subSubjects.add(data.getSubjectList().get(i));
            }
        }
        // Each page gets a new ExamEntryFragment holding its sub-subject id under "key_obj"; an
        // adapter built on this fragment hosts the pages as its child fragments.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                Fragment fragment = new ExamEntryFragment();
                bundle.putString("key_obj", subSubjects.get(position).getId());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return subSubjects.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subSubjects.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorUtils.getQuestionIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A title tap selects page index directly; the resulting page change then reaches
                // the indicator through pageChangeCallback.
                return IndicatorUtils.getQuestionTitleView(context, subSubjects.get(index).getName(), 0, v -> {
                    binding.viewPager.setCurrentItem(index);
                });
            }
        });
        // Padding of 10 dp on each side is converted to pixels for the current screen density.
        commonNavigator.setLeftPadding(DensityUtils.dip2px(getActivity(), 10));
        commonNavigator.setRightPadding(DensityUtils.dip2px(getActivity(), 10));
        binding.magicIndicator.setNavigator(commonNavigator);
        // The indicator has no link of its own to ViewPager2; this callback is what moves its
        // selection when pages change.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);//ViewPager2 默认的预加载策略
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Each override calls super and then passes the same arguments on to magicIndicator through
     * binding, so it must not fire after the view is gone.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            binding.magicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.magicIndicator.onPageSelected(position);
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering before super stops the callback, which uses binding, from receiving pager
        // events once the view is torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroyView();
    }
}
