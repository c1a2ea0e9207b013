/*
 * Sends login requests by serialising the SendBase with fastjson, binding the call to the caller's
 * lifecycle and subscribing the callback, which receives a LoginData. Both methods follow this
 * chain and differ only in the service method they call, login or loginByCode.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.LoginApi;

public class AccountLoginApi extends BaseApi implements LoginApi {
    @Override
    public void requestLogin(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<LoginData> callback) {
        // WriteSlashAsSpecial makes fastjson write each '/' inside strings as '\/' in the request
        // body.
        ApiClient.getService().login(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestLoginByCode(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<LoginData> callback) {
        ApiClient.getService().loginByCode(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
