/*
 * Sends the consult chat's image upload through the TeacherChatApi that the constructor hands to
 * BasePresenter, and routes the outcome back to the view. The string the server answers with on
 * success goes to onImageUploaded, and an error's message goes to onFailure.
 */
package presenter;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.TeacherChatApi;
import app.callback.TeacherChatCallback;
import base.BasePresenter;
import contract.LiveConsultPresenter;
import contract.LiveConsultView;
import network.ApiCall;

/**
 * Uploads the consult chat's images through TeacherChatApi.
 */
public class LiveConsultPresenterImpl extends BasePresenter<LiveConsultView, TeacherChatCallback> implements LiveConsultPresenter {

    public LiveConsultPresenterImpl(LiveConsultView view) {
        super(view, new TeacherChatApi());
    }

    @Override
    public void uploadImage(JSONObject param) {
        api.uploadFile(param, holder.getLifecycleOwner(), new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onImageUploaded(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable e) {
                // getMessage() is null for an exception built without a message, and onFailure
                // then receives null.
                holder.onFailure(e.getMessage());
            }
        });
    }
}
