package app.callback;

import com.fenterex.app.librarycore.http.Page;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * A screen that takes one request's answer, with the server's page (null when it gives none).
 */
public interface AnswerView<T> extends ViewHolder<ViewCallbackA> {
    void onDataLoaded(T data, Page page);
}
