/*
 * Sends a new question to the server and reports the reply to the attached view. askQuestion puts
 * the class, teacher, text and image URLs into one JSON object, wraps it in SendBase and posts it
 * to the QA/AskQuestion endpoint, with the request bound to the view's lifecycle. The decoded
 * ReplyInfoBean goes to askQuestionSuccess, and any error goes to fail with the code that codeOf
 * reads from it.
 */
package com.quaberio.kjjl.ui.qa.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quaberio.kjjl.api.presenter.BasePresenter;
import com.quaberio.kjjl.ui.qa.model.ReplyInfoBean;
import com.quaberio.kjjl.ui.qa.mvpview.QAMvpView;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import network.ApiCall;

/**
 * Asks a question of a class (to a teacher when teacherId is not 0), with its images' URLs.
 */
public class QAPresenter extends BasePresenter<QAMvpView> {

    @SuppressWarnings("unchecked")
    public void askQuestion(int quesClassId, int teacherId, String contents, String imgUrls) {
        // The keys are the request's field names; imgUrls is sent as the single string the caller
        // built.
        JSONObject param = new JSONObject();
        param.put("quesClassId", quesClassId);
        param.put("teacherId", teacherId);
        param.put("contents", contents);
        param.put("imgUrls", imgUrls);
        ApiClient.getService().post("QA/AskQuestion", JSON.toJSONString(new SendBase<>(param)))
                .bindToLifecycle(view).subscribe(new HttpCallback<ReplyInfoBean>() {
                    @Override
                    public void onSuccess(ApiCall<ApiResponse<ReplyInfoBean>> call, ReplyInfoBean data) {
                        QAPresenter.this.view.askQuestionSuccess(data);
                    }

                    @Override
                    public void onError(ApiCall<ApiResponse<ReplyInfoBean>> call, Throwable e) {
                        QAPresenter.this.view.fail(codeOf(e), e.getMessage());
                    }
                });
    }
}
