/*
 * Lists the user's feedback entries with their replies in a paged list that supports
 * pull-to-refresh and load-more. The first load and a refresh set the shared page to 1, load-more
 * increments it, and each then calls requestFeedbacks. onDataLoaded replaces or appends rows
 * according to that page number.
 */
package app.course;

import app.api.FeedbackApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.bean.Freedback;
import com.zx.zxjy.bean.SendBase;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import java.util.ArrayList;

import decoration.DecorationFactory;

import widget.CustomLoadMoreView;

public class FeedbackListFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView> implements AnswerView<ArrayList<Freedback>> {

	public BaseQuickAdapter<Freedback, BaseViewHolder> feedbackAdapter;

	@Override
	public SendBaseSimpleView createPresenter() {
		return new MvpPresenter<>(this, new FeedbackApi());
	}

	@Override
	public int getLayoutId() {
		return R.layout.simple_refresh_list;
	}

	@Override
	public String getTitle() {
		return "反馈记录";
	}



	@Override
	public void initData(Bundle savedInstanceState) {
		// Posted to the refresh layout's queue, so the first load runs after initData returns.
		binding.refreshLayout.post(this::reloadFirstPage);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		page = new Page();


		binding.refreshLayout.setOnRefreshListener(() -> {
			page.setPageNo(1);
			requestFeedbacks();
		});

		feedbackAdapter = new BaseQuickAdapter<Freedback, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragment_freedback_list) {
			@Override
			public void convert(BaseViewHolder helper, Freedback item) {
				// An entry with empty advice shows "未回复" in place of a reply.
				helper.setText(com.education.qihuivideo.R.id.tvTitle, item.getDescription())
						.setText(com.education.qihuivideo.R.id.tvContent, TextUtils.isEmpty(item.getAdvice()) ? "未回复" : item.getAdvice());
			}
		};
		feedbackAdapter.setOnItemClickListener((adapter, view, position) -> {
		});
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity).build());
		feedbackAdapter.setLoadMoreView(new CustomLoadMoreView());
		feedbackAdapter.setOnLoadMoreListener(this::loadNextPage, binding.recyclerView);
		// Load-more stays off when the first page does not fill the screen.
		feedbackAdapter.disableLoadMoreIfNotFullPage();
		feedbackAdapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
		binding.recyclerView.setAdapter(feedbackAdapter);
	}



	private void reloadFirstPage() {
		page.setPageNo(1);
		requestFeedbacks();
	}

	/**
	 * Moves to the next page before the request, since onDataLoaded reads this.page to
	 * decide between append and replace.
	 */
	private void loadNextPage() {
		page.setPageNo(page.getPageNo() + 1);
		requestFeedbacks();
	}

	public final void requestFeedbacks() {
		JSONObject cond = new JSONObject();
		// Sends an empty condition, so only the page decides which entries come back.
		SendBase<JSONObject> param = new SendBase<>(cond, page);
		presenter.request(param);
	}

	@Override
	public void onDataLoaded(ArrayList<Freedback> data, Page pageInfo) {
		// Page 1 covers both the first load and pull-to-refresh, so rows are replaced and the
		// spinner is stopped. Later pages are appended and release the footer.
		if (this.page.getPageNo() == 1) {
			feedbackAdapter.setNewData(data);
			binding.refreshLayout.setRefreshing(false);
		} else {
			feedbackAdapter.addData(data);
			feedbackAdapter.loadMoreComplete();
		}
		// Reaching the server's page count, for example page 2 of 2, marks the list as ended.
		if (this.page.getPageNo() == pageInfo.getPageCount()) {
			feedbackAdapter.loadMoreEnd();
		}
	}

	/** A failed next page gives its number back; the footer offers it again. */
	@Override
	public void showError(Throwable e) {
		super.showError(e);
		page.nextPageFailed(feedbackAdapter);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// Stops the refresh spinner so that a failed refresh does not keep spinning.
		binding.refreshLayout.setRefreshing(false);
	}
}
