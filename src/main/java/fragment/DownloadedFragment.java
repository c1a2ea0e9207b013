package fragment;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.FragmentDownloadedBinding;
import mvp.EmptyPresenter;

/**
 * The download center's finished downloads.
 */
public class DownloadedFragment extends BaseFragment<FragmentDownloadedBinding, EmptyPresenter> {

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloaded;
    }
}
