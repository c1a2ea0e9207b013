/*
 * A Presenter contract of five requests with the same argument order; all but requestQAInfo
 * deliver their reply as a raw String.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface QAApi extends Presenter{

    void requestQAText(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void requestQAMessage(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    /**
     * Only this request parses its reply, into a QAInfo.
     */
    void requestQAInfo(LifecycleProvider provider,  SendBase send, HttpCallback<QAInfo> callback);
    void requestQAStatus(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void requestQAList(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
}
