package app.course;

import com.education.qihuivideo.R;

import base.BaseFragment;
import databinding.SimpleRefreshListBinding;
import mvp.EmptyPresenter;

/**
 * The coupons of a live room's products, to pick one to offer in the chat.
 */
public class CouponListFragment extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }
}
