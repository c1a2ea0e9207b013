/*
 * Lists the user's classes in a pull-to-refresh list; each row shows the class name, its start day
 * and a QR image. A tap on a row, or on its commit button, stores that class on the
 * ActivityClasses host and switches to ClassInfoFragment. The options menu opens
 * CampCategoryFragment. Loads go through the presenter with the shared page object and come back
 * in onDataLoaded, which also stops the refresh spinner.
 */
package app.course;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;

import app.api.ClassListModel;

import app.presenter.MvpPresenter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.bean.Classes;
import com.zx.zxjy.bean.SendBase;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import java.util.ArrayList;

import decoration.DecorationFactory;

/**
 * 班级列表
 */
public class ClassListFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<Classes>> {

    public BaseQuickAdapter<Classes, BaseViewHolder> classAdapter;

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ClassListModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return "班级";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posted so that the spinner and the first load run from the message queue, after the
        // current setup call returns.
        binding.refreshLayout.post(this::startRefresh);
    }

    private void startRefresh() {
        binding.refreshLayout.setRefreshing(true);
        loadClasses();
    }

    public final void loadClasses() {
        // No payload is sent, only the page, whose number pull-to-refresh resets to 1.
        presenter.request(new SendBase<>(null, page));

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        // Created here and reused by every load.
        page = new Page();
        binding.refreshLayout.setOnRefreshListener(() -> {
            page.setPageNo(1);
            loadClasses();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(
                new DecorationFactory.Builder(getActivity())
                        .color(com.education.qihuivideo.R.color.transparent).size(
                        R.dimen.dp10)
                        .build());
        classAdapter = new BaseQuickAdapter<Classes, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragment_classes_list) {
            @Override
            public void convert(BaseViewHolder helper, Classes item) {
                // Only the part before the first space of the start time is shown, so a date
                // followed by a time shows just the date. The commit button is registered so its
                // taps go to onClassChildClick.
                helper.setText(com.education.qihuivideo.R.id.tvName, item.getName())
                        .setText(com.education.qihuivideo.R.id.tvDate, "开班日期: " + item.getTeachTimeStart().split(" ")[0])
                        .addOnClickListener(R.id.btnCommit);
                // Glide loads the QR image from the item's qrcodes value into the icon view.
                Glide.with(activity).load(item.getQrcodes()).into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));

            }
        };
        // The row and its commit button lead to the same screen. The host must be an
        // ActivityClasses, because the class is handed over with setClasses before the switch.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            Classes item = classAdapter.getItem(position);
            ((ActivityClasses) getActivity()).setClasses(item);
            ClassInfoFragment fragment = new ClassInfoFragment();
            ((ActivityClasses) getActivity()).switchFragment(this, fragment);
        });
        classAdapter.setOnItemChildClickListener(this::onClassChildClick);
        binding.recyclerView.setAdapter(classAdapter);
    }

    private void onClassChildClick(BaseQuickAdapter adapter, View view, int position) {
        Classes item = classAdapter.getItem(position);
        ((ActivityClasses) getActivity()).setClasses(item);
        ClassInfoFragment fragment = new ClassInfoFragment();
        ((ActivityClasses) getActivity()).switchFragment(this, fragment);
    }


    @Override
    public void onDataLoaded(ArrayList<Classes> data, Page page) {
        // Replaces the whole list with the returned data, then stops the spinner started by
        // startRefresh or by pull to refresh.
        classAdapter.setNewData(data);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.education.qihuivideo.R.menu.camp_category, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The category menu item opens the category screen, and the super result is still
        // returned.
        if (item.getItemId() == com.education.qihuivideo.R.id.menuCampCategory) {
            CampCategoryFragment fragment = new CampCategoryFragment();
            ((ActivityClasses) getActivity()).switchFragment(this, fragment);
        }
        return super.onOptionsItemSelected(item);
    }
}
