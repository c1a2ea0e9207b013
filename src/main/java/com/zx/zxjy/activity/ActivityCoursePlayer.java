package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityCoursePlayerBinding;
import mvp.EmptyPresenter;

/**
 * The course player, opened with the course's id in the extra "key_data". Playback is a plain stand-in
 * view; the rest of the screen is not in this tree yet.
 */
public class ActivityCoursePlayer extends ActivityBase<ActivityCoursePlayerBinding, EmptyPresenter> {
    public String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("key_data");
        binding.videoView.setText(getString(R.string.player_stand_in) + " " + courseId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_player;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
