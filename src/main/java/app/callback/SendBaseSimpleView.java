package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * One request, sent with the screen's SendBase (MvpPresenter).
 */
public interface SendBaseSimpleView extends EmptyPresenter{

    void request(SendBase send);
}
