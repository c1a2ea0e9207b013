package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * Title and message are delivered separately, each as a String.
 */
public interface TextDataView extends ViewHolder<ViewCallbackA> {

    void showTitle(String title);
    void showMessage(String text);
}
