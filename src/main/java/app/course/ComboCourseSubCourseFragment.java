/*
 * Lists the courses of a combo package held by the host activity and filters them by category
 * (all, live, recorded) and by class name, each chosen from a grid popup. initData takes the
 * course list and builds both filter adapters, gathering class names from each course's
 * comma-separated value. initView builds the course list adapter. Each selection moves the
 * highlight and calls showFilteredCourses, which rebuilds the shown list from the full one.
 * Tapping a course opens a player or info screen by goods type, and a LiveInfo answer from the
 * presenter opens a live screen the same way.
 */
package app.course;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.LiveInfoApi;
import base.BaseFragment;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import decoration.DecorationFactory;
import app.presenter.MvpPresenter;
import app.ui.RecyclerDialog;
import display.DensityUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;
import databinding.FragmentComboCourseBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ComboCourseSubCourseFragment extends BaseFragment<FragmentComboCourseBinding, SendBaseSimpleView> implements AnswerView<LiveInfo> {
    /**
     * The full course list from the host. Filtering copies matches out of it and never changes it.
     */
    public List<Course> courses;
    public BaseQuickAdapter<Course, BaseViewHolder> courseAdapter;
    public BaseQuickAdapter<String, BaseViewHolder> categoryAdapter, classNameAdapter;
    /**
     * The most recently opened popup. The selection handlers close it, so a popup must be open
     * before a filter item can be clicked.
     */
    public RecyclerDialog popupWindow;
    /**
     * Index 0 is "全部" in both filter lists and means no filtering on that axis.
     */
    public int selectedCategory = 0, selectedClassName = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_combo_course_sub_course;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //首次加载
        courses = ((ActivityComboCourseInfo) getActivity()).getComboCourse().getCourseList();
        //视频分类
        List<String> types = new ArrayList<>();
        // Positions matter: showFilteredCourses maps index 1 to goods type 6 (live) and index 2 to
        // goods type 1 (recorded). Index 0 means no filter.
        types.add("全部");
        types.add("直播");
        types.add("录播");
        //班级名称
        List<String> classNames = new ArrayList<>();
        // Each non-empty className is split on commas. For example, "A,B" contributes A and B,
        // while null or empty values add nothing.
        for (int i = 0; i < courses.size(); i++) {
            Course course = courses.get(i);
            String className = course.getClassName();
            if (!TextUtils.isEmpty(className)) {
                classNames.addAll(Arrays.asList(className.split(",")));
            }
        }
        // The TreeSet drops duplicates and sorts. For example, courses with "B,A" and "A" give [A,
        // B], and then "全部" is inserted at index 0.
        Set<String> set = new TreeSet<>(classNames);
        classNames.clear();
        classNames.addAll(set);
        Collections.sort(classNames);
        classNames.add(0, "全部");

        categoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.simple_center_text, types) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                // A row is red when its position equals selectedCategory, and dim gray otherwise.
                holder.setText(R.id.tvText, item)
                        .setTextColor(R.id.tvText, selectedCategory == holder.getAdapterPosition() ? getResources().getColor(R.color.text_red) : getResources().getColor(com.quaberio.kjjl.R.color.text_dimgray));
            }
        };
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategorySelected(adapter, view, position));

        classNameAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.simple_center_text, classNames) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tvText, item)
                        .setTextColor(R.id.tvText, selectedClassName == holder.getAdapterPosition() ? getResources().getColor(R.color.text_red) : getResources().getColor(com.quaberio.kjjl.R.color.text_dimgray));
            }
        };
        classNameAdapter.setOnItemClickListener((adapter, view, position) -> onClassNameSelected(adapter, view, position));
        showFilteredCourses();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each filter header opens its adapter in a popup. The class-name popup is given a height
        // of 150 dp, against 80 dp for the category popup.
        binding.layoutCategory.setOnClickListener(v -> showPopup(categoryAdapter, v, 1, 3, 80));
        binding.layoutClassName.setOnClickListener(v -> showPopup(classNameAdapter, v, 1, 3, 150));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity).build());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide.with throws for a destroyed activity, so the pause and resume calls are
                // skipped once the activity is gone.
                if (!getActivity().isDestroyed()) {
                    // Image loading pauses while the list scrolls and resumes when it comes to
                    // rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(activity).resumeRequests();
                    } else {
                        Glide.with(activity).pauseRequests();
                    }
                }
            }
        });
        courseAdapter = new BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_activity_combo_course_sub_course) {
            @Override
            public void convert(BaseViewHolder holder, Course item) {
                holder.setText(R.id.titlename, item.getName());
                holder.setText(R.id.brief, "主讲：" + item.getTeacherName());
                holder.setText(R.id.money, item.getPriceStr());
                // Both progress lines are hidden first, so a recycled row does not keep the
                // previous course's state. Type 6 (live) shows the type tag and both progress
                // lines, type 1 (recorded) shows one progress line, and any other type shows none
                // of them.
                holder.setGone(R.id.tvReviewProgress, false)
                        .setGone(R.id.tvLiveProgress, false);
                if (item.getGoodsType() == 6) {
                    holder.setGone(R.id.tvType, true)
                            .setGone(R.id.tvLiveProgress, true)
                            .setGone(R.id.tvReviewProgress, true);
                    // %s%% prints the value followed by a percent sign, so a value of 40 shows as
                    // "40%".
                    holder.setText(R.id.tvLiveProgress, Html.fromHtml(String.format("直播已学:<font color='#FFA500'>%s%%</font>", item.getLearnLivingPercent())));
                    holder.setText(R.id.tvReviewProgress, Html.fromHtml(String.format("回放已学:<font color='#FFA500'>%s%%</font>", item.getLearnBackPercent())));
                } else if (item.getGoodsType() == 1) {
                    holder.setGone(R.id.tvType, false)
                            .setGone(R.id.tvLiveProgress, false)
                            .setGone(R.id.tvReviewProgress, true);
                    holder.setText(R.id.tvReviewProgress, Html.fromHtml(String.format("录播已学:<font color='#FFA500'>%s%%</font>", item.getLearnPercent())));
                } else {
                    holder.setGone(R.id.tvType, false)
                            .setGone(R.id.tvReviewProgress, false)
                            .setGone(R.id.tvLiveProgress, false);
                }

                Glide.with(activity).load(item.getCoverImg())
                        .apply(new RequestOptions().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                .error(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into((ImageView) holder.getView(R.id.ivIcon));
            }
        };
        courseAdapter.setOnItemClickListener((adapter, view, position) -> onCourseClick(adapter, view, position));
        // The adapter must be bound to the RecyclerView before setEmptyView, because the empty
        // layout is inflated against that RecyclerView.
        courseAdapter.bindToRecyclerView(binding.recyclerView);
        courseAdapter.setEmptyView(R.layout.empty_nodata);
        binding.recyclerView.setAdapter(courseAdapter);
    }

    private void onCourseClick(BaseQuickAdapter adapter, View view, int position) {
        // Only goods types 1 and 6 open a screen; a tap on any other type does nothing.
        Course course = courseAdapter.getItem(position);
        Bundle b = new Bundle();
        b.putString("key_data", course.getCourseId());
        if (course.getGoodsType() == 1) {//录播
            launch(ActivityCoursePlayer.class, b);
        } else if (course.getGoodsType() == 6) {//直播
            // A live course opens the player if the package has been bought, and the info screen
            // otherwise.
            launch(((ActivityComboCourseInfo) getActivity()).getComboCourse().isBuyed() ? ActivityLivePlayer.class : ActivityLiveInfo.class, b);
        }
    }

    private void onCategorySelected(BaseQuickAdapter adapter, View view, int position) {
        binding.tvCategory.setText(categoryAdapter.getItem(position));
        popupWindow.close();
        // Both the old row and the new row are refreshed, so the red highlight moves from one to
        // the other.
        int oldSelectedPosition = selectedCategory;
        selectedCategory = position;
        categoryAdapter.notifyItemChanged(oldSelectedPosition);
        categoryAdapter.notifyItemChanged(selectedCategory);
        showFilteredCourses();
    }

    private void onClassNameSelected(BaseQuickAdapter adapter, View view, int position) {
        binding.tvClassName.setText(classNameAdapter.getItem(position));
        popupWindow.close();
        int oldSelectedPosition = selectedClassName;
        selectedClassName = position;
        classNameAdapter.notifyItemChanged(oldSelectedPosition);
        classNameAdapter.notifyItemChanged(selectedClassName);
        showFilteredCourses();
    }


    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new LiveInfoApi());
    }

    @Override
    public void onDataLoaded(LiveInfo info, Page page) {
        //进入直播详情
        Bundle b = new Bundle();
        b.putString("key_data", info.getId());
        launch(info.isBuyed() ? ActivityLivePlayer.class : ActivityLiveInfo.class, b);
    }

    public final void showPopup(BaseQuickAdapter adapter, View parent, int type, int col, int height) {
        // A new dialog is built on each open and replaces the previous reference.
        popupWindow = new RecyclerDialog(activity, 1, adapter);
        // Dp values are converted to pixels: the given height, and a fixed 200 dp for the other
        // dimension.
        popupWindow.addRecyclerView(DensityUtils.dip2px(activity, height), DensityUtils.dip2px(activity, 200), type);
        popupWindow.setSpanCount(3);
        popupWindow.setOrientation(1);
        popupWindow.showAt(parent);
    }

    public final void showFilteredCourses() {
        showLoading();
        // With no filter set, the full list is shown as it is.
        if (selectedCategory == 0 && selectedClassName == 0) {
            courseAdapter.setNewData(courses);
        } else {
            // Category 1 maps to 6 and category 2 maps to 1. Category 0 leaves type at 0, which
            // matches every course.
            int type = 0;
            if (selectedCategory == 1) {//直播
                type = 6;
            } else if (selectedCategory == 2) {//录播
                type = 1;
            }
            String classNameStr = classNameAdapter.getItem(selectedClassName);
            List<Course> cs = new ArrayList<>();
            for (int i = 0; i < courses.size(); i++) {
                Course course = courses.get(i);
                // A course passes if either its goods type or its course type equals the chosen
                // type.
                if (type == 0 || course.getGoodsType() == type || course.getCourseType() == type) {
                    // Class names are matched as substrings of the comma-joined value. For
                    // example, the filter "A1" matches "A1,B2" and also "A10".
                    if (selectedClassName == 0 || (course.getClassName() != null && course.getClassName().contains(classNameStr))) {
                        cs.add(course);
                    }
                }
            }
            courseAdapter.setNewData(cs);
        }
        hideLoading();
    }

    /**
     * Passes the caller's arguments through unchanged; the course data itself comes from the host
     * activity, not from these arguments.
     */
    public static ComboCourseSubCourseFragment newInstance(Bundle args) {
        ComboCourseSubCourseFragment fragment = new ComboCourseSubCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
