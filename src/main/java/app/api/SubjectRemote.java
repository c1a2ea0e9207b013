/*
 * Loads the subject list from a bare JSONObject. The parameters are wrapped in a SendBase through
 * the one-argument constructor and serialized with WriteMapNullValue, so nulls are sent
 * explicitly. The call stays bound until the provider's ON_DESTROY event.
 */
package app.api;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import callback.SubjectApi;

/**
 * 远程科目接口实现
 */
public class SubjectRemote extends BaseRemote implements SubjectApi {

    @Override
    public void loadSubjects(LifecycleProvider lifecycleOwner, JSONObject postParam, HttpCallback<ArrayList<Subject>> callback) {
        SendBase sendBase = new SendBase(postParam);
        String jsonStr = JSON.toJSONString(sendBase, SerializerFeature.WriteMapNullValue);
        // Unlike the other remotes, which call bindLifecycle, this one names the ending event
        // explicitly.
        ApiClient.getService().getSubjects(jsonStr)
                .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe(callback);
    }
}
