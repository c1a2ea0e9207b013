/*
 * Posts two account requests, a phone update and an SMS captcha request, through the generic post
 * method. Both bind the call to the caller's lifecycle and deliver a String.
 */
package app.api;

import app.callback.PhoneCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;

public class PhoneApi extends BaseApi implements PhoneCallback {

    @Override
    public void updatePhone(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // No feature is passed here, so null fields are omitted, while sendSmsCaptcha below writes
        // them as explicit nulls.
        ApiClient.getService().post("Account/UpdatePhone", JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void sendSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getService().post("Account/SendSmsCaptcha", JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
