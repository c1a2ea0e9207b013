/*
 * Lists the logged-in user's finished downloads from the local LitePal table and shows each
 * video's name. The adapter is built once in initView, and its rows are replaced on every
 * onResume.
 */
package fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.DownLoadVideo;

import org.litepal.LitePal;

import base.BaseFragment;
import databinding.FragmentDownloadedBinding;
import mvp.EmptyPresenter;
import user.UserManager;

/**
 * The download center's finished downloads: the user's videos whose download is done.
 */
public class DownloadedFragment extends BaseFragment<FragmentDownloadedBinding, EmptyPresenter> {
    public BaseQuickAdapter<DownLoadVideo, BaseViewHolder> adapter;

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each row only shows the video name; the row layout has no state or progress text to
        // fill.
        adapter = new BaseQuickAdapter<DownLoadVideo, BaseViewHolder>(R.layout.item_downloaded) {
            @Override
            protected void convert(BaseViewHolder helper, DownLoadVideo item) {
                helper.setText(R.id.tvName, item.getVideoName());
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so a download that finished while another screen was
        // open appears on return. It picks rows with isFinish = 1 whose owner is the current
        // user's id. It expects a logged-in user, because getLoginData().getId() is called without
        // a null check. setNewData replaces the whole list rather than adding to it.
        adapter.setNewData(LitePal.where("isFinish = 1 and owner=?", String.valueOf(UserManager.getLoginData().getId()))
                .find(DownLoadVideo.class));
    }
}
