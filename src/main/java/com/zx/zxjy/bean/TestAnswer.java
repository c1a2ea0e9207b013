package com.zx.zxjy.bean;

/**
 * The server's verdict on one answer, judged against the key.
 */
public class TestAnswer {
    private String userAnwser;
    private double judgmentScore;
    private double score;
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
