/*
 * Requests the account's camp list. The SendBase is serialized with fastjson and posted through
 * getCampList, the call is bound to the given lifecycle, and the callback receives an
 * ArrayList<Camp>.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

/**
 * 我的特训营列表 (paged)
 */
public class CampListRequest extends BaseApi implements GenericApi<ArrayList<Camp>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Camp>> callback) {
        ApiClient.getService().getCampList(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
