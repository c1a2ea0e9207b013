/*
 * Declares the one presenter call for subjects: postParam is sent as a JSON object, and the parsed
 * subject list goes to callback, bound to the given screen's lifecycle.
 */
package callback;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * Loads the subjects to choose from.
 */
public interface SubjectApi extends Presenter {
    void loadSubjects(LifecycleProvider lifecycleOwner, JSONObject postParam, HttpCallback<ArrayList<Subject>> callback);
}
