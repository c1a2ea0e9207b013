/*
 * An EmptyPresenter subtype of five actions; two pair an int index with the SendBase, and
 * onBasicAction takes no argument.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseDataView extends EmptyPresenter{

    void onBasicAction();
    void onIndexedSend(int index, SendBase send);
    void onIndexedReceive(int index, SendBase send);
    void onSendAck(SendBase send);
    void onSendFailed(SendBase send);
}
