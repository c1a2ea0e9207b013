/*
 * Loads and submits camp exams through an ExamRemote. A full paper uses loadExamPager and a
 * knowledge-point quiz uses loadExamPagerDetail. Both share one callback that sends the paper to
 * onExamLoaded and failures to onError. A paper's submission result goes to onCommitResult, and a
 * quiz's submission message goes to onPresenterMessage.
 */
package presenter;

import app.api.ExamRemote;

import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import callback.CampExamPagerView;
import callback.ExamApi;
import callback.ExamPresenter;
import network.ApiCall;

/**
 * Camp exam pages through ExamApi: a paper or a knowledge-point quiz, and their submits.
 */
public class CampExamPagerPresenter extends BasePresenter<CampExamPagerView, ExamApi> implements ExamPresenter {

    public CampExamPagerPresenter(CampExamPagerView view) {
        super(view, new ExamRemote());
    }

    /**
     * A new callback is made for each request, so two loads never share one instance.
     */
    private HttpCallback<ExamPager> pagerCallback() {
        return new HttpCallback<ExamPager>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamPager>> call, ExamPager data) {
                holder.onExamLoaded(data);
            }

            // Load failures are passed to the screen's onError so it can handle a paper that
            // failed to load.
            @Override
            public void onError(ApiCall<ApiResponse<ExamPager>> call, Throwable e) {
                holder.onError(e);
            }
        };
    }

    @Override
    public void startExam(SendBase send) {
        api.loadExamPager(holder.getLifecycleOwner(), send, pagerCallback());
    }

    @Override
    public void startKnowledgeExam(SendBase send) {
        api.loadExamPagerDetail(holder.getLifecycleOwner(), send, pagerCallback());
    }

    @Override
    public void submitExamResult(SendBase send) {
        api.submitExamPaper(holder.getLifecycleOwner(), send, new HttpCallback<ExamTestPagerCommitResult>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamTestPagerCommitResult>> call, ExamTestPagerCommitResult data) {
                holder.onCommitResult(data);
            }
        });
    }

    @Override
    public void submitKnowledgeResult(SendBase send) {
        // Unlike the other callbacks here, this one is built with a second argument, false. The
        // server's string result is passed to onPresenterMessage.
        api.loadExamResult(holder.getLifecycleOwner(), send, new HttpCallback<String>(holder, false) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onPresenterMessage(data);
            }
        });
    }
}
