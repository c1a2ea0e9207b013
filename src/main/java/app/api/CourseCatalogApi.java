/*
 * Adds banners to the course, teacher and category requests it inherits from CourseTeacherRequest,
 * making up CourseApi.
 */
package app.api;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.callback.CourseApi;

/**
 * The catalogue's API: courses, teachers and categories from CourseTeacherRequest, banners from
 * BannerApi.
 */
public class CourseCatalogApi extends CourseTeacherRequest implements CourseApi {

    @Override
    public void requestBanners(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<BannerAD>> callback) {
        // A new BannerApi is made for each call, and the same SendBase, lifecycle and callback are
        // passed to it.
        new BannerApi().requestGeneric(lifecycle, sendBase, callback);
    }
}
