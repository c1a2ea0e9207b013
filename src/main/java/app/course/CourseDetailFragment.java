/*
 * Shows one class course as a header (cover, progress, name tag, teacher, update state) above a
 * two-level list of chapters and their videos. initView builds the adapter and header from the
 * arguments, using key_obj as the cover URL and key_obj2 as the progress. initData queues the
 * request for the key_data course id. The presenter answers through onDataLoaded, which stores the
 * course, fills the header and rebuilds the chapter rows. Row clicks then read that stored course:
 * a video row opens CampStudyFragment2 inside ActivityClasses, and a child-view click opens
 * CampExamFragment.
 */
package app.course;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.CourseRequest;

import app.presenter.MvpPresenter;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.bean.ChapterInfo;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.VideoInfo;
import com.zx.zxjy.common.VideoType;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

import la.RoundedBackgroundSpan;

import app.ui.adapter.ChapterAdapter;

import databinding.HeaderClassesCourseBinding;

/**
 * 班级课程
 */

public class CourseDetailFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<Course> {
    /**
     * Holds ChapterItem rows whose sub-items are ChatMessageWrapper entries around VideoInfo; both
     * click handlers cast items back to ChatMessageWrapper and VideoInfo, so rows must keep that
     * shape.
     */
    public ChapterAdapter chapterAdapter;
    /**
     * Inflated without a parent and added as the adapter's header, so adapter positions are offset
     * by the header count.
     */
    public HeaderClassesCourseBinding headerBinding;
    /**
     * Null until onDataLoaded first runs, and onVideoItemClick reads it.
     */
    public Course course;

    @Override
    public SendBaseSimpleView createPresenter() {
        // Built with this fragment as the view, so the CourseRequest reply comes back through
        // onDataLoaded.
        return new MvpPresenter<>(this, new CourseRequest());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return getArguments().getString("key_title");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        binding.getRoot().setBackgroundColor(Color.WHITE);
        // Pull-to-refresh is off; onDataLoaded still clears the refreshing state.
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chapterAdapter = new ChapterAdapter(new ArrayList<>());
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        // A click on a child view opens the exam page for that row's video inside the host; the
        // host must be ActivityClasses or the cast throws ClassCastException.
        chapterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoInfo videoInfo = (VideoInfo) ((ChatMessageWrapper) chapterAdapter.getItem(position)).getData();
            CampExamFragment c = new CampExamFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", videoInfo.getExamName());
            bundle.putString("key_data", videoInfo.getExamId());
            bundle.putBoolean("key_bool", false);
            bundle.putInt("key_obj2", videoInfo.getLearnTime());
            bundle.putInt("key_type", 1);
            c.setArguments(bundle);
            ((ActivityClasses) getActivity()).switchFragment(this, c);
        });
        headerBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), com.education.qihuivideo.R.layout.header_fragment_classes_course, null, false);
        // The placeholder and the error image are the same default, so a missing or failing cover
        // URL looks like a cover still loading.
        Glide.with(activity).load(getArguments().getString("key_obj"))
                .placeholder(R.mipmap.ic_default_course)
                .error(R.mipmap.ic_default_course)
                .into(headerBinding.ivCover)
        ;

        // key_obj2 must be a decimal string or absent (default "0"); e.g. "66.5" shows as 66.5%
        // and rounds half-up to a bar value of 67, while a non-numeric value makes BigDecimal
        // throw NumberFormatException.
        String progress = getArguments().getString("key_obj2", "0");
        headerBinding.tvProgress.setText(String.format("已学:%s%%", getArguments().getString("key_obj2", "0")));
        headerBinding.progressBar.setProgress(new BigDecimal(progress).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

        headerBinding.tvTag.setText("录播");
        headerBinding.tvTag.setBackgroundResource(com.education.qihuivideo.R.drawable.bg_video_tag);
        chapterAdapter.addHeaderView(headerBinding.getRoot());
        // Keeps the header on screen together with the empty view while no chapters are loaded.
        chapterAdapter.setHeaderAndEmpty(true);
        chapterAdapter.bindToRecyclerView(binding.recyclerView);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so it must
        // come after bindToRecyclerView.
        chapterAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        binding.recyclerView.setAdapter(chapterAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posting to the refresh layout defers the request to the view's message queue instead of
        // sending it during initData.
        binding.refreshLayout.post(() -> requestCourse());
    }

    @Override
    public void onDataLoaded(Course c, Page page) {
        binding.refreshLayout.setRefreshing(false);
        this.course = c;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(c.getShortName() + " 录播");
        // The span covers the last two characters, the tag appended above; e.g. a short name
        // "Math" gives a 7-character text and a span over indices 5 to 7. The same color is passed
        // for both color arguments.
        builder.setSpan(new RoundedBackgroundSpan(0, Color.parseColor("#FF3D45"), Color.parseColor("#FF3D45"), SizeUtils.dp2px(3)), builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.headerBinding.tvName.setText(builder);
        this.headerBinding.tvTeacher.setText(c.getTeacherName());
        this.headerBinding.tvUpdate.setText(String.format("更新至第%d章第%d节", c.getLastChapter(), c.getLastSection()));
        this.headerBinding.tvStatus.setText(c.isFinished() ? "已完结" : "更新中");
        // Only the bar takes the server's learn percent, rounded half-up like the argument value;
        // tvProgress keeps the text set from key_obj2.
        this.headerBinding.progressBar.setProgress(new BigDecimal(c.getLearnPercent()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        // Each chapter becomes an expandable ChapterItem whose sub-items wrap its videos;
        // expandAll then shows every video row under its chapter. An empty chapter list leaves
        // only the header and the empty view.
        for (int i = 0; i < c.getChapterList().size(); i++) {
            ChapterItem chapterItem = new ChapterItem<>();
            chapterItem.setData(c.getChapterList().get(i));
            ArrayList<ChatMessageWrapper> objects = new ArrayList<>();
            for (int j = 0; j < c.getChapterList().get(i).getVideoList().size(); j++) {
                objects.add(new ChatMessageWrapper(c.getChapterList().get(i).getVideoList().get(j)));
            }
            chapterItem.setSubItems(objects);
            items.add(chapterItem);
        }
        chapterAdapter.setNewData(items);
        chapterAdapter.expandAll();
    }

	private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
		// 20 为视频条目的类型
		if(chapterAdapter.getItemViewType(position+chapterAdapter.getHeaderLayoutCount()) == 20) {
			VideoInfo videoInfo = (VideoInfo) ((ChatMessageWrapper) chapterAdapter.getItem(position)).getData();
			// Playback opens when the course is bought or this one video is free; otherwise the
			// user gets a toast and the course player page for the video's course.
			if (course.isBuyed() || videoInfo.isFree()) {
				CampStudyFragment2 c = new CampStudyFragment2();
				Bundle bundle = new Bundle();
				bundle.putInt("video_type", VideoType.VIDEO.getValue());
				bundle.putString("video_id", videoInfo.getVideoId());
				bundle.putString("exam_id", videoInfo.getExamId());
				bundle.putString("exam_name", videoInfo.getExamName());
				bundle.putInt("study_time", videoInfo.getLearnTime());

				bundle.putBoolean("key_bool", true);
				bundle.putString("key_title", videoInfo.getName());
				c.setArguments(bundle);
				((ActivityClasses) getActivity()).switchFragment(this, c);
			} else {
				showToast("请先购买课程.");
				Bundle bundle = new Bundle();
				bundle.putString("key_data", videoInfo.getCourseId());
				launchActivity(ActivityCoursePlayer.class, bundle);
			}
		}
	}

    /**
     * Sends the course id from key_data; the reply arrives in onDataLoaded.
     */
    private void requestCourse() {
        presenter.request(new SendBase<String>(getArguments().getString("key_data")));
    }
}
