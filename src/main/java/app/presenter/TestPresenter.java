package app.presenter;

import app.api.TestAnswerRemote;
import base.BasePresenter;
import network.ApiCall;
import app.callback.TestAnswerApi;
import app.callback.TestAnswerView;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

/**
 * Test answer presenter: posts answers to be judged and adds or removes favourites.
 */
public class TestPresenter extends BasePresenter<TestAnswerView, TestAnswerApi> {
    public TestPresenter(TestAnswerView aView) {
        super(aView, new TestAnswerRemote());
    }

    public void postAnswer(SendBase sendBase) {
        // The result reaches the view only with its Page, from onSuccessWithPage. onSuccess is left
        // empty.
        api.requestGeneric(holder.getLifecycleProvider(), sendBase, new HttpCallback<TestAnswer>(holder) {
            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<TestAnswer>> call, TestAnswer pojo, Page page) {
                TestPresenter.this.holder.onDataLoaded(pojo, page);
            }

            @Override
            public void onSuccess(ApiCall<ApiResponse<TestAnswer>> call, TestAnswer pojo) {

            }

        });
    }

    public void addFavorite(SendBase sendBase) {
        // The reply string goes to onFavoriteAdded unchanged. Errors are left to the base callback.
        api.addFavorite(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                TestPresenter.this.holder.onFavoriteAdded(pojo);
            }
        });
    }

    public void removeFavorite(SendBase sendBase) {
        // The reply is passed unchanged to onFavoriteRemoved.
        api.removeFavorite(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                TestPresenter.this.holder.onFavoriteRemoved(pojo);
            }
        });
    }
}
