/*
 * Shows one exam question and records the user's answer. initView parses the question JSON from
 * "key_data" and uses the answered flag, the question type and the "key_bool" and "key_type"
 * arguments to choose which of the option list, text box, confirm and submit buttons, analysis and
 * countdown are visible. initData fills the texts and builds the option adapter, and with
 * "key_bool" set and a "key_type" other than 4 it subscribes to countdown event 6; it reads
 * question, so initView has to run first. Option taps update selectedPositions; checkAnswer posts
 * the answer to the presenter and onDataLoaded copies the reply onto the question, while
 * submitAnswer updates the question locally. Each change goes back to the host ActivityExamPager
 * through updateQuestion with "currentIndex".
 */
package app.course;

import app.callback.TestAnswerView;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter.TestPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityExamPager;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.ExamPagerQuestionOption;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;

import base.BaseFragment;

import databinding.FragmentExamPagerDetialBinding;

import bus.EventBus;

import util.HtmlImageGetter;
import util.HtmlTagHandler;
import util.LogUtils;

import decoration.DecorationFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import user.UserManager;

public class ExamQuestionFragment2 extends BaseFragment<FragmentExamPagerDetialBinding, TestPresenter> implements TestAnswerView {
    /**
     * Parsed from the "key_data" JSON string in initView and then changed in place by answers and
     * favorite toggles; this same object is passed to the host on every updateQuestion.
     */
    public ExamPagerQuestion question;
    /**
     * Built in initData only for types 1 to 3; for types 4 and 5 it stays null and no option click
     * listener is set.
     */
    public BaseQuickAdapter<ExamPagerQuestionOption, BaseViewHolder> optionAdapter;
    /**
     * Adapter positions of the options chosen in this session: types 1 and 3 keep at most one,
     * type 2 any number. HashSet promises no iteration order, so joined letters may come out as
     * "CA"; checkAnswer sorts both sides before comparing.
     */
    public Set<Integer> selectedPositions = new HashSet<>();

    /**
     * Only attaches args; the caller has to supply "key_data" and the other keys read below
     * ("key_bool", "key_type", "currentIndex", "AllCount").
     */
    public static ExamQuestionFragment2 newInstance(Bundle args) {
        ExamQuestionFragment2 fragment = new ExamQuestionFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_pager_detial;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        question = JSON.parseObject(getArguments().getString("key_data"), ExamPagerQuestion.class);
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOptions.addItemDecoration(new DecorationFactory.Builder(activity).build());

        // Answered questions are shown read-only with the stored answer; unanswered ones get an
        // input and the confirm button.
        if (question.isAnwsered()) {
            if (question.getType() == 1 || question.getType() == 2 || question.getType() == 3) {
                binding.rvOptions.setVisibility(View.VISIBLE);
                binding.etAnswer.setVisibility(View.GONE);
                // An empty stored answer is replaced by the fixed not-answered text, which is then
                // compared and colored like any other answer.
                String currentAnswerContent = "";
                if (TextUtils.isEmpty(question.getUserAnwser())) {
                    currentAnswerContent = "未作答";
                } else {
                    currentAnswerContent = question.getUserAnwser();
                }
                // Uppercasing and sorting the characters makes the check ignore order and case:
                // reference "AC" and answer "ca" both become "AC" and show green, while "AB"
                // against "AC" shows red.
                char[] refrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
                Arrays.sort(refrenceAnswer);
                char[] userAnswer = currentAnswerContent.toUpperCase().toCharArray();
                Arrays.sort(userAnswer);

                if (!String.valueOf(refrenceAnswer).equals(String.valueOf(userAnswer))) {
                    currentAnswerContent = "<font color='red'>" + currentAnswerContent + "</font>";
                } else {
                    currentAnswerContent = "<font color='green'>" + currentAnswerContent + "</font>";
                }
                binding.tvMyAnswer.setText(Html.fromHtml(String.format("我的答案: %s", currentAnswerContent), new HtmlImageGetter(binding.tvMyAnswer), new HtmlTagHandler(activity)));
            } else if (question.getType() == 4 || question.getType() == 5) {
                binding.rvOptions.setVisibility(View.GONE);
                // The text box is hidden when "key_type" is 4 and shown for any other value; the
                // stored answer is filled in either way.
                binding.etAnswer.setVisibility(getArguments().getInt("key_type") != 4 ? View.VISIBLE : View.GONE);
                binding.etAnswer.setText(question.getUserAnwser());
            }
            binding.btnConfirm.setVisibility(View.GONE);

            // Submit stays hidden for an answered question in both modes; only the analysis
            // depends on "key_bool".
            if (getArguments().getBoolean("key_bool")) {
                binding.layoutAnalysis.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
            } else {
                binding.btnSubmit.setVisibility(View.GONE);
                binding.layoutAnalysis.setVisibility(View.VISIBLE);
            }
        } else {
            if (question.getType() == 1 || question.getType() == 2 || question.getType() == 3) {
                binding.rvOptions.setVisibility(View.VISIBLE);
                binding.etAnswer.setVisibility(View.GONE);
                binding.btnConfirm.setVisibility(View.VISIBLE);
            } else if (question.getType() == 4 || question.getType() == 5) {
                binding.rvOptions.setVisibility(View.GONE);
                binding.etAnswer.setVisibility(getArguments().getInt("key_type") != 4 ? View.VISIBLE : View.GONE);
                binding.btnConfirm.setVisibility(View.VISIBLE);
            }
            // Unanswered with "key_bool" set: no analysis and no submit, so answers go only
            // through confirm or, for types 1 and 3, a single option tap. Otherwise submit is
            // shown next to confirm and layoutAnalysis keeps its layout default.
            if (getArguments().getBoolean("key_bool")) {
                binding.layoutAnalysis.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
            } else {
                binding.btnSubmit.setVisibility(View.VISIBLE);
            }
        }

        // The same condition under which initData subscribes to the timer, so the countdown shows
        // only when it will be fed.
        binding.tvCountdown.setVisibility(getArguments().getBoolean("key_bool") && getArguments().getInt("key_type") != 4 ? View.VISIBLE : View.GONE);
        binding.btnConfirm.setOnClickListener((v) -> {
            checkAnswer();
        });

        // The finish button shows only when "key_type" is 1; it calls finishExam(false) on the
        // host.
        binding.btnFinishExam.setVisibility(getArguments().getInt("key_type") == 1 ? View.VISIBLE : View.GONE);
        binding.layoutFavorite.setOnClickListener((v) -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserManager.getLoginData().getId());
            jsonObject.put("anwserLogId", question.getAnwserLogId());
            jsonObject.put("questionId", question.getQuestionId());
            jsonObject.put("examId", question.getExaminationId());
            // The favorite flag decides add or remove; it is flipped in onFavoriteAdded and
            // onFavoriteRemoved, not here.
            if (question.isAddFavorites()) {
                presenter.removeFavorite(new SendBase(jsonObject));
            } else {
                presenter.addFavorite(new SendBase(jsonObject));
            }
        });
        binding.btnSubmit.setOnClickListener((v) -> {
            onSubmitClick(v);
        });

        binding.btnFinishExam.setOnClickListener((v) -> {
            onBackClick(v);
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvType.setText(String.format("[%s]", question.getTypeName()));
        // The shown index is 1-based: currentIndex 0 with AllCount 20 displays "1/20".
        binding.tvIndex.setText(String.format("%d/%d", getArguments().getInt("currentIndex") + 1, getArguments().getInt("AllCount")));
        // With a parent subject, the parent goes in tvSubject and the question's own text in
        // tvSubSubject; otherwise the question's text goes in tvSubject and tvSubSubject is
        // hidden.
        if (!TextUtils.isEmpty(question.getParentSubject())) {
            binding.tvSubject.setText(Html.fromHtml(question.getParentSubject(), new HtmlImageGetter(binding.tvSubject), new HtmlTagHandler(activity)));
            binding.tvSubSubject.setText(Html.fromHtml(question.getSubject(), new HtmlImageGetter(binding.tvSubSubject), new HtmlTagHandler(activity)));
            binding.tvSubSubject.setVisibility(View.VISIBLE);
        } else {
            binding.tvSubject.setText(Html.fromHtml(question.getSubject(), new HtmlImageGetter(binding.tvSubject), new HtmlTagHandler(activity)));
            binding.tvSubSubject.setVisibility(View.GONE);
        }
        if (question.getType() == 1 || question.getType() == 2 || question.getType() == 3) {
            // The adapter is backed by question.getOptionUserAnwser(), so the positions in
            // selectedPositions index the same list that checkAnswer and submitAnswer read letters
            // from.
            optionAdapter = new BaseQuickAdapter<ExamPagerQuestionOption, BaseViewHolder>(R.layout.item_fragment_exam_pager_detial_select_answer, question.getOptionUserAnwser()) {
                @Override
                public void convert(BaseViewHolder helper, ExamPagerQuestionOption item) {
                    // Type 3 options without a letter take their text as the letter, here and in
                    // onOptionClick, so the label, the highlight test and the collected answer all
                    // use the same value.
                    if (question.getType() == 3) {
                        if (TextUtils.isEmpty(item.getLetter())) {
                            item.setLetter(item.getText());
                        }
                    }
                    // An option is highlighted if tapped in this session or if its letter occurs
                    // in the stored answer; contains is a substring test, so letter "A" matches
                    // stored answer "AC".
                    if (selectedPositions.contains(helper.getAdapterPosition()) || question.getUserAnwser().contains(item.getLetter())) {
                        helper.setBackgroundRes(R.id.tvLable, com.quaberio.kjjl.R.drawable.circle_blue);
                        helper.setTextColor(R.id.tvLable, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.tvLable, com.quaberio.kjjl.R.drawable.circle_empty_blue);
                        helper.setTextColor(R.id.tvLable, getResources().getColor(com.quaberio.kjjl.R.color.text_blue));
                    }

                    helper.setText(R.id.tvLable, item.getLetter())
                            .setText(R.id.tvText, Html.fromHtml(item.getText(), new HtmlImageGetter(helper.getView(R.id.tvText)), new HtmlTagHandler(activity)));
                }
            };
            optionAdapter.setOnItemClickListener((adapter, view, position) -> onOptionClick(adapter, view, position));
            binding.rvOptions.setAdapter(optionAdapter);
        }
        // Reference answer and analysis are filled even while layoutAnalysis is hidden, so making
        // the layout visible later shows them at once.
        binding.tvRightAnswer.setText(Html.fromHtml(String.format("正确答案: %s", question.getRefrenceAnswer()), new HtmlImageGetter(binding.tvRightAnswer), new HtmlTagHandler(activity)));
        binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
        // The icon follows the favorite flag; onFavoriteAdded and onFavoriteRemoved switch between
        // the same two icons.
        binding.ivFavorite.setImageResource(question.isAddFavorites() ? R.mipmap.icon_sc : R.mipmap.icon_sc1);

        if (getArguments().getBoolean("key_bool") && (getArguments().getInt("key_type") != 4)) {
            // Ticks arrive as event 6 carrying a Long of seconds, observed on the main thread;
            // bindUntilEvent ends the subscription at DESTROY_VIEW. A value of -1 makes the host
            // finish the exam with true.
            EventBus.getInstance().toObservable(6, Long.class).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long time) {
                    if (time == -1) {//结束考试
                        ((ActivityExamPager) getActivity()).finishExam(true);
                    }
                    LogUtils.debug(time + "");
                    // The absolute value is formatted, so -1 is drawn as 00:00:01 after finishExam
                    // is called.
                    time = Math.abs(time);
                    // Splits seconds into hours, minutes and seconds with two-digit padding: 3725
                    // gives h=1, m=2, s=5 and "01:02:05"; 100 hours or more print three hour
                    // digits.
                    int h = (int) (time / (60 * 60));
                    int m = (int) (time - h * 60 * 60) / 60;
                    int s = (int) (time - h * 60 * 60 - m * 60);
                    String countDownTimeString = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
                    binding.tvCountdown.setText(countDownTimeString);
                    // Below six minutes (h 0 and m up to 5, e.g. 359 seconds is 00:05:59) the
                    // countdown turns red and blinks between alpha 0.6 and 1.0 forever; the
                    // getAnimation null check starts the blink once rather than on every tick.
                    if (h == 0 && m <= 5) {
                        if (binding.tvCountdown.getAnimation() == null) {
                            binding.tvCountdown.setVisibility(View.VISIBLE);
                            binding.tvCountdown.setTextColor(getResources().getColor(R.color.text_red));
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
                            alphaAnimation.setDuration(800);
                            alphaAnimation.setRepeatCount(Animation.INFINITE);
                            binding.tvCountdown.startAnimation(alphaAnimation);
                        }
                    }
                }
            });
        }
    }

    /**
     * Presenter callback after addFavorite succeeds: sets the flag and the icon, then passes the
     * question to the host.
     */
    @Override
    public void onFavoriteAdded(String s) {
        showTip(2, "已添加收藏");
        question.setAddFavorites(true);
        binding.ivFavorite.setImageResource(R.mipmap.icon_sc);
        ((ActivityExamPager) getActivity()).updateQuestion(getArguments().getInt("currentIndex"), question);
    }

    /**
     * Counterpart of onFavoriteAdded after removeFavorite succeeds.
     */
    @Override
    public void onFavoriteRemoved(String s) {
        showTip(2, "已移除收藏");
        question.setAddFavorites(false);
        binding.ivFavorite.setImageResource(R.mipmap.icon_sc1);
        ((ActivityExamPager) getActivity()).updateQuestion(getArguments().getInt("currentIndex"), question);
    }

    /**
     * Taps count only while the question is unanswered; once answered, the list ignores them.
     */
    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        if (!question.isAnwsered()) {//做卷
            if (question.getType() == 3) {
                if (TextUtils.isEmpty(optionAdapter.getItem(position).getLetter())) {
                    optionAdapter.getItem(position).setLetter(optionAdapter.getItem(position).getText());
                }
            }
            // Tapping an already selected option deselects it, whatever the type.
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position);
                optionAdapter.notifyItemChanged(position);
            } else {
                if (question.getType() == 1 || question.getType() == 3) {
                    // single choice: deselect the previous option first
                    if (selectedPositions.size() > 0) {
                        Iterator<Integer> iterator = selectedPositions.iterator();
                        // Types 1 and 3 hold at most one entry, so the single element taken here
                        // is the previous choice.
                        int val = iterator.next();
                        selectedPositions.remove(val);
                        optionAdapter.notifyItemChanged(val);
                    }
                    selectedPositions.add(position);
                    optionAdapter.notifyItemChanged(position);

                    // With "key_bool" set, a single-choice tap sends the answer at once through
                    // checkAnswer.
                    if (getArguments().getBoolean("key_bool")) {
                        checkAnswer();
                    }
                } else if (question.getType() == 2) {
                    // Type 2 adds selections without clearing others, so several letters are
                    // joined later.
                    selectedPositions.add(position);
                    optionAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    private void onSubmitClick(View view) {
        submitAnswer();
    }

    private void onBackClick(View view) {
        ((ActivityExamPager) getActivity()).finishExam(false);
    }


    /**
     * Builds the answer from selected letters for types 1 to 3 or trimmed text for types 4 and 5;
     * an empty answer only shows a tip and sends nothing, leaving input enabled.
     */
    public final void checkAnswer() {
        String answerText = "";
        if (question.getType() == 1 || question.getType() == 2 || question.getType() == 3) {
            for (int position : selectedPositions) {
                answerText += question.getOptionUserAnwser().get(position).getLetter();
            }
        } else if (question.getType() == 4 || question.getType() == 5) {
            answerText = binding.etAnswer.getText().toString().trim();
        }

        if (TextUtils.isEmpty(answerText)) {
            showTip(3, "请作答");
        } else {
            // Input is locked and confirm hidden before the request goes out, so this button
            // cannot send the same answer twice.
            binding.etAnswer.setEnabled(false);
            binding.btnConfirm.setVisibility(View.GONE);

            String currentAnswerContent;
            if (TextUtils.isEmpty(answerText)) {
                currentAnswerContent = "未作答";
            } else {
                currentAnswerContent = answerText;
            }

            char[] refrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
            Arrays.sort(refrenceAnswer);
            char[] userAnswer = answerText.toUpperCase().toCharArray();
            Arrays.sort(userAnswer);

            if (!String.valueOf(refrenceAnswer).equals(String.valueOf(userAnswer))) {
                currentAnswerContent = "<font color='red'>" + currentAnswerContent + "</font>";
            } else {
                currentAnswerContent = "<font color='green'>" + currentAnswerContent + "</font>";
            }

            // Without "key_bool" the result and analysis show right away; with it the view is left
            // as is, since onDataLoaded then moves to the next question.
            if (!getArguments().getBoolean("key_bool")) {
                binding.tvMyAnswer.setText(Html.fromHtml(String.format("我的答案: %s", currentAnswerContent), new HtmlImageGetter(binding.tvMyAnswer), new HtmlTagHandler(activity)));

                binding.btnSubmit.setVisibility(View.INVISIBLE);
                binding.layoutAnalysis.setVisibility(View.VISIBLE);
            }


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("anwserLogId", question.getAnwserLogId());//当前试卷id
            jsonObject.put("questionId", question.getQuestionId());//当前试题id
            jsonObject.put("isViewAnalysis", true);
            jsonObject.put("userAnwser", answerText);
            // The server reply arrives in onDataLoaded, which stores the answer and, with
            // "key_bool" set, moves to the next question.
            presenter.postAnswer(new SendBase(jsonObject));
        }
    }

    /**
     * Sends nothing to the presenter: it marks the question answered, submitted and
     * analysis-viewed locally and hands it to the host. An empty answer is accepted, stored as
     * empty and shown as the not-answered text.
     */
    public final void submitAnswer() {
        String mySubmit = "";
        // Option letters are gathered here; text questions (types 4 and 5) take etAnswer's text.
        for (int position : selectedPositions) {
            mySubmit += question.getOptionUserAnwser().get(position).getLetter();
        }
        if (question.getType() == 4 || question.getType() == 5) {
            mySubmit = binding.etAnswer.getText().toString().trim();
        }

        binding.etAnswer.setEnabled(false);
        binding.btnConfirm.setVisibility(View.GONE);

        String currentAnswerContent;
        if (TextUtils.isEmpty(mySubmit)) {
            currentAnswerContent = "未作答";
        } else {
            currentAnswerContent = mySubmit;
        }

        // An exact string match, without the uppercasing and sorting done in checkAnswer:
        // reference "AC" against "CA" or "ac" shows red here.
        if (!question.getRefrenceAnswer().equals(mySubmit)) {
            currentAnswerContent = "<font color='red'>" + currentAnswerContent + "</font>";
        } else {
            currentAnswerContent = "<font color='green'>" + currentAnswerContent + "</font>";
        }

        if (!getArguments().getBoolean("key_bool")) {
            binding.tvMyAnswer.setText(Html.fromHtml(String.format("我的答案: %s", currentAnswerContent), new HtmlImageGetter(binding.tvMyAnswer), new HtmlTagHandler(activity)));
            binding.btnSubmit.setVisibility(View.INVISIBLE);
            binding.layoutAnalysis.setVisibility(View.VISIBLE);
        }


        question.setViewAnalysis(true);
        question.setAnwsered(true);
        question.setSubmit(true);
        question.setUserAnwser(mySubmit);
        ((ActivityExamPager) getActivity()).updateQuestion(getArguments().getInt("currentIndex"), question);
    }


    @Override
    public void onDataLoaded(TestAnswer answer, Page page) {
        question.setViewAnalysis(true);
        question.setAnwsered(true);
        question.setSubmit(answer.isSubmit());
        question.setMarked(answer.isMarked());
        question.setWrong(answer.isWrong());
        question.setJudgmentScore(answer.getJudgmentScore());
        question.setScore(answer.getScore());
        question.setUserAnwser(answer.getUserAnwser());
        ((ActivityExamPager) getActivity()).updateQuestion(getArguments().getInt("currentIndex"), question);
        if (getArguments().getBoolean("key_bool")) {
            ((ActivityExamPager) getActivity()).nextQuestion();
        }
    }
}
