package contract;

import com.alibaba.fastjson.JSONObject;

/**
 * Server side of the live room's consult chat: uploading an image to send.
 */
public interface LiveConsultPresenter {
    void uploadImage(JSONObject param);
}
