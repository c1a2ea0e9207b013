package com.zx.zxjy.bean;

/**
 * A recorded course as the lists show it. price is the server's decimal string ("0.00" = free).
 */
public class Course {
    private String courseId;
    private String name;
    private String coverImg;
    private String teacherName;
    private int chapters;
    private int learnNumber;
    private String price;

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getChapters() {
        return chapters;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    public int getLearnNumber() {
        return learnNumber;
    }

    public void setLearnNumber(int learnNumber) {
        this.learnNumber = learnNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** "免费" when the price is 0, else the price in yuan. */
    public String getPriceStr() {
        return price == null || Float.parseFloat(price) == 0 ? "免费" : "¥" + price;
    }

}
