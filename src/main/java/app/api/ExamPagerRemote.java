/*
 * Requests exam paper data in three forms: a list of papers, one paper's info and one paper's
 * score. The info and score calls each deliver a single ExamPager. Each method serializes the
 * query with NotWriteDefaultValue, so primitive fields left at 0 or false are omitted. It then
 * binds the request to the lifecycle provider and subscribes the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BaseRemote;
import callback.ExamPagerApi;

/**
 * 远程考试论文实现
 */
public class ExamPagerRemote extends BaseRemote implements ExamPagerApi {

    /**
     * The list result reaches the callback as an ArrayList<ExamPager>.
     */
    @Override
    public void loadExamPagerList(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<ExamPager>> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getExamPagerList(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadExamPagerInfo(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        // Info and score return one ExamPager; only the service method differs.
        ApiClient.getService().getExamPagerInfo(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    /**
     * Uses getExamPagerScore with the same query serialization as the info call.
     */
    @Override
    public void loadExamPagerScore(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getExamPagerScore(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
