/*
 * Callbacks FileUploadPresenter uses to report an upload: the uploaded file's URL, or an error
 * code and message.
 */
package com.quaberio.kjjl.ui.common.mvpview;

import com.quaberio.kjjl.api.presenter.BaseMvpView;

/**
 * Answers of FileUploadPresenter.
 */
public interface FileUploadMvpView extends BaseMvpView {
    void uploadFileSuccess(String accessUrl);

    void uploadFileFail(int code, String errorMsg);
}
