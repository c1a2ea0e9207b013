/*
 * Fetches the account's classes by posting the SendBase, serialized with fastjson, through
 * getClassList; the callback receives an ArrayList<Classes>.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Classes;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

/**
 * describe : 我的班级
 */
public class ClassListModel extends BaseApi implements GenericApi<ArrayList<Classes>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Classes>> callback) {
        // The class keeps no fields, so one instance can serve repeated requests.
        ApiClient.getService().getClassList(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
