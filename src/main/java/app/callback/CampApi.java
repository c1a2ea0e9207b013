/*
 * A Presenter contract that fetches camp data two ways with the same arguments: parsed into a
 * Camp, or as the raw String reply.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface CampApi extends Presenter{

    void requestCamp(LifecycleProvider provider, SendBase send, HttpCallback<Camp> callback);
    void requestCampString(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
}
