package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * loadQaMessage and loadQaList also carry an int position with the SendBase.
 */
public interface SendBaseOperationView extends EmptyPresenter{

    void loadQaMessage(int index, SendBase send);
    void loadQaInfo(SendBase send);
    void cancelFollow(SendBase send);
    void follow(SendBase send);
    void loadQaList(int index, SendBase send);
}
