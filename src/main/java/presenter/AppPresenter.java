/*
 * A generic presenter that sends the screen's SendBase through an api of type A. It passes the
 * resulting data and page to the screen's onDataLoaded, with the request bound to the screen's
 * lifecycle owner.
 */
package presenter;

import app.callback.AnswerView;
import app.callback.GenericApi;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import network.ApiCall;

/**
 * Submits the screen's SendBase through the api and hands the answer to the screen.
 */
public class AppPresenter<T, A extends GenericApi<T>> extends BasePresenter<AnswerView<T>, A> {

    public AppPresenter(AnswerView<T> view, A api) {
        super(view, api);
    }

    public void submit(SendBase send) {
        // Only onSuccessWithPage is overridden, so the data and its page reach onDataLoaded
        // together.
        api.requestGeneric(holder.getLifecycleOwner(), send, new HttpCallback<T>(holder) {
            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<T>> call, T data, Page page) {
                holder.onDataLoaded(data, page);
            }
        });
    }
}
