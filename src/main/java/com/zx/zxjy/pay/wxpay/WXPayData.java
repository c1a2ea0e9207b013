/*
 * Holds the five values the server returns for starting a WeChat Pay payment on an order, kept as
 * strings and passed on without change.
 */
package com.zx.zxjy.pay.wxpay;

/**
 * The WeChat Pay request the server prepares for an order.
 */
public class WXPayData {
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * The timestamp is text, not a number; no field is checked or converted here.
     */
    private String timestamp;
    /**
     * Held as received; this class never computes or verifies it.
     */
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
