/*
 * An EmptyPresenter subtype of three handlers, each given a SendBase.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseView extends EmptyPresenter{

    void handleSendEvent(SendBase send);

    void handleSendResult(SendBase send);

    void handleSendError(SendBase send);

}
