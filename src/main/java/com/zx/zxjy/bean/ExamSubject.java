/*
 * Wraps a question bank's list of ExamSubSubject entries; the list is null until setSubjectList
 * runs.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A subject's question bank: its sub-subjects.
 */
public class ExamSubject {
    private List<ExamSubSubject> subjectList;

    public List<ExamSubSubject> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<ExamSubSubject> subjectList) {
        this.subjectList = subjectList;
    }
}
