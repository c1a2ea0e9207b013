/*
 * Holds one task as flat fields: an id and name, a typed reference (proType with proId), a live
 * state, linked article and exam ids with their names, a study time and a finished flag. All
 * accessors are direct field reads and writes.
 */
package com.zx.zxjy.bean;

/**
 * One study task of a camp stage: its article, course and exam.
 */
public class CampTaskContent {
    private String id;
    private String name;
    /**
     * proType is an int code paired with the string proId; nothing here ties the two together, so
     * callers decide how a code selects what proId points to.
     */
    private int proType;
    private String proId;
    private int liveState;
    /**
     * Each id is stored next to its display name, article first and then exam; they are set
     * separately, so one can change without the other.
     */
    private String lessonArticleId;
    private String lessonArticleName;
    private String lessonExamId;
    private String lessonExamName;
    /**
     * Boxed Integer, unlike the other numbers, so an unknown study time stays null instead of 0;
     * unboxing it while null throws NullPointerException.
     */
    private Integer studyTime;
    private boolean finished;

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

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getLessonArticleId() {
        return lessonArticleId;
    }

    public void setLessonArticleId(String lessonArticleId) {
        this.lessonArticleId = lessonArticleId;
    }

    public String getLessonArticleName() {
        return lessonArticleName;
    }

    public void setLessonArticleName(String lessonArticleName) {
        this.lessonArticleName = lessonArticleName;
    }

    public String getLessonExamId() {
        return lessonExamId;
    }

    public void setLessonExamId(String lessonExamId) {
        this.lessonExamId = lessonExamId;
    }

    public String getLessonExamName() {
        return lessonExamName;
    }

    public void setLessonExamName(String lessonExamName) {
        this.lessonExamName = lessonExamName;
    }

    public Integer getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(Integer studyTime) {
        this.studyTime = studyTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

}
