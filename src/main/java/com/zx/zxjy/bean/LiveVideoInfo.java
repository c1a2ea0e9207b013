/*
 * Describes one session of a live course: its ids, name, on-air flag, start time and video
 * address, the percents watched live and on playback, booking and free flags, a linked exam and a
 * learning time.
 */
package com.zx.zxjy.bean;

/**
 * One session (video) of a live course; living while it is on air.
 */
public class LiveVideoInfo {
    /**
     * The session's own id, while liveId is a separate string set on its own.
     */
    private String id;
    private String name;
    private boolean living;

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

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    private String liveId;
    /**
     * beginTime stays a string; nothing here parses it as a date or time.
     */
    private String beginTime;
    private String videoUrl;
    /**
     * learnBackPercent and learnLivingPercent are whole numbers with no range check here.
     */
    private int learnBackPercent;
    private int learnLivingPercent;
    private boolean subscribe;
    private String preContent;
    /**
     * examId and examName come as a pair of strings, each null until set; nothing here keeps them
     * consistent.
     */
    private String examId;
    private String examName;
    /**
     * Boxed Integer, unlike the int fields, so it can be null; unboxing a null from getLearnTime()
     * into an int throws NullPointerException.
     */
    private Integer learnTime;
    /**
     * Held per session and not derived from any price in this class.
     */
    private boolean free;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getLearnBackPercent() {
        return learnBackPercent;
    }

    public void setLearnBackPercent(int learnBackPercent) {
        this.learnBackPercent = learnBackPercent;
    }

    public int getLearnLivingPercent() {
        return learnLivingPercent;
    }

    public void setLearnLivingPercent(int learnLivingPercent) {
        this.learnLivingPercent = learnLivingPercent;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getPreContent() {
        return preContent;
    }

    public void setPreContent(String preContent) {
        this.preContent = preContent;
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

    public Integer getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(Integer learnTime) {
        this.learnTime = learnTime;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /** The session teacher's introduction (HTML). */
    private String teacherIntro;

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }
}
