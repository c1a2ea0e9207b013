/*
 * Adds or removes one question of a paper in the logged-in user's favourites and reports back to
 * its view. Both calls build the same JSON body of exam id, question id and user id. Each binds
 * its request to the view when the view is a LifecycleProvider and sends it to the add or remove
 * endpoint. Success gives the view nothing but the signal, and every error goes to fail with
 * TAG_COLLECT.
 */
package com.quaberio.kjjl.ui.qb.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.quaberio.kjjl.ui.qb.mvpview.ExamCollectMvpView;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import network.ApiCall;
import user.UserManager;

/**
 * Adds a question of a paper to the user's favourites or removes it.
 */
public class ExamCollectPresenter {
    /**
     * Lets a view that also handles other requests tell favourite errors apart; 3 sits beside
     * ExamPresenter's 1 and 2.
     */
    public static final int TAG_COLLECT = 3;
    private final ExamCollectMvpView mvpView;

    public ExamCollectPresenter(ExamCollectMvpView view) {
        this.mvpView = view;
    }

    private String body(String examId, int questionId) {
        JSONObject object = new JSONObject();
        object.put("examId", examId);
        object.put("questionId", questionId);
        // Needs a logged-in user, since the id is read from UserManager's login data on each call.
        object.put("userId", UserManager.getLoginData().getId());
        return JSON.toJSONString(new SendBase<>(object));
    }

    private LifecycleProvider lifecycle() {
        // When the view is not a LifecycleProvider, null is passed to bindLifecycle.
        return mvpView instanceof LifecycleProvider ? (LifecycleProvider) mvpView : null;
    }

    public void addCollect(String examId, int questionId) {
        ApiClient.getService().addFavorites(body(examId, questionId)).bindLifecycle(lifecycle()).subscribe(new HttpCallback<String>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                mvpView.addCollectSuccess();
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable e) {
                mvpView.fail(TAG_COLLECT, e.getMessage());
            }
        });
    }

    public void cancelCollect(String examId, int questionId) {
        ApiClient.getService().removeFavorites(body(examId, questionId)).bindLifecycle(lifecycle()).subscribe(new HttpCallback<String>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                mvpView.cancelCollectSuccess();
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable e) {
                mvpView.fail(TAG_COLLECT, e.getMessage());
            }
        });
    }
}
