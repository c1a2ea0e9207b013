package com.zx.zxjy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course the account may study: goodsType 1 recorded, 5 combo, 6 live; expireStatus 0 while valid.
 */
public class Course implements MultiItemEntity {
    private String courseId;
    private String name;
    private String coverImg;
    private int goodsType;
    private int expireStatus;
    private String expireTimeDesc;
    private int itemType;
    private boolean last;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getExpireStatus() {
        return expireStatus;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public String getExpireTimeDesc() {
        return expireTimeDesc;
    }

    public void setExpireTimeDesc(String expireTimeDesc) {
        this.expireTimeDesc = expireTimeDesc;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
