package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The password-reset page: the SMS code was sent; the password was reset (each with the reply).
 */
public interface TextDataView extends ViewHolder<ViewCallbackA> {

    void onCodeSent(String text);
    void onPasswordReset(String text);
}
