/*
 * Shows a course catalogue that can be filtered by category, teacher and sort order through three
 * dropdowns, searched by keyword, refreshed by pulling down and extended page by page. Every
 * filter, search or refresh sets the shared `page` back to 1 and calls `loadCourseList`, which
 * builds its request from the current field values; the presenter answers through `showCourses`,
 * `showTeachers` and `showCategories`. `showCourses` replaces the list for page 1 and appends for
 * later pages. `onCreate` must create `page`, then the adapters in `initView`, before
 * `initListeners` attaches handlers to those adapters and `initData` starts the first loads.
 */
package com.zx.zxjy.activity;

import app.callback.CourseListPresenter;
import app.callback.HomeDataView;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.HomePresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zx.zxjy.MyAppliaction;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;

import display.DensityUtils;

import app.ui.RecyclerDialog;

import java.util.ArrayList;
import java.util.List;

import util.SpUtils;

import decoration.DecorationFactory;

import widget.CustomLoadMoreView;

import databinding.ActivityCourseListBinding;

public class ActivityCourseList extends ActivityBase<ActivityCourseListBinding, CourseListPresenter> implements View.OnClickListener , HomeDataView {
    public BaseQuickAdapter<Category, BaseViewHolder> categoryAdapter;
    public BaseQuickAdapter<TeacherInfo, BaseViewHolder> teacherAdapter;
    public BaseQuickAdapter<String, BaseViewHolder> sortAdapter;
    public BaseQuickAdapter<Course, BaseViewHolder> courseAdapter;

    public RecyclerDialog popupWindow;
    public int sortPosition = 0;
    /**
     * JSON key that carries `selectedClassId` in the course request: "baseClassID" while the "全部"
     * category at position 0 is chosen, "courseClassid" for any other category.
     */
    public String classKey = "baseClassID";
    /**
     * Same switch for the teacher request: "baseClassID" for position 0, "teacherClassId"
     * otherwise.
     */
    public String teacherClassKey = "baseClassID";
    /**
     * Starts as the subject id stored under "sp_key_subject_id" ("" if none) and becomes the
     * chosen category's id.
     */
    public String selectedClassId;
    public String keyword;
    public String selectedTeacherId;

    @Override
    public CourseListPresenter createPresenter() {
        return new HomePresenter(this);
    }


    public void initListeners() {
        //根据滑动状态暂停或恢复图片加载
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide calls are skipped once the activity is destroyed.
                if (ActivityCourseList.this.isDestroyed()) {
                    return;
                }
                // Cover images load only while the list is at rest; dragging and flinging pause
                // requests so rows that scroll past start no loads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ActivityCourseList.this.context).resumeRequests();
                } else {
                    Glide.with(ActivityCourseList.this.context).pauseRequests();
                }
            }
        });
        //课程条目点击事件
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The player screen receives only the course id, under "key_data".
            bundle.putString("key_data", courseAdapter.getItem(position).getCourseId());
            openActivityWithBundle(ActivityCoursePlayer.class, bundle);
        });

        //顶部一级科目分类的点击事件监听
        categoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A new category resets the teacher filter to index 0, the "全部" entry with an empty
            // id, because the teacher list is reloaded for that category.
            selectedTeacherId = teacherAdapter.getItem(0).getTeacherId();
            binding.mainteacher.setText(teacherAdapter.getItem(0).getNickName());
            page.setPageNo(1);
            // Position 0 is the prepended "全部" entry. Example: choosing position 2 with id X sends
            // {"courseClassid": X} for courses and {"teacherClassId": X} for teachers, while
            // position 0 sends "baseClassID" in both requests.
            if (position == 0) {
                classKey = "baseClassID";
                teacherClassKey = "baseClassID";
            } else {
                classKey = "courseClassid";
                teacherClassKey = "teacherClassId";
            }
            selectedClassId = categoryAdapter.getItem(position).getCourseClassId();
            // Closes the dropdown most recently built by `showPopup`.
            popupWindow.dismiss();
            binding.classtype.setText(categoryAdapter.getItem(position).getName());
            // Posted to the refresh layout so the spinner is shown first; both reloads then read
            // the fields set above, and `page` is already 1 so `showCourses` replaces the list.
            binding.refreshLayout.post(() -> {
                binding.refreshLayout.setRefreshing(true);
                loadTeacherList();
                loadCourseList();
            });
        });
        //顶部老师列表的点击事件监听
        teacherAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Page 1 makes `showCourses` replace the list instead of appending to it.
            page.setPageNo(1);
            popupWindow.dismiss();
            selectedTeacherId = teacherAdapter.getItem(position).getTeacherId();
            binding.mainteacher.setText(teacherAdapter.getItem(position).getNickName());
            binding.refreshLayout.post(() -> {
                binding.refreshLayout.setRefreshing(true);
                loadCourseList();
            });
        });
        //排序的点击事件监听
        sortAdapter.setOnItemClickListener((adapter, view1, position) -> {
            page.setPageNo(1);
            popupWindow.dismiss();
            // Records the chosen sort index; the sort list holds only "默认", so the index is 0.
            sortPosition = position;
            binding.refreshLayout.post(() -> {
                binding.refreshLayout.setRefreshing(true);
                loadCourseList();
            });
        });
        //设置顶部三个按钮的点击事件监听
        binding.classtype.setOnClickListener(this);
        binding.mainteacher.setOnClickListener(this);
        binding.sequence.setOnClickListener(this);

    }

    /**
     * 展示弹窗
     */
    public final void showPopup(BaseQuickAdapter adapter, View view, int row, int type) {
        // Builds a new dialog on every call and replaces the previous reference. It is 330 by 200
        // dp converted to pixels and is dropped below the tapped button; `row` goes to
        // `addRecyclerView` (0 for category and teacher, 1 for sort).
        popupWindow = new RecyclerDialog(ActivityCourseList.this, 1, adapter);
        popupWindow.addRecyclerView(DensityUtils.dip2px(this, 330), DensityUtils.dip2px(this, 200), row);
        popupWindow.setGravity(Gravity.LEFT);
        popupWindow.setAnimStyle(1);
        popupWindow.showAsDropDown(view);
    }

    /**
     * 获取课程列表
     */
    public void loadCourseList() {
        // The class filter key varies with `classKey`. `keyword` stays null until the first
        // search, and `page` carries the page number to fetch; the result comes back in
        // `showCourses`.
        JSONObject json = new JSONObject();
        json.put(classKey, selectedClassId);
        json.put("keyword", keyword);
        json.put("teacherId", selectedTeacherId);
        json.put("courseType", 1);
        presenter.loadCourses(new SendBase(json, page));
    }

    /**
     * 获取老师列表
     */
    public final void loadTeacherList() {
        // Teachers are requested with type 1 and the current class under `teacherClassKey`; the
        // answer arrives in `showTeachers`.
        JSONObject json = new JSONObject();
        json.put("teacherType", 1);
        json.put(teacherClassKey, selectedClassId);
        presenter.loadTeachers(new SendBase(json));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `page` must exist before the calls below, because the listeners and the first loads read
        // it; `initView` must also run before `initListeners`, which uses the adapters that
        // `initView` creates.
        page = new Page();
        //初始化页面
        initView();
        //初始化事件监听
        initListeners();
        //初始化数据
        initData();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // The stored subject id scopes the first category, teacher and course requests.
        selectedClassId = SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString();
        //查询一级科目分类
        JSONObject json = new JSONObject();
        json.put("baseClassID", selectedClassId);
        presenter.loadCategories(new SendBase(json));
        //查询老师列表
        loadTeacherList();
        //查询课程列表
        loadCourseList();
    }


    @Override
    public void showCategories(ArrayList<Category> categories) {
        // Puts a "全部" entry carrying the stored subject id at index 0 of the server list, so
        // position 0 in the category listener always means the whole subject; the list passed in
        // is changed in place.
        Category category = new Category();
        category.setCourseClassId(SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString());
        category.setName("全部");
        categories.add(0, category);
        categoryAdapter.setNewData(categories);

    }

    /** This screen has no banner. */
    @Override
    public void showBanners(ArrayList<BannerAD> banners, Page page) {
    }

    @Override
    public void showTeachers(ArrayList<TeacherInfo> teacherInfos) {
        // Puts a "全部" entry with an empty id at index 0, so choosing it sends teacherId "" and a
        // new category can reset to it by index.
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.setTeacherId("");
        teacherInfo.setNickName("全部");
        teacherInfos.add(0, teacherInfo);
        teacherAdapter.setNewData(teacherInfos);
    }


    /**
     * 初始化页面搜索及列表
     */
    public final void initView() {
        //返回按钮
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The keyboard search action hides the keyboard, trims the text into `keyword` and reloads
        // from page 1; returning true consumes the action, and any other action returns false.
        binding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                keyword = binding.etSearch.getText().toString().trim();
                page.setPageNo(1);
                loadCourseList();
                return true;
            }
            return false;
        });
        //搜索按钮
        binding.tvSearch.setOnClickListener(v -> onSearchClick(v));
        //设置下拉刷新
        binding.refreshLayout.setColorSchemeResources(R.color.blue, R.color.green, R.color.red, com.education.qihuivideo.R.color.black);
        // Pull to refresh reloads page 1 with the current filters and keyword.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshCourses);
        // 设置数据加载recyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(context)
                .color(com.education.qihuivideo.R.color.base_driver)
                .size(com.education.qihuivideo.R.dimen.divider_fine).build());
        //创建顶部科目分类类型适配器
        List<Category> categories = new ArrayList<>();
        //创建顶部全部的一级分类
        Category category = new Category();
        // Each dropdown starts with one "全部" entry, so the dropdowns work and the index-0 read in
        // the category listener succeeds before server data arrives.
        category.setCourseClassId(SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString());
        category.setName("全部");
        categories.add(category);
        categoryAdapter = new BaseQuickAdapter<Category, BaseViewHolder>(com.education.qihuivideo.R.layout.item_pop_text, categories) {
            @Override
            public void convert(BaseViewHolder helper, Category item) {
                helper.setText(com.education.qihuivideo.R.id.classname, item.getName());
            }
        };
        //创建顶部老师类型适配器
        List<TeacherInfo> teachers = new ArrayList<>();
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.setTeacherId("");
        teacherInfo.setNickName("全部");
        teachers.add(teacherInfo);
        teacherAdapter = new BaseQuickAdapter<TeacherInfo, BaseViewHolder>(com.education.qihuivideo.R.layout.item_pop_text, teachers) {
            @Override
            public void convert(BaseViewHolder helper, TeacherInfo item) {
                helper.setText(com.education.qihuivideo.R.id.classname, item.getNickName());
            }
        };
        //创建顶部排序类型的适配器
        List<String> sorts = new ArrayList<>();
        sorts.add("默认");
        sortAdapter = new BaseQuickAdapter<String, BaseViewHolder>(com.education.qihuivideo.R.layout.item_pop_text, sorts) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(com.education.qihuivideo.R.id.classname, item);
            }
        };

        //创建列表adapter
        courseAdapter = new BaseQuickAdapter<Course, BaseViewHolder>(com.education.qihuivideo.R.layout.item_activity_course) {
            @Override
            public void convert(BaseViewHolder helper, Course item) {
                // The default course image is shown while the cover loads and when it fails.
                Glide.with(ActivityCourseList.this.context).load(item.getCoverImg())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default_course).error(R.mipmap.ic_default_course))
                        .into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));
                helper.setText(com.education.qihuivideo.R.id.titlename, item.getName());
                helper.setText(com.education.qihuivideo.R.id.brief, "主讲：" + item.getTeacherName());
                helper.setText(com.education.qihuivideo.R.id.money, item.getPriceStr());
            }
        };
        courseAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the footer requests the next page through `loadNextPage`.
        courseAdapter.setOnLoadMoreListener(() -> loadNextPage(), binding.recyclerView);
        courseAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        courseAdapter.disableLoadMoreIfNotFullPage();
        binding.recyclerView.setAdapter(courseAdapter);
    }


    @Override
    public void showCourses(ArrayList<Course> courses, Page page) {
        // The total comes from the server's page object, not from the number of rows shown.
        binding.tvCount.setText(String.format("总共 %d 个课程", page.getRecordCount()));
        // Tests this activity's own page number, the one that was requested. Page 1 stops the
        // refresh spinner and replaces the rows; later pages append and close the load-more
        // footer.
        if (this.page.getPageNo() == 1) {
            binding.refreshLayout.setRefreshing(false);
            courseAdapter.setNewData(courses);
        } else {
            courseAdapter.addData(courses);
            courseAdapter.loadMoreComplete();
        }
        // When the requested page equals the server's page count, the footer is marked as ended.
        // Example: with pageCount 3, this happens after page 3, or right after page 1 when
        // pageCount is 1.
        if (this.page.getPageNo() == page.getPageCount()) {
            courseAdapter.loadMoreEnd();
        }
    }

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.activity_course_list;
    }

    @Override
    public void onClick(View v) {
        // Each of the three top buttons opens its own list in the shared dropdown.
        if (v.getId() == com.education.qihuivideo.R.id.classtype) {
            showPopup(categoryAdapter, v, 0, 2);
        } else if (v.getId() == com.education.qihuivideo.R.id.mainteacher) {
            showPopup(teacherAdapter, v, 0, 3);
        } else if (v.getId() == com.education.qihuivideo.R.id.sequence) {
            showPopup(sortAdapter, v, 1, 0);
        }
    }

    private void onSearchClick(View v) {
        keyword = binding.etSearch.getText().toString().trim();
        page.setPageNo(1);
        loadCourseList();
    }


    private void onRefreshCourses() {
        page.setPageNo(1);
        loadCourseList();
    }

    private void loadNextPage() {
        // The page number is raised before the request; `showError` handles it when that page
        // fails.
        page.setPageNo(page.getPageNo() + 1);
        loadCourseList();
    }

    /** A failed next page gives its number back; the footer offers it again. */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        page.nextPageFailed(courseAdapter);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors stop the refresh spinner.
        binding.refreshLayout.setRefreshing(false);
    }
}
