/*
 * A Presenter contract of four SendBase requests, replying with a NewsCategory list, two Strings
 * and a LiveAppointment, plus a share request.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.NewsCategory;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import app.presenter.ShareDialogContract;
import mvp.Presenter;

import java.util.ArrayList;

public interface CourseApi2 extends Presenter{

    void requestNewsCategories(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<NewsCategory>> callback);

    void requestCourseString(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void requestPlayString(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void requestLiveAppointment(LifecycleProvider provider, SendBase send, HttpCallback<LiveAppointment> callback);

    /**
     * Unlike the other methods, requestShare takes no SendBase and reports through
     * ShareDialogContract.ShareCallback rather than an HttpCallback.
     */
    void requestShare(LifecycleProvider provider, ShareDialogContract.ShareCallback callback);
}
