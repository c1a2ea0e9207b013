/*
 * Groups five Q&A calls. Four of them return the raw response String, and only requestQAInfo
 * returns a parsed QAInfo. Each serializes the SendBase with NotWriteDefaultValue, calls its own
 * ApiClient method, binds to the caller's lifecycle provider and subscribes the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.QAApi;
import app.base.BaseApi;

public class QaRequest extends BaseApi implements QAApi {


    /**
     * Because the callback is typed String, turning the body into objects is left to the caller.
     */
    @Override
    public void requestQAText(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().getQAText(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestQAMessage(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().getQAMessage(JSON.toJSONString(sendBase,SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestQAInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<QAInfo> callback) {
        ApiClient.getInstance().getQAInfo(JSON.toJSONString(sendBase,SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestQAStatus(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().getQAStatus(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestQAList(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Calls getQAListJson rather than the getQAList used by QaListRequest, so the list arrives
        // as unparsed text instead of an ArrayList of QAInfo.
        ApiClient.getInstance().getQAListJson(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

}
