/*
 * Extends the catalogue requests with banner requests, so one object serves the course, teacher,
 * category and banner loads.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

/**
 * The catalogue with its banners.
 */
public interface CourseApi extends CourseTeacherApi {
    void requestBanners(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<BannerAD>> callback);
}
