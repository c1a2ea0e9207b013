package com.zx.zxjy.bean;

/**
 * A live course: its id and whether the account bought it.
 */
public class LiveInfo {
    private String id;
    private boolean buyed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

}
