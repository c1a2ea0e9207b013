/*
 * Loads the chapter practice tree of one subject for the logged-in user and shows it as a
 * three-level expandable list: chapters, their sections, and the practices in each section.
 * loadChapters sends the request once, from initData, and the presenter hands the result to
 * onDataLoaded, which builds the tree. Tapping a chapter, or a section that has children, toggles
 * it. Tapping a practice, or a section without children, opens ActivityExamPager for that exam.
 */
package app.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;

import app.api.ChapterPracticeRemote;

import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityExamPager;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.SendBase;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import decoration.DecorationFactory;

import app.ui.adapter.ChapterPracticeAdapter;

public class ChapterPracticeFragment2 extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<ChapterPractice>> {

    /**
     * Holds ChapterItem headers and ChatMessageWrapper leaves, and is replaced wholesale in
     * onDataLoaded.
     */
    public BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> chapterAdapter;

    @Override
    public SendBaseSimpleView createPresenter() {
        // The remote model makes the request, and its result comes back through onDataLoaded.
        return new MvpPresenter<>(this, new ChapterPracticeRemote());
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
        loadChapters();
    }

    /**
     * subjectId comes from key_data and userId from the stored login, so a user must be logged in
     * before this runs.
     */
    public final void loadChapters() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("subjectId", getArguments().getString("key_data"));
        jsonObject.put("userId", UserManager.getLoginData().getId());
        presenter.request(new SendBase<>(jsonObject));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pull to refresh is turned off, so the tree is loaded only through loadChapters.
        binding.refreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(
                new DecorationFactory.Builder(activity)
                        .size(
                                com.education.qihuivideo.R.dimen.divider_fine)
                        .color(com.education.qihuivideo.R.color.base_driver)
                        .build());
        chapterAdapter = new ChapterPracticeAdapter(new ArrayList<>());
        // Binding comes before setEmptyView, so the empty layout, given as a resource id, can be
        // inflated against the bound RecyclerView.
        chapterAdapter.bindToRecyclerView(binding.recyclerView);
        chapterAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        chapterAdapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(chapterAdapter);
    }

    // 10、20 为章节，可展开；20 无子项及 30 打开练习
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemViewType(position) == 10) {
            // Expand and collapse take the header's adapter position, so its sub-items are
            // inserted or removed right below it.
            ChapterItem item = (ChapterItem) chapterAdapter.getData().get(position);
            if (item.isExpanded()) {
                chapterAdapter.collapse(position);
            } else {
                chapterAdapter.expand(position);
            }

        } else if (adapter.getItemViewType(position) == 30) {
            ChatMessageWrapper item = (ChatMessageWrapper) chapterAdapter.getData().get(position);
            Bundle b = new Bundle();
            b.putString("key_data", ((ChapterPractice) item.getData()).getChildExamId());
            b.putString("key_obj", ((ChapterPractice) item.getData()).getName());
            // key_state is true only when the exam status is 3, and key_type 2 is the value this
            // screen passes to the exam pager for every exam it opens.
            b.putBoolean("key_state", ((ChapterPractice) item.getData()).getExamStatus() == 3);
            b.putInt("key_type", 2);
            launchActivity(ActivityExamPager.class, b);
        } else if (adapter.getItemViewType(position) == 20) {
            ChapterItem chapterItem = (ChapterItem) chapterAdapter.getData().get(position);
            // A section with no practices acts as a leaf and opens its own exam, with the same
            // extras as a practice tap.
            if (((ChapterPractice) chapterItem.getData()).getChildren().size() > 0) {
                if (chapterItem.isExpanded()) {
                    chapterAdapter.collapse(position);
                } else {
                    chapterAdapter.expand(position);
                }
            } else {

                Bundle b = new Bundle();
                b.putString("key_data", ((ChapterPractice) chapterItem.getData()).getChildExamId());
                b.putString("key_obj", ((ChapterPractice) chapterItem.getData()).getName());
                b.putBoolean("key_state", ((ChapterPractice) chapterItem.getData()).getExamStatus() == 3);
                b.putInt("key_type", 2);
                launchActivity(ActivityExamPager.class, b);

            }
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ChapterPractice> data, Page page) {
        // Each chapter becomes a ChapterItem holding section ChapterItems of type and level 20,
        // and each section holds its practices as type-30 wrappers. For example, a chapter with 3
        // sections of 4 practices each gives 1 chapter entry, 3 sections and 12 practices, hidden
        // until expanded.
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChapterItem item = new ChapterItem<>();
            ChapterPractice practice = data.get(i);
            item.setData(practice);
            item.setTitle(practice.getName());
            List<MultiItemEntity> children = new ArrayList<>();
            for (int i1 = 0; i1 < practice.getChildren().size(); i1++) {
                ChapterPractice childPractice = practice.getChildren().get(i1);
                ChapterItem subChapter = new ChapterItem<>();
                subChapter.setTitle(childPractice.getName());
                subChapter.setData(childPractice);
                subChapter.setItemType(20);
                subChapter.setLevel(20);
                List<MultiItemEntity> practices = new ArrayList<>();
                for (int j = 0; j < childPractice.getChildren().size(); j++) {
                    ChatMessageWrapper<ChapterPractice> wrapper = new ChatMessageWrapper<>(childPractice.getChildren().get(j));
                    wrapper.setItemType(30);
                    practices.add(wrapper);
                }
                subChapter.setSubItems(practices);
                children.add(subChapter);
            }
            item.setSubItems(children);
            items.add(item);

        }
        // Replaces any earlier tree; the empty view shows when no chapters came back.
        chapterAdapter.setNewData(items);
    }
}
