package com.zx.zxjy.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityUserLoginBinding;
import mvp.EmptyPresenter;

/**
 * The login screen, where forced logouts and login gates lead.
 */
@Route(path = "/app/activityLogin")
public class ActivityUserLogin extends ActivityBase<ActivityUserLoginBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
