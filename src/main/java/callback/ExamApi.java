package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * Exam papers: load, load one in detail, submit, send a result.
 */
public interface ExamApi extends Presenter {
    void submitExamPaper(LifecycleProvider provider, SendBase send, HttpCallback<ExamTestPagerCommitResult> callback);

    void loadExamResult(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void loadExamPager(LifecycleProvider provider, SendBase send, HttpCallback<ExamPager> callback);

    void loadExamPagerDetail(LifecycleProvider provider, SendBase send, HttpCallback<ExamPager> callback);
}
