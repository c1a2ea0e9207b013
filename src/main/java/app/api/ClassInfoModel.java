/*
 * Fetches a class's notices by posting the fastjson form of the SendBase through getClassNotices
 * and handing the ArrayList<ClassesNotice> answer to the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ClassesNotice;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

/**
 * describe : 班级公告 (classTermId; isTop for the pinned ones)
 */
public class ClassInfoModel extends BaseApi implements GenericApi<ArrayList<ClassesNotice>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<ClassesNotice>> callback) {
        // The call is bound to lifecycle before subscribe hands it the callback.
        ApiClient.getService().getClassNotices(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
