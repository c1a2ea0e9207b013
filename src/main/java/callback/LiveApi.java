/*
 * Declares the presenter calls that fetch live-course data: sessions, categories, the course list
 * and teachers. Each takes the screen the request is bound to, a SendBase query, and an
 * HttpCallback that receives the parsed list. Nothing is returned, so results arrive only through
 * the callback.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * Live courses: their sessions, categories, the list and the teachers.
 */
public interface LiveApi extends Presenter {
    void loadLiveVideos(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<LiveVideoInfo>> callback);

    void loadLiveCategories(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<Category>> callback);

    void loadLiveList(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<LiveInfo>> callback);

    void loadLiveTeachers(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<TeacherInfo>> callback);
}
