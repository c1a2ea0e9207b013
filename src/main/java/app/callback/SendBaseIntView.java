/*
 * An EmptyPresenter subtype of six SendBase actions; onOperationN, onOperationD and onOperationK
 * also take an int index first.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseIntView extends EmptyPresenter{

    void onOperationN(int index, SendBase send);
    void onOperationP(SendBase send);
    void onOperationB(SendBase send);
    void onOperationC(SendBase send);
    void onOperationD(int index, SendBase send);
    void onOperationK(int index, SendBase send);
}
