/*
 * Opens the order settlement screen for a single item, the cart, an item with chosen SKUs, or a
 * team-buy order. Each method first checks login: a logged-out user is sent to the one-key login
 * flow and nothing else happens. Every method except the cart one builds a SettleGoodsBean with
 * count 1 and the given coupon id. That bean goes to OrderSettleActivity under "PARAM_CONTENT".
 * The cart path passes only a true "PARAM_BOOLEAN" flag.
 */
package com.quaberio.kjjl.ui.order.util;

import android.content.Context;
import android.content.Intent;

import com.quaberio.kjjl.ui.main.course.SkuBean;
import com.quaberio.kjjl.ui.order.OrderSettleActivity;
import com.quaberio.kjjl.ui.order.model.SettleGoodsBean;
import com.quaberio.kjjl.utils.OneKeyLoginUtils;
import com.quaberio.kjjl.widget.BuyDialog;

import java.util.ArrayList;
import java.util.List;

import la.CommonUtils;

public class SettleUtils {
    public static void settle(Context context, String id, int goodsType,int couponID) {
        // 判断是否登录
        if (!CommonUtils.isLogin()) {
            OneKeyLoginUtils.login(context);
            return;
        }
        SettleGoodsBean settleGoodsBean = new SettleGoodsBean();
        settleGoodsBean.setId(id);
        settleGoodsBean.setGoodsType(goodsType);
        settleGoodsBean.setGoodsCount(1);
        settleGoodsBean.setCouponId(couponID);
        // The intent is built before the branch so the dialog's click listener can capture it and
        // start it later.
        Intent intent = new Intent(context, OrderSettleActivity.class);
        intent.putExtra("PARAM_CONTENT", settleGoodsBean);
        // For goodsType 2, the settlement screen opens only after the user confirms the purchase
        // prompt. Any other type opens it at once.
        if (goodsType==2){
            BuyDialog buyDialog=new BuyDialog(context);
            buyDialog.setTipsText("您还没有购买该试卷，请购买后使用");
            buyDialog.setOnClickActionListener(() -> {
                context.startActivity(intent);
            });
            buyDialog.show();
        }else {
            context.startActivity(intent);
        }


    }
    //结算购物车
    public static void settleCart(Context context){
        // 判断是否登录
        if (!CommonUtils.isLogin()) {
            OneKeyLoginUtils.login(context);
            return;
        }
        Intent intent = new Intent(context, OrderSettleActivity.class);
        // The cart path carries no goods bean; the settlement screen receives only this flag.
        intent.putExtra("PARAM_BOOLEAN", true);
        context.startActivity(intent);
    }
    public static void settleSku(Context context, String id, int goodsType, List<SkuBean.SkuListBean> skuBeans, int couponID) {
        // 判断是否登录
        if (!CommonUtils.isLogin()) {
            OneKeyLoginUtils.login(context);
            return;
        }
        SettleGoodsBean settleGoodsBean = new SettleGoodsBean();
        settleGoodsBean.setId(id);
        settleGoodsBean.setGoodsType(goodsType);
        settleGoodsBean.setGoodsCount(1);
        settleGoodsBean.setCouponId(couponID);
        // A null skuBeans leaves the bean's SKU list unset, while an empty list sets an empty one.
        // Each entry repeats the goods id and type with count 1 and differs only in SKU id, so two
        // selected SKUs give two items sharing one goods id.
        if (skuBeans!=null){
            List<SettleGoodsBean.SkuItemList> skuItemLists = new ArrayList<>();
            for (int i = 0; i <skuBeans.size() ; i++) {
                SettleGoodsBean.SkuItemList skuItemList = new SettleGoodsBean.SkuItemList();
                skuItemList.setId(id);
                skuItemList.setGoodsType(goodsType);
                skuItemList.setGoodsCount(1);
                skuItemList.setSkuId(skuBeans.get(i).getId());
                skuItemLists.add(skuItemList);
            }
            settleGoodsBean.setSkuItemLists(skuItemLists);
        }
        Intent intent = new Intent(context, OrderSettleActivity.class);
        intent.putExtra("PARAM_CONTENT", settleGoodsBean);
        context.startActivity(intent);
    }

    /**
     * Also records the team-buy id and join id. It always opens the settlement screen directly,
     * with no dialog for goods type 2.
     */
    public static void settleTeamBuy(Context context, String id, int goodsType,int teamBuyId,int teamBuyJoinId,int couponID) {
        // 判断是否登录
        if (!CommonUtils.isLogin()) {
            OneKeyLoginUtils.login(context);
            return;
        }
        SettleGoodsBean settleGoodsBean = new SettleGoodsBean();
        settleGoodsBean.setId(id);
        settleGoodsBean.setGoodsType(goodsType);
        settleGoodsBean.setGoodsCount(1);
        settleGoodsBean.setCouponId(couponID);
        settleGoodsBean.setTeamBuyId(teamBuyId);
        settleGoodsBean.setTeamBuyJoinId(teamBuyJoinId);
        Intent intent = new Intent(context, OrderSettleActivity.class);
        intent.putExtra("PARAM_CONTENT", settleGoodsBean);
        context.startActivity(intent);
    }
}
