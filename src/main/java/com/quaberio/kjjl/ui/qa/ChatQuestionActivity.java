package com.quaberio.kjjl.ui.qa;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;

import databinding.ActivityBlankBinding;
import mvp.EmptyPresenter;

/**
 * The chat page of a question just asked, opened with its id (PARAM_CONTENT). Its content is not in
 * this tree yet.
 */
public class ChatQuestionActivity extends ActivityBase<ActivityBlankBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }
}
