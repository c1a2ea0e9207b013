/*
 * Loads the live catalog data: live videos, teachers and categories, each as an ArrayList. All
 * three methods serialise the SendBase with NotWriteDefaultValue, bind the call to the caller's
 * lifecycle and subscribe the callback. None of them changes the loading display, so the
 * callback's own setting applies.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.LiveCatalogCallback;

import java.util.ArrayList;

public class LiveCatalogApi extends BaseApi implements LiveCatalogCallback {

    @Override
    public void getLiveVideoList(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<LiveVideoInfo>> callback) {
        // With NotWriteDefaultValue, a field left at 0 or false is absent from the body rather
        // than sent with that value.
        ApiClient.getService().getLiveVideoList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getTeacherList(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<TeacherInfo>> callback) {
        ApiClient.getService().getTeacherList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getCategoryList(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Category>> callback) {
        ApiClient.getService().getCategoryList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
