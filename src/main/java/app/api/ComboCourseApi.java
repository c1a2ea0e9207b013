package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ComboCourse;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.GenericApi;

/**
 * One combo course with its subjects, stages and courses (getComboCourse); the param is its id.
 */
public class ComboCourseApi extends BaseApi implements GenericApi<ComboCourse> {
    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ComboCourse> callback) {
        ApiClient.getService().getComboCourse(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
