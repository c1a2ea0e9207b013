/*
 * Carries what comes back after a paper is submitted: a correct rate, right and total question
 * counts, and a score.
 */
package com.zx.zxjy.bean;

/**
 * The result of a submitted paper.
 */
public class ExamTestPagerCommitResult {
    /**
     * Taken as given; nothing here derives it from questionRightCount and questionTotalCount, so
     * the values can disagree.
     */
    private double correctRate;
    private int questionRightCount;
    private int questionTotalCount;
    /**
     * A string, not a number, and not parsed here.
     */
    private String score;

    public double getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(double correctRate) {
        this.correctRate = correctRate;
    }

    public int getQuestionRightCount() {
        return questionRightCount;
    }

    public void setQuestionRightCount(int questionRightCount) {
        this.questionRightCount = questionRightCount;
    }

    public int getQuestionTotalCount() {
        return questionTotalCount;
    }

    public void setQuestionTotalCount(int questionTotalCount) {
        this.questionTotalCount = questionTotalCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
