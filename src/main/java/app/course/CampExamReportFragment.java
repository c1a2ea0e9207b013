/*
 * Shows the result report for one camp exam: ranking, accuracy, study time and right or wrong
 * counts from the answer analysis, plus a seven-column grid of every question grouped by question
 * type. The exam id comes from the arguments in onAttach. Both onResume and onHiddenChanged (when
 * shown) ask the presenter for the answers and the analysis, which come back through showExamPager
 * and showAnswerAnalysis. A host can set clickListener and itemClickListener before the view is
 * built to handle the buttons and question taps itself. Otherwise each one opens a
 * CampExamPagerFragment with a copy of this fragment's arguments plus a mode flag.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.callback.ExamPagerView;
import app.callback.SendBaseCallback;

import app.presenter.CampReportPresenterImpl;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.SendBase;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.QuestionAdapter;

import databinding.FragmentCampExamReportBinding;

/**
 * 考试结果
 */

public class CampExamReportFragment extends BaseFragment<FragmentCampExamReportBinding, SendBaseCallback> implements ExamPagerView {


    /**
     * Built anew on each showExamPager call, so it is null until the first paper arrives;
     * getSpanSize reads it.
     */
    public QuestionAdapter adapter;


    /**
     * Both are read from the arguments in onAttach: examTitle from key_obj and examId from
     * key_data. examId is what every load request sends.
     */
    public String examTitle;
    public String examId;
    /**
     * Last paper passed to showExamPager; each of its questions carries its whole-paper index as
     * position.
     */
    public ExamPager exam;
    /**
     * Read only once, in initView, so setClickListener must be called before the view is built.
     * When it is set it receives both button clicks, and getTitle returns an empty title.
     */
    public View.OnClickListener clickListener;
    /**
     * When set, a question tap only reports the question's paper index to this listener instead of
     * opening the pager here.
     */
    public ItemClickListener itemClickListener;

    @Override
    public SendBaseCallback createPresenter() {
        return new CampReportPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_exam_report;
    }

    @Override
    public String getTitle() {
        return clickListener == null ? "做题报告" : "";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        if (clickListener != null) {
            binding.btnParsing.setOnClickListener(clickListener);
            binding.btnTryAgain.setOnClickListener(clickListener);
        } else {
            // Opens the paper in review mode: the same arguments as this report plus check_parsing
            // true. Its secondary action pops back, which needs the host activity to be an
            // ActivityCamp.
            binding.btnParsing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CampExamPagerFragment fragment = new CampExamPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", getArguments().getString("key_title"));
                    bundle.putString("key_data", getArguments().getString("key_data"));
                    bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool"));
                    bundle.putString("key_obj", getArguments().getString("key_obj"));
                    bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
                    bundle.putBoolean("check_parsing", true);
                    bundle.putInt("key_type", getArguments().getInt("key_type"));
                    fragment.setArguments(bundle);
                    fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                        @Override
                        public void onPrimaryAction() {
                        }

                        @Override
                        public void onSecondaryAction() {
                            ((ActivityCamp) getActivity()).popFragment();
                        }
                    });
                    ((ActivityApp) getActivity()).switchFragment(CampExamReportFragment.this, fragment);
                }
            });
            // Retake: this report is popped first, then a fresh pager flagged try_again is shown,
            // with null passed as the fragment being switched from.
            binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ActivityApp) getActivity()).popFragment();
                    CampExamPagerFragment fragment = new CampExamPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", getArguments().getString("key_title"));
                    bundle.putString("key_data", getArguments().getString("key_data"));
                    bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool"));
                    bundle.putString("key_obj", getArguments().getString("key_obj"));
                    bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
                    bundle.putBoolean("try_again", true);
                    bundle.putInt("key_type", getArguments().getInt("key_type"));
                    fragment.setArguments(bundle);
                    ((ActivityApp) getActivity()).switchFragment(null, fragment);
                }
            });
        }
    }


    /**
     * Arguments are read before super.onAttach, so they must be set before the fragment is
     * attached; otherwise getArguments returns null here.
     */
    @Override
    public void onAttach(Context context) {
        examTitle = getArguments().getString("key_obj");
        examId = getArguments().getString("key_data");
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Answers are requested with the bare id, while the analysis takes a JSON body holding
            // examId.
            JSONObject o = new JSONObject();
            o.put("examId", examId);
            presenter.loadExamAnswers(new SendBase<>(examId));
            presenter.loadAnswerAnalysis(new SendBase<>(o));
        }
    }

    /**
     * Runs on every resume as well as whenever the fragment is shown, so the report is fetched
     * again each time it comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        JSONObject o = new JSONObject();
        o.put("examId", examId);
        presenter.loadExamAnswers(new SendBase<>(examId));
        presenter.loadAnswerAnalysis(new SendBase<>(o));
    }


    @Override
    public void showAnswerAnalysis(CampTestPagerAnswerResultAnalysis data) {
        // Ranking is capped for display: 150 shows as 99+, while 42 shows as 42.
        binding.tvRanking.setText(data.getGlobalRanking() > 99 ? "99+" : data.getGlobalRanking() + "");
        binding.tvAccuracy.setText(data.getAccuracyRate() + "");
        // Study time comes from the key_obj2 argument, not from the analysis, and defaults to 0.
        binding.tvStudyTime.setText(getArguments().getInt("key_obj2", 0) + "");
        binding.tvTotalCount.setText(data.getTotalCount() + "");
        binding.tvRightCount.setText(data.getRightCount() + "");
        // Wrong counts only answered questions: 20 total, 15 answered and 12 right shows 3 wrong,
        // not 8.
        binding.tvWrongCount.setText((data.getAnwserCount() - data.getRightCount()) + "");
    }

    @Override
    public void showExamPager(ExamPager data) {
        exam = data;
        ArrayList items = new ArrayList<>();
        ChapterItem item = null;
        List<ChatMessageWrapper> list = null;
        // Groups follow runs of equal type names in paper order, so the types A, A, B, A give
        // three groups: A with 0 and 1, B with 2, and A with 3.
        for (int i = 0; i < exam.getItems().size(); i++) {
            ExamPagerQuestion question = exam.getItems().get(i);
            if (i == 0 || !question.getTypeName().equals(exam.getItems().get(i - 1).getTypeName())) {
                // A new run starts here, so the finished run's list is attached to the previous
                // header before that header is replaced.
                if (i > 0) {
                    item.setSubItems(list);
                }
                item = new ChapterItem<>();
                item.setData(question.getTypeName());
                items.add(item);
                list = new ArrayList<>();

            }
            // The position is the index in the whole paper, not within the group. It is later
            // passed as key_index or to onQuestionClick.
            question.setPosition(i);
            list.add(new ChatMessageWrapper(question));

        }
        // 没有题目时不存在分组
        if (item != null) {
            item.setSubItems(list);
        }
        adapter = new QuestionAdapter(items);
        // Headers of type 10 take all 7 columns and question cells take one, so each type's
        // questions start on a fresh row.
        adapter.setSpanSizeLookup(this::getSpanSize);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        adapter.setOnItemClickListener(this::onItemClick);

        binding.recyclerView.setAdapter(adapter);
        // Groups start expanded, so all question cells are visible without tapping the headers.
        adapter.expandAll();

    }

    // 题型标题占满整行（7 列）
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return adapter.getItemViewType(position) == 10 ? 7 : 1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only question cells (type 20) react; taps on type headers do nothing.
        if (adapter.getItemViewType(position) == 20) {
            ChatMessageWrapper wrapper = (ChatMessageWrapper) this.adapter.getItem(position);
            if (itemClickListener != null) {
                itemClickListener.onQuestionClick(((ExamPagerQuestion) wrapper.getData()).getPosition());
            } else {
                CampExamPagerFragment fragment = new CampExamPagerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_title", getArguments().getString("key_title"));
                bundle.putString("key_data", getArguments().getString("key_data"));
                bundle.putBoolean("key_bool", getArguments().getBoolean("key_bool"));
                bundle.putString("key_obj", getArguments().getString("key_obj"));
                bundle.putInt("key_obj2", getArguments().getInt("key_obj2"));
                bundle.putBoolean("check_parsing", true);
                bundle.putInt("key_type", getArguments().getInt("key_type"));
                // key_index makes the pager open at the tapped question, using its whole-paper
                // position.
                bundle.putInt("key_index", ((ExamPagerQuestion) wrapper.getData()).getPosition());
                fragment.setArguments(bundle);
                fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                    @Override
                    public void onPrimaryAction() {
                    }

                    @Override
                    public void onSecondaryAction() {
                        ((ActivityCamp) getActivity()).popFragment();
                    }
                });
                ((ActivityApp) getActivity()).switchFragment(this, fragment);
            }

        }
    }

    /**
     * Read at click time, so it takes effect for any tap made after it is set.
     */
    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the whole-paper index of a tapped question, from 0 up to the question count minus
     * one.
     */
    public interface ItemClickListener {
        void onQuestionClick(int index);
    }
}
