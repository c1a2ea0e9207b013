/*
 * Drives a practice paper over the API and reports each result to one ExamMvpView. Every request
 * body comes from body, which always adds the exam id and the logged-in user's id. Every request
 * is bound to the view's lifecycle when the view provides one. The three start calls share one
 * callback, so all starts land in startExamSuccess and fail with TAG_START; the card reports
 * errors with TAG_CARD. Answers go through submitAnswer, whose errors use submitAnswerFail with a
 * code.
 */
package com.quaberio.kjjl.ui.qb.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.quaberio.kjjl.ui.qb.mvpview.ExamMvpView;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import network.ApiCall;
import com.fenterex.app.librarycore.http.ApiException;
import user.UserManager;

/**
 * Practice papers: start one (normal, favourites or wrong book; restart gives a new attempt), its
 * answer card, and each answer judged by the server.
 */
public class ExamPresenter {
    /**
     * 1 marks a failure of any start call, 2 a failure of the card request.
     */
    public static final int TAG_START = 1, TAG_CARD = 2;
    private final ExamMvpView mvpView;

    public ExamPresenter(ExamMvpView view) {
        this.mvpView = view;
    }

    private LifecycleProvider lifecycle() {
        return mvpView instanceof LifecycleProvider ? (LifecycleProvider) mvpView : null;
    }

    /**
     * keyValues alternate a String key and its value; an odd count throws on the missing value.
     * The pairs are put after examId and userId, so either key in them replaces the default.
     * Example: body("e1", "type", 2) gives {"examId":"e1","userId":…,"type":2} wrapped in
     * SendBase.
     */
    private static String body(String examId, Object... keyValues) {
        JSONObject object = new JSONObject();
        object.put("examId", examId);
        object.put("userId", UserManager.getLoginData().getId());
        for (int i = 0; i < keyValues.length; i += 2) object.put((String) keyValues[i], keyValues[i + 1]);
        return JSON.toJSONString(new SendBase<>(object));
    }

    /**
     * A new callback on each call, routing any start endpoint's result to the same view methods.
     */
    private HttpCallback<ExamDetailBean> started() {
        return new HttpCallback<ExamDetailBean>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamDetailBean>> call, ExamDetailBean data) {
                mvpView.startExamSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ExamDetailBean>> call, Throwable e) {
                mvpView.fail(TAG_START, e.getMessage());
            }
        };
    }

    public void startExam(String examId, boolean restart) {
        ApiClient.getService().startExam(body(examId, "restart", restart)).bindLifecycle(lifecycle()).subscribe(started());
    }

    public void startFavoriteExam(String examId, boolean restart) {
        ApiClient.getService().startFavoriteExam(body(examId, "restart", restart)).bindLifecycle(lifecycle()).subscribe(started());
    }

    public void startErrorBookExam(String examId, boolean restart) {
        ApiClient.getService().startErrorBookExam(body(examId, "restart", restart)).bindLifecycle(lifecycle()).subscribe(started());
    }

    /** type: 0 normal, 1 favourites, 2 wrong book. */
    public void getAnswerCard(String examId, int type) {
        ApiClient.getService().getAnswerCard(body(examId, "type", type)).bindLifecycle(lifecycle()).subscribe(new HttpCallback<ExamDetailBean>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamDetailBean>> call, ExamDetailBean data) {
                mvpView.getAnswerCardSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ExamDetailBean>> call, Throwable e) {
                mvpView.fail(TAG_CARD, e.getMessage());
            }
        });
    }

    public void submitAnswer(String examId, String answerLogId, int questionId, String answer) {
        // These keys are the fields the server receives; renaming them changes the request.
        String json = body(examId, "anwserLogId", answerLogId, "questionId", questionId, "userAnwser", answer);
        ApiClient.getService().submitAnswer(json).bindLifecycle(lifecycle()).subscribe(new HttpCallback<AnswerResultBean>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<AnswerResultBean>> call, AnswerResultBean data) {
                mvpView.submitAnswerSuccess(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<AnswerResultBean>> call, Throwable e) {
                // The code is the ApiException's code when the error is one; any other throwable
                // gives -1.
                mvpView.submitAnswerFail(e instanceof ApiException ? ((ApiException) e).getCode() : -1, e.getMessage());
            }
        });
    }
}
