package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityLivePlayerBinding;
import mvp.EmptyPresenter;

/**
 * The live player, opened with the live's id in the extra "key_data". Playback is a plain stand-in
 * view; the rest of the screen is not in this tree yet.
 */
public class ActivityLivePlayer extends ActivityBase<ActivityLivePlayerBinding, EmptyPresenter> {
    public String liveId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveId = getIntent().getStringExtra("key_data");
        binding.videoView.setText(getString(R.string.player_stand_in) + " " + liveId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
