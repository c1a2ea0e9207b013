package com.zx.zxjy.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;

import app.course.ProductPickFragment;
import databinding.ActivityLiveSellCourseBinding;
import mvp.EmptyPresenter;
import util.DataCache;

/**
 * Picks one of a live room's products to share in its chat: the products come through DataCache
 * under "key_data"; ProductPickFragment returns the chosen one as this screen's result.
 */
public class ActivityLiveSellCourse extends ActivityApp<ActivityLiveSellCourseBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_sell_course;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        args.putString("key_data", JSON.toJSONString(DataCache.getInstance().get("key_data")));
        addFragment(null, ProductPickFragment.newInstance(args));
    }
}
