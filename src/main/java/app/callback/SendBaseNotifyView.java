/*
 * An EmptyPresenter subtype with two actions, each taking a SendBase.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseNotifyView extends EmptyPresenter{

    void onSendNotifyB(SendBase send);
    void onSendNotifyT(SendBase send);
}
