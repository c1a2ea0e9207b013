/*
 * Turns the chat panel's three actions (load history, save a text, upload an image) into
 * TeacherChatApi calls and routes each success to its own view method. Each call takes the view's
 * lifecycle owner and a callback built with the view. The presenter keeps nothing between calls
 * beyond holder and api, so the calls can be made in any order.
 */
package app.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.api.TeacherChatApi;
import app.callback.ChatCallback;
import app.callback.ChatPresenter;
import app.callback.TeacherChatCallback;
import base.BasePresenter;
import network.ApiCall;

/**
 * The live room chat's server calls, through TeacherChatApi.
 */
public class LiveChatPresenter extends BasePresenter<ChatCallback, TeacherChatCallback> implements ChatPresenter {

    public LiveChatPresenter(ChatCallback view) {
        super(view, new TeacherChatApi());
    }

    @Override
    public void loadChatHistory(String liveInfoId) {
        // Only the room id is wrapped as the SendBase body; the history list reaches
        // onHistoryLoaded as received.
        api.getTeacherChatHistory(new SendBase<>(liveInfoId), holder.getLifecycleOwner(), new HttpCallback<ArrayList<AssistantTeacherChatHistory>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<AssistantTeacherChatHistory>>> call, ArrayList<AssistantTeacherChatHistory> data) {
                holder.onHistoryLoaded(data);
            }
        });
    }

    @Override
    public void saveChatHistory(JSONObject param) {
        // Unlike the other two calls, this callback gets a second argument, false; on success the
        // server's reply string reaches onTextSent.
        api.addTeacherChat(new SendBase<>(param), holder.getLifecycleOwner(), new HttpCallback<String>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onTextSent(data);
            }
        });
    }

    @Override
    public void uploadImage(JSONObject param) {
        // Unlike the other two calls, the JSON goes to uploadFile as it is, not wrapped in
        // SendBase; the returned string is passed to onSendImage.
        api.uploadFile(param, holder.getLifecycleOwner(), new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onSendImage(data);
            }
        });
    }
}
