/*
 * An EmptyPresenter subtype with two actions, each taking a SendBase.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseCommandView extends EmptyPresenter{

    void sendCode(SendBase send);
    void bindLogin(SendBase send);
}
