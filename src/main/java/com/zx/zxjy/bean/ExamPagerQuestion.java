/*
 * Describes one question of a paper together with the account's answer and the view state around
 * it, such as the marked, wrong and viewAnalysis flags. The numeric type code is turned into a
 * Type constant through Type.valueOf(int), and the options of a choice question sit in
 * optionUserAnwser as ExamPagerQuestionOption letters and texts.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * One question of a paper with the account's answer. type: 1 single choice, 2 multiple choice, 3 true/false, 4 fill-in, 5 text.
 */
public class ExamPagerQuestion {
    private String questionId;
    /**
     * Raw code from 1 to 5; pass it to Type.valueOf(int) for the matching constant, since a value
     * outside that range has no constant.
     */
    private int type;
    /**
     * Display text for the type, held apart from the code; nothing here keeps the two in step.
     */
    private String typeName;
    private String subject;
    private String parentSubject;
    private String analysis;
    private String refrenceAnswer;
    /**
     * The answer as one string, while refrenceAnswer holds the expected one; no comparison between
     * them happens here, so wrong is set from outside.
     */
    private String userAnwser;
    /**
     * score and judgmentScore are strings and are not parsed in this class.
     */
    private String score;
    private String judgmentScore;
    private boolean anwsered;
    private boolean submit;
    private boolean wrong;
    private boolean marked;
    private boolean viewAnalysis;
    private boolean addFavorites;
    private int position;
    private String anwserLogId;
    private String examinationId;
    /**
     * Null until set, as the field has no initializer.
     */
    private java.util.List<ExamPagerQuestionOption> optionUserAnwser;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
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

    public String getParentSubject() {
        return parentSubject;
    }

    public void setParentSubject(String parentSubject) {
        this.parentSubject = parentSubject;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getRefrenceAnswer() {
        return refrenceAnswer;
    }

    public void setRefrenceAnswer(String refrenceAnswer) {
        this.refrenceAnswer = refrenceAnswer;
    }

    public String getUserAnwser() {
        return userAnwser;
    }

    public void setUserAnwser(String userAnwser) {
        this.userAnwser = userAnwser;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getJudgmentScore() {
        return judgmentScore;
    }

    public void setJudgmentScore(String judgmentScore) {
        this.judgmentScore = judgmentScore;
    }

    public boolean isAnwsered() {
        return anwsered;
    }

    public void setAnwsered(boolean anwsered) {
        this.anwsered = anwsered;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public boolean isWrong() {
        return wrong;
    }

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isViewAnalysis() {
        return viewAnalysis;
    }

    public void setViewAnalysis(boolean viewAnalysis) {
        this.viewAnalysis = viewAnalysis;
    }

    public boolean isAddFavorites() {
        return addFavorites;
    }

    public void setAddFavorites(boolean addFavorites) {
        this.addFavorites = addFavorites;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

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

    public java.util.List<ExamPagerQuestionOption> getOptionUserAnwser() {
        return optionUserAnwser;
    }

    public void setOptionUserAnwser(java.util.List<ExamPagerQuestionOption> optionUserAnwser) {
        this.optionUserAnwser = optionUserAnwser;
    }

    /**
     * The constants' order is the mapping: valueOf(int) indexes values() by code minus one, so
     * reordering or inserting a constant changes which code means which type.
     */
    public enum Type {
        SINGLE_CHOSE, MULTIPLE_CHOSE, TRUE_FALSE_TYPE, COMPLETION, TEXT;

        /** The type of code 1 to 5. */
        public static Type valueOf(int type) {
            // Code 3 gives values()[2], TRUE_FALSE_TYPE; code 0 or 6 falls outside the
            // five-element array and throws ArrayIndexOutOfBoundsException. Being static with an
            // int parameter, it overloads the enum's built-in valueOf(String) rather than
            // replacing it.
            return values()[type - 1];
        }
    }

}
