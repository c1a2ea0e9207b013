package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * Success and failure both hand back the same SendBase type.
 */
public interface SendBaseCallback extends EmptyPresenter{

    void onSendSuccess(SendBase send);
    void onSendFailure(SendBase send);

}
