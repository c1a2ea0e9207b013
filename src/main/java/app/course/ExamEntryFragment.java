/*
 * Shows four question-bank buttons, and each routes to an exam screen with the subject id as an
 * int. initData makes sure the "key_obj" argument is filled before any click, and onClick parses
 * it for every route. The route path registered on the class lets the router create this fragment.
 */
package app.course;

import android.os.Bundle;
import android.view.View;

import com.education.qihuivideo.R;

import base.BaseFragment;

import router.Router;
import com.alibaba.android.arouter.facade.annotation.Route;

import databinding.ClassesInfoExamBinding;

import mvp.EmptyPresenter;
import util.SpUtils;

/**
 * 题库-入口
 */
@Route(path = "/exam/fragmentExamHome")
public class ExamEntryFragment extends BaseFragment<ClassesInfoExamBinding, EmptyPresenter> implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_info_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // As the question-bank tab it gets no key_obj: the stored subject is used.
        if (getArguments().getString("key_obj") == null) {
            // The value is written into the argument Bundle itself, so every later onClick reads
            // it; getArguments() must not be null here.
            getArguments().putString("key_obj", SpUtils.get(context, "sp_key_subject_id", ""));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All four buttons share onClick, which picks the route by view id.
        binding.zjlx.setOnClickListener(this);
        binding.lnzt.setOnClickListener(this);
        binding.mjst.setOnClickListener(this);
        binding.mryl.setOnClickListener(this);
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Every entry parses the "key_obj" argument (the sub-subject, or the stored subject) as an int.
     */
    @Override
    public void onClick(View view) {
        // Integer.parseInt throws NumberFormatException if key_obj is not a decimal integer
        // string.
        switch (view.getId()){
            case R.id.mryl:
                Router.getInstance()
                        .build("/exam/QBDayLxActivity")
                        .withInt("PARAM_CONTENT",Integer.parseInt(getArguments().getString("key_obj")))
                        .navigation();
                break;
            case R.id.lnzt:
                // lnzt and mjst open the same QBMockActivity and differ only by PARAM_TYPE, 2 here
                // against 1 below.
                Router.getInstance()
                        .build("/exam/QBMockActivity")
                        .withInt("PARAM_CONTENT",Integer.parseInt(getArguments().getString("key_obj")))
                        .withInt("PARAM_TYPE",2)
                        .navigation();
                break;
            case R.id.zjlx:
                Router.getInstance()
                        .build("/exam/ActivityQBChapter")
                        .withInt("PARAM_CONTENT",Integer.parseInt(getArguments().getString("key_obj")))
                        .navigation();
                break;
            case R.id.mjst:
                Router.getInstance()
                        .build("/exam/QBMockActivity")
                        .withInt("PARAM_CONTENT",Integer.parseInt(getArguments().getString("key_obj")))
                        .withInt("PARAM_TYPE",1)
                        .navigation();
                break;
        }
    }
}
