package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackB;

/**
 * Title and message are delivered separately, each as a String.
 */
public interface TextDataView extends ViewHolder<ViewCallbackB> {

    void showTitle(String title);
    void showMessage(String text);
}
