/*
 * Fetches a test answer as a TestAnswer and toggles favourites through separate add and remove
 * calls, each with its own service method. All three serialize the query with fastjson's defaults,
 * which omit null fields. Each binds to the lifecycle provider before subscribing the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.TestAnswerApi;

/**
 * 远程测试答案实现
 */
public class TestAnswerRemote extends BaseRemote implements TestAnswerApi {

    /**
     * This is the only call here with a typed bean result; the two favourite calls deliver a
     * String.
     */
    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<TestAnswer> callback) {
        ApiClient.getService().getTestAnswer(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /** Adds the question to the user's favourites. */
    @Override
    public void addFavorite(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        ApiClient.getService().addFavorites(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /** Removes the question from the user's favourites. */
    @Override
    public void removeFavorite(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        ApiClient.getService().removeFavorites(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
