/*
 * Sends two account requests through AccountRequest: a state query built from a SendBase, and an
 * info submission built from a fastjson JSONObject. Each reply string goes unchanged to showState
 * or showSubmitResult. Both requests are bound to the view's lifecycle provider and leave error
 * handling to ApiCallback.
 */
package app.presenter;

import app.api.AccountRequest;
import app.base.BasePresenter;
import app.call.ApiCall;
import app.callback.InfoApi;
import app.callback.InfoPresenterContract;
import app.callback.InfoView;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiCallback;

public class InfoPresenter extends BasePresenter<InfoView, InfoApi> implements InfoPresenterContract {
    public InfoPresenter(InfoView aView) {
        super(aView, new AccountRequest());
    }

    @Override
    public void loadState(SendBase sendBase) {
        mModel.requestState(mView.getLifecycleProvider(), sendBase, new ApiCallback<String>(mView) {
            @Override
            public void onSuccess(ApiCall call, String pojo) {
                InfoPresenter.this.mView.showState(pojo);
            }
        });
    }

    @Override
    public void submitInfo(JSONObject json) {
        // This method takes a JSONObject instead of a SendBase, so the caller builds the request
        // body itself.
        mModel.requestSubmitInfo(mView.getLifecycleProvider(), json, new ApiCallback<String>(mView) {
            @Override
            public void onSuccess(ApiCall call, String pojo) {
                InfoPresenter.this.mView.showSubmitResult(pojo);
            }
        });
    }


}
