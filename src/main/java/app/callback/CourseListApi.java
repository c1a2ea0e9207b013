/*
 * A Presenter contract with one request whose body is a fastjson JSONObject rather than a
 * SendBase, replying with a Course list.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface CourseListApi extends Presenter{

    void requestCourseListJson(LifecycleProvider provider, JSONObject json, HttpCallback<ArrayList<Course>> callback);
}
