/*
 * Routes the main screen's requests through AppConfigApi and hands each decoded answer to the
 * matching AppVersionView method. The class has no fields of its own, and each public method
 * starts one request that does not depend on the others, so they can be called in any order. Every
 * callback overrides only onSuccess, so failures are left to HttpCallback's own handling.
 */
package presenter;

import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import app.api.AppConfigApi;
import app.callback.AppVersionApi;
import app.callback.AppVersionView;
import base.BasePresenter;
import network.ApiCall;

/**
 * The main screen's requests: version check, the two banners, device info and the chat token.
 * Only a version check the user asked for shows the loading state; the others run quietly.
 */
public class MainPresenter extends BasePresenter<AppVersionView, AppVersionApi> {

    public MainPresenter(AppVersionView view) {
        super(view, new AppConfigApi());
    }

    /**
     * isOnClick goes both into HttpCallback and into showAppVersion, so the view also learns
     * whether a tap or something else started the check that answered.
     */
    public void checkAppVersion(SendBase sendBase, boolean isOnClick) {
        api.requestAppVersion(holder.getLifecycleOwner(), sendBase, new HttpCallback<APPVersion>(holder, isOnClick) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<APPVersion>> call, APPVersion data) {
                holder.showAppVersion(data, isOnClick);
            }
        });
    }

    public void requestAlertBanner(SendBase sendBase) {
        // The two banner requests differ only in the API call (requestAdBanners against
        // requestBanners) and in which view method receives the list.
        api.requestAdBanners(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<BannerAD>>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<BannerAD>>> call, ArrayList<BannerAD> data) {
                holder.showAlertBanner(data);
            }
        });
    }

    public void requestLaunchBanner(SendBase sendBase) {
        api.requestBanners(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<BannerAD>>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<BannerAD>>> call, ArrayList<BannerAD> data) {
                holder.showLaunchBanner(data);
            }
        });
    }

    public void uploadDeviceInfo(SendBase sendBase) {
        // The server's string answer is passed on unchanged, and what it means is left to the
        // view.
        api.saveUserAppInfo(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onDeviceInfoUploaded(data);
            }
        });
    }

    public void refreshImToken(SendBase sendBase) {
        api.getImToken(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onImTokenRefreshed(data);
            }
        });
    }
}
