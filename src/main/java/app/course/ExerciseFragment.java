/*
 * Offers exercise entries, and once the user is logged in each entry opens its practice activity.
 * initView routes the four entry views to onClick. onClick checks the login first, then launches
 * the activity that matches the tapped view, passing this fragment's arguments on unchanged.
 */
package app.course;

import android.os.Bundle;
import android.view.View;

import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityExerciseChapterPractice;
import com.zx.zxjy.activity.ActivityExerciseDailyPractice;
import com.zx.zxjy.activity.ActivityExerciseFallibility;
import com.zx.zxjy.activity.ActivityExerciseMockTest;
import com.zx.zxjy.activity.ActivityUserLogin;

import base.BaseFragment;

import util.CommonUtils;
import mvp.EmptyPresenter;

import databinding.FragmentExerciseBinding;

/**
 * 题库
 */

public class ExerciseFragment extends BaseFragment<FragmentExerciseBinding, EmptyPresenter> implements View.OnClickListener {
	public static ExerciseFragment newInstance(Bundle bundle) {
		ExerciseFragment fragment = new ExerciseFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_exercise;
	}

	@Override
	public EmptyPresenter createPresenter() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		binding.zjlx.setOnClickListener(this);
		binding.zjlx.setOnClickListener(this);
		binding.mnst.setOnClickListener(this);
		binding.mryl.setOnClickListener(this);
		binding.yct.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		// The login check runs before the view switch, so a user who is not logged in gets the
		// toast and the login screen whichever entry was tapped.
		if(!CommonUtils.isLogin(activity)){
			showToast("请登录");
			openActivity(ActivityUserLogin.class);
			return;
		}
		switch (v.getId()){
			case R.id.mnst:{
				// 模拟考试
				launch(ActivityExerciseMockTest.class, getArguments());
			}
			break;

			case R.id.mryl:{
				// 每日一练
				launch(ActivityExerciseDailyPractice.class, getArguments());
			}
			break;

			case R.id.yct:{
				// 易错题
				launch(ActivityExerciseFallibility.class, getArguments());
			}
			break;

			case R.id.zjlx:{
				// 章节练习
				launch(ActivityExerciseChapterPractice.class, getArguments());
			}
			break;

			// Any other view id does nothing.
			default:
			break;
		}
	}
}
