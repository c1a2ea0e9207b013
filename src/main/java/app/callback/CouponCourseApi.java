/*
 * A Presenter contract of five requests, each taking a LifecycleProvider, a SendBase and a typed
 * HttpCallback.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface CouponCourseApi extends Presenter{

    void requestCouponList(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<Coupon>> callback);

    void requestCourse(LifecycleProvider provider, SendBase send,HttpCallback<Course> callback);

    /**
     * requestCouponText and requestCourseText take the same arguments as the two requests above
     * but deliver the reply as a String instead of a parsed object.
     */
    void requestCouponText(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void requestCourseText(LifecycleProvider provider, SendBase send,HttpCallback<String> callback);

    void requestReceiveCoupon(LifecycleProvider provider, SendBase send,HttpCallback<String> callback);
}
