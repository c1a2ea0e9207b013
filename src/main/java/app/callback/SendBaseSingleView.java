/*
 * An EmptyPresenter subtype with a single action taking a SendBase.
 */
package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

public interface SendBaseSingleView extends EmptyPresenter{

    void onSendA(SendBase send);
}
