/*
 * Loads the three parts of a course home screen, courses, categories and banners, each as its own
 * request to a dedicated service method. Every method first sets the callback's showLoading flag
 * to false and serializes the query with NotWriteDefaultValue. It then ties the call to the
 * lifecycle provider and subscribes the callback. The three calls share no state, so a caller can
 * issue them in any order, and each callback receives only its own list.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import callback.CourseHomeApi;

/**
 * 远程课程首页接口实现
 */
public class CourseHomeRemote extends BaseRemote implements CourseHomeApi {

    @Override
    public void loadHomeCourses(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Course>> callback) {
        // The flag is changed before subscribe, so it is already set when the callback is
        // attached; the other two methods repeat this order.
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getHomeCourses(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadHomeCategories(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Category>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getHomeCategories(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadHomeBanners(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<BannerAD>> callback) {
        callback.setShowLoading(false);
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getHomeBanners(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
