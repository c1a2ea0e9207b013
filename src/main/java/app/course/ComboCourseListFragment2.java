package app.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.d_2;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.bean.Course;

import d5.g_2;

import base.BaseFragment;

import java.util.List;

import databinding.SimpleRefreshListBinding;

import common.EmptyPresenter;

/**
 * Plain course list filled from outside through setCourses. It requests nothing itself.
 */
public class ComboCourseListFragment2 extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> {
    public b_2<Course, d_2> courseAdapter;

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is off because this fragment has no request to repeat.
        binding.refreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new b_2<Course, d_2>(com.education.qihuivideo.R.layout.item_fragment_course) {
            @Override
            public void convert(d_2 d, Course item) {
                com.bumptech.glide.c_2.y(ComboCourseListFragment2.this.activity).l(item.getCoverImg())
                        .c(g_2.o0()
                                .m(R.mipmap.ic_default_course)
                                .Y(R.mipmap.ic_default_course))
                        .y0(((ImageView) d.getView(com.education.qihuivideo.R.id.ivIcon)));
                d.j(com.education.qihuivideo.R.id.titlename, item.getName());
                d.j(com.education.qihuivideo.R.id.brief, item.getTeacherName());
                d.j(com.education.qihuivideo.R.id.money, item.getPriceStr());
            }
        };
        courseAdapter.setOnItemClickListener((a, v, p) -> {
            onItemClick(a, v, p);
        });
        binding.recyclerView.setAdapter(courseAdapter);
        courseAdapter.bindToRecyclerView(binding.recyclerView);
        // setEmptyView with a layout id needs the adapter bound to the RecyclerView first.
        courseAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
    }

    private void onItemClick(b_2 a, View v, int p) {
        Bundle data = new Bundle();
        // Every row opens the course player with that course's id.
        data.putString("key_data", courseAdapter.getItem(p).getCourseId());
        launch(ActivityCoursePlayer.class, data);
    }

    /**
     * Only valid after initView has created courseAdapter. When the new list has items, it scrolls
     * back to the top so the list does not keep the old offset.
     */
    public void setCourses(List<Course> courses) {
        courseAdapter.setNewData(courses);
        if (courses.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
