/*
 * Records one redeemed activation code, when it was redeemed, and the Course list it granted.
 */
package com.zx.zxjy.bean;

import java.util.ArrayList;

/**
 * An activation code the account redeemed, when, and the courses it gave.
 */
public class ExchangeCourse {
    private String code;
    private String activeTime;
    /**
     * Starts as an empty list so getProductList() does not return null on a fresh object, though
     * setProductList can still store null.
     */
    private ArrayList<Course> productList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public ArrayList<Course> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Course> productList) {
        this.productList = productList;
    }
}
