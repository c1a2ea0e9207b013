package app.callback;

import com.zx.zxjy.bean.SendBase;
import mvp.EmptyPresenter;

/**
 * A camp report's answered paper and its answer analysis.
 */
public interface SendBaseCallback extends EmptyPresenter{

    void loadExamAnswers(SendBase send);
    void loadAnswerAnalysis(SendBase send);

}
