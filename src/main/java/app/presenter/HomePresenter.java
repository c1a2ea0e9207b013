/*
 * Feeds the home screen with four separate loads (courses, teachers, teacher categories and
 * banners), each sent through CourseCatalogApi and delivered to the matching show method of the
 * view. Courses and banners arrive with a Page through onSuccessWithPage and report failures to
 * showError. Teachers and categories use plain onSuccess and have no error override. The class
 * keeps no state between loads apart from the view and model, and it sets no call order.
 */
package app.presenter;

import app.api.CourseCatalogApi;
import base.BasePresenter;
import network.ApiCall;
import app.callback.CourseApi;
import app.callback.CourseListPresenter;
import app.callback.HomeDataView;

import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

import java.util.ArrayList;

/**
 * Home screen presenter. Each load binds its request to the view's lifecycle provider and reports
 * back to the same view through an HttpCallback built on that view.
 */
public class HomePresenter extends BasePresenter<HomeDataView, CourseApi> implements CourseListPresenter {
    public HomePresenter(HomeDataView aView) {
        // The presenter creates its own CourseCatalogApi, so callers pass only the view.
        super(aView, new CourseCatalogApi());
    }

    @Override
    public void loadCourses(SendBase sendBase) {
        // Courses reach the view only from onSuccessWithPage, together with their Page. The plain
        // onSuccess here does nothing.
        api.requestCourses(holder.getLifecycleProvider(), sendBase, new HttpCallback<ArrayList<Course>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Course>>> call, ArrayList<Course> pojo) {

            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<Course>>> call, Throwable tr) {
                super.onError(call, tr);
                // super.onError runs first, so the view gets the same Throwable only after the
                // base callback has handled it.
                HomePresenter.this.holder.showError(tr);
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<ArrayList<Course>>> call, ArrayList<Course> pojo, Page page) {
                // The list and its Page go to the view together, so the view gets paging data
                // alongside the courses.
                HomePresenter.this.holder.showCourses(pojo, page);
            }
        });
    }

    @Override
    public void loadTeachers(SendBase sendBase) {
        // Teachers come back as a list with no Page, and failures get no view callback here beyond
        // the base HttpCallback handling.
        api.requestTeachers(holder.getLifecycleProvider(), sendBase, new HttpCallback<ArrayList<TeacherInfo>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<TeacherInfo>>> call, ArrayList<TeacherInfo> pojo) {
                HomePresenter.this.holder.showTeachers(pojo);
            }
        });
    }

    @Override
    public void loadCategories(SendBase sendBase) {
        // The list from requestTeacherCategories goes to showCategories without a Page, and
        // failures have no view callback here.
        api.requestTeacherCategories(holder.getLifecycleProvider(), sendBase, new HttpCallback<ArrayList<Category>>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Category>>> call, ArrayList<Category> pojo) {
                HomePresenter.this.holder.showCategories(pojo);
            }
        });
    }

    @Override
    public void loadBanners(SendBase sendBase) {
        // Banners work like courses: they are shown only with a Page, from onSuccessWithPage, and
        // errors also go to showError.
        api.requestBanners(holder.getLifecycleProvider(), sendBase, new HttpCallback<ArrayList<BannerAD>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<BannerAD>>> call, ArrayList<BannerAD> pojo) {

            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<BannerAD>>> call, Throwable tr) {
                super.onError(call, tr);
                HomePresenter.this.holder.showError(tr);
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<ArrayList<BannerAD>>> call, ArrayList<BannerAD> pojo, Page page) {
                HomePresenter.this.holder.showBanners(pojo, page);
            }
        });
    }

}
