/*
 * Has no content of its own. It requests the daily paper of the chosen subject and, on success,
 * opens QBExamLxActivity with the practice type, the paper's title and id and the subject id, then
 * finishes. On an error it shows the message and finishes too, so the user returns to where they
 * came from. Subclasses change only practiceType.
 */
package com.zx.zxjy.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.quaberio.kjjl.ui.qb.QBExamLxActivity;
import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import app.api.ExamPagerRemote;
import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;
import network.ApiCall;

/**
 * Daily practice of a subject (see ActivityExerciseChapterPractice.subjectId): asks for the subject's
 * daily paper and practises it in QBExamLxActivity.
 */
@Route(path = "/exam/QBDayLxActivity")
public class ActivityExerciseDailyPractice extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    /** QBExamLxActivity's PARAM_TYPE: 0 the whole paper. */
    public int practiceType() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subjectId = ActivityExerciseChapterPractice.subjectId(this);
        JSONObject object = new JSONObject();
        object.put("subjectId", subjectId);
        new ExamPagerRemote().loadExamPagerInfo(this, new SendBase<>(object), new HttpCallback<ExamPager>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ExamPager>> call, ExamPager paper) {
                Intent intent = new Intent(ActivityExerciseDailyPractice.this, QBExamLxActivity.class);
                // practiceType is called here, so a subclass returning another value, such as 2
                // for the wrong book, reuses this whole flow.
                intent.putExtra("PARAM_TYPE", practiceType());
                intent.putExtra("PARAM_TITLE", paper.getExaminationName());
                // The subject id is parsed as an int here, so it must be numeric text.
                intent.putExtra("PARAM_ID", Integer.parseInt(subjectId));
                intent.putExtra("PARAM_ID2", paper.getExaminationId());
                startActivity(intent);
                // Finishing removes this blank screen from the back stack.
                finish();
            }

            @Override
            public void onError(ApiCall<ApiResponse<ExamPager>> call, Throwable e) {
                showToast(e.getMessage());
                finish();
            }
        });
    }
}
