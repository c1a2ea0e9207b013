/*
 * A question class offered before asking: quesClassId is the value QAPresenter.askQuestion sends,
 * baseClassID the subject it belongs to, and name its label.
 */
package com.quaberio.kjjl.ui.qa.model;

/**
 * A question class of a subject (baseClassID).
 */
public class QATypeBean {
    private int baseClassID;
    private int quesClassId;
    private String name;

    public int getBaseClassID() {
        return baseClassID;
    }

    public void setBaseClassID(int baseClassID) {
        this.baseClassID = baseClassID;
    }

    public int getQuesClassId() {
        return quesClassId;
    }

    public void setQuesClassId(int quesClassId) {
        this.quesClassId = quesClassId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
