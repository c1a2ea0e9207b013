package com.zx.zxjy.bean;

import java.util.List;

/**
 * A question of a paper with the user's answer state. Types: 1 single, 2 multiple, 3 true/false, 4 and 5 typed answers.
 */
public class ExamPagerQuestion {
    private String questionId;
    private String examinationId;
    private String anwserLogId;
    private int type;
    private String typeName;
    private String subject;
    private String parentSubject;
    private List<ExamPagerQuestionOption> optionUserAnwser;
    private String refrenceAnswer;
    private String analysis;
    private String userAnwser;
    private boolean anwsered;
    private boolean submit;
    private boolean viewAnalysis;
    private boolean marked;
    private boolean wrong;
    private boolean addFavorites;
    private double judgmentScore;
    private double score;
    private int position;


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getAnwserLogId() {
        return anwserLogId;
    }

    public void setAnwserLogId(String anwserLogId) {
        this.anwserLogId = anwserLogId;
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

    public List<ExamPagerQuestionOption> getOptionUserAnwser() {
        return optionUserAnwser;
    }

    public void setOptionUserAnwser(List<ExamPagerQuestionOption> optionUserAnwser) {
        this.optionUserAnwser = optionUserAnwser;
    }

    public String getRefrenceAnswer() {
        return refrenceAnswer;
    }

    public void setRefrenceAnswer(String refrenceAnswer) {
        this.refrenceAnswer = refrenceAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getUserAnwser() {
        return userAnwser;
    }

    public void setUserAnwser(String userAnwser) {
        this.userAnwser = userAnwser;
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

    public boolean isViewAnalysis() {
        return viewAnalysis;
    }

    public void setViewAnalysis(boolean viewAnalysis) {
        this.viewAnalysis = viewAnalysis;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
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

    public double getJudgmentScore() {
        return judgmentScore;
    }

    public void setJudgmentScore(double judgmentScore) {
        this.judgmentScore = judgmentScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
