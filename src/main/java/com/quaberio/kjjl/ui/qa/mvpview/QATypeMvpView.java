/*
 * Receives every question class in one list from QATypePresenter; errors arrive through fail.
 */
package com.quaberio.kjjl.ui.qa.mvpview;

import com.quaberio.kjjl.api.presenter.BaseMvpView;
import com.quaberio.kjjl.ui.qa.model.QATypeBean;

import java.util.List;

/**
 * Answers of QATypePresenter.
 */
public interface QATypeMvpView extends BaseMvpView {
    void getQATypeListSuccess(List<QATypeBean> qaTypeBeans);
}
