/*
 * A ViewHolder over ViewCallbackA with one display callback per result: the APPVersion with an
 * isQuery flag, two String replies and two BannerAD lists.
 */
package app.callback;

import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.APPVersion;
import mvp.ViewHolder;
import ui.ViewCallbackA;

import java.util.ArrayList;

public interface AppVersionView extends ViewHolder<ViewCallbackA>{

    void showAppVersion(APPVersion version, boolean isQuery);
    void onDeviceInfoUploaded(String text);
    void onImTokenRefreshed(String text);
    void showLaunchBanner(ArrayList<BannerAD> list);
    void showAlertBanner(ArrayList<BannerAD> list);
}
