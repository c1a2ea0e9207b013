/*
 * Fetches orders. The SendBase is serialized without default-valued fields and handed to
 * ApiClient.getOrderList, and the callback receives an ArrayList of OrderInfo.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class OrderListRequest extends BaseApi implements GenericApi<ArrayList<OrderInfo>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<OrderInfo>> callback) {
        // Fields left at 0 or false are omitted from the JSON, so the server never sees them set
        // to those values.
        ApiClient.getInstance().getOrderList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
