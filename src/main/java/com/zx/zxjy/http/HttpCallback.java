package com.zx.zxjy.http;

import com.fenterex.app.librarycore.http.Page;

import mvp.ViewHolder;
import network.ApiCall;

/**
 * Receives one request's answer on the main thread. With a view it shows the loading state while
 * the request runs (unless turned off) and the error when it fails.
 */
public class HttpCallback<T> {
    public ViewHolder view;
    public boolean showLoading;

    public HttpCallback() {
    }

    public HttpCallback(ViewHolder view) {
        this(view, true);
    }

    public HttpCallback(ViewHolder view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void onStart() {
        if (view != null && showLoading) view.showLoading();
    }

    public void onFinish() {
        if (view != null && showLoading) view.hideLoading();
    }

    public void onSuccess(ApiCall<ApiResponse<T>> call, T data) {
    }

    /** Every successful answer comes here first; page is null when the answer has none. */
    public void onSuccessWithPage(ApiCall<ApiResponse<T>> call, T data, Page page) {
        onSuccess(call, data);
    }

    public void onError(ApiCall<ApiResponse<T>> call, Throwable e) {
        if (view != null) view.showError(e);
    }
}
