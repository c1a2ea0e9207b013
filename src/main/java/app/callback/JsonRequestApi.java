/*
 * A Presenter contract of two requests taking a fastjson JSONObject first, then the
 * LifecycleProvider, with the reply delivered as a String.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface JsonRequestApi extends Presenter{

    void fetchJsonData(JSONObject object, LifecycleProvider provider, HttpCallback<String> callback);
    void submitJsonData(JSONObject object, LifecycleProvider provider, HttpCallback<String> callback);
}
