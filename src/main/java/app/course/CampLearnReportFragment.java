/*
 * Builds a learning report for one camp exam. onAttach reads the exam and task ids from the
 * arguments, and initData sends two presenter requests with the exam id. The presenter answers
 * through the ExamPagerView callbacks: showAnswerAnalysis fills the summary counters, and
 * showExamPager lays the questions out as a seven-column answer sheet grouped by type. Tapping a
 * question, or the analysis button, opens an exam pager in parsing mode, or reuses one the
 * activity already holds. The share button sends the camp page to WeChat as a mini program.
 */
package app.course;

import app.callback.ExamPagerView;
import app.callback.SendBaseCallback;
import app.presenter.CampReportPresenterImpl;
import app.ui.adapter.QuestionAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.CampTaskContent;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentCampLearnReportBinding;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CampLearnReportFragment extends BaseFragment<FragmentCampLearnReportBinding, SendBaseCallback> implements ExamPagerView {
    /**
     * Created in showExamPager and replaced on each call; getSpanSize and onQuestionClick read it,
     * so both depend on a pager having arrived.
     */
    public QuestionAdapter questionAdapter;
    /**
     * Last pager passed to showExamPager; onQuestionClick takes the exam name and id from it when
     * it builds a new pager fragment.
     */
    public ExamPager examPager;
    /**
     * examId and taskId come from the arguments in onAttach; examId keys both report requests, and
     * taskId is passed on to the pager opened from a question.
     */
    public String examId;
    public String taskId;

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.fragment_camp_learn_report;
    }

    @Override
    public String getTitle() {
        return "学习报告";
    }

    @Override
    public SendBaseCallback createPresenter() {
        return new CampReportPresenterImpl(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The two requests carry the same exam id in different shapes: the answers request sends
        // the bare string, and the analysis request sends a JSON object under the key examId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("examId", examId);
        presenter.loadExamAnswers(new SendBase<>(examId));
        presenter.loadAnswerAnalysis(new SendBase<>(jsonObject));
    }

    /**
     * With the seven-column grid set in showExamPager, a header at any position returns 7 and
     * fills a whole row, so each question group starts on a fresh row; a question cell returns 1
     * and takes one seventh.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // section headers (view type 10) span the whole row of 7 cells
        return questionAdapter.getItemViewType(position) == 10 ? 7 : 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        binding.btnViewAnalysis.setOnClickListener(view -> {
            // An existing pager fragment is shown as it is. A new one is built from the activity's
            // task content, not from examPager, so this button does not depend on showExamPager
            // having run.
            if (((ActivityCamp) getActivity()).hasFragment(CampExamPagerFragment.class.getCanonicalName())) {
                ((ActivityApp) getActivity()).showFragment(CampExamPagerFragment.class.getCanonicalName());
            } else {
                CampExamPagerFragment f = new CampExamPagerFragment();
                Bundle b = new Bundle();
                CampTaskContent content = ((ActivityCamp) getActivity()).getTaskContent();
                // key_data is the lesson exam id, key_obj the task content id and key_obj2 the
                // study time narrowed to an int; key_bool and check_parsing are true and key_type
                // is fixed at 8.
                b.putString("key_title", content.getLessonExamName());
                b.putString("key_data", content.getLessonExamId());
                b.putBoolean("key_bool", true);
                b.putString("key_obj", content.getId());
                b.putInt("key_obj2", content.getStudyTime().intValue());
                b.putBoolean("check_parsing", true);
                b.putInt("key_type", 8);
                f.setArguments(b);
                // The primary action does nothing; the secondary action pops the activity's
                // fragment stack.
                f.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                    @Override
                    public void onPrimaryAction() {
                    }

                    @Override
                    public void onSecondaryAction() {
                        ((ActivityApp) getActivity()).popFragment();
                    }
                });
                ((ActivityCamp) getActivity()).addFragment(CampLearnReportFragment.this, f);
            }
        });

        binding.btnShare.setOnClickListener(view -> {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            final Platform.ShareParams sp = new Platform.ShareParams();
            sp.setWxUserName("gh_xxxxxxxxxxxx");
            // The mini program path carries the camp id from the activity; for a camp id of 42 it
            // reads pages/train?id=42&shareType=1.
            String url = String.format("pages/train?id=%s&shareType=1", ((ActivityCamp) getActivity()).getCampInfo().getId());
            sp.setWxPath(url);
            sp.setTitle("学习报告");
            // Text, image and link all come from string resources, so every report shares the same
            // card apart from the path.
            sp.setText(getString(R.string.app_intro));
            sp.setImageUrl(getString(R.string.app_icon));
            sp.setUrl(getString(R.string.app_url));
            // share as a WeChat mini program
            sp.setShareType(11);
            sp.setWxMiniProgramType(0);
            sp.setWxWithShareTicket(true);
            wechat.hasShareCallback();

            // The listener is registered before share() is called, so the result of this share
            // reaches the toasts below.
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    showToast("已分享");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    throwable.printStackTrace();
                    showToast("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showToast("取消分享");
                }
            });
            wechat.share(sp);

        });
    }

    @Override
    public void onAttach(Context context) {
        // Fragment lifecycle calls onAttach before onCreate and view creation, so these ids are in
        // place when the report requests and the click handlers read them. Both keys must be in
        // the arguments bundle given when the fragment is created.
        taskId = getArguments().getString("key_obj");
        examId = getArguments().getString("key_data");
        super.onAttach(context);
    }

    /**
     * Only question cells act. If a pager fragment is already held, the stack is popped and that
     * pager jumps to the tapped question's index. Otherwise a new pager is opened at that index.
     */
    private void onQuestionClick(BaseQuickAdapter adapter, View view, int position) {
        // question cells have view type 20
        if (adapter.getItemViewType(position) == 20) {
            // At a type-20 position the item is a question wrapper built in showExamPager, so the
            // cast matches.
            ChatMessageWrapper<ExamPagerQuestion> question = (ChatMessageWrapper<ExamPagerQuestion>) questionAdapter.getItem(position);
            if (((ActivityCamp) getActivity()).hasFragment(CampExamPagerFragment.class.getCanonicalName())) {
                ((ActivityCamp) getActivity()).popFragment();
                ((CampExamPagerFragment) ((ActivityCamp) getActivity()).findFragment(CampExamPagerFragment.class.getCanonicalName())).jumpToQuestion(question.getData().getPosition());
            } else {
                CampExamPagerFragment f = new CampExamPagerFragment();
                Bundle b = new Bundle();
                b.putString("key_title", examPager.getExaminationName());
                // Appending an empty string turns the examination id into text for key_data.
                b.putString("key_data", examPager.getExaminationId() + "");
                b.putString("key_obj", taskId);
                // key_obj2 and key_type are copied from this fragment's own arguments. If this
                // report was opened with key_type 8, the pager also gets 8, and a missing key
                // gives 0.
                b.putInt("key_obj2", getArguments().getInt("key_obj2"));
                b.putBoolean("key_bool", true);
                b.putInt("key_type", getArguments().getInt("key_type"));
                b.putInt("key_index", question.getData().getPosition());
                b.putBoolean("check_parsing", true);
                f.setArguments(b);
                f.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                    @Override
                    public void onPrimaryAction() {
                    }

                    @Override
                    public void onSecondaryAction() {
                        ((ActivityCamp) getActivity()).popFragment();
                    }
                });
                ((ActivityApp) getActivity()).addFragment(CampLearnReportFragment.this, f);
            }
        }
    }

    @Override
    public void showAnswerAnalysis(CampTestPagerAnswerResultAnalysis analysis) {
        binding.tvRanking.setText(analysis.getGlobalRanking() + "");
        binding.tvAccuracy.setText(analysis.getAccuracyRate() + "");
        // The study time from key_obj2 is treated as seconds and cut to whole hours by integer
        // division: 5400 shows 1, 3599 shows 0, and a missing key shows 0.
        binding.tvStudyHours.setText(getArguments().getInt("key_obj2", 0)/3600 + "");
        binding.tvTotalCount.setText(analysis.getTotalCount() + "");
        binding.tvRightCount.setText(analysis.getRightCount() + "");
        // The wrong count is answered minus right, so unanswered questions are left out. With 20
        // total, 15 answered and 12 right, this shows 3.
        binding.tvWrongCount.setText((analysis.getAnwserCount() - analysis.getRightCount()) + "");
    }

    /**
     * Groups adjacent questions with the same type name into one chapter. A type that reappears
     * after a different one starts a new chapter. A pager without questions gives no chapter.
     */
    @Override
    public void showExamPager(ExamPager pager) {
        examPager = pager;
        // current and items hold the open chapter. Opening a new chapter first gives the previous
        // one its list, and the final group is closed after the loop. With types A, A, B, this
        // gives chapter A with questions 0 and 1 and chapter B with question 2.
        List<ChapterItem<ExamPagerQuestion, ChatMessageWrapper<ExamPagerQuestion>>> chapterItems = new ArrayList<>();
        ChapterItem<ExamPagerQuestion, ChatMessageWrapper<ExamPagerQuestion>> current = null;
        List<ChatMessageWrapper<ExamPagerQuestion>> items = null;
        for (int i = 0; i < examPager.getItems().size(); i++) {
            ExamPagerQuestion question = examPager.getItems().get(i);
            if(i == 0 || !question.getTypeName().equals(examPager.getItems().get(i - 1).getTypeName())){
                // subItem
                if(i > 0){
                    current.setSubItems(items);
                }

                current = new ChapterItem<>();
                current.setTitle(question.getTypeName());
                chapterItems.add(current);
                items = new ArrayList<>();
            }
            // The position is the index in the whole pager, not within the chapter, so the first B
            // question above gets 2; onQuestionClick passes this index on as key_index or to
            // jumpToQuestion.
            question.setPosition(i);
            items.add(new ChatMessageWrapper<>(question));

        }
        // With no questions, current stays null and the adapter gets an empty chapter list.
        if (current != null) current.setSubItems(items);
        questionAdapter = new QuestionAdapter(chapterItems);
        questionAdapter.setSpanSizeLookup(this::getSpanSize);
        // The seven columns must match the 7 returned by getSpanSize for headers.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        questionAdapter.setOnItemClickListener(this::onQuestionClick);
        binding.recyclerView.setAdapter(questionAdapter);
        // Expanding after setAdapter lists each chapter's question cells under its header.
        questionAdapter.expandAll();
    }
}
