/*
 * Shows a class term's introduction. Its header comes from the host activity's class object, a
 * pinned notice is fetched through the presenter, and four tabs cover course, question bank, Q&A
 * and tasks. onAttach reads the class. initData requests the notice, whose answer arrives in
 * onDataLoaded. initView fills the header and builds the tab pager. Tapping the notice area asks
 * the host activity to switch to the notice list fragment.
 */
package app.course;

import app.api.ClassInfoModel;
import app.callback.SendBaseSimpleView;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseFragment;
import app.callback.AnswerView;
import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.bean.Classes;
import com.zx.zxjy.bean.ClassesNotice;
import com.zx.zxjy.bean.SendBase;
import databinding.FragmentClassInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoFragment extends BaseFragment<FragmentClassInfoBinding, SendBaseSimpleView> implements AnswerView<ArrayList<ClassesNotice>> {
    public TabLayoutMediator tabMediator;
    /**
     * Filled in initView. Its order must match the fragments list, since the mediator indexes both
     * by the same position.
     */
    public String[] tabTitles = null;
    public List<Fragment> fragments = new ArrayList<>();
    public Classes classInfo;

    @Override
    public SendBaseSimpleView createPresenter() {
        // The presenter runs requests through ClassInfoModel, and its results come back to
        // onDataLoaded as a list of notices.
        return new MvpPresenter<>(this, new ClassInfoModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_info;
    }

    @Override
    public String getTitle() {
        return "班级介绍";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests a single first page; onDataLoaded shows only the first notice returned.
        page = new Page();
        page.setPageCount(1);
        page.setPageNo(1);

        JSONObject data = new JSONObject();
        data.put("classTermId", classInfo.getId());
        // The request filters by the term id from getId and asks for pinned notices only.
        data.put("isTop", true);
        SendBase sendBase = new SendBase(data, page);
        presenter.request(sendBase);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
        binding.layoutNotice.setOnClickListener(v -> {
            ClassNoticeFragment classNoticeFragment = new ClassNoticeFragment();
            ((ActivityClasses) getActivity()).switchFragment(this, classNoticeFragment);
        });
        Glide.with(activity).load(classInfo.getQrcodes())
                .into(binding.ivQrcode);
        binding.tvClassName.setText(classInfo.getName());
        binding.tvTeacher.setText(String.format("班主任:%s ", classInfo.getTeacherName()));
        // Keeps only the text before the first space, so a value in the form "<date> <time>" shows
        // just the date. A null value would throw here.
        binding.tvStartDate.setText("开班日期: " + classInfo.getTeachTimeStart().split(" ")[0]);

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabTitles = new String[]{"课程", "题库", "答疑", "任务"};
        fragments.clear();
        //课程
        Fragment courseFragment = new ClassCourseFragment();
        Bundle course = new Bundle();
        // Each tab gets its own key_type (1 to 4). The course tab gets classId, the question bank
        // and Q&A tabs get classTypeId, and the task tab gets the term id.
        course.putInt("key_type", 1);
        course.putString("key_data", classInfo.getClassId());
        courseFragment.setArguments(course);
        fragments.add(courseFragment);

        //题库
        SubjectPagerFragment subjectFragment = new SubjectPagerFragment();
        Bundle subject = new Bundle();
        subject.putInt("key_type", 2);
        subject.putString("key_data", classInfo.getClassTypeId());
        subjectFragment.setArguments(subject);
        fragments.add(subjectFragment);

        //答疑
        ClassAnswerFragment answerFragment = new ClassAnswerFragment();
        Bundle answer = new Bundle();
        answer.putInt("key_type", 3);
        answer.putString("key_data", classInfo.getClassTypeId());
        answerFragment.setArguments(answer);
        fragments.add(answerFragment);

        //任务
        ClassTaskFragment classTaskFragment = new ClassTaskFragment();
        Bundle task = new Bundle();
        task.putInt("key_type", 4);
        task.putString("key_data", classInfo.getId());
        classTaskFragment.setArguments(task);
        fragments.add(classTaskFragment);

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Tab text is read from tabTitles at the same position as the page.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabTitles[position]));
        tabMediator.attach();
        //首先加载所有页面
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // classInfo is read from the host here, before initView and initData use it; the host
        // must be ActivityClasses.
        classInfo = ((ActivityClasses) getActivity()).getClasses();
    }

    @Override
    public void onDestroyView() {
        // Detaching happens before super, while the binding's views are still in place.
        tabMediator.detach();
        super.onDestroyView();
    }

    @Override
    public void onDataLoaded(ArrayList<ClassesNotice> noticesBeans, Page page) {
        // A null or empty answer hides the notice area. Otherwise only the first notice is shown.
        if (noticesBeans != null && noticesBeans.size() > 0) {
            ClassesNotice classesNotice = noticesBeans.get(0);
            binding.layoutNotice.setVisibility(View.VISIBLE);
            // The notice content is HTML and is rendered through Html.fromHtml.
            binding.tvNoticeContent.setText(Html.fromHtml(classesNotice.getNoticeContent()));
            // substring(5) drops the first five characters, so a value shaped like "YYYY-MM-DD
            // hh:mm" shows as "MM-DD hh:mm". A shorter string would throw.
            binding.tvNoticeTime.setText(classesNotice.getPublishTime().substring(5));
        } else {
            binding.layoutNotice.setVisibility(View.GONE);
        }
    }
}
