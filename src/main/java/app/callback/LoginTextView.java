package app.callback;

import com.tianhuaedu.app.common.bean.LoginData;
import mvp.ViewHolder;
import ui.ViewCallbackB;

/**
 * Login can be shown as a String or as LoginData.
 */
public interface LoginTextView extends ViewHolder<ViewCallbackB>{

    void showLoginText(String value);
    void showLogin(LoginData data);


}
