/*
 * Fetches one Course. The SendBase is serialized with fastjson defaults and handed to
 * ApiClient.getCourse, and the parsed Course reaches the callback once the call is bound to the
 * lifecycle provider.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

/**
 * describe : 获取单个课程
 */
public class CourseRequest extends BaseApi implements GenericApi<Course> {


    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Course> callback) {
        ApiClient.getInstance().getCourse(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }

}
