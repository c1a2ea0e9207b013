/*
 * Requests chapter practice entries. The SendBase becomes JSON without default-valued fields and
 * goes to ApiClient.getChapterPractices, and the callback receives an ArrayList of
 * ChapterPractice.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.ChapterPracticeApi;
import app.base.BaseApi;

import java.util.ArrayList;

/**
 * The interface's type argument is fixed here to ArrayList of ChapterPractice, which is the type
 * the callback must accept.
 */
public class ChapterPracticeRequest extends BaseApi implements ChapterPracticeApi<ArrayList<ChapterPractice>> {

    @Override
    public void requestChapterPractices(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<ChapterPractice>> callback) {
        ApiClient.getInstance().getChapterPractices(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

}
