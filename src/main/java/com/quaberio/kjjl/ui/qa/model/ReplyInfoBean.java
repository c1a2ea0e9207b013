package com.quaberio.kjjl.ui.qa.model;

/**
 * The server's answer to a question asked: the question's id.
 */
public class ReplyInfoBean {
    private int questionId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
