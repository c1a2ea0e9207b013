package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

/**
 * The teacher chat endpoints: saved messages of a live, saving one, uploading a chat image.
 */
public interface TeacherChatCallback {
    void getTeacherChatHistory(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<ArrayList<AssistantTeacherChatHistory>> callback);

    void addTeacherChat(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback callback);

    void uploadFile(JSONObject paramData, LifecycleProvider lifecycle, HttpCallback<String> callback);
}
