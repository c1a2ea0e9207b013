/*
 * Holds one practice question as the server sends it, together with the user's progress on it.
 * Screens read the content fields to draw the question and the state fields to colour it.
 * QBCardActivity picks a cell colour from anwsered and wrong, while QBExamLxFragment chooses its
 * controls by type and writes the judged result back into this same object.
 */
package com.quaberio.kjjl.ui.qb.model;

import com.zx.zxjy.bean.ExamPagerQuestionOption;
import java.util.List;

/**
 * A practice question with the user's state. Types: 1 single, 2 multiple, 3 true/false, 4 fill-in.
 */
public class ExamBean {
    private int questionId;
    private int type;
    private String typeName;
    private String subject;
    private int parentId;
    /**
     * May be null, and then no option rows are drawn; each option's letter is what answers are
     * made of.
     */
    private List<ExamPagerQuestionOption> options;
    /**
     * The key as a run of option letters, one character each, so "AC" stands for A and C.
     */
    private String answer;
    private String analysis;
    /**
     * wrong only counts when this is true; the answer card ignores it for unanswered questions.
     */
    private boolean anwsered;
    private String userAnwser;
    private boolean wrong;
    private boolean addFavorites;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<ExamPagerQuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<ExamPagerQuestionOption> options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public boolean isAnwsered() {
        return anwsered;
    }

    public void setAnwsered(boolean anwsered) {
        this.anwsered = anwsered;
    }

    public String getUserAnwser() {
        return userAnwser;
    }

    public void setUserAnwser(String userAnwser) {
        this.userAnwser = userAnwser;
    }

    public boolean isWrong() {
        return wrong;
    }

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    public boolean isAddFavorites() {
        return addFavorites;
    }

    public void setAddFavorites(boolean addFavorites) {
        this.addFavorites = addFavorites;
    }
}
