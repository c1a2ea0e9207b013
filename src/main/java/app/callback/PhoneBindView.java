package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The phone-binding page: the code was sent; the phone was bound.
 */
public interface PhoneBindView extends ViewHolder<ViewCallbackA> {
    void onCodeSent(String data);

    void onSuccess(String result);
}
