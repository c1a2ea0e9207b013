/*
 * Holds one line of an order preview: id, cover image, count, goods type code, name, price and
 * validity text.
 */
package com.zx.zxjy.bean;

/**
 * One line of an order preview.
 */
public class OrderPreviewGood {
    private String id;
    private String coverImg;
    /**
     * A count with no check here, so zero or a negative number is stored as given.
     */
    private int goodsCount;
    /**
     * goodsType is a bare int with no constants defined in this class.
     */
    private int goodsType;
    private String name;
    /**
     * price and validTime are strings that nothing in this class parses.
     */
    private String price;
    private String validTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

}
