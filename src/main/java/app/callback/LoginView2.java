package app.callback;

import com.tianhuaedu.app.common.bean.LoginData;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The SMS login page: the server's reply to a code request, and the logged-in account.
 */
public interface LoginView2 extends ViewHolder<ViewCallbackA> {
    void showSmsText(String text);

    void showLogin(LoginData data);
}
