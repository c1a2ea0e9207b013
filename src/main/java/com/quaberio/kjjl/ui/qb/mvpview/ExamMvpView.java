/*
 * One callback for each ExamPresenter request plus two error paths; a screen implements them all
 * and leaves the unused ones empty.
 */
package com.quaberio.kjjl.ui.qb.mvpview;

import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.quaberio.kjjl.ui.qb.model.ExamResultBean;
import com.quaberio.kjjl.ui.qb.model.PagerAnswerResult;

/**
 * A screen of ExamPresenter's answers; fail gets the request's tag and the error.
 */
public interface ExamMvpView {
    void startExamSuccess(ExamDetailBean beans);

    void getAnswerCardSuccess(ExamDetailBean beans);

    void judgementSuccess(ExamResultBean bean);

    void getPagerAnswerResultSuccess(PagerAnswerResult result);

    void getExamResultSuccess(ExamResultBean bean);

    void submitAnswerSuccess(AnswerResultBean bean);

    /**
     * Answer errors come here instead of fail, with the server's code, or -1 when the error has
     * none.
     */
    void submitAnswerFail(int code, String msg);

    /**
     * tag names the failed request: ExamPresenter.TAG_START or TAG_CARD.
     */
    void fail(int tag, String msg);
}
