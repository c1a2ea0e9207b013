/*
 * Describes one camp as flat fields plus a nested tree: Camp holds CampTerm objects, each term
 * holds CampStage objects and each stage holds CampTaskContent tasks. Every accessor reads or
 * writes its field directly, with no validation, copying or derived value.
 */
package com.zx.zxjy.bean;

/**
 * A training camp as the server gives it; buyed tells whether the account has joined it.
 */
public class Camp {
    private String id;
    private String name;
    private String cover;
    /**
     * Kept as BigDecimal so decimal amounts stay exact; unlike the int fields it reads null when
     * never set, so callers must check it before comparing or formatting.
     */
    private java.math.BigDecimal price;
    private String detail;
    private int joinCount;
    private String studyStartTime;
    /**
     * status is a bare int next to its display text statusName; the class does not keep the two in
     * step, so setting one leaves the other unchanged.
     */
    private int status;
    private String statusName;
    private int signStatus;
    private boolean overPeriodStudy;
    /**
     * validTime and studyStartTime are plain strings; no parsing or format check happens here.
     */
    private String validTime;
    private String testingExamId;
    /**
     * Reads false when never set, the same as an explicit false, so a missing value cannot be told
     * apart from false.
     */
    private boolean buyed;
    /**
     * getTerms returns this same ArrayList, not a copy, so changes made through it change this
     * Camp; it is null until set.
     */
    private java.util.ArrayList<CampTerm> terms;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getStudyStartTime() {
        return studyStartTime;
    }

    public void setStudyStartTime(String studyStartTime) {
        this.studyStartTime = studyStartTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public boolean isOverPeriodStudy() {
        return overPeriodStudy;
    }

    public void setOverPeriodStudy(boolean overPeriodStudy) {
        this.overPeriodStudy = overPeriodStudy;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getTestingExamId() {
        return testingExamId;
    }

    public void setTestingExamId(String testingExamId) {
        this.testingExamId = testingExamId;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public java.util.ArrayList<CampTerm> getTerms() {
        return terms;
    }

    public void setTerms(java.util.ArrayList<CampTerm> terms) {
        this.terms = terms;
    }

}
