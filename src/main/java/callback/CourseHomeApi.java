/*
 * Declares three home-tab requests with one shape: a lifecycle owner, a SendBase query, and a
 * callback typed to the reply, which is a list of courses, categories or banners.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * The home tab's courses, categories and banners.
 */
public interface CourseHomeApi extends Presenter {
    /**
     * CourseHomeRemote implements this, and CoursePresenterImpl calls it to fill the home course
     * strip.
     */
    void loadHomeCourses(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Course>> callback);

    void loadHomeCategories(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Category>> callback);

    void loadHomeBanners(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<BannerAD>> callback);
}
