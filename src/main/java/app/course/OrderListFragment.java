/*
 * Loads the signed-in account's orders page by page into a pull-to-refresh list, filtered by a pay
 * state taken from the int "key_data" argument. initView creates the page state and the adapter,
 * and initData posts the first load. Refresh and a successful payment set the page number back to
 * 1, and load-more raises it. loadOrders sends the account id, pay state and page through the
 * presenter. onDataLoaded replaces or appends rows by that page number, and showError hands a
 * failed page back. Each order row builds a nested goods list with combo sub-items grouped, and
 * the pay button on unpaid orders opens payment.
 */
package app.course;

import app.callback.AnswerView;

import app.callback.SendBaseSimpleView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.OrderListRequest;

import app.presenter.MvpPresenter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.fenterex.app.librarycore.view.NoScrollRecyclerView;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityPay;
import com.zx.zxjy.bean.OrderGoods;
import com.zx.zxjy.bean.OrderInfo;
import com.zx.zxjy.bean.SendBase;

import databinding.SimpleRefreshListBinding;

import base.BaseFragment;

import user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.OrderGoodsAdapter;

import decoration.DecorationFactory;

import widget.CustomLoadMoreView;

/**
 * 我的订单列表
 */
public class OrderListFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView>
        implements AnswerView<ArrayList<OrderInfo>> {

    /**
     * Each row binds one OrderInfo and hosts its own nested goods list.
     */
    public BaseQuickAdapter<OrderInfo, BaseViewHolder> orderAdapter;

    //供内部适配器获取宿主页面
    public static ActivityBase activityForSkuList(OrderListFragment fragment) {
        // All five accessors return the same host activity cast to ActivityBase; the inner adapter
        // uses them as the Context for layout managers and intents.
        return (ActivityBase) fragment.activity;
    }

    public static ActivityBase activityForLivePlayer(OrderListFragment fragment) {
        return (ActivityBase) fragment.activity;
    }

    public static ActivityBase activityForCoursePlayer(OrderListFragment fragment) {
        return (ActivityBase) fragment.activity;
    }

    public static ActivityBase activityForComboInfo(OrderListFragment fragment) {
        return (ActivityBase) fragment.activity;
    }

    public static ActivityBase activityForCamp(OrderListFragment fragment) {
        return (ActivityBase) fragment.activity;
    }

    /**
     * The arguments must carry an int key_data, which loadOrders sends as payState.
     */
    public static OrderListFragment newInstance(Bundle args) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.quaberio.kjjl.R.layout.simple_refresh_list;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new OrderListRequest());
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posted to run later on the main thread rather than inside initData; it loads from page
        // 1.
        binding.refreshLayout.post(() -> reloadFirstPage());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // page is created here and read by every load method and by onDataLoaded.
        page = new Page();
        binding.refreshLayout.setOnRefreshListener(() -> {
            page.setPageNo(1);
            loadOrders();
        });
        orderAdapter = new BaseQuickAdapter<OrderInfo, BaseViewHolder>(R.layout.item_fragment_order_list) {
            @Override
            public void convert(BaseViewHolder holder, OrderInfo item) {
                // btnAction shows only for payState 0; taps on btnAction and ivIcon both go to the
                // child-click listener.
                holder.setText(R.id.tvDate, item.getCreateTime())
                        .setText(R.id.tvNo, "订单编号:" + item.getOrderNo())
                        .setText(R.id.tvPayPrice, String.format("¥%s", item.getSalePrice()))
                        .addOnClickListener(R.id.btnAction)
                        .setVisible(R.id.btnAction, item.getPayState() == 0)
                        .addOnClickListener(R.id.ivIcon);
                NoScrollRecyclerView goodsListView = holder.getView(R.id.rvGoodsList);
                List<OrderGoods> list = item.getProductList();

                List<OrderGoods> goodsList = new ArrayList<>();
                if (list.size() > 0) {
                    holder.setVisible(R.id.llSku, true);
                    HashMap<String, ArrayList<OrderGoods>> subSkuMap = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        OrderGoods goods = list.get(i);
                        // Goods of type 5 with a non-empty combo SKU title are grouped by proId;
                        // every other item goes straight into goodsList in its original order.
                        if (goods.getProType() == 5 && !TextUtils.isEmpty(goods.getComboSkuSkuTitle())) {
                            if (subSkuMap.containsKey(goods.getProId())) {
                                subSkuMap.get(goods.getProId()).add(goods);
                            } else {
                                ArrayList<OrderGoods> childList = new ArrayList<>();
                                childList.add(goods);
                                subSkuMap.put(goods.getProId(), childList);
                            }
                        } else {
                            goodsList.add(goods);
                        }
                    }
                    // Each group becomes its first entry, which gets the whole group, itself
                    // included, as subItems. Groups are added after the ungrouped goods, in
                    // HashMap key order. A of type 1, plus B and C of type 5 with proId 7, give
                    // [A, B with subItems B and C].
                    for (String comboId : subSkuMap.keySet()) {
                        ArrayList<OrderGoods> skuList = subSkuMap.get(comboId);
                        OrderGoods goods = skuList.get(0);
                        goods.setSubItems(skuList);
                        goodsList.add(goods);
                    }

                    goodsListView.setLayoutManager(new LinearLayoutManager(activityForSkuList(OrderListFragment.this)));
                    // A new nested adapter and layout manager are built on every bind.
                    OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(goodsList);
                    if(goodsList.size()>0){
                        ((TextView) holder.getView(R.id.tvOriginPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //中划线
                        // The paint flags set just above replace all of tvOriginPrice's flags with
                        // strike-through plus anti-alias, so the original price appears struck out
                        // beside the sale price.
                        holder.setVisible(R.id.tvOriginPrice,true)
                                .setText(R.id.tvOriginPrice, String.format("原价: ¥%s", item.getOriginalPrice()))
                                .setVisible(R.id.tvSellPrice, true)
                                .setText(R.id.tvSellPrice,String.format("现价: ¥%s",item.getSalePrice()));
                        //显示科目数量
                        if (goodsList.get(0).getProType() == 5 && goodsList.get(0).getSubItems().size() > 0) {
                            // The count shows only when the first entry is a type-5 combo with
                            // sub-items. For [A, B with B and C] the first entry is A, so it is
                            // hidden; for [B with B and C] it reads 共 2 科.
                            holder.setVisible(R.id.tvSkuCount, true)
                                    .setText(R.id.tvSkuCount, String.format("共 %s 科", goodsList.get(0).getSubItems().size()));
                        } else {
                            holder.setVisible(R.id.tvSkuCount, false);
                        }
                    }else{
                        holder.setVisible(R.id.tvSkuCount,false);
                    }
                    goodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsClick(adapter, view, position));
                    goodsListView.setVisibility(View.VISIBLE);
                    goodsListView.setAdapter(goodsAdapter);
                } else {
                    goodsListView.setVisibility(View.GONE);
                    holder.setVisible(R.id.llSku, false);
                }

            }

            //跳转到商品
            private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
                // Product type picks the screen: 6 opens the live player, 1 the course player, 5
                // the combo info and 15 the camp screen. Each gets proId as key_data, and other
                // types are ignored.
                if (((OrderGoods) adapter.getItem(position)).getProType() == 6) {
                    Intent intent = new Intent(activityForLivePlayer(OrderListFragment.this), ActivityLivePlayer.class);
                    intent.putExtra("key_data", ((OrderGoods) adapter.getItem(position)).getProId());
                    startActivity(intent);
                }else if (((OrderGoods) adapter.getItem(position)).getProType() == 1) {
                    Intent intent = new Intent(activityForCoursePlayer(OrderListFragment.this), ActivityCoursePlayer.class);
                    intent.putExtra("key_data", ((OrderGoods) adapter.getItem(position)).getProId());
                    startActivity(intent);
                }else if(((OrderGoods) adapter.getItem(position)).getProType() == 5){// 跳转套餐详情
                    Intent intent = new Intent(activityForComboInfo(OrderListFragment.this), ActivityComboCourseInfo.class);
                    intent.putExtra("key_data", ((OrderGoods) adapter.getItem(position)).getProId());
                    startActivity(intent);
                }else if(((OrderGoods) adapter.getItem(position)).getProType() == 15){// 跳转到特训营详情
                    Intent intent = new Intent(activityForCamp(OrderListFragment.this), ActivityCamp.class);
                    // ActivityCamp is told which fragment to show through CampDetailFragment's
                    // canonical class name.
                    intent.putExtra("key_type",CampDetailFragment.class.getCanonicalName());
                    intent.putExtra("key_data", ((OrderGoods)adapter.getItem(position)).getProId());
                    startActivity(intent);
                }
            }
        };
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only unpaid orders react, and only to btnAction; ivIcon taps reach this listener but
            // do nothing.
            if (orderAdapter.getItem(position).getPayState() == 0) {//未支付
                if (view.getId() == R.id.btnAction) {
                    Intent intent = new Intent(activity, ActivityPay.class);
                    intent.putExtra("key_data", orderAdapter.getItem(position).getId());
                    // Request code 2457 is matched in onActivityResult to reload the list after
                    // payment.
                    startActivityForResult(intent, 2457);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(activity).color(com.quaberio.kjjl.R.color.base_bg).size(com.quaberio.kjjl.R.dimen.page_padding).build());
        orderAdapter.setLoadMoreView(new CustomLoadMoreView());
        orderAdapter.setOnLoadMoreListener(() -> loadNextPage(), binding.recyclerView);
        // Called after setOnLoadMoreListener has handed the adapter the RecyclerView, and turns
        // load-more off when the first page does not fill the screen.
        orderAdapter.disableLoadMoreIfNotFullPage();
        // Inflated without a parent; its button opens the course list.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_no_course, null);
        emptyView.findViewById(R.id.bt_nodata).setOnClickListener((view) -> openCourseList(view));
        orderAdapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(orderAdapter);
    }

    private void openCourseList(View view) {
        openActivity(ActivityCourse.class);
    }

    private void reloadFirstPage() {
        page.setPageNo(1);
        loadOrders();
    }

    private void reloadAfterPayment() {
        page.setPageNo(1);
        loadOrders();
    }

    private void loadNextPage() {
        page.setPageNo(page.getPageNo() + 1);
        loadOrders();
    }

    public final void loadOrders() {
        JSONObject param = new JSONObject();
        param.put("accountId", UserManager.getLoginData().getId());
        // Bundle.getInt returns 0 when key_data is missing, and that value is then sent as
        // payState.
        param.put("payState", getArguments().getInt("key_data"));
        presenter.request(new SendBase<>(param, page));
    }

    @Override
    public void onDataLoaded(ArrayList<OrderInfo> data, Page page) {
        // this.page holds the requested page number; the page parameter is the server's reply,
        // which carries pageCount.
        if (this.page.getPageNo() == 1) {
            orderAdapter.setNewData(data);
            binding.refreshLayout.setRefreshing(false);
        } else {
            orderAdapter.addData(data);
            orderAdapter.loadMoreComplete();
        }
        // With pageCount 4, loading page 4 ends load-more, so the footer asks for nothing more.
        if (this.page.getPageNo() == page.getPageCount()) {
            orderAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a payment result with RESULT_OK reloads; a cancelled payment leaves the list as it
        // is.
        if (requestCode == 2457 && resultCode == Activity.RESULT_OK) {
            // Reloads from page 1 so the paid order shows its new pay state.
            binding.refreshLayout.post(() -> reloadAfterPayment());
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // Stops the refresh spinner so a failed refresh does not keep spinning.
        binding.refreshLayout.setRefreshing(false);
        // A failed next page gives its number back; the footer offers it again.
        page.nextPageFailed(orderAdapter);
    }

}
