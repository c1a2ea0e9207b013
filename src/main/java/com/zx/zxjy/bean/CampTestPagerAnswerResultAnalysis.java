/*
 * Holds the result numbers of one answered paper with plain accessors; nothing is computed here.
 */
package com.zx.zxjy.bean;

/**
 * The analysis of an answered camp paper.
 */
public class CampTestPagerAnswerResultAnalysis {
    private int globalRanking;
    /**
     * accuracyRate is kept as a given String, not derived from rightCount and totalCount; for
     * example 8 right of 10 total does not set it to 80 here, so the values can disagree if set
     * separately.
     */
    private String accuracyRate;
    private int totalCount;
    private int rightCount;
    private int anwserCount;

    public int getGlobalRanking() {
        return globalRanking;
    }

    public void setGlobalRanking(int globalRanking) {
        this.globalRanking = globalRanking;
    }

    public String getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(String accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getAnwserCount() {
        return anwserCount;
    }

    public void setAnwserCount(int anwserCount) {
        this.anwserCount = anwserCount;
    }

}
