/*
 * Returned both when a paper is started and for its answer card. items holds the questions in
 * paper order, and their list positions are what the card numbers and posts.
 */
package com.quaberio.kjjl.ui.qb.model;

import java.util.List;

/**
 * A practice paper as the user takes it: its answer log and questions.
 */
public class ExamDetailBean {
    /**
     * Id of this attempt's answer log; ExamPresenter.submitAnswer sends an answer log id under the
     * same key.
     */
    private String anwserLogId;
    private String examinationName;
    private String paperId;
    private int questionCount;
    private List<ExamBean> items;

    public String getAnwserLogId() {
        return anwserLogId;
    }

    public void setAnwserLogId(String anwserLogId) {
        this.anwserLogId = anwserLogId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<ExamBean> getItems() {
        return items;
    }

    public void setItems(List<ExamBean> items) {
        this.items = items;
    }
}
