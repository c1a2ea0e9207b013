/*
 * An EmptyPresenter subtype with a String toast action and two SendBase actions.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseEventView extends EmptyPresenter{

    void showToast(String text);
    void onSendHeader(SendBase send);
    void onSendPayload(SendBase send);
}
