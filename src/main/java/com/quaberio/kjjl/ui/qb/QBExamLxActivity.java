/*
 * Runs a practice session over one exam's questions. initData asks a presenter to start the exam,
 * choosing the call by type (ordinary, favourites or wrong-answer book). startExamSuccess then
 * turns the returned items into one QBExamLxFragment per ViewPager page. Page changes, event-bus
 * messages and presenter callbacks all read and update shared state: the loaded ExamDetailBean,
 * the bean on screen and the answer mode. Each answer arrives as an EXAM_ANSWER_SUCCESS event,
 * which marks the item answered and broadcasts progress. Depending on mode it then advances, shows
 * the analysis or offers a restart. A popup with three mutually exclusive switches picks the mode
 * and stores it in preferences.
 */
package com.quaberio.kjjl.ui.qb;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.tianhuaedu.app.common.bean.event.EventMsg;
import com.tianhuaedu.app.common.bean.event.MsgCode;
import com.quaberio.kjjl.R;
import com.quaberio.kjjl.api.presenter.InjectPresenter;
import com.quaberio.kjjl.databinding.ActivityQbExamBinding;
import com.quaberio.kjjl.ui.base.BaseActivity;
import com.quaberio.kjjl.ui.qa.adapter.HomeFragmentPageAdapter;
import com.quaberio.kjjl.ui.qb.fragment.QBExamLxFragment;
import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.quaberio.kjjl.ui.qb.model.ExamResultBean;
import com.quaberio.kjjl.ui.qb.model.PagerAnswerResult;
import com.quaberio.kjjl.ui.qb.model.QBCollectBean;
import com.quaberio.kjjl.ui.qb.mvpview.ExamCollectMvpView;
import com.quaberio.kjjl.ui.qb.mvpview.ExamMvpView;
import com.quaberio.kjjl.ui.qb.presenter.ExamCollectPresenter;
import com.quaberio.kjjl.ui.qb.presenter.ExamPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.quaberio.kjjl.widget.dialog.AlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import util.LoadingDialogUtil;
import util.SpUtils;

public class QBExamLxActivity extends BaseActivity<ActivityQbExamBinding> implements ExamMvpView, ExamCollectMvpView {

    @InjectPresenter
    ExamPresenter examPresenter;
    @InjectPresenter
    ExamCollectPresenter examCollectPresenter;
    /**
     * One fragment per exam item, in the same order as examDetailBean's items, so a ViewPager
     * index is also an index into both lists; stays null until the first successful load.
     */
    List<Fragment> listFragments;
    String title;
    String examId;
    /**
     * Log id returned by the start call and handed to every page fragment.
     */
    String answerLogId;
    int subjectId;
    int type;// 0:一般试题 1:收藏试题 2:错题试题
    /**
     * The loaded exam; answered and favourite flags are updated in place here so getAnswerCounts
     * and the collect icon reflect what the user did in this session.
     */
    ExamDetailBean examDetailBean;
    /**
     * When true the collect button is hidden, so favourites cannot be toggled in this session.
     */
    boolean isSitePractice = false;
    /**
     * Item shown on the current page; the collect click and setQuestionInfo both read it, so it
     * must be kept in step with the ViewPager.
     */
    ExamBean currentExamBean;
    /**
     * Number of loaded items; used as the page count and as the "all answered" target.
     */
    int allCounts;
    /**
     * Optional question to open at; 0 means start from the first page.
     */
    int questionId;
    int mode=1;//1:自动跳转 2:答题后自动显示解析 3:背题模式

    @Override
    public void initView() {
        // The stored mode survives between sessions; it defaults to 1 (auto-advance) when nothing
        // was saved.
        mode= SpUtils.get(this,"sp_key_exam_model",1);
        isSitePractice = getIntent().getBooleanExtra("PARAM_BOOLEAN", false);
        type = getIntent().getIntExtra("PARAM_TYPE", 0);
        title = getIntent().getStringExtra("PARAM_TITLE");
        subjectId = getIntent().getIntExtra("PARAM_ID", 0);
        examId = getIntent().getStringExtra("PARAM_ID2");
        questionId = getIntent().getIntExtra("PARAM_ID3", 0);
        vb.ivRight.setVisibility(View.VISIBLE);
        vb.llCollect.setVisibility(isSitePractice?View.GONE:View.VISIBLE);
        View pwView=LayoutInflater.from(this).inflate(R.layout.view_pw_exam_setting,null);
        swAutoNext=pwView.findViewById(R.id.swAutoNext);
        swAutoParser=pwView.findViewById(R.id.swAutoParser);
        swAutoAnswer=pwView.findViewById(R.id.swAutoAnswer);
        // Reflect the stored mode on the switches before their listeners are attached, so these
        // setChecked calls do not fire them or rewrite the preference.
        if(mode==1){
            ToastUtils.showShort("当前模式:自动跳转");
            swAutoNext.setChecked(true);
            swAutoParser.setChecked(false);
            swAutoAnswer.setChecked(false);
        }else if(mode==2){
            ToastUtils.showShort("当前模式:答题后自动显示解析");
            swAutoNext.setChecked(false);
            swAutoParser.setChecked(true);
            swAutoAnswer.setChecked(false);
        }else if(mode==3){
            ToastUtils.showShort("当前模式:背题模式");
            swAutoNext.setChecked(false);
            swAutoParser.setChecked(false);
            swAutoAnswer.setChecked(true);
        }
        // Each listener keeps exactly one switch on. Turning one on clears the other two, and
        // setChecked(false) on an already-off switch fires nothing. Turning the only active switch
        // off finds all three off and re-checks swAutoNext, whose listener then sets mode 1 and
        // persists it. Example: with mode 2 active, switching Parser off leads to mode 1 being
        // saved.
        swAutoNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                pwSetting.dismiss();
                if(isChecked){
                    mode=1;
                    swAutoParser.setChecked(false);
                    swAutoAnswer.setChecked(false);
                    SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                }else{
                    if(!swAutoNext.isChecked()&&!swAutoParser.isChecked()&&!swAutoAnswer.isChecked()){
                        swAutoNext.setChecked(true);
                        mode=1;
                        swAutoParser.setChecked(false);
                        swAutoAnswer.setChecked(false);
                        SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                    }
                }
            }
        });
        swAutoParser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                pwSetting.dismiss();
                if(isChecked){
                    mode=2;
                    swAutoNext.setChecked(false);
                    swAutoAnswer.setChecked(false);
                    SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                }else{
                    if(!swAutoNext.isChecked()&&!swAutoParser.isChecked()&&!swAutoAnswer.isChecked()){
                        swAutoNext.setChecked(true);
                        mode=1;
                        swAutoParser.setChecked(false);
                        swAutoAnswer.setChecked(false);
                        SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                    }
                }
            }
        });
        // Entering recitation mode also reveals the analysis and the right answer on the page
        // already showing; later pages get the same treatment in onPageSelected.
        swAutoAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                pwSetting.dismiss();
                if(isChecked){
                    mode=3;
                    swAutoNext.setChecked(false);
                    swAutoParser.setChecked(false);
                    if (listFragments != null) {
                        ((QBExamLxFragment) listFragments.get(vb.viewPager.getCurrentItem())).parse();
                        ((QBExamLxFragment) listFragments.get(vb.viewPager.getCurrentItem())).showRightAnswer();
                    }
                    SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                }else{
                    if(!swAutoNext.isChecked()&&!swAutoParser.isChecked()&&!swAutoAnswer.isChecked()){
                        swAutoNext.setChecked(true);
                        mode=1;
                        swAutoParser.setChecked(false);
                        swAutoAnswer.setChecked(false);
                        SpUtils.put(QBExamLxActivity.this,"sp_key_exam_model",mode);
                    }
                }
            }
        });
        // Full-width, wrap-content popup; it has a background drawable and is outside-touchable,
        // so a tap outside it dismisses it.
        pwSetting =new PopupWindow(pwView,-1,-2);
        pwSetting.setOutsideTouchable(true);
        pwSetting.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void initClick() {
        // The on-screen back button and the hardware back key both go through back(), so the
        // unfinished-exam prompt applies to both.
        RxView.clicks(vb.flBack).subscribe(unit -> {
            back();
        });
        RxView.clicks(vb.ivRight).subscribe(unit -> {
            if(!pwSetting.isShowing()){
                pwSetting.showAsDropDown(vb.viewTitle);
            }else{
                pwSetting.dismiss();
            }
        });
        // Toggles the favourite state of the question on screen; the local flags change only in
        // the presenter's success callbacks, not here.
        RxView.clicks(vb.llCollect).subscribe(unit -> {
            if (currentExamBean == null) {
                return;
            }
            if (currentExamBean.isAddFavorites()) {
                examCollectPresenter.cancelCollect(examId, currentExamBean.getQuestionId());
            } else {
                examCollectPresenter.addCollect(examId, currentExamBean.getQuestionId());
            }
        });
        // Shows the analysis of the current page's question; it assumes the fragments have been
        // built.
        RxView.clicks(vb.llParse).subscribe(unit -> {
            ((QBExamLxFragment) listFragments.get(vb.viewPager.getCurrentItem())).parse();
        });
        // Opens the answer card for this exam, passing the session type on; a card selection
        // returns as an EXAM_SELECT_ANSWER_CARD event handled below.
        RxView.clicks(vb.llAnswerCard).subscribe(unit -> {
            Intent intent = new Intent(mContext, QBCardActivity.class);
            intent.putExtra("PARAM_ID", examId);
            intent.putExtra("PARAM_TYPE", 1);
            intent.putExtra("PARAM_TYPE2", type);
            startActivity(intent);
        });
    }

    @Override
    public void handleEventMsg(EventMsg msg) {
        super.handleEventMsg(msg);
        // The event carries the answered question id. The item is found by id rather than by page
        // index, and marking it answered feeds the progress count posted on the bus.
        if (msg.code == MsgCode.EXAM_ANSWER_SUCCESS) {
            int questionId = (int) msg.obj;
            for (int i = 0; i < examDetailBean.getItems().size(); i++) {
                if (examDetailBean.getItems().get(i).getQuestionId()==questionId) {
                    examDetailBean.getItems().get(i).setAnwsered(true);
                    break;
                }
            }
            int counts=getAnswerCounts();
            EventBus.getInstance().post(new EventMsg(MsgCode.EXAM_UPDATE_PROGRESS, examId, counts));
            // Only ordinary exams (type 0) offer a restart once every item is answered. Confirming
            // calls the start method again with true, which replaces the session through
            // startExamSuccess.
            if(type==0&&counts==allCounts){
                AlertDialogUtil.show(mContext, "您的题目已全部答完，是否重新开始？", "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            examPresenter.startFavoriteExam(examId, true);
                        } else if (type == 2) {
                            examPresenter.startErrorBookExam(examId, true);
                        } else {
                            examPresenter.startExam(examId, true);
                        }
                    }
                });
            }
            // Mode 1 moves one page forward from the current page unless everything is answered;
            // mode 2 reveals the analysis on the current page instead; mode 3 needs nothing here
            // because the answer is already shown.
            if(mode==1){
                if (counts < allCounts) {
                    vb.viewPager.setCurrentItem(vb.viewPager.getCurrentItem() + 1, true);
                }
            }else if(mode==2){
                ((QBExamLxFragment) listFragments.get(vb.viewPager.getCurrentItem())).parse();
            }

        } else if (msg.code == MsgCode.EXAM_SELECT_ANSWER_CARD) {
            // The answer card sends a zero-based page index.
            int index = (int) msg.obj;
            vb.viewPager.setCurrentItem(index);
        }
    }

    /**
     * Moves to the next page, or on the last page (index allCounts - 1) shows the loading dialog
     * instead of moving.
     */
    public void next() {
        if (vb.viewPager.getCurrentItem() == allCounts - 1) {
            LoadingDialogUtil.show(mContext, "");
        } else {
            vb.viewPager.setCurrentItem(vb.viewPager.getCurrentItem() + 1, true);
        }
    }

    public void hideParser() {

    }
    PopupWindow pwSetting;
    Switch swAutoNext,swAutoParser,swAutoAnswer;

    /**
     * For ordinary exams with unanswered items the user must confirm before leaving. Favourite and
     * wrong-answer sessions, and finished exams, close at once.
     */
    public void back() {
        if (type == 0 && getAnswerCounts() < allCounts) {
            AlertDialogUtil.show(mContext, "您还有题目尚未做完，确定退出吗？", "", "", view -> {
                finish();
            });
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // The start request is posted 50 ms later on the main thread rather than made directly;
        // the presenter call is picked by type, with false marking the first load as opposed to a
        // restart.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    examPresenter.startFavoriteExam(examId, false);
                } else if (type == 2) {
                    examPresenter.startErrorBookExam(examId, false);
                } else {
                    examPresenter.startExam(examId, false);
                }
            }
        }, 50);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key itself and consumes it, so the activity only finishes through
        // back().
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the new favourite flag both to the loaded list at the current page and to
     * currentExamBean, so paging away and back still shows the right icon.
     */
    @Override
    public void addCollectSuccess() {
        LoadingDialogUtil.show(mContext, "");
        examDetailBean.getItems().get(vb.viewPager.getCurrentItem()).setAddFavorites(true);
        currentExamBean.setAddFavorites(true);
        vb.ivCollect.setImageResource(R.mipmap.icon_collect_selected);
    }

    @Override
    public void cancelCollectSuccess() {
        LoadingDialogUtil.show(mContext, "");
        examDetailBean.getItems().get(vb.viewPager.getCurrentItem()).setAddFavorites(false);
        currentExamBean.setAddFavorites(false);
        vb.ivCollect.setImageResource(R.mipmap.icon_collect);
    }


    @Override
    public void startExamSuccess(ExamDetailBean beans) {
        // A null or empty result is ignored, leaving the previous state and screen as they were.
        if (beans != null && beans.getItems() != null && beans.getItems().size() > 0) {
            examDetailBean = beans;
            title = beans.getExaminationName();
            if (!TextUtils.isEmpty(title)) {
                vb.tvTitleContent.setText(title);
            }
            answerLogId = beans.getAnwserLogId();
            allCounts = beans.getItems().size();
            vb.llBottom.setVisibility(allCounts > 0 ? View.VISIBLE : View.GONE);
            vb.tvCurrent.setText("1");
            vb.tvAll.setText("/" + allCounts);
            currentExamBean = beans.getItems().get(0);
            setQuestionInfo(currentExamBean);

            // Fragments get the subject, log, exam and paper ids plus their own item; the adapter
            // shares this list, so index i is page i.
            listFragments = new ArrayList<>();
            for (int i = 0; i < allCounts; i++) {
                listFragments.add(QBExamLxFragment.getInstance(subjectId, answerLogId, examId, beans.getPaperId(), beans.getItems().get(i)));
            }
            HomeFragmentPageAdapter pageAdapter = new HomeFragmentPageAdapter(getSupportFragmentManager(), listFragments);
            vb.viewPager.setAdapter(pageAdapter);
            // The listener is added before any jump below, so a setCurrentItem to another page
            // here also runs onPageSelected and updates the counter and current bean.
            vb.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    vb.tvCurrent.setText("" + (i + 1));
                    currentExamBean = beans.getItems().get(i);
                    setQuestionInfo(currentExamBean);
                    // In recitation mode each newly selected page shows its analysis and correct
                    // answer at once.
                    if(mode==3){
                        ((QBExamLxFragment) listFragments.get(i)).parse();
                        ((QBExamLxFragment) listFragments.get(i)).showRightAnswer();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Jump to the requested question by id. For example, a match at item index 4 selects
            // page 4 and shows "5/N" in the counter. The analysis is opened on that page; if no
            // item matches, the session stays on page 1.
            if(questionId>0){
                for(int m = 0; m < beans.getItems().size(); m++) {
                    if(beans.getItems().get(m).getQuestionId()==questionId){
                        vb.viewPager.setCurrentItem(m);
                        vb.tvCurrent.setText("" + (m + 1));
                        vb.tvAll.setText("/" + allCounts);
                        currentExamBean = beans.getItems().get(m);
                        setQuestionInfo(currentExamBean);
                        ((QBExamLxFragment) listFragments.get(m)).parse();
                        break;
                    }
                }
            }


            // The finished check compares with the server's question count, not allCounts; when
            // everything is answered only the restart prompt is shown and the resume prompt is
            // skipped.
            if (getAnswerCounts() == beans.getQuestionCount()) {
                AlertDialogUtil.show(mContext, "您的题目已全部答完，是否重新开始？", "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            examPresenter.startFavoriteExam(examId, true);
                        } else if (type == 2) {
                            examPresenter.startErrorBookExam(examId, true);
                        } else {
                            examPresenter.startExam(examId, true);
                        }
                    }
                });
                return;
            }
            // find the last answered question and offer to continue after it
            List<ExamBean> list = beans.getItems();
            // Scans from the last item backwards, so the first answered item found is the furthest
            // one reached. Example: with 10 items and items 0 to 3 answered, i = 6 gives index 3;
            // the dialog says question 4, and the first listener moves to page 4, the next
            // unanswered one. The second listener restarts instead. With nothing answered no
            // dialog appears.
            for (int i = 0; i < list.size(); i++) {
                ExamBean bean = list.get(list.size() - i - 1);
                if (bean.isAnwsered()) {
                    int index = list.size() - i - 1;
                    AlertDialogUtil.show(mContext, "", String.format("上次做到第%d题,是否继续做题?", index + 1), "", "", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            vb.viewPager.setCurrentItem(index + 1);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (type == 1) {
                                examPresenter.startFavoriteExam(examId, true);
                            } else if (type == 2) {
                                examPresenter.startErrorBookExam(examId, true);
                            } else {
                                examPresenter.startExam(examId, true);
                            }
                        }
                    });
                    break;
                }
            }
        }

    }

    @Override
    public void getAnswerCardSuccess(ExamDetailBean beans) {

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

    /**
     * Counts answered items by scanning the loaded exam each time; returns 0 before any exam has
     * loaded.
     */
    public int getAnswerCounts() {
        int counts = 0;
        if (examDetailBean != null) {
            for (int i = 0; i < examDetailBean.getItems().size(); i++) {
                if (examDetailBean.getItems().get(i).isAnwsered()) {
                    counts++;
                }
            }
        }
        return counts;
    }

    @Override
    public void submitAnswerSuccess(AnswerResultBean bean) {

    }

    @Override
    public void submitAnswerFail(int code, String msg) {

    }

    @Override
    public void getCollectChapterListSuccess(QBCollectBean bean) {

    }

    @Override
    public void getCollectMockListSuccess(QBCollectBean bean) {

    }

    /**
     * Sets the question-type strip from examBean's type code: types 1 to 5 use the default
     * background and type 6 uses white. The child-question and favourite checks read
     * currentExamBean instead, so callers pass currentExamBean, as every call here does.
     */
    public void setQuestionInfo(ExamBean examBean) {
        switch (examBean.getType()) {
            case 1:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.def_bg_ui));
                vb.tvQuestionType.setText("");
                break;
            case 2:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.def_bg_ui));

                vb.tvQuestionType.setText("");
                break;
            case 3:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.def_bg_ui));

                vb.tvQuestionType.setText("");
                break;
            case 4:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.def_bg_ui));
                vb.tvQuestionType.setText("");
                break;
            case 5:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.def_bg_ui));

                vb.tvQuestionType.setText("");
                break;
            case 6:
                vb.flQuestionType.setBackgroundColor(getColorRes(R.color.white));

                vb.tvQuestionType.setText("");
                break;
        }
        // Items with a parent id above 0 always get the white background, overriding the type
        // colour chosen above.
        if (currentExamBean.getParentId() > 0) {
            vb.flQuestionType.setBackgroundColor(getColorRes(R.color.white));
            vb.tvQuestionType.setText("");
        }
        if (currentExamBean.isAddFavorites()) {
            vb.ivCollect.setImageResource(R.mipmap.icon_collect_selected);
        } else {
            vb.ivCollect.setImageResource(R.mipmap.icon_collect);
        }
    }

    @Override
    public void fail(int tag, String msg) {
        // Every presenter failure, whatever its tag, is shown through the shared network-error
        // display.
        showNetError(msg);
    }

}
