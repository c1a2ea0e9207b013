/*
 * Describes one chapter video: its ids, its name, the linked exercise's id and name, a learn time
 * and whether it is free, as plain data without logic.
 */
package com.zx.zxjy.bean;

/**
 * A video of a course chapter with its exercise; free videos play without buying the course.
 */
public class VideoInfo {
    private String videoId;
    private String courseId;
    private String name;
    /**
     * examId and examName describe the exercise tied to this video; both stay null when none is
     * set.
     */
    private String examId;
    private String examName;
    /**
     * An int with no unit stated here; it reads 0 until set.
     */
    private int learnTime;
    /**
     * Starts false, so a video counts as paid unless it is set free.
     */
    private boolean free;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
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

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(int learnTime) {
        this.learnTime = learnTime;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
