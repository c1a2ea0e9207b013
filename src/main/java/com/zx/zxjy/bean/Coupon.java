/*
 * Describes a coupon with its type code, amounts held as strings, a product scope and a product
 * list, and defines identity by couponId alone. equals and hashCode both use only couponId, so
 * collections such as HashSet treat two coupons with the same id as one entry.
 */
package com.zx.zxjy.bean;

import java.util.List;
import java.util.Objects;


/**
 * A coupon (couponType 1 amount off above fullAmount, 2 discount up to mostDiscountPrice; useProductType 0 any product). Coupons are equal by id.
 */
public class Coupon {
    private String couponId;
    private String couponName;
    private int couponType;
    /**
     * The money fields are Strings, so any comparison against an order total needs parsing first;
     * nothing here converts or checks them.
     */
    private String couponPrice;
    private String couponDiscount;
    private String fullAmount;
    private String mostDiscountPrice;
    /**
     * useProductType is an int code that reads 0 when never set; productList is null until set.
     */
    private int useProductType;
    private List<CouponPorduct> productList;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public String getMostDiscountPrice() {
        return mostDiscountPrice;
    }

    public void setMostDiscountPrice(String mostDiscountPrice) {
        this.mostDiscountPrice = mostDiscountPrice;
    }

    public int getUseProductType() {
        return useProductType;
    }

    public void setUseProductType(int useProductType) {
        this.useProductType = useProductType;
    }

    public List<CouponPorduct> getProductList() {
        return productList;
    }

    public void setProductList(List<CouponPorduct> productList) {
        this.productList = productList;
    }

    /**
     * Compares by instanceof and Objects.equals on couponId only: two coupons with id c1 but
     * different names or prices are equal, and two coupons whose ids are both null are equal too.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Coupon && Objects.equals(couponId, ((Coupon) o).couponId);
    }

    /**
     * Hashes only couponId, matching equals; a null id hashes to 0, so equal coupons always land
     * in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(couponId);
    }
}
