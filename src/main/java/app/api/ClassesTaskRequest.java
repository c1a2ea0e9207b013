/*
 * Handles two class task queries, one for a Boolean status and one for a task list. Each
 * serializes the SendBase with fastjson defaults, passes it to its own ApiClient method and binds
 * the call to the caller's lifecycle provider before subscribing.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.zx.zxjy.bean.ClassesTask;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.ClassesTaskApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class ClassesTaskRequest extends BaseApi implements ClassesTaskApi {

    @Override
    public void requestClassesTaskStatus(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Boolean> callback) {
        // The callback is typed Boolean, so it receives the status value itself rather than task
        // data.
        ApiClient.getInstance().getClassesTaskStatus(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }


    @Override
    public void requestClassesTasks(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<ClassesTask>> callback) {
        // Uses the same serialization as the status call; only the ApiClient method and the result
        // type differ.
        ApiClient.getInstance().getClassesTasks(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }

}
