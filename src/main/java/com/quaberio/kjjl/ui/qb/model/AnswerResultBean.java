/*
 * Carries the server's verdict on one submitted answer; QBExamLxFragment copies userAnwser and
 * wrong into its ExamBean and shows them.
 */
package com.quaberio.kjjl.ui.qb.model;

/**
 * The server's verdict on one practice answer, judged against the key.
 */
public class AnswerResultBean {
    /**
     * The answer as the server recorded it; this, not the local input, is what gets shown.
     */
    private String userAnwser;
    private boolean wrong;
    private double score;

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

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
