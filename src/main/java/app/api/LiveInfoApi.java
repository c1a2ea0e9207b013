/*
 * Fetches a LiveInfo through the generic request interface and writes '/' as '\/' in the JSON
 * body. MarketingPaymentApi.requestLiveInfo calls the same endpoint, but it omits default-valued
 * fields and disables the loading display.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

public class LiveInfoApi extends BaseApi implements GenericApi<LiveInfo> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveInfo> callback) {
        ApiClient.getService().getLiveInfo(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
