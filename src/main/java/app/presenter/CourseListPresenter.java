/*
 * Loads a course list for a SendBase request through a CourseRequest made in the constructor and
 * passes the resulting courses to the view's showCourses. Errors get no handling of their own
 * here.
 */
package app.presenter;

import api.CourseRequest;
import callback.CourseListApi;
import callback.CourseListContract;
import callback.CourseListView;

import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;

import base.BasePresenter;

public class CourseListPresenter extends BasePresenter<CourseListView, CourseListApi> implements CourseListContract
{
    public CourseListPresenter(CourseListView courseListView)
    {
        super(courseListView, new CourseRequest());
    }

    @Override
    public void loadCourses(SendBase sendBase)
    {
        // The callback gets no view argument and overrides only onSuccess.
        api.loadCourses(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<Course>>()
        {

            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Course>>> call, ArrayList<Course> data)
            {
                holder.showCourses(data);
            }
        });
    }

}
