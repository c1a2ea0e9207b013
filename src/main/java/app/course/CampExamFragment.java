/*
 * Runs a camp exam inside one child container, flContent, swapping between a question pager and a
 * result report. initView picks the first page from the check_parsing argument. Every later swap
 * builds a fresh page, copies the host's arguments into a new Bundle and replaces the container.
 * Every pager's actions lead back to the report through onFinish. The report's card items reopen
 * the pager at one question in review mode, and its two buttons open either a full review or a
 * retake. All page builders read getArguments() directly, so arguments must be set before the view
 * is created.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.education.qihuivideo.R;

import databinding.FragmentCampExamBinding;

import base.BaseFragment;

import mvp.EmptyPresenter;

/**
 * 训练营考试Fragment
 */
public class CampExamFragment extends BaseFragment<FragmentCampExamBinding, EmptyPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_exam;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is used without a null check here and in every page builder, so the
        // fragment must be given arguments. A missing flag defaults to false and opens the exam.
        if (getArguments().getBoolean("check_parsing", false)) {
            showResultFragment();
        } else {
            showExamFragment();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /** The exam pages shown now; null while the report shows or before the view is made. */
    public CampExamPagerFragment shownExamPager() {
        // isAdded guards the child manager before attach. findFragmentById returns whatever
        // replace last put in flContent, and the instanceof check turns the report or an empty
        // container into null. A replace committed just before may not show yet, since commit runs
        // asynchronously.
        Fragment page = isAdded() ? getChildFragmentManager().findFragmentById(R.id.flContent) : null;
        return page instanceof CampExamPagerFragment ? (CampExamPagerFragment) page : null;
    }

    //答题
    public final void showExamFragment() {
        // Forwards check_parsing as received, which is false when reached from initView. Missing
        // int arguments arrive as 0 because getInt defaults to 0.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CampExamPagerFragment fragment = new CampExamPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", getArguments().getString("key_title"));
        bundle.putString("key_data", getArguments().getString("key_data"));
        bundle.putString("key_obj", getArguments().getString("key_obj"));
        bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool", false));
        bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
        bundle.putBoolean("check_parsing", getArguments().getBoolean("check_parsing", false));
        bundle.putInt("key_type", getArguments().getInt("key_type"));
        fragment.setArguments(bundle);
        // Both actions go back to the report, as in every pager built in this class.
        fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
            @Override
            public void onPrimaryAction() {
                onFinish(CampExamFragment.this);
            }

            @Override
            public void onSecondaryAction() {
                onFinish(CampExamFragment.this);
            }
        });

        // replace drops the current page, so flContent holds one page at a time. commit is
        // asynchronous and throws IllegalStateException if called after the host's state has been
        // saved.
        transaction.replace(R.id.flContent, fragment);
        transaction.commit();
    }

    //查看解析
    public final void showResultFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The report receives no check_parsing flag, unlike the pagers.
        CampExamReportFragment fragment = new CampExamReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", getArguments().getString("key_title"));
        bundle.putString("key_data", getArguments().getString("key_data"));
        bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool", false));
        bundle.putString("key_obj", getArguments().getString("key_obj"));
        bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
        bundle.putInt("key_type", getArguments().getInt("key_type"));
        fragment.setArguments(bundle);
        // Tapping a card item reopens the pager at that question's index in review mode.
        fragment.setItemClickListener(index -> showExamPage(index));  //点击题卡跳转答题

        // 深度解析或重做
        fragment.setClickListener(v -> onExamButtonClick(v));

        transaction.replace(R.id.flContent, fragment);
        transaction.commit();

    }

    /**
     * Any view id other than the two buttons is ignored.
     */
    private void onExamButtonClick(View v) {
        if (v.getId() == R.id.btnAnalysis) {  //深度解析

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            CampExamPagerFragment fragment = new CampExamPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", getArguments().getString("key_title"));
            bundle.putString("key_data", getArguments().getString("key_data"));
            bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool", false));
            bundle.putString("key_obj", getArguments().getString("key_obj"));
            bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
            // Forces review mode regardless of the host's own check_parsing flag.
            bundle.putBoolean("check_parsing", true);
            bundle.putInt("key_type", getArguments().getInt("key_type"));
            fragment.setArguments(bundle);
            fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                @Override
                public void onPrimaryAction() {
                    onFinish(CampExamFragment.this);
                }

                @Override
                public void onSecondaryAction() {
                    onFinish(CampExamFragment.this);
                }
            });

            transaction.replace(R.id.flContent, fragment);
            transaction.commit();


        } else if (v.getId() == R.id.btnRepet) {  //重做

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            CampExamPagerFragment fragment = new CampExamPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", getArguments().getString("key_title"));
            bundle.putString("key_data", getArguments().getString("key_data"));
            bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool", false));
            bundle.putString("key_obj", getArguments().getString("key_obj"));
            bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
            // A retake marks the pager with try_again and leaves check_parsing unset.
            bundle.putBoolean("try_again", true);
            bundle.putInt("key_type", getArguments().getInt("key_type"));
            fragment.setArguments(bundle);
            fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                @Override
                public void onPrimaryAction() {
                    onFinish(CampExamFragment.this);
                }

                @Override
                public void onSecondaryAction() {
                    onFinish(CampExamFragment.this);
                }
            });

            transaction.replace(R.id.flContent, fragment);
            transaction.commit();
        }

    }

    /**
     * 从答题卡查看解析
     */
    private void showExamPage(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CampExamPagerFragment fragment = new CampExamPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", getArguments().getString("key_title"));
        bundle.putString("key_data", getArguments().getString("key_data"));
        bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool", false));
        bundle.putString("key_obj", getArguments().getString("key_obj"));
        bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
        bundle.putBoolean("check_parsing", true);
        bundle.putInt("key_type", getArguments().getInt("key_type"));
        // Only this path passes key_index, which carries the index reported by the report's item
        // click.
        bundle.putInt("key_index", index);
        fragment.setArguments(bundle);

        // 从答题卡跳转解析切换Fragment
        fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
            @Override
            public void onPrimaryAction() {
                onFinish(CampExamFragment.this);
            }

            @Override
            public void onSecondaryAction() {
                onFinish(CampExamFragment.this);
            }
        });
        transaction.replace(R.id.flContent, fragment);
        transaction.commit();
    }


    /**
     * Static helper that returns the given host to its report page; every pager listener in this
     * class calls it.
     */
    public static void onFinish(CampExamFragment fragment ) {
        fragment.showResultFragment();
    }

}
