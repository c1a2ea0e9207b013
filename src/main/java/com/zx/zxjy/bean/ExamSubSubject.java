/*
 * Holds the id and name of one sub-subject, the element type of ExamSubject's subjectList.
 */
package com.zx.zxjy.bean;

/**
 * A sub-subject of a subject's question bank.
 */
public class ExamSubSubject {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
