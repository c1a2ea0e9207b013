package com.zx.zxjy.activity;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityChatBinding;
import mvp.EmptyPresenter;

/**
 * The customer-service chat, opened from the SMS-code page. Its content is not in this tree yet.
 */
public class ActivityChat extends ActivityBase<ActivityChatBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
