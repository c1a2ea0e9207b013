/*
 * Lists the logged-in user's unfinished downloads from the local LitePal table. On each resume it
 * first collects the keys of Aria's running tasks into a set, then loads the rows. Each row is
 * labelled running or stopped depending on whether its video URL is in that set.
 */
package fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.DownLoadVideo;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.Set;

import base.BaseFragment;
import databinding.FragmentDownloadingBinding;
import mvp.EmptyPresenter;
import user.UserManager;

/**
 * The download center's running downloads: the user's unfinished videos, each marked running
 * while its Aria task runs, else stopped.
 */
public class DownloadingFragment extends BaseFragment<FragmentDownloadingBinding, EmptyPresenter> {
    public BaseQuickAdapter<DownLoadVideo, BaseViewHolder> adapter;
    /**
     * Keys of Aria's running download tasks. Only reload() rebuilds it, so it reflects the task
     * state at the last resume.
     */
    private final Set<String> running = new HashSet<>();

    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<DownLoadVideo, BaseViewHolder>(R.layout.item_downloading) {
            @Override
            protected void convert(BaseViewHolder helper, DownLoadVideo item) {
                // A row shows as running only if its video URL equals the key of a running Aria
                // task, so the two must be the same string. Any other row, including one whose
                // task was never started, shows as stopped.
                helper.setText(R.id.tvName, item.getVideoName())
                        .setText(R.id.tvState, getString(running.contains(item.getVideoUrl()) ? R.string.download_running : R.string.download_stopped));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        // The set is cleared and refilled before setNewData, because setNewData redraws the rows
        // and convert reads the set. Doing it the other way round would label the rows with the
        // previous resume's state.
        running.clear();
        for (DownloadEntity entity : Aria.download(this).getDRunningTask()) running.add(entity.getKey());
        adapter.setNewData(LitePal.where("isFinish = 0 and owner=?", String.valueOf(UserManager.getLoginData().getId()))
                .find(DownLoadVideo.class));
    }
}
