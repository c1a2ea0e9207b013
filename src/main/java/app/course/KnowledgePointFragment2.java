/*
 * Lists the knowledge points of one exam for the logged-in user, with counts of all points and of
 * grasped points. The same request, the exam id from key_data plus the account id, is sent from
 * initData, on each bus refresh event, and each time the fragment is shown again after being
 * hidden. Every reply lands in onDataLoaded, which recounts and replaces the rows. A row shows the
 * grasp icon and label when its status is 1, and the un-grasp icon and button otherwise.
 */
package app.course;

import app.callback.AnswerView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.KnowledgePointModel;

import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.KnowledgePoint;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;

import user.UserManager;

import java.util.ArrayList;

import bus.EventBus;

import databinding.FragmentKnowledgePointBinding;

/**
 * 知识点列表
 */

public class KnowledgePointFragment2 extends BaseFragment<FragmentKnowledgePointBinding, MvpPresenter> implements AnswerView<ArrayList<KnowledgePoint>> {
	/**
	 * Rows are replaced in onDataLoaded each time a request returns.
	 */
	public BaseQuickAdapter<KnowledgePoint, BaseViewHolder> adapter;
	
	@Override
	public MvpPresenter createPresenter() {
		// Replies arrive through onDataLoaded.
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
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("examId", getArguments().getString("key_data"));
		jsonObject.put("accountId", UserManager.getLoginData().getId());
		presenter.request(new SendBase<JSONObject>(jsonObject));

		// 收到事件 4099 时重新加载
		EventBus.getInstance().toObservable(4099, Boolean.class).compose(bindToLifecycle()).subscribe(event -> onRefreshEvent(event));

	}

	/**
	 * Runs for each bus event; the Boolean value is not read, and the request matches the one
	 * built in initData.
	 */
	private void onRefreshEvent(Boolean o) throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("examId", getArguments().getString("key_data"));
		jsonObject.put("accountId", UserManager.getLoginData().getId());
		presenter.request(new SendBase<JSONObject>(jsonObject));
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		// The title view is hidden yet still filled from key_title.
		binding.titleText.setVisibility(View.GONE);
		binding.titleText.setText(getArguments().getString("key_title"));
		adapter = new BaseQuickAdapter<KnowledgePoint, BaseViewHolder>(R.layout.item_fragment_camp_knowledge_point) {
			@Override
			public void convert(BaseViewHolder helper, KnowledgePoint item) {
				// Status 1 means grasped; any other value, not only 0, shows the un-grasp icon and
				// button.
				helper.setText(R.id.tvText, item.getKnowledgeName())
						.setImageResource(R.id.ivIcon, item.getStatus() == 1 ? R.mipmap.ic_knowledge_grasp : R.mipmap.ic_knowledge_un_grasp)
						.setVisible(R.id.tvGrasp, item.getStatus() == 1)
						.setVisible(R.id.btnUnGrasp, item.getStatus() != 1)
						;
			}
		};
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter.bindToRecyclerView(binding.recyclerView);
		// The layout-id form of setEmptyView inflates against the bound RecyclerView, so it
		// follows bindToRecyclerView.
		adapter.setEmptyView(R.layout.empty_nodata);
		binding.recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onDataLoaded(ArrayList<KnowledgePoint> pointArrayList, Page page) {
		// e.g. statuses 1, 0, 1 give a total of 3 and a grasped count of 2; an empty list shows 0
		// and 0 with the empty view.
		binding.totalCountText.setText(""+pointArrayList.size());
		int grasp = 0;
		for (int i = 0; i < pointArrayList.size(); i++) {
			if (pointArrayList.get(i).getStatus() == 1)
				grasp += 1;
		}
		binding.graspCountText.setText(""+grasp);
		adapter.setNewData(pointArrayList);
	}
	
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads each time a fragment transaction shows this fragment again after hiding it, so
		// the counts reflect changes made elsewhere.
		if(!hidden){
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("examId", getArguments().getString("key_data"));
			jsonObject.put("accountId", UserManager.getLoginData().getId());
			presenter.request(new SendBase<JSONObject>(jsonObject));
		}
	}
}
