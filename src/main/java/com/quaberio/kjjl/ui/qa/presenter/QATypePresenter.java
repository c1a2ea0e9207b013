/*
 * Loads the list of question classes for the question form. getPostTypeList sends an empty
 * SendBase through CategoryUploadRequest.requestCategoryRaw, bound to the view, and hands the
 * decoded list to getQATypeListSuccess; errors go to fail with codeOf's code and the message.
 */
package com.quaberio.kjjl.ui.qa.presenter;

import com.quaberio.kjjl.api.presenter.BasePresenter;
import com.quaberio.kjjl.ui.qa.model.QATypeBean;
import com.quaberio.kjjl.ui.qa.mvpview.QATypeMvpView;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.api.CategoryUploadRequest;
import network.ApiCall;

/**
 * The question classes of all subjects (the screen keeps those of its subject).
 */
public class QATypePresenter extends BasePresenter<QATypeMvpView> {

    @SuppressWarnings("unchecked")
    public void getPostTypeList() {
        new CategoryUploadRequest().requestCategoryRaw(view, new SendBase<>(), new HttpCallback<ArrayList<QATypeBean>>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<QATypeBean>>> call, ArrayList<QATypeBean> data) {
                // The list is passed on as received, so any choice by subject is left to the view.
                QATypePresenter.this.view.getQATypeListSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<QATypeBean>>> call, Throwable e) {
                QATypePresenter.this.view.fail(codeOf(e), e.getMessage());
            }
        });
    }
}
