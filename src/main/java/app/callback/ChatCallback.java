package app.callback;

import com.zx.zxjy.bean.AssistantTeacherChatHistory;

import java.util.ArrayList;

import mvp.ViewHolder;

/**
 * A live room chat screen: saved assistant messages, an uploaded image to send, a saved message.
 */
public interface ChatCallback extends ViewHolder {
    void onHistoryLoaded(ArrayList<AssistantTeacherChatHistory> chatHistories);

    void onSendImage(String url);

    void onTextSent(String message);
}
