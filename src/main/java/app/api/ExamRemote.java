/*
 * Handles a paper's exam flow through four service methods. It submits answers, yielding an
 * ExamTestPagerCommitResult, and reads the result as a String. It also loads a paper or its
 * detail, each as an ExamPager. All four serialize the query with fastjson's default settings,
 * which omit null fields but still send zero and false fields. Each call binds to the lifecycle
 * provider before subscribing the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import callback.ExamApi;

/**
 * 考试接口远程实现
 */
public class ExamRemote extends BaseRemote implements ExamApi {

    /**
     * Submission goes through submitExamPaper, and the callback receives the commit result rather
     * than the paper itself.
     */
    @Override
    public void submitExamPaper(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamTestPagerCommitResult> callback) {
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().submitExamPaper(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadExamResult(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().getExamResult(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadExamPager(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback) {
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().getExamPager(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadExamPagerDetail(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback) {
        String jsonStr = JSON.toJSONString(query);
        ApiClient.getService().getExamPagerDetail(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
