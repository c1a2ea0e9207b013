/*
 * Handles the assistant-teacher chat: loading the chat history, adding a chat entry and uploading
 * an image file. The two JSON requests serialise a SendBase and bind the call to the caller's
 * lifecycle. The upload instead builds a multipart part from a local file path. Only the history
 * request turns off the loading display.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;
import app.callback.TeacherChatCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

public class TeacherChatApi extends BaseApi implements TeacherChatCallback {
    @Override
    public void getTeacherChatHistory(SendBase sendBase, LifecycleProvider lifecycle,
                                      HttpCallback<ArrayList<AssistantTeacherChatHistory>> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getTeacherChatHistory(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void addTeacherChat(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback callback) {
        // The raw HttpCallback leaves the response type unchecked, and WriteSlashAsSpecial writes
        // '/' in the body as '\/'.
        ApiClient.getService().post("Live/AddTeacherChat", JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void uploadFile(JSONObject paramData, LifecycleProvider lifecycle, HttpCallback<String> callback) {
        // The local file path is read from the "path" key of paramData.
        File file = new File(paramData.getString("path"));
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is sent under the form field name "img", with the file's own name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), body);

        // uploadType=question is passed as a query parameter on the relative upload path.
        ApiClient.getService().uploadFile("FileUpload/UpLoadEduFile?uploadType=question", part)
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

}
