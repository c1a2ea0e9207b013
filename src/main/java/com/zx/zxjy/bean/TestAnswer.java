/*
 * Keeps the result of one answered question: the answer given, two scores as text, and four flags
 * for the answer's state, with no logic of its own.
 */
package com.zx.zxjy.bean;

/**
 * The judged answer to one question.
 */
public class TestAnswer {
    private String userAnwser;
    /**
     * Both scores are strings as received; nothing here relates one to the other or parses them.
     */
    private String judgmentScore;
    private String score;
    /**
     * The four flags are independent and start false; no setter checks them against each other or
     * against the scores.
     */
    private boolean viewAnalysis;
    private boolean marked;
    private boolean submit;
    private boolean wrong;

    public String getUserAnwser() {
        return userAnwser;
    }

    public void setUserAnwser(String userAnwser) {
        this.userAnwser = userAnwser;
    }

    public String getJudgmentScore() {
        return judgmentScore;
    }

    public void setJudgmentScore(String judgmentScore) {
        this.judgmentScore = judgmentScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

}
