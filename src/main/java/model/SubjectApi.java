/*
 * Fetches the sub-subjects of an exam subject. It turns the SendBase into a JSON string, sends it
 * through getExamSubjects, binds the call to the given lifecycle and subscribes the callback,
 * which receives the ExamSubject result.
 */
package model;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamSubject;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import app.callback.GenericApi;

/**
 * The sub-subjects of a subject's question bank.
 */
public class SubjectApi implements GenericApi<ExamSubject> {

    @Override
    public void requestGeneric(LifecycleProvider provider, SendBase send, HttpCallback<ExamSubject> callback) {
        ApiClient.getService().getExamSubjects(JSON.toJSONString(send))
                .bindLifecycle(provider)
                .subscribe(callback);
    }
}
