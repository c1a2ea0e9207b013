/*
 * Fetches a camp's exam testing report as a CampExamTestingReport through the dedicated
 * getCampExamReport service method. The query is serialized with fastjson's defaults, which omit
 * null fields.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampExamTestingReport;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程训练营考试报告实现
 */
public class CampExamReportRemote extends BaseRemote implements GenericApi<CampExamTestingReport> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<CampExamTestingReport> callback) {
        // The call is bound to lifecycleOwner before the callback is subscribed.
        ApiClient.getService().getCampExamReport(JSON.toJSONString(query))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
