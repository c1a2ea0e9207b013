/*
 * Groups the coupon and course calls: two return parsed objects, two return raw text and one posts
 * to a fixed Marketing path. Every method serializes the SendBase with NotWriteDefaultValue, so
 * fields holding 0, false or similar defaults are never sent. Each method then binds the call to
 * the caller's lifecycle provider and subscribes the callback.
 */
package app.api;

import app.callback.CouponCourseApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.base.BaseApi;

import java.util.ArrayList;

public class CouponRequest extends BaseApi implements CouponCourseApi{


    @Override
    public void requestCouponList(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Coupon>> callback) {
        ApiClient.getInstance().getCouponList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestCourse(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Course> callback) {
        // The result is a single Course. It comes from getCouponCourse, which is a different
        // ApiClient method from the getCourse that CourseRequest uses.
        ApiClient.getInstance().getCouponCourse(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestCouponText(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // requestCouponText and requestCourseText pass the raw response string through, so parsing is
        // the caller's job.
        ApiClient.getInstance().getCouponText(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestCourseText(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().getCourseText(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestReceiveCoupon(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // This is the only call in this class that goes through the generic postJson with an
        // explicit path instead of a dedicated ApiClient method. The reply reaches the callback as
        // a String.
        ApiClient.getInstance().postJson("Marketing/ReceiveCoupon",
                JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
