/*
 * Holds one notice as an id, a content string, a publish time string and a top flag, all through
 * plain accessors.
 */
package com.zx.zxjy.bean;

/**
 * A notice of a class; content is HTML, publishTime yyyy-MM-dd HH:mm.
 */
public class ClassesNotice {
    private String id;
    private String noticeContent;
    private String publishTime;
    /**
     * top reads false when never set; nothing here orders notices, so putting pinned ones first is
     * up to the caller.
     */
    private boolean top;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
