/*
 * Shows a live's details without the player. It requests the live by the id in "key_data" and,
 * once the live arrives, adds LiveIntroFragment to fl_content and hands it the live. On an error
 * only a toast is shown and the screen stays empty.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.MarketingPaymentApi;
import app.course.LiveIntroFragment;
import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;
import network.ApiCall;

/**
 * A live's information page, opened with the live's id in "key_data": the live from the server in
 * LiveIntroFragment, as the live player's intro shows it.
 */
public class ActivityLiveInfo extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {
    /**
     * Set only after a successful load.
     */
    public LiveIntroFragment introFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_host;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MarketingPaymentApi().requestLiveInfo(this, new SendBase<>(getIntent().getStringExtra("key_data")), new HttpCallback<LiveInfo>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveInfo>> call, LiveInfo data) {
                introFragment = LiveIntroFragment.newInstance(new Bundle());
                // commitNow attaches the fragment synchronously, so it is in place before
                // showLiveInfo gives it the data; a plain commit would run later.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, introFragment).commitNow();
                introFragment.showLiveInfo(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<LiveInfo>> call, Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
}
