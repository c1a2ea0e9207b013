/*
 * Loads the feedback list through the generic request interface and delivers an ArrayList of
 * Freedback to the callback, with the call bound to the caller's lifecycle.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Freedback;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

public class FeedbackApi extends BaseApi implements GenericApi<ArrayList<Freedback>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Freedback>> callback) {
        // NotWriteDefaultValue leaves out fields at their default value, so an int field holding 0
        // is absent from the body.
        ApiClient.getService().getFeedbackList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
