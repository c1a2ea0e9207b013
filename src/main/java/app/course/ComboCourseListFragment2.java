/*
 * Shows a read-only list of courses that another component supplies through setCourses, since this
 * fragment loads nothing itself and has no presenter. Each row shows the cover image, name,
 * teacher and price, and a tap opens ActivityCoursePlayer for that course's id.
 */
package app.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.bean.Course;


import base.BaseFragment;

import java.util.List;

import databinding.SimpleRefreshListBinding;

import mvp.EmptyPresenter;

public class ComboCourseListFragment2 extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> {
    /**
     * The adapter is built in initView, so setCourses must not be called before then.
     */
    public BaseQuickAdapter<Course, BaseViewHolder> courseAdapter;

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off because the data comes only from setCourses.
        binding.refreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new BaseQuickAdapter<Course, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragment_course) {
            @Override
            public void convert(BaseViewHolder d, Course item) {
                // The default course image covers both loading and a failed cover URL.
                Glide.with(ComboCourseListFragment2.this.activity).load(item.getCoverImg())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_default_course)
                                .error(R.mipmap.ic_default_course))
                        .into(((ImageView) d.getView(com.education.qihuivideo.R.id.ivIcon)));
                d.setText(com.education.qihuivideo.R.id.titlename, item.getName());
                d.setText(com.education.qihuivideo.R.id.brief, item.getTeacherName());
                d.setText(com.education.qihuivideo.R.id.money, item.getPriceStr());
            }
        };
        courseAdapter.setOnItemClickListener((a, v, p) -> {
            onItemClick(a, v, p);
        });
        binding.recyclerView.setAdapter(courseAdapter);
        // With a layout id, setEmptyView inflates the layout against the bound RecyclerView, so
        // binding has to come first.
        courseAdapter.bindToRecyclerView(binding.recyclerView);
        courseAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
    }

    private void onItemClick(BaseQuickAdapter a, View v, int p) {
        Bundle data = new Bundle();
        // The adapter position maps straight to a course, and its course id goes to the player as
        // "key_data".
        data.putString("key_data", courseAdapter.getItem(p).getCourseId());
        launch(ActivityCoursePlayer.class, data);
    }

    /**
     * Replaces the whole list. courses must not be null because its size is read, and the view
     * jumps back to the top only when there is at least one item.
     */
    public void setCourses(List<Course> courses) {
        courseAdapter.setNewData(courses);
        if (courses.size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
