/*
 * A ViewHolder over ViewCallbackA with three login callbacks, each given the LoginData reply.
 */
package app.callback;

import com.tianhuaedu.app.common.bean.LoginData;
import mvp.ViewHolder;
import ui.ViewCallbackA;

public interface LoginView extends ViewHolder<ViewCallbackA>{

    void onLoginSuccess(LoginData data);
    void onLoginFailure(LoginData data);
    void onLoginResult(LoginData data);
}
