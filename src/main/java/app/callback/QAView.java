/*
 * A ViewHolder over ViewCallbackA; two of its String callbacks also take an int index alongside
 * the text.
 */
package app.callback;

import com.zx.zxjy.bean.QAInfo;
import mvp.ViewHolder;
import ui.ViewCallbackA;

public interface QAView extends ViewHolder<ViewCallbackA>{

    void onUnfollowed(String text);
    void onFollowed(String value);
    void showReplies(int index, String text);
    void onReplySent(int index, String text);
    void showQA(QAInfo info);
}
