package api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.api.ApiClient;
import app.base.BaseApi;
import app.callback.GenericApi;

/**
 * The account's own courses, combo and single (getMyCourse).
 */
public class CourseApi extends BaseApi implements GenericApi<ArrayList<Course>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Course>> callback) {
        // The list's refresh spinner shows instead of a loading dialog.
        callback.setShowLoading(false);
        ApiClient.getService().getMyCourse(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
