package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * A single handler receiving a SendBase.
 */
public interface SendBaseSimpleView extends EmptyPresenter{

    void onSendSimpleA(SendBase send);
}
