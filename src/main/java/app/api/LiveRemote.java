/*
 * Loads the data behind a live section from four service methods, each returning a list of its own
 * bean type: live videos, live categories, the live list and the teachers. All four methods set
 * the callback's showLoading flag to false. They serialize the query with NotWriteDefaultValue, so
 * primitive fields at 0 or false are left out. They then bind to the lifecycle provider and
 * subscribe the callback. The requests share no state with one another, so they can be issued in
 * any order.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import callback.LiveApi;

/**
 * 远程直播接口实现
 */
public class LiveRemote extends BaseRemote implements LiveApi {

    @Override
    public void loadLiveVideos(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<LiveVideoInfo>> callback) {
        // The flag is set before subscribe, so it is in place when the callback is attached; the
        // other three methods repeat this step.
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getLiveVideos(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadLiveCategories(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Category>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getLiveCategories(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadLiveList(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<LiveInfo>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getLiveList(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadLiveTeachers(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<TeacherInfo>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getLiveTeachers(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
