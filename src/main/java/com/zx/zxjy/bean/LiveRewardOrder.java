/*
 * Carries a reward order's liveGratuityId and its amount, which stays a string that nothing here
 * parses or checks.
 */
package com.zx.zxjy.bean;

/**
 * A reward order for a live's teacher.
 */
public class LiveRewardOrder {
    private String liveGratuityId;
    private String amount;

    public String getLiveGratuityId() {
        return liveGratuityId;
    }

    public void setLiveGratuityId(String liveGratuityId) {
        this.liveGratuityId = liveGratuityId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
