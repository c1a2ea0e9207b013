/*
 * Shows an exam paper as a swipeable pager of per-question fragments, with an answer-card popup
 * that groups questions by type, and submits the paper through the presenter. Loading starts on
 * the first resume via examApi (startExam, or startKnowledgeExam when key_type is 6), and the
 * presenter calls back onExamLoaded, which stores the pager, builds the page adapter and offers to
 * resume. Question fragments read their question from DataCache under "key_data" plus the index
 * and report answers through answerListener, which refreshes the answer-card cell and may prompt
 * to submit. After submission, onCommitResult opens a report, a dialog or the action listener
 * depending on key_type, while the key_bool and check_parsing arguments decide which buttons show
 * and whether the paper is in review mode.
 */
package app.course;

import base.BaseFragment;
import callback.CampExamPagerView;
import callback.ExamPresenter;
import presenter.CampExamPagerPresenter;
import prompt.PromptDialog;
import app.ui.KnowledgeGraspDialog;
import fa.ChapterItem;
import fa.ChatMessageWrapper;
import app.ui.adapter.QuestionAdapter;
import util.DataCache;
import util.DialogUtils;
import bus.EventBus;
import user.UserManager;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentCampExamPagerBinding;
import databinding.PwCampTestPagerAnswerCardBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CampExamPagerFragment extends BaseFragment<FragmentCampExamPagerBinding, ExamPresenter> implements CampExamPagerView {
    /**
     * Passed to every question fragment in createFragment; position is the question's index in
     * pager.getItems().
     */
    public QuestionAnswerListener answerListener = new QuestionAnswerListener() {
        @Override
        public void onQuestionAnswered(int position) {
            // The card is built lazily by createAnswerCard, so before the popup is first opened
            // there is no cell to refresh.
            if (answerCardAdapter != null) {
                //在答题卡中找到该试题的位置
                int index = position;
                // Header rows come before questions in the card, so question p sits at adapter
                // index p+1 or later; the search starts at p+1 and stops at the first question
                // cell (view type 20) whose stored position equals p. Example: types A,A,B gives
                // header, q0, q1, header, q2, so q2 is at index 4.
                do {
                    index++;
                } while (answerCardAdapter.getItemViewType(index) != 20 || ((ExamPagerQuestion) ((ChatMessageWrapper) answerCardAdapter.getItem(index)).getData()).getPosition() != position);
                answerCardAdapter.notifyItemChanged(index);

            }

            //是否全部做完
            boolean finished = true;
            // Stops at the first item not yet submitted, so finished stays true only if every item
            // reports isSubmit.
            for (int i = 0; i < pager.getItems().size(); i++) {
                finished = pager.getItems().get(i).isSubmit();
                if (!finished) {
                    break;
                }
            }

            if (finished) {
                // The submit prompt appears only when key_bool is set, which is also the case in
                // which the submit button is shown.
                if (getArguments().getBoolean("key_bool", false)) {
                    DialogUtils.create(getActivity(), 0, false).setTitleText("已做完所有试题,是否交卷?")
                            .setCancelText("取消").setConfirmText("交卷").setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                        submitFromListener(CampExamPagerFragment.this);
                    }).show();
                }
            }
        }
    };

    /**
     * Null until the answer card is first opened, and reset to null by onExamLoaded so the card is
     * rebuilt for a new paper.
     */
    public QuestionAdapter answerCardAdapter;

    /**
     * 试卷ID
     */
    public String examId;
    /**
     * Set by onExamLoaded; methods that read pager.getItems() depend on a paper having been loaded
     * first.
     */
    public ExamPager pager;
    public FragmentStateAdapter pagerAdapter;

    public String title;
    public PopupWindow answerCardPopup;
    /**
     * True until onResume has issued the first load request, so later resumes do not reload the
     * paper.
     */
    public boolean needsLoad = true;
    /**
     * Index of the page after the last answered question, computed in onExamLoaded and used to
     * resume.
     */
    public int resumePosition = 0;

    public int examType = -1;
    /**
     * Optional receiver for key_type 7 flows; when null those flows pop the fragment instead.
     */
    public ExamActionListener actionListener;
    public ExamPresenter examApi;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_exam_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Event 4097 carrying true moves the pager one page forward; on the last page it stays
        // there, e.g. with 5 pages and current 4 the pager stays on 4.
        EventBus.getInstance().toObservable(4097, Boolean.class).compose(bindToLifecycle()).subscribe(arg -> {
            if (arg) {
                //加载下一页
                int itemCount = pagerAdapter.getItemCount();
                int currentItem = binding.questionPager.getCurrentItem();
                if (currentItem < itemCount - 1) {
                    currentItem++;
                } else {
                    currentItem = itemCount - 1;
                }
                binding.questionPager.setCurrentItem(currentItem);
            }
        });
    }

    /**
     * Reloads the paper from scratch: a restart request for regular exams, or a fresh knowledge
     * exam (knowledgeId from key_data) for key_type 6.
     */
    public void restartExam() {
        if (getArguments().getInt("key_type", 0) != 6) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("examId", examId);
            object.put("restart", true);
            object.put("outputStyle", 0);
            object.put("userId", UserManager.getLoginData().getId());
            object.put("taskId", getArguments().getString("key_obj"));
            examApi.startExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
        } else {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("knowledgeId", getArguments().getString("key_data"));
            examApi.startKnowledgeExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.answerCardButton.setOnClickListener(v -> {
            // The popup is created on the first tap and reused until onExamLoaded clears it.
            if (answerCardPopup == null) {
                createAnswerCard();
            }

            if (!answerCardPopup.isShowing()) {
                answerCardPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        });

        // Marking unanswered questions is offered only when key_bool is false.
        binding.markUnansweredButton.setVisibility(getArguments().getBoolean("key_bool", false) ? View.GONE : View.VISIBLE);
        // FragmentStateAdapter tags each child fragment "f" plus its item id, and getItemId below
        // returns the position, so this tag finds the page currently shown.
        binding.markUnansweredButton.setOnClickListener(v -> {
            ((ExamQuestionFragment) getChildFragmentManager().findFragmentByTag("f" + binding.questionPager.getCurrentItem())).markUnanswered();

        });

        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.extraButton.setOnClickListener(this::onExtraClick);
    }

    private void onSubmitClick(View v) {
        //是否全部做完
        boolean finished = false;
        // Starts false and ends true only if every item is answered; the loop breaks at the first
        // unanswered one, and any unanswered question leads to a confirm dialog instead of
        // submitting at once.
        for (int i = 0; i < pager.getItems().size(); i++) {
            finished = pager.getItems().get(i).isAnwsered();
            if (!finished) {
                break;
            }
        }

        if (finished) {
            submitExam();
        } else {
            DialogUtils.create(getActivity(), 3, false).setTitleText("有题目未作答,是否确认交卷?")
                    .setCancelText("取消").setConfirmText("确定").setConfirmClickListener(dialog -> {
                dialog.dismiss();
                submitExam();
            }).show();
        }
    }

    private void onExtraClick(View v) {
        if (actionListener != null) {
            actionListener.onSecondaryAction();
        }
    }

    @Override
    public ExamPresenter createPresenter() {
        // Keeps the presenter in examApi so the load and submit requests can use it.
        return examApi = new CampExamPagerPresenter(this);
    }

    @Override
    public void onError(Throwable e) {
        binding.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExamLoaded(ExamPager pager) {
        binding.loadingView.setVisibility(View.VISIBLE);
        resumePosition = 0;
        // The answer card is built again for this pager when next opened.
        answerCardAdapter = null;
        answerCardPopup = null;


        this.pager = pager;
        // The submit button shows in answering mode (key_bool without check_parsing), the extra
        // button in review mode (key_bool with check_parsing).
        binding.submitButton.setVisibility(getArguments().getBoolean("key_bool") && !getArguments().getBoolean("check_parsing") ? View.VISIBLE : View.GONE);
        binding.extraButton.setVisibility(getArguments().getBoolean("key_bool") && getArguments().getBoolean("check_parsing") ? View.VISIBLE : View.GONE);

        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                ExamQuestionFragment fragment = new ExamQuestionFragment();
                ExamPagerQuestion question = pager.getItems().get(position);
                // Visibility follows the question of the page being created, and only when
                // key_bool is false and that question is unanswered.
                binding.markUnansweredButton.setVisibility((!getArguments().getBoolean("key_bool") && !question.isAnwsered()) ? View.VISIBLE : View.GONE);
                // Each question is handed to its fragment through DataCache rather than the
                // bundle; onDestroy removes these entries by the same key.
                DataCache.getInstance().put("key_data" + position, question);

                Bundle arguments = new Bundle();
                arguments.putInt("key_obj", position);
                arguments.putInt("key_obj2", pager.getItems().size());
                // Children receive the answer log id under key_data, whereas this fragment's own
                // key_data holds the exam or knowledge id.
                arguments.putString("key_data", pager.getAnwserLogId());
                arguments.putInt("key_type", getArguments().getInt("key_type", 0));
                arguments.putBoolean("check_parsing", getArguments().getBoolean("check_parsing", false));
                fragment.setListener(answerListener);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return pager.getItems().size();
            }
            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }
        };

        binding.questionPager.setAdapter(pagerAdapter);

        // Ends with the index after the last answered question; e.g. with answers on questions 0
        // and 2 of 5, resumePosition is 3. If the final question is answered, the value equals the
        // count and ViewPager2 clamps it to the last page.
        for (int i = 0; i < pager.getItems().size(); i++) {
            ExamPagerQuestion pagerQuestion = pager.getItems().get(i);
            if (pagerQuestion.isAnwsered()) {
                resumePosition = i + 1;
            }
        }

        // In review mode the pager opens on key_index instead of offering to resume.
        if (!getArguments().getBoolean("check_parsing", false)) {
            if (resumePosition > 0) {
                // Without key_bool the user chooses between continuing and restarting; with it the
                // pager resumes directly after a toast.
                if (!getArguments().getBoolean("key_bool")) {
                    DialogUtils.create(getActivity(), 0, false).setTitleText("是否继续做题?")
                            .setCancelText("重新做题").setConfirmText("继续做题").setCancelClickListener(dialog -> {
                        sendRestartExam(dialog);
                    }).setConfirmClickListener(dialog -> {
                        resumeAtLastQuestion(dialog);
                    }).show();
                } else {
                    showToast("继续上次做题");
                    binding.questionPager.setCurrentItem(resumePosition);
                }
            }
        } else {
            binding.questionPager.setCurrentItem(getArguments().getInt("key_index", 0));
        }

    }

    private void resumeAtLastQuestion(PromptDialog dialog) {
        dialog.dismiss();
        binding.questionPager.setCurrentItem(resumePosition);
    }

    /**
     * Sends a restart request for the exam named by key_data; the result comes back through
     * onExamLoaded, which resets the pager.
     */
    private void sendRestartExam(PromptDialog dialog) {
        dialog.dismiss();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("examId", getArguments().getString("key_data"));
        object.put("restart", true);
        object.put("outputStyle", 0);
        object.put("userId", UserManager.getLoginData().getId());
        object.put("taskId", getArguments().getString("key_obj"));
        examApi.startExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
    }

    @Override
    public void onPresenterMessage(String message) {
        // Any presenter message is forwarded as event 4099 with true, without its text.
        EventBus.getInstance().post(4099, Boolean.TRUE);
    }

    @Override
    public void onAttach(Context context) {
        // Arguments are read before super.onAttach, so the fragment must be given its arguments
        // before it is attached.
        title = getArguments().getString("key_title");
        examId = getArguments().getString("key_data");
        examType = getArguments().getInt("key_type");
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除试卷数据
        if (pager != null) {
            // Removes exactly the keys that createFragment may have stored, one per question
            // index.
            for (int i = 0; i < pager.getItems().size(); i++) {
                DataCache.getInstance().remove("key_data" + i);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart flag comes from try_again, so a retry opened from elsewhere starts a fresh
        // attempt on this first load.
        if (needsLoad) {
            if (getArguments().getInt("key_type", 0) != 6) {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("examId", examId);
                object.put("restart", getArguments().getBoolean("try_again", false));
                object.put("outputStyle", 0);
                object.put("userId", UserManager.getLoginData().getId());
                object.put("taskId", getArguments().getString("key_obj"));
                examApi.startExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
            } else {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("knowledgeId", getArguments().getString("key_data"));
                examApi.startKnowledgeExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
            }

            needsLoad = false;
        }
    }

    @Override
    public String getTitle() {
        // key_type 7 returns no title; every other type uses key_title read in onAttach.
        if (getArguments().getInt("key_type", 0) == 7) {
            return null;
        } else {
            return title;
        }

    }


    public void jumpToQuestion(int position) {
        // Clamps the target into 0 to size minus 1; e.g. -3 becomes 0 and 12 with 10 questions
        // becomes 9.
        if (position < 1) {
            position = 0;
        }

        if (position > pager.getItems().size() - 1) {
            position = pager.getItems().size() - 1;
        }
        // The page is notified as changed before the pager moves to it.
        pagerAdapter.notifyItemChanged(position);
        binding.questionPager.setCurrentItem(position);
    }

    @Override
    public void onCommitResult(ExamTestPagerCommitResult result) {
        // Event 4101 carries the exam id to listeners once the server accepts the paper.
        EventBus.getInstance().post(4101, examId);
        binding.submitButton.setVisibility(View.GONE);
        // key_type 5 replaces this screen with a term report built from the camp activity's term
        // id.
        if (getArguments().getInt("key_type") == 5) {
            ((ActivityApp) getActivity()).popFragment();
            CampTestReportFragment fragment = new CampTestReportFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_data", "" + ((ActivityCamp) getActivity()).getTerm().getId());
            fragment.setArguments(bundle);
            ((ActivityApp) getActivity()).pushFragment(null, fragment);
        } else if (getArguments().getInt("key_type") == 6) {
            KnowledgeGraspDialog dialog = new KnowledgeGraspDialog(context, com.quaberio.kjjl.R.style.alert_dialog);

            pager.setSubmit(true);
            // Passes only above 60 percent here, while the local score in submitExam passes at
            // exactly 60.
            boolean pass = result.getCorrectRate() > 60d;
            dialog.setData(pass, result.getQuestionRightCount(), result.getQuestionTotalCount(), "" + result.getCorrectRate(), this::onAnalysisOrRepeatClick);
            dialog.show();
        } else if (getArguments().getInt("key_type") == 7) {
            if (actionListener != null) {
                actionListener.onPrimaryAction();
            } else {
                ((ActivityApp) getActivity()).popFragment();
            }
        } else {
            ((ActivityApp) getActivity()).popFragment();
            // Other types replace this screen with an exam report that receives the same
            // arguments.
            CampExamReportFragment fragment = new CampExamReportFragment();
            fragment.setArguments(getArguments());
            ((ActivityApp) getActivity()).pushFragment(null, fragment);
        }
    }

    private void onAnalysisOrRepeatClick(View v) {
        // Analysis returns to the first question; repeat reloads the knowledge exam.
        if (v.getId() == R.id.btnAnalysis) {
            binding.questionPager.setCurrentItem(0);
        } else if (v.getId() == R.id.btnRepet) {
            restartExam();
        }
    }

    public static void submitFromListener(CampExamPagerFragment fragment) {
        fragment.submitExam();
    }

    /**
     * Builds the popup once per loaded paper; callers must have a paper loaded because it reads
     * pager directly.
     */
    public final void createAnswerCard() {
        PwCampTestPagerAnswerCardBinding cardBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pw_camp_test_pager_answer_card, null, false);
        cardBinding.closeButton.setOnClickListener(this::dismissAnswerCard);
        List data = new ArrayList<>();
        ChapterItem chapterItem = null;
        List<ChatMessageWrapper> wrappers = null;
        // Consecutive questions with the same typeName share one chapter. If a type recurs later,
        // it starts a new chapter. The last chapter, if any, is closed after the loop.
        for (int i = 0; i < pager.getItems().size(); i++) {
            ExamPagerQuestion pagerQuestion = pager.getItems().get(i);
            if (i == 0 || !pagerQuestion.getTypeName().equals(pager.getItems().get(i - 1).getTypeName())) {
                if (i > 0) {
                    // Closes the previous chapter before a new one starts; at i == 0 there is none
                    // to close.
                    chapterItem.setSubItems(wrappers);
                }
                chapterItem = new ChapterItem();
                chapterItem.setTitle(pagerQuestion.getTypeName());
                data.add(chapterItem);
                wrappers = new ArrayList<>();
            }
            // Stores the pager index on the question so card clicks and answerListener can map
            // cells back to pages.
            pagerQuestion.setPosition(i);
            wrappers.add(new ChatMessageWrapper(pagerQuestion));
        }

        if (chapterItem != null) chapterItem.setSubItems(wrappers);

        answerCardAdapter = new QuestionAdapter(data);
        answerCardAdapter.setSpanSizeLookup(this::answerCardSpanSize);

        // Seven columns: headers (view type 10) span the full row via answerCardSpanSize and
        // question cells take one column each.
        cardBinding.answerCardList.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        answerCardAdapter.setOnItemClickListener(this::onAnswerCardItemClick);
        cardBinding.answerCardList.setAdapter(answerCardAdapter);
        // Expanding shows every chapter's question cells under its header, which the index search
        // in answerListener relies on.
        answerCardAdapter.expandAll();

        // Full-screen and focusable, so the popup takes input while open.
        answerCardPopup = new PopupWindow(cardBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        answerCardPopup.setAnimationStyle(com.quaberio.kjjl.R.anim.page_from_bottom);
        answerCardPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    private void onAnswerCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only question cells (view type 20) navigate; taps on chapter headers are ignored.
        if (adapter.getItemViewType(position) == 20) {
            answerCardPopup.dismiss();
            ChatMessageWrapper chatMessageWrapper = (ChatMessageWrapper) answerCardAdapter.getItem(position);
            answerCardPopup.dismiss();
            binding.questionPager.setCurrentItem(((ExamPagerQuestion) chatMessageWrapper.getData()).getPosition());
        }
    }

    private int answerCardSpanSize(GridLayoutManager manager, int position) {
        return answerCardAdapter.getItemViewType(position) == 10 ? 7 : 1;
    }

    private void dismissAnswerCard(View view) {
        answerCardPopup.dismiss();
    }


    /**
     * key_type 6 scores locally and records pass or fail; key_type 7 in review mode leaves through
     * the action listener; the rest send the answer log for server scoring.
     */
    public final void submitExam() {
        if (getArguments().getInt("key_type", 0) == 6) {
            // In review mode the button reads "do again", so this branch leaves review and reloads
            // the paper.
            if (getArguments().getBoolean("check_parsing")) {
                getArguments().putBoolean("check_parsing", false);
                restartExam();
                binding.submitButton.setText("交卷");
            } else {
                //计算成绩
                int count = 0;
                for (int i = 0; i < pager.getItems().size(); i++) {
                    //已作答并正确
                    if (pager.getItems().get(i).isAnwsered() && !pager.getItems().get(i).isWrong()) {
                        count++;
                    }
                }
                //求百分比
                BigDecimal rate = new BigDecimal(count).divide(new BigDecimal(pager.getItems().size()), 4, RoundingMode.HALF_UP);
                BigDecimal percent = rate.multiply(new BigDecimal(100));

                KnowledgeGraspDialog dialog = new KnowledgeGraspDialog(context, com.quaberio.kjjl.R.style.alert_dialog);

                pager.setSubmit(true);
                boolean pass = percent.compareTo(new BigDecimal(60)) >= 0;

                dialog.setData(pass, count, pager.getItems().size(), percent.stripTrailingZeros().toPlainString(), this::onResultActionClick);
                dialog.show();

                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("knowledgeId", getArguments().getString("key_data"));
                object.put("taskId", getArguments().getString("key_obj"));
                // Status 1 means the 60 percent threshold was reached, using the same comparison
                // as pass.
                object.put("status", percent.compareTo(new BigDecimal(60)) >= 0 ? 1 : 0);

                examApi.submitKnowledgeResult(new SendBase<>(object));
            }
        } else if (getArguments().getInt("key_type", 0) == 7) {
            if (getArguments().getBoolean("check_parsing", false)) {
                if (actionListener != null) {
                    actionListener.onSecondaryAction();
                } else {
                    ((ActivityApp) getActivity()).popFragment();
                }
            } else {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                // The answer log id from the loaded pager identifies the saved answers to score.
                object.put("anwserLogId", pager.getAnwserLogId());
                object.put("taskId", getArguments().getString("key_obj"));
                object.put("termId", ((ActivityCamp) getActivity()).getTerm().getId());
                examApi.submitExamResult(new SendBase<com.alibaba.fastjson.JSONObject>(object));
            }
        } else {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("anwserLogId", pager.getAnwserLogId());
            object.put("taskId", getArguments().getString("key_obj"));
            object.put("termId", ((ActivityCamp) getActivity()).getTerm().getId());

            examApi.submitExamResult(new SendBase<com.alibaba.fastjson.JSONObject>(object));
        }
    }

    /**
     * The mode is written back into the arguments bundle so submitExam and newly created question
     * pages read the current state.
     */
    private void onResultActionClick(View v) {
        if (v.getId() == R.id.btnAnalysis) {
            getArguments().putBoolean("check_parsing", true);
            binding.questionPager.setCurrentItem(0);
            binding.submitButton.setText("再做一遍");
        } else if (v.getId() == R.id.btnRepet) {
            getArguments().putBoolean("check_parsing", false);
            restartExam();
            binding.submitButton.setText("交卷");
        }
    }

    /** Loads the paper again, keeping the answers. */
    public void refreshExam() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("examId", examId);
        object.put("restart", false);
        object.put("outputStyle", 0);
        object.put("userId", UserManager.getLoginData().getId());
        object.put("taskId", getArguments().getString("key_obj"));
        examApi.startExam(new SendBase<com.alibaba.fastjson.JSONObject>(object));
    }

    public void setActionListener(ExamActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Lets a host handle the key_type 7 flows: primary after a successful commit, secondary from
     * the extra button or on review exit.
     */
    public interface ExamActionListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public interface QuestionAnswerListener {
        void onQuestionAnswered(int position);
    }

}
