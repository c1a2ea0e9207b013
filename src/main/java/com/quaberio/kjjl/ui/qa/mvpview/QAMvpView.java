/*
 * Callbacks for question lists, each delivered with its paging, and for a newly asked question,
 * whose reply carries the new question's id.
 */
package com.quaberio.kjjl.ui.qa.mvpview;

import com.quaberio.kjjl.api.presenter.BaseMvpView;
import com.quaberio.kjjl.ui.common.model.Page;
import com.quaberio.kjjl.ui.qa.model.QABean;
import com.quaberio.kjjl.ui.qa.model.QuestionInfoBean;
import com.quaberio.kjjl.ui.qa.model.ReplyInfoBean;

import java.util.List;

/**
 * Answers of QAPresenter.
 */
public interface QAMvpView extends BaseMvpView {
    /**
     * Errors do not come through these methods; the presenter reports them through fail from
     * BaseMvpView.
     */
    void getQAListSuccess(Page page, List<QABean> qaBeans);

    void getMyQAListSuccess(Page page, List<QuestionInfoBean> questionInfoBeans);

    void askQuestionSuccess(ReplyInfoBean replyInfoBean);
}
