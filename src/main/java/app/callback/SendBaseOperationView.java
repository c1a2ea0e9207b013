package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * onOperationF and onOperationJ also carry an int position with the SendBase.
 */
public interface SendBaseOperationView extends EmptyPresenter{

    void onOperationF(int index, SendBase send);
    void onOperationG(SendBase send);
    void onOperationM(SendBase send);
    void onOperationH(SendBase send);
    void onOperationJ(int index, SendBase send);
}
