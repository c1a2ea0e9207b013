package app.callback;

import com.zx.zxjy.bean.QAInfo;
import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * Two indexed setters share the same int-and-String signature.
 */
public interface QAView extends ViewHolder<ViewCallbackA>{

    void showQAText(String text);
    void showQAStatus(String value);
    void showQAIndexedText(int index, String text);
    void showQAIndexed(int index, String text);
    void showQA(QAInfo info);
}
