/*
 * A Presenter contract for two list requests, each taking a LifecycleProvider and SendBase and
 * delivering an ArrayList to its HttpCallback: Camp items or BannerAD items.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface CampBannerApi extends Presenter{

    void requestCampList(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<Camp>> callback);

    void requestBannerList(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<BannerAD>> callback);
}
