/*
 * Mirrors the fields of a message's extra JSON, with a getter and a setter for each. The codes
 * listed in the class comment are plain ints with no constants or checks here, so an unknown value
 * is stored and returned unchanged. The embedded card stays a string in contentExtra.
 */
package com.tianhuaedu.app.common.bean;

/**
 * The JSON in a chat message's "extra" attribute: msgType 1 normal, 2 system, 3 reward; contentType 1 text, 2 image ... 6 video course, 7 live course, 8 system class, 11 coupon; userRole 1 assistant, 2 other.
 */
public class MessageExtra {
    /**
     * msgType, contentType and userRole default to 0 when they are never set, and 0 is not one of
     * the listed codes, so that case has to be handled by whatever reads them.
     */
    private int msgType;
    private String content;
    private int contentType;
    private String userId;
    private String userName;
    private String userAvatar;
    private int userRole;
    private String userTitle;
    /**
     * Raw string form of the card; this class does not turn it into a MessageContentExtra.
     */
    private String contentExtra;
    private String msgId;
    private String targetId;
    /**
     * A long that defaults to 0 when it is never set.
     */
    private long sendTime;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getContentExtra() {
        return contentExtra;
    }

    public void setContentExtra(String contentExtra) {
        this.contentExtra = contentExtra;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
