/*
 * Serves course listings, teacher listings and teacher categories. Each method serializes the
 * SendBase without default-valued fields, calls its own ApiClient method, binds to the caller's
 * lifecycle provider and subscribes a callback typed to a list.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.CourseTeacherApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class CourseTeacherRequest extends BaseApi implements CourseTeacherApi {

    @Override
    public void requestCourses(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Course>> callback) {
        ApiClient.getInstance().getCourses(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestTeachers(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<TeacherInfo>> callback) {
        ApiClient.getInstance().getTeachers(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestTeacherCategories(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Category>> callback) {
        // Uses the same getCategories call and serialization as
        // CategoryUploadRequest.requestCategories, so the two requests differ only in what the
        // caller puts in the SendBase.
        ApiClient.getInstance().getCategories(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);

    }
}
