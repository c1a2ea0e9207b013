/*
 * Pairs one question of the Q&A lists with its replies through two static nested types:
 * QustionInfo for the asker, time, text and the answered and followed flags, and ReplyInfo for
 * each reply's author, time and text.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A question of the Q&A lists with its replies.
 */
public class QAInfo {
    private QustionInfo qustionInfo;
    /**
     * No initializer, so null until setReplyInfo runs; callers must handle that as well as an
     * empty list.
     */
    private List<ReplyInfo> replyInfo;

    public QustionInfo getQustionInfo() {
        return qustionInfo;
    }

    public void setQustionInfo(QustionInfo qustionInfo) {
        this.qustionInfo = qustionInfo;
    }

    public List<ReplyInfo> getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(List<ReplyInfo> replyInfo) {
        this.replyInfo = replyInfo;
    }

    /** The question: who asked it, when, its text, whether it is answered and followed. */
    public static class QustionInfo {
        private String questionId;
        private String userName;
        private String userHeadImg;
        private String createTime;
        private String contents;
        /**
         * Held apart from the enclosing QAInfo's replyInfo; nothing here sets it from whether that
         * list has entries.
         */
        private boolean reply;
        /**
         * Defaults to false; setFollow is the one place in this class that changes it.
         */
        private boolean follow;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }

    /** One reply to the question. */
    public static class ReplyInfo {
        private String userName;
        /**
         * createTime stays a string in both nested types; nothing parses it.
         */
        private String createTime;
        private String contents;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
