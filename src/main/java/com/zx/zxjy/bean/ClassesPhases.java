/*
 * Groups a phase id and name with its Course list; the getter returns the stored list itself, null
 * until set.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A phase of a class with its courses (goodsType 1 recorded, 6 live).
 */
public class ClassesPhases {
    private String id;
    private String name;
    /**
     * Each Course keeps its own goodsType to tell entries apart; the phase adds no type of its
     * own.
     */
    private List<Course> courseList;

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

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }
}
