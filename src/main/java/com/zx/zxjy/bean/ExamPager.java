package com.zx.zxjy.bean;

/**
 * An exam paper with the account's answer log.
 */
public class ExamPager {
    private String anwserLogId;
    private String examinationId;
    private String examinationName;
    private boolean submit;
    private java.util.List<ExamPagerQuestion> items;

    public String getAnwserLogId() {
        return anwserLogId;
    }

    public void setAnwserLogId(String anwserLogId) {
        this.anwserLogId = anwserLogId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public java.util.List<ExamPagerQuestion> getItems() {
        return items;
    }

    public void setItems(java.util.List<ExamPagerQuestion> items) {
        this.items = items;
    }

}
