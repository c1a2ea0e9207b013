/*
 * Fetches a camp's end report as a CampEndReport through the dedicated getCampEndReport service
 * method. The query is serialized with fastjson's defaults, which omit null fields.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampEndReport;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程训练营结束报告实现
 */
public class CampEndReportRemote extends BaseRemote implements GenericApi<CampEndReport> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<CampEndReport> callback) {
        // bindLifecycle ties the call to lifecycleOwner before the callback is subscribed.
        ApiClient.getService().getCampEndReport(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
