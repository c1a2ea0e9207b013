/*
 * Fetches a CampVideoText through the generic request interface: the SendBase is serialised with
 * fastjson defaults, the call is bound to the caller's lifecycle and the result goes to the
 * callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampVideoText;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

public class CampVideoTextApi extends BaseApi implements GenericApi<CampVideoText> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<CampVideoText> callback) {
        ApiClient.getService().getCampVideoText(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
