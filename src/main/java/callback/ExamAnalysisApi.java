/*
 * Declares two reads for reviewing a paper, each with a lifecycle provider, a SendBase and a
 * callback; the first yields the ExamPager with its answers, the second a camp analysis object.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import mvp.Presenter;

/**
 * An answered paper and its analysis.
 */
public interface ExamAnalysisApi extends Presenter {
    void loadExamAnswers(LifecycleProvider provider, SendBase send, HttpCallback<ExamPager> callback);

    void loadCampAnswerAnalysis(LifecycleProvider provider, SendBase send, HttpCallback<CampTestPagerAnswerResultAnalysis> callback);
}
