/*
 * Shows at most four courses of one category and opens the course player for a tapped course.
 * initData sends the category argument as courseClassId through CoursePresenterImpl. The presenter
 * hands the result back through showCourseList, which replaces the adapter's rows. Each visible
 * row binds cover, name, teacher, chapter count, learner count and price, and a row click passes
 * that course's id to ActivityCoursePlayer.
 */
package app.course;

import app.callback.CourseView;
import app.callback.JsonView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter.CoursePresenterImpl;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.bean.Course;

import com.bumptech.glide.request.RequestOptions;

import base.BaseFragment;

import java.util.ArrayList;

import decoration.DecorationFactory;

import databinding.FragmentCourseListBinding2;

/**
 * 课程列表
 */

public class CourseListFragment2 extends BaseFragment<FragmentCourseListBinding2, JsonView> implements CourseView {
    /**
     * Null until initView assigns it; showCourseList and openCoursePlayer both read it.
     */
    public BaseQuickAdapter<Course, BaseViewHolder> adapter;

    public static CourseListFragment2 newInstance(Bundle bundle) {
        CourseListFragment2 fragment = new CourseListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public JsonView createPresenter() {
        return new CoursePresenterImpl(this);
    }
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_course;
	}
	
	/**
	 * 返回的数据
	 * @param courses
	 */
	@Override
	public void showCourseList(ArrayList<Course> courses){
		// Replaces every row, but only the first four are bound because getItemCount is capped.
		adapter.setNewData(courses);
	}
	
	@Override
	public String getTitle() {
		return null;
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(getActivity()).color(Color.parseColor("#F0F0F0")).build());
		(adapter = new BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_fragment_home_course) {
			
			
			// 最多显示4门课程
			@Override
			public int getItemCount() {
				// The override replaces the adapter's own count; e.g. seven courses give four rows
				// and two courses give two.
				return getData().size() <= 4 ? getData().size() : 4;
			}


			@Override
			public void convert(BaseViewHolder helper, Course item) {
				Glide.with(activity).load(item.getCoverImg())
						.apply(new RequestOptions().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course).error(com.quaberio.kjjl.R.mipmap.ic_default_course))
						.into((ImageView) helper.getView(R.id.ivIcon));
				helper.setText(R.id.tvName, item.getName())
						.setText(R.id.tvTeacher, String.format("老师: %s", item.getTeacherName()))
						.setText(R.id.tvChapter, String.format("共%d节", item.getChapters()))
						.setText(R.id.tvLearnCount, String.format("%d人学习", item.getLearnNumber()))
						.setText(R.id.rvPrice, item.getPriceStr());
			}
		}).setOnItemClickListener((adapter, view, position) -> openCoursePlayer(adapter, view, position));
		binding.recyclerView.setAdapter(adapter);
	}
	
	/**
	 * 打开课程播放页
	 */
	private void openCoursePlayer(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		// Reads the course from the field adapter, the same adapter the listener is set on, and
		// passes its id as key_data.
		bundle.putString("key_data", this.adapter.getItem(position).getCourseId());
		launch(ActivityCoursePlayer.class, bundle);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		JSONObject jsonObject = new JSONObject();
		// A missing category argument puts a null courseClassId into the request.
		jsonObject.put("courseClassId", getArguments().getString("category"));
		presenter.requestCourses(jsonObject);

	}

	/**
	 * This and the lifecycle overrides below only delegate to BaseFragment and add no behavior.
	 */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
