/*
 * A Presenter contract with one request whose reply type T is fixed by each subinterface, as
 * TestAnswerApi does.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface GenericApi<T> extends Presenter{

    void requestGeneric(LifecycleProvider provider, SendBase send, HttpCallback<T> callback);
}
