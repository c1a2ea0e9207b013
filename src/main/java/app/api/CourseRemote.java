/*
 * Wraps eight course requests, each sent to its own service method and delivered to an ApiObserver
 * of the matching type. They cover the detail, list, study records, text, note, status, order info
 * and a flag. Each serializes the query with NotWriteDefaultValue, which drops primitive fields at
 * 0 or false. Detail, list, study records and flag set showLoading to false before subscribing.
 * Text, note, status and order info leave that flag as the observer already has it. Every call is
 * bound to the lifecycle provider before the observer is subscribed.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.http.ApiObserver;

import java.util.ArrayList;

import base.BaseRemote;
import callback.CourseApi;

/**
 * 远程课程接口实现
 */
public class CourseRemote extends BaseRemote implements CourseApi {

    /**
     * Detail and list both deliver a single Course; they differ only in the service method called,
     * getCourseDetail versus getCourse.
     */
    @Override
    public void loadCourseDetail(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<Course> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getCourseDetail(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadCourseList(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<Course> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getCourse(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /**
     * Study records arrive as an ArrayList<StudyRecord>, the only list result in this class.
     */
    @Override
    public void loadStudyRecords(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<ArrayList<StudyRecord>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getStudyRecords(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /**
     * Text, note and status all deliver a String and keep the observer's own showLoading setting.
     */
    @Override
    public void loadCourseText(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<String> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getCourseText(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadCourseNote(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<String> callback) {
        ApiClient.getService().getCourseNote(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadCourseStatus(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<String> callback) {
        ApiClient.getService().getCourseStatus(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadOrderInfo(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<OrderInfo> callback) {
        ApiClient.getService().getOrderInfo(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /**
     * The flag comes back as a Boolean, with loading switched off as in the detail and list calls.
     */
    @Override
    public void loadCourseFlag(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<Boolean> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getCourseFlag(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
