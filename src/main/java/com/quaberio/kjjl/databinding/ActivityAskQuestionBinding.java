/*
 * Holds the views of the question-asking layout. Each is looked up once by id in the given root
 * and kept in a final field.
 */
package com.quaberio.kjjl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.education.qihuivideo.R;
import com.quaberio.kjjl.widget.TagsView;
import com.quaberio.kjjl.widget.TitleBarView;

/**
 * Views of layout activity_ask_question.
 */
public class ActivityAskQuestionBinding extends ViewDataBinding {
    public final TitleBarView mTitleBarView;
    public final TagsView tagsView;
    public final EditText etContent;
    public final TextView tvContentLength;
    public final RecyclerView mRecyclerViewPic;

    /**
     * No static inflate is declared, so BaseActivity, which calls VB.inflate by reflection, cannot
     * create this binding. The caller must pass an already inflated root.
     */
    public ActivityAskQuestionBinding(View root) {
        super(root);
        mTitleBarView = root.findViewById(R.id.mTitleBarView);
        tagsView = root.findViewById(R.id.tagsView);
        etContent = root.findViewById(R.id.etContent);
        tvContentLength = root.findViewById(R.id.tvContentLength);
        mRecyclerViewPic = root.findViewById(R.id.mRecyclerViewPic);
    }
}
