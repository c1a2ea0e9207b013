/*
 * Holds one course or goods entry as many flat fields, plus progress fields and a ChapterInfo
 * list. Implementing MultiItemEntity lets a multi-type list adapter ask getItemType for the row
 * type, which returns the stored itemType untouched. getPriceStr is the only accessor with logic:
 * it prefers a stored priceStr, else builds display text from price.
 */
package com.zx.zxjy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course or goods of the account or of a combo: goodsType 1 recorded, 5 combo, 6 live.
 * courseStageId is the combo stage it belongs to (none for a single course of the combo);
 * expireStatus 0 while valid.
 */
public class Course implements MultiItemEntity {
    private String courseId;
    private String name;
    private String shortName;
    /**
     * goodsType and courseType are two separate int codes; both read 0 when unset, so an absent
     * type cannot be told apart from a code of 0.
     */
    private int goodsType;
    private int courseType;
    private String baseClassId;
    private String numberYear;
    private String teacherName;
    private String coverImg;
    /**
     * priceStr overrides price: once priceStr is non-null, getPriceStr returns it unchanged and
     * price is ignored for display.
     */
    private String priceStr;
    private String price;
    private int learnNumber;
    private String className;
    private String courseStageId;
    private String lastLearnTime;
    private String kaikeTime;
    private boolean top;
    private int chapters;
    /**
     * The three percents are separate ints with no range check, so values outside 0 to 100 are
     * stored as given.
     */
    private int learnPercent;
    private int learnLivingPercent;
    private int learnBackPercent;
    /**
     * Backs getItemType for MultiItemEntity and is not derived from goodsType, so it must be set
     * before the adapter asks for it, or that row reads type 0.
     */
    private int itemType;
    /**
     * expireStatus and expireTimeDesc are set separately; changing one does not update the other.
     */
    private int expireStatus;
    private String expireTimeDesc;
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getBaseClassId() {
        return baseClassId;
    }

    public void setBaseClassId(String baseClassId) {
        this.baseClassId = baseClassId;
    }

    public String getNumberYear() {
        return numberYear;
    }

    public void setNumberYear(String numberYear) {
        this.numberYear = numberYear;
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

    /** The price text the server gives, else "免费" for a zero price or "¥" and the price. */
    public String getPriceStr() {
        // A non-null priceStr wins even when price is also set, so setPriceStr(null) brings back
        // the derived text.
        if (priceStr != null) return priceStr;
        // Null or a value that parses to zero gives 免费; for example "0.00" parses to 0.0 and gives
        // 免费, while "99.5" gives ¥99.5 built from the raw string, not a reformatted number. A
        // non-numeric price makes Float.parseFloat throw NumberFormatException.
        return price == null || Float.parseFloat(price) == 0 ? "免费" : "¥" + price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getLearnNumber() {
        return learnNumber;
    }

    public void setLearnNumber(int learnNumber) {
        this.learnNumber = learnNumber;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseStageId() {
        return courseStageId;
    }

    public void setCourseStageId(String courseStageId) {
        this.courseStageId = courseStageId;
    }

    public String getLastLearnTime() {
        return lastLearnTime;
    }

    public void setLastLearnTime(String lastLearnTime) {
        this.lastLearnTime = lastLearnTime;
    }

    public String getKaikeTime() {
        return kaikeTime;
    }

    public void setKaikeTime(String kaikeTime) {
        this.kaikeTime = kaikeTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getChapters() {
        return chapters;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    public int getLearnPercent() {
        return learnPercent;
    }

    public void setLearnPercent(int learnPercent) {
        this.learnPercent = learnPercent;
    }

    public int getLearnLivingPercent() {
        return learnLivingPercent;
    }

    public void setLearnLivingPercent(int learnLivingPercent) {
        this.learnLivingPercent = learnLivingPercent;
    }

    public int getLearnBackPercent() {
        return learnBackPercent;
    }

    public void setLearnBackPercent(int learnBackPercent) {
        this.learnBackPercent = learnBackPercent;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public boolean isLast() {
        return last;
    }

    /**
     * last is a plain flag set by callers; the class never computes it from a list position.
     */
    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * These fields are declared after the accessors above but behave like the rest: lastChapter
     * and lastSection are ints, so an unset position reads 0.
     */
    private int lastChapter;
    private int lastSection;
    private boolean finished;
    /**
     * buyed reads false when unset and is independent of ComboCourse.buyed; nothing here copies
     * one to the other.
     */
    private boolean buyed;
    /**
     * Each ChapterInfo entry holds its own VideoInfo list; the getter returns the stored list,
     * null until set.
     */
    private java.util.List<ChapterInfo> chapterList;

    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getLastSection() {
        return lastSection;
    }

    public void setLastSection(int lastSection) {
        this.lastSection = lastSection;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public java.util.List<ChapterInfo> getChapterList() {
        return chapterList;
    }

    public void setChapterList(java.util.List<ChapterInfo> chapterList) {
        this.chapterList = chapterList;
    }
}
