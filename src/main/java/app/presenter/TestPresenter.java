package app.presenter;

import app.api.TestPresenterImpl;
import app.base.BasePresenter;
import app.call.ApiCall;
import app.callback.SendBaseSimpleView;
import app.callback.TestAnswerApi;
import app.callback.TestAnswerView;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.http.ApiCallback;
import com.zx.zxjy.http.ApiResponse;

/**
 * Test answer presenter. It loads results and answer text and submits answers.
 */
public class TestPresenter extends BasePresenter<TestAnswerView, TestAnswerApi> implements SendBaseSimpleView {
    public TestPresenter(TestAnswerView aView) {
        super(aView, new TestPresenterImpl());
    }

    @Override
    public void loadTestResult(SendBase hCommand) {
        // The result reaches the view only with its Page, from onPageSuccess. onSuccess is left
        // empty.
        mModel.requestTestResult(mView.getLifecycleProvider(), hCommand, new ApiCallback<TestAnswer>(mView) {
            @Override
            public void onPageSuccess(ApiCall<ApiResponse<TestAnswer>> call, TestAnswer pojo, Page page) {
                TestPresenter.this.mView.showTestResult(pojo, page);
            }

            @Override
            public void onSuccess(ApiCall<ApiResponse<TestAnswer>> call, TestAnswer pojo) {

            }

        });
    }

    public void loadTestScore(SendBase sendBase) {
        // The reply string goes to showAnswerText unchanged. Errors are left to the base callback.
        mModel.requestAnswer(mView.getLifecycleProvider(), sendBase, new ApiCallback<String>(mView) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                TestPresenter.this.mView.showAnswerText(pojo);
            }
        });
    }

    public void loadTestStatus(SendBase sendBase) {
        // The submit reply is passed unchanged to showAnswerError.
        mModel.submitAnswer(mView.getLifecycleProvider(), sendBase, new ApiCallback<String>(mView) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                TestPresenter.this.mView.showAnswerError(pojo);
            }
        });
    }
}
