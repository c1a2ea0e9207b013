/*
 * A plain holder for a card's fields, with a getter and a setter for each. MessageExtra keeps
 * contentExtra as a String and not as this type, so the two are linked only by the class comment
 * and are not tied together in code.
 */
package com.tianhuaedu.app.common.bean;

/**
 * The card inside a message (MessageExtra.contentExtra): a course, live or coupon; flag marks a coupon the user holds.
 */
public class MessageContentExtra {
    private String id;
    private String subId;
    private String title;
    private String subTitle;
    private String coverImg;
    /**
     * price and originPrice are strings, so no arithmetic, rounding or formatting happens here;
     * they stay exactly as they were set.
     */
    private String price;
    private String originPrice;
    /**
     * A bare int with no constants in this class; its codes are not checked here.
     */
    private int type;
    /**
     * Defaults to false, so a card whose flag was never set counts as one the user does not hold.
     */
    private boolean flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
