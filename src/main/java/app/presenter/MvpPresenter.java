package app.presenter;

import app.callback.AnswerView;
import app.callback.GenericApi;
import app.callback.SendBaseSimpleView;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import network.ApiCall;

/**
 * A presenter for one request: it sends the screen's SendBase through the api and hands the
 * answer, with its page, to the screen.
 */
public class MvpPresenter<T> extends BasePresenter<AnswerView<T>, GenericApi<T>> implements SendBaseSimpleView {

    public MvpPresenter(AnswerView<T> view, GenericApi<T> api) {
        super(view, api);
    }

    @Override
    public void request(SendBase send) {
        api.requestGeneric(holder.getLifecycleOwner(), send, new HttpCallback<T>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<T>> call, T data) {
                holder.onDataLoaded(data, null);
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<T>> call, T data, Page page) {
                holder.onDataLoaded(data, page);
            }
        });
    }
}
