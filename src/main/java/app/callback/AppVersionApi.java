/*
 * A Presenter contract for five asynchronous requests; each takes a LifecycleProvider, a SendBase
 * and an HttpCallback typed to its reply (APPVersion, String, or a BannerAD list).
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface AppVersionApi extends Presenter{

    void requestAppVersion(LifecycleProvider provider, SendBase send, HttpCallback<APPVersion> callback);
    void saveUserAppInfo(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void getImToken(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    /**
     * The two banner requests share a signature and reply type; only the method chosen tells them
     * apart.
     */
    void requestBanners(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<BannerAD>> callback);
    void requestAdBanners(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<BannerAD>> callback);

}
