package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * sendReply and loadReplies also carry an int position with the SendBase.
 */
public interface SendBaseOperationView extends EmptyPresenter{

    void sendReply(int index, SendBase send);
    void loadQaInfo(SendBase send);
    void cancelFollow(SendBase send);
    void follow(SendBase send);
    void loadReplies(int index, SendBase send);
}
