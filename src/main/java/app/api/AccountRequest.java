/*
 * Sends the two account calls, an SMS captcha request and a password reset. Each turns its input
 * into a JSON body, hands it to ApiClient.postJson with a fixed path, binds the call to the
 * caller's lifecycle provider and then subscribes the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.InfoApi;
import app.base.BaseApi;

public class AccountRequest extends BaseApi implements InfoApi {

    @Override
    public void requestSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().postJson("Account/SendSmsCaptcha",
                JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void resetPassword(LifecycleProvider lifecycle, JSONObject params, HttpCallback<String> callback) {
        // Unlike requestSmsCaptcha, this takes raw params and wraps them in a new SendBase first.
        // WriteMapNullValue keeps null entries in the JSON instead of dropping them.
        ApiClient.getInstance().postJson("Account/ResetPassword",
                JSON.toJSONString(new SendBase(params), SerializerFeature.WriteMapNullValue))
                .bindToLifecycle(lifecycle).subscribe(callback);
    }
}
