/*
 * Fetches the banner list for the generic request interface: the SendBase is serialised with
 * WriteSlashAsSpecial, the call is bound to the caller's lifecycle and the callback receives an
 * ArrayList of BannerAD.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

public class BannerApi extends BaseApi implements GenericApi<ArrayList<BannerAD>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<BannerAD>> callback) {
        // The loading display is switched off on the callback before subscribing, so the setting
        // is already in place when the request starts.
        callback.setShowLoading(false);
        ApiClient.getService().getBannerList(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
