/*
 * Callbacks through which a presenter hands the consult chat screen its message history, the name
 * of an uploaded image, or a failure message.
 */
package contract;

import com.zx.zxjy.bean.AssistantTeacherChatHistory;

import java.util.ArrayList;

import mvp.ViewHolder;

/**
 * The live room's consult chat screen.
 */
public interface LiveConsultView extends ViewHolder {
    void showChatHistory(ArrayList<AssistantTeacherChatHistory> list);

    void onImageUploaded(String imgName);

    void onFailure(String message);
}
