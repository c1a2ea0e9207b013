/*
 * Keeps a downloaded course as a row of LitePal's local database, with save and delete supplied by
 * LitePalSupport; its courseId and owner are the same kinds of strings a DownLoadVideo row
 * carries.
 */
package com.zx.zxjy.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A downloaded course, kept in the local database.
 */
public class DownLoadCourse extends LitePalSupport {
    /**
     * LitePal treats a field named id as the row's key.
     */
    private long id;
    private String courseId;
    private String courseName;
    private String owner;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
