/*
 * Binding for the exam layout: fourteen views are looked up by id once in the constructor and kept
 * in final fields, among them a ViewPager and the title and count texts. Its static inflate lets
 * BaseActivity build it by reflection.
 */
package com.quaberio.kjjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quaberio.kjjl.R;

/**
 * Views of layout activity_qb_exam.
 */
public class ActivityQbExamBinding extends ViewDataBinding {
    public final View viewTitle;
    public final View flBack;
    public final TextView tvTitleContent;
    public final View ivRight;
    public final View flQuestionType;
    public final TextView tvQuestionType;
    public final ViewPager viewPager;
    public final View llBottom;
    public final View llCollect;
    public final ImageView ivCollect;
    public final View llParse;
    public final View llAnswerCard;
    public final TextView tvCurrent;
    public final TextView tvAll;

    /**
     * Each field holds whatever findViewById returns for its id, which is null when the root has
     * no view with that id. Plain View fields need a cast before widget-specific calls.
     */
    public ActivityQbExamBinding(View root) {
        super(root);
        viewTitle = root.findViewById(R.id.viewTitle);
        flBack = root.findViewById(R.id.flBack);
        tvTitleContent = root.findViewById(R.id.tvTitleContent);
        ivRight = root.findViewById(R.id.ivRight);
        flQuestionType = root.findViewById(R.id.flQuestionType);
        tvQuestionType = root.findViewById(R.id.tvQuestionType);
        viewPager = root.findViewById(R.id.viewPager);
        llBottom = root.findViewById(R.id.llBottom);
        llCollect = root.findViewById(R.id.llCollect);
        ivCollect = root.findViewById(R.id.ivCollect);
        llParse = root.findViewById(R.id.llParse);
        llAnswerCard = root.findViewById(R.id.llAnswerCard);
        tvCurrent = root.findViewById(R.id.tvCurrent);
        tvAll = root.findViewById(R.id.tvAll);
    }

    /**
     * Must stay static and named inflate with one LayoutInflater parameter, because BaseActivity
     * looks it up by that name and type and invokes it with no instance.
     */
    public static ActivityQbExamBinding inflate(LayoutInflater inflater) {
        return new ActivityQbExamBinding(inflater.inflate(R.layout.activity_qb_exam, null, false));
    }
}
