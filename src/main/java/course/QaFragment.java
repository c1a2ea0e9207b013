package course;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.FragmentQaBinding;
import mvp.EmptyPresenter;

/**
 * The Q&A tab of the main screen, used when no routed Q&A page is built.
 */
public class QaFragment extends BaseFragment<FragmentQaBinding, EmptyPresenter> {

    public static QaFragment newInstance() {
        return new QaFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qa;
    }
}
