/*
 * An EmptyPresenter subtype of five actions that each take only a SendBase.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseEventsView extends EmptyPresenter{

    void onSendStateA(SendBase send);
    void onSendStateR(SendBase send);
    void onSendStateZ(SendBase send);
    void onSendStateB(SendBase send);
    void onSendStateC(SendBase send);
}
