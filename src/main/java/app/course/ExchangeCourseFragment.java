/*
 * Lists the courses the logged-in account has got through exchanges, grouped by exchange record.
 * requestCourses posts the account id through the presenter. onDataLoaded turns each
 * ExchangeCourse into an expandable header with its products as child rows, expands them all and
 * stops the refresh spinner. Loading starts on resume while the list is empty, and again on
 * pull-to-refresh. Errors also stop the spinner. Tapping a child row opens a player or an info
 * screen chosen by the product's goods type, unless the product has expired.
 */
package app.course;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.api.ExchangeCourseRequest;
import app.presenter.MvpPresenter;
import app.ui.adapter.ExchangeCourseAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.SendBase;

import fa.ChapterItem;

import fa.ChatMessageWrapper;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCourseFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements
        AnswerView<ArrayList<ExchangeCourse>> {

    /**
     * Created in initView, and read by onResume and the click handler.
     */
    public ExchangeCourseAdapter adapter;

    public static ExchangeCourseFragment newInstance(Bundle bundle) {
        ExchangeCourseFragment fragment = new ExchangeCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new ExchangeCourseRequest());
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
        binding.refreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });
    }

    private void onRefresh() {
        requestCourses();
    }

    /**
     * The request body is {"accountId": <id>}, so a logged-in user must exist when this runs.
     */
    public final void requestCourses() {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("accountId", UserManager.getLoginData().getId());
        SendBase sendBase = new SendBase(jsonParam);
        presenter.request(sendBase);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExchangeCourseAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDataLoaded(ArrayList<ExchangeCourse> data, Page page) {
        // Flattens the records into headers with children. For example, a record with two products
        // becomes one ChapterItem holding two wrappers. The product with j = 1 is marked last
        // (size 2 minus 1).
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ExchangeCourse item = data.get(i);
            ChapterItem chapterItem = new ChapterItem<>();
            chapterItem.setData(item);

            List subItems = new ArrayList<>();
            for (int j = 0; j < item.getProductList().size(); j++) {
                // Assumes every entry in the product list is a Course.
                Course course = (Course) item.getProductList().get(j);
                // Goods type 5 products get item type 10, and every other product gets item type
                // 20. The click handler acts only on item type 20.
                course.setItemType(course.getGoodsType() == 5 ? 10 : 20);

                course.setLast(j == item.getProductList().size() - 1);
                subItems.add(new ChatMessageWrapper(course));
            }
            chapterItem.setSubItems(subItems);

            items.add(chapterItem);
        }
        adapter.setNewData(items);
        // Expands every header so the products show without extra taps.
        adapter.expandAll();
        binding.refreshLayout.setRefreshing(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        // Headers and item type 10 rows are ignored, and only item type 20 rows open anything.
        if (item.getItemType() == 20) {
            Course course = (Course) ((ChatMessageWrapper) item).getData();
            // Any expire status other than 0 shows a toast and stops, so nothing opens.
            if (course.getExpireStatus() != 0) {
                showToast(3, "已过期");
                return;
            }

            // The goods type picks the screen to open, and each screen gets the course id as
            // "key_data".
            if (course.getGoodsType() == 6) {
                Intent data = new Intent(activity, ActivityLivePlayer.class);
                data.putExtra("key_data", course.getCourseId());
                startActivity(data);
            } else if (course.getGoodsType() == 1) {
                Intent data = new Intent(activity, ActivityCoursePlayer.class);
                data.putExtra("key_data", course.getCourseId());
                startActivity(data);
            } else if (course.getGoodsType() == 5) {
                Intent data = new Intent(activity, ActivityComboCourseInfo.class);
                data.putExtra("key_data", course.getCourseId());
                startActivity(data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when the list is empty, so coming back to a filled list does not reload it.
        // post waits until the refresh layout is attached, so the spinner can show.
        if (adapter.getData().size() < 1) {
            binding.refreshLayout.post(this::refreshData);
        }
    }

    private void refreshData() {
        binding.refreshLayout.setRefreshing(true);
        requestCourses();
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Stops the spinner on failure; otherwise it would keep spinning until the next successful
        // load.
        binding.refreshLayout.setRefreshing(false);
    }
}
