/*
 * Shows the lessons of one live course under a header card with cover, progress and course
 * details. The header is first filled from the arguments. initData then posts loadLiveInfo, and
 * its result arrives in showLiveInfo, which stores liveInfo, rewrites the header and replaces the
 * rows. Each row shows one control for its state: playback, live, booking or ended. A tap either
 * sends a paid lesson of an unbought course to the course page or opens a study fragment for the
 * lesson. Booking changes go through the presenter and come back with the row position.
 */
package app.course;

import app.callback.LiveListPresenter;
import app.callback.LiveListView;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter.LiveListPresenterImpl;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.common.VideoType;

import la.RoundedBackgroundSpan;

import base.BaseFragment;

import databinding.SimpleRefreshListBinding;

import databinding.HeaderClassesCourseBinding;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveLessonListFragment extends BaseFragment<SimpleRefreshListBinding, LiveListPresenter> implements LiveListView {
    public BaseQuickAdapter<LiveVideoInfo, BaseViewHolder> liveAdapter;
    public HeaderClassesCourseBinding headerBinding;
    /**
     * Set in showLiveInfo; both click handlers read its bought flag for the purchase check.
     */
    public LiveInfo liveInfo;

    @Override
    public int getLayoutId() {
        return com.quaberio.kjjl.R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return getArguments().getString("key_title");
    }

    @Override
    public LiveListPresenter createPresenter() {
        return new LiveListPresenterImpl(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posting to the refresh layout defers the request to a later pass of the main thread,
        // after the current setup call returns.
        binding.refreshLayout.post(this::loadLiveInfo);//获取直播课时列表
    }

    private void loadLiveInfo() {
        presenter.getLiveInfo(new SendBase<>(getArguments().getString("key_data")));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveAdapter = new BaseQuickAdapter<LiveVideoInfo, BaseViewHolder>(R.layout.item_fragment_classes_live_lesson) {
            @Override
            protected void convert(BaseViewHolder helper, LiveVideoInfo item) {

                // Only one branch below runs, in the order they are written. A lesson with a video
                // URL shows playback even while it is live. The other branches are tried only when
                // there is no URL.
                helper.setText(R.id.tvName, item.getName()).
                        setText(R.id.tvStartTime, item.getBeginTime());
                // A recycled row starts with no state controls and no progress text.
                helper.setVisible(R.id.btnPlayback, false).setVisible(R.id.bvLiving, false)
                        .setVisible(R.id.btnAppointment, false).setVisible(R.id.btnUnload, false)
                        .setText(R.id.tvProgress, "");
                // A percentage of 37.5 is shown as 37.5 followed by a percent sign, because %% in
                // the format writes a literal percent.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    helper.setText(R.id.tvProgress,
                            String.format("已学: %s%%", item.getLearnBackPercent()));
                    helper.setVisible(R.id.btnPlayback, true);

                } else if (item.isLiving()) {
                    helper.setVisible(R.id.bvLiving, true);
                    helper.setText(R.id.tvProgress,
                            String.format("已学: %s%%", item.getLearnLivingPercent()));
                } else if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(item.getBeginTime()) < 0) {
                    helper.setVisible(R.id.btnAppointment, true);
                    helper.setText(R.id.btnAppointment, (item.isSubscribe() ? "已预约" : "预约"));
                } else {
                    helper.setText(R.id.tvProgress,
                                                String.format("已学: %s%%", item.getLearnBackPercent()));
                    helper.setVisible(R.id.btnUnload, true);
                }
                // Preview and homework buttons appear only when the lesson has pre-content or an
                // exam id.
                helper.setVisible(R.id.btnPreview, !TextUtils.isEmpty(item.getPreContent())).
                        setVisible(R.id.btnHomeWork, !TextUtils.isEmpty(item.getExamId()));
                // Only these four buttons reach the child click listener below; btnUnload and
                // bvLiving are not registered.
                helper.addOnClickListener(R.id.btnPlayback).
                        addOnClickListener(R.id.btnAppointment).
                        addOnClickListener(R.id.btnPreview).
                        addOnClickListener(R.id.btnHomeWork);
            }
        };
        liveAdapter.setOnItemClickListener(this::onLiveItemClick);
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveVideoInfo item = liveAdapter.getItem(position);
            // The booking button toggles on the current flag and passes the data position, so the
            // success callback can update the same row.
            if(view.getId() == R.id.btnAppointment){
                if(!item.isSubscribe()){
                    presenter.subscribe(new SendBase<>(item.getId()), position);
                }else{
                    presenter.cancelSubscribe(new SendBase<>(item.getId()), position);
                }
            } else {
                // A paid lesson in an unbought course shows a toast and opens the course page with
                // the live id and lesson id instead of playing.
                if (!liveInfo.isBuyed() && !item.isFree()) {//未购买
                    showToast("请先购买课程.");
                    Bundle b = new Bundle();
                    b.putString("key_data", item.getLiveId());
                    b.putString("key_obj", item.getId());
                    launchActivity(ActivityLiveInfo.class, b);
                } else {
                    if (view.getId() == R.id.btnPlayback) {
                        CampStudyFragment2 f = new CampStudyFragment2();
                        f.setSourceId(item.getPreContent());
                        Bundle b = new Bundle();
                        b.putInt("video_type", VideoType.LIVE.getValue());
                        b.putString("video_id", item.getId());
                        // video_status is 1 while live, 2 once the begin time is past, and 0
                        // otherwise, including a begin time equal to now to the second.
                        b.putInt("video_status", item.isLiving() ? 1
                                : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(item.getBeginTime()) > 0 ? 2 : 0));
                        b.putString("exam_id", item.getExamId());
                        b.putString("exam_name", item.getExamName());
                        // The learn time is narrowed with intValue, so any fraction is dropped.
                        b.putInt("study_time", item.getLearnTime().intValue());
                        b.putBoolean("key_bool", true);
                        // key_index is 1 for playback and 2 for homework; preview sets none. The
                        // three branches otherwise build the same arguments.
                        b.putInt("key_index", 1);
                        b.putString("key_title", item.getName());
                        f.setArguments(b);
                        ((ActivityClasses) getActivity()).addFragment(LiveLessonListFragment.this, f);
                    } else if (view.getId() == R.id.btnPreview) {
                        CampStudyFragment2 f = new CampStudyFragment2();
                        f.setSourceId(item.getPreContent());
                        Bundle b = new Bundle();
                        b.putInt("video_type", VideoType.LIVE.getValue());
                        b.putString("video_id", item.getId());
                        b.putInt("video_status", item.isLiving() ? 1
                                : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(item.getBeginTime()) > 0 ? 2 : 0));
                        b.putString("exam_id", item.getExamId());
                        b.putString("exam_name", item.getExamName());
                        b.putInt("study_time", item.getLearnTime().intValue());
                        b.putBoolean("key_bool", true);
                        b.putString("key_title", item.getName());
                        f.setArguments(b);
                        ((ActivityClasses) getActivity()).addFragment(LiveLessonListFragment.this, f);
                    } else if (view.getId() == R.id.btnHomeWork) {
                        CampStudyFragment2 f = new CampStudyFragment2();
                        f.setSourceId(item.getPreContent());
                        Bundle b = new Bundle();
                        b.putInt("video_type", VideoType.LIVE.getValue());
                        b.putString("video_id", item.getId());
                        b.putInt("video_status", item.isLiving() ? 1
                                : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(item.getBeginTime()) > 0 ? 2 : 0));
                        b.putString("exam_id", item.getExamId());
                        b.putString("exam_name", item.getExamName());
                        b.putInt("study_time", item.getLearnTime().intValue());
                        b.putBoolean("key_bool", true);
                        b.putInt("key_index", 2);
                        b.putString("key_title", item.getName());
                        f.setArguments(b);
                        ((ActivityClasses) getActivity()).addFragment(LiveLessonListFragment.this, f);
                    }
                }
            }
        });
        // The header is inflated without a parent and attached below as the adapter's header view.
        headerBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.header_fragment_classes_course, null, false);
        Glide.with(context)
                .load(getArguments().getString("key_obj"))
                .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                .error(com.quaberio.kjjl.R.mipmap.ic_default_course)
                .into(headerBinding.ivCover);
        // The progress text shows the argument string as given, while the bar rounds it half up:
        // 37.5 gives 38 and 12.4 gives 12. A non-numeric string makes the BigDecimal constructor
        // throw.
        String target = getArguments().getString("key_obj2", "0");
        headerBinding.tvProgress.setText(String.format("已学:%s%%", getArguments().getString("key_obj2", "0")));

        headerBinding.progressBar.setProgress(new BigDecimal(target).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

        liveAdapter.addHeaderView(headerBinding.getRoot());
        // The header stays visible above the empty view when there are no lessons.
        liveAdapter.setHeaderAndEmpty(true);
        liveAdapter.bindToRecyclerView(binding.recyclerView);
        liveAdapter.setEmptyView(R.layout.empty_nodata);
        binding.recyclerView.setAdapter(liveAdapter);
    }

    /**
     * A row tap uses the same purchase check as the buttons, and otherwise opens the study
     * fragment as playback does, with key_index 1.
     */
    private void onLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveVideoInfo item = liveAdapter.getItem(position);
        if (!liveInfo.isBuyed() && !item.isFree()) {//未购买
            showToast("请先购买课程.");
            Bundle b = new Bundle();
            b.putString("key_data", item.getLiveId());
            b.putString("key_obj", item.getId());
            launchActivity(ActivityLiveInfo.class, b);
        } else {
            CampStudyFragment2 f = new CampStudyFragment2();
            f.setSourceId(item.getPreContent());
            Bundle b = new Bundle();
            b.putInt("video_type", VideoType.LIVE.getValue());
            b.putString("video_id", item.getId());
            b.putInt("video_status", item.isLiving() ? 1
                    : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(item.getBeginTime()) > 0 ? 2 : 0));
            b.putString("exam_id", item.getExamId());
            b.putString("exam_name", item.getExamName());
            b.putInt("study_time", item.getLearnTime().intValue());
            b.putInt("key_index", 1);
            b.putBoolean("key_bool", true);
            b.putString("key_title", item.getName());
            f.setArguments(b);
            ((ActivityClasses) getActivity()).addFragment(LiveLessonListFragment.this, f);
        }
    }

    @Override
    public void onSubscribeSuccess(LiveAppointment l, int position) {
        liveAdapter.getItem(position).setSubscribe(true);
        // The adapter counts the header as a row, so the data position is shifted by the header
        // count: with one header, data row 0 is adapter row 1.
        liveAdapter.notifyItemChanged(position + liveAdapter.getHeaderLayoutCount());
        showTip(2, "预约成功.");
    }

    @Override
    public void onCancelSubscribeSuccess(String s, int position) {
        liveAdapter.getItem(position).setSubscribe(false);
        liveAdapter.notifyItemChanged(position + liveAdapter.getHeaderLayoutCount());
        showTip(0, "已取消.");
    }

    @Override
    public void showLiveInfo(LiveInfo l) {
        binding.refreshLayout.setRefreshing(false);
        liveInfo = l;
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append(l.getShortName() + " 直播");
        // The span covers the last two characters, which are the suffix appended after the short
        // name, so only that suffix gets the green rounded background.
        s.setSpan(new RoundedBackgroundSpan(0, Color.parseColor("#33C590"), Color.parseColor("#33C590"), SizeUtils.dp2px(3.0F)), s.length() - 2, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.tvName.setText(s);
        headerBinding.tvTeacher.setText(l.getTeacherName());
        headerBinding.tvUpdate.setText(String.format("更新至第%d节", l.getVideoNum()));
        headerBinding.tvStatus.setText(l.isFinished() ? "已完结" : "更新中");
        // The bar is reset from the server's playback percentage, but the header's progress text
        // keeps the value from the arguments.
        headerBinding.progressBar.setProgress(new BigDecimal(l.getLearnBackPercent()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        // The lesson list is replaced as a whole by the list from the live info.
        liveAdapter.setNewData(l.getVideoList());
    }

}
