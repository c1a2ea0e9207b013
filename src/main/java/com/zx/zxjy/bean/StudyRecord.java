/*
 * Carries one course of the study history for display: course id, name, cover, teacher, chapter
 * total, update time, the type code, a video name, a living flag and a progress percent.
 */
package com.zx.zxjy.bean;

/**
 * One course in the account's study history: the course, where study stopped, and how far it
 * has got. videoType 1 is a live course, 2 a recorded one.
 */
public class StudyRecord {
    private String courseId;
    private String coursesName;
    private String coverImg;
    private String teacherName;
    /**
     * A chapter total with no relation checked against studyPercentage.
     */
    private int totalChapterNumber;
    /**
     * Kept as a string; nothing here parses it as a time.
     */
    private String updateTime;
    /**
     * The setter takes any int, so codes other than 1 and 2 can be stored.
     */
    private int videoType;
    private String videoName;
    /**
     * A flag apart from videoType; nothing here requires videoType to be 1 when it is true.
     */
    private boolean living;
    /**
     * Whole-number percent with no range check, so values below 0 or above 100 are stored as
     * given.
     */
    private int studyPercentage;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoursesName() {
        return coursesName;
    }

    public void setCoursesName(String coursesName) {
        this.coursesName = coursesName;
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

    public int getTotalChapterNumber() {
        return totalChapterNumber;
    }

    public void setTotalChapterNumber(int totalChapterNumber) {
        this.totalChapterNumber = totalChapterNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public int getStudyPercentage() {
        return studyPercentage;
    }

    public void setStudyPercentage(int studyPercentage) {
        this.studyPercentage = studyPercentage;
    }
}
