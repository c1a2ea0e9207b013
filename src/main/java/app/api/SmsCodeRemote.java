/*
 * Sends an SMS code request through the generic request method. It uses the raw, untyped
 * GenericApi and HttpCallback, so the callback's result type is not checked at compile time.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程短信验证码接口实现
 */
public class SmsCodeRemote extends BaseRemote implements GenericApi {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback callback) {
        String apiPath = "Account/SendSmsCode";
        // WriteMapNullValue keeps null fields in the JSON as explicit nulls.
        ApiClient.getService().request(apiPath, JSON.toJSONString(query, SerializerFeature.WriteMapNullValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
