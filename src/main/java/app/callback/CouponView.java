/*
 * A ViewHolder over ViewCallbackA receiving a Coupon list, a Course and three String results, the
 * same reply types CouponCourseApi declares.
 */
package app.callback;

import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.Course;
import mvp.ViewHolder;
import ui.ViewCallbackA;

import java.util.ArrayList;

public interface CouponView extends ViewHolder<ViewCallbackA>{

    void showTip(String value);
    void showCoupons(ArrayList<Coupon> list);
    void showMessageE(String text);
    void showMessageF(String text);
    void showCourse(Course course);
}
