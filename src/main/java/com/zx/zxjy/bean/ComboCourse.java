/*
 * Models a combo with two CourseStage lists and one Course list: courseStages and stageList share
 * the element type but are set separately, and each Course can point to a stage through its
 * courseStageId.
 */
package com.zx.zxjy.bean;

/**
 * A combo course as one account sees it: bought or not, its subjects (courseStages), their
 * stages (stageList) and its courses.
 */
public class ComboCourse {
    private String id;
    private String name;
    /**
     * buyed reads false when unset, and nothing here copies it onto the Course entries, which
     * carry their own buyed flags.
     */
    private boolean buyed;
    /**
     * All three lists are concrete ArrayLists returned by reference, so edits through a getter
     * change this object; each is null until set.
     */
    private java.util.ArrayList<CourseStage> courseStages;
    private java.util.ArrayList<CourseStage> stageList;
    private java.util.ArrayList<Course> courseList;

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

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public java.util.ArrayList<CourseStage> getCourseStages() {
        return courseStages;
    }

    public void setCourseStages(java.util.ArrayList<CourseStage> courseStages) {
        this.courseStages = courseStages;
    }

    public java.util.ArrayList<CourseStage> getStageList() {
        return stageList;
    }

    public void setStageList(java.util.ArrayList<CourseStage> stageList) {
        this.stageList = stageList;
    }

    public java.util.ArrayList<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(java.util.ArrayList<Course> courseList) {
        this.courseList = courseList;
    }

}
