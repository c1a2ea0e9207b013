/*
 * Sends an account-cancellation request by posting the query through the shared service's generic
 * path-based request method. The query is serialized with fastjson's defaults, and the request is
 * tied to the lifecycle provider before the callback is subscribed.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.SimpleApi;

/**
 * 远程账户注销接口实现
 */
public class AccountCancelRemote extends BaseRemote implements SimpleApi {

    @Override
    public void requestSimpleData(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback callback) {
        String apiPath = "Account/CancelAccount";
        // Default serialization leaves null fields out of the JSON.
        ApiClient.getService().request(apiPath, JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
