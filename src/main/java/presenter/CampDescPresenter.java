/*
 * Loads a camp's detail and joins a camp through a CampRemote. Each success is passed to the
 * screen: the camp to showCamp, and the server's string to onJoinSuccess. Both requests are bound
 * to the screen's lifecycle owner.
 */
package presenter;

import app.api.CampRemote;
import app.callback.CampApi;

import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import callback.CampDescView;
import callback.ICampDescPresenter;
import network.ApiCall;

/**
 * Camp detail and joining through CampApi.
 */
public class CampDescPresenter extends BasePresenter<CampDescView, CampApi> implements ICampDescPresenter {

    public CampDescPresenter(CampDescView view) {
        // The api is always a new CampRemote; a caller cannot supply a different one.
        super(view, new CampRemote());
    }

    @Override
    public void getCampDetail(SendBase send) {
        api.requestCamp(holder.getLifecycleOwner(), send, new HttpCallback<Camp>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<Camp>> call, Camp data) {
                holder.showCamp(data);
            }
        });
    }

    @Override
    public void joinCamp(SendBase send) {
        // The join answer is a plain string that goes to the screen unchanged.
        api.requestCampString(holder.getLifecycleOwner(), send, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onJoinSuccess(data);
            }
        });
    }
}
