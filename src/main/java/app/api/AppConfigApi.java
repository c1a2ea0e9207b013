/*
 * Issues app-configuration requests: version check, saving user app info, two banner lists and an
 * IM token. Each method serialises the SendBase with NotWriteDefaultValue, binds the call to the
 * caller's lifecycle and subscribes the typed callback. The first two methods end the binding at
 * an explicit ON_DESTROY event, and the last three use bindToLifecycle.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import androidx.lifecycle.Lifecycle;
import app.base.BaseApi;
import app.callback.AppVersionApi;

import java.util.ArrayList;

public class AppConfigApi extends BaseApi implements AppVersionApi {

    @Override
    public void requestAppVersion(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<APPVersion> callback) {
        // NotWriteDefaultValue leaves out fields still at their type default, so a field set to 0
        // or false is dropped from the body just like an unset one.
        ApiClient.getService().getAppVersion(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe(callback);
    }

    @Override
    public void saveUserAppInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Goes through the generic post method with a relative path rather than a dedicated
        // service method, and the result arrives as a String.
        ApiClient.getService().post("Account/SaveUserAppInfo", JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe(callback);
    }

    @Override
    public void requestBanners(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<BannerAD>> callback) {
        // Unlike the two methods above, this call is bound with bindToLifecycle rather than an
        // explicit ON_DESTROY event.
        ApiClient.getService().getBannerList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getImToken(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getService().post("Account/GetIMToken", JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    /**
     * Calls the same getBannerList endpoint with the same serialisation and binding as
     * requestBanners, so which banners come back depends only on what the SendBase carries.
     */
    @Override
    public void requestAdBanners(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<BannerAD>> callback) {
        ApiClient.getService().getBannerList(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
