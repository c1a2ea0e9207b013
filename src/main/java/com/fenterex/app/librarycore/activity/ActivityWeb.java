package com.fenterex.app.librarycore.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.education.qihuivideo.R;

import databinding.ActivityWebBinding;
import mvp.EmptyPresenter;

/**
 * Shows the web page whose address is in the extra "key_data" (the agreement and privacy texts).
 */
public class ActivityWeb extends ActivityBase<ActivityWebBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("key_data"));
    }
}
