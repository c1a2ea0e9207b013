/*
 * Loads camp data from the service in two shapes: requestCamp yields a parsed Camp, and
 * requestCampString yields the response as a String. Both serialize the query with fastjson's
 * defaults, which omit null fields. Both bind the call to the lifecycle provider before
 * subscribing the callback.
 */
package app.api;

import app.callback.CampApi;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;

/**
 * 远程训练营实现
 */
public class CampRemote extends BaseRemote implements CampApi {

    @Override
    public void requestCamp(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<Camp> callback) {
        ApiClient.getService().getCamp(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void requestCampString(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        ApiClient.getService().getCampString(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
