/*
 * Declares three reads with the same shape of lifecycle owner, SendBase query and callback: a list
 * of ExamPager, then a single ExamPager for either the info or the score.
 */
package callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * A subject's papers of one kind, one paper's info and its score.
 */
public interface ExamPagerApi extends Presenter {
    void loadExamPagerList(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ArrayList<ExamPager>> callback);

    /**
     * Info and score both come back as ExamPager, so the callback type does not tell the two
     * apart.
     */
    void loadExamPagerInfo(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback);

    void loadExamPagerScore(LifecycleProvider lifecycleOwner, SendBase query, HttpCallback<ExamPager> callback);
}
