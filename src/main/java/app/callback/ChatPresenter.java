package app.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * Server side of a live room chat: the saved assistant messages, saving one, uploading an image.
 */
public interface ChatPresenter {
    void loadChatHistory(String liveInfoId);

    void saveChatHistory(JSONObject param);

    void uploadImage(JSONObject param);
}
