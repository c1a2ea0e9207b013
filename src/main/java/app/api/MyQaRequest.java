/*
 * Fetches a list of MyQAInfo entries. The SendBase is serialized without default-valued fields and
 * passed to ApiClient.getMyQAList, and the list is delivered to the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.MyQAInfo;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class MyQaRequest extends BaseApi implements GenericApi<ArrayList<MyQAInfo>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<MyQAInfo>> callback) {
        // Fields left at 0 or false are omitted, so those values cannot be sent explicitly.
        ApiClient.getInstance().getMyQAList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
