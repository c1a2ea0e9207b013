/*
 * Holds two strings of one product, courseNum and teacherName, with plain getters and setters;
 * courseNum is a String, not a number.
 */
package com.zx.zxjy.bean;

/**
 * A product a coupon applies to.
 */
public class CouponPorduct {
    private String courseNum;
    private String teacherName;

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
