/*
 * Shows the answer card of one paper as a grid of numbered cells and lets the user jump to a
 * question. initData asks ExamPresenter for the card, using the paper id and card kind from the
 * intent. getAnswerCardSuccess loads the items into cardAdapter, which colours each cell by
 * answered state and verdict. A tap posts the tapped position on the event bus and closes the
 * screen.
 */
package com.quaberio.kjjl.ui.qb;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaberio.kjjl.R;
import com.quaberio.kjjl.api.presenter.InjectPresenter;
import com.quaberio.kjjl.databinding.ActivityQbCardBinding;
import com.quaberio.kjjl.ui.base.BaseActivity;
import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.quaberio.kjjl.ui.qb.model.ExamResultBean;
import com.quaberio.kjjl.ui.qb.model.PagerAnswerResult;
import com.quaberio.kjjl.ui.qb.mvpview.ExamMvpView;
import com.quaberio.kjjl.ui.qb.presenter.ExamPresenter;
import com.tianhuaedu.app.common.bean.event.EventMsg;
import com.tianhuaedu.app.common.bean.event.MsgCode;

import bus.EventBus;

/**
 * The answer card of a practice paper (PARAM_ID the paper, PARAM_TYPE2 0 normal, 1 favourites,
 * 2 wrong book): each question with its state; a tapped one is opened (EXAM_SELECT_ANSWER_CARD).
 */
public class QBCardActivity extends BaseActivity<ActivityQbCardBinding> implements ExamMvpView {
    @InjectPresenter
    ExamPresenter examPresenter;
    public BaseQuickAdapter<ExamBean, BaseViewHolder> cardAdapter;

    @Override
    public void initView() {
        // Six cells per row: a 20-question paper fills three rows and two cells of a fourth.
        vb.rvCard.setLayoutManager(new GridLayoutManager(this, 6));
        cardAdapter = new BaseQuickAdapter<ExamBean, BaseViewHolder>(R.layout.item_qb_card) {
            @Override
            protected void convert(BaseViewHolder helper, ExamBean item) {
                // The number is the 1-based adapter position, so item 0 shows 1. An unanswered
                // cell gets the plain background, an answered one red when wrong, otherwise green.
                helper.setText(R.id.tvIndex, String.valueOf(helper.getAdapterPosition() + 1))
                        .setBackgroundRes(R.id.tvIndex, !item.isAnwsered() ? R.color.def_bg_ui
                                : item.isWrong() ? R.drawable.bg_radius_red_light : R.drawable.bg_radius_green_light);
            }
        };
        vb.rvCard.setAdapter(cardAdapter);
    }

    @Override
    public void initClick() {
        // initView must have created cardAdapter first. The posted position is 0-based, so tapping
        // cell 5 posts 4.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getInstance().post(new EventMsg(MsgCode.EXAM_SELECT_ANSWER_CARD, position));
            finish();
        });
    }

    @Override
    public void initData() {
        // Without PARAM_TYPE2 the normal card (0) is requested.
        examPresenter.getAnswerCard(getIntent().getStringExtra("PARAM_ID"), getIntent().getIntExtra("PARAM_TYPE2", 0));
    }

    @Override
    public void getAnswerCardSuccess(ExamDetailBean beans) {
        cardAdapter.setNewData(beans.getItems());
    }

    @Override
    public void fail(int tag, String msg) {
        // This screen only makes the card request, so any error here comes from it.
        showNetError(msg);
    }

    /**
     * Callbacks for requests this screen does not make; left empty.
     */
    @Override
    public void startExamSuccess(ExamDetailBean beans) {
    }

    @Override
    public void judgementSuccess(ExamResultBean bean) {
    }

    @Override
    public void getPagerAnswerResultSuccess(PagerAnswerResult result) {
    }

    @Override
    public void getExamResultSuccess(ExamResultBean bean) {
    }

    @Override
    public void submitAnswerSuccess(AnswerResultBean bean) {
    }

    @Override
    public void submitAnswerFail(int code, String msg) {
    }
}
