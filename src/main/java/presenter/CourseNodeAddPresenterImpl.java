/*
 * Saves a note by sending the SendBase as JSON to the service's addNote. The request is bound to
 * the screen's lifecycle owner, and the success message goes to the screen's onGenericString.
 */
package presenter;

import com.alibaba.fastjson.JSON;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ApiClient;
import app.api.ApiService;
import app.callback.GenericStringView;
import app.callback.SendBaseSingleView;
import base.BasePresenter;
import network.ApiCall;

/**
 * Saves a note for a video (addNote) and hands the server's message to the screen.
 */
public class CourseNodeAddPresenterImpl extends BasePresenter<GenericStringView, ApiService> implements SendBaseSingleView {

    public CourseNodeAddPresenterImpl(GenericStringView view) {
        // The api is the shared service from ApiClient, not an api object created for this
        // presenter.
        super(view, ApiClient.getService());
    }

    @Override
    public void onSendA(SendBase send) {
        // The whole SendBase is sent as the JSON body, so it must already carry the note's fields.
        api.addNote(JSON.toJSONString(send))
                .bindToLifecycle(holder.getLifecycleOwner())
                .subscribe(new HttpCallback<String>(holder) {
                    @Override
                    public void onSuccess(ApiCall<ApiResponse<String>> call, String msg) {
                        holder.onGenericString(msg);
                    }
                });
    }
}
