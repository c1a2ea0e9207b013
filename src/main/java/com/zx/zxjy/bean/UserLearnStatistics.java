/*
 * Carries four learning figures as received from the server, each as a string, with plain getters
 * and setters and no derived values.
 */
package com.zx.zxjy.bean;

/**
 * The account's learning statistics as the server words them: minutes in all and today, days
 * studied and courses completed.
 */
public class UserLearnStatistics {
    /**
     * Every figure is text, so sums, comparisons or showing it as a number need parsing first; a
     * field stays null until set.
     */
    private String studyMinutesTotal;
    private String studyMinutesToday;
    private String studyDays;
    private String studyCompleteNum;

    public String getStudyMinutesTotal() {
        return studyMinutesTotal;
    }

    public void setStudyMinutesTotal(String studyMinutesTotal) {
        this.studyMinutesTotal = studyMinutesTotal;
    }

    public String getStudyMinutesToday() {
        return studyMinutesToday;
    }

    public void setStudyMinutesToday(String studyMinutesToday) {
        this.studyMinutesToday = studyMinutesToday;
    }

    public String getStudyDays() {
        return studyDays;
    }

    public void setStudyDays(String studyDays) {
        this.studyDays = studyDays;
    }

    public String getStudyCompleteNum() {
        return studyCompleteNum;
    }

    public void setStudyCompleteNum(String studyCompleteNum) {
        this.studyCompleteNum = studyCompleteNum;
    }
}
