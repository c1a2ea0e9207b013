/*
 * Sends the SimpleApi request with NotWriteDefaultValue serialisation and binds the call to the
 * caller's lifecycle.
 */
package app.api;

import app.callback.SimpleApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;

public class LiveQueryApi extends BaseApi implements SimpleApi {

    @Override
    public void requestSimpleData(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback callback) {
        // The callback is a raw HttpCallback, so no result type is checked at compile time.
        ApiClient.getService().getSimpleData(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
