/*
 * Holds one preset reward option, a price string and an image reference, as listed in
 * LiveVideoConfig's gratuityConfig.
 */
package com.zx.zxjy.bean;

/**
 * A preset reward amount.
 */
public class RewardEntity {
    private String price;
    private String img;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
