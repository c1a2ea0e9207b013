/*
 * Submits a password change: the caller's JSONObject is wrapped in a SendBase, serialised and
 * posted to the Account/UpdatePassword path, and the String result goes to the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.PasswordCallback;

public class PasswordApi extends BaseApi implements PasswordCallback {
    @Override
    public void updatePassword(LifecycleProvider lifecycle, JSONObject sendBase, HttpCallback<String> callback) {
        // WriteMapNullValue keeps null fields in the body as explicit nulls, where fastjson would
        // leave them out by default.
        ApiClient.getService().post("Account/UpdatePassword", JSON.toJSONString(new SendBase(sendBase), SerializerFeature.WriteMapNullValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
