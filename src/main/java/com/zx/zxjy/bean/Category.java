/*
 * Pairs courseClassId with a display name; the id field is named courseClassId rather than id, so
 * callers read it through getCourseClassId.
 */
package com.zx.zxjy.bean;

/**
 * A course category (course class) of a subject.
 */
public class Category {
    private String courseClassId;
    private String name;

    public String getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(String courseClassId) {
        this.courseClassId = courseClassId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
