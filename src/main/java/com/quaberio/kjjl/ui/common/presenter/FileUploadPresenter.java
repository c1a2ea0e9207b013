package com.quaberio.kjjl.ui.common.presenter;

import com.quaberio.kjjl.api.presenter.BasePresenter;
import com.quaberio.kjjl.ui.common.mvpview.FileUploadMvpView;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.CategoryUploadRequest;
import network.ApiCall;

/**
 * Uploads a local file; the answer is the file's URL.
 */
public class FileUploadPresenter extends BasePresenter<FileUploadMvpView> {

    /** type: what the file is for; CategoryUploadRequest's path fixes it (question). */
    public void uploadFile(String path, int type) {
        new CategoryUploadRequest().uploadImage(view, path, new HttpCallback<String>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                FileUploadPresenter.this.view.uploadFileSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable e) {
                FileUploadPresenter.this.view.uploadFileFail(codeOf(e), e.getMessage());
            }
        });
    }
}
