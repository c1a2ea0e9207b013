/*
 * Serves short videos: loading one video, loading a list, and praising a video. Loading uses
 * dedicated service methods. Praising posts to a fixed path through the generic request method and
 * gets a String back. All three serialize the query with NotWriteDefaultValue and bind to the
 * lifecycle provider before subscribing.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.ShortVideo;
import com.zx.zxjy.http.ApiObserver;

import java.util.ArrayList;

import base.BaseRemote;
import callback.ShortVideoApi;

/**
 * 远程短视频接口实现
 */
public class ShortVideoRemote extends BaseRemote implements ShortVideoApi {

    @Override
    public void loadShortVideo(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<ShortVideo> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getShortVideo(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void praiseVideo(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<String> callback) {
        // Praise has no dedicated service method, so this path string alone selects the endpoint
        // that receives the query.
        String apiPath = "ShortVideo/VideoPraise";
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().request(apiPath, jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadShortVideoList(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<ArrayList<ShortVideo>> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getShortVideoList(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
