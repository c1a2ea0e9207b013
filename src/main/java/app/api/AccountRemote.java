/*
 * Posts two account requests, a password reset and an SMS code send, through the shared service's
 * generic path-based request method. Both serialize the query with WriteMapNullValue, so null
 * fields are sent as explicit JSON nulls instead of being dropped. Both then bind the call to the
 * lifecycle provider and subscribe the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import callback.AccountApi;

/**
 * 远程账户接口实现
 */
public class AccountRemote extends BaseRemote implements AccountApi {

    @Override
    public void resetPassword(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        String apiPath = "Account/ResetPassword";
        ApiClient.getService().request(apiPath, JSON.toJSONString(query, SerializerFeature.WriteMapNullValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void sendSmsCode(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback) {
        // Same path and serialization as SmsCodeRemote.requestGeneric, so for the same query both
        // classes send an identical request.
        String apiPath = "Account/SendSmsCode";
        ApiClient.getService().request(apiPath, JSON.toJSONString(query, SerializerFeature.WriteMapNullValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
