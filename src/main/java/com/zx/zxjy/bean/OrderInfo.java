/*
 * Bundles an order's header fields with its OrderGoods list, whose entries may in turn nest
 * subItems for a combo's subjects.
 */
package com.zx.zxjy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the account: number, time, prices, pay state (0 unpaid, 1 paid) and its goods.
 */
public class OrderInfo {
    private String id;
    private String orderNo;
    private String createTime;
    /**
     * salePrice and originalPrice are strings and are not compared or parsed here.
     */
    private String salePrice;
    private String originalPrice;
    /**
     * An int; the setter accepts any number, not just 0 and 1.
     */
    private int payState;
    /**
     * Starts as an empty list so a fresh order has no goods rather than a null list;
     * setProductList may still replace it with null.
     */
    private List<OrderGoods> productList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public List<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderGoods> productList) {
        this.productList = productList;
    }
}
