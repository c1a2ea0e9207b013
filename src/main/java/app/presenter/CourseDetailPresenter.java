/*
 * Drives a course detail screen: it loads the course, a tip text and the coupon list, and adds or
 * cancels a favorite, each through the CouponCourseApi given to the constructor. Every method
 * passes a SendBase to the api with the view's lifecycle owner and sends the success data to one
 * matching view method. Only the course load also reports errors to the view.
 */
package app.presenter;

import app.callback.CouponCourseApi;
import app.callback.CouponView;
import app.callback.SendBaseEventsView;

import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;

import base.BasePresenter;

public class CourseDetailPresenter extends BasePresenter<CouponView, CouponCourseApi> implements SendBaseEventsView {

    /**
     * The api is injected rather than created here, so the caller chooses the implementation.
     */
    public CourseDetailPresenter(CouponView couponView, CouponCourseApi couponCourseApi) {
        super(couponView, couponCourseApi);
    }

    @Override
    public void loadCourse(SendBase sendBase) {
        // 课程信息
        api.requestCourse(holder.getLifecycleOwner(), sendBase, new HttpCallback<Course>(holder, false) {

            @Override
            public void onError(ApiCall<ApiResponse<Course>> call, Throwable error) {
                // super.onError runs before the view's showError, so the base handling happens
                // first and then the view shows the error.
                super.onError(call, error);

                holder.showError(error);
            }

            @Override
            public void onSuccess(ApiCall<ApiResponse<Course>> call, Course data) {
                holder.showCourse(data);
            }
        });
    }

    @Override
    public void cancelFavorite(SendBase sendBase) {
        // 取消收藏
        api.cancelFavorite(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                // Shows a fixed message; the reply string from the server is not used.
                holder.showFavoriteCanceled("已取消收藏");
            }
        });
    }

    @Override
    public void addFavorite(SendBase sendBase) {
        // 收藏
        api.addFavorite(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                // As with cancelling, the view gets a fixed message and the reply data is not
                // used.
                holder.showFavoriteAdded("收藏成功");
            }
        });
    }

    @Override
    public void loadTip(SendBase sendBase) {
        // This callback and the coupon one are built with no view argument, unlike the course and
        // favorite calls.
        api.requestTip(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>() {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.showTip(data);
            }
        });
    }

    @Override
    public void loadCoupons(SendBase sendBase) {
        // 优惠券列表
        api.requestCouponList(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<Coupon>>() {

            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Coupon>>> call, ArrayList<Coupon> data) {
                holder.showCoupons(data);
            }
        });
    }
}
