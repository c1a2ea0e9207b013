/*
 * An EmptyPresenter subtype of eleven actions: seven take a SendBase, three a fastjson JSONObject,
 * and onActionY takes nothing.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseActionView extends EmptyPresenter{

    void onJsonD(JSONObject json);
    void onJsonI(JSONObject json);
    void onActionY();
    void onSendB(SendBase send);
    void onJsonB(JSONObject json);
    void onSendC(SendBase send);
    void onSendI(SendBase send);
    void onSendM(SendBase send);
    void onSendP(SendBase send);
    void onSendR(SendBase send);
    void onSendU(SendBase send);
}
