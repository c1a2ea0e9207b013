/*
 * Fetches the chapter practices that match a query and delivers them to the callback as an
 * ArrayList<ChapterPractice>.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import app.callback.GenericApi;

/**
 * 远程章节练习实现
 */
public class ChapterPracticeRemote extends BaseRemote implements GenericApi<ArrayList<ChapterPractice>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<ChapterPractice>> callback) {
        // NotWriteDefaultValue drops primitive fields that hold their default, such as 0 or false,
        // so a field explicitly set to 0 is left out just like one never set.
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getChapterPractices(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
