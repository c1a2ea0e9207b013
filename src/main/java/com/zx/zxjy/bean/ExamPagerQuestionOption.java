package com.zx.zxjy.bean;

/**
 * One option of a question.
 */
public class ExamPagerQuestionOption {
    private String letter;
    private String text;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
