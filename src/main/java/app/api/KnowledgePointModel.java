/*
 * Loads a stage's knowledge points by posting the SendBase's fastjson text through
 * getKnowledgePoints and binding the call to the lifecycle. The answer reaches the callback as an
 * ArrayList<KnowledgePoint>.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.KnowledgePoint;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

/**
 * Knowledge points of a camp stage, with the account's grasp status.
 */
public class KnowledgePointModel extends BaseApi implements GenericApi<ArrayList<KnowledgePoint>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<KnowledgePoint>> callback) {
        ApiClient.getService().getKnowledgePoints(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
