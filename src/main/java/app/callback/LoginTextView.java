package app.callback;

import com.tianhuaedu.app.common.bean.LoginData;
import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The SMS code request's reply as a String, and the login as LoginData.
 */
public interface LoginTextView extends ViewHolder<ViewCallbackA>{

    void onCodeSent(String value);
    void showLogin(LoginData data);


}
