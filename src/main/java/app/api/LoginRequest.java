/*
 * Handles login and the SMS captcha request. requestLogin wraps a raw JSONObject in a new
 * SendBase, while requestSmsCaptcha takes a ready SendBase. Both serialize with WriteMapNullValue,
 * so null fields are sent explicitly.
 */
package app.api;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.LoginApi2;
import app.base.BaseApi;

public class LoginRequest extends BaseApi implements LoginApi2 {

    @Override
    public void requestLogin(LifecycleProvider lifecycle, JSONObject param, HttpCallback<LoginData> callback) {
        // This call is bound with bindUntilEvent to ON_DESTROY instead of bindToLifecycle, which
        // ties it to the destroy event named here.
        ApiClient.getInstance().login(JSON.toJSONString(new SendBase(param), SerializerFeature.WriteMapNullValue))
                .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe(callback);
    }

    @Override
    public void requestSmsCaptcha(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Identical to AccountRequest.requestSmsCaptcha: same path and same serialization.
        ApiClient.getInstance().postJson("Account/SendSmsCaptcha",
                JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

}
