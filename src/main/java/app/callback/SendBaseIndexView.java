/*
 * An EmptyPresenter subtype of three SendBase actions, one also taking an int index.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseIndexView extends EmptyPresenter{

    void onSendNotice(SendBase send);
    void onSendDetail(SendBase send);
    void onSendIndexed(int index, SendBase send);
}
