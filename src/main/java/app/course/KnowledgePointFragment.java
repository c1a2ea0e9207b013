/*
 * Lists the knowledge points of the current camp stage, with counts of all points and of grasped
 * points. A tap on a point leads either to a buy prompt or to that point's detail page.
 * presenter.request goes through KnowledgePointModel, and the answer arrives in onDataLoaded,
 * which fills both counters and the adapter. A request is sent in initData, on every EventBus
 * event 4099 while the lifecycle binding lasts, and each time the fragment is shown again after
 * being hidden. Item clicks switch fragments inside the host ActivityCamp, starting from the
 * CampStudyFragment it finds there, so the host must be an ActivityCamp.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import bus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.KnowledgePoint;
import com.zx.zxjy.bean.SendBase;

import app.callback.AnswerView;

import databinding.FragmentKnowledgePointBinding;

import prompt.PromptDialog;

import java.util.ArrayList;

import app.api.KnowledgePointModel;

import app.presenter.MvpPresenter;

import util.DialogUtils;

public class KnowledgePointFragment extends BaseFragment<FragmentKnowledgePointBinding, MvpPresenter> implements AnswerView<ArrayList<KnowledgePoint>> {

    /**
     * Created in initView. Both onDataLoaded and the item click listener use it.
     */
    public BaseQuickAdapter<KnowledgePoint, BaseViewHolder> adapter;

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>(this, new KnowledgePointModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_knowledge_point;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stage id comes from the host ActivityCamp, not from this fragment's arguments.
        presenter.request(new SendBase<>(((ActivityCamp) getActivity()).getCampStage().getId()));
        // The Boolean carried by event 4099 is ignored, and any emission requests the current
        // stage again. bindToLifecycle ends the subscription together with the fragment's
        // lifecycle.
        EventBus.getInstance()
                .toObservable(4099, Boolean.class)
                .compose(bindToLifecycle())
                .subscribe(event -> presenter.request(new SendBase<>(((ActivityCamp) getActivity()).getCampStage().getId())));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tvTitle.setText(getArguments().getString("key_title"));
        adapter = new BaseQuickAdapter<KnowledgePoint, BaseViewHolder>(R.layout.item_fragment_camp_knowledge_point) {
            @Override
            public void convert(BaseViewHolder helper, KnowledgePoint item) {
                // A status of exactly 1 selects the grasp icon and shows tvGrasp. Every other
                // value selects the un-grasp icon and shows btnUnGrasp.
                helper.setText(R.id.tvText, item.getKnowledgeName())
                        .setImageResource(R.id.ivIcon, item.getStatus() == 1 ? R.mipmap.ic_knowledge_grasp : R.mipmap.ic_knowledge_un_grasp)
                        .setVisible(R.id.tvGrasp, item.getStatus() == 1)
                        .setVisible(R.id.btnUnGrasp, item.getStatus() != 1);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                KnowledgePoint item = adapter.getItem(position);
                // The purchase state is read from the "key_bool" argument on each click, not from
                // the goods held by the activity.
                boolean isBuy = getArguments().getBoolean("key_bool");
                if (!isBuy) {
                    PromptDialog dialog = DialogUtils.create(activity, 3, false);
                    dialog.setTitleText("未购买,是否去购买?").setCancelText("取消").setConfirmText("购买").setConfirmClickListener(new PromptDialog.OnClickListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            // The camp description page gets the goods' name, id and purchase flag
                            // from the host activity. prepareFragmentSwitch is called before
                            // switchFragment.
                            CampDescFragment fragment = new CampDescFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("key_title", ((ActivityCamp) getActivity()).getGoods().getName());
                            bundle.putString("key_data", ((ActivityCamp) getActivity()).getGoods().getId());
                            bundle.putBoolean("key_bool", ((ActivityCamp) getActivity()).getGoods().isBuyed());
                            fragment.setArguments(bundle);
                            ((ActivityApp) getActivity()).prepareFragmentSwitch();
                            ((ActivityApp) getActivity()).switchFragment(
                                    ((ActivityCamp) getActivity()).findFragment(CampStudyFragment.class.getCanonicalName()), fragment
                            );
                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_data", item.getKnowledgeId());
                    // The detail page learns whether the point is grasped through "key_bool",
                    // which is true when status equals 1. It also gets the knowledge id, task id
                    // and name.
                    bundle.putBoolean("key_bool", item.getStatus() == 1);
                    bundle.putString("key_obj", item.getTaskId());
                    bundle.putString("key_title", item.getKnowledgeName());
                    KnowledgeDetailFragment fragment = new KnowledgeDetailFragment();
                    fragment.setArguments(bundle);
                    ((ActivityCamp) getActivity()).switchFragment(((ActivityCamp) getActivity()).findFragment(CampStudyFragment.class.getCanonicalName()), fragment);
                }

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_nodata);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(ArrayList<KnowledgePoint> points, Page page) {
        // The total is the list size, and grasped counts entries whose status is 1. For example,
        // statuses [1, 0, 1] give a total of 3 and a grasped count of 2.
        binding.tvTotalCount.setText(points.size() + "");
        int grasped = 0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getStatus() == 1) {
                grasped++;
            }
        }
        binding.tvGraspCount.setText(grasped + "");
        // setNewData replaces the whole list, so each response is shown as the full set. The Page
        // parameter is not read.
        adapter.setNewData(points);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible after being hidden. This request uses the
        // "key_data" argument, while initData and the event handler use the host's camp stage id.
        if (!hidden) {
            presenter.request(new SendBase<>(getArguments().getString("key_data")));
        }
    }
}
