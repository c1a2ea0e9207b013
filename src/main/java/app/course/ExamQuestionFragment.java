/*
 * Shows one exam question as a page and collects the user's answer to it. initView loads the
 * question from the shared DataCache under "key_data" plus the "key_obj" index. initData then lays
 * out the stem, the option rows or input fields, and in review mode the user's answer, the
 * reference answer and the analysis. submitAnswer either grades locally when "key_type" is 6 or
 * sends the answer through the presenter, whose result arrives in onDataLoaded; that method writes
 * the result onto the shared question, switches the page to review and notifies the listener and
 * the event bus. markUnanswered makes the same switch locally with an empty answer, and
 * onDestroyView drops the cache entry.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.TestAnswerRemote;

import base.BaseFragment;

import app.callback.AnswerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.ExamPagerQuestionOption;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;

import databinding.ExamQuestionBinding;

import bus.EventBus;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import presenter.AppPresenter;

import util.DataCache;
import util.HtmlImageGetter;
import util.HtmlTagHandler;

/**
 * All settings come from the arguments: "key_obj" is the index, "key_obj2" the total, "key_type"
 * selects local grading, "check_parsing" forces review and "key_data" holds the log id sent with
 * server submissions.
 */
public class ExamQuestionFragment extends BaseFragment<ExamQuestionBinding, AppPresenter<TestAnswer, TestAnswerRemote>> implements AnswerView<TestAnswer> {
    /**
     * Zero-based page index read from "key_obj". It is also part of the cache key and of the shown
     * counter, so index 0 shows as "1 / total".
     */
    public int position = 0;
    /**
     * Shared with the cache entry. onDataLoaded and markUnanswered write the result onto it, and
     * once isAnwsered is set, option clicks are ignored.
     */
    public ExamPagerQuestion question;
    /**
     * initData builds this only for the three choice types, and for the completion type before it
     * is submitted; in every other case it stays null.
     */
    public BaseQuickAdapter<ExamPagerQuestionOption, BaseViewHolder> optionAdapter;
    /**
     * Holds the adapter rows currently chosen; the single-select types keep at most one entry.
     * submitAnswer builds the answer string from this set in the set's iteration order.
     */
    public Set<Integer> selectedPositions = new HashSet<>(); //  选中的选项位置
    /**
     * Receives the "key_obj" index after each graded answer that reaches onDataLoaded; it may be
     * null.
     */
    public CampExamPagerFragment.QuestionAnswerListener listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The index is read from the arguments again so the key matches the one initView used. A
        // view recreated later for this index finds nothing under that key unless the question is
        // cached again.
        position = getArguments().getInt("key_obj");
        DataCache.getInstance().remove("key_data" + position);
    }

    @Override
    public AppPresenter createPresenter() {
        // Pairs this view with a TestAnswerRemote. submitAnswer goes through it only when
        // "key_type" is not 6.
        return new AppPresenter<>(this, new TestAnswerRemote());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_exam_question;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvTypeName.setText(question.getTypeName());
        // Shows a one-based position over the total from "key_obj2"; for example, index 4 of 20
        // reads "5 / 20".
        binding.tvIndex.setText((position + 1) + " / " + getArguments().getInt("key_obj2"));

        // 显示题干
        if (TextUtils.isEmpty(question.getParentSubject())) {
            // Without shared material, the subject view holds the stem alone, and both the
            // separate question view and the expand toggle are hidden.
            binding.tvSubject.setText(Html.fromHtml(question.getSubject(), new HtmlImageGetter(binding.tvSubject), new HtmlTagHandler(activity)));
            binding.tvQuestion.setText("");
            binding.tvQuestion.setVisibility(View.GONE);
            binding.tvExpand.setVisibility(View.GONE);
        } else {
            // 显示材料
            binding.tvSubject.setText(Html.fromHtml(question.getParentSubject(), new HtmlImageGetter(binding.tvSubject), new HtmlTagHandler(activity)));
            // 显示题目
            String ss = "<font color='red'>题:</font>" + question.getSubject();
            // The question text gets a red prefix so it stands apart from the material shown in
            // the subject view above it.
            binding.tvQuestion.setText(Html.fromHtml(ss, new HtmlImageGetter(binding.tvQuestion), new HtmlTagHandler(activity)));
            binding.tvQuestion.setVisibility(View.VISIBLE);
        }
        // Because this runs after layout, it can show tvExpand again even after the plain-stem
        // branch hid it, as soon as the laid-out stem turns out to be truncated.
        binding.tvSubject.post(this::refreshExpandButton);

        binding.tvExpand.setOnClickListener(this::toggleExpand);
        // 单选(判断)、多选
        if (ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.SINGLE_CHOSE
                || ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE
                || ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.TRUE_FALSE_TYPE) {
            // Each row renders one option from getOptionUserAnwser. convert reads question and
            // selectedPositions at bind time, so callers change those fields and then notify the
            // adapter to repaint.
            optionAdapter = new BaseQuickAdapter<ExamPagerQuestionOption, BaseViewHolder>(
                    R.layout.item_camp_exam_question_option, question.getOptionUserAnwser()) {
                @Override
                public void convert(BaseViewHolder helper, ExamPagerQuestionOption item) {
                    // For this type, the label is the first character of the option text, and it
                    // is rewritten on every bind.
                    if (ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.TRUE_FALSE_TYPE) {
                        item.setLetter(item.getText().substring(0, 1));
                    }
                    helper.setText(R.id.tvLable, item.getLetter())
                            .setText(R.id.tvText, Html.fromHtml(item.getText(), new HtmlImageGetter(helper.getView(R.id.tvText)),
                                    new HtmlTagHandler(activity)));
                    // 回显
                    if (TextUtils.isEmpty(question.getUserAnwser())) {
                        // Not answered yet: a row is highlighted when its position is in
                        // selectedPositions or its letter occurs in the stored answer string,
                        // which is a substring test.
                        if (selectedPositions.contains(helper.getAbsoluteAdapterPosition())
                                || question.getUserAnwser().contains(item.getLetter())) {
                            // Multiple choice uses its own drawable for each of the ok, normal and
                            // error states; every other type uses the plain set.
                            helper.setBackgroundRes(R.id.tvLable, ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE ? R.drawable.bg_exam_options_mult_ok : R.drawable.bg_exam_options_ok);
                        } else {
                            helper.setBackgroundRes(R.id.tvLable, ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE ? R.drawable.bg_exam_options_mult_normal : R.drawable.bg_exam_options_normal);
                        }
                    } else {
                        // Answered: a picked letter that is in the reference gets the ok style, a
                        // picked letter outside it gets the error style, and all other rows stay
                        // normal. With reference "AC" and answer "AB", A is ok, B is an error and
                        // C and D stay normal.
                        if (question.getRefrenceAnswer().contains(item.getLetter())
                                && question.getUserAnwser().contains(item.getLetter())) {
                            helper.setBackgroundRes(R.id.tvLable, ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE ? R.drawable.bg_exam_options_mult_ok : R.drawable.bg_exam_options_ok);
                        } else if (question.getUserAnwser().contains(item.getLetter())) {
                            helper.setBackgroundRes(R.id.tvLable, ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE ? R.drawable.bg_exam_options_mult_error : R.drawable.bg_exam_options_error);
                            // The label is replaced by a cross; the next bind sets the letter
                            // again first, at the top of convert.
                            helper.setText(R.id.tvLable, "×");
                        } else {
                            helper.setBackgroundRes(R.id.tvLable, ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.MULTIPLE_CHOSE ? R.drawable.bg_exam_options_mult_normal : R.drawable.bg_exam_options_normal);
                        }
                    }
                }
            };
            // 绑定操作事件
            optionAdapter.setOnItemClickListener(this::onOptionClick);
            optionAdapter.bindToRecyclerView(binding.rvOptions);
            binding.rvOptions.setAdapter(optionAdapter);
            binding.rvOptions.setVisibility(View.VISIBLE);
            binding.etAnswer.setVisibility(View.GONE);
            // 是否已答题
            if (question.isSubmit() || getArguments().getBoolean("check_parsing", false)) {
                binding.btnSubmit.setVisibility(View.GONE);
                // 显示用户答案和参考答案
                binding.layoutAnswer.setVisibility(View.VISIBLE);
                // An empty answer is shown as placeholder text instead of a blank.
                String ua = TextUtils.isEmpty(question.getUserAnwser()) ? "未作答" : question.getUserAnwser();
                // 对比答案
                char[] charRefrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
                Arrays.sort(charRefrenceAnswer);
                char[] charUserAnwser = ua.toUpperCase().toCharArray();
                Arrays.sort(charUserAnwser);
                if (!String.valueOf(charRefrenceAnswer).equals(String.valueOf(charUserAnwser))) {
                    ua = "<font color='red'>" + ua + "</font>";
                } else {
                    ua = "<font color='green'>" + ua + "</font>";
                }
                // 显示用户答案和参考答案
                binding.tvUserAnswer.setText(Html.fromHtml(String.format("我的答案: %s", ua), new HtmlImageGetter(binding.tvUserAnswer), new HtmlTagHandler(activity)));
                // 显示正确答案
                binding.tvRightAnswer.setText(Html.fromHtml(String.format("正确答案: <font color='green'>%s</font>", question.getRefrenceAnswer()), new HtmlImageGetter(binding.tvRightAnswer), new HtmlTagHandler(activity)));
                binding.tvRightAnswer.setVisibility(View.VISIBLE);
                // For choice types, the answer shows inside tvUserAnswer itself, so the separate
                // content line is hidden.
                binding.tvUserAnswerContent.setVisibility(View.GONE);
                // 显示答案解析
                binding.layoutAnalysis.setVisibility(View.VISIBLE);
                // The analysis is rendered as HTML with inline images, like the stem.
                binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
            } else {
                // Types 1 and 3 submit on the option click itself, so only the other choice types
                // need the button.
                binding.btnSubmit.setVisibility(question.getType() != 1 && question.getType() != 3 ? View.VISIBLE : View.GONE);
                binding.layoutAnswer.setVisibility(View.GONE);
                binding.layoutAnalysis.setVisibility(View.GONE);
            }
        } else if (ExamPagerQuestion.Type.valueOf(question.getType()) == ExamPagerQuestion.Type.COMPLETION) {
            // 填空
            binding.etAnswer.setVisibility(View.GONE);
            // Before submission, the completion type gets one input row per entry in
            // getOptionUserAnwser, numbered from 1.
            if (!question.isSubmit() && !getArguments().getBoolean("check_parsing", false)) {
                //   动态生成选项
                optionAdapter = new BaseQuickAdapter<ExamPagerQuestionOption, BaseViewHolder>(R.layout.item_camp_exam_question_input,
                        question.getOptionUserAnwser()) {
                            @Override
                            public void convert(BaseViewHolder helper, ExamPagerQuestionOption item) {
                                helper.setText(R.id.tvLable, helper.getAbsoluteAdapterPosition() + 1 + ".");
                            }
                        };
                // Attaching the adapter to the list lets submitAnswer reach each row's input view
                // through getViewByPosition.
                optionAdapter.bindToRecyclerView(binding.rvOptions);
                binding.rvOptions.setAdapter(optionAdapter);
                binding.rvOptions.setVisibility(View.VISIBLE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.layoutAnswer.setVisibility(View.GONE);
                binding.layoutAnalysis.setVisibility(View.GONE);
            } else {
                binding.rvOptions.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
                binding.layoutAnswer.setVisibility(View.VISIBLE);
                binding.tvUserAnswer.setText("您的答案:");
                // No reference answer is shown for completion; only the user's answers and the
                // analysis appear.
                binding.tvRightAnswer.setVisibility(View.GONE);
                // The stored answer joins blanks with "###", so "x###y" is listed as "1.  x" and
                // "2.  y" on separate lines.
                String[] userAnswer = question.getUserAnwser().split("###");
                String ua = "";
                for (int i = 0; i < userAnswer.length; i++) {
                    ua += (i + 1) + ".  " + userAnswer[i] + "\n";
                }
                binding.tvUserAnswerContent.setVisibility(View.VISIBLE);
                binding.tvUserAnswerContent.setText(ua);
                binding.layoutAnalysis.setVisibility(View.VISIBLE);
                binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
            }
        } else {
            // Any other type gets the free-text box before submission and the plain stored answer
            // in review.
            if (!question.isSubmit() && !getArguments().getBoolean("check_parsing", false)) {
                //   显示输入框
                binding.etAnswer.setVisibility(View.VISIBLE);
                binding.rvOptions.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.layoutAnswer.setVisibility(View.GONE);
                binding.layoutAnalysis.setVisibility(View.GONE);
            } else {
                binding.etAnswer.setVisibility(View.GONE);
                binding.rvOptions.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
                binding.layoutAnswer.setVisibility(View.VISIBLE);
                binding.tvUserAnswer.setText("您的答案:");
                binding.tvRightAnswer.setVisibility(View.GONE);
                // Free-text answers are shown as plain text, not rendered as HTML.
                binding.tvUserAnswerContent.setText(question.getUserAnwser());
                binding.layoutAnalysis.setVisibility(View.VISIBLE);
                binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
            }
        }
        // 已作答或检查解析
        if (question.isSubmit() || getArguments().getBoolean("check_parsing", false)) {
            binding.btnSubmit.setVisibility(View.GONE); //  隐藏提交按钮
            binding.layoutAnswer.setVisibility(View.VISIBLE);
            binding.layoutAnalysis.setVisibility(View.VISIBLE);
        }
    }

    private void refreshExpandButton() {
        // The subject counts as truncated when its last line has ellipsized characters.
        // getLayout() must be non-null here, hence the post in initData.
        boolean hasEllipsize = binding.tvSubject.getLayout().getEllipsisCount(binding.tvSubject.getLineCount() - 1) > 0;
        boolean hasMore = binding.tvSubject.getLayout().getEllipsisCount(binding.tvSubject.getLineCount() - 1) > 0;
        if (hasMore || hasEllipsize) {
            binding.tvExpand.setVisibility(View.VISIBLE);
        } else {
            // No ellipsis on the last line means the whole stem already fits, so the toggle stays
            // hidden.
            binding.tvExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the full stem and a truncated one. An ellipsized stem is expanded, which
     * leaves no ellipsis, so the next click takes the else branch and truncates the stem back to
     * 10 lines with an ellipsis at the end.
     */
    private void toggleExpand(View view) {
        boolean hasEllipsize = binding.tvSubject.getLayout().getEllipsisCount(binding.tvSubject.getLineCount() - 1) > 0;
        boolean hasMore = binding.tvSubject.getLayout().getEllipsisCount(binding.tvSubject.getLineCount() - 1) > 0;
        if (hasMore || hasEllipsize) {
            binding.tvSubject.setEllipsize(null);
            binding.tvSubject.setSingleLine(false);
            binding.tvExpand.setText("隐藏部分");
        } else {
            binding.tvSubject.setEllipsize(TextUtils.TruncateAt.END);
            binding.tvSubject.setLines(10);
            binding.tvExpand.setText("显示全部");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The question must already be cached under "key_data" + position before this fragment is
        // shown. initData uses it without a null check.
        position = getArguments().getInt("key_obj");
        question = (ExamPagerQuestion) DataCache.getInstance().get("key_data" + position);
        // The option and input rows need a vertical list layout before any adapter is attached in
        // initData.
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(activity));
        // The button path serves the types whose option click does not submit by itself.
        binding.btnSubmit.setOnClickListener(v -> submitAnswer());
    }

    /**
     * The position parameter is the clicked adapter row; it shadows the page index field of the
     * same name.
     */
    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        // Once a result has been written onto the question, clicks no longer change the selection.
        if (question.isAnwsered()) {
            return;
        }
        // 判断题
        if (question.getType() == 3 && TextUtils.isEmpty(optionAdapter.getItem(position).getLetter())) {
            // A type 3 option with no letter takes its whole text as its letter, so the row has a
            // label that convert can match.
            optionAdapter.getItem(position).setLetter(optionAdapter.getItem(position).getText());
        }
        // 选中或者复选框取消
        if (selectedPositions.contains(position)) {
            // Clicking a chosen row unselects it for every type. For types 1 and 3, the immediate
            // submit that follows then finds no answer and shows the prompt toast.
            selectedPositions.remove(position);
            optionAdapter.notifyItemChanged(position);
        } else if (question.getType() == 1 || question.getType() == 3) {
            // 单选，判断时，点击之后清除之前选中的项，选中当前选项
            if (selectedPositions.size() > 0) {
                // Single-select keeps at most one entry, so the first element is the previous
                // choice; its row is repainted to drop the highlight.
                Integer prePos = selectedPositions.iterator().next();
                selectedPositions.remove(prePos);
                optionAdapter.notifyItemChanged(prePos);
            }
            selectedPositions.add(position);
            optionAdapter.notifyItemChanged(position);
        } else if (question.getType() == 2) {
            // 多选时，选中当前选项
            selectedPositions.add(position);
            // Multiple choice only adds here; a second click on the same row takes the removal
            // branch above.
            optionAdapter.notifyItemChanged(position);
        }

        // 单选或判断可点击立即提交
        if (question.getType() == 1 || question.getType() == 3) {
            // Single-select answers are submitted on each click that changes the selection, with
            // no separate confirm step.
            submitAnswer();
        }
    }


    /**
     * 标记为未作答
     */
    public void markUnanswered() {
        // Records the question locally as submitted with an empty answer, score "0" and marked
        // wrong, with no server call. Unlike onDataLoaded, it neither calls the listener nor
        // posts the event.
        TestAnswer res = new TestAnswer();
        // The answer stays empty, so the comparisons below treat it as differing from any
        // non-empty reference.
        res.setUserAnwser("");
        res.setJudgmentScore("0");
        res.setScore("0");
        res.setViewAnalysis(true);
        res.setMarked(false);
        res.setSubmit(true);
        res.setWrong(true);
        String ua = res.getUserAnwser();
        question.setUserAnwser(res.getUserAnwser()); //  用户提交的答案
        question.setAnwsered(true);                       //  是否已回答
        question.setJudgmentScore(res.getJudgmentScore());//  本题得分
        question.setScore(res.getScore());                //  本题总分
        question.setViewAnalysis(res.isViewAnalysis());//  是否查看过解析
        question.setMarked(res.isMarked());  //  是否已标记
        question.setSubmit(res.isSubmit());  //  是否已提交
        question.setWrong(res.isWrong());    //  本题是否错题
        // 单选、多选和判断
        if (question.getType() == 1
                || question.getType() == 2
                || question.getType() == 3) {
            // Needs optionAdapter, which initData builds for types 1–3, and repaints the
            // rows in their answered state.
            optionAdapter.notifyDataSetChanged();
            // 对比答案
            char[] charRefrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
            Arrays.sort(charRefrenceAnswer);
            // With an empty answer, the sorted strings match only when the reference is empty too,
            // so the answer line is normally red.
            char[] charUserAnwser = ua.toUpperCase().toCharArray();
            Arrays.sort(charUserAnwser);
            if (!String.valueOf(charRefrenceAnswer).equals(String.valueOf(charUserAnwser))) {
                ua = "<font color='red'>" + ua + "</font>";
            } else {
                ua = "<font color='green'>" + ua + "</font>";
            }
            // 显示用户答案和参考答案
            binding.tvUserAnswer.setText(Html.fromHtml(String.format("我的答案: %s", ua), new HtmlImageGetter(binding.tvUserAnswer), new HtmlTagHandler(activity)));
            // 显示正确答案
            binding.tvRightAnswer.setText(Html.fromHtml(String.format("正确答案: <font color='green'>%s</font>", question.getRefrenceAnswer()), new HtmlImageGetter(binding.tvRightAnswer), new HtmlTagHandler(activity)));
            binding.tvUserAnswerContent.setText("");
            binding.tvUserAnswerContent.setVisibility(View.GONE);
        } else if (question.getType() == 4) {
            // 填空
            binding.rvOptions.setVisibility(View.GONE);
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswer.setText("您的答案:");
            binding.tvRightAnswer.setVisibility(View.GONE);
            // Splitting the empty answer yields one empty part, so the list reads "1.  " followed
            // by a line break.
            String[] answers = question.getUserAnwser().split("###");
            String answerText = "";
            for (int i = 0; i < answers.length; i++) {
                answerText += (i + 1) + ".  " + answers[i] + "\n";
            }
            binding.tvUserAnswerContent.setVisibility(View.VISIBLE);
            binding.tvUserAnswerContent.setText(answerText);
        } else if (question.getType() == 5) {
            // 文本作答
            binding.rvOptions.setVisibility(View.GONE);
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswer.setText("您的答案:");
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswerContent.setVisibility(View.VISIBLE);
            binding.tvUserAnswerContent.setText(question.getUserAnwser());

        }
        // These steps run for every type and put the page into review mode.
        binding.etAnswer.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.layoutAnswer.setVisibility(View.VISIBLE);
        binding.layoutAnalysis.setVisibility(View.VISIBLE);
        binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
    }

    public final void submitAnswer() {
        // Stays empty for any type other than 1 to 5, and the empty check below then rejects it.
        String ua = "";
        // 单选、多选和判断
        if (question.getType() == 1
                || question.getType() == 2
                || question.getType() == 3) {
            // The loop variable is an option row and shadows the page index field. Parts are
            // joined in the set's iteration order, not in click order, and type 3 joins option
            // texts instead of letters.
            for (Integer position : selectedPositions) {
                ua = ua + (question.getType() != 3 ? question.getOptionUserAnwser().get(position).getLetter()
                        : question.getOptionUserAnwser().get(position).getText());
            }

        } else if (question.getType() == 4) {
            // 填空
            for (int i = 0; i < optionAdapter.getItemCount(); i++) {
                // Row views come from the adapter attached in initData; the first blank input
                // stops the submit with the prompt toast.
                EditText et = (EditText) optionAdapter.getViewByPosition(i, R.id.etText);
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast(3, "请作答");
                    return;
                }
                // Every part is prefixed with "###" and the leading prefix is cut off below:
                // inputs "x" and "y" give "###x###y", then "x###y".
                ua += "###" + et.getText().toString();
            }
            if (ua.startsWith("###")) {
                ua = ua.substring(3);
            }
        } else if (question.getType() == 5) {
            // 文本作答
            ua = binding.etAnswer.getText().toString().trim();
        }
        // This rejects an empty selection, an empty free-text answer after trimming, blank-free
        // but empty results and unhandled types alike.
        if (TextUtils.isEmpty(ua)) {
            showToast(3, "请作答");
            return;
        }
        // 对比答案，结果未使用
        TextUtils.isEmpty(ua);
        char[] charRefrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
        Arrays.sort(charRefrenceAnswer);
        char[] charUserAnwser = ua.toUpperCase().toCharArray();
        Arrays.sort(charUserAnwser);
        String.valueOf(charRefrenceAnswer).equals(String.valueOf(charUserAnwser));
        // When "key_type" is 6, grading is local: a case-insensitive equality with the reference
        // earns the full question score, otherwise "0". The result goes straight to
        // onDataLoaded with a null page.
        if (getArguments().getInt("key_type", 0) == 6) {
            TestAnswer res = new TestAnswer();
            res.setUserAnwser(ua);
            // Compares whole strings, ignoring only case. Unlike the sorted comparison used for
            // display, letter order matters here.
            boolean isSuccess = ua.equalsIgnoreCase(question.getRefrenceAnswer());
            // Full marks or "0"; this path gives no partial credit.
            res.setJudgmentScore(isSuccess ? question.getScore() : "0");
            res.setScore(question.getScore());
            res.setViewAnalysis(true);
            res.setMarked(true);
            res.setSubmit(true);
            res.setWrong(!isSuccess);
            onDataLoaded(res, null);
        } else {
            // Otherwise the answer goes to the server under the log id passed as "key_data".
            // onDataLoaded is the AnswerView callback for the result.
            JSONObject req = new JSONObject();
            // The log id arrives as a string argument; the request also reports the analysis as
            // viewed.
            req.put("anwserLogId", getArguments().getString("key_data"));
            req.put("questionId", question.getQuestionId());
            req.put("isViewAnalysis", true);
            req.put("userAnwser", ua);
            // Wrapped in SendBase and handed to the presenter; the page stays unchanged until the
            // result arrives.
            presenter.submit(new SendBase<>(req));
        }
    }

    @Override
    public void onDataLoaded(TestAnswer res, Page page) {
        // The result is copied onto the shared question first, so the type branches below and the
        // option rows render the answered state.
        String ua = res.getUserAnwser();
        question.setUserAnwser(res.getUserAnwser());//  用户提交的答案
        question.setAnwsered(true);                 //  是否已回答
        question.setJudgmentScore(res.getJudgmentScore());//  本题得分
        question.setScore(res.getScore());                //  本题总分
        question.setViewAnalysis(res.isViewAnalysis());//  是否查看过解析
        question.setMarked(res.isMarked());   //  是否已标记
        question.setSubmit(res.isSubmit());   //  是否已提交
        question.setWrong(res.isWrong());     //  本题是否错题
        // 单选、多选、判断答题时，返回结果
        if (question.getType() == 1
                || question.getType() == 2
                || question.getType() == 3) {
            // Types 1–3 rely on optionAdapter built in initData.
            optionAdapter.notifyDataSetChanged();
            // 对比答案
            char[] charRefrenceAnswer = question.getRefrenceAnswer().toUpperCase().toCharArray();
            Arrays.sort(charRefrenceAnswer);
            char[] charUserAnwser = ua.toUpperCase().toCharArray();
            Arrays.sort(charUserAnwser);
            if (!String.valueOf(charRefrenceAnswer).equals(String.valueOf(charUserAnwser))) {
                ua = "<font color='red'>" + ua + "</font>";
            } else {
                ua = "<font color='green'>" + ua + "</font>";
            }
            // 显示用户答案和参考答案
            binding.tvUserAnswer.setText(Html.fromHtml(String.format("我的答案: %s", ua), new HtmlImageGetter(binding.tvUserAnswer), new HtmlTagHandler(activity)));
            // 显示正确答案
            binding.tvRightAnswer.setText(Html.fromHtml(String.format("正确答案: <font color='green'>%s</font>", question.getRefrenceAnswer()), new HtmlImageGetter(binding.tvRightAnswer), new HtmlTagHandler(activity)));
            binding.tvUserAnswerContent.setText("");
            binding.tvUserAnswerContent.setVisibility(View.GONE);
        } else if (question.getType() == 4) {
            // 填空
            binding.rvOptions.setVisibility(View.GONE);
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswer.setText("您的答案:");
            binding.tvRightAnswer.setVisibility(View.GONE);
            // The list is rebuilt from the returned answer, split on "###" just as it was joined
            // in submitAnswer.
            String[] answers = question.getUserAnwser().split("###");
            String answerText = "";
            for (int i = 0; i < answers.length; i++) {
                answerText += (i + 1) + ".  " + answers[i] + "\n";
            }
            binding.tvUserAnswerContent.setVisibility(View.VISIBLE);
            binding.tvUserAnswerContent.setText(answerText);
        } else if (question.getType() == 5) {
            // 文本作答
            binding.rvOptions.setVisibility(View.GONE);
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswer.setText("您的答案:");
            binding.tvRightAnswer.setVisibility(View.GONE);
            binding.tvUserAnswerContent.setVisibility(View.VISIBLE);
            binding.tvUserAnswerContent.setText(question.getUserAnwser());

        }
        // These steps run for every type, so the input box and submit button are gone after any
        // graded answer.
        binding.etAnswer.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.layoutAnswer.setVisibility(View.VISIBLE);
        binding.layoutAnalysis.setVisibility(View.VISIBLE);
        binding.tvAnalysis.setText(Html.fromHtml(question.getAnalysis(), new HtmlImageGetter(binding.tvAnalysis), new HtmlTagHandler(activity)));
        if (listener != null) {
            // The index passed is "key_obj", the same value initView stored in position.
            listener.onQuestionAnswered(getArguments().getInt("key_obj"));
        }
        // Posts code 4097 with true on the app event bus after every graded answer, including a
        // locally graded one.
        EventBus.getInstance().post(4097, true);
    }

    public void setListener(CampExamPagerFragment.QuestionAnswerListener listener) {
        // Only onDataLoaded reads this; if it is not set before an answer is graded, that
        // notification is skipped.
        this.listener = listener;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
