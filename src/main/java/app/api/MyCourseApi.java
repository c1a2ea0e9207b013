/*
 * Loads the course list from getMyCourse through the generic request interface. It uses default
 * fastjson serialisation, turns off the loading display before subscribing and binds the call to
 * the caller's lifecycle.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

public class MyCourseApi extends BaseApi implements GenericApi<ArrayList<Course>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Course>> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getMyCourse(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
