/*
 * Describes one live course for lists and its detail page: identity, teacher, cover, schedule
 * text, price and purchase state, its sessions as LiveVideoInfo entries, progress fields and HTML
 * introductions. getPriceStr() is the one derived value and turns price into display text.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A live course: its sessions, price (decimal string, "0.00" = free) and whether the user bought it.
 */
public class LiveInfo {
    private String id;
    private String name;
    private String teacherName;
    private String coverImg;
    private String liveTimeStr;
    /**
     * Decimal string; getPriceStr() parses it, so it must be null or a number that
     * Float.parseFloat accepts.
     */
    private String price;
    private boolean buyed;
    /**
     * No initializer, so null until setVideoList runs; videoNum is held apart and is not derived
     * from this list.
     */
    private List<LiveVideoInfo> videoList;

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLiveTimeStr() {
        return liveTimeStr;
    }

    public void setLiveTimeStr(String liveTimeStr) {
        this.liveTimeStr = liveTimeStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public List<LiveVideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<LiveVideoInfo> videoList) {
        this.videoList = videoList;
    }

    /** "免费" when the price is 0, else the price in yuan. */
    public String getPriceStr() {
        // A null price, or one that parses to 0 such as "0.00", gives 免费; "199.00" gives ¥199.00,
        // reusing the string unchanged rather than reformatting the parsed float. A value that is
        // not a number throws NumberFormatException.
        return price == null || Float.parseFloat(price) == 0 ? "免费" : "¥" + price;
    }

    private String shortName;
    private int videoNum;
    private boolean finished;
    /**
     * A whole-number percent with no range check here; LiveVideoInfo carries a field of the same
     * name for a single session.
     */
    private int learnBackPercent;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getLearnBackPercent() {
        return learnBackPercent;
    }

    public void setLearnBackPercent(int learnBackPercent) {
        this.learnBackPercent = learnBackPercent;
    }

    /** The course's and the teacher's introductions (HTML). */
    private String intro;
    private String teacherIntro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    /** The price before discount (decimal string). */
    private String marketPrice;

    /**
     * getPriceStr() reads price alone, so this value does not affect the free or priced text.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
