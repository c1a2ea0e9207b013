/*
 * Shows the signed-in user's learning records for the stored subject as a paged list, under a
 * header with statistics and two filters, all or studying. Every load goes through loadRecords,
 * which builds a JSON request from the stored subject id, the account id and the filter.
 * LearnRecordPresenter answers in showStudyRecords and showStatistics. Page state lives in the
 * inherited page field: reloads reset it to 1, load-more increments it, and showStudyRecords reads
 * it to decide whether to replace or append. EventBus event 5 has two subscribers in initView, and
 * both end at DESTROY_VIEW. Without a login, no request is made and the list shows a login prompt.
 */
package app.course;

import contract.LearnRecordView;
import contract.StudyRecordView;
import presenter.LearnRecordPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMyCourse;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.UserLearnStatistics;

import databinding.FragmentTabLearn2Binding;
import databinding.FragmentTabLearnHeaderBinding;

import java.util.ArrayList;

import util.CommonUtils;
import util.SpUtils;

import decoration.DecorationFactory;

import widget.CustomLoadMoreView;

import router.Router;
import user.UserManager;
import bus.EventBus;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class LearnRecordFragment extends BaseFragment<FragmentTabLearn2Binding, LearnRecordView> implements StudyRecordView {

    public FragmentTabLearnHeaderBinding header;
    public BaseQuickAdapter<StudyRecord, BaseViewHolder> adapter;
    /**
     * At 0, no "status" field is sent, so all records are listed. Any value above 0, here 1 from
     * the studying filter, is sent as "status".
     */
    public int statusFilter = 0;

    @Override
    public LearnRecordView createPresenter() {
        return new LearnRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_learn2;
    }

    public static LearnRecordFragment newInstance() {
        LearnRecordFragment fragment = new LearnRecordFragment();
        return fragment;
    }

    @Override
    public void showStudyRecords(ArrayList<StudyRecord> results, Page page) {
        // The page number checked is this fragment's request page, not the response's. Page 1
        // replaces the list and stops the pull-to-refresh spinner, while any later page is
        // appended and the load-more footer is released.
        if (this.page.getPageNo() == 1) {
            adapter.setNewData(results);
            binding.refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(results);
            adapter.loadMoreComplete();
        }
        // When the requested page equals the response's page count, the footer switches to its end
        // state, for example on page 3 of 3. With a count of 0, page 1 does not match, so
        // loadMoreEnd is not called.
        if (this.page.getPageNo() == page.getPageCount()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posting runs reloadData later on the UI thread rather than inside initData. The filter
        // clicks and the first event 5 subscriber reuse this path by calling initData(null).
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                reloadData();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A fresh Page is created here. Every loader and showStudyRecords read and change it.
        this.page = new Page();
        // The subject name comes from shared preferences, with an empty string when none is
        // stored.
        binding.tvSubject.setText(SpUtils.get(activity, "sp_key_subject_name", "").toString());
        binding.btnSubject.setOnClickListener(view -> {
            Router.getInstance().build("/app/activitysubject").navigation();
        });
        binding.btnChat.setOnClickListener(view -> {
            Router.getInstance().build("/app/activitychat").navigation();
        });

        // On true, this subscriber refreshes the label, drops the stored category filter and posts
        // a full reload through initData. On false it does nothing.
        EventBus.getInstance()
                .toObservable(5, Boolean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(changed -> {
                    if (changed) {
                        binding.tvSubject.setText(SpUtils.get(activity, "sp_key_subject_name", "").toString());
                        //重置筛选条件
                        SpUtils.remove(activity, "key_category_id");
                        initData(null);
                    }
                });
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        //learning record list
        adapter = new BaseQuickAdapter<StudyRecord, BaseViewHolder>(R.layout.item_fragment_tab_learn_history) {
            @Override
            public void convert(BaseViewHolder helper, StudyRecord item) {
                Glide.with(activity)
                        .load(item.getCoverImg())
                        .apply(new RequestOptions()
                                .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                .error(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        )
                        .into((ImageView) helper.getView(R.id.ivIcon));
                helper.setText(R.id.tvName, item.getCoursesName())
                        .setText(R.id.tvLearnCount, String.format("最近学习:%s", item.getUpdateTime().split(" ")[0]))
                        .setText(com.quaberio.kjjl.R.id.tvDesc, String.format("老师: %s  共%d节", item.getTeacherName(), item.getTotalChapterNumber()))
                        .addOnClickListener(R.id.btnAction);
                // Video type 1 shows the live label. The click handlers use the same values: 1
                // opens the live player and 2 opens the course player.
                helper.setVisible(R.id.tvLiveLable, item.getVideoType() == 1);
                helper.setText(R.id.tvState, String.format("上次学到:%s", item.getVideoName()))
                        .setVisible(R.id.tvState, !TextUtils.isEmpty(item.getVideoName()));
                // The action button has three states. Live records get the live badge and the live
                // text. Other records get the red continue style below 100 percent and the green
                // restart style at exactly 100.
                if (!item.isLiving()) {
                    helper.setVisible(R.id.bvLive, false);
                    if (item.getStudyPercentage() != 100) {
                        helper.setText(R.id.btnAction, "继续学习")
                                .setBackgroundRes(R.id.btnAction, R.drawable.bg_radius_red_light)
                                .setTextColor(R.id.btnAction, getResources().getColor(R.color.text_red));
                    } else {
                        helper.setText(R.id.btnAction, "重新学习")
                                .setBackgroundRes(R.id.btnAction, R.drawable.bg_radius_green_light)
                                .setTextColor(R.id.btnAction, getResources().getColor(com.quaberio.kjjl.R.color.seagreen));
                    }
                } else {
                    helper.setVisible(R.id.bvLive, true);
                    helper.setText(R.id.btnAction, "进入直播")
                            .setBackgroundRes(R.id.btnAction, R.drawable.bg_radius_red_light)
                            .setTextColor(R.id.btnAction, getResources().getColor(R.color.text_red));
                }
            }
        };

        // Child clicks reach onRecordChildClick only for btnAction, which convert registers
        // through addOnClickListener.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onRecordChildClick(quickAdapter, view, position));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onRecordItemClick(quickAdapter, view, position));
        //header
        header = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_tab_learn_header, null, false);
        adapter.addHeaderView(header.getRoot());
        //我的课程
        header.tvMyCourse.setOnClickListener(view -> openMyCourses(view));
        // Keeps the statistics header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        //全部
        header.tvAll.setOnClickListener(view -> onShowAllClick(view));
        header.tvStudying.setOnClickListener(view -> onShowStudyingClick(view));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity).build());
        //pagination load
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end of the list calls loadNextPage. disableLoadMoreIfNotFullPage
        // turns load-more off when the first page does not fill the screen.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        //empty view
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_no_learn_record, null);
        emptyView.findViewById(R.id.bt_nodata).setOnClickListener(view -> onEmptyViewClick(view));
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        // This second subscriber reacts to any value, true or false. It goes through
        // onSubjectChanged, which resets the empty view and posts refreshData.
        EventBus.getInstance()
                .toObservable(5, Boolean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(changed -> onSubjectChanged(changed));
    }

    @Override
    public void showStatistics(UserLearnStatistics s) {
        header.tvTotalMinutes.setText(s.getStudyMinutesTotal());
        header.tvTodayMinutes.setText(s.getStudyMinutesToday());
        header.tvStudyDays.setText(s.getStudyDays());
        header.tvCompleteCount.setText(s.getStudyCompleteNum());
    }

    /**
     * When signed in, it requests the current page for the stored subject and the login id, adding
     * the status only when statusFilter is above 0. When signed out, it swaps the empty view for a
     * login prompt, stops the spinner and clears the list. That prompt stays until
     * onSubjectChanged restores the record empty view.
     */
    public final void loadRecords() {
        if (CommonUtils.isLogin(activity)) {
            JSONObject data = new JSONObject();
            data.put("baseClassId", SpUtils.get(activity, "sp_key_subject_id", "").toString());
            data.put("accountId", UserManager.getLoginData().getId());
            if (statusFilter > 0) {
                data.put("status", statusFilter);
            }
            presenter.loadStudyRecords(new SendBase<>(data, page));
        } else {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_not_login, null);
            emptyView.findViewById(R.id.btnLogin).setOnClickListener(view -> goToLogin(view));
            adapter.setEmptyView(emptyView);
            binding.refreshLayout.setRefreshing(false);
            adapter.setNewData(new ArrayList<>());
        }
    }

    private void goToLogin(View view) {
        openActivity(ActivityUserLogin.class);
    }

    private void loadNextPage() {
        // The page number is advanced before the request. If the request fails, showError hands
        // the number back through nextPageFailed.
        page.setPageNo(page.getPageNo() + 1);
        loadRecords();
    }

    private void onShowStudyingClick(View view) {
        // The filter is set before initData, so the posted reload starts from page 1 with the new
        // status and replaces the list instead of appending to it.
        statusFilter = 1;
        header.tvAll.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        header.tvStudying.setTextColor(getResources().getColor(R.color.text_red));
        initData(null);
    }

    private void onShowAllClick(View view) {
        statusFilter = 0;
        header.tvAll.setTextColor(getResources().getColor(R.color.text_red));
        header.tvStudying.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        initData(null);
    }

    private void openMyCourses(View view) {
        openActivity(ActivityMyCourse.class);
    }

    private void onRecordItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Type 1 opens the live player and type 2 the course player, each given the course id as
        // "key_data". Any other type does nothing.
        if (adapter.getItem(position).getVideoType() == 1) {//go to live
            Intent intent = new Intent(activity, ActivityLivePlayer.class);
            intent.putExtra("key_data", adapter.getItem(position).getCourseId());
            startActivity(intent);
        } else if (adapter.getItem(position).getVideoType() == 2) {//go to course
            Intent intent = new Intent(activity, ActivityCoursePlayer.class);
            intent.putExtra("key_data", adapter.getItem(position).getCourseId());
            startActivity(intent);
        }
    }

    private void onRecordChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Uses the same routing by video type as a row tap, but only for btnAction.
        if (view.getId() == R.id.btnAction) {
            if (adapter.getItem(position).getVideoType() == 1) {//go to live
                Intent intent = new Intent(activity, ActivityLivePlayer.class);
                intent.putExtra("key_data", adapter.getItem(position).getCourseId());
                startActivity(intent);
            } else if (adapter.getItem(position).getVideoType() == 2) {//go to course
                Intent intent = new Intent(activity, ActivityCoursePlayer.class);
                intent.putExtra("key_data", adapter.getItem(position).getCourseId());
                startActivity(intent);
            }
        }
    }

    private void onRefresh() {
        // Pull-to-refresh restarts at page 1 so that showStudyRecords replaces the list. It then
        // requests statistics for the stored subject. The swipe gesture has already shown the
        // spinner, so it is not turned on here.
        page.setPageNo(1);
        loadRecords();
        JSONObject data = new JSONObject();
        data.put("baseClassId", SpUtils.get(activity, "sp_key_subject_id", "").toString());
        presenter.loadStatistics(new SendBase<>(data));
    }

    /** A failed next page gives its number back; the footer offers it again. */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        page.nextPageFailed(adapter);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Stops the spinner so that a failed load does not leave it running.
        this.binding.refreshLayout.setRefreshing(false);
    }

    /**
     * When signed in, restores the record-list empty view, which loadRecords may have replaced
     * with the login prompt. The refresh itself is posted to run later on the UI thread.
     */
    private void onSubjectChanged(Boolean changed) throws Exception {
        if (CommonUtils.isLogin(activity)) {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_no_learn_record, null);
            emptyView.findViewById(R.id.bt_nodata).setOnClickListener(view -> onEmptyCourseClick(view));
            adapter.setEmptyView(emptyView);
        }
        binding.refreshLayout.post(() -> refreshData());
    }

    private void refreshData() {
        // Does the same work as onRefresh, but turns the spinner on itself, because no swipe
        // gesture has done so.
        binding.refreshLayout.setRefreshing(true);
        page.setPageNo(1);
        loadRecords();
        JSONObject data = new JSONObject();
        data.put("baseClassId", SpUtils.get(activity, "sp_key_subject_id", "").toString());
        presenter.loadStatistics(new SendBase<>(data));
    }

    private void onEmptyCourseClick(View view) {
        openActivity(ActivityMyCourse.class);
    }

    private void onEmptyViewClick(View view) {
        openActivity(ActivityMyCourse.class);
    }

    private void reloadData() {
        // Shared by initData and therefore by both filter clicks and the first event 5 subscriber.
        // It starts the spinner, resets to page 1, then requests both the records and the
        // statistics.
        binding.refreshLayout.setRefreshing(true);
        page.setPageNo(1);
        loadRecords();
        JSONObject data = new JSONObject();
        data.put("baseClassId", SpUtils.get(activity, "sp_key_subject_id", "").toString());
        presenter.loadStatistics(new SendBase<>(data));
    }
}
