package app.callback;

import com.tianhuaedu.app.common.bean.LoginData;
import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * Login can be shown as a String or as LoginData.
 */
public interface LoginTextView extends ViewHolder<ViewCallbackA>{

    void showLoginText(String value);
    void showLogin(LoginData data);


}
