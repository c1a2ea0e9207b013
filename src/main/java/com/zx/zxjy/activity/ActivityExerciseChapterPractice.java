/*
 * Shows chapter practice for one subject: ChapterPracticeFragment in fl_content, given the subject
 * id as "key_data". subjectId is also used by the daily practice and mock test screens to pick
 * their subject.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import app.course.ChapterPracticeFragment;
import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;
import util.SpUtils;

/**
 * Chapter practice of a subject: ChapterPracticeFragment, for the subject of subjectId.
 */
@Route(path = "/exam/ActivityQBChapter")
public class ActivityExerciseChapterPractice extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_host;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already has its fragment back from the fragment manager.
        if (savedInstanceState != null) return;
        Bundle args = new Bundle();
        args.putString("key_data", subjectId(this));
        ChapterPracticeFragment fragment = new ChapterPracticeFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    /**
     * The subject the screen was opened for: PARAM_CONTENT (the question-bank tab), else the home
     * tab's "category", else the stored subject.
     */
    public static String subjectId(android.app.Activity activity) {
        // A positive PARAM_CONTENT wins and is turned into text, so 12 gives "12". A value of 0 or
        // a missing extra falls through to "category", and then to the value stored under
        // sp_key_subject_id, which defaults to an empty string.
        int content = activity.getIntent().getIntExtra("PARAM_CONTENT", 0);
        if (content > 0) return String.valueOf(content);
        String category = activity.getIntent().getStringExtra("category");
        return category != null ? category : SpUtils.get(activity, "sp_key_subject_id", "");
    }
}
