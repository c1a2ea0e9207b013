package com.zx.zxjy.bean;

/**
 * A saved assistant message of a live room; detail is the MessageExtra JSON.
 */
public class AssistantTeacherChatHistory {
    private String id;
    private String liveInfoId;
    private String detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveInfoId() {
        return liveInfoId;
    }

    public void setLiveInfoId(String liveInfoId) {
        this.liveInfoId = liveInfoId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
