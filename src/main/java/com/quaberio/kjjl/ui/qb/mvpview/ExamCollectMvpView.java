/*
 * Callbacks of ExamCollectPresenter; fail receives TAG_COLLECT and the error message.
 */
package com.quaberio.kjjl.ui.qb.mvpview;

import com.quaberio.kjjl.ui.qb.model.QBCollectBean;

/**
 * A screen of ExamCollectPresenter's answers.
 */
public interface ExamCollectMvpView {
    /**
     * Carries no payload; only success is signalled.
     */
    void addCollectSuccess();

    void cancelCollectSuccess();

    void getCollectChapterListSuccess(QBCollectBean bean);

    void getCollectMockListSuccess(QBCollectBean bean);

    void fail(int tag, String msg);
}
