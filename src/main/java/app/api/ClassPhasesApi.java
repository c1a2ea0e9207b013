/*
 * Loads the class phase list for the generic request interface: the SendBase is serialised with
 * fastjson defaults, the call is bound to the caller's lifecycle and the callback receives an
 * ArrayList of ClassesPhases.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ClassesPhases;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

import java.util.ArrayList;

public class ClassPhasesApi extends BaseApi implements GenericApi<ArrayList<ClassesPhases>> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<ClassesPhases>> callback) {
        ApiClient.getService().getClassPhases(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
