/*
 * Fetches QAInfo entries through ApiClient.getQAList. The SendBase is serialized without
 * default-valued fields, and the callback receives the parsed list.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class QaListRequest extends BaseApi implements GenericApi<ArrayList<QAInfo>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<QAInfo>> callback) {
        // Shares its element type with QaPageRequest but calls getQAList, whereas that class calls
        // getQAPage.
        ApiClient.getInstance().getQAList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
