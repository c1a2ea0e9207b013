/*
 * Shows a filterable, paged list of video courses with a banner carousel above it. The filters are
 * a category column, a teacher drop-down, a year picker and a search box. Each filter change
 * writes one of courseClassId, teacherId, year or keyword, resets the shared page to 1 and calls
 * requestCourses, which builds the query from those fields. The presenter answers through
 * showCategories, showTeachers, showCourses and showBanners. The category and teacher lists get a
 * leading "全部" entry that stands for no filter, and showCourses replaces or appends rows depending
 * on the page number.
 */
package app.course;

import app.callback.CourseListPresenter;
import app.callback.HomeDataView;
import app.presenter.HomePresenter;
import app.ui.RecyclerDialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.quaberio.kjjl.utils.SysUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;
import com.zx.zxjy.MyAppliaction;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;

import databinding.FragmentCourseListBinding;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;

import common.BannerHolder;
import util.SpUtils;

import decoration.DecorationFactory;

import widget.CustomLoadMoreView;

import display.DensityUtils;

import listener.BannerClickListener;

public class CourseListFragment extends BaseFragment<FragmentCourseListBinding, CourseListPresenter> implements HomeDataView {

    /**
     * Index in categoryAdapter of the highlighted category. Position 0 is the leading "全部" row,
     * and requestCourses and requestTeachers choose their query key from this index.
     */
    public int selectedCategoryPos = 0;
    public int selectedTeacherPos = 0;
    public BaseQuickAdapter<Category, BaseViewHolder> categoryAdapter;
    public BaseQuickAdapter<TeacherInfo, BaseViewHolder> teacherAdapter;
    public BaseQuickAdapter<Course, BaseViewHolder> courseAdapter;
    public BannerAdapter<BannerAD, BannerHolder> bannerAdapter;
    /**
     * Category id sent with course and teacher requests. It starts as the stored subject id and
     * becomes the clicked category's id.
     */
    public String courseClassId = null;
    /**
     * An empty or null value means no teacher filter, since requestCourses then leaves teacherId
     * out of the query.
     */
    public String teacherId = null;
    public String keyword = "";
    /**
     * Year filter as a string, shown in yearView and sent as numberYear.
     */
    public String year;
    public DatePickerDialog datePickerDialog;
    public RecyclerDialog filterPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list_for_video;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        // Subject id saved in SharedPreferences under sp_key_subject_id, or "" when it is missing.
        // It scopes the category request below.
        courseClassId = SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString();

        JSONObject cond = new JSONObject();
        cond.put("baseClassID",courseClassId);
        SendBase<JSONObject> params = new SendBase<>(cond);
        // Results arrive in showCategories, which then makes the first course request.
        presenter.loadCategories(params);

        requestBanners();

    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        page = new Page();

        // Uses the current calendar year, moved one year ahead when the app name contains the
        // checked substring. showDatePicker applies the same offset, so the label and the picker
        // agree.
        year = "" + (Calendar.getInstance().get(Calendar.YEAR) + (SysUtils.getAppName(activity).contains("星辰") ? 1 : 0));
        binding.yearView.setText(year);
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);



        // 筛选项 class_id
        binding.categoryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.categoryList.addItemDecoration(new DecorationFactory.Builder(activity)
                .color(R.color.base_driver)
                .size(R.dimen.divider_fine).build());

        // Seeds the column with the "全部" row so it has its no-filter entry before categories load.
        // showCategories adds the same row to the fetched list.
        ArrayList<Category> repo = new ArrayList<>();
        Category emptyItem = new Category();
        String classid = SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString();

        emptyItem.setCourseClassId(classid);
        emptyItem.setName("全部");
        repo.add(emptyItem);

        categoryAdapter = new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_fragment_course_list_for_video, repo) {
            @Override
            public void convert(BaseViewHolder helper, Category item) {
                // The selected row gets the flag, black text and a white background; other rows
                // use the base background.
                helper.setVisible(R.id.ivFlag, selectedCategoryPos == helper.getAdapterPosition());
                helper.setText(R.id.tvText, item.getName());
                helper.setTextColor(R.id.tvText, selectedCategoryPos == helper.getAdapterPosition() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.text_black));
                helper.itemView.setBackgroundResource(selectedCategoryPos == helper.getAdapterPosition() ? R.color.white : com.quaberio.kjjl.R.color.base_bg);
            }
        };
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the row that is already selected does nothing, so no redundant reload is
            // made.
            if (position != selectedCategoryPos) {
                // 切换老师
                teacherId = teacherAdapter.getItem(0).getTeacherId();
                binding.teacherButton.setText(teacherAdapter.getItem(0).getNickName());

                // Redraws the old row before the index moves and the new row after it, so only
                // those two rows rebind.
                adapter.notifyItemChanged(selectedCategoryPos);
                selectedCategoryPos = position;
                adapter.notifyItemChanged(selectedCategoryPos);
                courseClassId = categoryAdapter.getItem(position).getCourseClassId();
                // Restarts paging and clears the search keyword, then fetches courses and the
                // teachers of the new category.
                page.setPageNo(1);
                keyword = "";
                requestCourses();
                requestTeachers();
            }
        });
        binding.categoryList.setAdapter(categoryAdapter);
        // Starts with an empty banner list; showBanners fills it or hides the carousel.
        bannerAdapter = new BannerAdapter<BannerAD, BannerHolder>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerHolder holder, BannerAD ad, int position, int size) {
                Glide.with(holder.itemView.getContext()).load(ad.getPic()).into(holder.imageView);
            }

            @Override
            public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerHolder(imageView);
            }
        };
        binding.bannerView.setAdapter(bannerAdapter);
        binding.bannerView.addPageTransformer(new AlphaPageTransformer());
        binding.bannerView.setBannerRound(BannerUtils.dp2px(5));
        binding.bannerView.setIndicator(new CircleIndicator(getActivity()));
        binding.bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        binding.bannerView.setOnBannerListener(new BannerClickListener(activity));
        binding.bannerView.start();




        ArrayList<TeacherInfo> ts = new ArrayList<>();
        TeacherInfo emptyTeacher = new TeacherInfo();
        emptyTeacher.setTeacherId("");
        emptyTeacher.setNickName("全部");
        ts.add(emptyTeacher);

        // Starts with only the "全部" entry; showTeachers replaces the list when requestTeachers
        // returns.
        teacherAdapter = new BaseQuickAdapter<TeacherInfo, BaseViewHolder>(R.layout.item_pop_text, ts) {
            @Override
            public void convert(BaseViewHolder helper, TeacherInfo item) {
                helper.setText(R.id.classname, item.getNickName());
            }
        };
        teacherAdapter.setOnItemClickListener(this::onTeacherSelected);
        binding.teacherButton.setOnClickListener(this::onTeacherClick);


        binding.yearView.setOnClickListener(this::showDatePicker);



        binding.courseList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.courseList.addItemDecoration(new DecorationFactory.Builder(activity)
                .color(R.color.base_driver)
                .size(R.dimen.divider_fine).build());
        // Created without a list; rows come from showCourses.
        courseAdapter = new BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_fragment_course) {
            @Override
            public void convert(BaseViewHolder helper, Course item) {
                Glide.with(activity).load(item.getCoverImg())
                        .apply(new RequestOptions()
                                .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                .error(com.quaberio.kjjl.R.mipmap.ic_default_course))
                        .into(((ImageView) helper.getView(R.id.ivIcon)));
                helper.setText(R.id.titlename, item.getName());
                helper.setText(R.id.brief, item.getTeacherName());
                helper.setText(R.id.money, item.getPriceStr());

            }
        };
        courseAdapter.setOnItemClickListener(this::onCourseClick);
        courseAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls loadNextPage, which advances the page before it
        // requests.
        courseAdapter.setOnLoadMoreListener(this::loadNextPage, binding.courseList);
        courseAdapter.setEmptyView(R.layout.empty_nodata);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        courseAdapter.disableLoadMoreIfNotFullPage();
        binding.courseList.setAdapter(courseAdapter);

        requestTeachers();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Handles only the keyboard's search action: it hides the keyboard, takes the trimmed text as
     * keyword and reloads from page 1. Returning true consumes the event; other actions return
     * false and keep their default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager input = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(v.getWindowToken(), 0);
            keyword = binding.searchEdit.getText().toString().trim();
            page.setPageNo(1);
            requestCourses();
            return true;
        }
        return false;
    }

    private void onCourseClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The player receives only the course id, under key_data.
        bundle.putString("key_data", courseAdapter.getItem(position).getCourseId());
        launch(ActivityCoursePlayer.class, bundle);
    }

    private void onTeacherClick(View v) {
        showTeacherPopup(teacherAdapter, v, 0, 3);
    }

    private void onTeacherSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedTeacherPos = position;
        page.setPageNo(1);
        // Selection happens inside the popup, so filterPopup is the dialog that showTeacherPopup
        // opened and can be dismissed here.
        filterPopup.dismiss();
        // An empty id from the "全部" row removes the teacher filter in requestCourses.
        teacherId = teacherAdapter.getItem(position).getTeacherId();
        binding.teacherButton.setText(teacherAdapter.getItem(position).getNickName());
        requestCourses();
    }

    public final void showTeacherPopup(BaseQuickAdapter adapter, View referView, int margin, int radius) {
        // Builds a new dialog on each call and keeps it in filterPopup so onTeacherSelected can
        // close it. The dialog drops down below referView.
        filterPopup = new RecyclerDialog(activity, LinearLayoutManager.VERTICAL, adapter);
        filterPopup.addRecyclerView(DensityUtils.dip2px(activity, 330), DensityUtils.dip2px(activity, 200), margin);
        filterPopup.setMode(3);
        filterPopup.setStyle(1);

        filterPopup.showAsDropDown(referView);
    }



    private void showDatePicker(View v) {
        // The dialog is built once and reused, so the year offset and the max date are fixed when
        // it first opens.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, this::onDateSet, calendar.get(Calendar.YEAR) + (SysUtils.getAppName(activity).contains("星辰") ? 1 : 0), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


                // Hides the second and third spinner columns of the picker's inner layout, leaving
                // one column. Only the year is read back in onDateSet.
                ViewGroup rootView = (ViewGroup) datePickerDialog.getDatePicker();
                if (rootView != null) {
                    ViewGroup mSpinners = (ViewGroup) rootView.getChildAt(0);
                    ViewGroup mSpinners1 = (ViewGroup) mSpinners.getChildAt(0);
                    View thirdColumn = mSpinners1.getChildAt(2);
                    View secondColumn = mSpinners1.getChildAt(1);
                    thirdColumn.setVisibility(View.GONE);
                    secondColumn.setVisibility(View.GONE);

                }

            // The max date is now, or now plus 365 days when the app name contains the checked
            // substring. The 365L literal makes the product long: 365 × 86,400,000 ms =
            // 31,536,000,000, which would overflow an int.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + (SysUtils.getAppName(activity).contains("星辰") ? 365L * 24 * 60 * 60 * 1000 : 0));
        }
        datePickerDialog.show();
    }

    private void onDateSet(DatePicker view, int year, int month, int day) {
        // Month and day are ignored; only the year becomes the filter.
        this.year = "" + year;
        binding.yearView.setText(year + "");
        page.setPageNo(1);
        requestCourses();
    }





    /**
     * The page number is raised before the request because showCourses reads this.page to
     * choose between append and replace.
     */
    private void loadNextPage() {
        page.setPageNo(page.getPageNo() + 1);
        requestCourses();
    }

    @Override
    public void showCategories(ArrayList<Category> data) {
        // Prepends the "全部" entry to the fetched list itself, carrying the stored subject id, so
        // position 0 keeps meaning no category filter.
        Category emptyItem = new Category();
        emptyItem.setCourseClassId(SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_id", "").toString());
        emptyItem.setName("全部");
        data.add(0, emptyItem);
        categoryAdapter.setNewData(data);
        // The first course query is made here, once the categories have arrived.
        requestCourses();
    }

    public final void requestBanners() {



        JSONObject cond = new JSONObject();

            // Banners are matched on the stored subject name, which defaults to "".
            cond.put("KeyWord", SpUtils.get(MyAppliaction.getInstance().getApplicationContext(), "sp_key_subject_name", "").toString());

        cond.put("VGSpaceCode", "app_course");
        cond.put("ByRegion", "1");
        cond.put("ByTime", "1");

        // Asks only for the first page of up to 10 banners.
        SendBase<JSONObject> params = new SendBase<>(cond, new Page(1,10));
        presenter.loadBanners(params);
    }

    public final void requestCourses() {

        JSONObject cond = new JSONObject();
        // Position 0 sends the subject id as baseClassID; any other position sends the category's
        // id as courseClassid. For example, clicking row 2 sets courseClassId to that row's id and
        // the key to courseClassid.
        cond.put(selectedCategoryPos == 0 ? "baseClassID" : "courseClassid", courseClassId);
        cond.put("keyword",keyword);
        // Optional filters are added only when non-empty, so the "全部" teacher, with its empty id,
        // adds no teacherId.
        if (!TextUtils.isEmpty(teacherId)) {
            cond.put("teacherId", teacherId);
        }
        if (!TextUtils.isEmpty(year)) {
            cond.put("numberYear", year);
        }
        cond.put("courseType",1);
        // Uses the shared page object, so its current number decides which page comes back.
        SendBase<JSONObject> params = new SendBase<>(cond, page);
        presenter.loadCourses(params);
    }


    @Override
    public void showTeachers(ArrayList<TeacherInfo> data) {
        TeacherInfo emptyItem = new TeacherInfo();
        emptyItem.setTeacherId("");
        emptyItem.setNickName("全部");
        // Prepends the same "全部" entry as showCategories does, here with an empty teacher id.
        data.add(0, emptyItem);
        teacherAdapter.setNewData(data);
    }

    public final void requestTeachers() {

        JSONObject cond = new JSONObject();

        cond.put("teacherType", 1);
        // Uses the same key switch as requestCourses, with teacherClassId sent for a chosen
        // category.
        cond.put(selectedCategoryPos == 0 ? "baseClassID" : "teacherClassId", courseClassId);
        SendBase<JSONObject> params = new SendBase<>(cond);
        presenter.loadTeachers(params);
    }

    @Override
    public void showCourses(ArrayList<Course> data, Page pageInfo) {
        // Page 1 means a fresh query, so the rows are replaced. A later page is appended and the
        // load-more footer is released.
        if (this.page.getPageNo() == 1) {
            courseAdapter.setNewData(data);
        } else {
            courseAdapter.addData(data);
            courseAdapter.loadMoreComplete();
        }
        // When the current page equals the server's page count, the footer shows the end and stops
        // loading more; for example, page 3 of 3 ends the list.
        if (this.page.getPageNo() == pageInfo.getPageCount()) {
            courseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showBanners(ArrayList<BannerAD> data, Page pageInfo) {
        // Having no banners hides the carousel rather than showing an empty one.
        if (data != null && data.size() > 0) {
            binding.bannerView.setVisibility(View.VISIBLE);
            bannerAdapter.setDatas(data);
            bannerAdapter.notifyDataSetChanged();
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    /** A failed next page gives its number back; the footer offers it again. */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        page.nextPageFailed(courseAdapter);
    }
}
