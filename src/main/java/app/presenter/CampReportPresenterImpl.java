/*
 * Loads a camp report's answered paper and its analysis for an ExamPagerView, using
 * ExamAnalysisRemote as its api. Each method forwards the SendBase unchanged and ties the call to
 * the view's lifecycle owner. On success it passes the result to the matching show method, and
 * failures are left to HttpCallback's base handling. The two loads are independent of each other.
 */
package app.presenter;

import app.api.ExamAnalysisRemote;
import app.callback.ExamPagerView;
import app.callback.SendBaseCallback;

import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import callback.ExamAnalysisApi;
import network.ApiCall;

/**
 * A camp report: the answered paper (param: the exam id) and its analysis (param: {examId}).
 */
public class CampReportPresenterImpl extends BasePresenter<ExamPagerView, ExamAnalysisApi> implements SendBaseCallback {

    public CampReportPresenterImpl(ExamPagerView view) {
        super(view, new ExamAnalysisRemote());
    }

    @Override
    public void loadExamAnswers(SendBase send) {
        // The SendBase is passed as given, so the caller must put the exam id into it.
        api.loadExamAnswers(holder.getLifecycleOwner(), send, new HttpCallback<ExamPager>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamPager>> call, ExamPager data) {
                holder.showExamPager(data);
            }
        });
    }

    @Override
    public void loadAnswerAnalysis(SendBase send) {
        // Uses the camp-specific analysis call, whose result type is
        // CampTestPagerAnswerResultAnalysis, rather than a general exam analysis.
        api.loadCampAnswerAnalysis(holder.getLifecycleOwner(), send, new HttpCallback<CampTestPagerAnswerResultAnalysis>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<CampTestPagerAnswerResultAnalysis>> call, CampTestPagerAnswerResultAnalysis data) {
                holder.showAnswerAnalysis(data);
            }
        });
    }
}
