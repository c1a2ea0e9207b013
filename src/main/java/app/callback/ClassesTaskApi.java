/*
 * Declares the requests for a class's task list and for one task's Boolean status, each with the
 * caller's lifecycle, SendBase and callback.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ClassesTask;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * A class's tasks and the status of one task.
 */
public interface ClassesTaskApi extends Presenter {
    void requestClassesTaskStatus(LifecycleProvider provider, SendBase send, HttpCallback<Boolean> callback);

    void requestClassesTasks(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<ClassesTask>> callback);
}
