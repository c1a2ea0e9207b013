/*
 * Posts a camp task's study time to the "saveCampStudyTime" endpoint and reports the reply to an
 * AnswerView. It has no api model and calls ApiClient's service directly, with the SendBase
 * serialized to JSON by fastjson.
 */
package app.presenter;

import app.callback.AnswerView;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import base.BasePresenter;
import network.ApiCall;

/**
 * Uploads the study time of a camp task (param: taskId, studyTime s, totalTime s, goodsType).
 */
public class CampStudyPresenter extends BasePresenter<AnswerView<String>, Void> {

    public CampStudyPresenter(AnswerView<String> view) {
        // The model is null because request calls ApiClient itself.
        super(view, null);
    }

    public void request(SendBase send) {
        ApiClient.getService().post("saveCampStudyTime", JSON.toJSONString(send))
                .bindToLifecycle(holder.getLifecycleOwner())
                .subscribe(new HttpCallback<String>(holder, false) {
                    @Override
                    public void onSuccessWithPage(ApiCall<ApiResponse<String>> call, String data, Page page) {
                        holder.onDataLoaded(data, page);
                    }
                });
    }
}
