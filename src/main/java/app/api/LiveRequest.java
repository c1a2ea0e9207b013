/*
 * Collects the live-session calls: stream config, payment data, assistant teacher chat history and
 * posting, live info, reward orders and a file upload. Most methods serialize a SendBase for a
 * dedicated ApiClient method. addTeacherChat uses postJson with a fixed path, and uploadLiveFile
 * sends a multipart form. Serialization features differ per method, so the JSON each one sends has
 * a different shape.
 */
package app.api;

import app.callback.LiveApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.pay.wxpay.WXPayData;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.base.BaseApi;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LiveRequest extends BaseApi implements LiveApi {


    @Override
    public void requestLiveConfig(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveVideoConfig> callback) {
        // Uses fastjson defaults, so null fields are dropped but default-valued primitives such as
        // 0 are still sent, unlike the NotWriteDefaultValue calls below.
        ApiClient.getInstance().getLiveConfig(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestWxPay(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<WXPayData> callback) {
        ApiClient.getInstance().getWxPayData(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    /**
     * Here and in addTeacherChat and uploadLiveFile the data argument comes before the lifecycle
     * provider, unlike requestLiveConfig and requestWxPay.
     */
    @Override
    public void requestTeacherChatHistory(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<ArrayList<AssistantTeacherChatHistory>> callback) {
        ApiClient.getInstance().getTeacherChatHistory(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void addTeacherChat(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback callback) {
        // The callback is a raw HttpCallback, so its result type is not checked at compile time.
        // WriteSlashAsSpecial escapes each '/' as "\/".
        ApiClient.getInstance().postJson("Live/AddTeacherChat",
                JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    /**
     * params must hold a "path" entry naming a local file. If the entry is missing, getString
     * returns null and new File(null) throws NullPointerException before any request is made.
     */
    @Override
    public void uploadLiveFile(JSONObject params, LifecycleProvider lifecycle, HttpCallback<String> callback) {
        // 创建文件
        File file = new File(params.getString("path"));
        // 根据表单的Content-Type: multipart/form-data 创建请求体
        RequestBody requestFile = RequestBody.create(okhttp3.MediaType.get("image/*"), file);
        // 创建 MultipartBody.Part ， img 为表单中的 key
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        // Same endpoint, form key and uploadType as CategoryUploadRequest.uploadImage, so
        // both uploads reach the server identically.
        ApiClient.getInstance().uploadFile("FileUpload/UpLoadEduFile?uploadType=question", body).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestLiveInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getInstance().getLiveInfo(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestRewardOrder(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveRewardOrder> callback) {
        ApiClient.getInstance().getRewardOrder(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
