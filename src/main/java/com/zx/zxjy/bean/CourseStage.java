package com.zx.zxjy.bean;

/**
 * A stage of a combo course; courseId is the combo subject it belongs to (none for a subject).
 */
public class CourseStage {
    private String courseStageId;
    private String courseId;
    private String name;
    private String intro;

    public String getCourseStageId() {
        return courseStageId;
    }

    public void setCourseStageId(String courseStageId) {
        this.courseStageId = courseStageId;
    }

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

}
