/*
 * Requests a login token and an SMS captcha. Both methods serialise the SendBase with
 * WriteMapNullValue, so null fields appear as explicit nulls, then bind the call to the caller's
 * lifecycle and subscribe the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.LoginTokenApi;

public class SmsLoginApi extends BaseApi implements LoginTokenApi {

    @Override
    public void requestLoginToken(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LoginData> callback) {
        ApiClient.getService().getLoginToken(JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // This uses the same path and serialisation as PhoneApi.sendSmsCaptcha, and the two differ
        // only in the interface they implement.
        ApiClient.getService().post("Account/SendSmsCaptcha", JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
