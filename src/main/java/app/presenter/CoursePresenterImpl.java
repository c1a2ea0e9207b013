/*
 * Wraps a screen's JSON query in a SendBase, asks CourseHomeRemote for the home courses, and
 * passes the list to the view. The view and the remote are held by BasePresenter as holder and
 * api.
 */
package app.presenter;

import app.api.CourseHomeRemote;
import app.callback.CourseView;
import app.callback.JsonView;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BasePresenter;
import callback.CourseHomeApi;
import network.ApiCall;

/**
 * Loads one home category's courses (getHomeCourses) for the home course strip.
 */
public class CoursePresenterImpl extends BasePresenter<CourseView, CourseHomeApi> implements JsonView {

    public CoursePresenterImpl(CourseView view) {
        super(view, new CourseHomeRemote());
    }

    @Override
    public void requestCourses(JSONObject json) {
        // The lifecycle owner comes from the view, so the request is tied to that screen; the
        // callback is also given holder.
        api.loadHomeCourses(holder.getLifecycleOwner(), new SendBase<>(json), new HttpCallback<ArrayList<Course>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Course>>> call, ArrayList<Course> data) {
                // The list goes to the view unchanged; nothing here filters or sorts it.
                holder.showCourseList(data);
            }
        });
    }
}
