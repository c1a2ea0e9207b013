/*
 * A Presenter contract with one request whose HttpCallback is raw, so no reply type is fixed.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface SimpleApi extends Presenter{

    void requestSimpleData(LifecycleProvider provider, SendBase send, HttpCallback callback);
}
