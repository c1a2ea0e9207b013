/*
 * Carries one paper as the user takes it, from its answer log and examination ids down to the list
 * of ExamPagerQuestion items, each of which repeats the same anwserLogId and examinationId.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A paper as the user takes it: the answer log, the questions and the time allowed (seconds, 0 for none).
 */
public class ExamPager {
    private String anwserLogId;
    private String examinationId;
    private String examinationName;
    private int duration;
    /**
     * Held separately from items, so nothing here keeps it equal to items.size().
     */
    private int questionCount;
    /**
     * Also held on its own; no code here counts the questions whose anwsered flag is set.
     */
    private int anwserCount;
    /**
     * Defaults to false; ExamPagerQuestion has a submit flag of its own, which this one does not
     * update.
     */
    private boolean submit;
    /**
     * No initializer, so getItems() returns null until setItems runs.
     */
    private List<ExamPagerQuestion> items;


    public String getAnwserLogId() {
        return anwserLogId;
    }

    public void setAnwserLogId(String anwserLogId) {
        this.anwserLogId = anwserLogId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getAnwserCount() {
        return anwserCount;
    }

    public void setAnwserCount(int anwserCount) {
        this.anwserCount = anwserCount;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public List<ExamPagerQuestion> getItems() {
        return items;
    }

    public void setItems(List<ExamPagerQuestion> items) {
        this.items = items;
    }
}
