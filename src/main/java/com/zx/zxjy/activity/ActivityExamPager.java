/*
 * Loads a paper for the logged-in user and shows it one question per page. onCreate requests the
 * paper with its id, the restart flag and the user id. showPager stores the paper, builds one
 * ExamQuestionFragment2 per question and jumps past the last answered question. For a timed paper
 * with a duration, it also starts a once-a-second countdown. finishExam and submitExam hand the
 * paper in by its answer log id and show the score. The finished flag stops the countdown and
 * blocks a second hand-in.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamPagerQuestion;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import app.api.ExamRemote;
import app.course.ExamQuestionFragment2;
import bus.EventBus;
import databinding.ActivityExamPagerBinding;
import mvp.EmptyPresenter;
import network.ApiCall;
import prompt.PromptDialog;
import com.zx.zxjy.http.ApiResponse;
import user.UserManager;
import util.DialogUtils;

/**
 * Takes a paper, one ExamQuestionFragment2 page per question. Extras: key_data the paper id, key_obj
 * its title, key_state true starts it over, key_type 1 a timed paper (picks move on, the countdown
 * runs and finishes it), 2 chapter practice (each answer is judged at once).
 */
public class ActivityExamPager extends ActivityBase<ActivityExamPagerBinding, EmptyPresenter> {
    /**
     * Null until the load succeeds. finishExam checks for that, while updateQuestion and
     * nextQuestion expect it to be set.
     */
    public ExamPager pager;
    public final ExamRemote examApi = new ExamRemote();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left; the countdown leaves it at -1 when it ends.
     */
    public long remaining;
    /**
     * Set as soon as the paper is handed in; tick and finishExam stop on it.
     */
    public boolean finished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_pager;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(getIntent().getStringExtra("key_obj"));
        JSONObject object = new JSONObject();
        object.put("examId", getIntent().getStringExtra("key_data"));
        object.put("restart", getIntent().getBooleanExtra("key_state", false));
        object.put("userId", UserManager.getLoginData().getId());
        examApi.loadExamPager(this, new SendBase<>(object), new HttpCallback<ExamPager>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamPager>> call, ExamPager data) {
                showPager(data);
            }
        });
    }

    /**
     * Read from the intent on every call; only key_type 1 counts as timed, and a missing extra
     * gives 0.
     */
    public boolean isTimed() {
        return getIntent().getIntExtra("key_type", 0) == 1;
    }

    public void showPager(ExamPager data) {
        pager = data;
        // Each page gets its question as a JSON string, whether the paper is timed, the key_type,
        // its own index and the total question count.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Bundle args = new Bundle();
                args.putString("key_data", JSON.toJSONString(pager.getItems().get(position)));
                args.putBoolean("key_bool", isTimed());
                args.putInt("key_type", getIntent().getIntExtra("key_type", 0));
                args.putInt("currentIndex", position);
                args.putInt("AllCount", pager.getItems().size());
                return ExamQuestionFragment2.newInstance(args);
            }

            @Override
            public int getItemCount() {
                return pager.getItems().size();
            }
        });
        // resume after the last answered question
        int resume = 0;
        // The scan keeps the last answered index plus one, capped at the last page. With five
        // questions and 0, 1 and 3 answered it opens page 4; with none answered it stays on page
        // 0.
        for (int i = 0; i < pager.getItems().size(); i++) {
            if (pager.getItems().get(i).isAnwsered()) resume = Math.min(i + 1, pager.getItems().size() - 1);
        }
        binding.viewPager.setCurrentItem(resume, false);
        // Untimed papers, or a duration of 0 or less, run no countdown.
        if (isTimed() && pager.getDuration() > 0) {
            remaining = pager.getDuration();
            handler.post(this::tick);
        }
    }

    // Event 6 carries the seconds left each second; -1 when the time is up.
    private void tick() {
        // With remaining at 3 the posts are 3, 2, 1 and then -1. After that the post-decrement
        // leaves remaining at -1 and nothing more is scheduled.
        if (finished) return;
        EventBus.getInstance().post(6, remaining > 0 ? remaining : -1L);
        if (remaining-- > 0) handler.postDelayed(this::tick, 1000);
    }

    public void updateQuestion(int index, ExamPagerQuestion question) {
        // Replacing the stored question keeps the answered state that finishExam checks up to
        // date.
        pager.getItems().set(index, question);
    }

    public void nextQuestion() {
        int current = binding.viewPager.getCurrentItem();
        if (current < pager.getItems().size() - 1) binding.viewPager.setCurrentItem(current + 1);
    }

    /** Hands the paper in; unless the time is up, unanswered questions ask first. */
    public void finishExam(boolean timeUp) {
        if (finished || pager == null) return;
        boolean answered = true;
        for (ExamPagerQuestion question : pager.getItems()) {
            if (!question.isAnwsered()) answered = false;
        }
        if (timeUp || answered) {
            submitExam();
        } else {
            DialogUtils.create(this, PromptDialog.WARNING, false).setTitleText("有题目未作答,是否确认交卷?")
                    .setCancelText("取消").setConfirmText("确定").setConfirmClickListener(dialog -> {
                dialog.dismiss();
                submitExam();
            }).show();
        }
    }

    public void submitExam() {
        // Set before the request so that the countdown stops and repeated calls return at once.
        finished = true;
        JSONObject object = new JSONObject();
        object.put("anwserLogId", pager.getAnwserLogId());
        object.put("userId", UserManager.getLoginData().getId());
        examApi.submitExamPaper(this, new SendBase<>(object), new HttpCallback<ExamTestPagerCommitResult>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamTestPagerCommitResult>> call, ExamTestPagerCommitResult result) {
                showResult(result);
            }
        });
    }

    public void showResult(ExamTestPagerCommitResult result) {
        // The score arrives as text and is parsed as a double. formatScore drops a zero fraction,
        // so 85.0 shows as 85 and 85.5 stays 85.5. Confirming the dialog closes the screen.
        DialogUtils.create(this, PromptDialog.SUCCESS, false)
                .setTitleText(String.format("答对 %d/%d 题, 得分 %s", result.getQuestionRightCount(), result.getQuestionTotalCount(), formatScore(Double.parseDouble(result.getScore()))))
                .setConfirmText("完成").setConfirmClickListener(dialog -> {
            dialog.dismiss();
            finish();
        }).show();
    }

    private static String formatScore(double score) {
        return score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score);
    }

    @Override
    public void onDestroy() {
        // Removes the pending countdown tick so it does not run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
