/*
 * Renders one practice question and sends the user's answer to the server for judging.
 * onCreateView builds the view from the ExamBean given to getInstance: one row per option, tagged
 * with its letter, plus a text box and a confirm button shown by question type. submit calls
 * ExamPresenter.submitAnswer with the paper and answer-log ids kept in the arguments. On success
 * the bean is marked answered and the result is shown, which blocks any further taps. The host may
 * call parse and showRightAnswer before the view exists.
 */
package com.quaberio.kjjl.ui.qb.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.quaberio.kjjl.R;
import com.quaberio.kjjl.ui.qb.model.AnswerResultBean;
import com.quaberio.kjjl.ui.qb.model.ExamBean;
import com.quaberio.kjjl.ui.qb.model.ExamDetailBean;
import com.quaberio.kjjl.ui.qb.model.ExamResultBean;
import com.quaberio.kjjl.ui.qb.model.PagerAnswerResult;
import com.quaberio.kjjl.ui.qb.mvpview.ExamMvpView;
import com.quaberio.kjjl.ui.qb.presenter.ExamPresenter;
import com.tianhuaedu.app.common.bean.event.EventMsg;
import com.tianhuaedu.app.common.bean.event.MsgCode;
import com.zx.zxjy.bean.ExamPagerQuestionOption;

import java.util.Set;
import java.util.TreeSet;

import bus.EventBus;

/**
 * One practice question of QBExamLxActivity. Single and true/false questions are answered by a
 * tap, multiple choice and fill-in by confirm; the judged answer is announced with
 * EXAM_ANSWER_SUCCESS. parse shows the key and the analysis, showRightAnswer marks the key's options.
 */
public class QBExamLxFragment extends Fragment implements ExamMvpView, LifecycleProvider {
    public ExamBean bean;
    public ExamPresenter presenter;
    /**
     * A TreeSet keeps the letters sorted, so picking C and then A submits "AC".
     */
    public final Set<String> picked = new TreeSet<>();
    public LinearLayout llOptions;
    public EditText etAnswer;
    public TextView tvMyAnswer;
    public View btnConfirm, llAnalysis;

    /**
     * examId goes in as PARAM_ID2 and answerLogId as PARAM_LOG; submit reads both back.
     */
    public static QBExamLxFragment getInstance(int subjectId, String answerLogId, String examId, String paperId, ExamBean bean) {
        QBExamLxFragment fragment = new QBExamLxFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_ID", subjectId);
        args.putString("PARAM_LOG", answerLogId);
        args.putString("PARAM_ID2", examId);
        args.putString("PARAM_PAPER", paperId);
        fragment.setArguments(args);
        fragment.bean = bean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_qb_exam_lx, container, false);
        // The fragment is its own LifecycleProvider, so the presenter binds requests to it.
        presenter = new ExamPresenter(this);
        ((TextView) root.findViewById(R.id.tvSubject)).setText(bean.getSubject());
        llOptions = root.findViewById(R.id.llOptions);
        etAnswer = root.findViewById(R.id.etAnswer);
        tvMyAnswer = root.findViewById(R.id.tvMyAnswer);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        llAnalysis = root.findViewById(R.id.llAnalysis);
        ((TextView) root.findViewById(R.id.tvRightAnswer)).setText(String.format("正确答案: %s", bean.getAnswer()));
        ((TextView) root.findViewById(R.id.tvAnalysis)).setText(bean.getAnalysis());
        if (bean.getOptions() != null) {
            for (ExamPagerQuestionOption option : bean.getOptions()) {
                // The tag is the option letter; markOptions uses it to match rows to letters.
                TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, llOptions, false);
                row.setText(option.getLetter() + ". " + option.getText());
                row.setTag(option.getLetter());
                row.setOnClickListener(v -> onOptionClick(option.getLetter()));
                llOptions.addView(row);
            }
        }
        // Fill-in (type 4) shows the text box, and confirm appears only for fill-in and multiple
        // choice (type 2).
        boolean typed = bean.getType() == 4;
        etAnswer.setVisibility(typed ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(typed || bean.getType() == 2 ? View.VISIBLE : View.GONE);
        // The text is trimmed, so input of only spaces counts as empty and submit refuses it.
        btnConfirm.setOnClickListener(v -> submit(typed ? etAnswer.getText().toString().trim() : TextUtils.join("", picked)));
        // A question answered earlier reopens showing its earlier answer and colour.
        if (bean.isAnwsered()) showAnswer(bean.getUserAnwser(), bean.isWrong());
        return root;
    }

    private void onOptionClick(String letter) {
        if (bean.isAnwsered()) return;
        if (bean.getType() == 2) {
            // remove returns false when the letter is absent, so one line toggles it: the first
            // tap adds the letter, the second removes it.
            if (!picked.remove(letter)) picked.add(letter);
            markOptions(picked, R.color.text_blue);
        } else {
            submit(letter);
        }
    }

    private void submit(String answer) {
        // An empty or null answer gets a prompt and sends no request.
        if (TextUtils.isEmpty(answer)) {
            Toast.makeText(getContext(), "请作答", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.submitAnswer(getArguments().getString("PARAM_ID2"), getArguments().getString("PARAM_LOG"), bean.getQuestionId(), answer);
    }

    private void markOptions(Set<String> letters, int colorRes) {
        // Every row is recoloured: letters in the set get colorRes and all others go back to
        // black, so earlier marks are cleared.
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            TextView row = (TextView) llOptions.getChildAt(i);
            row.setTextColor(getResources().getColor(letters.contains((String) row.getTag()) ? colorRes : R.color.text_black));
        }
    }

    private void showAnswer(String answer, boolean wrong) {
        tvMyAnswer.setText(String.format("我的答案: %s", answer));
        tvMyAnswer.setTextColor(getResources().getColor(wrong ? R.color.text_red : R.color.exam_green));
        // Hiding confirm and disabling the box stops a second submit; option taps are stopped by
        // the answered flag.
        btnConfirm.setVisibility(View.GONE);
        etAnswer.setEnabled(false);
    }

    /** Shows the key and the analysis. */
    public void parse() {
        // llAnalysis is null until onCreateView runs, so an early call does nothing.
        if (llAnalysis != null) llAnalysis.setVisibility(View.VISIBLE);
    }

    /** Marks the key's options (recite mode). */
    public void showRightAnswer() {
        if (llOptions == null) return;
        Set<String> key = new TreeSet<>();
        // The key is split into one letter per character, so "BD" marks rows B and D.
        for (char c : bean.getAnswer().toCharArray()) key.add(String.valueOf(c));
        markOptions(key, R.color.exam_green);
    }

    @Override
    public void submitAnswerSuccess(AnswerResultBean result) {
        // The bean is updated before the event is posted, so readers of it already see the
        // verdict, and the answered flag blocks further taps.
        bean.setAnwsered(true);
        bean.setUserAnwser(result.getUserAnwser());
        bean.setWrong(result.isWrong());
        showAnswer(result.getUserAnwser(), result.isWrong());
        EventBus.getInstance().post(new EventMsg(MsgCode.EXAM_ANSWER_SUCCESS, bean.getQuestionId()));
    }

    @Override
    public void submitAnswerFail(int code, String msg) {
        // The code is dropped; the message is shown as a toast.
        fail(code, msg);
    }

    @Override
    public void fail(int tag, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startExamSuccess(ExamDetailBean beans) {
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
}
