/*
 * Builds the Q&A tab: a pager whose pages are made from a shared types list, which is filled when
 * QATypePresenter returns the question classes and keeps only those of the chosen subject. Until
 * then the list is empty and the pager has no pages.
 */
package course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.education.qihuivideo.R;
import com.quaberio.kjjl.ui.qa.AskQuestionActivity;
import com.quaberio.kjjl.ui.qa.model.QATypeBean;
import com.quaberio.kjjl.ui.qa.mvpview.QATypeMvpView;
import com.quaberio.kjjl.ui.qa.presenter.QATypePresenter;

import java.util.ArrayList;
import java.util.List;

import app.course.QaListFragment;
import base.BaseFragment;
import databinding.FragmentQaBinding;
import mvp.EmptyPresenter;
import util.SpUtils;

/**
 * The Q&A tab of the main screen, used when no routed Q&A page is built: one page of questions
 * (QaListFragment) per question class of the chosen subject, and "ask" (AskQuestionActivity).
 */
public class QaFragment extends BaseFragment<FragmentQaBinding, EmptyPresenter> implements QATypeMvpView {
    /**
     * Read by the pager adapter and rewritten by getQATypeListSuccess; it must change only
     * together with a notifyDataSetChanged.
     */
    public final List<QATypeBean> types = new ArrayList<>();
    private final QATypePresenter qaTypePresenter = new QATypePresenter();

    public static QaFragment newInstance() {
        return new QaFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qa;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnAsk.setOnClickListener(v -> openActivity(AskQuestionActivity.class));
        // With this behavior only the current page reaches the resumed state; the others stay
        // started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Each page gets its class id as text under key_obj.
                bundle.putString("key_obj", String.valueOf(types.get(position).getQuesClassId()));
                QaListFragment fragment = new QaListFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).getName();
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view is attached before the request so the answer has somewhere to go.
        qaTypePresenter.attachView(this);
        qaTypePresenter.getPostTypeList();
    }

    @Override
    public void getQATypeListSuccess(List<QATypeBean> qaTypeBeans) {
        String subject = SpUtils.get(activity, "sp_key_subject_id", "");
        types.clear();
        for (QATypeBean type : qaTypeBeans) {
            // Ids are compared as text, e.g. a class with base id 12 is kept only when the stored
            // subject is "12".
            if (String.valueOf(type.getBaseClassID()).equals(subject)) types.add(type);
        }
        // Tells the pager its count and titles changed after the list is rebuilt.
        binding.viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void fail(int code, String errorMsg) {
        showToast(errorMsg);
    }
}
