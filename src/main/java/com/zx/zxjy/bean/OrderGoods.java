/*
 * Describes one bought product of an order and serves as a multi-type item for the
 * BaseRecyclerViewAdapterHelper library: getItemType() sets combos apart from other goods, and
 * subItems holds nested OrderGoods.
 */
package com.zx.zxjy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * One bought product of an order. proType 1 course, 5 combo (row type 10), 6 live, 15 camp; a combo's
 * subjects come as goods of the same proId with their sku titles.
 */
public class OrderGoods implements MultiItemEntity {
    private String proId;
    private int proType;
    private String goodsName;
    private String coverImg;
    /**
     * price is a string here, as in OrderInfo.
     */
    private String price;
    private String comboSkuSkuTitle;
    /**
     * Starts empty rather than null; this class does not fill it, so a combo's subjects are put
     * here from outside.
     */
    private List<OrderGoods> subItems = new ArrayList<>();

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getComboSkuSkuTitle() {
        return comboSkuSkuTitle;
    }

    public void setComboSkuSkuTitle(String comboSkuSkuTitle) {
        this.comboSkuSkuTitle = comboSkuSkuTitle;
    }

    public List<OrderGoods> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<OrderGoods> subItems) {
        this.subItems = subItems;
    }

    @Override
    public int getItemType() {
        // proType 5 gives 10; 1, 6, 15 or any other code gives 20, so only combos get a row type
        // of their own.
        return proType == 5 ? 10 : 20;
    }

}
