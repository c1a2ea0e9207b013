/*
 * Loads the short video list through the generic request interface. The SendBase is serialised
 * with NotWriteDefaultValue, the loading display is turned off on the callback before subscribing,
 * and the call is bound to the caller's lifecycle.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.ShortVideo;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

public class ShortVideoApi extends BaseApi implements GenericApi<ArrayList<ShortVideo>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<ShortVideo>> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getShortVideoList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
