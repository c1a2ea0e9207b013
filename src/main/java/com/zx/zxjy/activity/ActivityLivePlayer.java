package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityLivePlayerBinding;
import mvp.EmptyPresenter;

/**
 * The live player, opened with the course id in the extra "key_data". Its content is not in this tree yet.
 */
public class ActivityLivePlayer extends ActivityBase<ActivityLivePlayerBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
