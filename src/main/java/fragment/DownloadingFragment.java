package fragment;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.FragmentDownloadingBinding;
import mvp.EmptyPresenter;

/**
 * The download center's running downloads.
 */
public class DownloadingFragment extends BaseFragment<FragmentDownloadingBinding, EmptyPresenter> {

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloading;
    }
}
