package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程测试答案实现
 */
public class TestAnswerRemote extends BaseRemote implements GenericApi<TestAnswer> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<TestAnswer> callback) {
        // Plain serialization: nulls are left out, while zeros and false are written, unlike the
        // NotWriteDefaultValue remotes.
        ApiClient.getService().getTestAnswer(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
