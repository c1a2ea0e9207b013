/*
 * Shows one video's name and cover and starts playback. initData fetches the video detail by the
 * id in the "key_data" argument and fills the name, the cover and the video field. The play button
 * does not wait for that fetch and passes the same id on. The "key_type" argument, compared with
 * VideoType.LIVE, picks the live or the recorded player activity.
 */
package app.course;

import android.os.Bundle;

import app.api.CampStudyApi;

import com.bumptech.glide.Glide;
import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.bean.CampVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.common.VideoType;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BaseFragment;
import databinding.FragmentCampCourseBinding;
import mvp.EmptyPresenter;
import mvp.ViewHolder;
import network.ApiCall;
import ui.ViewCallbackA;

/**
 * 课程 of a lesson: its video ("key_data" its id, "key_type" a VideoType value); play opens the
 * live or the recorded player with the id.
 */
public class CampCourseFragment extends BaseFragment<FragmentCampCourseBinding, EmptyPresenter> implements ViewHolder<ViewCallbackA> {
    /**
     * Set only in onSuccess of the detail request, so it stays null until then and after a failed
     * request.
     */
    public CampVideoInfo video;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnPlay.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putString("key_data", getArguments().getString("key_data"));
            // Any key_type that differs from the live value opens the recorded player; a missing
            // key reads as 0 through getInt.
            launch(getArguments().getInt("key_type") == VideoType.LIVE.getValue() ? ActivityLivePlayer.class : ActivityCoursePlayer.class, extras);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        new CampStudyApi().getCampVideoDetail(this, new SendBase<>(getArguments().getString("key_data")), new HttpCallback<CampVideoInfo>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<CampVideoInfo>> call, CampVideoInfo data) {
                video = data;
                binding.tvName.setText(data.getName());
                // Glide is bound to this fragment, so the image load follows the fragment's
                // lifecycle.
                Glide.with(CampCourseFragment.this).load(data.getCover()).into(binding.ivCover);
            }
        });
    }
}
