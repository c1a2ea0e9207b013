package course;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.FragmentMineBinding;
import mvp.EmptyPresenter;

/**
 * The mine tab of the main screen.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, EmptyPresenter> {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
