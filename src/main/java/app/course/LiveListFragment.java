/*
 * Shows a list of live classes and opens either the live player or the live info page for a tapped
 * one. There is no presenter and initData loads nothing; rows arrive only through showLiveList,
 * which replaces the data and scrolls back to the top when there are rows. Each row shows teacher,
 * title, price and cover. A living badge takes the place of the date when any of the row's videos
 * is live. Taps need a login, and the page opened depends on purchase state and price.
 */
package app.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import java.util.List;

import util.CommonUtils;
import mvp.EmptyPresenter;

/**
 * 直播列表
 */

public class LiveListFragment extends BaseFragment<SimpleRefreshListBinding, EmptyPresenter> {
	public BaseQuickAdapter<LiveInfo, BaseViewHolder> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.simple_refresh_list;
	}

	@Override
	public EmptyPresenter createPresenter() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Pull-to-refresh is off, so in this code the rows change only through showLiveList.
		binding.refreshLayout.setEnabled(false);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		(adapter = new BaseQuickAdapter<LiveInfo, BaseViewHolder>(com.education.qihuivideo.R.layout.item_activity_live_list) {
			@Override
			public void convert(BaseViewHolder helper, LiveInfo item) {
				helper.setText(com.education.qihuivideo.R.id.tvName, "主讲：" + item.getTeacherName());
				helper.setText(com.education.qihuivideo.R.id.tvChapter, item.getName());
				// 只要有一节视频正在直播，就显示直播中
				boolean living = false;
				// Stops at the first live video; an empty video list leaves the flag false, so the
				// date shows. The cast needs every entry to be a LiveVideoInfo.
				for (int i = 0; i < item.getVideoList().size(); i++) {
					living = ((LiveVideoInfo) item.getVideoList().get(i)).isLiving();
					if (living)
						break;
				}
				helper.setVisible(com.education.qihuivideo.R.id.layoutStateLiving, living);
				helper.setVisible(com.education.qihuivideo.R.id.tvDate, !living);
				// The date text is set even while the view is hidden.
				helper.setText(com.education.qihuivideo.R.id.tvDate, String.format("时间: %s", item.getLiveTimeStr()));
				helper.setText(com.education.qihuivideo.R.id.tvPrice, item.getPriceStr());
				Glide.with(activity).load(item.getCoverImg())
						.apply(new RequestOptions().placeholder(R.mipmap.ic_default_course).error(R.mipmap.ic_default_course).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
						.into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));
			}
		}).setOnItemClickListener((adapter, view, position) -> openLivePlayer(adapter, view, position));
		binding.recyclerView.setAdapter(adapter);
		adapter.bindToRecyclerView(binding.recyclerView);
		// The layout-id form of setEmptyView needs the RecyclerView bound first, which the line
		// above does.
		adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
	}

	/**
	 * 打开直播介绍或直播播放页
	 */
	private void openLivePlayer(BaseQuickAdapter adapter, View view, int position) {
		if (!CommonUtils.isLogin(activity)) {
			openActivity(ActivityUserLogin.class);
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putString("key_data", this.adapter.getItem(position).getId());
		// isBuyed is checked first, so the price is parsed only for unbought items; e.g. "0.00"
		// parses to 0.0 and opens the player, "99" opens the info page, and a non-numeric price
		// throws NumberFormatException.
		launch(this.adapter.getItem(position).isBuyed() || Float.parseFloat(this.adapter.getItem(position).getPrice()) == 0 ? ActivityLivePlayer.class : ActivityLiveInfo.class, bundle);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	public void showLiveList(List<LiveInfo> courses) {
		adapter.setNewData(courses);
		// Returns the list to its first row after new data arrives; with no rows there is nothing
		// to scroll to.
		if (courses.size() > 0) {
			binding.recyclerView.scrollToPosition(0);
		}
	}
}
