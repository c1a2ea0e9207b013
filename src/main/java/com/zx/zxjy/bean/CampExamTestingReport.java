/*
 * Holds five display strings of a report with plain getters and setters; nothing is parsed or
 * checked, so every value is returned exactly as stored.
 */
package com.zx.zxjy.bean;

/**
 * The test report of a camp term.
 */
public class CampExamTestingReport {
    private String avatar;
    private String nickName;
    private String termName;
    /**
     * result is a String rather than a number, so any score arithmetic has to parse it first.
     */
    private String result;
    private String remark;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
