/*
 * Logs in with a ready SendBase through the same ApiClient.login call as
 * LoginRequest.requestLogin, and delivers LoginData to the callback.
 */
package app.api;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

public class TokenLoginRequest extends BaseApi implements GenericApi<LoginData> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LoginData> callback) {
        // Bound until ON_DESTROY just like LoginRequest. WriteMapNullValue keeps null fields in
        // the JSON instead of dropping them.
        ApiClient.getInstance().login(JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue))
                .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe(callback);
    }

}
