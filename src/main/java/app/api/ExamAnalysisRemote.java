/*
 * Loads exam answers as an ExamPager and a camp test's answer analysis as a
 * CampTestPagerAnswerResultAnalysis, each through its own service method. Both serialize the query
 * with fastjson's defaults, which omit null fields but keep zero and false values. Both then bind
 * to the lifecycle provider and subscribe the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import callback.ExamAnalysisApi;

/**
 * 远程考试分析实现
 */
public class ExamAnalysisRemote extends BaseRemote implements ExamAnalysisApi {

    @Override
    public void loadExamAnswers(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback) {
        // Unlike the NotWriteDefaultValue calls in other remotes, a field holding 0 is still sent
        // here.
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().getExamAnswers(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadCampAnswerAnalysis(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<CampTestPagerAnswerResultAnalysis> callback) {
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().getCampAnswerAnalysis(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
