package app.callback;

import com.zx.zxjy.bean.SendBase;

import mvp.Presenter;

/**
 * A live course's lessons, and booking or cancelling a lesson's reminder (position = the row).
 */
public interface LiveListPresenter extends Presenter {
    void getLiveInfo(SendBase send);

    void subscribe(SendBase send, int position);

    void cancelSubscribe(SendBase send, int position);
}
