/*
 * Declares the paper calls a remote must provide: submit a paper, fetch its result, load a paper,
 * and load its detail. All four take the lifecycle owner first, then the SendBase query and a
 * typed callback.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * Papers: start (or resume) one, its detail, submit it and its result.
 */
public interface ExamApi extends Presenter {
    void submitExamPaper(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamTestPagerCommitResult> callback);

    /**
     * The result arrives as a plain String, not as a typed bean.
     */
    void loadExamResult(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<String> callback);

    void loadExamPager(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback);

    void loadExamPagerDetail(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback);
}
